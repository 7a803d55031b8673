/*
 * Campaign display kinds keyed by integer ids 0 through 6, which CampaignTypeLookup.fromId maps
 * back to constants.
 */
package campaign;

public enum CampaignType {

    /**
     * ControlGroup is the one type DisplayCampaignJob lets skip the current-campaign match.
     */
    ControlGroup(0), Floating(1), Image(2), Sized(3), Inbox(4), Html(5), CreativeStudio(6);

    private final int id;

    CampaignType(int value) {
        id = value;
    }

    public final int getId() {
        return id;
    }

    public static final CampaignTypeLookup Companion = new CampaignTypeLookup();
}
