/*
 * Finds the CampaignType with a given numeric id by linear scan, returning null for an unknown id
 * such as 7.
 */
package campaign;

public final class CampaignTypeLookup {

    public static CampaignType fromId(int id) {
        for (CampaignType type : CampaignType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
