/*
 * Bundles many unrelated callback roles into one adapter that holds an untyped delegate and an
 * integer tag. Each interface method casts the delegate to the type it needs, so a method works
 * only on an instance built with the matching delegate. Where several roles share one method (the
 * loader callbacks, get, setCallback and clearCallback), the tag picks the branch; for example,
 * tag 12 sends loader events to a streaming ScriptEvaluator and other tags send them to a
 * LoadTask. The specialised constructors set their own tag and build the delegate (18 for a type
 * table, 11 for preferences, 25 for a camera device, 19 for a content builder), while the general
 * constructor takes both from the caller. Many interface methods return fixed values or do
 * nothing.
 */
package app.wrapper;

import targets.InputTarget;

import diagnostics.AppierSdkInstance;

import kotlin.ResultKt;

import campaign.CampaignManager;
import campaign.RemoveInAppViewTask;
import campaign.DeviceServices;
import campaign.SettingsProvider;
import campaign.SdkUtils;

import subtitle.ParseOptions;
import subtitle.SubtitleParser;
import subtitle.TimedCues;

import tasks.OnTaskCompleteListener;
import tasks.Task;
import tasks.TaskImpl;

import app.sdk.SdkHelper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.minevel.aiqua.sdk.NotificationJobIntentService;
import com.google.android.gms.internal.measurement.L1_2;

import collect.ReadOnlyList;

import toolbar.ToolbarMenuCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.BindException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import pigeon.PigeonChannel;

import visitors.ArrayArgumentVisitor;
import visitors.SponsoredBridge;

import streaming.BridgeHandler;
import streaming.LoaderWrapper;
import streaming.MediaTrack;
import streaming.PacketExtractor;
import streaming.ScriptEvaluator;
import streaming.SessionClient;
import streaming.TrackLoadable;
import streaming.TrackTiming;
import streaming.TransportException;

import menu.MenuModel;
import menu.SocketClient;

import types.PeriodUidPair;
import types.TypeBuilder;
import types.TypeProto;

import actionmenu.ActionMenuListener;
import actionmenu.OverflowPresenter;

import okhttp3.Response;

import org.json.JSONException;

import source.SourceCallback;

import lifecycle.LifecycleListener;

import connection.LoadTask;

import media.LoadCallback;
import media.SegmentIndex;

import handlers.ChannelHandler;

import loading.LoadCallbacks;
import loading.Loadable;
import loading.Loader;

import sync.GlobalState;

import loaderror.LoadErrorAction;

import inject.InstanceHolder;
import inject.InstanceProvider;

import core.CoreComponent;

import modules.FeatureModule;

import providers.LazyProvider;

import storage.KeyValueStore;

import repository.SettingsRepository;

import view.ContentBuilder;
import view.ContentPayload;
import view.MenuProvider;

import callbacks.ResultCallback;
import callbacks.RunnableTask;

import crypto.CipherFactory;
import crypto.KeyProvider;

import checks.Preconditions;

import camera.FallbackRanges;
import camera.ProfileRanges;

import cameracompat.CameraDeviceApi28;
import cameracompat.CameraDeviceBase;
import cameracompat.CharacteristicsCompat;

import contentcompat.ContentInfoHelper;

import header.HeaderKind;
import header.HeaderReader;
import header.StringArrayCollector;

import names.ClassIdentifier;
import names.SimpleName;

import constants.ClassLiteral;

import kotlinx.coroutines.CancellableContinuation;

import app.remoteconfig2.SdkManager;
import app.remoteconfig2.RemoteConfigFetcher;

import engagementapi.EngagementFacade;

import support.CompatWrapper;
import core.Logger3;

import cache.CampaignCache;

import storage.EventStore;

import async.UserSyncTask;

import geofence.GeofenceChecker;

import kotlin.jvm.internal.Intrinsics;

import socket.EngineConnection;
import socket.EngineSocket;

import eventloop.EventThread;

import runnables.DispatchTask;

import parser.Packet;

import transport.PollingRequest;

import capture.CaptureSession;

import json.InvalidTypeException;

import exceptions.PlaybackException;

import textinput.EditingState;
import textinput.InputConfiguration;

import segments.SegmentLocation;

import events.EventSink;

import streams.StreamHandler;

import util.CueConsumer;
import util.ParsableBuffer;
import util.ParserChecks;

import text.Charsets;

import cue.Cue;
import cue.CueBuilder;

import kotlin.collections.CollectionsKt;

import protobuf.UninitializedMessageException;

import compat.ContextCompatHelper;

/**
 * Adapter implementing many callback interfaces; {@link #tag} selects the behaviour of the shared methods.
 */
public final class DelegatingWrapper
        implements SubtitleParser,
                SegmentIndex,
                OnTaskCompleteListener,
                ChannelHandler,
                okhttp3.Callback,
                ActionMenuListener,
                LoadCallbacks,
                SourceCallback,
                SponsoredBridge,
                SocketClient,
                InstanceProvider,
                ContentBuilder,
                ResultCallback,
                KeyProvider,
                LifecycleListener {
    /**
     * Picks the branch in methods shared by several roles. It is final, so an instance keeps one
     * role for its whole life, even though the delegate can later be cleared by clearBinding.
     */
    public final int tag;
    /**
     * Target of every call, cast per method. A delegate of the wrong type for a method surfaces as
     * a ClassCastException at call time, not at construction.
     */
    public Object delegate;

    /**
     * Callers must pair the tag with a delegate of the type that the tag's branches cast to;
     * nothing here checks the pairing.
     */
    public DelegatingWrapper(Object delegate, int tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Adds fixed markers around and between the parts; for example, joinKey("a", "b") returns
     * "a|T|b|*".
     */
    public static String joinKey(String str, String str2) {
        return str + "|T|" + str2 + "|*";
    }

    /**
     * Returns an instance with tag 28 wrapping ProfileRanges only on API 33 or higher, and only
     * when the characteristics report dynamic range profiles. The checkState call always passes
     * here because the enclosing branch already requires API 33.
     */
    public static DelegatingWrapper fromCameraCharacteristics(CharacteristicsCompat characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        DelegatingWrapper delegatingWrapper = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                delegatingWrapper = new DelegatingWrapper(new ProfileRanges(dynamicRangeProfiles), 28);
            }
        }
        // Covers both older API levels and devices that report no profiles; both get the shared
        // FallbackRanges.DEFAULT object rather than a new wrapper.
        if (delegatingWrapper == null) {
            return FallbackRanges.DEFAULT;
        }
        return delegatingWrapper;
    }

    private void ignoreChunk(Loadable loadable, long j, long j3, boolean z) {
    }

    @Override
    public void scheduleRefresh() {
        // Posts the work to the evaluator's own handler, so it runs on that handler's thread
        // rather than on the caller's.
        ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
        evaluator.handler.post(new BridgeHandler(evaluator, 1));
    }

    @Override
    public long getSampleDelay(long j) {
        return 1L;
    }

    @Override
    public void onStreamChanged(SimpleName name, ClassIdentifier classId, SimpleName entryName) {
    }

    @Override
    public long getSeekOffset(long j, long j3) {
        return 1L;
    }

    /**
     * Bridges a completed Task into a CancellableContinuation. The exception is checked first, so a canceled
     * task that also carries an exception resumes with a failure value rather than being canceled.
     * The cast requires the task to be a TaskImpl whenever it completes without an exception.
     */
    @Override
    public void onTaskComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (((TaskImpl) task).canceled) {
                ((CancellableContinuation) this.delegate).cancel(null);
                return;
            }
            ((CancellableContinuation) this.delegate).resumeWith(task.getResult());
            return;
        }
        ((CancellableContinuation) this.delegate).resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public void setContentFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    /**
     * Copies header values into the HeaderReader by key. A value of the wrong type for its key is
     * ignored and leaves the reader unchanged.
     */
    @Override
    public void setMetadataValue(SimpleName name, Object obj) {
        String key = name.asString();
        boolean equals = "k".equals(key);
        HeaderReader reader = (HeaderReader) this.delegate;
        if (equals) {
            if (obj instanceof Integer) {
                Integer id = (Integer) obj;
                HeaderKind.Companion.getClass();
                // An id missing from entriesById falls back to HeaderKind.UNKNOWN, so kind is
                // never set to null here.
                HeaderKind kind = HeaderKind.entriesById().get(id);
                reader.kind = kind == null ? HeaderKind.UNKNOWN : kind;
                return;
            }
        } else if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                reader.metadataVersion = (int[]) obj;
                return;
            }
        } else if ("xs".equals(key)) {
            if (obj instanceof String) {
                String extra = (String) obj;
                // An empty string leaves any earlier extraString in place instead of overwriting
                // it.
                if (!extra.isEmpty()) {
                    reader.extraString = extra;
                    return;
                }
            }
        } else if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                reader.extraInt = (Integer) obj;
                return;
            }
        } else if ("pn".equals(key) && obj instanceof String && !((String) obj).isEmpty()) {
            reader.getClass();
        }
    }

    /**
     * Resets the SDK identity. It saves the launch time, the referrer flag and the stored remote
     * config, wipes preferences, campaigns, caches, the session, stored events and the profile,
     * then generates a new random user id. Afterwards it restores the saved values and starts user
     * sync and a user-details fetch. Without a live context it only logs.
     */
    public void renewMinevelId() throws JSONException {
        SettingsProvider sdkCoordinator = ((EngagementFacade) this.delegate).coordinator;
        // Holds the coordinator's monitor for the whole reset, so other code synchronized on the
        // same coordinator cannot run between the wipe and the restore.
        synchronized (sdkCoordinator) {
            Context context = sdkCoordinator.contextRef.get();
            if (context != null) {
                Object[] objArr = new Object[0];
                Logger3 logger = Logger3.logger;
                logger.debug("start renewing Minevel Id", objArr);
                // Pending events are flushed before the event table is deleted further down.
                sdkCoordinator.flushEvents();
                SdkManager.Companion.getInstance().getRemoteConfigFetcher().getClass();
                // These three values are read before edit.clear() below, because the clear erases
                // the preferences they live in; they are written back near the end.
                LinkedHashMap storedConfig = RemoteConfigFetcher.loadStoredConfig(context);
                long launchedTime = SdkUtils.getLongPreference(0L, (Context) SettingsProvider.getPreferenceRepository(context).target, "app_launched_time");
                boolean referrerUpdated = SdkUtils.getBooleanPreference((Context) SettingsProvider.getPreferenceRepository(context).target, "install_referrer_updated", false);
                SharedPreferences.Editor edit = SdkUtils.getPreferences((Context) SettingsProvider.getPreferenceRepository(context).target).preferences.edit();
                edit.clear();
                // A failed commit is only logged, and the rest of the reset continues with
                // whatever the preferences still hold.
                if (!edit.commit()) {
                    logger.warn("clearPreference fail");
                }
                CampaignManager campaignManager = sdkCoordinator.inAppManager;
                if (campaignManager != null) {
                    logger.debug("clear campaigns");
                    // Campaigns are nulled under the manager's own lock. The follow-up
                    // RemoveInAppViewTask is then posted to the main thread instead of running here.
                    ReentrantLock reentrantLock = campaignManager.lock;
                    reentrantLock.lock();
                    try {
                        campaignManager.campaigns = null;
                    } finally {
                        reentrantLock.unlock();
                    }
                    SdkHelper.runOnMainThread(new RemoveInAppViewTask(campaignManager, 1));
                }
                NotificationJobIntentService.notificationList = null;
                LinkedHashMap cachedEntries = CampaignCache.entries;
                // Clears the shared campaign cache under its own monitor before reloading it for
                // this context.
                synchronized (cachedEntries) {
                    cachedEntries.clear();
                }
                CampaignCache.reload(context);
                sdkCoordinator.sessionStore.save(null, null);
                EventStore eventDatabase = sdkCoordinator.profileDb;
                eventDatabase.getClass();
                // A failed delete is logged and reported to onError, so the remaining reset steps
                // still run.
                try {
                    SQLiteDatabase sQLiteDatabase = eventDatabase.database;
                    Intrinsics.checkNotNull(sQLiteDatabase);
                    sQLiteDatabase.delete("minevel_event_string", null, null);
                } catch (Throwable th) {
                    Logger3.logger.error(th, "delete all events failed");
                    eventDatabase.handleError(th);
                }
                sdkCoordinator.eventBatcher.resetCache();
                long minevelId;
                Logger3 idLogger;
                // Generating and storing the new id under the SdkUtils class monitor keeps the
                // stored "QG_USER_ID" and the logged value consistent for code locking the same
                // class.
                synchronized (SdkUtils.class) {
                    Object[] idArgs = new Object[1];
                    minevelId = SdkUtils.generateRandomId(context);
                    SdkUtils.setLongPreference(minevelId, context, "QG_USER_ID");
                    idArgs[0] = minevelId;
                    idLogger = Logger3.logger;
                    idLogger.debug("Minevel Id is Generated: %s", idArgs);
                }
                // Restores the values that edit.clear() wiped: the static app and sender ids, plus
                // the launch time, referrer flag and remote config saved before the clear.
                SdkUtils.setStringPreference(context, "appId", SettingsProvider.appId);
                SdkUtils.setStringPreference(context, "senderId", SettingsProvider.senderId);
                SdkUtils.setLongPreference(launchedTime, (Context) SettingsProvider.getPreferenceRepository(context).target, "app_launched_time");
                SdkUtils.setBooleanPreference((Context) SettingsProvider.getPreferenceRepository(context).target, "install_referrer_updated", referrerUpdated);
                SdkManager.Companion.getInstance().getRemoteConfigFetcher().getClass();
                RemoteConfigFetcher.saveStoredConfig(context, storedConfig);
                Long boxedId = minevelId;
                idLogger.info("finish renewing Minevel Id: appId=%s, minevelId=%s, senderId=%s", SettingsProvider.appId, boxedId, SettingsProvider.senderId);
                // With local state rebuilt, sync, the profile version entry and the
                // "get_user_details" service intent start in that order; the request time is
                // stored in seconds.
                new UserSyncTask(context, 1).execute(new Void[0]);
                sdkCoordinator.putProfileValue("sdkVersion", "8.6.0");
                Intent intent = new Intent(context, NotificationJobIntentService.class);
                intent.setAction("get_user_details");
                NotificationJobIntentService.enqueueIntent(context, intent);
                SdkUtils.setLongPreference(SdkUtils.currentTimeSeconds(), context, "lastGetUserDetailsTime");
                Boolean enabled = Boolean.TRUE;
                DeviceServices deviceServices = new DeviceServices(context, 2);
                sdkCoordinator.fetchUserDetails(enabled, new GeofenceChecker(context, deviceServices).collect(), null);
                return;
            }
            Object[] objArr = new Object[0];
            Logger3.logger.debug("renew Minevel Id but no context", objArr);
        }
    }

    /**
     * Takes no action for any tag, including 12.
     */
    @Override
    public void onChunkDiscarded(Loadable loadable, long j, long j3, boolean z) {
        switch (this.tag) {
            case 12:
                {
                    TrackLoadable trackLoadable = (TrackLoadable) loadable;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * For tag 12, a nonzero buffered position cancels the first LoaderWrapper whose track holds
     * this very loadable and sets the session state to 1. A zero position switches to TCP unless
     * TCP is already in use, in which case nothing happens. Other tags check GlobalState first.
     */
    @Override
    public void onLoadCompleted(Loadable loadable, long j, long j3) {
        switch (this.tag) {
            case 12:
                {
                    TrackLoadable trackLoadable = (TrackLoadable) loadable;
                    ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
                    if (evaluator.getBufferedPosition() != 0L) {
                        int i = 0;
                        while (true) {
                            ArrayList wrappers = evaluator.loaderWrappers;
                            if (i >= wrappers.size()) {
                                break;
                            }
                            LoaderWrapper wrapper = (LoaderWrapper) wrappers.get(i);
                            if (wrapper.track.loadable == trackLoadable) {
                                wrapper.cancelLoad();
                                break;
                            }
                            i++;
                        }
                        evaluator.session.state = 1;
                        return;
                    }
                    if (!evaluator.usingTcp) {
                        ScriptEvaluator.retryWithTcp(evaluator);
                    }
                    return;
                }
            default:
                {
                    LoadTask loadTask = (LoadTask) this.delegate;
                    boolean initialized;
                    // The flag is read under GlobalState.lock. When it is false, the callback
                    // receives an IOException wrapping a ConcurrentModificationException instead
                    // of the task being marked loaded.
                    synchronized (GlobalState.lock) {
                        initialized = GlobalState.initialized;
                    }
                    if (!initialized) {
                        IOException error = new IOException(new ConcurrentModificationException());
                        ((LoadCallback) loadTask.callback).onFailure(error);
                    } else {
                        loadTask.onLoaded();
                    }
                    return;
                }
        }
    }

    /**
     * Queues each String on the EventThread as a RunnableTask (code 21) and each byte[] as a
     * DispatchTask (code 22), in array order; elements of any other type are skipped.
     */
    public void processPendingMessages(Object[] objArr) {
        int length = objArr.length;
        int i = 0;
        EngineSocket socket;
        while (true) {
            socket = (EngineSocket) this.delegate;
            if (i >= length) {
                break;
            }
            Object obj = objArr[i];
            if (obj instanceof String) {
                EngineConnection connection = socket.transport;
                String text = (String) obj;
                connection.getClass();
                EventThread.exec(new RunnableTask(connection, text, 21, false));
            } else if (obj instanceof byte[]) {
                EngineConnection connection = socket.transport;
                byte[] bytes = (byte[]) obj;
                connection.getClass();
                EventThread.exec(new DispatchTask(connection, bytes, 22, false));
            }
            i++;
        }
        // Clearing the flag first means the check below depends only on the buffer. At most one
        // buffered packet, the oldest, is sent per call.
        socket.encoding = false;
        ArrayList packetBuffer = socket.packetBuffer;
        if (!packetBuffer.isEmpty() && !socket.encoding) {
            socket.sendPacket((Packet) packetBuffer.remove(0));
        }
    }

    /**
     * Always stops the opener under the session lock. Only states with ordinal 4, 5 or 6 are
     * logged and finished, and a CancellationException never finishes the session.
     */
    @Override
    public void onSessionOpenFailed(Throwable th) {
        synchronized (((CaptureSession) this.delegate).lock) {
            ((CaptureSession) this.delegate).opener.stop();
            int ordinal = ((CaptureSession) this.delegate).state.ordinal();
            if ((ordinal == 4 || ordinal == 5 || ordinal == 6) && !(th instanceof CancellationException)) {
                AppierSdkInstance.warn(
                        "CaptureSession",
                        "Opening session with fail " + ((CaptureSession) this.delegate).state,
                        th);
                ((CaptureSession) this.delegate).finish();
            }
        }
    }

    /**
     * After this, every method that dereferences the delegate throws NullPointerException.
     */
    public void clearBinding() {
        this.delegate = null;
    }

    /**
     * Expects the delegate to be a parameterized type such as EnumSet<Color> and returns an empty
     * EnumSet of that enum. A raw EnumSet type, or one whose argument is a type variable rather
     * than a Class, throws InvalidTypeException.
     */
    @Override
    public Object createEnumSet() {
        Type type = (Type) this.delegate;
        if (!(type instanceof ParameterizedType)) {
            throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(type2 instanceof Class)) {
            throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) type2);
    }

    /**
     * Only the keys "d1" and "d2" get a collector (modes 0 and 1); for any other key it returns
     * null, so that array argument gets no visitor.
     */
    @Override
    public ArrayArgumentVisitor createSubAdapter(SimpleName name) {
        String key = name.asString();
        if ("d1".equals(key)) {
            return new StringArrayCollector(this, 0);
        }
        if ("d2".equals(key)) {
            return new StringArrayCollector(this, 1);
        }
        return null;
    }

    /**
     * Valid for tag 18 instances, whose delegate is the type list built by the type-table
     * constructor; an out-of-range index throws from List.get.
     */
    public TypeProto getItem(int i) {
        return (TypeProto) ((List) this.delegate).get(i);
    }

    /**
     * For tag 12 before preparation, the error is stored as preparationError and never retried.
     * After preparation, a BindException cause retries while the post-incremented count is below
     * 3, so three retries happen (counts 0, 1, 2) and the fourth failure stops. Any other error
     * becomes a playbackException tagged with the source URI.
     */
    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long j, long j3, IOException iOException, int i) {
        switch (this.tag) {
            case 12:
                {
                    TrackLoadable trackLoadable = (TrackLoadable) loadable;
                    ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
                    if (!evaluator.prepared) {
                        evaluator.preparationError = iOException;
                    } else if (iOException.getCause() instanceof BindException) {
                        if (evaluator.portBindingRetryCount++ < 3) {
                            return Loader.RETRY;
                        }
                    } else {
                        evaluator.playbackException = new PlaybackException(trackLoadable.source.uri.toString(), iOException);
                    }
                    return Loader.DONT_RETRY;
                }
            default:
                ((LoadCallback) ((LoadTask) this.delegate).callback).onFailure(iOException);
                return Loader.DONT_RETRY;
        }
    }

    /**
     * Transport errors first trigger a switch to TCP, and are recorded only if TCP is already in
     * use; all other errors are recorded directly.
     */
    public void setError(PlaybackException exception) {
        boolean transportError = exception instanceof TransportException;
        ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
        if (transportError && !evaluator.usingTcp) {
            ScriptEvaluator.retryWithTcp(evaluator);
            return;
        }
        evaluator.playbackException = exception;
    }

    /**
     * Runs in phases: collect the timing paths, drop the session when a selected track is missing,
     * seed each matching loadable's extractor and seek data, and finally settle any pending seek
     * or TCP retry seek. Phase two compares URI paths only, while phase three requires full URI
     * equality.
     */
    public void onTrackTimingsUpdated(long startPosition, ReadOnlyList timings) {
        ArrayList paths = new ArrayList<>(timings.size());
        for (int i = 0; i < timings.size(); i++) {
            String path = ((TrackTiming) timings.get(i)).uri.getPath();
            // A timing URI without a path makes this throw NullPointerException.
            path.getClass();
            paths.add(path);
        }
        // Tracks missing from the timing list invalidate the session and any pending seek.
        for (int i = 0; i < ((ScriptEvaluator) this.delegate).selectedTracks.size(); i++) {
            if (!paths.contains(((MediaTrack) ((ScriptEvaluator) this.delegate).selectedTracks.get(i)).loadable.source.uri.getPath())) {
                SessionClient client = (SessionClient) ((ScriptEvaluator) this.delegate).clientRef.client;
                client.started = false;
                client.resetSession();
                if (((ScriptEvaluator) this.delegate).isSeekPending()) {
                    ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
                    evaluator.loadingFinished = true;
                    // The value Long.MIN_VALUE + 1 serves throughout as the unset marker, as the
                    // checks at the end of this method show.
                    evaluator.pendingSeekPosition = -9223372036854775807L;
                    evaluator.requestedSeekPosition = -9223372036854775807L;
                    evaluator.pendingTcpRetrySeek = -9223372036854775807L;
                }
            }
        }
        for (int i = 0; i < timings.size(); i++) {
            TrackTiming timing = (TrackTiming) timings.get(i);
            ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
            Uri uri = timing.uri;
            int index = 0;
            TrackLoadable loadable;
            while (true) {
                ArrayList wrappers = evaluator.loaderWrappers;
                if (index >= wrappers.size()) {
                    loadable = null;
                    break;
                }
                // Canceled wrappers are skipped, so a timing can only seed a loader that is still
                // live; the first match wins.
                if (!((LoaderWrapper) wrappers.get(index)).canceled) {
                    MediaTrack track = ((LoaderWrapper) wrappers.get(index)).track;
                    if (track.loadable.source.uri.equals(uri)) {
                        loadable = track.loadable;
                        break;
                    }
                }
                index++;
            }
            if (loadable != null) {
                long startTime = timing.startTimeMs;
                // An unknown start time is skipped. Both the timestamp and the sequence number are
                // applied only before the extractor has started, so later timings cannot move an
                // extractor that is already running.
                if (startTime != -9223372036854775807L) {
                    PacketExtractor extractor = loadable.extractor;
                    extractor.getClass();
                    if (!extractor.started) {
                        loadable.extractor.firstTimestamp = startTime;
                    }
                }
                int sequenceNumber = timing.sequenceNumber;
                PacketExtractor extractor = loadable.extractor;
                extractor.getClass();
                if (!extractor.started) {
                    loadable.extractor.firstSequenceNumber = sequenceNumber;
                }
                if (((ScriptEvaluator) this.delegate).isSeekPending()) {
                    ScriptEvaluator seekingEvaluator = (ScriptEvaluator) this.delegate;
                    // Seek data is copied only when no newer seek request has arrived since the
                    // pending one.
                    if (seekingEvaluator.pendingSeekPosition == seekingEvaluator.requestedSeekPosition) {
                        long timingStart = timing.startTimeMs;
                        loadable.seekPosition = startPosition;
                        loadable.seekTimestamp = timingStart;
                    }
                }
            }
        }
        if (((ScriptEvaluator) this.delegate).isSeekPending()) {
            ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
            long pending = evaluator.pendingSeekPosition;
            long requested = evaluator.requestedSeekPosition;
            // Equal values mean these timings answered the latest request, so both markers are
            // simply cleared. Otherwise a newer request arrived meanwhile, and it is issued now
            // with seekTo.
            if (pending == requested) {
                evaluator.pendingSeekPosition = -9223372036854775807L;
                evaluator.requestedSeekPosition = -9223372036854775807L;
                return;
            }
            evaluator.pendingSeekPosition = -9223372036854775807L;
            evaluator.seekTo(requested);
            return;
        }
        ScriptEvaluator evaluator = (ScriptEvaluator) this.delegate;
        long retrySeek = evaluator.pendingTcpRetrySeek;
        // A seek saved for a TCP retry is replayed only once TCP is active, and the marker is
        // reset afterwards so it fires once.
        if (retrySeek != -9223372036854775807L && evaluator.usingTcp) {
            evaluator.seekTo(retrySeek);
            ((ScriptEvaluator) this.delegate).pendingTcpRetrySeek = -9223372036854775807L;
        }
    }

    /**
     * A null cause gives a plain IOException; for example, setFailure("x", null) stores an
     * IOException with message "x" and no cause.
     */
    public void setFailure(String str, IOException cause) {
        IOException iOException = cause == null ? new IOException(str) : new IOException(str, cause);
        ((ScriptEvaluator) this.delegate).preparationError = iOException;
    }

    /**
     * Order matters here: the plugin is passed to the old h before h is replaced, and to the new
     * one only after the configuration is applied. The new h starts from the autofill editing
     * state, or from null when there is no autofill. Setting i to true makes the next
     * setEditingState call restartInput.
     */
    public void attachInputConnection(int clientId, InputConfiguration configuration) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.delegate;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new InputTarget(io.flutter.plugin.editing.j.FRAMEWORK_CLIENT, clientId);
        plugin.h.e(plugin);
        PigeonChannel autofill;
        plugin.h = new io.flutter.plugin.editing.f_2((autofill = configuration.autofill) != null ? (EditingState) autofill.editState : null, plugin.a);
        plugin.e(configuration);
        plugin.i = true;
        if ((io.flutter.plugin.editing.j) plugin.e.type == io.flutter.plugin.editing.j.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.o = false;
        }
        // Clears the rectangle that updateEditableBounds sets, so stale bounds from an earlier
        // client are not kept.
        plugin.l = null;
        plugin.h.a(plugin);
    }

    /**
     * Seeds both x bounds with transform[12] / transform[15] and both y bounds with transform[13]
     * / transform[15]; for example, a translation of 10 with scale 2 starts x at 5. The transform
     * counts as affine only when entries 3 and 7 are zero and entry 15 is one. The other three
     * corners of the width-by-height box are then passed to the accumulator that holds the bounds
     * array.
     */
    public void updateEditableBounds(double width, double height, double[] transform) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.delegate;
        plugin.getClass();
        double[] bounds = new double[4];
        boolean affine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double translateX = transform[12];
        double scale = transform[15];
        bounds[0] = bounds[1] = translateX / scale;
        bounds[2] = bounds[3] = transform[13] / scale;
        L1_2 accumulator = new L1_2(affine, transform, bounds);
        accumulator.e(width, 0.0);
        accumulator.e(width, height);
        accumulator.e(0.0, height);
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        double densityValue = density;
        // The bounds are scaled by display density. Left and top are truncated and right and
        // bottom are rounded up, so with density 2, a left of 1.5 becomes 3 and a right of 1.2
        // becomes ceil(2.4) = 3.
        plugin.l = new Rect((int) (bounds[0] * densityValue), (int) (bounds[2] * densityValue), (int) Math.ceil(bounds[1] * densityValue),
                (int) Math.ceil(bounds[3] * densityValue));
    }

    /**
     * When no restart is already requested, a restart is flagged only if the previous state had a
     * non-empty composing range and the new one differs. The states are compared only by the text
     * inside their composing ranges, not by position.
     */
    public void setEditingState(EditingState state) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.delegate;
        View view = plugin.a;
        if (!plugin.i) {
            EditingState previous = plugin.n;
            if (previous != null) {
                int previousStart = previous.composingStart;
                if (previousStart >= 0) {
                    int previousEnd = previous.composingEnd;
                    if (previousEnd > previousStart) {
                        // Restart input only when the composing text differs from the previous state.
                        int composingLength = previousEnd - previousStart;
                        int end = state.composingEnd;
                        int start = state.composingStart;
                        boolean changed = true;
                        // Example: a previous composing "ab" at 3..5 against a new "ab" at 0..2
                        // compares equal, so there is no restart, while a new "ac" breaks at i = 1
                        // and keeps changed true.
                        if (composingLength == end - start) {
                            int i = 0;
                            while (true) {
                                if (i >= composingLength) {
                                    changed = false;
                                    break;
                                }
                                if (previous.text.charAt(i + previousStart) != state.text.charAt(i + start)) {
                                    break;
                                }
                                i++;
                            }
                        }
                        plugin.i = changed;
                    }
                }
            }
        }
        plugin.n = state;
        plugin.h.f(state);
        // The flag is cleared right after restarting, so one state change causes at most one
        // restartInput.
        if (plugin.i) {
            plugin.b.restartInput(view);
            plugin.i = false;
        }
    }

    /**
     * Gaining focus targets the virtual-display view with this id and restarts input immediately.
     * Losing focus retargets to the physical-display view and clears j_2 without restarting.
     */
    public void onFocusChanged(int platformViewId, boolean hasFocus) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.delegate;
        if (hasFocus) {
            View view = plugin.a;
            view.requestFocus();
            plugin.e = new InputTarget(io.flutter.plugin.editing.j.VIRTUAL_DISPLAY_PLATFORM_VIEW, platformViewId);
            plugin.b.restartInput(view);
            plugin.i = false;
            return;
        }
        plugin.getClass();
        plugin.e = new InputTarget(io.flutter.plugin.editing.j.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId);
        plugin.j_2 = null;
    }

    /**
     * Builds from the builder's current state each time, so calling it after further setter calls
     * gives a payload with those changes.
     */
    @Override
    public ContentPayload buildPayload() {
        return new ContentPayload(new CompatWrapper(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public long getAdjustedStartPositionUs(long j) {
        return 0L;
    }

    @Override
    public void onResult(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public long getDurationOffset(long j, long j3) {
        return 0L;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem item) {
        ToolbarMenuCallback callback = ((Toolbar) this.delegate).b1;
        return false;
    }

    /**
     * For tag 17, it builds a new FeatureModule around the held component on every call. Other
     * tags pull the store from the lazy provider and build a new SettingsRepository each time, so
     * nothing is cached here.
     */
    @Override
    public Object get() {
        switch (this.tag) {
            case 17:
                {
                    CoreComponent component = (CoreComponent) ((InstanceHolder) this.delegate).instance;
                    return new FeatureModule(component);
                }
            default:
                {
                    KeyValueStore store = (KeyValueStore) ((LazyProvider) this.delegate).get();
                    return new SettingsRepository(store);
                }
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Ignores the first argument and returns the second unchanged.
     */
    @Override
    public long clampTime(long j, long j3) {
        return j3;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        // The exception is emitted as the only argument of the "error" event.
        Object[] args = {iOException};
        ((PollingRequest) this.delegate).emit("error", args);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public long getAdjustedSeekPositionUs(long j, long j3) {
        return 0L;
    }

    @Override
    public long getFallbackTimeUs(long j, long j3) {
        // Returns the same unset marker used by the streaming code above.
        return -9223372036854775807L;
    }

    @Override
    public SegmentLocation getSeekMap(long j) {
        // Returns the same delegate whatever position is asked for.
        return (SegmentLocation) this.delegate;
    }

    @Override
    public Object loadKey(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes a null second argument to the factory; its algorithm and padding exceptions
        // propagate to the caller.
        return ((CipherFactory) this.delegate).getInstance(str, null);
    }

    /**
     * Tag 4 only stores the sink on the stream handler. Other tags store it on the player and then
     * call a(), which clearCallback also calls after nulling the sink.
     */
    @Override
    public void setCallback(Object arguments, EventSink sink) {
        switch (this.tag) {
            case 4:
                ((StreamHandler) this.delegate).sink = sink;
                return;
            default:
                {
                    io.flutter.plugins.videoplayer.n_2 player = (io.flutter.plugins.videoplayer.n_2) this.delegate;
                    player.a = sink;
                    player.a();
                    return;
                }
        }
    }

    /**
     * Reuses the delegate ParsableBuffer, limited to i + i2 bytes of bArr and starting at offset
     * i. Each top-level box starts with an 8-byte size and type. Boxes of the cue type are parsed
     * child by child, and any other box is skipped by size minus 8. All cues go out together in
     * one TimedCues with unset start and end times.
     */
    @Override
    public void parseMp4Webvtt(byte[] bArr, int i, int i2, ParseOptions options, CueConsumer output) {
        ParsableBuffer buffer = (ParsableBuffer) this.delegate;
        buffer.reset(i + i2, bArr);
        buffer.setPosition(i);
        ArrayList cues = new ArrayList<>();
        while (buffer.bytesLeft() > 0) {
            // Fewer than 8 bytes left for a header throws a format error instead of reading past
            // the limit.
            ParserChecks.checkFormat("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            if (buffer.readInt() == 1987343459) {
                int remaining = boxSize - 8;
                CharSequence text = null;
                CueBuilder builder = null;
                while (remaining > 0) {
                    ParserChecks.checkFormat("Incomplete vtt cue box header found.", remaining >= 8);
                    int payloadSize = buffer.readInt();
                    int payloadType = buffer.readInt();
                    remaining -= 8;
                    // Each child's content is payloadSize minus the 8 header bytes; it is decoded
                    // as UTF-8, then skipped in the buffer and subtracted from the cue box's
                    // remaining count.
                    int contentSize = payloadSize - 8;
                    byte[] data = buffer.data;
                    int position = buffer.position;
                    String content = new String(data, position, contentSize, Charsets.UTF_8);
                    buffer.skipBytes(contentSize);
                    remaining -= contentSize;
                    // Content of this child type goes to parseCueSettings and yields a builder;
                    // continue skips the text-type check for it.
                    if (payloadType == 1937011815) {
                        SessionWriter sessionWriter = new SessionWriter();
                        WebvttParser.parseCueSettings(content, sessionWriter);
                        builder = sessionWriter.toCueBuilder();
                        continue;
                    }
                    if (payloadType == 1885436268) {
                        text = WebvttParser.parseCueText(null, content.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text child, such as one of size 8 with no children, still
                // yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                Cue cue;
                // Without a settings child, the cue is built from a fresh SessionWriter that holds
                // only the text.
                if (builder != null) {
                    builder.text = text;
                    cue = builder.build();
                } else {
                    SessionWriter sessionWriter = new SessionWriter();
                    sessionWriter.text = text;
                    cue = sessionWriter.toCueBuilder().build();
                }
                cues.add(cue);
                continue;
            }
            buffer.skipBytes(boxSize - 8);
        }
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void onMenuPrepared(MenuModel menuModel) {
        // When there is no overflow presenter, or its overflow is not showing, every registered
        // menu provider is notified. Iterating the CopyOnWriteArrayList walks a snapshot, so
        // providers added or removed during the loop do not disturb it. The toolbar callback is
        // then called if set.
        Toolbar toolbar = (Toolbar) this.delegate;
        OverflowPresenter presenter = toolbar.a.G0;
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (MenuProvider provider : toolbar.T0.providers) {
                ((androidx.fragment.app.H_2) provider).a.t();
            }
        }
        ToolbarMenuCallback callback = toolbar.b1;
        if (callback != null) {
            callback.onMenuPrepared(menuModel);
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void clearCallback() {
        switch (this.tag) {
            case 4:
                ((StreamHandler) this.delegate).sink = null;
                return;
            default:
                {
                    io.flutter.plugins.videoplayer.n_2 player = (io.flutter.plugins.videoplayer.n_2) this.delegate;
                    player.a = null;
                    player.a();
                    return;
                }
        }
    }

    /**
     * Stores the response and emits its headers before the status is checked. Values from 200
     * through 299 count as success; for example, 204 calls onSuccess, while 404 emits "error" with
     * an IOException whose message is "404". The finally block closes the response even if a
     * handler throws.
     */
    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        PollingRequest request = (PollingRequest) this.delegate;
        request.response = response;
        request.emit("responseHeaders", response.headers().toMultimap());
        int code = response.code();
        try {
            if (code >= 200 && code < 300) {
                PollingRequest.onSuccess(request);
            } else {
                request.emit("error", new IOException(Integer.toString(code)));
            }
        } finally {
            response.close();
        }
    }

    @Override
    public long getPendingTimeUs() {
        return 0L;
    }

    @Override
    public SponsoredBridge createFrameReader(ClassIdentifier classId, SimpleName name) {
        return null;
    }

    @Override
    public void setImageUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public void onMetadataUpdated(SimpleName name, ClassLiteral literal) {
    }

    @Override
    public int getPriority() {
        return 2;
    }

    /**
     * Sets tag 18 and stores the type list, adjusted when bit 0 of bitField is set. In that case
     * every type at an index of firstNullable or more is rebuilt with nullable set; for example,
     * four types with firstNullable 2 make indices 2 and 3 nullable. Without the bit, the original
     * list is stored as it is.
     */
    public DelegatingWrapper(PeriodUidPair typeTable) {
        this.tag = 18;
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Iterable typeList = typeTable.typeList;
        if ((typeTable.bitField & 1) == 1) {
            int firstNullable = typeTable.firstNullable;
            Intrinsics.checkNotNullExpressionValue(typeList, "typeTable.typeList");
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeList, 10));
            int i = 0;
            for (Object obj : typeList) {
                int i2 = i + 1;
                // An index that turns negative means the int counter wrapped around, which throws
                // before any element is used.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TypeProto type = (TypeProto) obj;
                if (i >= firstNullable) {
                    type.getClass();
                    TypeBuilder builder = TypeProto.newBuilder(type);
                    builder.bitField |= 2;
                    builder.nullable = true;
                    type = builder.build();
                    // A rebuilt message that is not initialized aborts construction with
                    // UninitializedMessageException.
                    if (!type.isInitialized()) {
                        throw new UninitializedMessageException();
                    }
                }
                arrayList.add(type);
                i = i2;
            }
            typeList = arrayList;
        }
        Intrinsics.checkNotNullExpressionValue(typeList, "run {\n        val origin\u2026 else originalTypes\n    }");
        this.delegate = typeList;
    }

    /**
     * Sets tag 11 and uses a marker file in the platform's no-backup directory, which is excluded
     * from backups. If the marker is missing and is created now while the preferences already hold
     * data, they were restored from elsewhere and are cleared. Reads and writes of the preferences
     * synchronize on this instance.
     */
    public DelegatingWrapper(Context context) {
        this.tag = 11;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.delegate = sharedPreferences;
        File noBackupDir = ContextCompatHelper.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e3) {
                // A failure to create the marker is logged only at debug level and only when that
                // level is loggable; the preferences are left untouched.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e3.getMessage());
                }
            }
        }
    }

    /**
     * Sets tag 25. On API 28 or higher, a null camera device throws at once through
     * requireNonNull; on older levels it is wrapped with the handler without a check.
     */
    public DelegatingWrapper(CameraDevice cameraDevice, Handler handler) {
        this.tag = 25;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.delegate = new CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.delegate = new CameraDeviceBase(cameraDevice, new CompatWrapper(handler, 22));
        }
    }

    /**
     * Tag 16 leaves the delegate null, while any other tag gets a fresh ParsableBuffer, which
     * parseMp4Webvtt requires.
     */
    public DelegatingWrapper(int tag) {
        this.tag = tag;
        switch (tag) {
            case 16:
                return;
            default:
                this.delegate = new ParsableBuffer();
                return;
        }
    }

    /**
     * Sets tag 19 around a content builder made from the clip and i; the flag, extras and link-URI
     * setters and buildPayload all act on this builder.
     */
    public DelegatingWrapper(ClipData clipData, int i) {
        this.tag = 19;
        this.delegate = ContentInfoHelper.createBuilder(clipData, i);
    }
}
