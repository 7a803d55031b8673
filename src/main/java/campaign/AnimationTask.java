/*
 * Plays a notification animation in the background by stepping frames at a fixed refresh rate. It
 * reads timing settings from the payload's sub-object named by animationType and builds frames
 * through NotificationJobIntentService.createImageNotifications. It then loops only while the static flag
 * NotificationJobIntentService.animationRunning stays true, so clearing that flag elsewhere stops playback early,
 * and the task clears the flag itself when it finishes. The context is held weakly, so the task
 * never keeps it alive.
 */
package campaign;

import android.content.Context;
import android.os.AsyncTask;

import com.minevel.aiqua.sdk.NotificationJobIntentService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import core.CampaignNotification;
import core.Logger3;

public final class AnimationTask extends AsyncTask<JSONObject, Integer, Void> {
    public final String animationType;
    public final WeakReference<Context> contextRef;

    public AnimationTask(Context context, String animationType) {
        this.contextRef = new WeakReference<>(context);
        this.animationType = animationType;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(JSONObject[] payloads) {
        try {
            JSONObject payload = payloads[0];
            // If the payload has no object under animationType, settings is null and the next line
            // throws; the generic catch below logs that.
            JSONObject settings = payload.optJSONObject(this.animationType);
            // Defaults apply per key: 15 seconds of run time and 200 ms between frames.
            int secondsToRun = settings.optInt("secondsToRun", 15);
            int refreshMillis = settings.optInt("millisecondsToRefresh", 200);
            Context context = this.contextRef.get();
            if (context != null) {
                ArrayList<CampaignNotification> frames = NotificationJobIntentService.createImageNotifications(context, payload);
                if (NotificationJobIntentService.animationRunning && this.animationType.equalsIgnoreCase("animation")) {
                    CampaignNotification animationFrame = new CampaignNotification(context, "basic");
                    animationFrame.setPayload(payload);
                    animationFrame.show();
                }
                Object[] args = {this.animationType};
                Logger3.INSTANCE.info("running %s", args);
                // number of passes over all frames that fit into the configured run time
                int size = (secondsToRun * 1000) / (frames.size() * refreshMillis);
                // With the defaults and 5 frames, size is 15000 / (5 * 200) = 15 rounds; integer
                // division drops any remainder, and an empty frame list divides by zero, which the
                // generic catch logs.
                int round = 0;
                while (round < size && NotificationJobIntentService.animationRunning) {
                    for (int index = 0; index < frames.size() && NotificationJobIntentService.animationRunning; index++) {
                        frames.get(index).show();
                        Thread.sleep(refreshMillis);
                    }
                    round++;
                }
                NotificationJobIntentService.animationRunning = false;
            }
            return null;
        } catch (InterruptedException e) {
            Object[] args = new Object[0];
            Logger3.INSTANCE.error(e, "Thread interrupted", args);
            // Restores the interrupt status that sleep cleared, so code later on this thread can
            // still see it.
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception e) {
            Object[] args = new Object[0];
            Logger3.INSTANCE.error(e, "exception", args);
            return null;
        }
    }
}
