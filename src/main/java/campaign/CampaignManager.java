/*
 * Holds the in-app campaign list, matches incoming events against it and queues the chosen
 * campaign for display on the main thread. loadCampaigns merges a freshly supplied list with
 * display history persisted as JSON in the "campaignIdentifier" string preference, and
 * saveCampaigns and recordDisplay write that history back. matchAndDisplay walks the map in
 * insertion order, takes the first campaign canDisplay accepts (time window, caps, interval, event
 * condition, precondition) and records it as the current or control-group campaign. The campaigns
 * map and the current and control-group fields are changed under the shared ReentrantLock, and the
 * constructor hooks into activity lifecycle state so display work can reach the foreground
 * activity.
 */
package campaign;

import app.bridge.CompositeBridge;
import app.bridge2.HistoryParserKt;
import app.eventstore.EventStore;
import app.sdk.SdkHelper;
import app.tasks.TaskRunnable;

import sync.SyncTask;

import util.ScriptRunnable;

import lifecycle.AppLifecycleTracker;
import core.Logger3;
import core.LifecycleState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import model.Badge;
import model.Campaign;
import model.EventTrigger;
import conditions.EventCondition;
import evaluator.ConditionEvaluator;
import matcher.EventMatcher;
import event.TrackedEvent;
import kotlin.text.StringsKt;
import precondition.EventFilter;
import precondition.Preconditions;
import image.ImageCache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CampaignManager {

    /**
     * Canonical class names for which isActivityAllowed returns false; the synchronized wrapper
     * guards each single add or contains call on this static set.
     */
    public static final Set<String> excludedActivities = Collections.synchronizedSet(new LinkedHashSet<>());

    public final Application application;
    /**
     * Held by matchAndDisplay, loadCampaigns and recordDisplay around every read and swap of
     * campaigns; saveCampaigns takes no lock itself, and each caller shown holds it.
     */
    public final ReentrantLock lock;
    public final CompositeBridge contextWrapper;
    public final LifecycleObserver lifecycleListener;
    public final EventStore eventStore;
    public boolean active;

    public CountDownTimer timer;
    public Campaign controlGroupCampaign;
    public Campaign currentCampaign;
    /**
     * Set together with currentCampaign when a non-control-group campaign is matched.
     */
    public Long currentCampaignId;
    public DisplayView displayView;
    /**
     * Keyed by campaign id, in the order of the list given to loadCampaigns; that order is the
     * match priority. Null until loadCampaigns first runs, so matchAndDisplay treats it as empty.
     */
    public LinkedHashMap<Long, Campaign> campaigns;

    public final SyncTask updateTask;

    public CampaignManager(Application context) {
        this.application = context;
        this.eventStore = EventStore.getInstance(context);
        this.contextWrapper = new CompositeBridge(context);
        this.lock = new ReentrantLock();
        this.active = true;
        this.lifecycleListener = new LifecycleObserver(this, 1);
        this.updateTask = new SyncTask(this, 15);

        AppLifecycleTracker monitor = AppLifecycleTracker.getInstance();
        // An activity already in the foreground when the manager is built is handled right away on
        // the main thread, not only through the listener registered below.
        if (LifecycleState.FOREGROUND == monitor.state.get()) {
            Reference<?> activityRef = monitor.currentActivity;
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                    SdkHelper.runOnMainThread(new ScriptRunnable(activity, 21, this));
                }
            }
        }

        monitor.addListener(lifecycleListener);
    }

    /**
     * Activities of anonymous or local classes have no canonical name, so they are never allowed.
     */
    public static boolean isActivityAllowed(Activity activity) {
        final String name = activity.getClass().getCanonicalName();
        return name != null && !excludedActivities.contains(name);
    }

    /**
     * Passes id as the ignore value, so matching resumes with the campaigns after that one in map
     * order; a null or empty event name does nothing.
     */
    public void rematchAndDisplay(long id, String eventName, JSONObject data) {
        if (eventName != null && !eventName.isEmpty()) {
            Logger3.log.info("re-match and display: %s, %s, %s", id, eventName, data);
            matchAndDisplay(eventName, data, id);
        }
    }

    /**
     * Hiding stops a delayed display still pending; the shown view is removed by
     * RemoveInAppViewTask and the current campaign is shown again when campaigns become visible.
     */
    public void hide() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A null campaign is only logged; otherwise display work is posted to the main thread and runs
     * later, outside the lock.
     */
    public void displayCampaign(Activity activity, Campaign campaign, boolean ignore, String eventName, JSONObject data) {
        if (campaign != null) {
            SdkHelper.runOnMainThread(new DisplayTask(this, campaign, activity, eventName, data, ignore, 0));
        } else {
            Logger3.log.info("display campaign but invalid state: %s, %s", activity, campaign);
        }
    }

    /**
     * Returns true as soon as one campaign passes canDisplay and its display task is posted;
     * returns false when the map is null, empty, or nothing matches. The lock is held for the
     * whole scan and released in finally on every return path.
     */
    public boolean matchAndDisplay(
        String eventName,
        JSONObject data,
        Long ignore
    ) {
        lock.lock();
        try {
            if (campaigns != null && !campaigns.isEmpty()) {
                Logger3.log.info("start match and display: %s, %s, %s", eventName, data, ignore);

                // when the ignored campaign is present, skip campaigns until it is reached
                boolean finding = ignore != null && campaigns.containsKey(ignore);

                for (Campaign value : campaigns.values()) {
                    long id = value.notificationId;
                    if (ignore != null && ignore == id) {
                        Logger3.log.info("not matched (ignored): %s, %s, %s, %s", value, eventName, data, ignore);
                        finding = false;
                        continue;
                    }

                    if (finding) {
                        Logger3.log.info("not matched (skip): %s, %s, %s, %s", value, eventName, data, ignore);
                        continue;
                    }

                    // The first campaign that passes wins; later ones are never examined.
                    if (canDisplay(eventName, data, value)) {
                        CampaignType type = CampaignType.Companion.fromId(value.type);
                        // A control-group match replaces only controlGroupCampaign and leaves
                        // currentCampaign as it was. The stored campaign is kept unless its id or
                        // updatedAt differ or the creativeStudio check fails.
                        if (type == CampaignType.ControlGroup) {
                            if (controlGroupCampaign == null
                                || controlGroupCampaign.notificationId != id
                                || controlGroupCampaign.messageNo != value.messageNo
                                || !Intrinsics.areEqual(controlGroupCampaign.creativeStudio, value.creativeStudio)
                            ) {
                                Logger3.log.info("campaign matched (control group): %s, %s, %s, %s", value, eventName, data, ignore);
                                controlGroupCampaign = value;
                            } else {
                                Logger3.log.info("campaign matched (control group, same): %s, %s, %s, %s", value, eventName, data, ignore);
                            }
                        } else {
                            if (currentCampaign == null
                                || currentCampaign.notificationId != id
                                || currentCampaign.messageNo != value.messageNo
                                || !Intrinsics.areEqual(currentCampaign.creativeStudio, value.creativeStudio)
                            ) {
                                Logger3.log.info("campaign matched: %s, %s, %s, %s", value, eventName, data, ignore);
                                currentCampaign = value;
                                currentCampaignId = id;
                                // Any regular match drops a previously held control-group
                                // campaign.
                                controlGroupCampaign = null;
                            } else {
                                Logger3.log.info("campaign matched (same): %s, %s, %s, %s", value, eventName, data, ignore);
                            }
                        }

                        // The display task is posted even when the campaign is the same as before;
                        // it runs on the main thread after this method has returned and released
                        // the lock.
                        SdkHelper.runOnMainThread(new TaskRunnable(this, value, eventName, data, 1));
                        return true;
                    }
                }
                Logger3.log.info("finish match and display (not matched): %s, %s, %s", eventName, data, ignore);
            } else {
                Logger3.log.info("match and display but no campaigns: %s, %s, %s", eventName, data, ignore);
            }

            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Applies checks in a fixed order and returns false at the first that fails. Any Throwable,
     * including the one checkPrecondition throws for an unknown time unit, is logged and treated
     * as not displayable.
     */
    public boolean canDisplay(String eventName, JSONObject data, Campaign campaign) {
        try {
            final long startTime = campaign.startTime;
            final long endTime = campaign.endTime;
            final long now = SdkUtils.currentTimeSeconds();
            // startTime and endTime are compared with SdkUtils.currentTimeSeconds(), while history
            // entries below are compared with System.currentTimeMillis().
            if (startTime > now || endTime < now) {
                Logger3.log.info("not matched (expiry check): %d, %d, %d, %s, %s, %s", now, startTime, endTime, campaign, eventName, data);
                return false;
            }

            final boolean showOnce = campaign.showOnce;
            final boolean shown = campaign.shown;
            if (showOnce && shown) {
                Logger3.log.info("not matched (show once): %s, %s, %s", campaign, eventName, data);
                return false;
            }

            if (campaign.closePermanent) {
                Logger3.log.info("not matched (close permanently): %s, %s, %s", campaign, eventName, data);
                return false;
            }

            final int maxTimes = campaign.maxNumTimesToShow;
            final List<Long> history = campaign.displayHistory;
            final int occurred = history.size();
            // -1 means unlimited. Example: maxTimes 3 with three history entries rejects; with two
            // entries it passes.
            if (maxTimes != -1 && occurred >= maxTimes) {
                Logger3.log.info("not matched (max times): %d, %d, %s, %s, %s", occurred, maxTimes, campaign, eventName, data);
                return false;
            }

            if (!matchCondition(eventName, campaign.whenCond, data)) {
                Logger3.log.info("not matched (condition): %s, %s, %s", campaign, eventName, data);
                return false;
            }

            final int dailyCap = campaign.cycle;
            final int intervalMinutes = campaign.msgInterval;
            // Example: intervalMinutes 30 gives 1,800,000 ms.
            final int intervalMillis = intervalMinutes * 60 * 1000;
            final long nowMillis = System.currentTimeMillis();

            int historySize = history.size();
            // With no past displays, no interval or cap applies, so only the precondition decides.
            if (historySize == 0) {
                if (!checkPrecondition(campaign)) {
                    Logger3.log.info("not matched (precondition, no history): %s, %s, %s", campaign, eventName, data);
                    return false;
                }
            } else {
                // The last entry is the newest display, since recordDisplay appends. Example: last
                // shown 10 minutes ago with a 30-minute interval gives 600,000 < 1,800,000, so the
                // campaign is rejected.
                if (nowMillis - history.get(historySize - 1) < intervalMillis) {
                    Logger3.log.info("not matched (display interval): %d, %d, %d, %s, %s, %s", nowMillis, history.get(historySize - 1), intervalMillis, campaign, eventName, data);
                    return false;
                }
                // totalCap 0 disables the cap. With fewer displays than the cap, only the
                // precondition is left to check.
                final int totalCap = campaign.frequency;
                if (totalCap == 0) {
                    if (!checkPrecondition(campaign)) {
                        Logger3.log.info("not matched (precondition, no total cap): %s, %s, %s", campaign, eventName, data);
                        return false;
                    }
                } else if (historySize < totalCap) {
                    if (!checkPrecondition(campaign)) {
                        Logger3.log.info("not matched (precondition, total cap): %d, %d, %s, %s, %s", historySize, totalCap, campaign, eventName, data);
                        return false;
                    }
                } else {
                    // Takes the display totalCap entries back. Example: totalCap 2, dailyCap 1,
                    // history [t1, t2, t3] reads t2; if t2 was today, daysBetween gives 0 < 1 and
                    // the campaign is rejected, so at most totalCap displays fall within dailyCap
                    // calendar days.
                    final long capStart = history.get(historySize - totalCap);
                    if (daysBetween(this, capStart, nowMillis) < dailyCap) {
                        Logger3.log.info("not matched (daily cap): %d, %d, %d, %s, %s, %s", nowMillis, capStart, dailyCap, campaign, eventName, data);
                        return false;
                    }
                    if (!checkPrecondition(campaign)) {
                        Logger3.log.info("not matched (precondition): %s, %s, %s", campaign, eventName, data);
                        return false;
                    }
                }
            }

            return true;
        } catch (Throwable e) {
            Logger3.log.error(e, "match and display exception: %s, %s, %s", campaign, eventName, data);
            return false;
        }
    }

    /**
     * Returns true when there is no precondition. A non-empty exclude filter is checked first and
     * vetoes on a match. A non-empty include filter then decides alone. With both filters empty
     * the result is true.
     */
    public boolean checkPrecondition(Campaign campaign) {
        final Preconditions precondition = campaign.preconditions;
        if (precondition != null) {
            final long now = System.currentTimeMillis();
            long offset;
            switch (precondition.timeRange.unit) {
                case Minute:
                    // Example: amount 2 in Hour gives 2 * 60 * 60 * 1000 = 7,200,000 ms. Any other
                    // unit throws, and canDisplay turns that into false.
                    offset = precondition.timeRange.amount * 60L * 1000;
                    break;
                case Hour:
                    offset = precondition.timeRange.amount * 60L * 60 * 1000;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Both filters are tested against the same snapshot of events, fetched once for the
            // cutoff now - offset.
            final TrackedEvent[] loggedEvents = eventStore.getEventsSince(now - offset);
            final EventMatcher matcher = new EventMatcher(precondition, new ConditionEvaluator(11));

            final EventFilter exclude = precondition.excludesEvents;
            if (!exclude.events.isEmpty()) {
                if (matcher.matches(exclude, loggedEvents)) {
                    return false;
                }
            }

            final EventFilter include = precondition.includesEvents;
            if (!include.events.isEmpty()) {
                return matcher.matches(include, loggedEvents);
            }
        }

        return true;
    }

    /**
     * Truncates both instants to local midnight and divides the difference by one day with integer
     * division. Example: 23:50 on one day and 00:10 the next day gives 1, while two times on the
     * same day give 0.
     */
    public static long daysBetween(CampaignManager manager, long first, long second) {
        Calendar calFirst = Calendar.getInstance(TimeZone.getDefault());
        calFirst.setTimeInMillis(first);
        calFirst.set(Calendar.HOUR_OF_DAY, 0); calFirst.set(Calendar.MINUTE, 0); calFirst.set(Calendar.SECOND, 0); calFirst.set(Calendar.MILLISECOND, 0);

        Calendar calSecond = Calendar.getInstance(TimeZone.getDefault());
        calSecond.setTimeInMillis(second);
        calSecond.set(Calendar.HOUR_OF_DAY, 0); calSecond.set(Calendar.MINUTE, 0); calSecond.set(Calendar.SECOND, 0); calSecond.set(Calendar.MILLISECOND, 0);

        return (calSecond.getTimeInMillis() - calFirst.getTimeInMillis()) / TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Requires an exact, case-sensitive event name match. The operator is lower-cased, so "AND"
     * behaves like "and".
     */
    public boolean matchCondition(
        String eventName,
        EventTrigger expectation,
        JSONObject instanceParams
    ) {
        if (expectation.eventName.equals(eventName)) {
            final String op = expectation.operator.toLowerCase(Locale.ROOT);
            // An empty condition list matches any parameters, including null ones.
            if (StringsKt.isBlank(op) || expectation.conditions.isEmpty()) {
                return true;
            }

            // Conditions exist but there is nothing to test them against, so this is reported as a
            // tracked event and treated as no match.
            if (null == instanceParams) {
                SettingsProvider.getInstance(application).trackEvent("inapp_param_missing");
                return false;
            }

            // "and" returns false at the first failing condition; "or" returns true at the first
            // passing one. Example: "or" with results false, true returns true on the second.
            for (EventCondition condition : expectation.conditions) {
                final boolean result = ConditionEvaluator.evaluate(condition, instanceParams);
                if (op.equals("and")) {
                    if (!result) {
                        return false;
                    }
                } else if (op.equals("or")) {
                    if (result) {
                        return true;
                    }
                }
            }

            if (op.equals("or")) {
                return false;
            }

            // Reached when every "and" condition passed, or when the operator is neither "and" nor
            // "or", in which case conditions only run and do not decide.
            return true;
        }

        return false;
    }

    /**
     * When the shown view belongs to the current campaign, copies the on-screen state back into
     * it. The top margin and badge come from the first non-null layout in badge, in-app, collapsed
     * order; the badge is replaced only when one was found. This runs without taking the lock.
     */
    public void sync() {
        if (displayView != null && currentCampaign != null) {
            if (displayView.campaign.notificationId == currentCampaign.notificationId) {
                int topMargin = 0;
                Badge badge = null;
                if (displayView.badgeLayout != null) {
                    topMargin = displayView.badgeLayout.getTopMargin();
                    badge = displayView.badgeLayout.getCampaign().badge;
                } else if (displayView.inAppLayout != null) {
                    topMargin = displayView.inAppLayout.getTopMargin();
                    badge = displayView.inAppLayout.getBadge().getCampaign().badge;
                } else if (displayView.collapsedLayout != null) {
                    topMargin = displayView.collapsedLayout.getTopMargin();
                    badge = displayView.collapsedLayout.getBadge().getCampaign().badge;
                }

                currentCampaign = displayView.campaign;
                if (currentCampaign != null) {
                    currentCampaign.margin = topMargin;
                }
                if (badge != null && currentCampaign != null) {
                    currentCampaign.badge = badge;
                }

                if (currentCampaign != null) {
                    currentCampaign.expandStatus = displayView.getExpandStatus();
                }
            }
        }
    }

    public void loadCampaigns(List<Campaign> replacement) {
        final String raw = SdkUtils.getStringPreferenceOrDefault((Context) contextWrapper.target, "campaignIdentifier", "");
        // An empty stored string parses as an empty array, so the first run starts with no
        // history.
        String json = !raw.isEmpty() ? raw : "[]";
        LinkedHashMap<Long, Campaign> storedCampaigns;

        {
            try {
                // The stored value may be a JSON object or a JSON array, and each goes through its
                // own parser. Any other value, or a parse failure, yields an empty history.
                Object obj = new JSONTokener(json).nextValue();
                if (obj instanceof JSONObject) {
                    storedCampaigns = HistoryParserKt.parseHistoryObject(new JSONObject(json));
                } else if (obj instanceof JSONArray) {
                    storedCampaigns = HistoryParserKt.parseHistoryArray(new JSONArray(json));
                } else {
                    storedCampaigns = new LinkedHashMap<>();
                }
            } catch (Throwable t) {
                Logger3.log.error(t, "Parse JSONString failed.");
                storedCampaigns = new LinkedHashMap<>();
            }
        }

        LinkedHashMap<Long, Campaign> loaded = new LinkedHashMap<>();
        for (Campaign campaign : replacement) {
            try {
                Campaign hit = storedCampaigns.get(campaign.notificationId);
                if (null != hit) {
                    // Example: stored updatedAt 200 and incoming 150 drops the incoming campaign
                    // from the new map; equal or newer values take over the stored shown flag,
                    // display history and permanent-close flag.
                    if (hit.messageNo > campaign.messageNo) {
                        Logger3.log.info("add campaign but conflict with history: %d, %d, %s, %s", campaign.messageNo, hit.messageNo, campaign, hit);
                        continue;
                    } else {
                        campaign.shown = hit.shown;

                        campaign.displayHistory.clear();
                        campaign.displayHistory.addAll(hit.displayHistory);

                        campaign.closePermanent = hit.closePermanent;
                    }
                }

                if (campaign.margin > 0) {
                    // Only positive margins are converted from dp to pixels using the device
                    // display metrics.
                    campaign.margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, campaign.margin, application.getResources().getDisplayMetrics());
                }

                CampaignType type = CampaignType.Companion.fromId(campaign.type);
                if (type == CampaignType.ControlGroup) {
                    loaded.put(campaign.notificationId, campaign);
                    Logger3.log.info("add campaign (control group): %s", campaign);
                } else {

                    // Images are preloaded only for campaigns that can be shown, not for
                    // control-group ones.
                    ImageCache.instance.preload(application, campaign.image);

                    if (campaign.fbCreative != null) {
                        if (campaign.fbCreative.fbPushCard != null) {
                            if (campaign.fbCreative.fbPushCard.hero != null) {
                                if (campaign.fbCreative.fbPushCard.hero.background != null) {
                                    if (campaign.fbCreative.fbPushCard.hero.background.url != null) {
                                        ImageCache.instance.preload(application, campaign.fbCreative.fbPushCard.hero.background.url);
                                    }
                                }
                            }
                        }
                    }

                    loaded.put(campaign.notificationId, campaign);
                    Logger3.log.info("add campaign: %s", campaign);
                }
            } catch (Throwable e) {
                // A campaign that throws here is left out of the new map, and so out of matching
                // and storage.
                Logger3.log.warn(e, "add campaign failed: %s", campaign);
            }
        }

        lock.lock();
        try {
            // The map is replaced whole, so campaigns missing from the replacement list are
            // dropped, and the next save removes their history from storage.
            campaigns = loaded;
            saveCampaigns();
        } finally {
            lock.unlock();
        }
    }

    public void saveCampaigns() {
        if (null == campaigns) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<Long, Campaign> item : campaigns.entrySet()) {
            Campaign campaign = item.getValue();
            long now = System.currentTimeMillis();
            // Rebuilds each history list in place, dropping timestamps later than the current
            // time; the pruned list is what later caps and intervals read.
            ArrayList<Long> times = new ArrayList<>(campaign.displayHistory);
            campaign.displayHistory.clear();
            for (Long time : times) {
                if (time > now) {
                    Logger3.log.info("update campaign history [%d] removing invalid record: %d", campaign.notificationId, time);
                    continue;
                }

                campaign.displayHistory.add(time);
            }

            try {
                jsonArray.put(campaign.toJson());
            } catch (Throwable e) {
                // A campaign that cannot be serialized is left out of the saved array, so its
                // history is lost on the next load.
                Logger3.log.warn(e, "convert to campaign json failed: %s", campaign);
            }
        }

        String json = jsonArray.toString();
        SdkUtils.setStringPreference(application, "campaignIdentifier", json);
    }

    public void recordDisplay(Campaign campaign) {
        Logger3.log.info("update campaign status and count: %d", campaign.notificationId);

        final long now = System.currentTimeMillis();
        // The new timestamp and shown flag are set before the lock is taken; they feed the
        // maxTimes, interval and cap checks in canDisplay.
        campaign.displayHistory.add(now);
        campaign.shown = true;

        SdkUtils.saveNotificationTime(campaign.notificationId, application, "lastNotification");

        lock.lock();
        try {
            if (campaigns != null) {
                // Writes the same instance back under its id; if loadCampaigns has not run yet,
                // nothing is stored in memory, but saveCampaigns also returns early.
                campaigns.put(campaign.notificationId, campaign);
            }
            saveCampaigns();
        } finally {
            lock.unlock();
        }
    }

    public void reportInAppFailure(long id, CampaignError reason, LinkedHashMap<String, Object> additionalInfo) {
        try {
            JSONObject info = new JSONObject().put("notificationId", id);
            if (reason != null) {
                info.put("reason", reason.getCode());
            }

            if (additionalInfo != null) {
                // Extra entries are written after notificationId and reason, so an entry with
                // either key replaces it.
                for (Map.Entry<String, Object> item : additionalInfo.entrySet()) {
                    info.put(item.getKey(), item.getValue());
                }
            }

            SettingsProvider.getInstance(application).trackEventWithData("qg_inapp_failed", info);
        } catch (JSONException e) {
            // Rethrows the JSONException unchecked, so callers need no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no ClassCastException occurs and the
        // original exception propagates as is.
        throw (T) thrown;
    }

}
