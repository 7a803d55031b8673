/*
 * Checks that a campaign list document and a remote config document parse into the expected model
 * fields, and that what each model writes back out parses to the same value again. The campaign
 * test feeds the parsed campaign through its own JSON output and the history parser. The config
 * test does the same for each config section through that section's parser.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remoteconfig.RemoteConfig;
import campaigndata.CampaignList;
import model.Campaign;
import model.CampaignEntry;
import precondition.TimeRange;

@RunWith(RobolectricTestRunner.class)
public class CampaignAndConfigParsingTest {

    @Test
    public void parsesCampaignListAndStoredHistoryRoundTrips() throws Exception {
        // Two entries: only the first carries an inApp object, so the parser is expected to keep
        // exactly one.
        String doc = "{\"versionNo\":3,\"campaigns\":["
                + "{\"rno\":2,\"notificationId\":77,\"source\":\"user\",\"type\":\"inapp\",\"ttl\":600,\"inApp\":{"
                + "\"notificationId\":77,\"startTime\":1700000000,\"endTime\":1900000000,\"messageNo\":5,"
                + "\"showOnce\":true,\"maxNumTimesToShow\":3,\"msgInterval\":30,\"frequency\":2,\"cycle\":1,"
                + "\"type\":1,\"delayTime\":4,\"margin\":12.5,\"icon\":\"https://cdn.test/icon.png\",\"text\":\"Hi\","
                + "\"displayHistory\":[1700000001000,1700000002000],"
                + "\"whenCond\":{\"eventName\":\"viewed\",\"operator\":\"and\",\"conditions\":[{\"key\":\"price\",\"operator\":\">\",\"value\":10}]},"
                + "\"fbCreative\":{\"fb_push_payload\":{\"k\":\"v\"},\"fb_push_card\":{\"size\":\"large\","
                + "\"hero\":{\"background\":{\"_type\":\"Image\",\"url\":\"https://cdn.test/bg.png\"}},"
                + "\"actions\":{\"actions\":[{\"qgTag\":\"buy\",\"url\":\"app://buy\"}]}}},"
                + "\"preconditions\":{\"timeRange\":{\"unit\":\"Hour\",\"amount\":2},\"excludes\":{\"events\":[]},"
                + "\"includes\":{\"events\":[{\"eventName\":\"cart\"}]}},"
                + "\"badge\":{\"align\":\"topRight\",\"asDeepLink\":true},"
                + "\"creativeStudio\":{\"giosgInteractionId\":\"ia-1\",\"version\":\"7\"}}},"
                + "{\"rno\":3,\"notificationId\":78}]}";

        // The parser takes an already-built JSONObject, while the config parser below takes the
        // raw string.
        CampaignList list = CampaignListParser.parseCampaigns(new JSONObject(doc));

        // the second entry has no inApp object and is dropped
        assertEquals(1, list.campaigns.size());
        CampaignEntry entry = list.campaigns.get(0);
        assertEquals(2, entry.rno);
        assertEquals("user", entry.source);
        assertEquals(600L, entry.ttl);
        Campaign campaign = entry.campaign;
        assertEquals(77L, campaign.notificationId);
        assertEquals(1900000000L, campaign.endTime);
        assertTrue(campaign.showOnce);
        // The document has no showOverlay key, so this true value comes from the parser, not from
        // the input.
        assertTrue(campaign.showOverlay);
        assertEquals(3, campaign.maxNumTimesToShow);
        assertEquals(30, campaign.msgInterval);
        assertEquals(12.5f, campaign.margin, 0f);
        assertEquals("https://cdn.test/icon.png", campaign.icon);
        // displayHistory keeps both timestamps as longs in document order, e.g. 1700000001000
        // before 1700000002000.
        assertEquals(Arrays.asList(1700000001000L, 1700000002000L), campaign.displayHistory);
        assertEquals("viewed", campaign.whenCond.eventName);
        assertEquals(1, campaign.whenCond.conditions.size());
        assertEquals("large", campaign.fbCreative.fbPushCard.size);
        assertEquals("https://cdn.test/bg.png", campaign.fbCreative.fbPushCard.hero.background.url);
        assertEquals("app://buy", campaign.fbCreative.fbPushCard.actions.actions.get(0).url);
        assertEquals("v", campaign.fbCreative.fbPushPayload.get("k"));
        // The string "Hour" under preconditions.timeRange.unit must map onto the enum constant of
        // the same name.
        assertEquals(TimeRange.RangeUnit.Hour, campaign.preconditions.timeRange.unit);
        assertEquals("cart", campaign.preconditions.includesEvents.events.get(0).eventName);
        assertEquals("topRight", campaign.badge.align);
        assertEquals("ia-1", campaign.creativeStudio.giosgInteractionId);

        // saved as CampaignManager saves it, then read back as HistoryParser reads it
        JSONArray saved = new JSONArray().put(campaign.toJson());
        // The saved array is turned into text and parsed again, so the history parser sees only
        // what toJson wrote. The result is keyed by notificationId, which is why 77 finds the
        // campaign.
        LinkedHashMap<Long, Campaign> history = HistoryParserKt.parseHistoryArray(new JSONArray(saved.toString()));
        Campaign back = history.get(77L);
        assertEquals(campaign.displayHistory, back.displayHistory);
        assertEquals(campaign.margin, back.margin, 0f);
        // Both sides are compared as serialized JSON text, so every key and value the first write
        // produced must survive the read.
        assertEquals(campaign.fbCreative.toJsonObject().toString(), back.fbCreative.toJsonObject().toString());
        // Comparing the full toJson output catches any field that toJson writes but the history
        // parser drops.
        assertEquals(campaign.toJson().toString(), back.toJson().toString());
    }

    @Test
    public void parsesRemoteConfigAndSectionsRoundTrip() throws Exception {
        // Sections left out of this document, such as rollbar's api and dataCollector's
        // trackInstallReferrer, test the defaults the parser fills in.
        String doc = "{\"enablePushBooster\":true,\"pbFetchInterval\":15,\"pbMaxCampaigns\":3,"
                + "\"endpoints\":{\"dback\":\"https://dback.test\",\"user\":\"https://user.test\"},"
                + "\"analytics\":{\"airis\":{\"api\":\"https://airis.test/e\",\"domain\":\"airis.test\",\"aggregation\":600},"
                + "\"rollbar\":{\"token\":\"t1\",\"warningToken\":\"t2\",\"pushWarningFilters\":[\"a\"]}},"
                + "\"dataCollector\":{\"batchInterval\":30,\"deepLinkAttributionWindow\":86400,\"appendAdvertisingId\":true,\"asiField\":\"asi\"},"
                + "\"eventStorage\":{\"maxCount\":500},"
                + "\"recommendation\":{\"preferPostApi\":true,\"recentEvents\":{\"duration\":3600,\"keyEvents\":[\"viewed\",\"cart\"],\"maxCountByKey\":5}},"
                + "\"geofence\":{\"radius\":100}}";

        // The parser gets the raw string rather than a JSONObject.
        RemoteConfig config = RemoteConfigParser.parseConfig(doc);

        assertTrue(config.enablePushBooster);
        assertEquals(15L, config.pbFetchInterval);
        assertEquals(3, config.pbMaxCampaigns);
        assertEquals("airis.test", config.analytics.airis.domain);
        assertEquals(600L, config.analytics.airis.aggregation);
        // rollbar has no api key in the input, so it reads as null.
        assertNull(config.analytics.rollbar.api);
        assertEquals("t2", config.analytics.rollbar.warningToken);
        assertEquals(30L, config.dataCollector.batchInterval);
        // trackInstallReferrer is absent from dataCollector and must default to false.
        assertFalse(config.dataCollector.trackInstallReferrer);
        assertEquals("asi", config.dataCollector.asiField);
        assertEquals(500, config.eventStorage.maxCount);
        assertEquals(Arrays.asList("viewed", "cart"), config.recommendation.recentEvents.keyEvents);
        assertEquals(5, config.recommendation.recentEvents.maxCountByKey);
        // The geofence radius is read back through toJson because the test reaches no direct field
        // for it.
        assertEquals(100, config.geofence.toJson().getInt("radius"));

        // what the savers write is what the parsers read
        assertEquals(config.analytics, AnalyticsConfigParser.parse(config.analytics.toJson().toString()));
        assertEquals(config.dataCollector, DataCollectorConfigParser.parse(config.dataCollector.toJson().toString()));
        assertEquals(config.recommendation, RecommendationConfigParser.parse(config.recommendation.toJson().toString()));
        // eventStorage is checked against a JSON object built by hand with maxCount 500, not
        // against its own toJson output.
        assertEquals(config.eventStorage, EventStorageConfigParser.parse(new JSONObject().put("maxCount", 500).toString()));
        // The geofence parser comes from the app.parcel package, unlike the other section parsers.
        assertEquals(config.geofence, app.parcel.GeofenceConfigParser.parse(config.geofence.toJson().toString()));
    }
}
