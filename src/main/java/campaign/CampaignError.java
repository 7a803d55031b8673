/*
 * Enumerates campaign failure kinds, each carrying a fixed lowercase string code, with
 * ErrorCodeLookup.fromCode mapping a code string back to its constant.
 */
package campaign;

public enum CampaignError {
    INVALID_CAMPAIGN_PAYLOAD("invalid_campaign_payload"),
    INVALID_CAMPAIGN_ICON("invalid_campaign_icon"),
    INVALID_CAMPAIGN_IMAGE("invalid_campaign_image"),
    DISPLAY_CAMPAIGN_EXCEPTION("display_campaign_exception"),
    DISPLAY_CAMPAIGN_ERROR("display_campaign_error"),
    DISPLAY_CAMPAIGN_NO_ACTIVITY("display_campaign_no_activity"),
    SETUP_CAMPAIGN_EXCEPTION("setup_campaign_exception"),
    GIOSG_ERROR_TIMEOUT("giosg_timed_out"),
    MISSING_CSTUDIO_ENDPOINT("missing_cstudio_endpoint");

    /**
     * fromCode is static, so this instance only gives a companion-style access path to the lookup.
     */
    public static final ErrorCodeLookup Companion = new ErrorCodeLookup();

    /**
     * Set once per constant; the codes listed are all distinct, so fromCode can match at most one
     * constant.
     */
    private final String code;

    CampaignError(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
