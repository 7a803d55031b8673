/*
 * Coordinates event tracking, profile updates, deep links, notification clicks and recommendations
 * behind one process-wide instance, which getInstance builds once from the application context and
 * then initializes implicitly. Events enter through trackEvent, trackEventWithData, trackException
 * or sendEvent, which add deep-link attribution and notification ids read from shared preferences,
 * then pass them to the EventBatcher for upload, the EventStore for local history and the
 * CampaignManager for in-app matching. Deep links arriving through processActivityIntent flow into
 * handleDeepLink, which updates profile values, tracks attribution events and records the link.
 * initRecommendation must run before getRecommendation can do anything, because it creates the
 * RecommendationSession holding endpoint, app id and user id; the same call registers the
 * lifecycle listener that starts sessions.
 */
package campaign;

import app.analytics.EventBatcher;
import app.bridge.CompositeBridge;
import app.bridge2.BridgeFlags;
import app.bridge2.DataCollectorConfigParser;
import app.bridge2.SettingsValidator;
import app.bridge2.UrlBuilder;
import app.camera.ProfileListener;
import app.camera.StateUpdateTask;
import app.eventstore.EventStore;
import app.net.Dispatcher;
import app.notification.NotificationAlert;
import app.parcel.HttpRequestHelper;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.RecentEvents;
import app.remoteconfig.RecommendationConfig;
import app.remoteconfig2.SdkManager;
import app.sdk.ChannelFactory;
import app.sdk.SdkHelper;
import app.task.SwitchTask;
import background.FcmTokenLogTask;
import callback.ResultCallback;
import consent.ConsentSettings;
import core.AiDealCacheStorage;
import core.LifecycleState;
import core.Logger3;
import lifecycle.AppLifecycleTracker;
import deeplink.DeepLinkManager;
import event.TrackedEvent;
import notification.NotificationChannelRegistry;
import privacy.ConsentBuilder;
import recommendation.RecommendationSession;
import server.UserServerClient;
import response.FailureCallback;
import response.SuccessCallback;
import startup.Bootstrapper;
import channel.ChannelError;
import event.LifecycleEvent;
import util.ScriptRunnable;
import ProtocolHub.HashUtils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.minevel.aiqua.sdk.NotificationJobIntentService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates SDK subsystems for event tracking, user profile syncing,
 * notification click handling, recommendations, and deep link processing.
 * Acts as a facade between client-facing APIs and internal services.
 */
public final class SettingsProvider
{
    /**
     * Singleton set by getInstance. The static logRecommendationClicked sends through it, and
     * fetchUserDetails reads it to attach a CampaignManager even when called on another instance.
     */
    public static SettingsProvider instance;

    /**
     * Created lazily by the synchronized getPreferenceRepository and reused by initialize and
     * initRecommendation; fetchUserDetails builds its own separate CompositeBridge instead of
     * using this one.
     */
    public static CompositeBridge preferenceRepository;

    /**
     * Holds the last notification payload received while no notification click listener was set.
     */
    public JSONObject pendingNotificationPayload = null;

    /**
     * Held weakly so the singleton does not keep a Context alive; each method re-reads it and
     * returns early or returns a default once it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Network dispatcher taken from the current SdkManager event queue at construction, then
     * shared with the EventBatcher, user-detail fetches and new RecommendationSessions.
     */
    public final Dispatcher restClient;
    /**
     * Local event history: sendEvent inserts every event here and trims overflow, and
     * getRecommendation queries it for recent trigger events.
     */
    public final EventStore loggedEventDb;
    public final storage.EventStore profileDb;
    /**
     * Queues events for upload, owns the cached profile JSON guarded by its lock, and flushes
     * both.
     */
    public final EventBatcher eventBatcher;
    /**
     * Holds the last app-launch time and deep-link records; its attribution is merged into every
     * event by sendEvent.
     */
    public final DeepLinkManager deepLinkHandler;

    /**
     * Null until initRecommendation finds a non-empty recommendation_endpoint preference;
     * getRecommendation logs a warning and returns without calling back while it is null.
     */
    public RecommendationSession recommendation;
    /**
     * Created lazily in fetchUserDetails; while it is null, sendEvent skips in-app campaign
     * matching entirely.
     */
    public CampaignManager inAppManager;
    /**
     * Copied from preferences by initialize, only once both appId and senderId there are
     * non-empty.
     */
    public static String appId;
    public static String senderId;
    /**
     * Cleared whenever a notification_clicked event passes through sendEvent.
     */
    public static boolean notificationClicked;

    /**
     * Counts consecutive failures to tag the intent in processActivityIntent; every other exit
     * resets it to 0 so the next activity starts fresh.
     */
    public int retryCount = 0;
    /**
     * Added to AppLifecycleTracker at most once, because initRecommendation checks the listener list
     * before adding it.
     */
    public final LifecycleObserver sessionListener = new LifecycleObserver(this, 0);
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * When false, sendEvent defers in-app matching by one second through a posted SwitchTask
     * instead of matching on the calling thread.
     */
    public boolean displayImmediately = true;

    /**
     * While null, notifyNotificationClicked keeps the payload in pendingNotificationPayload
     * instead of delivering it.
     */
    public CompositeBridge notificationClickListener = null;

    /**
     * Keeps the current session id and its start time in the preferences; saving nulls clears the
     * session (identity reset).
     */
    public final SessionStore sessionStore = new SessionStore();

    public final class SessionStore
    {
        public void save(String sessionId, Long startTime)
        {
            final Context context = contextRef.get();
            if (context == null)
            {
                return;
            }
            SdkUtils.setStringPreference(context, "sessionId", sessionId);
            SdkUtils.setLongPreference(startTime == null ? 0L : startTime, context, "sessionStartTime");
        }
    }

    /**
     * Opens both stores, builds the batcher, and on API 26 and above clears cached notification
     * sounds and ensures the default channels exist; it ends by installing a CrashHandler as the
     * process-wide default uncaught exception handler, replacing any handler set before.
     */
    public SettingsProvider(final Context context)
    {
        contextRef = new WeakReference<>(context);
        restClient = SdkManager.Companion.getInstance().getEventQueue();
        deepLinkHandler = new DeepLinkManager();
        EventStore eventStore;
        // Factory lookups are serialized on the store class, so concurrent constructions do not
        // enter the factory at the same time.
        synchronized (EventStore.class)
        {
            eventStore = EventStore.getInstance(context);
        }
        loggedEventDb = eventStore;
        // The writable database is opened here and stored on the store before the batcher or any
        // event insert or query can touch it.
        loggedEventDb.database = loggedEventDb.helper.getWritableDatabase();
        storage.EventStore profileStore;
        synchronized (storage.EventStore.class)
        {
            profileStore = storage.EventStore.FACTORY.getInstance(context);
        }
        profileDb = profileStore;
        profileDb.database = profileDb.helper.getWritableDatabase();
        eventBatcher = new EventBatcher(context, restClient, profileDb);

        // Notification channels only exist from API 26 (O), so sound cleanup and channel creation
        // are both skipped on older devices.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.O)
        {
            // Remove the cached notification sounds
            File soundDir = new File(HashUtils.joinPath(new StringBuilder().append(context.getFilesDir().getPath()),
                    File.separator, "qgsdkres"));
            String[] fileNames = soundDir.list();
            // list() returns null when the directory is missing or unreadable, in which case
            // nothing is deleted.
            if (fileNames != null)
            {
                for (String fileName : fileNames)
                {
                    File soundFile = new File(HashUtils.joinPath(new StringBuilder().append(soundDir.getAbsolutePath()),
                            File.separator, fileName));
                    try
                    {
                        if (soundFile.delete())
                        {
                            Object[] objs = {fileName};
                            Logger3.logger.debug("clear sound cache: %s", objs);
                        }
                        else
                        {
                            Object[] objs = {fileName};
                            Logger3.logger.debug("clear sound cache failed: %s", objs);
                        }
                    }
                    catch (Throwable t)
                    {
                        Object[] objs = {fileName};
                        Logger3.logger.error(t, "clear sound cache failed: %s", objs);
                    }
                }
            }

            NotificationChannelRegistry platformChannels = NotificationChannelRegistry.factory.getInstance(context);
            List<String> keys = new ArrayList<>();

            for (NotificationChannel channel : platformChannels.manager.getNotificationChannels())
            {
                keys.add(channel.getId());
            }

            // Ids starting with AIQUA_ are left out, so only the remaining channel ids are checked
            // for po and pho.
            List<String> platformManagedChannels = new ArrayList<>();
            for (final String key : keys)
            {
                if (!key.startsWith("AIQUA_")) {
                    platformManagedChannels.add(key);
                }
            }

            Set<String> existing = new HashSet<>(platformManagedChannels);
            NotificationManager manager = platformChannels.manager;

            // Create the default channels when they are missing
            if (!existing.contains("po"))
            {
                ChannelFactory.prepare();
                NotificationChannel poChannel = ChannelFactory.createPoChannel();
                manager.createNotificationChannel(poChannel);
            }

            if (!existing.contains("pho"))
            {
                ChannelFactory.prepare();
                NotificationChannel phoChannel = ChannelFactory.createPhoChannel();
                manager.createNotificationChannel(phoChannel);
            }
        }

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(contextRef.get()));
    }

    /**
     * Synchronized lazy initialization, so concurrent first calls share one CompositeBridge; the
     * context of the very first call is the one kept, and later contexts are ignored.
     */
    public static synchronized CompositeBridge getPreferenceRepository(final Context context)
    {
        if (preferenceRepository == null)
        {
            preferenceRepository = new CompositeBridge(context);
        }

        return preferenceRepository;
    }

    /**
     * Reads a JSON string with time (seconds) and id stored under key, and returns the id while
     * the stored time is younger than the window under attributionKey, falling back to
     * defaultAttribution. Example: time 1000, now 2000, window 3600 gives diff 1000 < 3600, so the
     * id comes back; at now 5000 the diff is 4000 and null is returned. An empty preference or
     * malformed JSON also yields null, while a cleared context yields 0.
     */
    public Long getLastNotificationId(final String key,final String attributionKey,final long defaultAttribution)
    {
        final Context context = contextRef.get();
        if (context == null)
        {
            return 0L;
        }
        SharedPreferences sharedPref = SdkUtils.getPreferences(context);
        String lastNotificationString = sharedPref.getString(key, "");
        if(!lastNotificationString.isEmpty())
        {
            try
            {
                long attributionWindow =
                        SdkUtils.getPreferences(context).getLong(attributionKey, defaultAttribution);
                JSONObject lastClickNotification = new JSONObject(lastNotificationString);
                // A missing time counts as 0, so the diff becomes the whole current epoch in
                // seconds and the id survives only if the window is larger than that.
                long notificationTime = lastClickNotification.optLong("time", 0);
                long currentTime = SdkUtils.currentTimeSeconds();
                long diff = currentTime - notificationTime;
                if(diff < attributionWindow)
                {
                    // optLong gives 0 when the stored JSON has no id key.
                    return lastClickNotification.optLong("id");
                }
            }
            catch (JSONException exception)
            {
                Object[] objs = {};
                Logger3.logger.error(exception, "JSONException in getting the notification id from preferences", objs);
            }
        }
        return null;
    }

    /**
     * Stores the view-attribution window, in seconds, under attributionWindow for
     * getLastNotificationId; zero or negative input is replaced by 3600 seconds, the same default
     * sendEvent passes.
     */
    public void setAttributionWindow(final long attributionWindow)
    {
        final Context context = contextRef.get();
        if(context == null)
        {
            return;
        }
        long newAttributionWindow = attributionWindow;
        if(attributionWindow <= 0)
        {
            Object[] objs = {};
            Logger3.logger.warn("Invalid attribution window. Use default value instead", objs);
            newAttributionWindow = 3600L;
        }
        SdkUtils.setLongPreference(newAttributionWindow, context, "attributionWindow");
    }

    /**
     * Works like setAttributionWindow but for clicks, stored under clickAttributionWindow and
     * defaulting to 86400 seconds (one day), matching the default sendEvent uses for
     * lastClickNotification.
     */
    public void setClickAttributionWindow(final long clickAttributionWindow)
    {
        final Context context = contextRef.get();
        if(context == null)
        {
            return;
        }
        long newClickAttributionWindow = clickAttributionWindow;
        if(clickAttributionWindow <= 0)
        {
            Object[] objs = {};
            Logger3.logger.warn("Invalid attribution window. Use default value instead", objs);
            newClickAttributionWindow = 86400L;
        }
        SdkUtils.setLongPreference(newClickAttributionWindow, context, "clickAttributionWindow");
    }

    /**
     * Handle the logic when coming from a Line URL
     * @param uri           uri with notification ID and tracking link parameters.
     */
    public void handleAttributionClick(final Uri uri)
    {
        try
        {
            // The aiqua_attr value has the form id.action, and only the action click is acted on.
            // Example: 123.click records notification 123, while 123.open, 123 or .click return
            // without tracking anything.
            String attrId = uri.getQueryParameter("aiqua_attr");
            if (attrId == null || attrId.trim().isEmpty())
            {
                return;
            }
            String[] attrIdValues = attrId.split("\\.");
            if (attrIdValues.length < 2)
            {
                return;
            }
            if (attrIdValues[0].trim().isEmpty())
            {
                return;
            }
            long notificationId;
            if(attrIdValues[1].equalsIgnoreCase("click"))
            {
                // A non-numeric id throws NumberFormatException, which is caught below, so no
                // event is tracked for it.
                notificationId = Long.parseLong(attrIdValues[0]);
            }
            else
            {
                return;
            }
            final Context context = contextRef.get();
            if (context != null)
            {
                // The preferences are written before the events below are sent, because sendEvent
                // reads lastNotification and lastClickNotification when attaching attribution.
                SdkUtils.setLastClickNotification(context, notificationId);
                SdkUtils.saveNotificationTime(notificationId, context, "lastNotification");
            }
            JSONObject json = new JSONObject().put("notificationId", notificationId);
            // Because the name is notification_clicked, sendEvent also clears the static
            // notificationClicked flag.
            trackEventWithData("notification_clicked", json);

            JSONObject urlCookies = new JSONObject();
            urlCookies.put("url", uri.toString());

            // Copies the first five standard UTM names next to the full url, skipping values that
            // are absent or blank.
            for (int i = 0; i < 5; i++)
            {
                String key = TrackingConstants.UTM_STANDARD_PARAMS[i];
                String value = uri.getQueryParameter(key);
                if (value != null && !value.trim().isEmpty())
                {
                    urlCookies.put(key, value);
                }
            }
            trackEventWithData("qg_line_click", urlCookies);
        }
        catch (JSONException exception)
        {
            Logger3.logger.error(exception, "error in handle Line URL");
        }
        catch (NumberFormatException exception)
        {
            Logger3.logger.error(exception, "Notification ID can not be converted to long");
        }

    }

    /**
     * Fetches the user details from the user server.
     *
     * @param listener passed to the handler of the fetched details
     */
    public void fetchUserDetails(Boolean getAllDetails, Boolean getImportantDetails, ProfileListener listener)
    {
        // Makes sure the singleton has a CampaignManager, then builds the user-details URL from
        // the user_endpoint preference and issues an asynchronous GET whose outcome reaches
        // listener through RemoteMessageHandler and FetchErrorHandler. A missing endpoint or
        // malformed URL reports FetchFailure synchronously and sends nothing. Both Boolean
        // arguments are unboxed, so a null one throws NullPointerException.
        final Context context = contextRef.get();
        if (context != null)
        {
            Application application = (Application) context.getApplicationContext();
            SettingsProvider coordinator = SettingsProvider.instance;
            if (coordinator == null)
            {
                Object[] objs = {};
                Logger3.logger.warn("initialize InAppManager but coordinator not initialized", objs);
            }
            else if (coordinator.inAppManager == null)
            {
                coordinator.inAppManager = new CampaignManager(application);
            }
            Dispatcher client = restClient;
            UserServerClient requestConfig = new UserServerClient(15, false);
            requestConfig.cacheStorage = new AiDealCacheStorage(application);
            CompositeBridge repository = new CompositeBridge(application);
            String userEndpoint = SdkUtils.getStringPreferenceOrDefault(application, "user_endpoint", null);
            boolean allDetails = getAllDetails;
            boolean importantDetails = getImportantDetails;
            RemoteMessageHandler onSuccess = new RemoteMessageHandler(this, listener, 0);
            FetchErrorHandler onError = new FetchErrorHandler(0);
            if (userEndpoint == null)
            {
                Logger3.logger.severe("user server url is null");
                onError.invoke(FetchFailure.INSTANCE);
                return;
            }
            boolean flag = BridgeFlags.enabled;
            // The last UrlBuilder argument is true when the fep preference is empty or absent.
            String firstExitPush = SdkUtils.getStringPreferenceOrDefault(application, "fep", "");
            String url = UrlBuilder.build(application, repository, userEndpoint, allDetails, importantDetails, flag,
                    firstExitPush.length() == 0);
            try
            {
                // Constructing a URL only checks its syntax; the object is discarded and the
                // string is what gets requested.
                new URL(url);
            }
            catch (MalformedURLException exception)
            {
                Logger3.logger.critical(exception, HashUtils.concat("URL: ", url, " is invalid"));
                onError.invoke(FetchFailure.INSTANCE);
                return;
            }
            // Both handlers receive the same request config, success and error handlers, so
            // routing of the final outcome to listener happens inside them.
            HttpRequestHelper.get(client, url,
                    new ApiResponseCallback(requestConfig, onError, onSuccess, 0),
                    new ErrorHandlerLambda(requestConfig, onError, onSuccess, 0),
                    16);
        }
    }

    /**
     * Track an event.
     *  @param eventName the name of the event
     */
    public void trackEvent(String eventName)
    {
        sendEvent(eventName, null, null, null, true);
    }

    /**
     * Writes one key into the batcher's cached profile and persists the whole profile as a JSON
     * string under profileAsString, all under the batcher's lock so concurrent writers cannot
     * interleave. Failures are logged and the lock is always released. The flush runs after
     * unlocking and only when no flush is already scheduled, that is when scheduledFlushTime is 0.
     */
    public void putProfileValue(String key, Object value)
    {
        EventBatcher batcher = eventBatcher;
        ReentrantLock lock = batcher.lock;
        lock.lock();
        try
        {
            batcher.profile.put(key, value);
            CompositeBridge repository = batcher.preferences;
            String profileString = batcher.profile.toString();
            SdkUtils.setStringPreference((Context) repository.target, "profileAsString", profileString);
        }
        catch (Throwable t)
        {
            Logger3.logger.critical(t, "Failed to set profile data");
        }
        finally
        {
            lock.unlock();
        }
        if (batcher.batchInterval == 0L)
        {
            batcher.flush();
        }
    }

    /**
     * Sends one of two request shapes. When recent events are not to be attached and the config is
     * missing or has postEnabled off, parameters go in a GET query string; otherwise they go in a
     * POST body that can carry recent trigger events. Both paths validate scenarioId and the URL,
     * report InvalidParameters through the callback on failure, and bracket the work with start
     * and finish on the callback.
     */
    public void getRecommendation(String scenarioId, String productId, JSONObject params, ResultCallback callback) throws JSONException
    {
        final RecommendationSession session = recommendation;
        if (session == null)
        {
            Object[] objs = {};
            Logger3.logger.warn("getRecommendationWithScenarioId() called while Minevel SDK is initializing or recommendation url is invalid", objs);
            return;
        }
        RecommendationCallback recCallback = new RecommendationCallback(this, callback);
        CompositeBridge repository = (CompositeBridge) session.preferenceRepository;
        boolean attachRecentEvents = SettingsValidator.hasValidPolicy(repository);
        String sessionAppId = (String) session.appId;
        long userId = session.userId;
        String endpoint = (String) session.endpoint;
        if (!attachRecentEvents)
        {
            RecommendationConfig config = repository.getRecommendationConfig();
            if (config == null || !config.preferPostApi)
            {
                // Query parameters are sent with a GET request
                recCallback.onStart();
                try
                {
                    if (scenarioId == null || scenarioId.length() == 0)
                    {
                        Logger3.logger.severe("invalid scenarioId");
                        recCallback.onError(ChannelError.InvalidParameters, null, null);
                        return;
                    }
                    // Example: endpoint E, app A and scenario S give
                    // E/api/v1.0/app/A/scenarios/S/recommendation.
                    String url = endpoint + "/api/v1.0/app/" + sessionAppId + "/scenarios/" + scenarioId + "/recommendation";
                    try
                    {
                        new URL(url);
                    }
                    catch (MalformedURLException exception)
                    {
                        Logger3.logger.critical(exception, "Error fetching recommendation");
                        recCallback.onError(ChannelError.InvalidParameters, null, null);
                        return;
                    }
                    Uri.Builder builder = Uri.parse(url).buildUpon()
                            .appendQueryParameter("uid", String.valueOf(userId));
                    if (productId != null)
                    {
                        builder.appendQueryParameter("product_id", productId);
                    }
                    // The num key is renamed to num_items with its int value, or 0 when it is not
                    // a number; the caller's params object is changed in place.
                    if (params != null && params.has("num"))
                    {
                        params.put("num_items", params.optInt("num", 0));
                        params.remove("num");
                    }
                    RecommendationSession.omitNullParameters(params, builder);
                    String requestUrl = builder.toString();
                    Logger3.logger.debug("Recommendation URL: ".concat(requestUrl));
                    HttpRequestHelper.get((Dispatcher) session.payload, requestUrl,
                            new SuccessCallback(recCallback, 0), new FailureCallback(recCallback, 0), 48);
                }
                finally
                {
                    // finish runs on every path, including the early returns right after complete.
                    recCallback.onComplete();
                }
                return;
            }
        }

        EventStore store = (EventStore) session.loggedEventDb;
        boolean collectEvents = SettingsValidator.hasValidPolicy(repository);
        Iterable<TrackedEvent> recentTriggerEvents = Collections.emptyList();
        if (collectEvents)
        {
            RecommendationConfig config = repository.getRecommendationConfig();
            RecentEvents recentEvents = config != null ? config.recentEvents : null;
            if (recentEvents != null)
            {
                // Collect at most maxCount recent events per configured event name
                Map<String, Integer> counts = new LinkedHashMap<>();
                // windowSeconds is turned into milliseconds; for example 600 selects events stored
                // within the last 600000 ms.
                TrackedEvent[] records = store.getEventsSince(System.currentTimeMillis() - recentEvents.duration * 1000L);
                // Seeding a zero count for each configured name makes counts.get return null for
                // every other name, so only configured event names can be collected.
                for (String name : recentEvents.keyEvents)
                {
                    counts.put(name, 0);
                }
                List<TrackedEvent> collected = new ArrayList<>();
                recentTriggerEvents = collected;
                for (TrackedEvent record : records)
                {
                    Integer count = counts.get(record.name);
                    // Example: names a and b, maxCount 2, and records a, a, a, b that all carry a
                    // uuid collect two a and one b. Records whose data has no uuid or an empty one
                    // are skipped and do not use up the count.
                    if (count != null && count < recentEvents.maxCountByKey)
                    {
                        JSONObject data = record.payload;
                        String uuid = data != null ? data.optString("uuid") : null;
                        if (uuid == null)
                        {
                            uuid = "";
                        }
                        if (uuid.length() > 0)
                        {
                            collected.add(record);
                            counts.put(record.name, count + 1);
                        }
                    }
                }
            }
        }

        // Parameters and recent events are sent as a POST body
        recCallback.onStart();
        try
        {
            if (scenarioId == null || scenarioId.length() == 0)
            {
                Logger3.logger.severe("invalid scenarioId");
                recCallback.onError(ChannelError.InvalidParameters, null, null);
                return;
            }
            String url = endpoint + "/api/v1.0/app/" + sessionAppId + "/scenarios/" + scenarioId + "/recommendation";
            try
            {
                new URL(url);
            }
            catch (MalformedURLException exception)
            {
                Logger3.logger.critical(exception, "Error fetching recommendation");
                recCallback.onError(ChannelError.InvalidParameters, null, null);
                return;
            }
            String requestUrl = Uri.parse(url).buildUpon().appendQueryParameter("agent", "android").build()
                    .toString();
            // The caller's params object itself becomes the body and is modified in place; uid is
            // always sent as a string.
            JSONObject body = params == null ? new JSONObject() : params;
            body.put("uid", String.valueOf(userId));
            if (productId != null)
            {
                body.put("product_id", productId);
            }
            if (body.has("num"))
            {
                body.put("num_items", body.optInt("num", 0));
                body.remove("num");
            }
            // The keys are copied first because removing entries from a JSONObject while iterating
            // its keys() could fail.
            List<String> bodyKeys = new ArrayList<>();
            Iterator<String> keyIterator = body.keys();
            while (keyIterator.hasNext())
            {
                bodyKeys.add(keyIterator.next());
            }
            for (String key : bodyKeys)
            {
                // Entries whose value is JSONObject.NULL are removed, so they never reach the
                // request body.
                if (Objects.equals(body.get(key), JSONObject.NULL))
                {
                    body.remove(key);
                }
            }
            JSONArray events = new JSONArray();
            for (TrackedEvent record : recentTriggerEvents)
            {
                events.put(record.payload);
            }
            // The events wrapper is added only when at least one recent event was collected.
            if (events.length() != 0)
            {
                body.put("events", new JSONObject().put("recentEvents", events));
            }
            HttpRequestHelper.post((Dispatcher) session.payload, requestUrl, null, body,
                    new SuccessCallback(recCallback, 1), new FailureCallback(recCallback, 1), 96);
        }
        finally
        {
            recCallback.onComplete();
        }
    }

    /**
     * Register current device with the stored appId and senderId.
     *
     * @param implicit - true to skip fetching user details when they were fetched within the last 12 hours
     */
    public void initialize(boolean implicit)
    {
        // Needs both appId and senderId in preferences; otherwise it only logs a hint. With
        // implicit true it does nothing more when user details were fetched less than 43200
        // seconds (12 hours) ago: a fetch 10000 seconds ago returns early, one 50000 seconds ago
        // proceeds. Otherwise it posts a state update, enqueues a get_user_details job, records
        // the fetch time and loads remote configuration.
        final Context context = contextRef.get();
        if (context == null)
        {
            Object[] objs = {implicit};
            Logger3.logger.debug("initialize but no context: %b", objs);
            return;
        }
        String appId = SdkUtils.getPreferences(context).getString("appId", "");
        String senderId = SdkUtils.getPreferences(context).getString("senderId", "");
        if (!senderId.isEmpty() && !appId.isEmpty())
        {
            SettingsProvider.appId = appId;
            SettingsProvider.senderId = senderId;
            if (implicit)
            {
                long lastFetchTime = SdkUtils.getPreferences(context).getLong("lastGetUserDetailsTime", 0L);
                long fetchWindow = SdkUtils.currentTimeSeconds() - lastFetchTime;
                if (fetchWindow < 43200L)
                {
                    Object[] objs = {appId, getMinevelIdText(), senderId};
                    Logger3.logger.info("initialize (implicit, not fetch): appId=%s, minevelId=%s, senderId=%s", objs);
                    return;
                }
            }
            Object[] objs = {implicit, appId, getMinevelIdText(), senderId};
            Logger3.logger.info("initialize: implicit=%b, appId=%s, minevelId=%s, senderId=%s", objs);
            SdkHelper.runOnMainThread(new StateUpdateTask(false, eventBatcher, 2));
            Intent aiquaIntent = new Intent(context, NotificationJobIntentService.class);
            aiquaIntent.setAction("get_user_details");
            NotificationJobIntentService.enqueueIntent(context, aiquaIntent);
            // The time is saved when the job is queued, not when it finishes, so the 12-hour
            // window restarts even if the fetch later fails.
            SdkUtils.setLongPreference(SdkUtils.currentTimeSeconds(), context, "lastGetUserDetailsTime");
            DataCollectorConfig dc = getPreferenceRepository(context).getDataCollectorConfig();
            // True only for an explicit call made after the SDK lifecycle has left the Created
            // stage.
            boolean isInitialized = !implicit && SdkManager.Companion.getInstance().getLifecycle().getState() != LifecycleEvent.Created;
            SdkManager.Companion.getInstance().getRemoteConfigFetcher().fetch(context, appId, isInitialized,
                    new RemoteConfigHandler(this, dc.appendAdvertisingId, appId),
                    new RemoteMessageHandler(this, appId, 1));
            return;
        }
        Object[] objs = {};
        Logger3.logger.debug("Please call initializeSdk function in onCreate() method", objs);
    }

    public static void logRecommendationClicked(String scenarioId, String recommendationId, String itemId, String trackId)
    {
        // All four identifiers must be non-empty. They are renamed on the way: recommendationId
        // becomes model_id, itemId becomes product_id and trackId becomes recommendation_id, and
        // the event is sent through the singleton without notification attribution.
        if (!SdkUtils.isNonEmpty(scenarioId)
                || !SdkUtils.isNonEmpty(recommendationId)
                || !SdkUtils.isNonEmpty(itemId)
                || !SdkUtils.isNonEmpty(trackId))
        {
            Object[] objs = {};
            Logger3.logger.debug("Recommendation Clicked: invalid parameters", objs);
            return;
        }

        try
        {
            JSONObject recommendationClickedProperties = new JSONObject();
            recommendationClickedProperties.put("scenario_id", scenarioId)
                    .put("model_id", recommendationId)
                    .put("product_id", itemId)
                    .put("recommendation_id", trackId);
            instance.sendEvent("recommendation_clicked", recommendationClickedProperties, null, null, false);
        }
        catch (JSONException exception)
        {
            Object[] objs = {};
            Logger3.logger.error(exception, "Error Logging Recommendation Clicked", objs);
        }
    }

    /**
     * Handle Intent from a deep link path
     * @param activity          activity object
     */
    public void processActivityIntent(Activity activity)
    {
        // Handles each intent at most once by tagging it with the aiq_intent_handled extra.
        // Nothing happens while push status is disabled. An intent that is already tagged returns
        // without resetting retryCount.
        if (!getPushStatus().enabled)
        {
            retryCount = 0;
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null)
        {
            Object[] objs = {activity};
            Logger3.logger.debug("process activity intent but no intent: %s", objs);
            retryCount = 0;
            return;
        }
        Uri data = intent.getData();
        if (data == null)
        {
            retryCount = 0;
            return;
        }
        try
        {
            final String processedTag = "aiq_intent_handled";
            if (intent.getBooleanExtra(processedTag, false))
            {
                return;
            }
            intent.putExtra(processedTag, true);
        }
        catch (Throwable t)
        {
            Object[] objs = {};
            Logger3.logger.error(t, "process activity intent failed", objs);
            // If tagging throws, a ScriptRunnable is posted 100 ms later: failures 1 to 4 each
            // schedule a retry, and the fifth gives up and resets the counter.
            retryCount += 1;
            if (retryCount < 5)
            {
                Logger3.logger.debug("retry process activity intent: %d", retryCount);
                final Runnable retry = new ScriptRunnable(this, 20, activity);
                SdkHelper.postDelayedOnMainThread(100L, retry);
            }
            else
            {
                Logger3.logger.debug("retry process activity intent failed");
                retryCount = 0;
            }
            return;
        }
        retryCount = 0;
        handleDeepLink(data);
    }

    public void handleDeepLink(final Uri uri)
    {
        // Runs in two independent stages: profile and attribution updates from the query
        // parameters, whose errors are logged without stopping the second stage, then the
        // aiq_deep_link_redirected event and the stored link record. A null uri throws in the
        // first stage, is logged, and then reaches the invalid-link log at the end.
        try
        {
            String lineUserId = uri.getQueryParameter("_lnuid");
            String lineChannelId = uri.getQueryParameter("_lnchid");
            // Both _lnuid and _lnchid must be present and non-blank before they are stored as
            // profile values and the attribution click is handled.
            if (lineUserId != null && lineChannelId != null)
            {
                String lineUserIdVal = lineUserId.trim();
                String lineChannelIdVal = lineChannelId.trim();
                if (!lineUserIdVal.isEmpty() && !lineChannelIdVal.isEmpty())
                {
                    putProfileValue("line_uid", lineUserIdVal);
                    putProfileValue("line_channel_id", lineChannelIdVal);
                    handleAttributionClick(uri);
                }
            }
            handleFollowerCookies(uri);
        }
        catch (Throwable t)
        {
            Object[] objs = {uri};
            Logger3.logger.error(t, "handle url cookie sync failed: %s", objs);
        }
        final DeepLinkManager handler = deepLinkHandler;
        final Context context = contextRef.get();
        if (context != null && uri != null)
        {
            // sessionStartTime is reloaded from app_launched_time only while it is still 0, for
            // example before startSession has filled it.
            if (handler.sessionStartTime == 0L)
            {
                handler.sessionStartTime = SdkUtils.getLongPreference(0L, context, "app_launched_time");
            }
            try
            {
                long timestamp = System.currentTimeMillis();
                // The enriched uri carries added UTM and ASI parameters, but the url property
                // still reports the original uri.
                Uri merged = DeepLinkManager.addUtmParameters(uri);
                String collectorJson = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
                DataCollectorConfig dc = collectorJson != null ? DataCollectorConfigParser.parse(collectorJson) : new DataCollectorConfig();
                final Uri enriched = DeepLinkManager.appendAsiParameter(merged, dc.asiField);
                String configJson = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
                DataCollectorConfig config = configJson != null ? DataCollectorConfigParser.parse(configJson) : new DataCollectorConfig();
                Object[] objs = {uri, enriched, config.asiField};
                Logger3.logger.debug("handle deep link: %s -> %s, %s", objs);
                JSONObject properties = new JSONObject();
                properties.put("url", uri.toString());
                properties.put("last_app_launched_time", handler.sessionStartTime);
                properties.put("timestamp", timestamp);
                // A key that appears several times is joined with commas; values x and y become
                // x,y.
                for (int i = 0; i < 10; i++)
                {
                    String key = TrackingConstants.UTM_ALL_PARAMS[i];
                    Collection<String> values = enriched.getQueryParameters(key);
                    if (values != null && !values.isEmpty())
                    {
                        String joined = TextUtils.join(",", values);
                        properties.put(key, joined);
                    }
                }
                SdkManager.Companion.getInstance().getSdkDelegate().track("aiq_deep_link_redirected", properties);
                // Reading the config and adding the record happen under the handler's monitor, so
                // concurrent deep links add records one at a time; records are added only when
                // deepLinkAttributionWindow is positive.
                synchronized (handler)
                {
                    String collectorJson2 = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
                    DataCollectorConfig dc2 = collectorJson2 != null ? DataCollectorConfigParser.parse(collectorJson2) : new DataCollectorConfig();
                    if (dc2.deepLinkAttributionWindow > 0L)
                    {
                        handler.addRecord(context, enriched, timestamp);
                    }
                }
                return;
            }
            catch (Throwable t)
            {
                Object[] objs = {uri};
                Logger3.logger.error(t, "handle deep link failed: %s", objs);
                return;
            }
        }
        Object[] objs = {context, uri};
        Logger3.logger.debug("handle deep link but invalid: %s, %s", objs);
    }

    /**
     * Track an event with extra data.
     * @param eventName - the name of the event
     * @param keyValue - JSONObject of key-value data to attach to this event
     */
    public void trackEventWithData(String eventName, JSONObject keyValue)
    {
        sendEvent(eventName, keyValue, null, null, true);
    }

    public void startSession()
    {
        // first_app_launched is sent only once, keyed on firstLaunchTime still being 0, and always
        // before app_launched; sendEvent skips in-app matching for both. The previous
        // app_launched_time goes into the deep-link handler before being overwritten with now, so
        // sessionStartTime holds the prior launch, which handleDeepLink reports as
        // last_app_launched_time. It ends by fetching all user details with a consent-derived
        // second flag.
        Object[] objs = {};
        Logger3.logger.debug("start session", objs);
        final Context context = contextRef.get();
        if (context == null)
        {
            return;
        }
        SdkHelper.runOnMainThread(new StateUpdateTask(false, eventBatcher, 2));
        if(SdkUtils.getLongPreference(0L, context, "firstLaunchTime") == 0L)
        {
            SdkUtils.setLongPreference(System.currentTimeMillis(), context, "firstLaunchTime");
            this.trackEvent("first_app_launched");
        }
        this.trackEvent("app_launched");
        Object[] timeObjs = new Object[1];
        DeepLinkManager handler = this.deepLinkHandler;
        long currentTime = System.currentTimeMillis();
        handler.sessionStartTime = SdkUtils.getLongPreference(0L, context, "app_launched_time");
        SdkUtils.setLongPreference(currentTime, context, "app_launched_time");
        timeObjs[0] = handler.sessionStartTime;
        Logger3.logger.debug("last app launched time: %d", timeObjs);
        new FcmTokenLogTask(context, 1).execute();
        this.putProfileValue("sdkVersion", "8.6.0");
        DeviceServices consentSource = new DeviceServices(context, 2);
        fetchUserDetails(Boolean.TRUE, new ConsentBuilder(context, consentSource).getAllowed(),
                new ProfileListener(this, 6, context));
    }

    /**
     * Track an exception.
     * @param keyValue - JSONObject of key-value data to attach to this event
     */
    public void trackException(JSONObject keyValue)
    {
        sendEvent("qg_exception", keyValue, null, null, true);
    }

    /**
     * Stores the session timeout, in milliseconds, under sessionTimeout.
     */
    public void setSessionTimeout(long timeout)
    {
        final Context context = contextRef.get();
        if (context != null)
        {
            SdkUtils.setLongPreference(timeout, context, "sessionTimeout");
        }
    }

    /**
     * Stores the minimum session duration, in milliseconds, under minSessionDuration.
     */
    public void setMinSessionDuration(long duration)
    {
        final Context context = contextRef.get();
        if (context != null)
        {
            SdkUtils.setLongPreference(duration, context, "minSessionDuration");
        }
    }

    public void flushEvents()
    {
        Object[] objs = {};
        Logger3.logger.debug("flush", objs);
        eventBatcher.flush();
    }

    public void setProfileValue(String key, Object value)
    {
        // Only Number, String, Boolean or JSONObject.NULL values are stored; null becomes
        // JSONObject.NULL and any other type is dropped without a log.
        if("gcmId".equals(key))
        {
            Object[] objs = {"gcmId"};
            Logger3.logger.severe("Keys cannot be %s", objs);
            return;
        }
        if (value == null)
        {
            putProfileValue(key, JSONObject.NULL);
            return;
        }

        if (value instanceof Number || value instanceof String || value instanceof Boolean || value == JSONObject.NULL)
        {
            putProfileValue(key, value);
        }
    }

    public Long getMinevelId()
    {
        // Returns null once the context is gone, which getMinevelIdText turns into an empty string.
        final Context context = contextRef.get();
        if (context == null)
        {
            return null;
        }

        return SdkUtils.getOrCreateUserId(context);
    }

    public String getMinevelIdText()
    {
        Long minevelId = getMinevelId();
        if (minevelId == null)
        {
            return "";
        }
        return minevelId.toString();
    }

    /**
     * Passes a clicked notification payload to the click listener, or keeps it when no listener is set.
     */
    public void notifyNotificationClicked(JSONObject payload)
    {
        if (notificationClickListener == null)
        {
            Object[] objs = {};
            Logger3.logger.debug("notify notification clicked but listener not set", objs);
            // Only the latest payload is kept; a pending one from an earlier click is overwritten.
            pendingNotificationPayload = payload;
            return;
        }
        try
        {
            Object[] objs = {};
            Logger3.logger.debug("notify notification clicked", objs);
            // The payload is converted and every QG_HINT_KEYS entry is removed from its extras
            // before delivery; any failure, including a payload that cannot be converted, is
            // logged and nothing is delivered.
            NotificationAlert notification = NotificationAlert.fromPayload(payload);
            Map<?, ?> allExtras = (LinkedHashMap<?, ?>) notification.extras;
            if (allExtras != null)
            {
                for (String key : TrackingConstants.QG_HINT_KEYS)
                {
                    allExtras.remove(key);
                }
            }
            notificationClickListener.postNotification(notification);
        }
        catch (Throwable t)
        {
            Object[] objs = {payload};
            Logger3.logger.critical(t, "Invalid notification payload: %s", objs);
        }
    }

    public ConsentSettings getPushStatus()
    {
        // Without a context it returns a new ConsentSettings with its defaults;
        // processActivityIntent decides from the enabled flag of this result.
        Context context = contextRef.get();
        if (context != null)
        {
            ConsentBuilder builder = new ConsentBuilder(context, eventBatcher);
            ConsentSettings settings = builder.build();
            settings.source = builder;
            return settings;
        }
        return new ConsentSettings();
    }

    public void handleFollowerCookies(Uri uri)
    {
        // Each present parameter is stored as a boolean, where anything other than a
        // case-insensitive true becomes false. An absent parameter also parses as false, so
        // line_uid and line_channel_id are cleared to empty strings only when both are true.
        String lineNotFollower = uri.getQueryParameter("aiq_id_line_not_follower");
        if (lineNotFollower != null)
        {
            putProfileValue("line_not_follower", Boolean.parseBoolean(lineNotFollower));
        }

        String qgNotFollower = uri.getQueryParameter("qg_not_follower");
        if (qgNotFollower != null)
        {
            putProfileValue("qg_not_follower", Boolean.parseBoolean(qgNotFollower));
        }

        boolean isLineNotFollower = Boolean.parseBoolean(lineNotFollower);
        boolean isQgNotFollower = Boolean.parseBoolean(qgNotFollower);
        if (isLineNotFollower && isQgNotFollower)
        {
            putProfileValue("line_uid", "");
            putProfileValue("line_channel_id", "");
        }
    }

    /**
     * Records an event.
     *
     * @param eventName       name of the event
     * @param parameters      extra parameters of events
     * @param valueToSum      The additional value associated with an event.
     * @param currencyParam   The three-letter currency associated with valueToSum
     * @param attachAttribute if the notification attribution is attached to the event
     */
    public void sendEvent(String eventName, JSONObject parameters, Double valueToSum, String currencyParam, boolean attachAttribute)
    {
        final Context context = contextRef.get();
        if (context == null || eventName == null)
        {
            return;
        }
        try
        {
            // Names containing a dot or longer than 64 characters are rejected before anything is
            // recorded; page.view, for example, is dropped.
            if (eventName.contains("."))
            {
                Object[] objs = {};
                Logger3.logger.severe("eventName should not contain \".\" ", objs);
                return;
            }
            if (eventName.length() > 64)
            {
                Object[] objs = {};
                Logger3.logger.severe("eventName should be maximum of 64 characters", objs);
                return;
            }
            boolean isAppLaunched = false;
            // app_launched and first_app_launched are recorded normally but never trigger in-app
            // matching.
            if ("notification_clicked".equalsIgnoreCase(eventName))
            {
                notificationClicked = false;
            }
            else if ("app_launched".equalsIgnoreCase(eventName) || "first_app_launched".equalsIgnoreCase(eventName))
            {
                isAppLaunched = true;
            }
            JSONObject eventPacket = new JSONObject();
            eventPacket.put("eventName", eventName);
            // org.json's put with a null value removes the key, so null parameters leave no
            // parameters entry; the same holds for a null vts below.
            eventPacket.put("parameters", parameters);

            JSONObject attribution = deepLinkHandler.getAttribution(context);
            if (attribution != null)
            {
                // Only the first five ASI names are copied; those in ASI_PARAM_SET are nested
                // under ads and the rest go at the top level.
                for (int i = 0; i < 5; i++)
                {
                    String paramName = TrackingConstants.ASI_PARAMS[i];
                    Object paramValue = attribution.opt(paramName);
                    if (paramValue == null)
                    {
                        continue;
                    }
                    if (TrackingConstants.ASI_PARAM_SET.contains(paramName))
                    {
                        JSONObject ads = eventPacket.optJSONObject("ads");
                        if (ads == null)
                        {
                            ads = new JSONObject();
                        }
                        ads.put(paramName, paramValue);
                        eventPacket.put("ads", ads);
                    }
                    else
                    {
                        eventPacket.put(paramName, paramValue);
                    }
                }
            }
            eventPacket.put("vts", valueToSum);
            // The currency is attached only when it is exactly three characters long.
            if (currencyParam != null && currencyParam.length() == 3)
            {
                eventPacket.put("vtsCurr", currencyParam);
            }

            if (attachAttribute)
            {
                Long notificationId =
                        getLastNotificationId("lastNotification","attributionWindow",3600L);
                if(notificationId != null)
                {
                    eventPacket.put("notificationId",notificationId);
                    // dripPush marks an event whose attributed notification equals the id stored
                    // under dp; the Long is unboxed for this comparison.
                    if(SdkUtils.getLongPreference(0L,context,"dp") == notificationId)
                    {
                        eventPacket.put("dripPush", true);
                    }
                }
                Long lastClickNotification =
                        getLastNotificationId("lastClickNotification","clickAttributionWindow",86400L);
                if(lastClickNotification != null)
                {
                    eventPacket.put("lastClkdNotId",lastClickNotification);
                }
            }
            // qgts is in seconds, while the TrackedEvent keeps the millisecond timestamp that
            // getRecommendation later queries against.
            long timestamp = System.currentTimeMillis();
            eventPacket.put("uuid", UUID.randomUUID().toString());
            eventPacket.put("qgts", timestamp / 1000L);
            // Every event goes both to the upload batcher and to local history, which is then
            // trimmed.
            eventBatcher.addEvent(eventPacket);
            loggedEventDb.insertEvent(new TrackedEvent(timestamp, eventName, eventPacket));
            loggedEventDb.deleteOverflowedEvents();
            final CampaignManager manager = this.inAppManager;
            if (manager != null && !isAppLaunched)
            {
                if(displayImmediately)
                {
                    manager.matchAndDisplay(eventName, parameters, null);
                }
                else
                {
                    Object[] objs = {eventName, parameters};
                    Logger3.logger.debug("match and display (delay): %s, %s", objs);
                    Runnable task = new SwitchTask(this, eventName, parameters, 4);
                    SdkHelper.postDelayedOnMainThread(1000L, task);
                }
            }
        }
        catch (Throwable t)
        {
            // Any failure is logged with all arguments and swallowed, so callers never see an
            // exception from tracking.
            Object[] errorDetails = {eventName, parameters, valueToSum, currencyParam, attachAttribute};
            Logger3.logger.error(t, "Error in sending event: %s, %s, %s, %s, %b", errorDetails);
        }
    }

    public static void initRecommendation(final SettingsProvider coordinator, final String appId, final Long userId)
    {
        // Creates the RecommendationSession only when the recommendation_endpoint preference is
        // non-empty, passing that value as the session endpoint; userId is unboxed, so a null one
        // throws. It then starts the Bootstrapper and registers sessionListener once; if the
        // process is already in the foreground at that moment, startSession is called right away
        // so a session starts anyway.
        final Context context = coordinator.contextRef.get();
        if (context != null)
        {
            CompositeBridge appPref = getPreferenceRepository(context);
            final String endpoint = SdkUtils.getStringPreferenceOrDefault((Context) appPref.target, "recommendation_endpoint", null);
            if (SdkUtils.isNonEmpty(endpoint))
            {
                CompositeBridge repo = getPreferenceRepository(context);
                long uid = userId;
                Dispatcher restClient = coordinator.restClient;
                EventStore store = coordinator.loggedEventDb;
                coordinator.recommendation = new RecommendationSession(repo, store, endpoint, appId, uid, restClient);
            }
            else
            {
                Object[] objs = {};
                Logger3.logger.warn("recommendation url is invalid", objs);
            }
            Bootstrapper.start(context);
            final AppLifecycleTracker lifecycle = AppLifecycleTracker.getInstance();
            final LifecycleObserver listener = coordinator.sessionListener;
            if (!lifecycle.listeners.contains(listener))
            {
                lifecycle.addListener(listener);
                if (lifecycle.state.get() == LifecycleState.FOREGROUND)
                {
                    Object[] objs = {};
                    Logger3.logger.debug("initialize and start session", objs);
                    coordinator.startSession();
                }
            }
        }
    }

    public static SettingsProvider getInstance(final Context context)
    {
        // Builds the singleton from the application context on the first call and runs an implicit
        // initialize; later calls return the same instance and ignore the context.
        final Context appContext = context.getApplicationContext();
        if (instance == null)
        {
            instance = new SettingsProvider(appContext);
            instance.initialize(true);
        }
        return instance;
    }

}
