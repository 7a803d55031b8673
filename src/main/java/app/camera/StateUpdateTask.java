/*
 * Applies a boolean state change to one of several unrelated targets, chosen by mode. The targets
 * are a Badge's active flag, a campaign manager's visibility, an event batcher's flush throttle,
 * an in-app web view's exit, a player config's enabled flag, and a camera's configuration-error
 * flag. Each task holds its target and value and does all its work in run. Most branches do
 * nothing when the value already matches, so posting the same state twice is harmless. The two
 * constructors differ only in argument order and set the same fields.
 */
package app.camera;

import async.Completer;
import concurrent.TaskExecutor;
import core.Scheduler;
import support.FutureHelper;
import util.CallableTask;

import campaign.CampaignManager;
import campaign.RemoveInAppViewTask;

import capture.ControlException;

import app.bridge.CompositeBridge;

import model.Campaign;

import app.inapp.CreativeStudioView;
import app.inapp.CreativeStudioWebView;
import app.inapp.OwnerLink;
import app.inapp.ViewCallback;
import app.inapp.WebViewTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.net.Dispatcher;

import app.analytics.AdvertisingIdCollector;
import app.analytics.EventBatcher;

import bridge.Settings;

import kotlin.jvm.internal.Intrinsics;

import player.Config;
import player.Event;
import app.sdk.SdkHelper;

import lifecycle.AppLifecycleTracker;
import core.Logger3;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

import camera2.Camera2Control;
import camera2.Camera2Impl;
import camera2.CameraState;

public final class StateUpdateTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean value;

    public StateUpdateTask(Object target, boolean value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    public StateUpdateTask(boolean value, Object target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        Activity activity = null;
        switch (this.mode) {
            // On deactivation, any waiting completer is failed with a ControlException and
            // cleared, so a caller never waits on a control that has stopped. On activation, an
            // update that was deferred while inactive is pushed out.
            case 0:
                Badge badge = (Badge) this.target;
                if (badge.active != this.value) {
                    badge.active = this.value;
                    if (!badge.active) {
                        ControlException controlException = new ControlException("The camera control has became inactive.", 0);
                        Completer completer = (Completer) badge.completer;
                        if (completer != null) {
                            completer.fail(controlException);
                            badge.completer = null;
                        }
                        return;
                    }
                    // pendingUpdate is set by OptionsUpdateTask when options change while
                    // inactive. The callable built from the Camera2Control is submitted, and
                    // DispatchTask mode 0 then completes the stored completer on the Badge's
                    // executor. The flag is cleared right after submitting, so a second activation
                    // does not resubmit.
                    if (badge.pendingUpdate) {
                        Camera2Control control = (Camera2Control) badge.cameraControl;
                        control.getClass();
                        Scheduler.submit(FutureHelper.from(new CallableTask(control, 7))).addCallback(new DispatchTask(badge, 0), (TaskExecutor) badge.executor);
                        badge.pendingUpdate = false;
                        return;
                    }
                    return;
                }
                return;
            // Only a real change in visibility does anything. Becoming visible re-shows the
            // control-group campaign and then the current campaign on the current activity.
            // Becoming hidden hides the campaigns and posts a RemoveInAppViewTask to the main
            // thread.
            case 1:
                CampaignManager this$0 = (CampaignManager) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.active != this.value) {
                    this$0.active = this.value;
                    Logger3.INSTANCE.debug("set campaign visibility: %b, %s, %s", Boolean.valueOf(this$0.active), this$0.controlGroupCampaign, this$0.currentCampaign);
                    if (this$0.active) {
                        Reference activityRef = AppLifecycleTracker.getInstance().currentActivity;
                        // activityRef is a Reference, so the activity may already be gone.
                        // activity is still null at this point, so a missing reference also yields
                        // null and nothing is shown.
                        Activity currentActivity = activityRef != null ? (Activity) activityRef.get() : activity;
                        if (currentActivity != null && CampaignManager.isActivityAllowed(currentActivity)) {
                            Campaign controlGroupCampaign = this$0.controlGroupCampaign;
                            if (controlGroupCampaign != null) {
                                this$0.displayCampaign(currentActivity, controlGroupCampaign, false, null, null);
                            }
                            Campaign currentCampaign = this$0.currentCampaign;
                            if (currentCampaign != null) {
                                this$0.displayCampaign(currentActivity, currentCampaign, false, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    this$0.hide();
                    SdkHelper.runOnMainThread(new RemoveInAppViewTask(this$0, 2));
                    return;
                }
                return;
            case 2:
                EventBatcher eventBatcher = (EventBatcher) this.target;
                Intrinsics.checkNotNullParameter(eventBatcher, "this$0");
                // Unless value forces it, the work runs at most once per 5000 ms after
                // lastFlushTime. For example, with a last run at 10000 and the time now 13000, the
                // gap is 3000 < 5000 and nothing happens; at 15000 it proceeds. lastFlushTime is
                // updated before the launch, so calls inside the window are suppressed even while
                // the collection coroutine is still running.
                if (this.value || System.currentTimeMillis() - eventBatcher.lastFlushTime >= 5000L) {
                    eventBatcher.lastFlushTime = System.currentTimeMillis();
                    // The advertising-id collector runs as a coroutine on the IO dispatcher, so
                    // run itself returns without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdvertisingIdCollector(eventBatcher, null));
                    return;
                }
                return;
            case 3:
                CreativeStudioWebView this$02 = (CreativeStudioWebView) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The exit work needs both value true and a registered callback. Otherwise only
                // the delayed BridgeHandler post below happens.
                if (this.value) {
                    ViewCallback viewCallback = this$02.callback;
                    if (viewCallback != null) {
                        Campaign campaign = this$02.inAppContent;
                        LinkedHashMap eventParams = this$02.eventParams;
                        OwnerLink inAppWebViewOwner = (OwnerLink) viewCallback;
                        Logger3.INSTANCE.debug("onExit: %s, %s, %s", this$02, campaign, eventParams);
                        // The view is detached from its parent only when that parent is a
                        // ViewGroup. A view that is already detached is skipped.
                        if (this$02.getParent() instanceof ViewGroup) {
                            ViewParent parent = this$02.getParent();
                            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                            if (viewGroup != null) {
                                viewGroup.removeView(this$02);
                            }
                        }
                        Reference currentWebView = CreativeStudioView.cachedWebViewRef;
                        // The close callback fires only when this view is the one DraggableView
                        // currently references. A cleared reference compares as null, so a stale
                        // view does not report a second close.
                        if (this$02.equals(currentWebView != null ? (CreativeStudioWebView) currentWebView.get() : null)) {
                            CreativeStudioView.cachedWebViewRef = null;
                            CompositeBridge sdkConfig = inAppWebViewOwner.owner.listener;
                            if (sdkConfig != null) {
                                sdkConfig.onCampaignClosed(campaign, eventParams);
                            }
                        }
                    }
                }
                // This post is reached on every path of this mode, whatever value is. It schedules
                // the BridgeHandler on the main thread 3000 ms later.
                SdkHelper.postDelayedOnMainThread(3000L, new WebViewTask(this$02, 5));
                return;
            case 4:
                Settings settings = (Settings) this.target;
                settings.getClass();
                Config config = settings.player.config;
                boolean z = this.value;
                // Listeners are notified only on a real change. The Event carries the new flag and
                // is sent with the numeric code 23.
                if (config.enabled != z) {
                    config.enabled = z;
                    Event event = new Event(2, z);
                    config.listeners.send(23, event);
                    return;
                }
                return;
            default:
                Camera2Impl camera = (Camera2Impl) this.target;
                // The config-error flag is always stored. A new open attempt via tryOpen(false) is
                // made only when the flag is set and the camera is PENDING_OPEN or
                // OPENING_WITH_ERROR.
                camera.isConfigError2 = this.value;
                if (this.value && (camera.state == CameraState.PENDING_OPEN || camera.state == CameraState.OPENING_WITH_ERROR)) {
                    camera.tryOpen(false);
                    return;
                }
                return;
        }
    }
}
