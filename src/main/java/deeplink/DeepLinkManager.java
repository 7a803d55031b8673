/*
 * Captures tracking parameters from deep links, keeps them in encrypted preferences, and builds an
 * attribution JSON from the records that still fall inside the configured attribution window.
 * addRecord reads the UTM values of a link, puts a new record in front of the stored ones from
 * loadRecords, and passes the list to updateRecords. updateRecords merges the first value seen for
 * each ASI key into attributionJson, sets expiresAt and rewrites storage. getAttribution,
 * loadRecords and addRecord share that cache under the instance lock, and a window of zero in the
 * data_collector config clears it. The static URI helpers rewrite other tracking schemes into utm_
 * and asi parameters.
 */
package deeplink;

import app.bridge2.DataCollectorConfigParser;

import app.parcel.PrefKeyEncoder;
import app.parcel.RecordSerializer;

import comparators.RecordComparator;

import campaign.MinevelSdkInstance;
import campaign.SdkUtils;
import campaign.TrackingConstants;

import app.remoteconfig.DataCollectorConfig;

import core.Logger3;

import app.prefs.EncryptedPrefs;
import app.prefs.EncryptedPrefsFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import session.SessionState;

public final class DeepLinkManager {
    // Holds the attribution JSONObject; the interval methods read it as a SessionState
    public Object attributionJson;
    /**
     * Epoch milliseconds after which getAttribution reloads the cached attribution; 0 means
     * nothing is cached.
     */
    public long expiresAt;
    /**
     * Uptime milliseconds of the first active getBackoffMillis call; that method treats -1 as not
     * yet started.
     */
    public long sessionStartTime;

    /**
     * Maps other tracking schemes onto utm_ parameters by appending to a copy of the query, and
     * the original parameters stay in place. Only the first matching scheme applies, checked as
     * gclid/gclsrc, then cs, then dl; a URI that matches none comes back unchanged. For example
     * ?gclid=abc becomes ?gclid=abc&utm_source=google&utm_medium=cpc&utm_campaign=abc.
     */
    public static Uri addUtmParameters(Uri uri) {
        Uri.Builder builder = uri.buildUpon();

        List gclids = uri.getQueryParameters("gclid");
        List gclsrcs = uri.getQueryParameters("gclsrc");

        // Case 1: gclid or gclsrc found
        if ((gclids != null && !gclids.isEmpty()) || (gclsrcs != null && !gclsrcs.isEmpty())) {
            builder.appendQueryParameter("utm_source", "google");
            builder.appendQueryParameter("utm_medium", "cpc");

            if (gclids != null && !gclids.isEmpty()) {
                Iterator it = gclids.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    builder.appendQueryParameter("utm_campaign", str);
                }
            }

            // A gclsrc value is copied as utm_source_platform even when gclid is absent, and in
            // that case the fixed google/cpc pair is still added.
            if (gclsrcs != null && !gclsrcs.isEmpty()) {
                Iterator it2 = gclsrcs.iterator();
                while (it2.hasNext()) {
                    String str2 = (String) it2.next();
                    builder.appendQueryParameter("utm_source_platform", str2);
                }
            }
            Uri build = builder.build();
            return build;
        }

        // Case 2: "cs" found
        List csList = uri.getQueryParameters("cs");
        if (csList != null && !csList.isEmpty()) {
            Iterator<String> it21 = csList.iterator();
            while (it21.hasNext()) {
                builder.appendQueryParameter("utm_source", it21.next());
            }
            // cm, cn, cc and ck are read only when cs is present, and every value is copied, so
            // two cn values give two utm_campaign entries.
            Iterator it3 = uri.getQueryParameters("cm").iterator();
            while (it3.hasNext()) {
                builder.appendQueryParameter("utm_medium", (String) it3.next());
            }
            Iterator it4 = uri.getQueryParameters("cn").iterator();
            while (it4.hasNext()) {
                builder.appendQueryParameter("utm_campaign", (String) it4.next());
            }
            Iterator it5 = uri.getQueryParameters("cc").iterator();
            while (it5.hasNext()) {
                builder.appendQueryParameter("utm_content", (String) it5.next());
            }
            Iterator it6 = uri.getQueryParameters("ck").iterator();
            while (it6.hasNext()) {
                builder.appendQueryParameter("utm_term", (String) it6.next());
            }
            Uri build2 = builder.build();
            return build2;
        }

        // Case 3: "dl" found
        List<String> dlList = uri.getQueryParameters("dl");
        if (dlList != null && !dlList.isEmpty()) {
            boolean foundUtm = false; // Flag to check if any UTM parameters were found in 'dl' parameter

            // Each dl value is parsed as a URI of its own. Only values that carry utm_source
            // contribute, and then every parameter in UTM_PARAMS_ORDERED that
            // the nested URI has is appended to the outer one.
            for (String dlValue : dlList) {
                try {
                    Uri dlUri = Uri.parse(dlValue);
                    // Check if utm_source parameter exists
                    if (!dlUri.getQueryParameters("utm_source").isEmpty()) {
                        foundUtm = true;
                        // Append all known UTMs if we found at least one utm_source
                        for (String trackParam : TrackingConstants.UTM_PARAMS_ORDERED) {
                            Collection<String> params = dlUri.getQueryParameters(trackParam);
                            if (params != null && !params.isEmpty()) {
                                for (String param : params) {
                                    builder.appendQueryParameter(trackParam, param);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A dl value that fails to parse is logged and skipped, so the remaining dl
                    // values are still read.
                    Logger3.log.error(e, "parse document location failed: %s", dlValue);
                }
            }

            // The builder is built only when some dl value had utm_source; otherwise the input URI
            // is returned as it came.
            if (foundUtm) {
                uri = builder.build();
            }
        }
        // If none of the above conditions are met, the original uri is returned.

        return uri;
    }

    /**
     * Copies every value of the query parameter named by extraKey into asi parameters. This
     * happens only when extraKey is non-empty and the URI has no asi yet, so an existing asi is
     * never doubled. Example: with extraKey "ref", ?ref=x&ref=y gains asi=x&asi=y.
     */
    public static Uri appendAsiParameter(Uri uri, String extraKey) {
        if (extraKey != null && extraKey.length() != 0) {
            // Check if "asi" parameter is already present, return original URI if so.
            Collection existingAsi = uri.getQueryParameters("asi");
            if (existingAsi.isEmpty()) {
                // Check if the extraKey parameter is present.
                List extraValues = uri.getQueryParameters(extraKey);
                if (!extraValues.isEmpty()) {
                    // If extraKey is present, append all its values as "asi" parameters.
                    Uri.Builder builder = uri.buildUpon();
                    Iterator it = extraValues.iterator();
                    while (it.hasNext()) {
                        builder.appendQueryParameter("asi", (String) it.next());
                    }
                    uri = builder.build();
                }
            }
        }
        return uri;
    }


    /**
     * Rebuilds the attribution state from a record list and returns the records that were kept.
     * The list is sorted with RecordComparator(7), and a record is kept only if it sets at least
     * one ASI key that no earlier record in that order set. Records with no parameters are
     * dropped. The method replaces attributionJson and expiresAt, and rewrites storage when
     * persist is true or any record was dropped.
     */
    public ArrayList updateRecords(Context context, ArrayList recordsList, boolean persist) throws JSONException {

        ArrayList validRecords = new ArrayList(); // List to store valid records
        JSONObject attributesJson = new JSONObject(); // Initialize as empty JSONObject
        // Iterate through sorted records and process them
        Iterator it = CollectionsKt.sortedWith(recordsList, new RecordComparator(7)).iterator();
        while (it.hasNext()) {
            DeepLinkRecord record = (DeepLinkRecord) it.next();
            JSONObject recordData = null;
            LinkedHashMap params = record.parameters; // Get parameters from DeepLinkRecord

            // Only process records that have parameters
            if (!params.isEmpty()) {
                recordData = new JSONObject();
                // Add timestamp, url, and attribution_window to JSONObject
                long timestamp = record.timestamp;
                recordData.put("timestamp", timestamp);
                recordData.put("url", record.url);
                recordData.put("attribution_window", record.attributionWindow);

                // Add ASI parameters to JSONObject if they exist and are not empty
                for (String asiParamKey : TrackingConstants.ASI_PARAMS) {
                    String asiParamValue = (String) params.get(asiParamKey);
                    if (asiParamValue != null && asiParamValue.length() != 0) {
                        recordData.put(asiParamKey, asiParamValue);

                        // If the key is "asi", also add an "asi_timestamp"
                        if ("asi".equals(asiParamKey)) {
                            // asi_timestamp is taken from the record's own visit time, so it tells
                            // when that asi value was seen.
                            recordData.put("asi_timestamp", timestamp);
                        }
                    }
                }
            }
            // If recordData is not null and contains ASI data, merge it into the main attributesJson
            if (recordData != null) {
                boolean hasAsiData = false;
                for (String asiParamKey : TrackingConstants.ASI_PARAMS) {
                    // Only add non-existing keys to avoid overwriting
                    if (recordData.has(asiParamKey) && !attributesJson.has(asiParamKey)) {
                        attributesJson.put(asiParamKey, recordData.opt(asiParamKey));
                        hasAsiData = true;
                    }
                }
                if (hasAsiData) {
                    validRecords.add(record);
                }
            }
        }

        // Store attributesJson in class field
        this.attributionJson = attributesJson;

        // Calculate expiration date only if there are valid records
        long expirationTime = 0;
        // expiresAt stays 0 when no record is valid. Otherwise it is the timestamp of the first
        // valid record plus the configured window in seconds, converted to milliseconds; a
        // timestamp of 1,000,000 with a window of 60 gives 1,060,000. The window comes from the
        // current config, not from the record's stored attributionWindow.
        if (!validRecords.isEmpty()) {
            long newestTimestamp = ((DeepLinkRecord) CollectionsKt.first(validRecords)).timestamp;
            String config = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
            DataCollectorConfig dataCollectorConfig = config != null ? DataCollectorConfigParser.parse(config) : new DataCollectorConfig();
            expirationTime = newestTimestamp + (dataCollectorConfig.deepLinkAttributionWindow * 1000L);
        }
        this.expiresAt = expirationTime;

        // Only persist if records were dropped or explicitly requested
        if (persist || validRecords.size() != recordsList.size()) {
            Logger3.log.debug("attribution records updated: %s", (JSONObject) this.attributionJson);
            MinevelSdkInstance sdkInstance = SdkUtils.sdkInstance;
            EncryptedPrefs encryptedPrefs = EncryptedPrefsFactory.create(context, "deep_link");
            SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();

            // Convert records to JSON strings for storage
            ArrayList jsonStorableRecords = new ArrayList(CollectionsKt.collectionSizeOrDefault(validRecords, 10));
            for (Object obj : validRecords) {
                DeepLinkRecord record = (DeepLinkRecord) obj;
                record.getClass();
                JSONObject recordJson = new JSONObject();
                recordJson.put("timestamp", record.timestamp);
                recordJson.put("url", record.url);
                // Each record is stored as one flat JSON object: the three fixed fields plus every
                // tracking parameter as a top-level key.
                recordJson.put("attribution_window", record.attributionWindow);

                // Iterate over the LinkedHashMap<String, String> parameters
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) record.parameters.entrySet()) {
                    // Use the key (String) and value (String) directly
                    String key = entry.getKey();
                    String value = entry.getValue();
                    recordJson.put(key, value);
                }
                jsonStorableRecords.add(recordJson.toString());
            }

            // Remove duplicate records before storing
            Iterable uniqueRecords = CollectionsKt.toSet(jsonStorableRecords);
            // Each unique JSON string is encrypted on its own under an encoded key. putStringSet
            // replaces the whole stored set, so records outside validRecords vanish from storage.
            String encryptedKey = PrefKeyEncoder.encode("deep_link_records");
            ArrayList encryptedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueRecords, 10));
            for (Object obj2 : uniqueRecords) {
                encryptedValues.add(EncryptedPrefs.encrypt(encryptedPrefs, (String) obj2));
            }
            editor.putStringSet(encryptedKey, CollectionsKt.toSet(encryptedValues));
            editor.apply();
        }

        return validRecords; // Return the list of valid records

    }

    /**
     * Returns null when the configured window is 0. Otherwise it reloads from storage if nothing
     * is cached or expiresAt has passed, then returns the cached JSON, which may be empty when no
     * record qualifies. The nested loadRecords call takes the same monitor, which Java allows
     * because locks are reentrant.
     */
    public JSONObject getAttribution(Context context) throws JSONException {
        synchronized (this) {
            JSONObject attribution = null;
            String config = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
            DataCollectorConfig dataCollectorConfig = config != null ? DataCollectorConfigParser.parse(config) : new DataCollectorConfig();
            if (dataCollectorConfig.deepLinkAttributionWindow != 0) {
                if ((JSONObject) this.attributionJson == null || this.expiresAt <= System.currentTimeMillis()) {
                    loadRecords(context);
                }
                attribution = (JSONObject) this.attributionJson;
            }
            return attribution;
        }
    }

    /**
     * Each UTM_ALL_PARAMS key present in the link becomes one map entry whose values are joined
     * with commas, so utm_source=a&utm_source=b gives "a,b". The new record goes first before
     * updateRecords sorts the list, and persistence is forced. Any failure while loading or
     * updating is logged and swallowed, so callers never see it.
     */
    public synchronized void addRecord(Context context, Uri url, long timestamp) {
        String urlString = url.toString();
        LinkedHashMap<String, String> utmParams = new LinkedHashMap<>();
        for (String utmKey : TrackingConstants.UTM_ALL_PARAMS) {
            Collection<String> utmValues = url.getQueryParameters(utmKey);
            if (utmValues != null && !utmValues.isEmpty()) {
                // Join all values for a given UTM parameter into a single comma-separated string
                utmParams.put(utmKey, CollectionsKt.joinToString(utmValues, ",", "", "", -1, "...", null));
            }
        }
        // Read DataCollectorConfig from stored preferences or use the default
        String config = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
        DataCollectorConfig dataCollectorConfig = config != null ? DataCollectorConfigParser.parse(config) : new DataCollectorConfig();
        // Create new DeepLinkRecord with relevant data
        DeepLinkRecord newRecord = new DeepLinkRecord(
                timestamp,
                utmParams,
                urlString,
                dataCollectorConfig.deepLinkAttributionWindow
        );
        Logger3.log.debug("start add deep link record: %s", url);
        try {
            // Load existing records, add new one to the beginning, then update
            ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(loadRecords(context));
            mutableList.add(0, newRecord);
            updateRecords(context, mutableList, true);
        } catch (Throwable e) {
            Logger3.log.error(e, "update deep link records: %s", url);
        }
        // Log completion
        Logger3.log.debug("finish add deep link record: %s", url);

    }


    /**
     * Reads the stored records, keeps those inside the window, and returns the valid subset chosen
     * by updateRecords. A zero window or empty storage clears the cache and returns the shared
     * empty list.
     */
    public List loadRecords(Context context) throws JSONException {
        synchronized (this) {
            // Get the attribution window from DataCollectorConfig, or use default if not found
            String config = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
            DataCollectorConfig dataCollectorConfig = config != null ? DataCollectorConfigParser.parse(config) : new DataCollectorConfig();
            long attributionWindow = dataCollectorConfig.deepLinkAttributionWindow;

            // Attribution is disabled (window is 0), clear any cached data and return empty
            if (attributionWindow == 0) {
                this.attributionJson = null;
                this.expiresAt = 0;
                return CollectionsKt.emptyList();
            }

            // Retrieve stored deep link records from EncryptedPrefs
            Iterable<String> stringSet = EncryptedPrefsFactory.create(context, "deep_link").getStringSet("deep_link_records", null);
            ArrayList recordsFromStorage = null;
            if (stringSet != null) {
                recordsFromStorage = new ArrayList();
                for (String jsonString : stringSet) {
                    // Entries that RecordSerializer cannot turn into a record are skipped, so the
                    // rest of the load goes on.
                    DeepLinkRecord deserializedRecord = RecordSerializer.fromJson(jsonString);
                    if (deserializedRecord != null) {
                        recordsFromStorage.add(deserializedRecord);
                    }
                }
            }

            // No records found or the list is empty, clear cached data and return empty
            if (recordsFromStorage == null || recordsFromStorage.isEmpty()) {
                this.attributionJson = null;
                this.expiresAt = 0;
                return CollectionsKt.emptyList();
            }

            int originalSize = recordsFromStorage.size();
            // Calculate the earliest valid timestamp for attribution
            long cutoff = System.currentTimeMillis() - (attributionWindow * 1000L);

            // The cutoff is now minus the window in milliseconds. With now at 10,000,000 and a
            // window of 3600, the cutoff is 6,400,000, and a record stamped 6,400,000 is kept.
            // When the cutoff is not positive, no record passes. Any record dropped here sets
            // persist, so storage gets pruned.
            ArrayList recordsWithinWindow = new ArrayList();
            for (Object obj : recordsFromStorage) {
                DeepLinkRecord record = (DeepLinkRecord) obj;
                // Filter records that are within the attribution window
                if (cutoff > 0 && record.timestamp >= cutoff) {
                    recordsWithinWindow.add(obj);
                }
            }

            // Determine if any records were filtered out
            boolean wereRecordsFiltered = originalSize != recordsWithinWindow.size();
            // Update records with the filtered list
            return updateRecords(context, recordsWithinWindow, wereRecordsFiltered);
        }
    }

    /**
     * Returns 700 ms while the session state is inactive. When it is active, the first call with
     * sessionStartTime at -1 stores the current uptime, and the delay grows with the time since
     * then: 1000 ms up to two minutes, 2000 ms up to five, and 4000 ms after that. For example,
     * 200,000 ms elapsed gives 2000. Nothing here resets sessionStartTime.
     */
    public int getBackoffMillis() {
        if (!((SessionState) this.attributionJson).isActive()) {
            return 700;
        }
        long now = SystemClock.uptimeMillis();
        if (this.sessionStartTime == -1) {
            this.sessionStartTime = now;
        }
        long elapsed = now - this.sessionStartTime;
        return elapsed <= 120000 ? 1000 : elapsed <= 300000 ? 2000 : 4000;
    }

    /**
     * The cap is 10,000 ms while inactive and 1,800,000 ms while active. For a positive expiresAt
     * the smaller value wins, while a zero or negative expiresAt leaves the cap alone.
     */
    public int getRefreshIntervalMillis() {
        boolean isActive = ((SessionState) this.attributionJson).isActive();
        long expiresAtLocal = this.expiresAt;

        if (!isActive) {
            if (expiresAtLocal > 0) {
                return (int) Math.min(expiresAtLocal, 10000L);
            }
            return 10000;
        }

        // When active
        if (expiresAtLocal > 0) {
            return (int) Math.min(expiresAtLocal, 1800000L);
        }
        return 1800000;
    }

}
