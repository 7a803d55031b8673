/*
 * Runs one of many small deferred actions, picked by the integer id given at construction, on two
 * untyped operands whose types depend on that id; each branch casts them, acts and returns. The
 * branches cover Firebase completions, in-app message clicks, playback info updates, platform
 * channel calls for the WebView and maps plugins, task scheduling, and page tracking over a
 * WebView bridge and a socket. The tracking branches share state held by TrackingHandler,
 * WebViewTracker and SocketEmitter. A WebView registered by id 23 becomes the current target that
 * id 24 needs before anything is sent, and the bridge bound there is the one the default branch
 * later uses to run scripts.
 */
package app.background.tasks;

import listeners.ListenerHolder;
import listeners.ListenerTarget;

import app.tasks.TaskRunnable;

import reporting.ErrorReporter;

import N7.p_2;

import campaign.SdkUtils;

import S0.T_2;
import S0.V_2;

import V0.n_2;

import app.inapp.CreativeStudioWebView;
import app.inapp.InAppWebView;
import inapp.LoadingOverlay;

import app.sdk.SdkHelper;

import Z0.H_2;
import Z0.I_2;
import Z0.L_2;
import Z0.O_2;
import Z0.e0_2;
import Z0.h0_2;
import Z0.j0_2;
import Z0.m_2;

import a8.B_2;
import a8.w_2;

import webviews.WebViewRunnable;

import b1.J_2;

import x7.x_2;

import app.branch.s_2;

import i.K_2;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.googlemaps.C_2;
import io.flutter.plugins.googlemaps.q0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import p1.F_2;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import lists.ListHolder;

import sources.SourceHolder;

import items.SourceItem;

import executors.SafeRunner;

import scheduling.TaskScheduler;

import scheduling.ScheduledTask;
import scheduling.TaskState;
import scheduling.TaskToken;

import generator.PigeonArgsBuilder;

import media.FlutterChannelHolder;

import core.AiDealCacheStorage;
import core.Logger3;

import app.remoteconfig2.SdkManager;

import app.cymenia.SocketEmitter;
import app.cymenia.TrackTarget;
import app.cymenia.WebBridge;
import app.cymenia.WebViewTracker;

import app.wrapper.DelegatingWrapper;

import tracking.TrackingHandler;

import actions.TrackAction;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.socket.emitter.Emitter;
import io.socket.thread.EventThread;

import socket.SocketClient;
import socket.SocketOpenTask;

public final class InAppCampaignTask implements Runnable {
    /**
     * Selects the switch branch in run(); any id not listed as a case falls to the default branch,
     * which expects a script string and a WebBridge.
     */
    public final int id;
    /**
     * Operand whose type depends on id; casting it to the wrong type throws ClassCastException
     * inside run().
     */
    public final Object first;
    public final Object second;

    /**
     * The name is stored in first and the argument in second, the reverse of the parameter order,
     * so callers of this overload must pass operands matching what their branch casts.
     */
    public InAppCampaignTask(int id, Object argument, String name) {
        this.id = id;
        this.second = argument;
        this.first = name;
    }

    @Override
    public final void run() {
        // Only case 7 reads this; it starts true and is cleared when the new position matches the
        // current one or no discontinuity is pending.
        boolean positionChanged = true;
        switch (this.id) {
            case 0: {
                final String str = (String) this.first;
                final Y4.i_2 taskCompletion = (Y4.i_2) this.second;
                try {
                    // Looks up the app by the given name; any exception from the lookup reaches
                    // the outer catch and is reported through taskCompletion.a instead of escaping
                    // the runnable.
                    y5.f_2 firebaseApp = y5.f_2.g(str);
                    try {
                        // An IllegalStateException here is swallowed, so the task still reports
                        // success through b(null).
                        firebaseApp.b();
                    } catch (IllegalStateException ignored) {
                    }
                    taskCompletion.b(null);
                    return;
                } catch (Exception exception) {
                    taskCompletion.a(exception);
                    return;
                }
            }
            case 1: {
                Intent intent = (Intent) this.first;
                // Hands the intent and the latch on together, so whoever waits on the latch
                // depends on that callee counting it down.
                FlutterFirebaseMessagingBackgroundService.i.J(intent, (CountDownLatch) this.second);
                return;
            }
            case 2: {
                // The value is read from n_2 on the thread running this task, then passed to the
                // t1 callback.
                int networkType = ((n_2) this.first).e();
                ((t1.f_2) this.second).a(networkType);
                return;
            }
            case 3: {
                JSONObject jSONObject = (JSONObject) this.first;
                CreativeStudioWebView inAppView = (CreativeStudioWebView) this.second;
                try {
                    // Handles a click payload: the first entry in urlActions that has both a
                    // parseable targetUrl and a type listed in CreativeStudioWebView.ACTIONS is
                    // reported as a click, and the method returns at once. If no entry qualifies,
                    // or each attempt throws, control reaches the trailing "not handle" debug log.
                    JSONArray optJSONArray = jSONObject.optJSONArray("urlActions");
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        int length = optJSONArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(index);
                            String optString = null;
                            if (optJSONObject != null) {
                                String type = optJSONObject.optString("type");
                                if (type != null) {
                                    // Lowercasing with Locale.ROOT makes the ACTIONS match ignore
                                    // case regardless of device locale, so "OPEN" and "open"
                                    // behave alike.
                                    optString = type.toLowerCase(Locale.ROOT);
                                }
                            }
                            Uri uri = null;
                            if (optJSONObject != null) {
                                try {
                                    String targetUrl = optJSONObject.optString("targetUrl");
                                    // An empty or missing targetUrl leaves uri null, which skips
                                    // this entry entirely.
                                    if (targetUrl != null && targetUrl.length() != 0) {
                                        uri = Uri.parse(targetUrl);
                                    }
                                } catch (Throwable parseError) {
                                    Logger3.logger.error(parseError, "parse target url failed: %s", optJSONObject);
                                    uri = null;
                                }
                            }
                            if (uri != null && ArraysKt.contains(CreativeStudioWebView.ACTIONS, optString)) {
                                Logger3.logger.debug("giosg click: %d, %s, %s, %s", inAppView.notificationId, uri, optJSONObject, jSONObject);
                                try {
                                    // Both the click report and the event log must succeed for the
                                    // early return; if either throws, the error is logged and the
                                    // loop tries the remaining entries, so one payload can be
                                    // reported more than once.
                                    SdkUtils.onInAppClicked(inAppView.getContext(), inAppView.notificationId);
                                    // The logged map carries the payload's elementLabel as
                                    // callToActionText.
                                    inAppView.logEvent("qg_inapp_clicked", MapsKt.mapOf(new Pair("callToActionText", jSONObject.optString("elementLabel"))));
                                    return;
                                } catch (Throwable handleError) {
                                    Logger3.logger.error(handleError, "handle url override failed: %s", uri);
                                }
                            }
                        }
                    }
                } catch (Throwable clickError) {
                    Logger3.logger.error(clickError, "handle click event failed: %s", jSONObject);
                }
                Logger3.logger.debug("giosg click (not handle): %s", jSONObject);
                return;
            }
            case 4: {
                View view = (InAppWebView) this.first;
                LoadingOverlay loadingOverlay = (LoadingOverlay) this.second;
                // 8 is View.GONE and 0 is View.VISIBLE: the web view and the progress indicator
                // are removed from layout and only the error view is shown.
                view.setVisibility(View.GONE);
                loadingOverlay.progressView.setVisibility(View.GONE);
                loadingOverlay.errorView.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                Set set = new HashSet<>();
                ListHolder listHolder = (ListHolder) this.first;
                if (listHolder != null) {
                    set.addAll(listHolder.items);
                }
                ((ListenerTarget) ((ListenerHolder) this.second).listener).getClass();
                return;
            }
            case 6:
                ((SourceHolder) this.first).process((SourceItem) this.second);
                return;
            case 7: {
                I_2 mediaSession = (I_2) this.first;
                L_2 playbackInfoUpdate = (L_2) this.second;
                // The pending-operation counter is decremented by this update's count, and the
                // state is only applied when it reaches zero. Example: with O0 at 2 and an update
                // carrying a=1, O0 drops to 1 and only the P0/Q0 bookkeeping runs; a second update
                // with a=1 drops it to 0 and the full update below is applied.
                int pendingTasks = mediaSession.O0 -= playbackInfoUpdate.a;
                if (playbackInfoUpdate.c) {
                    // A discontinuity reason from any update is kept in P0 and Q0 until the
                    // counter reaches zero, so one from an earlier partial update is not lost.
                    mediaSession.P0 = playbackInfoUpdate.d;
                    mediaSession.Q0 = true;
                }
                if (pendingTasks == 0) {
                    V_2 exoPlayer = playbackInfoUpdate.e.a;
                    // When the current timeline is non-empty and the new one is empty, the stored
                    // index and position are reset to -1 and 0.
                    if (!mediaSession.o1.a.p() && exoPlayer.p()) {
                        mediaSession.p1_3 = -1;
                        mediaSession.q1 = 0L;
                    }
                    if (!exoPlayer.p()) {
                        List list = Arrays.asList(((j0_2) exoPlayer).i);
                        // The new timeline's entries must match the holder list one for one; the
                        // check guards the index-by-index copy below.
                        V0.a_2.i(list.size() == mediaSession.Z.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((H_2) mediaSession.Z.get(index)).b = (V_2) list.get(index);
                        }
                    }
                    boolean hasPendingDiscontinuity = mediaSession.Q0;
                    // Stays at this initial value unless a changed position is computed below.
                    long positionUs = -9223372036854775807L;
                    if (hasPendingDiscontinuity) {
                        // The position counts as unchanged when both the period id and the
                        // position value equal the current ones.
                        if (playbackInfoUpdate.e.b.equals(mediaSession.o1.b) && playbackInfoUpdate.e.d == mediaSession.o1.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!exoPlayer.p() && !playbackInfoUpdate.e.b.b()) {
                                e0_2 positionInfo = playbackInfoUpdate.e;
                                F_2 periodId = positionInfo.b;
                                Object obj = periodId.a;
                                T_2 window = mediaSession.Y;
                                exoPlayer.g(obj, window);
                                // For a non-empty timeline and a period whose b() is false, the
                                // position is offset by the window value: with d=5000 and
                                // window.e=2000, positionUs is 7000. Otherwise d is used as is.
                                positionUs = positionInfo.d + window.e;
                            } else {
                                positionUs = playbackInfoUpdate.e.d;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // Cleared before U1 so the next batch of updates starts with no pending
                    // discontinuity.
                    mediaSession.Q0 = false;
                    mediaSession.U1(playbackInfoUpdate.e, 1, positionChanged, mediaSession.P0, positionUs, -1, false);
                }
                return;
            }
            case 8: {
                h0_2 deliveryRecord = (h0_2) this.second;
                ((O_2) this.first).getClass();
                try {
                    synchronized (deliveryRecord) {
                    }
                    try {
                        // Delivers the stored message; the finally block marks the record done
                        // with b(true) even when delivery throws.
                        deliveryRecord.a.c(deliveryRecord.d, deliveryRecord.e);
                    } finally {
                        deliveryRecord.b(true);
                    }
                    return;
                } catch (m_2 playbackException) {
                    V0.a_2.n("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackException);
                    // An m_2 during delivery is logged and rethrown unchecked, so it surfaces on
                    // the thread running this task.
                    throw new RuntimeException(playbackException);
                }
            }
            case 9: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false to jobFinished tells the job scheduler the job is complete and
                // should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 10:
                ((ErrorReporter) ((ErrorReporter) this.first).delegate).success(this.second);
                return;
            case 11: {
                // Sends a two-element argument list, the message object and then the string, on
                // the JavaScriptChannel.postMessage pigeon channel, using the registrar's codec
                // and binary messenger. The reply is handled by a B_2 built around this
                // PigeonArgsBuilder.
                PigeonArgsBuilder pigeonArgsBuilder = new PigeonArgsBuilder(6);
                Object[] args = new Object[2];
                w_2 messageArg = (w_2) this.second;
                a8.h_2 messageBinding = messageArg.b;
                args[0] = messageArg;
                args[1] = (String) this.first;
                I.i_2 registrar = messageBinding.a;
                registrar.getClass();
                N7.l_2 codec = registrar.l();
                new k6.w_2((N7.f_2) registrar.b,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                        .K(CollectionsKt.listOf(args), new B_2(pigeonArgsBuilder, 11));
                return;
            }
            case 12: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                androidx.fragment.app.f_2 transition = (androidx.fragment.app.f_2) this.second;
                viewGroup.endViewTransition(null);
                androidx.fragment.app.g_2 state = transition.b;
                throw null;
            }
            case 13: {
                b1.m_2 audioHandler = (b1.m_2) this.first;
                Z0.g_2 decoderCounters = (Z0.g_2) this.second;
                audioHandler.getClass();
                synchronized (decoderCounters) {
                }
                Z0.F_2 audioOutput = audioHandler.b;
                a1.c_2 analytics = audioOutput.a.B0;
                analytics.L(analytics.I(analytics.d.e), 1013, new U5.c_2(28));
                return;
            }
            case 14: {
                b1.H_2 event = (b1.H_2) this.second;
                b1.m_2 eventDispatcher = ((J_2) ((x_2) this.first).b).P1;
                Handler handler = eventDispatcher.a;
                // With no handler the event is dropped without error; otherwise it is posted so
                // the dispatch runs on the handler's thread.
                if (handler != null) {
                    handler.post(new b1.l_2(eventDispatcher, event, 2));
                }
                return;
            }
            case 15: {
                p_2 channelCallback = (p_2) ((FlutterChannelHolder) this.first).channel;
                // The click JSON is sent as a string under onNotificationClicked only when a
                // channel is attached; otherwise the click is dropped.
                if (channelCallback != null) {
                    channelCallback.a("onNotificationClicked", ((JSONObject) this.second).toString(), null);
                }
                return;
            }
            case 16: {
                com.dexterous.flutterlocalnotifications.c_2 holder = ((s_2) this.first).c;
                f1.l_2 request = (f1.l_2) this.second;
                ((f1.m_2) holder.b).b.d.get(request.X).c(true);
                return;
            }
            case 17: {
                g1.c_2 playlistBundle = (g1.c_2) this.first;
                // The flag is cleared before d is called with the Uri.
                playlistBundle.i = false;
                playlistBundle.d((Uri) this.second);
                return;
            }
            case 18: {
                Runnable runnable = (Runnable) this.second;
                SafeRunner errorListener = (SafeRunner) this.first;
                errorListener.getClass();
                try {
                    // scheduleNext runs in finally, so the next item is scheduled even when this
                    // runnable throws, and the exception still propagates to the caller.
                    runnable.run();
                } finally {
                    errorListener.scheduleNext();
                }
                return;
            }
            case 19:
                ((R1.g_2) this.first).o((Typeface) this.second);
                return;
            case 20: {
                E0.p_2 tileRequest = (E0.p_2) this.first;
                K_2 tileOverlay = (K_2) tileRequest.f;
                i.s_2 callbackApi = (i.s_2) tileOverlay.c;
                Long value = Long.valueOf(tileRequest.c);
                // The channel name is the fixed getTileOverlayTile name with callbackApi.c
                // appended, so each registered callback instance gets its own channel.
                String str = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile"
                        + (String) callbackApi.c;
                C_2 codec = C_2.d;
                k6.w_2 basicMessageChannel = new k6.w_2((N7.f_2) callbackApi.b, str, codec, null);
                Object[] tileArgs = new Object[3];
                q0_2 tile = (q0_2) this.second;
                tileArgs[0] = (String) tileOverlay.b;
                tileArgs[1] = tile;
                tileArgs[2] = value;
                // The arguments go in the order overlay id, tile, value; the reply handler gets
                // the tile request and the channel name, the same string used to open the channel.
                basicMessageChannel.K(new ArrayList<>(Arrays.asList(tileArgs)), new B.h_2(tileRequest, 28, str));
                return;
            }
            case 21: {
                ScheduledTask task = (ScheduledTask) this.first;
                task.getClass();
                TaskState state = (TaskState) this.second;
                // The state's action runs before the state is stored and before the callback, so
                // if the action throws, task.state keeps its old value and the callback never
                // runs.
                state.action.run();
                task.state = state;
                task.callback.run();
                return;
            }
            case 22: {
                TaskScheduler httpRequest = (TaskScheduler) this.first;
                ScheduledTask task = (ScheduledTask) this.second;
                synchronized (httpRequest) {
                    // The snapshot is taken before this task joins activeTasks, so the loop below
                    // dispatches only the tasks that were already active, each once after this
                    // task.
                    HashSet<ScheduledTask> snapshot = new HashSet<>(httpRequest.activeTasks);
                    ((HashSet) httpRequest.pendingTasks).remove(task);
                    ((HashSet) httpRequest.activeTasks).add(task);
                    TaskState state = task.state;
                    com.dexterous.flutterlocalnotifications.c_2 handle;
                    // When the task has no state, no handle or an inactive token, its key is
                    // removed from tasksByKey so later lookups by that key miss it; a null key
                    // leaves the map untouched.
                    if (state == null || (handle = state.handle) == null || !((TaskToken) handle.b).isActive()) {
                        TaskState currentState = task.state;
                        if ((currentState != null ? currentState.getKey() : null) != null) {
                            HashMap tasksByKey = (HashMap) httpRequest.tasksByKey;
                            TaskState keyState = task.state;
                            tasksByKey.remove(keyState != null ? keyState.getKey() : null);
                        }
                    }
                    httpRequest.dispatch(task);
                    for (ScheduledTask other : snapshot) {
                        httpRequest.dispatch(other);
                    }
                }
                return;
            }
            case 23: {
                TrackingHandler trackingHandler = (TrackingHandler) this.first;
                WebView webView = (WebView) this.second;
                // With no tracker yet, the WebView is queued in pendingWebViews and none of the
                // binding below happens.
                if (trackingHandler.tracker == null) {
                    Logger3.logger.debug("start logging (cache): %s", webView);
                    trackingHandler.pendingWebViews.add(webView);
                } else {
                    Logger3 logger = Logger3.logger;
                    logger.debug("start logging: %s", webView);
                    SdkManager.Companion.getInstance().getClass();
                    // Posts a WebViewRunnable for this WebView through SdkHelper before any
                    // tracker checks are made.
                    SdkHelper.runOnMainThread(new WebViewRunnable(webView, 13));
                    WebViewTracker webViewTracker = trackingHandler.tracker;
                    if (webViewTracker != null) {
                        TrackTarget trackTarget = new TrackTarget();
                        trackTarget.target = webView;
                        if (!webViewTracker.dataCollectionEnabled) {
                            logger.debug("start logging but data collection not enabled");
                        } else {
                            // The target's hash identifies the current page: it is logged, kept as
                            // currentTarget (which id 24 requires before sending), and stored in
                            // the cache storage under cymeNiaCurrentPage with 7200.
                            int hashCode = trackTarget.hashCode();
                            SocketEmitter socketEmitter = webViewTracker.socket;
                            logger.debug("start logging: %b, %s, %d, %s, %s", socketEmitter.client.connected, webViewTracker.sessionId, hashCode, trackTarget, webView);
                            webViewTracker.trackTarget = trackTarget;
                            AiDealCacheStorage cymeNiaCacheStorage = webViewTracker.cacheStorage;
                            cymeNiaCacheStorage.store(7200, hashCode, "cymeNiaCurrentPage");
                            WebBridge webBridge = webViewTracker.bridge;
                            // The bridge is bound only when DOM storage, JavaScript and database
                            // storage are all enabled; they are checked in that order, and only
                            // the first one found disabled is logged.
                            if (!webView.getSettings().getDomStorageEnabled()) {
                                logger.warn("DOM storage is not enabled for the WebView");
                            } else if (!webView.getSettings().getJavaScriptEnabled()) {
                                logger.warn("JavaScript is not enabled for the WebView");
                            } else if (!webView.getSettings().getDatabaseEnabled()) {
                                logger.warn("Database storage is not enabled for the WebView");
                            } else {
                                logger.debug("bind WebView bridge: %s", webView);
                                webView.removeJavascriptInterface("CymeNiaMobileSDK");
                                webView.addJavascriptInterface(webBridge, "CymeNiaMobileSDK");
                                // Storing the WebView on the bridge is what lets the default
                                // branch later run scripts in it.
                                webBridge.webView = webView;
                            }
                        }
                    }
                }
                return;
            }
            case 24: {
                TrackingHandler trackingHandler2 = (TrackingHandler) this.first;
                TrackAction trackAction = (TrackAction) this.second;
                // Actions logged before a tracker exists are queued in pendingActions instead of
                // being sent.
                if (trackingHandler2.tracker == null) {
                    Logger3.logger.debug("log action (cache): %s", trackAction);
                    trackingHandler2.pendingActions.add(trackAction);
                } else {
                    Logger3.logger.debug("log action: %s", trackAction);
                    WebViewTracker webViewTracker2 = trackingHandler2.tracker;
                    // Only DidAddToCart leads to a socket send, and only once id 23 has set a
                    // current target; every other action is logged and ignored.
                    if (webViewTracker2 != null && webViewTracker2.trackTarget != null) {
                        switch (trackAction) {
                            case DidAddToCart: {
                                SocketEmitter socketEmitter2 = webViewTracker2.socket;
                                socketEmitter2.send(new TaskRunnable("cart_button_click", null, null, socketEmitter2));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            case 25: {
                SocketEmitter socketEmitter3 = (SocketEmitter) this.first;
                JSONArray jSONArray = (JSONArray) this.second;
                socketEmitter3.getClass();
                // The JSON array is sent on the socket as a user_behavior event.
                socketEmitter3.send(new TaskRunnable("user_behavior", jSONArray, null, socketEmitter3));
                return;
            }
            case 26: {
                SocketEmitter socketEmitter4 = (SocketEmitter) this.first;
                DelegatingWrapper wrapper = (DelegatingWrapper) this.second;
                // The wrapper is stored even when a connection is already under way, so a later
                // connect uses the newest one.
                socketEmitter4.wrapper = wrapper;
                if (socketEmitter4.connecting) {
                    Logger3.logger.debug("connect but is connecting: %s", wrapper);
                } else {
                    Logger3.logger.debug("connect: %s", wrapper);
                    SocketClient client = socketEmitter4.client;
                    client.getClass();
                    // Opening the connection is handed to EventThread.exec as a SocketOpenTask; here
                    // the client itself is never called directly.
                    EventThread.exec(new SocketOpenTask(client, 0));
                }
                return;
            }
            case 27: {
                SocketEmitter socketEmitter5 = (SocketEmitter) this.first;
                // The conversion is always stored first; it is sent and cleared only if the
                // emitter is ready, otherwise it stays pending, and a later call replaces it.
                socketEmitter5.pendingConversion = (JSONObject) this.second;
                if (socketEmitter5.ready) {
                    JSONObject conversion = socketEmitter5.pendingConversion;
                    if (conversion != null) {
                        socketEmitter5.send(new TaskRunnable("conversion", conversion, null, socketEmitter5));
                        socketEmitter5.pendingConversion = null;
                    }
                }
                return;
            }
            case 28: {
                Object[] args = (Object[]) this.second;
                // The callee gets its own copy of the array, so changes it makes to elements never
                // reach the caller's array.
                Object[] argsCopy = Arrays.copyOf(args, args.length);
                ((Emitter.Listener) this.first).call(argsCopy);
                return;
            }
            default: {
                WebBridge webBridge2 = (WebBridge) this.second;
                String script = (String) this.first;
                // Does nothing until id 23 has bound a WebView to this bridge.
                WebView webView2 = webBridge2.webView;
                if (webView2 != null) {
                    // The script is passed through SdkHelper.encodeBase64 and placed in a javascript:
                    // URL, where the page runs atob on it and evaluates the result.
                    webView2.loadUrl("javascript: eval(atob('" + SdkHelper.encodeBase64(script) + "'))");
                }
                return;
            }
        }
    }

    /**
     * Unlike the other constructor, this one keeps the operands in parameter order.
     */
    public InAppCampaignTask(Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
