/*
 * In-app campaign error: its message is a CampaignError code. Views throw it for a campaign they
 * cannot show (for example a bad icon) and listeners receive it through onEvent.
 */
package support;

public class CampaignException extends Exception {
    public CampaignException(String code) {
        super(code);
    }
}
