package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bridge2.CampaignListParser;
import model.Campaign;
import model.CampaignEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which loaded campaign an event picks: the first in list order that is inside its start/end window
 * (seconds), not closed for good, and whose when-condition holds; a control-group match is held apart
 * from the current campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignMatchingRulesTest {

    @Test
    public void eventPicksTheFirstCampaignInItsWindowNotClosedWhoseConditionHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        CampaignManager manager = new CampaignManager(app);
        manager.loadCampaigns(parse(
                campaign(1, 1, now + 600, now + 3600, "window", "and", "", ""),
                campaign(2, 1, now - 3600, now - 5, "window", "and", "", ""),
                campaign(3, 1, now - 60, now + 3600, "window", "and", "", ""),
                campaign(4, 1, now - 60, now + 3600, "closed", "and", "", ",\"closePermanent\":true"),
                campaign(5, 1, now - 60, now + 3600, "closed", "and", "", ""),
                campaign(10, 1, now - 60, now + 3600, "viewed", "and",
                        cond("brand", "==", "\"acme\"") + "," + cond("price", ">=", "10"), ""),
                campaign(11, 1, now - 60, now + 3600, "viewed", "or",
                        cond("name", "contains", "\"shoe\"") + "," + cond("size", "!=", "\"L\""), ""),
                campaign(20, 0, now - 60, now + 3600, "holdout", "and", "", "")));

        // not started yet and already ended are passed over for the one in its window
        assertTrue(manager.matchAndDisplay("window", null, null));
        assertEquals(Long.valueOf(3), manager.currentCampaignId);
        // closed for good is passed over
        assertTrue(manager.matchAndDisplay("closed", null, null));
        assertEquals(Long.valueOf(5), manager.currentCampaignId);

        // equality and numeric comparison (and): both hold
        assertTrue(manager.matchAndDisplay("viewed", new JSONObject("{\"brand\":\"acme\",\"price\":10}"), null));
        assertEquals(Long.valueOf(10), manager.currentCampaignId);
        // numeric comparison fails, contains (or) holds
        assertTrue(manager.matchAndDisplay("viewed", new JSONObject("{\"brand\":\"acme\",\"price\":9.5,\"name\":\"red shoes\",\"size\":\"L\"}"), null));
        assertEquals(Long.valueOf(11), manager.currentCampaignId);
        // equality fails, and neither contains nor inequality holds
        assertFalse(manager.matchAndDisplay("viewed", new JSONObject("{\"brand\":\"other\",\"price\":20,\"name\":\"hat\",\"size\":\"L\"}"), null));
        assertEquals(Long.valueOf(11), manager.currentCampaignId);
        // inequality holds on its own
        assertTrue(manager.matchAndDisplay("viewed", new JSONObject("{\"price\":\"cheap\",\"size\":\"M\"}"), null));
        assertEquals(Long.valueOf(11), manager.currentCampaignId);
        // the event name must match exactly
        assertFalse(manager.matchAndDisplay("Viewed", new JSONObject("{\"brand\":\"acme\",\"price\":10}"), null));

        // a control-group match is kept apart and leaves the current campaign alone
        assertTrue(manager.matchAndDisplay("holdout", null, null));
        assertEquals(20L, manager.controlGroupCampaign.notificationId);
        assertEquals(11L, manager.currentCampaign.notificationId);
        // a regular match drops it
        assertTrue(manager.matchAndDisplay("window", null, null));
        assertNull(manager.controlGroupCampaign);
        assertEquals(3L, manager.currentCampaign.notificationId);
    }

    static List<Campaign> parse(String... campaigns) throws Exception {
        List<Campaign> list = new ArrayList<>();
        for (CampaignEntry entry : CampaignListParser.parseCampaigns(
                new JSONObject("{\"campaigns\":[" + String.join(",", campaigns) + "]}")).campaigns) {
            list.add(entry.campaign);
        }
        return list;
    }

    private static String cond(String key, String operator, String value) {
        return "{\"key\":\"" + key + "\",\"operator\":\"" + operator + "\",\"value\":" + value + "}";
    }

    private static String campaign(long id, int type, long start, long end, String eventName, String operator,
            String conditions, String extra) {
        return "{\"rno\":1,\"notificationId\":" + id + ",\"source\":\"user\",\"type\":\"inapp\",\"ttl\":600,"
                + "\"inApp\":{\"notificationId\":" + id + ",\"startTime\":" + start + ",\"endTime\":" + end
                + ",\"messageNo\":1,\"type\":" + type + extra + ",\"whenCond\":{\"eventName\":\"" + eventName
                + "\",\"operator\":\"" + operator + "\",\"conditions\":[" + conditions + "]}}}";
    }
}
