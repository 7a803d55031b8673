/*
 * Applies a freshly fetched remote config across the host's components in order. It clears the
 * deep-link attribution cache, refreshes batching, posts a state update to the main thread, starts
 * install-referrer collection once, sends a campaign event for source, and then reconciles the
 * periodic push-booster job. When a context is available, the config's values are copied into
 * PushBoosterConfig first, so the job is scheduled, kept or cancelled by this config.
 */
package campaign;

import ProtocolHub.CallbackQueue;
import app.analytics.EventBatcher;
import app.bridge.CompositeBridge;
import app.bridge2.PushBoosterConfig;
import app.camera.StateUpdateTask;
import app.sdk.SdkHelper;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.RemoteConfig;
import deeplink.DeepLinkManager;
import core.Logger3;
import app.events.BridgeHandler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.minevel.aiqua.sdk.JobSchedulerService;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigHandler implements Function1<Object, Object> {
    public final SettingsProvider host;
    public final boolean force;
    public final String source;

    public RemoteConfigHandler(SettingsProvider host, boolean force, String source) {
        this.host = host;
        this.force = force;
        this.source = source;
    }

    @Override
    public final Object invoke(Object configParam) {
        RemoteConfig config = (RemoteConfig) configParam;
        Logger3.logger.info("remote config fetched", new Object[0]);

        DeepLinkManager deepLinkManager = host.deepLinkHandler;
        Logger3.logger.info("reset attribution cache");
        // Zero expiry and null JSON mark the cached attribution as expired and drop it.
        deepLinkManager.expiresAt = 0L;
        deepLinkManager.attributionJson = null;

        EventBatcher eventBatcher = host.eventBatcher;
        eventBatcher.updateBatchInterval();

        DataCollectorConfig dataCollector = config.dataCollector;
        // True only when a collector config exists and its appendAdvertisingId flag differs from
        // force.
        boolean appendAdId = dataCollector != null && force != dataCollector.appendAdvertisingId;

        SdkHelper.runOnMainThread(new StateUpdateTask(appendAdId, eventBatcher, 2));

        DataCollectorConfig dc = config.dataCollector;
        if (dc != null && dc.trackInstallReferrer) {
            CompositeBridge bridge = new CompositeBridge(eventBatcher.context);
            // Collection runs only while the "install_referrer_updated" flag is false.
            boolean updated = SdkUtils.getBooleanPreference(eventBatcher.context, "install_referrer_updated", false);
            if (updated) {
                Logger3.logger.info("collect install referrer but not necessary");
            } else {
                try {
                    Logger3.logger.info("start collecting install referrer");
                    BridgeHandler client = new BridgeHandler(eventBatcher.context, 1);
                    client.startConnection(new CallbackQueue(client, eventBatcher, bridge, 22));
                } catch (Throwable th) {
                    Logger3.logger.error(th, "get install referrer failed");
                }
            }
        }

        SettingsProvider.initRecommendation(host, source, host.getMinevelId());

        Context context = host.contextRef.get();
        if (context != null) {
            PushBoosterConfig.enabled = config.enablePushBooster;
            PushBoosterConfig.intervalMinutes = config.pbFetchInterval;
            PushBoosterConfig.maxCampaigns = config.pbMaxCampaigns;
            // Converts minutes to milliseconds, for example 15 minutes gives 900000 ms.
            long interval = PushBoosterConfig.intervalMinutes * 60000L;
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            if (jobScheduler == null) {
                Logger3.logger.warn("no job scheduler", new Object[0]);
            } else {
                Logger3.logger.info("Number of scheduled jobs: %d", new Object[]{jobScheduler.getAllPendingJobs().size()});
                for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                    // The job with this id is cancelled when push booster is off or its interval
                    // differs from the current one.
                    if (job.getId() == 73635609 && (!PushBoosterConfig.enabled || job.getIntervalMillis() != interval)) {
                        jobScheduler.cancel(job.getId());
                    }
                }

                if (PushBoosterConfig.enabled && interval != 0L) {
                    ComponentName component = new ComponentName(context, JobSchedulerService.class);
                    JobInfo.Builder builder = new JobInfo.Builder(73635609, component)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    // The job waits at least 300000 ms and has the interval as its deadline;
                    // scheduling the same id replaces any pending job with that id.
                    builder.setMinimumLatency(300000L).setOverrideDeadline(interval);
                    JobInfo job = builder.build();
                    jobScheduler.schedule(job);
                    Logger3.logger.info("scheduled the job to send an event to the server", new Object[0]);
                }
            }
        }

        return null;
    }
}
