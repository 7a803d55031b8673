/*
 * Bundles one of many unrelated deferred actions into a single Runnable: a numeric selector picks
 * a branch in run(), which casts three untyped slots to the types that branch expects and acts on
 * them. The branches load fonts, notify listeners and callbacks, send requests, and complete
 * Firebase and messaging tasks. Others forward WebView events over Flutter pigeon channels, update
 * init state, maintain a SQLite event table and register push tokens. Many branches report their
 * outcome through a callback or TaskCompletion instead of throwing, and anything they let escape
 * leaves run() unchanged. Nothing is checked at construction, so slot types that don't fit the
 * selector only fail when run() casts them.
 */
package app.task;

import ProtocolHub.CallbackQueue;
import ProtocolHub.Request;
import ProtocolHub.ResultError;

import request.PendingEvent;
import request.RequestHandler;
import transport.Sender;
import callback.MonitorListener;
import callback.ResultCallback;

import bridge.FontBridge;
import bridge.FontCallback;
import app.bridge2.TaskAwaiter;

import emoji.DrmSessionManager;
import emoji.FontInfo;
import emoji.FontLoadCallback;
import emoji.FontState;

import sdk.ResultContext;
import sdk.ResultHandler;
import sdk.SdkConfig;
import app.sdk.SdkHelper;

import app.codec.SecurePrefs;
import app.cymenia.ResponseCallback;
import app.cymenia.SocketEmitter;
import app.branch.BranchConfig;
import app.events.BridgeHandler;
import app.background.tasks.FirebaseAppFactory;
import app.background.tasks.MessageKey;
import app.background.tasks.MessageRecord;
import app.remoteconfig2.SdkManager;
import app.tasks.TaskRunnable;
import app.wrapper.DelegatingWrapper;

import campaign.CampaignArgs;
import campaign.CampaignManager;
import campaign.SettingsProvider;

import model.Campaign;

import channel.ChannelError;
import app.status.ConfigState;

import pages.PageType;
import capture.CaptureCallbackHolder;

import camera.SurfaceHolder;
import monitor.RequestMonitor;
import Y4.i_2;
import analytics.AnalyticsHolder;
import crashlytics.CrashlyticsConfig;
import messaging.MessagingHolder;

import cache.Cache;
import cache.Entry;
import cache.Index;
import cache.ProviderHolder;
import cache.SessionState;
import cache.Storage;
import cache.Value;

import results.ResultList;
import results.ResultProvider;
import results.ResultSet;
import state.ResultState;
import builder.ResultBuilder;
import config.ResultConfig;
import plugin.PluginDispatcher;
import plugin.ResultData;
import outcome.TaskResult;
import scheduler.SchedulerInput;

import tokens.DeviceTokenProvider;
import messaging.ProviderKey;
import token.TokenFetcher;
import kotlin.Pair;

import messenger.BinaryMessenger;
import messenger.MessengerChannel;
import channel.IntentReceiver;
import channel.PigeonChannel;

import core.ListenerHolder;
import core.PigeonContext;
import core.SessionEntry;

import webview.CallbackAdapter;
import webview.PigeonWebViewHandler;
import webview.WebViewClientWrapper;

import generator.PigeonArgsBuilder;

import payload.DeviceInfo;
import payload.InitPayload;
import payload.OsInfo;
import payload.UserAgentInfo;

import core.AiDealCacheStorage;
import core.Logger3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.minevel.internal.push.PushServiceManager;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 26 have their own case, and every other value falls
     * through to the default listener-removal branch.
     */
    public final int taskId;
    /**
     * Usually the object the action works on, with its expected type set by taskId. In cases 2, 18
     * and 22 it holds data rather than the receiver.
     */
    public final Object target;
    /**
     * Second input, cast per case; in cases 6 and 10 it is the Runnable run on the positive
     * branch.
     */
    public final Object argument;
    /**
     * Third input, cast per case. It is often the callback or TaskCompletion that receives the
     * outcome, or the fallback Runnable in cases 6 and 10.
     */
    public final Object extra;

    // Constructor for taskId 7
    public SwitchTask(RequestHandler target, Request request, ResultCallback extra) {
        this.taskId = 7;
        this.target = target;
        this.argument = request;
        this.extra = extra;
    }

    // Constructor for taskId 9
    public SwitchTask(Sender target, Request request, ResultCallback extra) {
        this.taskId = 9;
        this.target = target;
        this.argument = request;
        this.extra = extra;
    }

    /**
     * General form used for every other selector. Callers must pair taskId with objects of the
     * types its case casts to, since a mismatch only surfaces as a ClassCastException when run()
     * executes.
     */
    public SwitchTask(Object target, Object argument, Object extra, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Checked exceptions (e.g. JSONException) are rethrown unchanged.
        try {
            // Every case ends with return, so no case falls through into the next.
            switch (taskId) {
                case 0: {
                    DraggableView view = (DraggableView) target;
                    EventPosition val = (EventPosition) argument;
                    // The coordinates come from the EventPosition in argument and the timestamp
                    // from the KeyEvent in extra; the leading false is passed to emitEvent as it
                    // stands.
                    view.emitEvent(false, val.x, val.y, ((KeyEvent) extra).getEventTime());
                    return;
                }

                case 1: {
                    // Case 1: loads the EmojiCompat font on the given executor
                    DrmSessionManager manager = (DrmSessionManager) target;
                    FontCallback callback = (FontCallback) argument;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                    try {
                        // A null FontInfo is turned into an exception, so it takes the same
                        // failure path as any error thrown by the lookup.
                        FontInfo fontInfo = FontBridge.loadFontInfo(manager.context);
                        if (fontInfo == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontState state = (FontState) fontInfo.state;
                        // The assignment is made under state.lock so it is ordered with other code
                        // synchronizing on that lock, and it happens before load is called, so the
                        // state already holds the executor.
                        synchronized (state.lock) {
                            state.executor = executor;
                        }
                        FontState fontState = (FontState) fontInfo.state;
                        // On success the executor is handed to FontLoadCallback together with the
                        // caller's callback and is not shut down here.
                        fontState.load(new FontLoadCallback(callback, executor));
                    } catch (Throwable t) {
                        // Any failure, including the missing-provider exception above, is reported
                        // to the callback and shuts the executor down; within this case this is
                        // the only path that closes it.
                        callback.onFailed(t);
                        executor.shutdown();
                    }
                    return;
                }

                case 2: {
                    // Case 2: ListenerHolder - notifies listener of error or success
                    ResultError error = (ResultError) target;
                    ListenerHolder holder = (ListenerHolder) argument;
                    List successResults = (List) extra;
                    // A non-null error wins: the result list is ignored and onResults is not
                    // called, even when the list is non-empty.
                    if (error != null) {
                        holder.listener.onError(error);
                    } else {
                        holder.listener.onResults(successResults);
                    }
                    return;
                }

                case 3: {
                    // Case 3: removes the observer from the store of the session with the given id
                    ArrayList<SessionEntry> sessions = (ArrayList<SessionEntry>) target;
                    androidx.lifecycle.E_2 observer = (androidx.lifecycle.E_2) argument;
                    String sessionId = (String) extra;
                    try {
                        SessionEntry session = null;
                        // A linear scan that stops at the first session whose id matches.
                        // Intrinsics.areEqual compares with null handling, so a null sessionId
                        // matches a session whose id is null.
                        for (SessionEntry s : sessions) {
                            if (Intrinsics.areEqual(s.getId(), sessionId)) {
                                session = s;
                                break;
                            }
                        }
                        // With no matching session, or a session without a store, the case ends
                        // quietly and nothing is removed.
                        if (session != null) {
                            androidx.lifecycle.B_2 store = session.getStore();
                            if (store != null) {
                                store.j(observer);
                                return;
                            }
                        }
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                }

                case 4: {
                    // Case 4: handles in-app message display or background logging
                    SettingsProvider coordinator = (SettingsProvider) target;
                    boolean display = coordinator.displayImmediately;
                    String eventName = (String) argument;
                    JSONObject jsonObject = (JSONObject) extra;
                    // The flag is read when the task runs. When it is false, the event name and
                    // JSON are only logged and nothing is matched or shown.
                    if (display) {
                        coordinator.inAppManager.matchAndDisplay(eventName, jsonObject, null);
                    } else {
                        Logger3.logger.info("match and display but in background: %s, %s", new Object[]{eventName, jsonObject});
                    }
                    return;
                }

                case 5: {
                    // Case 5: CampaignManager - displays campaign
                    CampaignManager manager = (CampaignManager) target;
                    // These checks throw at once if the manager or activity is null, before any
                    // campaign state is read.
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    Activity activity = (Activity) argument;
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    Campaign current = manager.currentCampaign;
                    CampaignArgs args = (CampaignArgs) extra;
                    // The campaign shown is whatever currentCampaign holds when this task runs,
                    // not when it was created; the id and data come from the CampaignArgs in
                    // extra.
                    manager.displayCampaign(activity, current, false, args.eventName, args.data);
                    return;
                }

                case 6: {
                    // Case 6: RequestHandler - if ready runs argument, else extra
                    RequestHandler handler = (RequestHandler) target;
                    // The flag is read at run time, so exactly one of the two Runnables executes.
                    // Only the chosen slot is cast, so the other slot's type is never checked.
                    if (handler.ready) {
                        ((Runnable) argument).run();
                    } else {
                        ((Runnable) extra).run();
                    }
                    return;
                }

                case 7: {
                    // Case 7: RequestHandler - sends request via transport
                    Request request = (Request) argument;
                    RequestHandler handler = (RequestHandler) target;
                    ResultCallback callback = (ResultCallback) extra;
                    // onSuccess is called with null only after send returns normally. A
                    // RuntimeException from send, or from onSuccess itself, is routed to onFailure
                    // instead of escaping.
                    try {
                        handler.transport.send(request);
                        callback.onSuccess(null);
                    } catch (RuntimeException e) {
                        callback.onFailure(e);
                    }
                    return;
                }

                case 8: {
                    // Case 8: CallbackQueue - dispatches a pending event
                    CallbackQueue queue = (CallbackQueue) target;
                    PendingEvent event = (PendingEvent) argument;
                    // extra is passed as a raw Map.Entry, so the entry's key and value types are
                    // not checked here.
                    queue.dispatch(event, (Map.Entry) extra);
                    return;
                }

                case 9: {
                    // Case 9: Sender - sends request via transport
                    Request request = (Request) argument;
                    Sender sender = (Sender) target;
                    ResultCallback callback = (ResultCallback) extra;
                    try {
                        // Same flow as case 7, but through the Sender's transport; success is
                        // again reported with a null result.
                        sender.transport.send(request);
                        callback.onSuccess(null);
                    } catch (RuntimeException e) {
                        callback.onFailure(e);
                    }
                    return;
                }

                case 10: {
                    // Case 10: Sender - if active runs argument, else extra
                    Sender s = (Sender) target;
                    // Mirrors case 6, branching on the Sender's active flag as it stands at run
                    // time.
                    if (s.active) {
                        ((Runnable) argument).run();
                    } else {
                        ((Runnable) extra).run();
                    }
                    return;
                }

                case 11: {
                    // Case 11: AnalyticsHolder - passes the value to analytics and completes task
                    AnalyticsHolder holder = (AnalyticsHolder) target;
                    String eventName = (String) argument;
                    i_2 taskCompletion = (i_2) extra;
                    try {
                        FirebaseAnalytics analytics = holder.analytics;
                        if (analytics == null) {
                            // A null analytics field throws UninitializedPropertyAccessException,
                            // which the catch below turns into a failed task. The throw null after
                            // it is never reached and only marks the branch as ending.
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        o0_2 bridge = analytics.a;
                        // getClass is used as a null check and throws NullPointerException before
                        // anything is passed on.
                        bridge.getClass();
                        // The event name is passed along without validation, and setResult(null)
                        // follows only if this call returns normally.
                        bridge.a(new a0_2(bridge, eventName));
                        taskCompletion.setResult(null);
                    } catch (Exception e) {
                        // Every Exception, including the uninitialized-property one, completes the
                        // task exceptionally instead of escaping run().
                        taskCompletion.setException(e);
                    }
                    return;
                }

                case 12: {
                    // Case 12: FirebaseAppFactory - builds MessageRecord from Firebase app info
                    y5.f_2 app = (y5.f_2) argument;
                    i_2 taskCompletion = (i_2) extra;
                    FirebaseAppFactory factory = (FirebaseAppFactory) target;
                    try {
                        // checkActive is called before each read of app state, so a failing check
                        // stops the case before name or options are read.
                        app.a();
                        String name = app.b;
                        app.a();
                        MessageKey key = FirebaseAppFactory.keyFor(app.options);
                        Boolean enabled = app.isDataCollectionEnabled();
                        // The plugin constants come from awaiting the registry's task. A failure
                        // there, or a null map, ends in the catch below.
                        Map contextOf = (Map) TaskAwaiter.await(
                                FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                        MessageRecord record = new MessageRecord();
                        // The null checks run after all values are gathered, so a record is
                        // delivered only when both name and plugin constants are present.
                        if (name == null) {
                            throw new IllegalStateException("Nonnull field \"name\" is null.");
                        }
                        record.name = name;
                        record.key = key;
                        record.enabled = enabled;
                        if (contextOf == null) {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        }
                        record.data = contextOf;
                        taskCompletion.setResult(record);
                    } catch (Exception e) {
                        taskCompletion.setException(e);
                    }
                    return;
                }

                case 13: {
                    // Case 13: CrashlyticsConfig - gets crashlytics collection status
                    i_2 taskCompletion = (i_2) argument;
                    y5.f_2 app = (y5.f_2) extra;
                    CrashlyticsConfig config = (CrashlyticsConfig) target;
                    try {
                        OrderedMap result = new OrderedMap(0);
                        app.a();
                        // Only the app named "[DEFAULT]" gets the collection flag, which is read
                        // for the default instance. Any other app completes with an empty map.
                        if (app.b.equals("[DEFAULT]")) {
                            result.put("isCrashlyticsCollectionEnabled",
                                    CrashlyticsConfig.isCollectionEnabled(config, y5.f_2.getDefault()));
                        }
                        taskCompletion.setResult(result);
                    } catch (Exception e) {
                        taskCompletion.setException(e);
                    }
                    return;
                }

                case 14: {
                    // Case 14: MessagingHolder - sets messaging auto-init state
                    Map arguments = (Map) argument;
                    i_2 taskCompletion = (i_2) extra;
                    MessagingHolder holder = (MessagingHolder) target;
                    try {
                        FirebaseMessaging messaging = FirebaseMessaging.c();
                        Object enabledObj = arguments.get("enabled");
                        // A missing or null "enabled" entry throws NullPointerException here, and
                        // a non-Boolean value throws ClassCastException on the next line. Either
                        // way the case ends in setException before the setting is changed.
                        Objects.requireNonNull(enabledObj);
                        messaging.j((Boolean) enabledObj);
                        OrderedMap result = new OrderedMap(0);
                        // The reported flag is read back after the change rather than echoed from
                        // the argument.
                        result.put("isAutoInitEnabled", messaging.e.h());
                        taskCompletion.setResult(result);
                    } catch (Exception e) {
                        taskCompletion.setException(e);
                    }
                    return;
                }

                case 15: {
                    // Case 15: ResultHandler - resets result builder
                    ResultHandler handler = (ResultHandler) target;
                    ResultProvider provider = (ResultProvider) argument;
                    ResultList resultList = provider.getResults();
                    ResultState state = handler.state;
                    ResultContext context = state.context;
                    // The getClass calls in this case are null checks; they throw
                    // NullPointerException before anything on the builder is changed.
                    context.getClass();
                    ResultBuilder builder = state.builder;
                    builder.getClass();
                    // results is always replaced with the provider's current list, even when that
                    // list is empty.
                    builder.results = ResultSet.of(resultList);
                    // For an empty list, primary and selected keep their earlier values; otherwise
                    // primary becomes the first element and selected comes from extra.
                    if (!resultList.isEmpty()) {
                        builder.primary = (ResultData) resultList.get(0);
                        ResultData selected = (ResultData) extra;
                        // Throws NullPointerException if extra is null, but only on the non-empty
                        // path; an empty list accepts a null extra.
                        selected.getClass();
                        builder.selected = selected;
                    }
                    // A result is created only when none exists. Later runs keep it and only
                    // refresh results, primary and selected before update.
                    if ((ResultData) builder.result == null) {
                        builder.result = ResultBuilder.create(context, (ResultSet) builder.results,
                                (ResultData) builder.primary, (ResultConfig) builder.config);
                    }
                    // update runs on every call with the context's current version, whether or not
                    // a new result was created.
                    builder.update(context.getVersion());
                    return;
                }

                case 16: {
                    // Case 16: WebViewClientWrapper - forwards client certificate request over pigeon
                    PigeonArgsBuilder builder = new PigeonArgsBuilder(8);
                    Object[] argsArray = new Object[3];
                    WebViewClientWrapper wrapper = (WebViewClientWrapper) target;
                    PigeonWebViewHandler handler = wrapper.handler;
                    // The arguments are sent in the order wrapper, WebView, request.
                    argsArray[0] = wrapper;
                    argsArray[1] = (WebView) argument;
                    argsArray[2] = (ClientCertRequest) extra;
                    handler.getClass();
                    // Throws at once if the WebView or request is null, before any channel is
                    // created.
                    Intrinsics.checkNotNullParameter((WebView) argument, "viewArg");
                    Intrinsics.checkNotNullParameter((ClientCertRequest) extra, "requestArg");
                    PigeonContext context = handler.context;
                    context.getClass();
                    BinaryMessenger messenger = context.getBinaryMessenger();
                    MessengerChannel channel = (MessengerChannel) context.messengerChannel;
                    // A new channel is created for each event, named for
                    // onReceivedClientCertRequest and using the context's BinaryMessenger; nothing
                    // is cached between calls.
                    PigeonChannel pigeonChannel = new PigeonChannel(channel,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                            messenger, null);
                    // Replies go to a CallbackAdapter over a fresh PigeonArgsBuilder. Case 17
                    // differs only in the channel name, the request type and the adapter's second
                    // argument.
                    pigeonChannel.send(ArraysKt.toList(argsArray), new CallbackAdapter(builder, 6));
                    return;
                }

                case 17: {
                    // Case 17: WebViewClientWrapper - forwards request loading callback over pigeon
                    PigeonArgsBuilder builder = new PigeonArgsBuilder(8);
                    Object[] argsArray = new Object[3];
                    WebViewClientWrapper wrapper = (WebViewClientWrapper) target;
                    PigeonWebViewHandler handler = wrapper.handler;
                    argsArray[0] = wrapper;
                    argsArray[1] = (WebView) argument;
                    argsArray[2] = (WebResourceRequest) extra;
                    handler.getClass();
                    // The same null checks as case 16, under the parameter names webViewArg and
                    // requestArg.
                    Intrinsics.checkNotNullParameter((WebView) argument, "webViewArg");
                    Intrinsics.checkNotNullParameter((WebResourceRequest) extra, "requestArg");
                    PigeonContext context = handler.context;
                    context.getClass();
                    BinaryMessenger messenger = context.getBinaryMessenger();
                    MessengerChannel channel = (MessengerChannel) context.messengerChannel;
                    PigeonChannel pigeonChannel = new PigeonChannel(channel,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                            messenger, null);
                    pigeonChannel.send(ArraysKt.toList(argsArray), new CallbackAdapter(builder, 7));
                    return;
                }

                case 18: {
                    // Case 18: SdkManager - updates init state live data
                    ConfigState newState = (ConfigState) target;
                    SdkManager manager = (SdkManager) argument;
                    ChannelError error = (ChannelError) extra;
                    Intrinsics.checkNotNullParameter(newState, "$newState");
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    androidx.lifecycle.B_2 liveData = manager.getConfigStateLiveData();
                    Object current = liveData.d();
                    // The update is skipped only when both values match: the same ConfigState
                    // reference as liveData.d() yields, and the same stored error. A changed error
                    // alone still re-posts the unchanged state.
                    if (newState == current) {
                        ConfigState.Companion.getClass();
                        if (ConfigState.getCurrent() == error) {
                            return;
                        }
                    }
                    Logger3.logger.info("initialization state: %s -> %s, %s",
                            new Object[]{liveData.d(), newState, error});
                    ConfigState.Companion.getClass();
                    // The error is recorded before newState is passed to liveData.l, so the pair
                    // is always set in that order.
                    ConfigState.setCurrent(error);
                    liveData.l(newState);
                    return;
                }

                case 19: {
                    // Case 19: SocketEmitter - builds and submits the init event
                    SocketEmitter emitter = (SocketEmitter) target;
                    InitPayload payload = (InitPayload) argument;
                    DelegatingWrapper wrapper = (DelegatingWrapper) extra;
                    Intrinsics.checkNotNullParameter(emitter, "this$0");
                    // ready is cleared before the payload is built, so it stays false if building
                    // throws.
                    emitter.ready = false;
                    // Any JSONException from the puts below escapes run() unchanged, and no init
                    // task is submitted.
                    JSONObject json = new JSONObject();
                    json.put("uuid", payload.uuid);
                    json.put("usid", payload.usid);
                    json.put("sid", payload.sid);
                    ArrayList pageTypes = payload.pageTypes;
                    // page_types holds only each PageType's code, in the list's order.
                    ArrayList pageTypeCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageTypes, 10));
                    int size = pageTypes.size();
                    for (int i = 0; i < size; i++) {
                        pageTypeCodes.add(((PageType) pageTypes.get(i)).code);
                    }
                    json.put("page_types", new JSONArray(pageTypeCodes));
                    json.put("is_login", payload.isLogin);
                    json.put("item_price", payload.itemPrice);
                    json.put("cart_price", payload.cartPrice);
                    json.put("url", payload.url);
                    json.put("sdk_version", payload.sdkVersion);

                    // The nested user_agent object holds device (type, model, vendor) and os
                    // (version, name). The getClass calls throw NullPointerException if the user
                    // agent or either part is missing.
                    UserAgentInfo userAgentInfo = payload.userAgent;
                    userAgentInfo.getClass();
                    JSONObject userAgentJson = new JSONObject();
                    DeviceInfo device = userAgentInfo.device;
                    device.getClass();
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put("type", device.type);
                    deviceJson.put("model", device.model);
                    deviceJson.put("vendor", device.vendor);
                    userAgentJson.put("device", deviceJson);
                    OsInfo osInfo = userAgentInfo.os;
                    osInfo.getClass();
                    JSONObject osJson = new JSONObject();
                    osJson.put("version", osInfo.version);
                    osJson.put("name", osInfo.name);
                    userAgentJson.put("os", osJson);
                    json.put("user_agent", userAgentJson);

                    json.put("support_status", payload.supportStatus);
                    json.put("device", payload.device);

                    ResponseCallback callback = new ResponseCallback(emitter, 0, wrapper);
                    // The JSON is submitted as a task named "init", whose ResponseCallback carries
                    // the emitter and the DelegatingWrapper from extra.
                    emitter.submit(new TaskRunnable("init", json, callback, emitter));
                    return;
                }

                case 20: {
                    // Case 20: IntentReceiver - handles intent and always completes the task
                    Intent intent = (Intent) argument;
                    i_2 taskCompletion = (i_2) extra;
                    IntentReceiver receiver = (IntentReceiver) target;
                    try {
                        receiver.handle(intent);
                    } finally {
                        taskCompletion.setResult(null);
                    }
                    return;
                }

                case 21: {
                    // Case 21: SessionState - updates session key and saves to cache
                    ProviderHolder holder = (ProviderHolder) target;
                    SdkConfig config = holder.config;
                    String key = (String) argument;
                    SessionState state = (SessionState) config.state;
                    // The key is stored on the session state before the entry is checked, so it
                    // changes even when the entry carries no value.
                    state.key = key;
                    Cache cache = state.cache;
                    Entry entry = (Entry) extra;
                    Value value = entry.getValue();
                    // A null value leaves the index and the dirty flag untouched. A non-null value
                    // is stored under the entry's int key, replacing any earlier value for that
                    // key.
                    if (value != null) {
                        Storage storage = cache.storage;
                        int entryKey = entry.getKey();
                        Index index = storage.index;
                        Integer keyInt = entryKey;
                        index.map.put(keyInt, value);
                        cache.dirty = true;
                    }
                    // flush is called on every run, including the null-value path where nothing
                    // was marked dirty.
                    cache.flush();
                    return;
                }

                case 22: {
                    // Case 22: SchedulerInput - dispatches plugin with result
                    SchedulerInput input = (SchedulerInput) target;
                    int code = input.priority;
                    PluginDispatcher dispatcher = (PluginDispatcher) argument;
                    TaskResult result = (TaskResult) extra;
                    // The scheduler input supplies both the priority code and the payload, while
                    // the dispatcher and result come from the other slots.
                    dispatcher.dispatch(code, input.payload, result);
                    return;
                }

                case 23: {
                    // Case 23: DeviceTokenProvider - fetches and stores push token
                    DeviceTokenProvider pushHandler = (DeviceTokenProvider) target;
                    ProviderKey pushService = (ProviderKey) argument;
                    Context context = (Context) extra;
                    Intrinsics.checkNotNullParameter(pushHandler, "$pushHandler");
                    Intrinsics.checkNotNullParameter(pushService, "$pushService");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    try {
                        // The state for this ProviderKey is passed to fetchToken unchanged,
                        // whatever the lookup yields.
                        Map serviceState = (Map) PushServiceManager.serviceStates.get(pushService);
                        // The push handler must also be a TokenFetcher; a failed cast is caught
                        // below and reported like any other failure.
                        TokenFetcher tokenFetcher = (TokenFetcher) pushHandler;
                        Pair result = tokenFetcher.fetchToken(serviceState);
                        String token = (String) result.getFirst();
                        Throwable error = (Throwable) result.getSecond();
                        // A token counts only when it is non-null and non-empty. For example, an
                        // empty string with a null error takes the "no device token" branch and
                        // reports a newly made IllegalStateException.
                        if (token != null && token.length() != 0) {
                            Map deviceTokens = PushServiceManager.pushTokens;
                            Intrinsics.checkNotNullExpressionValue(deviceTokens, "deviceTokens");
                            // The token is stored per push service before the two profile values
                            // are written.
                            deviceTokens.put(pushService, token);
                            SettingsProvider.getInstance(context).putProfileValue("gcmId", token);
                            SettingsProvider.getInstance(context).putProfileValue("qgFcm", Boolean.TRUE);
                            Logger3.logger.info("logged push token [%s]: %s", pushService, token);
                        } else if (error == null) {
                            Logger3.logger.info("no device token [%s]", pushService);
                            Exception e = new IllegalStateException("No push token");
                            SdkHelper.handlePushServiceFailure(context, e);
                        } else {
                            Logger3.logger.error(error, "no push token [%s]", pushService);
                            SdkHelper.handlePushServiceFailure(context, error);
                        }
                    } catch (Throwable t) {
                        Logger3.logger.error(t, "handle message failed [%s]", pushService);
                        SdkHelper.handlePushServiceFailure(context, t);
                    }
                    return;
                }

                case 24: {
                    // Case 24: BridgeHandler - cleans up old analytics events
                    BranchConfig config = (BranchConfig) argument;
                    BridgeHandler client = (BridgeHandler) target;
                    Application app = (Application) extra;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    AiDealCacheStorage storage = (AiDealCacheStorage) client.sender;
                    // config is stored on the client before any database work, so it is set even
                    // if every step below fails.
                    client.context = config;
                    try {
                        storage.getClass();
                        SQLiteDatabase db = storage.openDatabase(app);
                        // deleted stays 0 when no database is available, so the log then reports
                        // 0.
                        int deleted = 0;
                        if (db != null) {
                            // The cutoff is 24 hours before now in milliseconds (86,400,000 = 24 ×
                            // 60 × 60 × 1000). Rows with an older timestamp are deleted, matching
                            // the millisecond timestamps written by case 25.
                            long threshold = System.currentTimeMillis() - 86400000L;
                            String[] selectionArgs = new String[]{String.valueOf(threshold)};
                            deleted = db.delete("events", "timestamp < ?", selectionArgs);
                        }
                        Logger3.logger.info("delete expired: %d", new Object[]{deleted});
                    } catch (Throwable t) {
                        Logger3.logger.error(t, "delete expired failed");
                    }
                    // Each cleanup step has its own try, so a failure in expiry deletion doesn't
                    // stop overflow deletion or the count.
                    try {
                        int deleted = storage.deleteOverflowed(app);
                        Logger3.logger.info("delete overflowed: %d", new Object[]{deleted});
                    } catch (Throwable t) {
                        Logger3.logger.error(t, "delete overflowed failed");
                    }
                    try {
                        // If counting fails, state keeps its earlier value, and that value is what
                        // gets logged.
                        client.state = storage.getEventCount(app);
                    } catch (Throwable t) {
                        Logger3.logger.error(t, "get event count failed");
                    }
                    Logger3.logger.info("initialize: count=%d", new Object[]{client.state});
                    // handleUnsentEvents is called outside any try, so unlike the three steps
                    // above, its exceptions leave run().
                    client.handleUnsentEvents(app);
                    return;
                }

                case 25: {
                    // Case 25: BridgeHandler - inserts event to database
                    BridgeHandler client = (BridgeHandler) target;
                    Context context = (Context) argument;
                    JSONObject eventInfo = (JSONObject) extra;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    AiDealCacheStorage storage = (AiDealCacheStorage) client.sender;
                    storage.getClass();
                    SQLiteDatabase db = storage.openDatabase(context);
                    long id = -1L;
                    if (db != null) {
                        ContentValues values = new ContentValues();
                        // The timestamp is in milliseconds so that case 24's expiry comparison
                        // works in the same units.
                        values.put("timestamp", System.currentTimeMillis());
                        String json = eventInfo.toString();
                        byte[] key = SecurePrefs.generateKey(context);
                        // The event JSON is stored only in encrypted form, using a key from
                        // SecurePrefs.generateKey(context).
                        String encrypted = SecurePrefs.encrypt(json, key);
                        values.put("eventInfo", encrypted);
                        id = db.insert("events", null, values);
                    }
                    // SQLiteDatabase.insert returns -1 on failure, and id also stays -1 when no
                    // database opened, so the counter grows only for rows actually inserted.
                    if (id >= 0L) {
                        client.state++;
                    } else {
                        Logger3.logger.info("insert event failed");
                    }
                    return;
                }

                case 26: {
                    // Case 26: SurfaceHolder - notifies surface prepared
                    ((SurfaceHolder) target).listener.onSurfacePrepared((CameraCaptureSession) argument,
                            (Surface) extra);
                    return;
                }

                // Reached by every taskId outside 0 to 26. The log line shows the
                // CaptureCallbackHolder and the monitor through their toString.
                default: {
                    // Case default: RequestMonitor - logs completion and removes listener
                    RequestMonitor monitor = (RequestMonitor) target;
                    CaptureCallbackHolder callback = (CaptureCallbackHolder) argument;
                    Log.d("RequestMonitor", "RequestListener " + callback + " done " + monitor);
                    MonitorListener listener = (MonitorListener) extra;
                    // The listener to drop comes from extra, and removal happens only after the
                    // log line.
                    monitor.listeners.remove(listener);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, whether checked, unchecked or an Error, leaves run() as the same
            // object, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
