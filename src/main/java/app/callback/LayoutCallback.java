/*
 * Listener of the badge inside a card in-app (InAppLayout): closing the badge expands the card
 * again (toggle), errors and events go on to the card's own listener.
 */
package app.callback;

import java.util.LinkedHashMap;

import app.inapp.InAppLayout;
import campaign.CampaignError;
import campaign.CampaignListener;
import support.CampaignException;

public final class LayoutCallback implements CampaignListener {
    public final InAppLayout layout;
    public final int kind;

    public LayoutCallback(InAppLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onError(CampaignError error, LinkedHashMap meta) {
        layout.actionListener.onError(error, meta);
    }

    @Override
    public void onClose() {
        layout.toggle(true);
    }

    @Override
    public void onEvent(CampaignException event) {
        layout.actionListener.onEvent(event);
    }
}
