/*
 * Callbacks a campaign consumer receives for errors with metadata, for closing, and for events.
 */
package campaign;

import java.util.LinkedHashMap;

import support.CampaignException;

public interface CampaignListener {

    void onError(CampaignError error, LinkedHashMap meta);

    void onClose();

    void onEvent(CampaignException event);
}
