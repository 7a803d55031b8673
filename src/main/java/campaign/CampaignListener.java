/*
 * Callbacks a campaign consumer receives for errors with metadata, for closing, and for events.
 */
package campaign;

import java.util.LinkedHashMap;

import protocol.UnknownError;

public interface CampaignListener {

    void onError(CampaignError error, LinkedHashMap meta);

    void onClose();

    void onEvent(UnknownError event);
}
