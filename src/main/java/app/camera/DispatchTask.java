/*
 * Runs one of many small deferred actions, picked by mode, against a target passed in as a plain
 * Object and cast inside run. Most modes are one-step callbacks that complete, cancel, close,
 * release or start the target. The longer ones load an emoji font, persist pending session values,
 * and build and post a batch of analytics events. Instances are handed to executors, handlers or
 * future callbacks, so run may execute on any thread. Each branch takes whatever locks its target
 * requires.
 */
package app.camera;

import async.Completer;
import async.PendingResult;

import camera2.Camera2Impl;
import camera2.CameraState;
import camera2.Session;

import capture.Closeable3;
import capture.Closer;
import ProtocolHub.CallbackQueue;
import capture.DeferredRef;
import capture.Holder2;
import capture.Pending;

import campaign.ApiResponseCallback;
import campaign.SdkUtils;

import app.inapp.CreativeStudioView;
import app.inapp.InAppCampaignView;
import app.inapp.CreativeStudioWebView;

import executors.SchedulerExecutor;
import scheduling.Holder10;

import session.SessionContext;
import core.Logger3;

import support.LoaderCallback;
import support.MetadataReader;

import app.parcel.HttpRequestHelper;
import app.net.Dispatcher;

import app.analytics.EventBatcher;
import analytics.FlushStatus;

import flush.FlushRequest;
import handlers.FlushCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.bridge.CompositeBridge;

import emoji.FontRequestLoader;
import emojidata.EmojiRepo;
import fonts.FontFetchResult;
import graphics.TypefaceFactory;
import text.TypefaceLoader;

import engine.Holder;
import engine.Owner;

import events.Holder11;
import events.Holder12;

import handler.HandlerHolder;
import helper.Helper;

import imaging.Holder7;
import imaging.Holder9;

import keys.KeyHolder;
import keystore.KeyId;
import keystore.KeyStore;

import kotlin.jvm.internal.Intrinsics;

import maps.Map3;

import player.Runner;

import processing.Closeable2;
import processing.Entry;
import processing.Holder6;

import render.Holder8;

import state.Holder4;

import tracking.Store;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import com.minevel.aiqua.sdk.inapp.ui.GifView;

import io.flutter.embedding.engine.FlutterJNI;

import java.lang.ref.Reference;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Scratch locals shared by several branches. z starts false, which the flag checks in
        // modes 13 and 15 rely on.
        byte b = 0;
        String str = null;
        MutableContextWrapper mutableContextWrapper = null;
        Map map = null;
        boolean z = false;
        switch (this.mode) {
            // This runs as the callback once the options update future finishes. Clearing the
            // completer after completing it means later fail paths in StateUpdateTask or
            // OptionsUpdateTask find nothing to fail.
            case 0:
                Badge badge = (Badge) this.target;
                Completer completer = (Completer) badge.completer;
                if (completer != null) {
                    completer.complete(null);
                    badge.completer = null;
                    return;
                }
                return;
            case 1:
                Holder2 holder2 = (Holder2) this.target;
                // Under the holder's lock, the active request is cleared and the single queued
                // request, if any, is taken and processed. A request arriving concurrently
                // therefore never sees a half-updated state.
                synchronized (holder2.lock) {
                    holder2.activeRequest = null;
                    Pending pending = holder2.pendingRequest;
                    if (pending != null) {
                        holder2.pendingRequest = null;
                        holder2.process(pending);
                    }
                }
                return;
            case 2:
                ((Closer) this.target).release();
                return;
            case 3:
                FontRequestLoader fontRequestLoader = (FontRequestLoader) this.target;
                synchronized (fontRequestLoader.lock) {
                    // With no callback registered there is nobody to notify, so the fetch is
                    // skipped entirely.
                    if (fontRequestLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontFetchResult result = fontRequestLoader.fetch();
                    int code = result.code;
                    if (code == 2) {
                        synchronized (fontRequestLoader.lock) {
                        }
                    }
                    // Any non-zero fetch result becomes an exception, which the outer catch
                    // reports through onFailed. For example, code 1 gives the message "fetchFonts
                    // result is not OK. (1)".
                    if (code != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
                    }
                    EmojiRepo emojiRepo;
                    try {
                        // Each beginSection is matched by exactly one endSection on both the
                        // normal and exception paths. Trace sections close in stack order per
                        // thread, so an unmatched one would misattribute later sections.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        TypefaceLoader typefaceLoader = fontRequestLoader.typefaceLoader;
                        Context loaderContext = fontRequestLoader.context;
                        typefaceLoader.getClass();
                        FontFetchResult[] results = {result};
                        Typeface typeface = TypefaceFactory.instance.create(loaderContext, results, 0);
                        MappedByteBuffer buffer = HttpRequestHelper.mapFile(fontRequestLoader.context, result.uri);
                        // Building the EmojiRepo needs both the typeface and the mapped font file.
                        // If either is null, the load fails.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiRepo = new EmojiRepo(typeface, MetadataReader.read(buffer));
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock rather than reused from the
                    // earlier check. cleanup runs after notification on both the success and
                    // failure paths.
                    synchronized (fontRequestLoader.lock) {
                        LoaderCallback loaderCallback = fontRequestLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(emojiRepo);
                        }
                    }
                    fontRequestLoader.cleanup();
                    return;
                } catch (Throwable th) {
                    synchronized (fontRequestLoader.lock) {
                        LoaderCallback loaderCallback = fontRequestLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onFailed(th);
                        }
                    }
                    fontRequestLoader.cleanup();
                    return;
                }
            case 4:
                ((HandlerHolder) this.target).sendEmptyMessage(1);
                return;
            case 5:
                ((CallbackQueue) ((DeferredRef) this.target).holder).getClass();
                return;
            case 6:
                ((Helper) this.target).invoke();
                return;
            case 7:
                ((FlutterJNI) ((Owner) ((Holder) this.target).owner).flutterJni).prefetchDefaultFontManager();
                return;
            case 8:
                Session session = (Session) this.target;
                // A forced open is attempted only while the camera is still waiting to open. In
                // any other state the task does nothing.
                if (session.camera.state == CameraState.PENDING_OPEN || session.camera.state == CameraState.OPENING_WITH_ERROR) {
                    session.camera.tryForceOpen(false);
                    return;
                }
                return;
            case 9:
                com.dexterous.flutterlocalnotifications.c_2 notificationTask = (com.dexterous.flutterlocalnotifications.c_2) this.target;
                // The camera is closed only when it is OPENED. A camera in any other state is left
                // alone.
                if (((Camera2Impl) notificationTask.b).state == CameraState.OPENED) {
                    ((Camera2Impl) notificationTask.b).closeCamera();
                    return;
                }
                return;
            case 10:
                ((PendingResult) this.target).cancel(true);
                return;
            case 11:
                ((Completer) this.target).complete(null);
                return;
            // cancel(true) also interrupts the task if it is already running.
            case 12:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 13:
                SessionContext sessionContext = (SessionContext) this.target;
                // Under the reference's monitor, a marked value is taken and its mark cleared, so
                // concurrent runs save it only once. The save itself happens after the monitor is
                // released.
                synchronized ((AtomicMarkableReference) sessionContext.pending) {
                    if (((AtomicMarkableReference) sessionContext.pending).isMarked()) {
                        String str2 = (String) ((AtomicMarkableReference) sessionContext.pending).getReference();
                        ((AtomicMarkableReference) sessionContext.pending).set(str2, false);
                        str = str2;
                        z = true;
                    }
                }
                if (z) {
                    sessionContext.tracker.saveValue(sessionContext.sessionId, str);
                    return;
                }
                return;
            case 14:
                Holder4 holder4 = (Holder4) this.target;
                ((AtomicReference) holder4.pendingTask).set(null);
                synchronized (holder4) {
                    if (((AtomicMarkableReference) holder4.data).isMarked()) {
                        Store store = (Store) ((AtomicMarkableReference) holder4.data).getReference();
                        synchronized (store) {
                            map = Collections.unmodifiableMap(new HashMap(store.events));
                        }
                        // b records that a snapshot was taken, and so controls whether saveMap
                        // runs.
                        b = (byte) 1;
                        ((AtomicMarkableReference) holder4.data).set((Store) ((AtomicMarkableReference) holder4.data).getReference(), false);
                    }
                }
                if (b != 0) {
                    holder4.session.tracker.saveMap(holder4.session.sessionId, map, holder4.internal);
                    return;
                }
                return;
            case 15:
                EventBatcher eventBatcher = (EventBatcher) this.target;
                Intrinsics.checkNotNullParameter(eventBatcher, "this$0");
                // If a flush is already running, the task only records whether another should
                // follow, which is true exactly when batchInterval is 0, and returns. Otherwise it
                // sets flushing and gathers the data.
                if (eventBatcher.flushing) {
                    if (eventBatcher.batchInterval == 0) {
                        z = true;
                    }
                    eventBatcher.flushPending = z;
                    return;
                }
                eventBatcher.flushing = true;
                ReentrantLock reentrantLock = eventBatcher.lock;
                reentrantLock.lock();
                JSONObject payload;
                // Under the batcher lock, queued events, profile fields and user details are
                // copied into new JSON. For example, 2 events, 0 profile keys and 1 user-detail
                // key sum to 3, so a payload is built and the cache is reset. A sum of 0 leaves
                // the payload empty and the cache untouched.
                try {
                    JSONArray jSONArray = new JSONArray();
                    Iterator<String> it = eventBatcher.store.getAll().iterator();
                    while (it.hasNext()) {
                        jSONArray.put(new JSONObject(it.next()));
                    }
                    JSONObject jSONObject = new JSONObject();
                    Iterator<String> keys = eventBatcher.profile.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject.put(next, eventBatcher.profile.opt(next));
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    Iterator<String> keys2 = eventBatcher.userDetails.keys();
                    while (keys2.hasNext()) {
                        String next2 = keys2.next();
                        jSONObject2.put(next2, eventBatcher.userDetails.opt(next2));
                    }
                    if (jSONArray.length() + jSONObject.length() + jSONObject2.length() != 0) {
                        payload = new JSONObject();
                        payload.put("userId", SdkUtils.getOrCreateUserId(eventBatcher.context));
                        payload.put("device", "android");
                        payload.put("events", jSONArray);
                        payload.put("profiles", jSONObject);
                        payload.put("user_details", jSONObject2);
                        // Device fields are added only when appendAdvertisingId is set. Within that,
                        // the advertising id is skipped when it is null or empty, but os_version
                        // is always added.
                        if (eventBatcher.preferences.getDataCollectorConfig().appendAdvertisingId) {
                            String advertisingId = eventBatcher.advertisingId;
                            if (advertisingId != null && advertisingId.length() != 0) {
                                payload.put("aaid", eventBatcher.advertisingId);
                            }
                            payload.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
                        }
                        // resetCache runs while the lock is still held, after the data has been
                        // copied into the payload.
                        eventBatcher.resetCache();
                    } else {
                        payload = new JSONObject();
                    }
                } catch (Throwable th2) {
                    // Any failure while merging is logged and yields an empty payload, which ends
                    // the flush just below.
                    Logger3.INSTANCE.error(th2, "merge unsent data failed");
                    payload = new JSONObject();
                } finally {
                    reentrantLock.unlock();
                }
                int length = payload.length();
                // An empty payload clears flushing so a later request can flush, and nothing is
                // sent.
                if (length == 0) {
                    eventBatcher.flushing = false;
                    return;
                }
                Logger3.INSTANCE.debug("Sending data to server: %d", Integer.valueOf(length));
                FlushRequest flushRequest = new FlushRequest(eventBatcher, 2, payload);
                FlushCallback flushCallback = new FlushCallback(eventBatcher, 7);
                Pair[] headers = new Pair[4];
                CallbackQueue uploader = eventBatcher.apiClient;
                uploader.getClass();
                CompositeBridge sdkConfig = (CompositeBridge) uploader.payload;
                try {
                    // The URL is parsed only to validate it. When invalid, the error count stored
                    // under "errors" is increased by one, the callback receives ERROR, and no
                    // request is made. An empty URL logs "Empty URL" instead of "Invalid URL".
                    new URL(uploader.getUrl());
                } catch (MalformedURLException e) {
                    String message = uploader.getUrl().length() == 0 ? "Empty URL" : "Invalid URL";
                    Logger3.INSTANCE.warn(message);
                    SdkUtils.setLongPreference(uploader.getErrorCount() + 1L, (Context) sdkConfig.target, "errors");
                    flushCallback.onResult(FlushStatus.ERROR);
                    return;
                }
                headers[0] = new Pair("Content-Type", "application/json");
                // appSecret is a SHA-256 digest of the app id with a fixed suffix appended. The
                // algorithm header names that same algorithm.
                String appSecret = SdkUtils.computeDigest("SHA-256", sdkConfig.getAppId().concat("APP_SECRET_SALT").getBytes());
                headers[1] = new Pair("appSecret", appSecret);
                headers[2] = new Pair("algorithm", "SHA256");
                String packageName = ((Context) uploader.context).getPackageName();
                headers[3] = new Pair("Package-Name", packageName);
                Map headerMap = MapsKt.mapOf(headers);
                String url = uploader.getUrl();
                // Responses go to a ResponseHandler holding the callback and the flush request.
                // Errors go to a second FlushRequest wrapping the same callback, so both outcomes
                // reach FlushCallback.
                ApiResponseCallback responseHandler = new ApiResponseCallback(uploader, flushCallback, flushRequest, 1);
                FlushRequest errorHandler = new FlushRequest(uploader, 1, flushCallback);
                HttpRequestHelper.post((Dispatcher) uploader.requestQueue, url, headerMap, payload, responseHandler, errorHandler, 32);
                return;
            case 16:
                ((Closeable2) this.target).close();
                return;
            case 17:
                Holder6 holder6 = (Holder6) this.target;
                // released is set before update, so update acts on the released state.
                holder6.released = true;
                holder6.update();
                return;
            case 18:
                ((Closeable3) this.target).release();
                return;
            case 19:
                ((Holder7) this.target).start();
                return;
            case 20:
                // Every entry in the map is shut down. A null map means there is nothing to shut
                // down.
                Map3 map3 = (Map3) ((CallbackQueue) this.target).payload;
                if (map3 != null) {
                    for (Entry entry : (Collection<Entry>) map3.values()) {
                        entry.shutdown();
                    }
                    return;
                }
                return;
            case 21:
                Holder8 holder8 = (Holder8) this.target;
                // Same order as mode 17: released is set first, so update acts on the released
                // state.
                holder8.released = true;
                holder8.update();
                return;
            case 22:
                // As in mode 20, every entry is shut down only when the map exists.
                Map3 map32 = (Map3) ((Holder9) this.target).entries;
                if (map32 != null) {
                    for (Entry entry2 : (Collection<Entry>) map32.values()) {
                        entry2.shutdown();
                    }
                    return;
                }
                return;
            case 23:
                ((GifView) this.target).updateAnimation();
                return;
            case 24:
                // Runs the wrapped task on this thread.
                ((DispatchTask) this.target).run();
                return;
            case 25:
                CreativeStudioView this$0 = (CreativeStudioView) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This acts only while the draggable view is attached to a window. It re-points
                // the current web view's MutableContextWrapper to this view's context. Nothing
                // happens when the web view is gone or its context is not such a wrapper.
                if (this$0.isAttachedToWindow()) {
                    Reference reference = CreativeStudioView.cachedWebViewRef;
                    CreativeStudioWebView inAppWebView3 = reference != null ? (CreativeStudioWebView) reference.get() : null;
                    Context context = inAppWebView3 == null ? null : inAppWebView3.getContext();
                    if (context instanceof MutableContextWrapper) {
                        mutableContextWrapper = (MutableContextWrapper) context;
                    }
                    if (mutableContextWrapper != null) {
                        mutableContextWrapper.setBaseContext(this$0.getContext());
                        return;
                    }
                    return;
                }
                return;
            case 26:
                InAppCampaignView.reportInvalidCampaign((InAppCampaignView) this.target);
                return;
            case 27:
                KeyHolder keyHolder = (KeyHolder) this.target;
                // After prepare, every store entry is refreshed when keys is null. Otherwise only
                // the listed keys still present in the store are refreshed, all under the store
                // lock.
                keyHolder.prepare();
                KeyStore keyStore = (KeyStore) keyHolder.store;
                Collection<KeyId> collection = (HashSet) keyHolder.keys;
                synchronized (keyStore.lock) {
                    Iterator it2 = (collection == null ? keyStore.entries.keySet() : collection).iterator();
                    while (it2.hasNext()) {
                        KeyId keyId = (KeyId) it2.next();
                        if (keyStore.entries.containsKey(keyId)) {
                            keyStore.refresh(keyStore.entries.get(keyId));
                        }
                    }
                }
                return;
            case 28:
                Holder10 holder10 = (Holder10) this.target;
                holder10.getClass();
                // The work is not done on this thread. A Runner wrapping the holder is submitted
                // to the holder's executor.
                Runner runner = new Runner(holder10, 9);
                ((SchedulerExecutor) holder10.executor).submit(runner);
                return;
            default:
                Holder11 holder11 = (Holder11) this.target;
                // An event with the numeric type shown, stamped with a fresh event time, is sent,
                // and then the listeners are flushed.
                holder11.sendEvent(holder11.createEventTime(), 1028, new Holder12(11));
                holder11.listeners.flush();
                return;
        }
    }
}
