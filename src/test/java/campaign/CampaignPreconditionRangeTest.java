package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.eventstore.EventStore;
import event.TrackedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A campaign's preconditions look only at the events logged within their time range (minutes or
 * hours before now): an included event (with its conditions) must be there, an excluded one must not.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignPreconditionRangeTest {

    @Test
    public void preconditionsLookOnlyAtEventsWithinTheirTimeRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // the SDK is up (its event log open) before the in-app manager is made
        SettingsProvider.getInstance(app);
        CampaignManager manager = new CampaignManager(app);
        EventStore store = EventStore.getInstance(app);
        manager.loadCampaigns(CampaignMatchingRulesTest.parse(
                campaign(30, "pre", "{\"unit\":\"Minute\",\"amount\":1}", "[]",
                        "[{\"eventName\":\"cart\",\"operator\":\"and\",\"conditions\":"
                                + "[{\"key\":\"sku\",\"operator\":\"eq\",\"value\":\"A\"}]}]", now),
                campaign(31, "pre", null, null, null, now),
                campaign(32, "pre2", "{\"unit\":\"Hour\",\"amount\":1}", "[{\"eventName\":\"refund\"}]", "[]", now)));

        // the included event is older than a minute, or within it but with other data
        store.insertEvent(logged(now - 2 * 60 * 1000, "cart", "A"));
        store.insertEvent(logged(now - 10 * 1000, "cart", "B"));
        assertTrue(manager.matchAndDisplay("pre", null, null));
        assertEquals(Long.valueOf(31), manager.currentCampaignId);
        // now it is within the minute
        store.insertEvent(logged(now - 10 * 1000, "cart", "A"));
        assertTrue(manager.matchAndDisplay("pre", null, null));
        assertEquals(Long.valueOf(30), manager.currentCampaignId);

        // an excluded event two hours back is outside the hour; half an hour back vetoes
        store.insertEvent(logged(now - 2 * 60 * 60 * 1000, "refund", "A"));
        assertTrue(manager.matchAndDisplay("pre2", null, null));
        assertEquals(Long.valueOf(32), manager.currentCampaignId);
        store.insertEvent(logged(now - 30 * 60 * 1000, "refund", "A"));
        assertFalse(manager.matchAndDisplay("pre2", null, null));
    }

    private static TrackedEvent logged(long time, String name, String sku) throws Exception {
        return new TrackedEvent(time, name, new JSONObject().put("eventName", name)
                .put("parameters", new JSONObject().put("sku", sku)));
    }

    private static String campaign(long id, String eventName, String timeRange, String excludes, String includes,
            long nowMillis) {
        long now = nowMillis / 1000;
        String preconditions = timeRange == null ? "" : ",\"preconditions\":{\"timeRange\":" + timeRange
                + ",\"excludes\":{\"events\":" + excludes + "},\"includes\":{\"events\":" + includes + "}}";
        return "{\"rno\":1,\"notificationId\":" + id + ",\"source\":\"user\",\"type\":\"inapp\",\"ttl\":600,"
                + "\"inApp\":{\"notificationId\":" + id + ",\"startTime\":" + (now - 60) + ",\"endTime\":" + (now + 3600)
                + ",\"messageNo\":1,\"type\":1" + preconditions + ",\"whenCond\":{\"eventName\":\"" + eventName
                + "\",\"operator\":\"and\",\"conditions\":[]}}}";
    }
}
