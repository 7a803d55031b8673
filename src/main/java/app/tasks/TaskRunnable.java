/*
 * Runs one of eighteen deferred operations chosen by an integer kind, using up to four captured
 * objects as that operation's receiver and arguments. Each constructor places its arguments into
 * owner, first, second and third in its own order, so the kind must match the layout the chosen
 * constructor produced. run() reads the four fields, casts them to the types its branch expects,
 * and does one job. The jobs are writing session state, arranging a campaign display, setting an
 * analytics user property, creating an app instance, scheduling a transport event, relaying
 * WebView client and camera capture callbacks, parsing tracked page data, emitting socket events,
 * and pushing ad results into a WebView. Any throwable from a branch leaves run() unchanged
 * through an unchecked rethrow.
 */
package app.tasks;

import app.task.SwitchTask;

import app.parcel.SessionTracker;

import campaign.CampaignDisplayCoroutine;
import campaign.CampaignExpiryTimer;
import campaign.CampaignManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.sdk.SdkHelper;

import webview.CallbackAdapter;
import webview.PigeonWebViewHandler;
import webview.ReplyHandler;
import webview.SocketAction;
import webview.WebViewClientWrapper;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import channel.PigeonChannel;

import org.json.JSONArray;
import org.json.JSONObject;

import dispatch.ResultData;
import dispatch.PluginDispatcher;

import p4.A_2;

import session.SessionContext;
import analytics.AnalyticsHolder;
import app.background.tasks.InAppCampaignTask;
import app.background.tasks.FirebaseAppFactory;
import app.background.tasks.MessageKey;
import app.background.tasks.MessageRecord;
import generator.PigeonArgsBuilder;
import model.Campaign;
import transport.EventPayload;
import transport.TransportContext;
import completion.TaskSource;
import runtime.TransportRuntime;
import Y4.i_2;
import K4.L6_2;
import backend.TransportFactory;
import encoding.EncodingTransport;
import schedule.ScheduleRunnable;
import executor.SchedulerExecutor;
import reporting.ErrorReporter;
import messaging.MessengerChannel;
import registrar.PigeonContext;
import input.SchedulerInput;
import result.TaskResult;
import kotlin.collections.CollectionsKt;
import core.Logger3;
import streams.StreamCloser;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.events.Callback;
import socket.SocketClient;
import app.remoteconfig2.SdkManager;
import app.cymenia.WebViewTracker;
import app.cymenia.ResponseCallback;
import app.cymenia.SocketEmitter;
import tracking.SocketCallback;
import app.cymenia.TrackTarget;
import payload.InitPayload;
import ads.bridge.SponsoredBridge;
import ads.bridge.AdsCallback;
import model.BannersResult;
import model.SponsoredProductsResult;
import model.BannerPlacement;
import model.BannerAd;
import callback.ResultCallback;
import channel.ChannelError;
import pages.PageType;
import camera.CaptureCallbackHolder;

import kotlin.text.StringsKt;

import com.google.firebase.FirebaseOptions;

// Runnable whose work is selected by kind; owner, first, second and third are the captured arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 17 have their own cases; every other value falls to
     * the default branch, which reports a capture failure.
     */
    public final int kind;
    /**
     * Receiver for most branches, such as a session context, campaign manager, transport runtime,
     * WebView client wrapper or banner host. For kind 11 it is instead the payload being emitted,
     * and for kind 12 it supplies only its id.
     */
    public final Object owner;
    /**
     * Holds a different value per kind: the session id (0), event name (1, 11), property name (2),
     * app name (3), transport context (4), the WebView (6 to 9), page JSON (10), the dispatcher
     * (12), the request key (13 to 15) or the capture session (16 onward).
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor that stores each argument in the field of the same name. The other
     * constructors below permute this order, so check which one a caller uses before reading a
     * field.
     */
    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wraps every branch so that checked exceptions, such as the JSON parsing errors in kind
        // 10, leave through rethrow() instead of needing a throws clause, which Runnable.run
        // cannot declare.
        try {
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            Object owner = this.owner;
            switch (this.kind) {
                case 0: {
                    SessionContext sessionContext = (SessionContext) owner;
                    // The user id is held in an AtomicMarkableReference; only the referenced value
                    // is read here, and the mark is ignored.
                    String userId = (String) ((AtomicMarkableReference) sessionContext.userIdReference).getReference();
                    String sessionId = (String) first;
                    SessionWriter sessionWriter = (SessionWriter) sessionContext.sessionWriter;
                    // A null user id skips the write, so no user id entry is created for the
                    // session. The reference is read a second time for the value that is actually
                    // written.
                    if (userId != null) {
                        sessionWriter.writeUserId(sessionId, (String) ((AtomicMarkableReference) sessionContext.userIdReference).getReference());
                    }
                    Map map = (Map) second;
                    // Key-value pairs are written only when the map has entries; an empty map
                    // leaves the session's key-value data untouched.
                    if (!map.isEmpty()) {
                        sessionWriter.writeKeyValues(sessionId, map, false);
                    }
                    List list = (List) third;
                    // Rollout state is serialized and written to the session's "rollouts-state"
                    // file only when the list has entries.
                    if (!list.isEmpty()) {
                        File sessionFile = sessionWriter.fileStore.getSessionFile(sessionId, "rollouts-state");
                        if (list.isEmpty()) {
                            SessionWriter.writeError(sessionFile, "Rollout state is empty for session: " + sessionId);
                            return;
                        }
                        BufferedWriter bufferedWriter = null;
                        try {
                            String serializedRollouts = SessionWriter.serializeRollouts(list);
                            // The stream is opened after serialization, so a serialization failure
                            // never creates or truncates the file.
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sessionFile), SessionWriter.CHARSET));
                            bufferedWriter.write(serializedRollouts);
                            bufferedWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            // A failed write deletes the file so that no partial rollout state is
                            // left for later readers.
                            SessionWriter.deleteFile(sessionFile);
                        } finally {
                            // Runs after both success and failure. bufferedWriter is still null if
                            // serialization threw before the stream was opened.
                            StreamCloser.closeSafely(bufferedWriter, "Failed to close rollouts state file.");
                        }
                    }
                    return;
                }
                case 1: {
                    CampaignManager campaignManager = (CampaignManager) owner;
                    Campaign campaign2 = (Campaign) second;
                    String eventName = (String) first;
                    JSONObject jsonObject = (JSONObject) third;
                    Intrinsics.checkNotNullParameter(campaignManager, "this$0");
                    Intrinsics.checkNotNullParameter(eventName, "$eventName");
                    // Cancels any pending display timer first, so only the most recently matched
                    // campaign can still fire.
                    CountDownTimer countDownTimer = campaignManager.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Converts the campaign's delay from seconds to milliseconds, for example 3
                    // seconds becoming 3000 ms. The 1000L literal makes the multiplication run in
                    // long.
                    long delayMillis = campaign2.delayTime * 1000L;
                    Logger3.logger.log("arrange display matched campaign: %d, %s, %s, %s", Long.valueOf(delayMillis), campaign2, eventName, jsonObject);
                    // A positive delay defers the display to a CampaignExpiryTimer. The timer is
                    // stored on the manager so that the next match can cancel it.
                    if (delayMillis > 0) {
                        campaignManager.timer = new CampaignExpiryTimer(delayMillis, campaignManager, campaign2, eventName, jsonObject);
                        campaignManager.timer.start();
                        return;
                    }
                    // With a delay of zero or less, the display is handed straight to a
                    // CampaignDisplayCoroutine with the same campaign, event name and payload,
                    // without any timer.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CampaignDisplayCoroutine(campaign2, campaignManager, eventName, jsonObject, null));
                    return;
                }
                case 2: {
                    AnalyticsHolder analyticsHolder = (AnalyticsHolder) owner;
                    String propertyName = (String) first;
                    String propertyValue = (String) second;
                    i_2 taskCompletion = (i_2) third;
                    try {
                        FirebaseAnalytics firebaseAnalytics = analyticsHolder.analytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        o0_2 analyticsClient = firebaseAnalytics.a;
                        // Sets the user property propertyName to propertyValue on the analytics
                        // client wrapped by the FirebaseAnalytics instance held in
                        // analyticsHolder.
                        analyticsClient.a(new X_2(analyticsClient, null, propertyName, propertyValue, false));
                        // taskCompletion receives null once the property call returns. Any
                        // exception in this block goes to taskCompletion instead of escaping
                        // run().
                        taskCompletion.b(null);
                    } catch (Exception e) {
                        taskCompletion.a(e);
                    }
                    return;
                }
                case 3: {
                    MessageKey messageKey = (MessageKey) second;
                    i_2 taskCompletion = (i_2) third;
                    FirebaseAppFactory firebaseAppFactory = (FirebaseAppFactory) owner;
                    firebaseAppFactory.getClass();
                    try {
                        String apiKey = messageKey.apiKey;
                        // The API key and application id are checked first, each with its own
                        // message. The remaining message fields are passed into the options as
                        // they are.
                        A_2.f(apiKey, "ApiKey must be set.");
                        String applicationId = messageKey.appId;
                        A_2.f(applicationId, "ApplicationId must be set.");
                        FirebaseOptions options = new FirebaseOptions(applicationId, apiKey, messageKey.databaseURL, messageKey.trackingId, messageKey.messagingSenderId, messageKey.storageBucket, messageKey.projectId);
                        try {
                            // Looper.prepare throws if the current thread already has a looper.
                            // That exception is ignored, so the call only gives a looper to
                            // threads that lack one.
                            Looper.prepare();
                        } catch (Exception ignored) {
                        }
                        String cacheEntry = messageKey.authDomain;
                        String appName = (String) first;
                        // The cache entry is recorded under the app name in the static cache
                        // before the app is created. A null entry leaves any earlier value for
                        // that name in place.
                        if (cacheEntry != null) {
                            FirebaseAppFactory.cache.put(appName, cacheEntry);
                        }
                        // Creates the app instance from the factory's context, the requested name
                        // and the options built above.
                        y5.f_2 app = y5.f_2.k(firebaseAppFactory.context, appName, options);
                        i_2 pendingResult = new i_2();
                        // Follow-up work on the new app runs as a SwitchTask on the plugin's
                        // cached thread pool and reports through pendingResult.
                        FlutterFirebasePlugin.cachedThreadPool.execute(new SwitchTask(firebaseAppFactory, app, pendingResult, 12));
                        // The value obtained from pendingResult's task is cast to MessageRecord
                        // and delivered to taskCompletion. Failures reach the catch block below.
                        taskCompletion.b((MessageRecord) L6_2.a(pendingResult.a));
                    } catch (Exception e) {
                        taskCompletion.a(e);
                    }
                    return;
                }
                case 4: {
                    TransportContext transportContext = (TransportContext) first;
                    String backendName = transportContext.backendName;
                    TaskSource taskSource = (TaskSource) second;
                    EventPayload eventPayload = (EventPayload) third;
                    TransportRuntime transportRuntime = (TransportRuntime) owner;
                    transportRuntime.getClass();
                    Logger logger = TransportRuntime.LOGGER;
                    try {
                        // Backends are looked up by the name carried in the transport context.
                        TransportFactory transportFactory = transportRuntime.backendRegistry.get(backendName);
                        // An unregistered backend is logged and reported to taskSource as an
                        // IllegalArgumentException, and nothing is scheduled.
                        if (transportFactory == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            taskSource.finish(new IllegalArgumentException(message));
                        } else {
                            // The payload is encoded by the backend before scheduling, so the
                            // ScheduleRunnable only ever receives the encoded form.
                            EventPayload encodedPayload = ((EncodingTransport) transportFactory).encode(eventPayload);
                            ((SchedulerExecutor) transportRuntime.scheduler).schedule(new ScheduleRunnable(transportRuntime, transportContext, encodedPayload, 3));
                            // finish(null) reports success as soon as the event is scheduled, not
                            // when it is delivered.
                            taskSource.finish(null);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        // Exceptions from lookup, encoding or scheduling are logged with their
                        // message and passed to taskSource, so the caller always gets one finish
                        // call.
                        taskSource.finish(e);
                    }
                    return;
                }
                case 5: {
                    // The owner only holds the real reporter; the error is forwarded to its
                    // delegate.
                    ErrorReporter errorReporter = (ErrorReporter) ((ErrorReporter) owner).delegate;
                    String errorMessage = (String) second;
                    // Forwards first as the code, second as the message, and third unchanged as
                    // the details object.
                    errorReporter.error((String) first, errorMessage, third);
                    return;
                }
                case 6: {
                    PigeonArgsBuilder replyTarget = new PigeonArgsBuilder(8);
                    PigeonWebViewHandler pigeonWebViewHandler = ((WebViewClientWrapper) owner).handler;
                    WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) owner;
                    WebView view = (WebView) first;
                    Message message = (Message) second;
                    Message resendMessage = (Message) third;
                    pigeonWebViewHandler.getClass();
                    Intrinsics.checkNotNullParameter(view, "viewArg");
                    Intrinsics.checkNotNullParameter(message, "dontResendArg");
                    Intrinsics.checkNotNullParameter(resendMessage, "resendArg");
                    PigeonContext pigeonContext = pigeonWebViewHandler.context;
                    pigeonContext.getClass();
                    // Relays onFormResubmission on a channel named for that callback, using the
                    // context's messenger and codec.
                    PigeonChannel pigeonChannel = new PigeonChannel((MessengerChannel) pigeonContext.messengerChannel, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", pigeonContext.getCodec(), null);
                    // The argument list is the wrapper followed by the view and both messages, in
                    // that order; the receiving side reads them by position. The reply goes to a
                    // fresh PigeonArgsBuilder through a CallbackAdapter.
                    pigeonChannel.send(CollectionsKt.listOf(new Object[]{webViewClientWrapper, view, message, resendMessage}), new CallbackAdapter(replyTarget, 12));
                    return;
                }
                case 7: {
                    PigeonArgsBuilder replyTarget = new PigeonArgsBuilder(8);
                    PigeonWebViewHandler pigeonWebViewHandler = ((WebViewClientWrapper) owner).handler;
                    WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) owner;
                    WebView webView = (WebView) first;
                    SslErrorHandler sslErrorHandler = (SslErrorHandler) second;
                    SslError sslError = (SslError) third;
                    pigeonWebViewHandler.getClass();
                    Intrinsics.checkNotNullParameter(webView, "viewArg");
                    Intrinsics.checkNotNullParameter(sslErrorHandler, "handlerArg");
                    Intrinsics.checkNotNullParameter(sslError, "errorArg");
                    PigeonContext pigeonContext = pigeonWebViewHandler.context;
                    pigeonContext.getClass();
                    // Relays onReceivedSslError with the same pattern: a channel for that
                    // callback, built from the context's messenger and codec.
                    PigeonChannel pigeonChannel = new PigeonChannel((MessengerChannel) pigeonContext.messengerChannel, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", pigeonContext.getCodec(), null);
                    // Sends the wrapper, WebView, SslErrorHandler and SslError in that order. The
                    // handler object itself crosses the channel, so the decision to proceed or
                    // cancel is left to whoever receives it.
                    pigeonChannel.send(CollectionsKt.listOf(new Object[]{webViewClientWrapper, webView, sslErrorHandler, sslError}), new CallbackAdapter(replyTarget, 13));
                    return;
                }
                case 8: {
                    PigeonArgsBuilder replyTarget = new PigeonArgsBuilder(8);
                    PigeonWebViewHandler pigeonWebViewHandler = ((WebViewClientWrapper) owner).handler;
                    WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) owner;
                    WebView webView = (WebView) first;
                    WebResourceRequest webResourceRequest = (WebResourceRequest) second;
                    WebResourceError webResourceError = (WebResourceError) third;
                    pigeonWebViewHandler.getClass();
                    Intrinsics.checkNotNullParameter(webView, "webViewArg");
                    Intrinsics.checkNotNullParameter(webResourceRequest, "requestArg");
                    Intrinsics.checkNotNullParameter(webResourceError, "errorArg");
                    PigeonContext pigeonContext = pigeonWebViewHandler.context;
                    pigeonContext.getClass();
                    // Relays onReceivedRequestError on its own channel name.
                    PigeonChannel pigeonChannel = new PigeonChannel((MessengerChannel) pigeonContext.messengerChannel, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", pigeonContext.getCodec(), null);
                    // Sends the wrapper, WebView, request and error in order. Unlike the other
                    // WebView relays here, the reply is routed through a ReplyHandler rather than
                    // a CallbackAdapter.
                    pigeonChannel.send(CollectionsKt.listOf(new Object[]{webViewClientWrapper, webView, webResourceRequest, webResourceError}), new ReplyHandler(replyTarget, 12));
                    return;
                }
                case 9: {
                    PigeonArgsBuilder replyTarget = new PigeonArgsBuilder(8);
                    PigeonWebViewHandler pigeonWebViewHandler = ((WebViewClientWrapper) owner).handler;
                    WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) owner;
                    WebView webView = (WebView) first;
                    WebResourceRequest webResourceRequest = (WebResourceRequest) second;
                    WebResourceResponse webResourceResponse = (WebResourceResponse) third;
                    pigeonWebViewHandler.getClass();
                    Intrinsics.checkNotNullParameter(webView, "webViewArg");
                    Intrinsics.checkNotNullParameter(webResourceRequest, "requestArg");
                    Intrinsics.checkNotNullParameter(webResourceResponse, "responseArg");
                    PigeonContext pigeonContext = pigeonWebViewHandler.context;
                    pigeonContext.getClass();
                    // Relays onReceivedHttpError on its own channel name.
                    PigeonChannel pigeonChannel = new PigeonChannel((MessengerChannel) pigeonContext.messengerChannel, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", pigeonContext.getCodec(), null);
                    // Sends the wrapper, WebView, request and the error response in order, with
                    // the reply routed through a CallbackAdapter.
                    pigeonChannel.send(CollectionsKt.listOf(new Object[]{webViewClientWrapper, webView, webResourceRequest, webResourceResponse}), new CallbackAdapter(replyTarget, 2));
                    return;
                }
                case 10: {
                    WebViewTracker webViewTracker = (WebViewTracker) owner;
                    Intrinsics.checkNotNullParameter(webViewTracker, "this$0");
                    String pageJson = (String) first;
                    TrackTarget trackTarget = webViewTracker.trackTarget;
                    // Continues only when the tracked target's WebView matches the WebView that
                    // delivered the page data; otherwise the call ends with no effect.
                    if (Intrinsics.areEqual(trackTarget != null ? trackTarget.asWebView() : null, (WebView) second)) {
                        ResponseCallback responseCallback = (ResponseCallback) third;
                        // With data collection disabled, the page data is only logged, and the
                        // tracker's payload, callback and page types keep their earlier values.
                        if (!webViewTracker.dataCollectionEnabled) {
                            Logger3.logger.log("onPage but data collection disabled: %s, %s", pageJson, responseCallback);
                            return;
                        }
                        JSONObject pageObject = new JSONObject(pageJson);
                        // optJSONArray returns null when "page_types" is missing or not an array,
                        // and the list then stays empty.
                        JSONArray pageTypesArray = pageObject.optJSONArray("page_types");
                        ArrayList pageTypeList = new ArrayList<>();
                        if (pageTypesArray != null) {
                            int length = pageTypesArray.length();
                            for (int i = 0; i < length; i++) {
                                String typeString = pageTypesArray.get(i).toString();
                                Intrinsics.checkNotNullParameter(typeString, "typeString");
                                // First known page type object whose name equals typeString.
                                KClass matchedClass = null;
                                // Scans the known PageType objects and takes the first whose name
                                // equals the string. For example, if ["home", "promo"] arrives and
                                // only home is known, the list holds the known home object
                                // followed by new PageType("promo").
                                Iterator iterator = Reflection.getOrCreateKotlinClass(PageType.class).getSealedSubclasses().iterator();
                                while (iterator.hasNext()) {
                                    KClass candidate = (KClass) iterator.next();
                                    PageType candidateType = (PageType) candidate.getObjectInstance();
                                    if (Intrinsics.areEqual(candidateType != null ? candidateType.name : null, typeString)) {
                                        matchedClass = candidate;
                                        break;
                                    }
                                }
                                PageType pageType = matchedClass != null ? (PageType) matchedClass.getObjectInstance() : null;
                                if (pageType == null) {
                                    // Unknown names still become page types, so no entry from the
                                    // array is dropped.
                                    pageType = new PageType(typeString);
                                }
                                pageTypeList.add(pageType);
                            }
                        }
                        // optString returns an empty string rather than null for a missing key, so
                        // uuid, usid, sid and url are never null.
                        String uuid = pageObject.optString("uuid");
                        String usid = pageObject.optString("usid");
                        String sid = pageObject.optString("sid");
                        // optBoolean returns false when "is_login" is missing or not a boolean.
                        Boolean isLogin = pageObject.optBoolean("is_login");
                        Float itemPrice = null;
                        try {
                            // getDouble throws when the key is missing or not numeric, leaving the
                            // price null instead of zero. For example, "item_price": 12.5 yields
                            // 12.5f, while a missing key yields null.
                            itemPrice = (float) pageObject.getDouble("item_price");
                        } catch (Throwable ignored) {
                        }
                        Float cartPrice = null;
                        try {
                            cartPrice = (float) pageObject.getDouble("cart_price");
                        } catch (Throwable ignored) {
                        }
                        String url = pageObject.optString("url");
                        InitPayload initPayload = new InitPayload(uuid, usid, sid, pageTypeList, isLogin, itemPrice, cartPrice, url, 3840);
                        // Stores the payload, the response callback and the page types on the
                        // tracker, replacing those from any earlier page.
                        webViewTracker.initPayload = initPayload;
                        webViewTracker.responseCallback = responseCallback;
                        ArrayList pageTypes = initPayload.pageTypes;
                        webViewTracker.pageTypes = pageTypes;
                        // When page types exist, a "mobile_screen_viewed" event is tracked whose
                        // "screen_types" holds their names in order, for example ["home","promo"].
                        // SessionTracker is flushed right after.
                        if (pageTypes != null) {
                            JSONObject screenEvent = new JSONObject();
                            ArrayList typeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pageTypes, 10));
                            int size = pageTypes.size();
                            int index = 0;
                            while (index < size) {
                                Object item = pageTypes.get(index);
                                index++;
                                typeNames.add(((PageType) item).name);
                            }
                            // put returns the same JSONObject, so properties and screenEvent are
                            // one object.
                            JSONObject properties = screenEvent.put("screen_types", new JSONArray(typeNames));
                            SdkManager.Companion.getInstance().getSdkDelegate().track("mobile_screen_viewed", properties);
                            SessionTracker.flush();
                        }
                        Logger3.logger.log("onPage: %s %s, %s", webViewTracker.pageTypes, pageJson, responseCallback);
                        SocketEmitter socketEmitter = webViewTracker.socket;
                        if (socketEmitter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("socket");
                            throw null;
                        }
                        // Two tasks go to the socket emitter in this order: a SocketAction, then a
                        // DispatchRunnable that carries the tracker's wrapper.
                        socketEmitter.submit(new SocketAction(socketEmitter, 15));
                        SocketEmitter socketEmitter2 = webViewTracker.socket;
                        if (socketEmitter2 != null) {
                            socketEmitter2.submit(new InAppCampaignTask(socketEmitter2, 26, webViewTracker.wrapper));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("socket");
                            throw null;
                        }
                    }
                    return;
                }
                case 11: {
                    String event = (String) first;
                    SocketEmitter socketEmitter = (SocketEmitter) third;
                    Intrinsics.checkNotNullParameter(socketEmitter, "this$0");
                    Callback callback = (Callback) second;
                    // owner is the payload being emitted, not a receiver; the emitter comes from
                    // third.
                    Logger3.logger.log("send emit: %s, %s, %s", event, owner, callback);
                    SocketClient socketClient = socketEmitter.client;
                    // Without a callback the event is emitted with the payload alone. With one,
                    // the callback is wrapped in a SocketCallback that also holds the emitter.
                    if (callback == null) {
                        socketClient.emit(event, owner);
                        return;
                    } else {
                        socketClient.emit(event, owner, new SocketCallback(socketEmitter, callback));
                        return;
                    }
                }
                case 12:
                    ((PluginDispatcher) first).dispatch(((SchedulerInput) owner).id, (ResultData) second, (TaskResult) third);
                    return;
                case 13: {
                    SponsoredBridge bannerHost = (SponsoredBridge) owner;
                    AdsCallback adsCallback = (AdsCallback) third;
                    Intrinsics.checkNotNullParameter(adsCallback, "this$1");
                    String requestKey = (String) first;
                    // If the host has no WebView, the result is dropped, and adsCallback is not
                    // told either.
                    WebView webView = SponsoredBridge.getWebView(bannerHost);
                    if (webView != null) {
                        BannersResult bannersResult = (BannersResult) second;
                        Logger3.logger.log("get banners success: %s", bannersResult);
                        // A null result is reported to adsCallback as ChannelError.Unknown with no
                        // extra details, and no script runs.
                        if (bannersResult == null) {
                            adsCallback.onError(ChannelError.Unknown, null, null);
                            return;
                        }
                        // Builds a script that calls the page's banner resolver with the request
                        // key and the encoded result as two string arguments.
                        StringBuilder script = F2_2.m("\n                            window.rmnMobileSdk.resolveGetBanners(\n                                \"",
                                requestKey, "\",\n                                \"");
                        JSONObject result = new JSONObject();
                        JSONArray placements = new JSONArray();
                        // Each placement becomes {"placement_id": id, "ads": [...]}, and each ad
                        // is serialized with its own toJson, keeping the order of the source
                        // lists.
                        for (BannerPlacement placement : (ArrayList<BannerPlacement>) bannersResult.placements) {
                            JSONObject placementJson = new JSONObject().put("placement_id", placement.placementId);
                            JSONArray ads = new JSONArray();
                            Iterator iterator = ((Iterable) placement.ads).iterator();
                            while (iterator.hasNext()) {
                                ads.put(((BannerAd) iterator.next()).toJson());
                            }
                            JSONObject placementWithAds = placementJson.put("ads", ads);
                            Intrinsics.checkNotNullExpressionValue(placementWithAds, "JSONObject()\n           \u2026         }\n            })");
                            placements.put(placementWithAds);
                        }
                        // The full result is {"placements": [...], "request_id": ...,
                        // "response_id": ...}, with the ids taken from the banners result.
                        JSONObject resultJson = result.put("placements", placements).put("request_id", bannersResult.requestId)
                                .put("response_id", bannersResult.responseId);
                        Intrinsics.checkNotNullExpressionValue(resultJson, "JSONObject()\n           \u2026response_id\", responseId)");
                        String json = resultJson.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "result.toJson().toString()");
                        // The JSON is Base64 encoded before it is placed inside the quoted script
                        // argument, so its own quotes and newlines cannot end the string literal.
                        // No result callback is passed to evaluateJavascript.
                        webView.evaluateJavascript(StringsKt.trimIndent(script.append(SdkHelper.encodeBase64(json))
                                .append("\"\n                            );\n                        ")
                                .toString()), null);
                    }
                    return;
                }
                case 14: {
                    SponsoredBridge bannerHost = (SponsoredBridge) owner;
                    AdsCallback adsCallback = (AdsCallback) third;
                    Intrinsics.checkNotNullParameter(adsCallback, "this$1");
                    String requestKey = (String) first;
                    // Same flow as banners: nothing happens without a WebView, and a null result
                    // goes to adsCallback as ChannelError.Unknown.
                    WebView webView = SponsoredBridge.getWebView(bannerHost);
                    if (webView != null) {
                        SponsoredProductsResult sponsoredProductsResult = (SponsoredProductsResult) second;
                        Logger3.logger.log("recommend sponsored products success: %s", sponsoredProductsResult);
                        if (sponsoredProductsResult == null) {
                            adsCallback.onError(ChannelError.Unknown, null, null);
                            return;
                        }
                        // Targets the page's recommended sponsored products resolver. The result's
                        // own toJson supplies the JSON, which is Base64 encoded as above.
                        StringBuilder script = F2_2.m("\n                            window.rmnMobileSdk.resolveRecommendSponsoredProducts(\n                                \"",
                                requestKey, "\",\n                                \"");
                        String json = sponsoredProductsResult.toJson().toString();
                        Intrinsics.checkNotNullExpressionValue(json, "result.toJson().toString()");
                        webView.evaluateJavascript(StringsKt.trimIndent(script.append(SdkHelper.encodeBase64(json))
                                .append("\"\n                            );\n                        ")
                                .toString()), null);
                    }
                    return;
                }
                case 15: {
                    SponsoredBridge bannerHost = (SponsoredBridge) owner;
                    AdsCallback adsCallback = (AdsCallback) third;
                    Intrinsics.checkNotNullParameter(adsCallback, "this$1");
                    String requestKey = (String) first;
                    // Same flow again for search results: nothing happens without a WebView, and a
                    // null result becomes an Unknown error.
                    WebView webView = SponsoredBridge.getWebView(bannerHost);
                    if (webView != null) {
                        SponsoredProductsResult sponsoredProductsResult = (SponsoredProductsResult) second;
                        Logger3.logger.log("search sponsored products success: %s", sponsoredProductsResult);
                        if (sponsoredProductsResult == null) {
                            adsCallback.onError(ChannelError.Unknown, null, null);
                            return;
                        }
                        // Targets the page's search sponsored products resolver with the request
                        // key and the Base64 form of the result's JSON.
                        StringBuilder script = F2_2.m("\n                            window.rmnMobileSdk.resolveSearchSponsoredProducts(\n                                \"",
                                requestKey, "\",\n                                \"");
                        String json = sponsoredProductsResult.toJson().toString();
                        Intrinsics.checkNotNullExpressionValue(json, "result.toJson().toString()");
                        webView.evaluateJavascript(StringsKt.trimIndent(script.append(SdkHelper.encodeBase64(json))
                                .append("\"\n                            );\n                        ")
                                .toString()), null);
                    }
                    return;
                }
                case 16:
                    ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) owner).callback).onCaptureCompleted((CameraCaptureSession) first, (CaptureRequest) second, (TotalCaptureResult) third);
                    return;
                case 17:
                    ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) owner).callback).onCaptureProgressed((CameraCaptureSession) first, (CaptureRequest) second, (CaptureResult) third);
                    return;
                default:
                    ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) owner).callback).onCaptureFailed((CameraCaptureSession) first, (CaptureRequest) second, (CaptureFailure) third);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow() never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    /**
     * The String parameter is named first but is passed in the third position, and the second
     * position fills second. Callers must follow this order, not the field order.
     */
    public TaskRunnable(Object owner, Object second, String first, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public TaskRunnable(String first, Object owner, Callback second, SocketEmitter third) {
        // Fixes kind to 11, the socket emit branch. owner here is the payload to emit, and third
        // is the emitter that sends it.
        this.kind = 11;
        this.first = first;
        this.owner = owner;
        this.second = second;
        this.third = third;
    }

    /**
     * Layout for the ad result branches 13 to 15, with the request key passed last. run() reads
     * third as an AdsCallback, so the ResultCallback passed here must be one.
     */
    public TaskRunnable(SponsoredBridge owner, Object second, ResultCallback third, String first, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs. At the call site T
        // is taken as RuntimeException, and the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
