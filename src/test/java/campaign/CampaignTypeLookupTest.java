/*
 * Checks that CampaignTypeLookup.fromId returns each CampaignType for its own getId value, returns
 * CreativeStudio for 6, and returns null for the unknown id 7.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CampaignTypeLookupTest {

    @Test
    public void mapsEachIdBackToItsTypeAndUnknownIdsToNull() {
        for (CampaignType type : CampaignType.values()) {
            assertEquals(type, CampaignTypeLookup.fromId(type.getId()));
        }
        assertEquals(CampaignType.CreativeStudio, CampaignTypeLookup.fromId(6));
        assertNull(CampaignTypeLookup.fromId(7));
    }
}
