/*
 * Sorts incoming push payloads and routes them. Static predicates classify a payload by its JSON
 * "source" and "type" fields or by fixed bucket and message-id strings. handleNormalPush sends
 * normal messages to a notification job intent service, and handleSilentPush schedules event
 * payloads as a JobScheduler job that runs when a network is present.
 */
package campaign;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.minevel.aiqua.sdk.NotificationJobIntentService;
import com.minevel.aiqua.sdk.SilentPushEventJobService;

import core.Logger3;
import ProtocolHub.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushHandler {
    public final Context context;
    public final DeviceServices deviceServices;

    public PushHandler(Context context) {
        this.deviceServices = new DeviceServices(context, 0);
        this.context = context;
    }

    /**
     * True only when the payload passes isQgPushData and both bucket and messageId are null or
     * empty.
     */
    public static boolean shouldHandleQgPush(
        String bucket,
        String messageId,
        String rawData
    ) {
        return isQgPushData(rawData)
            && (bucket == null || bucket.isEmpty())
            && (messageId == null || messageId.isEmpty())
        ;
    }

    /**
     * The opposite shape: no payload text and exact, case-sensitive bucket and message-id
     * literals.
     */
    public static boolean isMinevelSilentPush(
        String bucket,
        String messagId,
        String rawData
    ) {
        return (rawData == null || rawData.isEmpty())
            && bucket != null && messagId != null
            && bucket.equals("minevel") && messagId.equals("silent")
        ;
    }

    /**
     * Missing keys read as empty strings through optString, so a payload without "source" is
     * rejected. Empty or unparsable input returns false, and a parse failure is logged.
     */
    public static boolean isQgPushData(String data) {
        if (data != null && !data.isEmpty()) {
            try {
                final JSONObject json = new JSONObject(data);
                final String source = json.optString("source");
                final String type = json.optString("type");
                return Intrinsics.areEqual(source, "QG") && !Intrinsics.areEqual(type, "silent");
            } catch (JSONException e) {
                Logger3.log.warn(e, "Failed to decode push message");
            }
        }
        return false;
    }

    public void handleNormalPush(String data) {
        Logger3.log.info("Handle normal push data: ".concat(data));

        Bundle bundle = new Bundle();
        // The raw payload travels under the "message" extra, with action "QG" on the intent.
        bundle.putString("message", data);
        Intent intent = new Intent(context, NotificationJobIntentService.class);
        intent.setAction("QG");
        intent.putExtras(bundle);
        NotificationJobIntentService.enqueueIntent(context, intent);
    }

    public void handleSilentPush(String data) {
        Logger3.log.info(HashUtils.concat("Handle silent push events: ", data));

        final Context context = deviceServices.context;
        // An empty JSON array counts as having no events, so no job is scheduled.
        if (data != null && !data.isEmpty() && !data.equals("[]")) {
            try {
                Object systemService = context.getSystemService("jobscheduler");
                JobScheduler jobScheduler = (systemService instanceof JobScheduler) ? (JobScheduler) systemService : null;
                if (jobScheduler != null) {
                    PersistableBundle extras = new PersistableBundle();
                    extras.putString("events", data);
                    ComponentName componentName = new ComponentName(context, SilentPushEventJobService.class);
                    // Uses a fixed job id, so scheduling again replaces a pending job with that id
                    // instead of queuing a second one.
                    JobInfo.Builder builder = new JobInfo.Builder(73635610, componentName);
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setExtras(extras);
                    // Failed runs are retried with exponential backoff starting at 30 seconds.
                    builder.setBackoffCriteria(30 * 1000, JobInfo.BACKOFF_POLICY_EXPONENTIAL);
                    int scheduleResult = jobScheduler.schedule(builder.build());
                    if (scheduleResult == JobScheduler.RESULT_SUCCESS) {
                        Logger3.log.info("Job scheduled successfully");
                    } else {
                        Logger3.log.debug("Job scheduling failed");
                    }
                } else {
                    Logger3.log.debug("Job scheduling failed (no scheduler)");
                }
            } catch (Exception e) {
                Logger3.log.error(e, "Failed to init JobScheduler or schedule the job");
            }
        } else {
            Logger3.log.debug("There are no events in data, skip it");
        }
    }

}
