/*
 * A job that decides whether a matched campaign may be shown now and, if so, asks CampaignManager
 * to display it on the current Activity. create copies the captured campaign, event name,
 * payload, manager and type into a fresh instance bound to a completion, and invoke builds that
 * instance and runs its invokeSuspend body at once. invokeSuspend walks a fixed chain of guards:
 * a missing Activity is reported as a failure, while a disabled manager or a disallowed Activity
 * ends quietly. Non-control campaigns must also still be the manager's currentCampaign before
 * displayCampaign is called.
 */
package campaign;

import android.app.Activity;

import java.lang.ref.Reference;

import model.Campaign;

import org.json.JSONObject;

import lifecycle.AppLifecycleTracker;
import core.Logger3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisplayCampaignJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Campaign campaign;
    public final String eventName;
    public final JSONObject payload;
    public final CampaignManager manager;
    /**
     * Decides whether the currentCampaign check applies; only ControlGroup skips it.
     */
    public final CampaignType type;

    public DisplayCampaignJob(Campaign campaign, String eventName, JSONObject payload, CampaignManager manager, CampaignType type, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.campaign = campaign;
        this.eventName = eventName;
        this.payload = payload;
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh job through create and runs its body immediately, handing it a unit value as
        // the result.
        DisplayCampaignJob job = (DisplayCampaignJob) create(p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DisplayCampaignJob(campaign, eventName, payload, manager, type, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The Activity sits behind a Reference, so either the reference itself or its target may
        // be missing; both cases leave activity null.
        Reference activityRef = AppLifecycleTracker.getInstance().currentActivity;
        Activity activity;
        if (activityRef != null) {
            activity = (Activity) activityRef.get();
        } else {
            activity = null;
        }
        Campaign campaignInfo = campaign;
        CampaignManager campaignManager = manager;
        long id = campaignInfo.notificationId;

        // Without an Activity nothing can be shown, and this is the only guard that reports a
        // failure back through the manager.
        if (activity == null) {
            Logger3.INSTANCE.debug("match and display but no activity: %s, %s, %s", campaignInfo, eventName, payload);
            campaignManager.reportInAppFailure(id, CampaignError.DISPLAY_CAMPAIGN_NO_ACTIVITY, null);
            return Unit.INSTANCE;
        }

        // A disabled manager and a disallowed Activity both end the job with only a debug log and
        // no failure report.
        if (!campaignManager.active) {
            Logger3.INSTANCE.debug("display campaign but campaign visibility is disabled: %d", new Long(id));
            return Unit.INSTANCE;
        }

        if (!CampaignManager.isActivityAllowed(activity)) {
            Logger3.INSTANCE.debug("display campaign but campaign not resumed: %s, %d", activity, new Long(id));
            return Unit.INSTANCE;
        }

        // Control-group campaigns go straight to displayCampaign with the same arguments, whatever
        // the manager's current campaign is.
        if (type == CampaignType.ControlGroup) {
            campaignManager.displayCampaign(activity, campaignInfo, true, eventName, payload);
            return Unit.INSTANCE;
        }

        Campaign currentCampaign = campaignManager.currentCampaign;
        // A missing current campaign or one with a different id drops the display; for example,
        // current id 5 against this id 7 logs 5 and 7, then returns.
        if (currentCampaign == null || currentCampaign.notificationId != id) {
            Logger3 logger = Logger3.INSTANCE;
            // currentId stays null when there is no current campaign, so the log line then shows
            // null for it.
            Long currentId = currentCampaign != null ? currentCampaign.notificationId : null;
            logger.debug("display campaign but not active campaign: %s, %d", currentId, new Long(id));
            return Unit.INSTANCE;
        }

        campaignManager.displayCampaign(activity, campaignInfo, true, eventName, payload);
        return Unit.INSTANCE;
    }
}
