/*
 * Listens to activity lifecycle callbacks and sends each one to one of four behaviours, chosen by
 * the mode number given at construction, with target holding the state that behaviour needs. Mode
 * 0 keeps a stored push-enabled flag in step with the system setting on every resume. Mode 1
 * forwards events to the handle* methods, which update a ScreenService, SessionManager and
 * EngagementTracker reached through a MeasurementHost and queue timed tasks on its scheduler. Mode
 * 2 feeds an AppLifecycleTracker: it fans events out to its listeners and uses a stack of started
 * activity classes to detect foreground and background changes. Mode 3 reads notification intents
 * on activity creation and de-duplicates them by message id before logging analytics events.
 */
package campaign;

import app.parcel.NotificationEventLogger;

import kotlin.jvm.internal.Intrinsics;

import component.HostedComponent;

import connector.EventConnector;
import connector.EventConnectorImpl;

import firebase.FirebaseAppInstance;

import lifecycle.AppLifecycleTracker;
import core.LifecycleState;
import lifecycle.LifecycleListener;

import origins.OriginRules;

import tasks.DeferredTask;

import tracking.EngagementTracker;
import tracking.LifecycleComponent;
import tracking.MeasurementHost;
import tracking.MeasurementLog;
import tracking.ReferrerTask;
import tracking.ScreenExitTask;
import tracking.ScreenInfo;
import tracking.ScreenService;
import tracking.ScreenStateTask;
import tracking.SessionManager;
import tracking.SessionTask;
import tracking.TaskScheduler;
import tracking.TimedTask;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Activity lifecycle callbacks; {@link #mode} selects what {@link #target} is and how each event is handled.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks, DeferredTask.IntentHandler {

    /**
     * Selects the branch taken in every callback: 0, 1 and 2 are handled explicitly, and any other
     * value falls to the default branch, which only acts in onActivityCreated.
     */
    public final int mode;
    /**
     * Its runtime type must match mode (Context, LifecycleComponent, AppLifecycleTracker or
     * ArrayDeque of ids), because each branch casts it without checking and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The caller pairs mode with a target of the matching type; nothing here validates the pair.
     */
    public ActivityLifecycleHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onPreCreated(Activity activity, Bundle bundle) {
    }

    private final void onPreDestroyed(Activity activity) {
    }

    private final void onPrePaused(Activity activity) {
    }

    private final void onPreResumed(Activity activity) {
    }

    private final void onPreStarted(Activity activity) {
    }

    private final void onPreStopped(Activity activity) {
    }

    private final void onPreSaveState(Activity activity, Bundle bundle) {
    }

    private final void onPostCreated(Activity activity, Bundle bundle) {
    }

    private final void onPostDestroyed(Activity activity) {
    }

    private final void onPostPaused(Activity activity) {
    }

    private final void onPostResumed(Activity activity) {
    }

    private final void onPostStarted(Activity activity) {
    }

    private final void onPostStopped(Activity activity) {
    }

    private final void onPostSaveState(Activity activity) {
    }

    /**
     * Reads the message id from "google.message_id", falling back to "message_id", and remembers
     * it in the target deque, so a second intent carrying the same id (for example "m1" twice)
     * returns before any analytics is logged. An intent with no id is never de-duplicated and is
     * always processed.
     */
    public void handleNotificationIntent(Intent intent) {
        Bundle analyticsData = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String messageId = extras.getString("google.message_id");
                if (messageId == null) {
                    messageId = extras.getString("message_id");
                }
                // Messages whose id was already seen are ignored
                if (!TextUtils.isEmpty(messageId)) {
                    ArrayDeque arrayDeque = (ArrayDeque) this.target;
                    if (arrayDeque.contains(messageId)) {
                        return;
                    }
                    arrayDeque.add(messageId);
                }
                // Only the nested analytics bundle drives the rest of the method; if it is absent
                // the method logs nothing.
                analyticsData = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }
        // Analytics events are sent only when the analytics bundle has "google.c.a.e" equal to
        // "1".
        if ((analyticsData == null ? false : "1".equals(analyticsData.getString("google.c.a.e")))) {
            if (analyticsData != null) {
                if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                    // Conversion tracking needs an EventConnector from the app instance; when none
                    // is registered, a warning is logged and only the "_no" event below is sent.
                    EventConnector connector = (EventConnector) FirebaseAppInstance.getInstance().get(EventConnector.class);
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                    }
                    if (connector != null) {
                        String campaignId = analyticsData.getString("google.c.a.c_id");
                        EventConnectorImpl connectorImpl = (EventConnectorImpl) connector;
                        // The "_ln" user property, set to the campaign id, is skipped when "fcm"
                        // is a restricted origin, but the "_cmp" event below is still logged in
                        // that case.
                        if (!OriginRules.restrictedOrigins.contains("fcm")) {
                            o0_2 analyticsBridge = (o0_2) connectorImpl.analytics.client;
                            analyticsBridge.getClass();
                            analyticsBridge.a(new X_2(analyticsBridge, "fcm", "_ln", campaignId, true));
                        }
                        // The campaign event always carries source "Firebase", medium
                        // "notification" and the campaign id, which may be null if the bundle has
                        // no "google.c.a.c_id".
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("source", "Firebase");
                        bundle3.putString("medium", "notification");
                        bundle3.putString("campaign", campaignId);
                        connectorImpl.logEvent("fcm", "_cmp", bundle3);
                    } else {
                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                    }
                } else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                }
            }
            // Sent for every tracked notification, whether or not conversion tracking ran.
            NotificationEventLogger.logEvent("_no", analyticsData);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                handleCreated(W_2.l(activity), bundle);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.toString();
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                // Listeners are iterated over a copy, so listeners added or removed during
                // dispatch do not disturb this pass.
                Iterator it = new ArrayList(tracker.listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).onActivityCreated(activity, bundle);
                }
                return;
            default:
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // API 25 and below: the intent is handled in a later pass on the main looper
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                        // The posted DeferredTask receives this handler and the intent and runs on
                        // the main looper after the current callback returns, instead of calling
                        // handleNotificationIntent right away.
                        new Handler(Looper.getMainLooper()).post(new DeferredTask(this, 0, intent));
                        return;
                    } else {
                        handleNotificationIntent(intent);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                handleDestroyed(W_2.l(activity));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.toString();
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                ArrayList arrayList = new ArrayList(tracker.listeners);
                tracker.getClass();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).getClass();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                handlePaused(W_2.l(activity));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.toString();
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                Iterator it = new ArrayList(tracker.listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).getClass();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                // Keeps the stored push flag in line with the system notification setting
                boolean areNotificationsEnabled = SdkUtils.areNotificationsEnabled(activity);
                // Compares the system state for the activity with the stored value, which defaults
                // to true. Example: notifications turned off in system settings give false against
                // stored true, so false is written to both the profile and the preference.
                Context context = (Context) this.target;
                if (areNotificationsEnabled != SdkUtils.getBooleanPreference(context, "aiq_push_enabled", true)) {
                    // The value stored is read again for the target context rather than taken from
                    // the activity check above.
                    boolean areNotificationsEnabled2 = SdkUtils.areNotificationsEnabled(context);
                    SettingsProvider.getInstance(context).putProfileValue("aiq_push_enabled", Boolean.valueOf(areNotificationsEnabled2));
                    SdkUtils.setBooleanPreference(context, "aiq_push_enabled", areNotificationsEnabled2);
                    return;
                }
                return;
            case 1:
                handleResumed(W_2.l(activity));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.toString();
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                // Keeps only a weak reference to the resumed activity, so the tracker never keeps
                // a finished activity alive.
                tracker.currentActivity = new WeakReference(activity);
                Iterator it = new ArrayList(tracker.listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).onActivityResumed(activity);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                handleSaveState(W_2.l(activity), bundle);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                Iterator it = new ArrayList(((AppLifecycleTracker) this.target).listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).onActivitySaveInstanceState(activity, bundle);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                // The size is read before the push, so 0 means this is the first started activity.
                int size = tracker.activityStack.size();
                // One entry is pushed per start, so two started instances of the same class give
                // two entries, and both must stop before the stack is empty.
                tracker.activityStack.push(activity.getClass());
                activity.toString();
                tracker.activityStack.size();
                // First started activity: the app comes to the foreground
                if (size == 0) {
                    // Cancels a background task still waiting from a recent stop, so stopping and
                    // quickly restarting an activity never reports background.
                    core.AppState.sdkHelper.removeFromMainHandler(tracker.backgroundTask);
                    AppLifecycleTracker.dispatchState(tracker, LifecycleState.FOREGROUND);
                }
                Iterator it = new ArrayList(tracker.listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).onActivityStarted(activity);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                tracker.activityStack.size();
                // A stop for a class with no entry on the stack leaves it unchanged and cannot
                // schedule the background task.
                if (!tracker.activityStack.remove(activity.getClass())) {
                    activity.toString();
                } else {
                    activity.toString();
                    tracker.activityStack.size();
                    // Last activity stopped: the background task runs after a delay
                    if (tracker.activityStack.isEmpty()) {
                        // Example: A starts (foreground), B starts, A stops, B stops; the stack is
                        // now empty and backgroundTask is posted after a 700 delay, which a new
                        // start within that delay cancels.
                        core.AppState.sdkHelper.postDelayedOnMainThread(700L, tracker.backgroundTask);
                    }
                }
                Iterator it = new ArrayList(tracker.listeners).iterator();
                while (it.hasNext()) {
                    ((LifecycleListener) it.next()).getClass();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The hierarchical URI is taken from the intent data, or else parsed from the
     * "com.android.vending.referral_url" extra; if either gives one, a ReferrerTask is scheduled.
     * The finally block always forwards the event to ScreenService, even after the early return or
     * a caught exception.
     */
    public void handleCreated(W_2 activityData, Bundle bundle) {
        HostedComponent component = (LifecycleComponent) this.target;
        try {
            MeasurementHost host = (MeasurementHost) component.host;
            MeasurementLog log = host.log;
            MeasurementHost.checkInitialized(log);
            log.verbose.log("onActivityCreated");
            Intent intent = activityData.c;
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri == null || !uri.isHierarchical()) {
                    BaseBundle extras = intent.getExtras();
                    // Clears a non-hierarchical data URI, so only the referral extra can supply
                    // the URI from here on.
                    uri = null;
                    if (extras != null) {
                        String referralUrl = extras.getString("com.android.vending.referral_url");
                        if (!TextUtils.isEmpty(referralUrl)) {
                            uri = Uri.parse(referralUrl);
                        }
                    }
                }
                if (uri != null && uri.isHierarchical()) {
                    MeasurementHost.checkPresent(host.storage);
                    String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
                    String source = "android-app://com.google.android.googlequicksearchbox/https/www.google.com";
                    // The source is "gs" when REFERRER_NAME is exactly one of the three listed
                    // values, and "auto" for anything else, including a missing extra.
                    if (!source.equals(referrerName) && !"https://www.google.com".equals(referrerName) && !"android-app://com.google.appcrawler".equals(referrerName)) {
                        source = "auto";
                    } else {
                        source = "gs";
                    }
                    String referrer = uri.getQueryParameter("referrer");
                    // True when the activity is created fresh rather than restored from a saved
                    // state bundle.
                    boolean fresh = bundle == null;
                    TaskScheduler scheduler = host.scheduler;
                    MeasurementHost.checkInitialized(scheduler);
                    scheduler.schedule(new ReferrerTask(this, fresh, uri, source, referrer));
                    return;
                }
            }
        } catch (RuntimeException e) {
            MeasurementLog errorLog = ((MeasurementHost) component.host).log;
            MeasurementHost.checkInitialized(errorLog);
            errorLog.error.logValue("Throwable caught in onActivityCreated", e);
            return;
        } finally {
            ScreenService screenService = ((MeasurementHost) component.host).screenService;
            MeasurementHost.checkComponentInitialized(screenService);
            screenService.handleActivityCreated(activityData, bundle);
        }
    }

    /**
     * Clears the current activity only if it is this one, so a late destroy of an older activity
     * leaves a newer current activity in place.
     */
    public void handleDestroyed(W_2 activityData) {
        LifecycleComponent lifecycleComponent = (LifecycleComponent) this.target;
        ScreenService screenService = ((MeasurementHost) lifecycleComponent.host).screenService;
        MeasurementHost.checkComponentInitialized(screenService);
        synchronized (screenService.lock) {
            if (Objects.equals(screenService.currentActivity, activityData)) {
                screenService.currentActivity = null;
            }
        }
        MeasurementHost host = (MeasurementHost) screenService.host;
        // The cached screen for this activity is dropped only when screen tracking is enabled;
        // with tracking off it is left in screensById.
        if (host.config.isScreenTrackingEnabled()) {
            screenService.screensById.remove(Integer.valueOf(activityData.a));
        }
    }

    public void handlePaused(W_2 activityData) {
        MeasurementHost host = (MeasurementHost) ((LifecycleComponent) this.target).host;
        ScreenService screenService = host.screenService;
        MeasurementHost.checkComponentInitialized(screenService);
        // Both flags change under the lock, so readers never see resumed and paused set together.
        synchronized (screenService.lock) {
            screenService.resumed = false;
            screenService.paused = true;
        }
        MeasurementHost screenHost = (MeasurementHost) screenService.host;
        screenHost.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Without screen tracking, only the current screen is cleared and a TimedTask records the
        // pause time; with it, the resolved screen becomes previousScreen before a ScreenExitTask
        // is queued with the same timestamp.
        if (!screenHost.config.isScreenTrackingEnabled()) {
            screenService.currentScreen = null;
            TaskScheduler scheduler = screenHost.scheduler;
            MeasurementHost.checkInitialized(scheduler);
            scheduler.schedule(new TimedTask(screenService, elapsedRealtime));
        } else {
            ScreenInfo screenInfo = screenService.resolveScreen(activityData);
            screenService.previousScreen = screenService.currentScreen;
            screenService.currentScreen = null;
            TaskScheduler scheduler = screenHost.scheduler;
            MeasurementHost.checkInitialized(scheduler);
            scheduler.schedule(new ScreenExitTask(screenService, screenInfo, elapsedRealtime));
        }
        SessionManager sessionManager = host.sessionManager;
        MeasurementHost.checkComponentInitialized(sessionManager);
        MeasurementHost sessionHost = (MeasurementHost) sessionManager.host;
        sessionHost.clock.getClass();
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        TaskScheduler scheduler = sessionHost.scheduler;
        MeasurementHost.checkInitialized(scheduler);
        // Every pause also queues a SessionTask with flag 1, where handleResumed queues one with
        // flag 0.
        scheduler.schedule(new SessionTask(sessionManager, elapsedRealtime2, 1));
    }

    /**
     * Queues the resume SessionTask first, then marks the screen service resumed, and then either
     * restores pendingScreen as current (tracking off) or resolves and sets the activity's screen
     * and queues an engagement TimedTask (tracking on).
     */
    public void handleResumed(W_2 activityData) {
        MeasurementHost host = (MeasurementHost) ((LifecycleComponent) this.target).host;
        SessionManager sessionManager = host.sessionManager;
        MeasurementHost.checkComponentInitialized(sessionManager);
        MeasurementHost sessionHost = (MeasurementHost) sessionManager.host;
        sessionHost.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        TaskScheduler sessionScheduler = sessionHost.scheduler;
        MeasurementHost.checkInitialized(sessionScheduler);
        sessionScheduler.schedule(new SessionTask(sessionManager, elapsedRealtime, 0));
        ScreenService screenService = host.screenService;
        MeasurementHost.checkComponentInitialized(screenService);
        synchronized (screenService.lock) {
            screenService.resumed = true;
            // Current-activity fields are reset and a ScreenStateTask(1) is queued only when a
            // different activity resumes; resuming the same activity again skips this block.
            if (!Objects.equals(activityData, screenService.currentActivity)) {
                // Locking the same monitor again is allowed because Java monitors are reentrant.
                synchronized (screenService.lock) {
                    screenService.currentActivity = activityData;
                    screenService.paused = false;
                }
                MeasurementHost screenHost = (MeasurementHost) screenService.host;
                if (screenHost.config.isScreenTrackingEnabled()) {
                    screenService.pendingScreen = null;
                    TaskScheduler scheduler = screenHost.scheduler;
                    MeasurementHost.checkInitialized(scheduler);
                    scheduler.schedule(new ScreenStateTask(screenService, 1));
                }
            }
        }
        MeasurementHost screenHost = (MeasurementHost) screenService.host;
        if (!screenHost.config.isScreenTrackingEnabled()) {
            // With tracking off, whatever was staged in pendingScreen becomes current, and a
            // ScreenStateTask(0) is queued in place of the engagement timer below.
            screenService.currentScreen = screenService.pendingScreen;
            TaskScheduler scheduler = screenHost.scheduler;
            MeasurementHost.checkInitialized(scheduler);
            scheduler.schedule(new ScreenStateTask(screenService, 0));
            return;
        }
        ScreenInfo screenInfo = screenService.resolveScreen(activityData);
        screenService.setCurrentScreen(activityData.b, screenInfo, false);
        EngagementTracker engagementTracker = ((MeasurementHost) screenService.host).engagementTracker;
        MeasurementHost.checkTrackerInitialized(engagementTracker);
        MeasurementHost trackerHost = (MeasurementHost) engagementTracker.host;
        trackerHost.clock.getClass();
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        TaskScheduler scheduler = trackerHost.scheduler;
        MeasurementHost.checkInitialized(scheduler);
        scheduler.schedule(new TimedTask(engagementTracker, elapsedRealtime2));
    }

    public void handleSaveState(W_2 activityData, Bundle bundle) {
        ScreenService screenService = ((MeasurementHost) ((LifecycleComponent) this.target).host).screenService;
        MeasurementHost.checkComponentInitialized(screenService);
        MeasurementHost host = (MeasurementHost) screenService.host;
        // Nothing is written when tracking is off, when there is no out-state bundle, or when no
        // screen is cached for this activity.
        if (host.config.isScreenTrackingEnabled() && bundle != null) {
            ScreenInfo screenInfo = (ScreenInfo) screenService.screensById.get(activityData.a);
            if (screenInfo != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putLong("id", screenInfo.id);
                bundle2.putString("name", screenInfo.name);
                bundle2.putString("referrer_name", screenInfo.referrerName);
                // The screen's id, name and referrer name go into a nested bundle under one key of
                // the activity's saved state.
                bundle.putBundle("com.google.app_measurement.screen_service", bundle2);
            }
        }
    }

    /**
     * Default setup for mode 3: an empty deque (initial capacity 10) that collects notification
     * message ids already handled.
     */
    public ActivityLifecycleHandler() {
        this.mode = 3;
        this.target = new ArrayDeque(10);
    }
}
