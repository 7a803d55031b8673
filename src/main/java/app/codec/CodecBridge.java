/*
 * Collects unrelated interface implementations in one stateless class: MediaCodec creation and
 * start-up with trace sections, a compact string encoding for entries, key-pair generator lookup,
 * decoder factories, Base64 Java serialization, user-agent injection over a list of weakly held
 * listeners, and a migration of plain SharedPreferences into an encrypted store. The class has no
 * fields, so each method works only through its arguments and static singletons such as the shared
 * callback list, the current SDK service and the encrypted-prefs factory. The only internal call
 * chain is configureAndStart, which relies on createCodec and releases the codec if configuration
 * or start fails. Preference recovery is the largest part and applies a separate merge rule to
 * each known settings key.
 */
package app.codec;

import app.bridge2.HistoryParserKt;

import app.sdk.SdkHelper;

import adsapi.AdsService;
import kotlin.jvm.internal.Intrinsics;
import campaign.ContextTaskRunnable;
import model.Campaign;
import V0.ArrayUtils;
import X0.DataSource;
import core.Logger3;
import d7.InboxStatus;
import g1.DecoderConfig;
import g1.DecoderFactory;
import g1.DecoderImpl;
import g1.DecoderType;
import i.EventArgs;
import i1.CodecConfig;
import i1.CodecFactory;
import i1.CodecHandle;
import app.prefs.EncryptedPrefs;
import app.prefs.EncryptedPrefsEditor;
import app.remoteconfig2.SdkManager;
import l8.Entry;
import l8.EntryLogs;
import m.StateInfo;
import m.StateListener;
import jsbridge.CallbackTarget;
import ads.bridge.AdsApiClient;
import ads.bridge.AdsListener;
import s9.TimerListener;
import t1.Decoder;
import w5.MessageListener;
import w6.LifecycleListener;
import x1.CodecCallback;
import x1.CodecSupport;
import x1.SizeCapability;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Trace;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every method is independent and keeps no state between calls. Several interface methods exist
 * only to satisfy their interface: they throw UnsupportedOperationException, return a fixed value
 * or do nothing.
 */
public final class CodecBridge implements Decoder, DecoderFactory, CodecFactory, TimerListener,
        StateListener, com.google.crypto.tink.shaded.protobuf.B_2, MessageListener,
        LifecycleListener, CodecSupport {
    /**
     * Looks the codec up by the exact name in config.info. The trace section carries that name, so
     * a system trace shows which codec was being created. Exceptions from the lookup reach the
     * caller directly; configureAndStart catches them and has nothing to release, because no codec
     * exists yet.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String name = config.info.name;
        // track down the exact codec we want to create
        Trace.beginSection("createCodec:" + name);
        // The name must match an installed codec; MediaCodec throws instead of returning null for
        // an unknown name.
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Builds the string as kind, then an optional suffix and hyphen, an optional path and comma,
     * an optional index and the payload. For kind 2 with path "/chat", index 7 and payload [1],
     * the trace gives "2/chat,7[1]". For kind 5 with suffix 1, path "/", index -1 and a null
     * payload, it gives "51-".
     */
    public static String encodeEntry(Entry entry) {
        StringBuilder builder = new StringBuilder();
        builder.append(entry.kind);
        // Only kinds 5 and 6 carry the suffix. It is appended as is, and a hyphen ends it.
        if (5 == entry.kind || 6 == entry.kind) {
            builder.append(entry.suffix).append("-");
        }
        // A null path, an empty path and the bare "/" add nothing, so a path and its comma are
        // written only for a non-root path.
        if (null != entry.path && 0 != entry.path.length() && !"/".equals(entry.path)) {
            builder.append(entry.path).append(",");
        }
        // A negative index counts as absent. Zero is still written.
        if (0 <= entry.index) {
            builder.append(entry.index);
        }

        // The payload follows the index with no separator between them.
        if (null != entry.payload) {
            builder.append(entry.payload);
        }

        // The loggable check comes first, so the concatenated message is built only when FINE
        // logging is on.
        if (EntryLogs.log.isLoggable(Level.FINE)) {
            EntryLogs.log.fine("encoded " + entry + " as " + builder);
        }
        return builder.toString();
    }

    /**
     * Returns a new mutable list on every call and never reuses an instance.
     */
    @Override
    public Object newList() {
        return new ArrayList<>();
    }

    /**
     * Walks the shared CallbackTarget.callbacks list of weak references and removes the ones that
     * have been cleared. For each live listener, if params already has "user_agent" and the
     * current SDK service is an AdsApiClient, the value is replaced with a generated user agent.
     * The lock is this object's monitor, not the list itself. The listener is used only to prune
     * the list and in the error log.
     */
    public synchronized void applyUserAgent(JSONObject params) {
        for (Iterator iterator = CallbackTarget.callbacks.iterator();
             iterator.hasNext(); ) {
            // Elements must be WeakReference instances that hold AdsListener. These casts run
            // outside the try block, so a wrong element type ends the whole loop with an
            // exception.
            WeakReference ref = (WeakReference) iterator.next();
            AdsListener callback = (AdsListener) ref.get();
            // Removal goes through the iterator, so pruning during the walk does not raise
            // ConcurrentModificationException.
            if (null == callback) {
                iterator.remove();
                continue;
            }

            try {
                // Null params and params without the key are left untouched. The key is only
                // overwritten, never added.
                if (null == params || false == params.has("user_agent")) {
                    continue;
                }

                AdsService service = SdkManager.Companion.getInstance().getRmnSdk();
                // Any other service type, or a null service, gives a null client, and params then
                // stays as it is.
                AdsApiClient client = (service instanceof AdsApiClient) ?
                        (AdsApiClient) service :
                        null;

                if (null != client) {
                    params.put("user_agent", AdsApiClient.generateUserAgent());
                }
            } catch (Throwable throwable) {
                Logger3.logger.error(throwable, "process event parameters failed: %s", callback, params);
            }
        }
    }

    /**
     * State changes have no effect here.
     */
    @Override
    public void onStateChanged(StateInfo stateInfo, boolean changed) {

    }

    /**
     * Reads only the first line of the data source, decoded with the platform default charset, and
     * hands it to ArrayUtils.parseValue. The uri is not used. On an empty source, readLine yields
     * null, and that null is what gets parsed.
     */
    @Override
    public Object readContent(Uri uri, DataSource dataSource) throws IOException {
        return ArrayUtils.parseValue(new BufferedReader(new InputStreamReader(
                dataSource)).readLine());
    }

    /**
     * Always throws, whatever the caller state.
     */
    @Override
    public void unsupported() {
        throw new UnsupportedOperationException();
    }
    /**
     * A null provider picks the highest-priority installed provider that supports algo. A given
     * provider is asked directly. Both paths throw NoSuchAlgorithmException when the algorithm is
     * not available.
     */
    @Override
    public Object e(String algo, Provider provider) throws NoSuchAlgorithmException {
        if (null == provider) {
            return KeyPairGenerator.getInstance(algo);
        }

        return KeyPairGenerator.getInstance(algo, provider);
    }
    /**
     * Builds a new DecoderImpl on every call, with no caching by type or config.
     */
    @Override
    public Decoder createDecoder(DecoderType type, DecoderConfig config) {
        return new DecoderImpl(type, config);
    }

    /**
     * Passes a null config, so DecoderImpl must accept a missing config for the default type.
     */
    @Override
    public Decoder createDefaultDecoder() {
        return new DecoderImpl(DecoderType.DEFAULT, null);
    }
    /**
     * Writes the list with Java serialization and Base64-encodes the bytes. The DEFAULT flag
     * inserts line breaks in long output. Every element must be Serializable. Otherwise the
     * resulting IOException comes back wrapped in a RuntimeException.
     */
    public String serializeList(List list) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(outputStream);
            objectStream.writeObject(list);
            // The object stream buffers its block data, so it must be flushed before toByteArray;
            // without the flush, trailing bytes would be missing from the result.
            objectStream.flush();
            byte[] bytes = outputStream.toByteArray();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        }catch(IOException exception){
            throw new RuntimeException(exception);
        }

    }

    /**
     * Only three store names are migrated: the SDK settings name, a fixed data-trackers name and
     * "deep_link". Any other name, or a plain store with no entries, is just marked recovered.
     * Otherwise an encrypted store with the same name receives the plain values through one
     * editor, which is applied once at the end before the name is marked recovered. Settings use
     * per-key merge rules; the other two names copy only keys the target lacks.
     */
    public void recoverPreferences(Context context, String name) throws JSONException {
        String settingsPrefsName = SdkHelper.getSettingsPreferencesName(context);
        String deepLinkPrefsName = "deep_link";
        // The comparisons call name.equals, so a null name throws before anything is logged.
        if ((!name.equals(settingsPrefsName)) && (!name.equals("com.quantumgraph.sdk.data_trackers")) && (!name.equals(deepLinkPrefsName))) {
            Logger3.logger.info("no need to recover preferences: %s", name);
            SecurePrefs.markMigrateOrRecoverDone(context, name);
        } else {
            // Mode 0 is MODE_PRIVATE. getAll gives the plain file's entries; the plain file itself
            // is not cleared here.
            Map<String, ?> originPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
            if (originPrefs.isEmpty()) {
                Logger3.logger.info("no preferences to recover: %s", name);
                SecurePrefs.markMigrateOrRecoverDone(context, name);
            } else {
                Logger3.logger.info("start recover preferences: %s", name);
                // All writes go through targetPrefsEditor, while existing values are read from
                // targetPrefs.
                EncryptedPrefs targetPrefs = new EncryptedPrefs(context, name);
                EncryptedPrefsEditor targetPrefsEditor = new EncryptedPrefsEditor(targetPrefs);
                // Only the settings store takes the per-key branch below. The other two names use
                // a plain copy-if-absent loop.
                if (!Intrinsics.areEqual(SdkHelper.getSettingsPreferencesName(context), name)) {
                    for (Map.Entry<String, ?> entry : originPrefs.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // A value that already exists in the encrypted store always wins, and the
                        // plain value is dropped with a log line.
                        if (targetPrefs.contains(key)) {
                            Logger3.logger.info("ignore (existed): %s, %s", key, value);
                        } else {
                            // A null key fails this check and throws, ending recovery for this
                            // name before apply or markRecovered run.
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            SecurePrefs.putPreferenceValue(targetPrefsEditor, key, value);
                        }
                    }

                    targetPrefsEditor.apply();
                    SecurePrefs.markMigrateOrRecoverDone(context, name);
                    Logger3.logger.info("finish recover preferences: %s", name);
                } else {
                    // Settings keys are handled one at a time by name. Keys not listed in the
                    // switch are not copied at all.
                    for (Map.Entry<String, ?> entry : originPrefs.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // A null key must be skipped here, because a switch on a null String
                        // throws NullPointerException.
                        if (null == key) {
                            Logger3.logger.info("ignore: %s, %s", key, value);
                            continue;
                        }
                        switch (key) {
                            // Campaign history may be stored as a JSON object or a JSON array on
                            // either side. Both sides are parsed into maps keyed by campaign id,
                            // merged, and always written back as a JSON array.
                            case "campaignIdentifier": {
                                Logger3 logger = Logger3.logger;
                                logger.info("start merge campaign history: %s", key);
                                String targetJsonStr = targetPrefs.getString(key, null);
                                String originJsonStr = value instanceof String ? (String) value : null;
                                LinkedHashMap targetCampaigns = null;
                                if (null != targetJsonStr) {
                                    try {
                                        // nextValue only peeks at the top-level type, and the
                                        // string is then parsed again as that type. A scalar or a
                                        // parse failure leaves targetCampaigns null, so that side
                                        // counts as missing.
                                        Object json = (new JSONTokener(targetJsonStr)).nextValue();
                                        if (json instanceof JSONObject) {
                                            targetCampaigns = HistoryParserKt.parseHistoryObject(new JSONObject(targetJsonStr));
                                        } else if (json instanceof JSONArray) {
                                            targetCampaigns = HistoryParserKt.parseHistoryArray(new JSONArray(targetJsonStr));
                                        }
                                    } catch (Throwable throwable) {
                                        Logger3.logger.error(throwable, "parse json failed (campaign): %s", targetJsonStr);
                                    }
                                }

                                LinkedHashMap originCampaigns;
                                if (null != originJsonStr) {
                                    try {
                                        Object originJson = (new JSONTokener(originJsonStr)).nextValue();
                                        if (originJson instanceof JSONObject) {
                                            originCampaigns = HistoryParserKt.parseHistoryObject(new JSONObject(originJsonStr));
                                        } else if (originJson instanceof JSONArray) {
                                            originCampaigns = HistoryParserKt.parseHistoryArray(new JSONArray(originJsonStr));
                                        } else {
                                            originCampaigns = null;
                                        }
                                    } catch (Throwable throwable) {
                                        Logger3.logger.error(throwable, "parse origin json failed (campaign): %s", originJsonStr);
                                        originCampaigns = null;
                                    }
                                } else {
                                    originCampaigns = null;
                                }

                                LinkedHashMap finalCampaigns;
                                // When both sides parse, target campaigns keep their order. For an
                                // id found on both sides, the page lists are united and sorted.
                                // For example, target pages [3,1] and origin pages [1,5] give the
                                // set {3,1,5}, stored as [1,3,5]. Pages must be mutually
                                // Comparable, and the target's page list must be mutable, since it
                                // is cleared and refilled in place.
                                if (null != targetCampaigns && null != originCampaigns) {
                                    finalCampaigns = new LinkedHashMap();
                                    for (Map.Entry campaignEntry : (Set<Map.Entry>) targetCampaigns.entrySet()) {
                                        // Keys are converted to long and the origin lookup uses
                                        // the boxed Long.
                                        long campaignId = ((Number) campaignEntry.getKey()).longValue();
                                        Campaign targetCampaign = (Campaign) campaignEntry.getValue();
                                        Campaign originCampaign = (Campaign) originCampaigns.get(campaignId);
                                        if (null == originCampaign) {
                                            Logger3.logger.info("no need to recover campaign history: %d", campaignId);
                                        } else {
                                            Logger3.logger.info("recover campaign history (merge): %d", campaignId);
                                            Set mergedPages = new LinkedHashSet();
                                            mergedPages.addAll(targetCampaign.displayHistory);
                                            mergedPages.addAll(originCampaign.displayHistory);
                                            List targetPages = targetCampaign.displayHistory;
                                            targetPages.clear();
                                            targetPages.addAll(mergedPages);
                                            if (targetPages.size() > 1) {
                                                Collections.sort(targetPages);
                                            }
                                        }

                                        finalCampaigns.put(campaignId, targetCampaign);
                                    }

                                    // Campaigns found only in origin are appended after all target
                                    // ones, in origin order. Target ids {1,2} and origin ids {2,3}
                                    // end up ordered 1, 2, 3.
                                    for (Map.Entry campaignEntry : (Set<Map.Entry>) originCampaigns.entrySet()) {
                                        long campaignId = ((Number) campaignEntry.getKey()).longValue();
                                        Campaign originCampaign = (Campaign) campaignEntry.getValue();
                                        if (null == finalCampaigns.get(campaignId)) {
                                            Logger3.logger.info("recover campaign history (origin): %d", campaignId);
                                            finalCampaigns.put(campaignId, originCampaign);
                                        }
                                    }
                                } else if (null != targetCampaigns) {
                                    Logger3.logger.info("no need to recover campaign history (all)");
                                    finalCampaigns = targetCampaigns;
                                } else if (null != originCampaigns) {
                                    Logger3.logger.info("recover campaigns history (all)");
                                    finalCampaigns = originCampaigns;
                                } else {
                                    Logger3.logger.info("no need to recover campaign history (empty)");
                                    finalCampaigns = new LinkedHashMap();
                                }

                                // Each campaign goes through toJson into one array, so a history
                                // stored in object form comes back in array form.
                                JSONArray campaignsJson = new JSONArray();
                                Iterable campaigns = finalCampaigns.values();
                                Intrinsics.checkNotNullExpressionValue(campaigns, "targetCampaigns.values");
                                for (Campaign campaign : (Iterable<Campaign>) campaigns) {
                                    campaignsJson.put(campaign.toJson());
                                }

                                String campaignsStr = campaignsJson.toString();
                                Intrinsics.checkNotNullExpressionValue(campaignsStr,
                                        "JSONArray().also {\n     \u2026   }\n        }.toString()");
                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, campaignsStr);
                                logger.info("finish merge campaign history: %s", key);
                                continue;
                            }
                            // Inbox data is one JSON object mapping an inbox key to an inbox
                            // object that has a "status" field. A side that is missing or fails to
                            // parse counts as null.
                            case "AIQ_INBOX": {
                                Logger3 logger = Logger3.logger;
                                logger.info("start merge inbox status: %s", key);
                                String targetJsonStr = targetPrefs.getString(key, null);
                                String originJsonStr = value instanceof String ? (String) value : null;
                                JSONObject targetInboxes = null;
                                if (null != targetJsonStr) {
                                    try {
                                        targetInboxes = new JSONObject(targetJsonStr);
                                    } catch (Throwable throwable) {
                                        Logger3.logger.error(throwable, "parse json failed (inbox): %s", targetJsonStr);
                                    }
                                }

                                JSONObject originInboxes = null;
                                if (null != originJsonStr) {
                                    try {
                                        originInboxes = new JSONObject(originJsonStr);
                                    } catch (Throwable e) {
                                        Logger3.logger.error(e, "parse origin json failed (inbox): %s", originJsonStr);
                                    }
                                }

                                JSONObject finalInboxes;
                                // When both sides parse, every target inbox object is kept, and
                                // its status is only ever raised, never lowered. An origin status
                                // wins when its ordinal is higher. A missing or unknown status on
                                // either side counts as UNREAD, so any origin status ordered after
                                // UNREAD replaces an unreadable target status.
                                if (null != targetInboxes && null != originInboxes) {
                                    finalInboxes = new JSONObject();
                                    Iterator<String> inboxKeys = targetInboxes.keys();
                                    Intrinsics.checkNotNullExpressionValue(inboxKeys, "inboxes.keys()");
                                    while (inboxKeys.hasNext()) {
                                        String inboxKey = inboxKeys.next();
                                        // Target entries whose value is not an object are dropped
                                        // from the result.
                                        JSONObject inbox = targetInboxes.optJSONObject(inboxKey);
                                        if (null != inbox) {
                                            JSONObject originInbox = originInboxes.optJSONObject(inboxKey);
                                            if (null != originInbox) {
                                                InboxStatus status;
                                                try {
                                                    String statusStr = inbox.optString("status");
                                                    Intrinsics.checkNotNullExpressionValue(statusStr, "inbox.optString(\"status\")");
                                                    status = InboxStatus.valueOf(statusStr);
                                                } catch (Throwable throwable) {
                                                    status = InboxStatus.UNREAD;
                                                }

                                                InboxStatus originStatus;
                                                try {
                                                    String statusStr = originInbox.optString("status");
                                                    Intrinsics.checkNotNullExpressionValue(statusStr, "originInbox.optString(\"status\")");
                                                    originStatus = InboxStatus.valueOf(statusStr);
                                                } catch (Throwable throwable) {
                                                    originStatus = InboxStatus.UNREAD;
                                                }

                                                if (originStatus.ordinal() > status.ordinal()) {
                                                    Logger3.logger.info("update inbox status from origin: %s, %s -> %s", inboxKey, status, originStatus);
                                                    // The target inbox object is changed in place before
                                                    // it goes into finalInboxes.
                                                    inbox.put("status", originStatus.name());
                                                }
                                            }

                                            finalInboxes.put(inboxKey, inbox);
                                            Logger3.logger.info("recover inbox: %s", inboxKey);
                                        }
                                    }

                                    Iterator<String> originKeys = originInboxes.keys();
                                    Intrinsics.checkNotNullExpressionValue(originKeys, "originInboxes.keys()");
                                    while (originKeys.hasNext()) {
                                        String inboxKey = originKeys.next();
                                        JSONObject originInbox = originInboxes.optJSONObject(inboxKey);
                                        // Origin inboxes are added only where the target has no
                                        // object under that key. A key that holds a non-object in
                                        // the target therefore takes the origin inbox.
                                        if (null != originInbox && null == targetInboxes.optJSONObject(inboxKey)) {
                                            finalInboxes.put(inboxKey, originInbox);
                                            Logger3.logger.info("recover inbox (origin): %s", inboxKey);
                                        }
                                    }
                                } else if (null != targetInboxes) {
                                    Logger3.logger.info("no need to recover inbox status (all)");
                                    finalInboxes = targetInboxes;
                                } else if (null != originInboxes) {
                                    Logger3.logger.info("recover inbox status (all)");
                                    finalInboxes = originInboxes;
                                } else {
                                    Logger3.logger.info("no need to recover inbox status (empty)");
                                    finalInboxes = new JSONObject();
                                }

                                String inboxesStr = finalInboxes.toString();
                                Intrinsics.checkNotNullExpressionValue(inboxesStr, "targetInboxes.toString()");
                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, inboxesStr);
                                logger.info("finish merge inbox status: %s", key);
                                continue;
                            }
                            // Field-level merge in which target fields win. Target {"a":1} and
                            // origin {"a":2,"b":3} give {"a":1,"b":3}. If neither side parses,
                            // recoveredJson stays null and null is passed to putPreferenceValue.
                            case "profileAsString":
                            case "userDetailsAsString": {
                                // origin keys missing in the target json are merged into it
                                Logger3 logger = Logger3.logger;
                                logger.info("start recover json: %s", key);
                                String targetJsonStr = targetPrefs.getString(key, null);
                                String originJsonStr = value instanceof String ? (String) value : null;
                                JSONObject targetJson;
                                if (null != targetJsonStr) {
                                    try {
                                        targetJson = new JSONObject(targetJsonStr);
                                    } catch (Throwable throwable) {
                                        Logger3.logger.error(throwable, "parse json failed: %s", targetJsonStr);
                                        targetJson = null;
                                    }
                                } else {
                                    targetJson = null;
                                }

                                JSONObject originJson;
                                if (null != originJsonStr) {
                                    try {
                                        originJson = new JSONObject(originJsonStr);
                                    } catch (Throwable throwable) {
                                        Logger3.logger.error(throwable, "parse origin json failed: %s", originJsonStr);
                                        originJson = null;
                                    }
                                } else {
                                    originJson = null;
                                }

                                String recoveredJson = null;
                                if (null == targetJson) {
                                    if (null != originJson) {
                                        recoveredJson = originJson.toString();
                                    }
                                } else if (null == originJson) {
                                    recoveredJson = targetJson.toString();
                                } else {
                                    Iterator<String> originKeys = originJson.keys();
                                    Intrinsics.checkNotNullExpressionValue(originKeys, "originJson.keys()");
                                    while (originKeys.hasNext()) {
                                        String jsonKey = originKeys.next();
                                        if (targetJson.has(jsonKey)) {
                                            Logger3.logger.info("ignore json (existed): %s, %s", jsonKey, targetJson.get(jsonKey));
                                            continue;
                                        }

                                        Object originValue = originJson.get(jsonKey);
                                        Logger3.logger.info("put json: %s, %s", jsonKey, originValue);
                                        targetJson.put(jsonKey, originValue);
                                    }
                                    recoveredJson = targetJson.toString();
                                }

                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, recoveredJson);
                                logger.info("finish recover json: %s", key);
                                continue;
                            }
                            // Simple values are copied only when the encrypted store lacks the
                            // key.
                            case "clickAttributionWindow":
                            case "attributionWindow":
                            case "fep":
                            case "appId":
                            case "install_referrer_updated": {
                                if (targetPrefs.contains(key)) {
                                    Logger3.logger.info("ignore (existed): %s, %s", key, value);
                                    continue;
                                }

                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, value);
                                continue;
                            }
                            // These keys always take the origin value, overwriting the target.
                            case "userIdCreateTime":
                            case "QG_USER_ID":
                            case "firstLaunchTime": {
                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, value);
                                if ("QG_USER_ID".equals(key)) {
                                    // The old target user id is read from targetPrefs, which the
                                    // editor write above does not change. If it exists, it is kept
                                    // under "userId_before_recovery". -1 marks absence, so a
                                    // stored -1 is not preserved.
                                    long previousUserId = targetPrefs.getLong(key, -1L);
                                    if (previousUserId != -1L) {
                                        SecurePrefs.putPreferenceValue(targetPrefsEditor, "userId_before_recovery", previousUserId);
                                    }
                                }
                                continue;
                            }
                            // The stored value becomes 0 whatever the origin held.
                            case "lastGetUserDetailsTime": {
                                Logger3.logger.info("clear last get user detail time: %s, %s", key, value);
                                SecurePrefs.putPreferenceValue(targetPrefsEditor, key, 0L);
                                continue;
                            }
                            // Falls through to the end of the loop without writing, so unknown
                            // settings keys are left out of the encrypted store.
                            default:
                                Logger3.logger.info("ignore: %s, %s", key, value);
                        }
                    }

                    // The runnable is queued before apply is called, but it runs on the main
                    // thread no sooner than one second later.
                    SdkHelper.postDelayedOnMainThread(1000L, new ContextTaskRunnable(context, 4));
                    targetPrefsEditor.apply();
                    SecurePrefs.markMigrateOrRecoverDone(context, name);
                    Logger3.logger.info("finish recover preferences: %s", name);
                }
            }
        }
    }

    /**
     * Creates the codec, configures it with the format, surface and crypto from config, and starts
     * it. Each step sits in its own trace section. Flags 0 leaves CONFIGURE_FLAG_ENCODE unset, so
     * the codec is configured as a decoder. On success the started codec is wrapped in an
     * EventArgs handle; on failure the codec is released before the exception is rethrown.
     */
    @Override
    public CodecHandle configureAndStart(CodecConfig config) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(config);

            // track down the exact codec we want to configure
            Trace.beginSection("configureCodec");
            mediaCodec.configure(
                    config.format,
                    config.surface,
                    config.crypto,
                    0 /* flags */);
            Trace.endSection();

            // track down the exact codec we want to start
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
        } catch (IOException | RuntimeException exception) {
            if (null != mediaCodec) {
                mediaCodec.release();
            }

            throw exception;
        }

        return new EventArgs(mediaCodec);
    }

    /**
     * No size capability is reported; every call throws.
     */
    @Override
    public SizeCapability unsupportedSize(int width, int height) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always reports the state as unsupported, whatever info it is given.
     */
    @Override
    public boolean isSupported(StateInfo info) {
        return false;
    }

    /**
     * Callbacks cannot be registered; every call throws.
     */
    @Override
    public void unsupportedCallback(CodecCallback callback) {
        throw new UnsupportedOperationException();
    }
}
