/*
 * Reacts to foreground and background changes and to Activity callbacks with one of three
 * behaviours chosen by kind, each of which casts target to a different type. Type 0 drives
 * SettingsProvider session start and a user refresh tied to geofencing. Type 1 lets CampaignManager
 * show a first-exit push and resume an active in-app campaign. Other types make SdkManager repost
 * its timeoutTask after a remote config fetch failure, run session or background tasks on a worker
 * thread, and pass Activity intents to SettingsProvider. A target that does not match its type fails
 * with ClassCastException.
 */
package campaign;

import app.util.EventQueue;

import app.scheduling.ScheduledTask;

import app.bridge.CompositeBridge;
import app.remoteconfig2.SdkManager;
import app.task.SwitchTask;

import core.LifecycleState;
import core.LifecycleAdapter;
import core.Logger3;

import app.sdk.SdkHelper;

import geofence.GeofenceChecker;

import channel.ChannelError;
import app.status.ConfigState;

import com.minevel.aiqua.sdk.NotificationJobIntentService;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserver extends LifecycleAdapter {
    public final int kind;
    public final Object target;

    /**
     * kind must match target's class: 0 is SettingsProvider, 1 is CampaignManager, and anything
     * else is SdkManager.
     */
    public LifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onStateChanged(LifecycleState oldState, LifecycleState newState) {
        int i = this.kind;
        boolean foreground = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (newState != LifecycleState.FOREGROUND) {
                    foreground = false;
                }
                SettingsProvider settingsProvider = (SettingsProvider) obj;
                // Set on every state change and true only for FOREGROUND. startSession follows
                // each time the new state is FOREGROUND, without comparing it to the old state.
                settingsProvider.displayImmediately = foreground;
                if (newState == LifecycleState.FOREGROUND) {
                    settingsProvider.startSession();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(newState, "newState");
                // Fires only on a real change into BACKGROUND.
                if (LifecycleState.BACKGROUND == newState && oldState != newState) {
                    CampaignManager campaignManager = (CampaignManager) obj;
                    if (SdkUtils.getBooleanPreference((Context) campaignManager.contextWrapper.target, "fal", true)) {
                        CompositeBridge compositeBridge = campaignManager.contextWrapper;
                        // The "fal" flag, default true, is cleared before "fep" is read. The first
                        // exit is therefore consumed even when no push text is stored, and the
                        // push is shown at most once while the flag stays false.
                        SdkUtils.setBooleanPreference((Context) compositeBridge.target, "fal", false);
                        String stringPreferenceOrDefault = SdkUtils.getStringPreferenceOrDefault((Context) compositeBridge.target, "fep", "");
                        Intrinsics.checkNotNullExpressionValue(stringPreferenceOrDefault, "getPreference(context, FIRST_EXIT_PUSH, \"\")");
                        if (stringPreferenceOrDefault.length() != 0) {
                            Logger3.instance.log("first exit push: %s", stringPreferenceOrDefault);
                            // The stored text is queued to NotificationJobIntentService as the
                            // "message" extra with the action "QG".
                            Intent intent = new Intent(campaignManager.application, NotificationJobIntentService.class);
                            intent.setAction("QG");
                            Bundle bundle = new Bundle();
                            bundle.putString("message", stringPreferenceOrDefault);
                            intent.putExtras(bundle);
                            NotificationJobIntentService.enqueueIntent(campaignManager.application, intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(newState, "newState");
                SdkManager sdkManager = (SdkManager) obj;
                // When application is null, the result of EventQueue.getInstance is discarded and
                // nothing else runs.
                if (sdkManager.application == null) {
                    EventQueue.getInstance();
                }
                Application application = sdkManager.application;
                if (application != null) {
                    // Everything below runs only on an actual state change.
                    if (oldState != newState) {
                        if (ConfigState.Error == sdkManager.getConfigStateLiveData().d()) {
                            ChannelError channelError = ChannelError.FetchRemoteConfigFailed;
                            ConfigState.Companion.getClass();
                            if (channelError == ConfigState.getLastError()) {
                                // Cancelling before posting keeps at most one pending copy of
                                // timeoutTask. This runs only when the config state is Error and
                                // the last error is FetchRemoteConfigFailed.
                                ScheduledTask timeoutRunnable = sdkManager.timeoutTask;
                                SdkHelper.removeFromMainHandler(timeoutRunnable);
                                SdkHelper.runOnMainThread(timeoutRunnable);
                            }
                        }
                        if (LifecycleState.FOREGROUND == newState) {
                            // Mode 1 runs the session check in CrashStartupTask off the main
                            // thread.
                            AnalyticsHelper.runOnWorkerThread(new CrashStartupTask(application, 1));
                            return;
                        }
                        AnalyticsHelper.runOnWorkerThread(new SimpleTaskRunnable(0));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            // Only type 2 processes the intent at creation, and the saved state is ignored.
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                SettingsProvider.getInstance(((SdkManager) this.target).application).processActivityIntent(activity);
                return;
            default:
                super.onActivityCreated(activity, bundle);
                return;
        }
    }

    public final void onActivityResumed(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                boolean geofencingCapable = SdkUtils.getBooleanPreference((Context) SettingsProvider.getPreferenceRepository(activity).target, "aiq_geofencing_capable", false);
                // Requests user details on every resume while geofencing is enabled and the stored
                // capable flag is still false; nothing here sets that flag.
                if (new GeofenceChecker(activity, new DeviceServices(activity, 2)).isEnabled() && !geofencingCapable) {
                    Boolean bool = Boolean.TRUE;
                    SettingsProvider.getInstance(activity).fetchUserDetails(bool, bool, null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                CampaignManager campaignManager = (CampaignManager) obj;
                DisplayView displayView = campaignManager.displayView;
                // There are three outcomes: no campaign is held, the activity is excluded by
                // CampaignManager.isActivityAllowed, or the campaign is resynced and switched to
                // this activity on the UI thread.
                if ((displayView != null ? displayView.campaign : null) == null) {
                    Logger3.instance.log("activity resumed (no active campaign): %s", activity);
                } else if (!CampaignManager.isActivityAllowed(activity)) {
                    Logger3.instance.log("activity resumed (in app paused): %s, %s", activity, displayView);
                } else {
                    Logger3.instance.log("activity resumed: %s, %s", activity, displayView);
                    campaignManager.sync();
                    activity.runOnUiThread(new SwitchTask(campaignManager, activity, displayView, 5));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Covers every type except 0 and 1. For type 2, the same intent is also processed
                // in onActivityCreated and onActivityStarted.
                SettingsProvider.getInstance(((SdkManager) obj).application).processActivityIntent(activity);
                return;
        }
    }

    public void onActivityStarted(Activity activity) {
        // Only type 2 handles starts; other types fall back to LifecycleAdapter.
        if (this.kind != 2) {
            super.onActivityStarted(activity);
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        SettingsProvider.getInstance(((SdkManager) this.target).application).processActivityIntent(activity);
    }
}
