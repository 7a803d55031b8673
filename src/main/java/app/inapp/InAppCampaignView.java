/*
 * An abstract base for an in-app campaign layout. It holds the campaign, two listeners, a slide
 * direction and dimensions read from resources, and it loads the badge image into a GifView
 * supplied by a subclass. setBadgeView rejects a missing badge URL, creates the view's
 * BadgeImageRenderer on first use, launches a GifLoadCoroutine and installs a DragTouchListener.
 * An invalid icon is reported to the action listener as a CampaignException.
 */
package app.inapp;

import android.content.Context;
import android.widget.RelativeLayout;

import com.minevel.aiqua.sdk.inapp.ui.GifView;

import campaign.CampaignError;
import campaign.CampaignListener;
import core.Logger3;
import model.Campaign;
import support.CampaignException;
import app.camera.DispatchTask;

import kotlin.jvm.internal.Intrinsics;

public abstract class InAppCampaignView extends RelativeLayout {

    public final Campaign campaign;

    public SlideDirection direction;

    public final CampaignListener actionListener;

    public final CampaignListener secondaryListener;

    public final long notificationId;

    public final InAppDimensions dimension;

    /**
     * Public touch position and drag flag; of these, only dragging has a setter here.
     */
    public float touchX;

    public float touchY;

    public boolean dragging;

    public InAppCampaignView(Context context, Campaign campaign, SlideDirection slideDirection, CampaignListener actionListener, CampaignListener secondaryListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(slideDirection, "direction");
        this.campaign = campaign;
        this.direction = slideDirection;
        this.actionListener = actionListener;
        this.secondaryListener = secondaryListener;
        this.notificationId = campaign.notificationId;
        this.dimension = new InAppDimensions(context);
    }

    /**
     * A public entry to the private helper. It sends an INVALID_CAMPAIGN_ICON CampaignException to
     * actionListener.onEvent, so actionListener must be non-null when it runs.
     */
    public static final void reportInvalidCampaign(InAppCampaignView inAppCampaignView) {
        sendInvalidIconError(inAppCampaignView);
    }

    private static final void sendInvalidIconError(InAppCampaignView inAppCampaignView) {
        Intrinsics.checkNotNullParameter(inAppCampaignView, "this$0");
        CampaignException campaignException = new CampaignException(CampaignError.INVALID_CAMPAIGN_ICON.getCode());
        inAppCampaignView.actionListener.onEvent(campaignException);
    }

    public abstract GifView getBadgeView();

    public final CampaignListener getActionListener() {
        return this.actionListener;
    }

    public final Campaign getCampaign() {
        return this.campaign;
    }

    public final InAppDimensions getDimension() {
        return this.dimension;
    }

    public final SlideDirection getDirection() {
        return this.direction;
    }

    public final long getNotificationId() {
        return this.notificationId;
    }

    public final void setBadgeView(Campaign inAppContent) throws CampaignException {
        Intrinsics.checkNotNullParameter(inAppContent, "campaign");
        String iconUrl = inAppContent.icon;
        // A badge URL of "" or the text "null" counts as missing and throws before any loading
        // starts.
        if (iconUrl.length() == 0 || iconUrl.equals("null")) {
            throw new CampaignException(CampaignError.INVALID_CAMPAIGN_ICON.getCode());
        }
        GifView badgeView = getBadgeView();
        // The badge size is truncated to whole pixels; for example, 56.7 becomes 56.
        int diameter = (int) this.dimension.badgeSize;
        DispatchTask onFailure = new DispatchTask(this, 26);
        // The renderer is created once per GifView and reused on later calls.
        if (badgeView.gifState == null) {
            badgeView.gifState = new BadgeImageRenderer();
            Logger3.logger.log("create player: %s, %d", badgeView.gifState, Integer.valueOf(diameter));
        }
        BadgeImageRenderer renderer = badgeView.gifState;
        if (renderer != null) {
            Context context = badgeView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The load receives the URL, diameter, renderer, view and context, plus two
            // DispatchTask callbacks. The second callback wraps onFailure, which refers back to
            // this view.
            GifLoadCoroutineKt.launchLoadGif(iconUrl, diameter, renderer, badgeView, context, new DispatchTask(badgeView, 23), new DispatchTask(onFailure, 24));
        }
        // The touch listener is installed on every call that gets past the URL check, replacing
        // any earlier one.
        getBadgeView().setOnTouchListener(new DragTouchListener(this));
    }

    public final void setDirection(SlideDirection slideDirection) {
        Intrinsics.checkNotNullParameter(slideDirection, "<set-?>");
        this.direction = slideDirection;
    }

    public final void setDragging(boolean dragging) {
        this.dragging = dragging;
    }
}
