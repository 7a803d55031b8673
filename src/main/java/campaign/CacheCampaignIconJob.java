/*
 * A job that looks up a campaign's icon file in the shared image cache, reports
 * INVALID_CAMPAIGN_ICON when no file is found, and then reloads the manager's campaigns with this
 * campaign included. The manager's campaigns map is read under its ReentrantLock and merged into a
 * fresh map placed after this campaign's entry. The merged values are passed to loadCampaigns only
 * after the lock is released. create and invoke follow the same copy-then-run pattern as DisplayCampaignJob.
 */
package campaign;

import image.ImageCache;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import model.Campaign;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;


public final class CacheCampaignIconJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CampaignManager manager;
    public final Campaign campaign;

    public CacheCampaignIconJob(CampaignManager manager, Campaign campaign, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CacheCampaignIconJob job = (CacheCampaignIconJob) create(p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new CacheCampaignIconJob(manager, campaign, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ImageCache imageCache = ImageCache.instance;
        CampaignManager campaignManager = manager;
        ReentrantLock lock = campaignManager.lock;

        File iconFile = imageCache.getFile(campaignManager.application, campaign.icon);
        long id = campaign.notificationId;
        // A missing icon is reported but does not stop the job; the campaign still reaches
        // loadCampaigns.
        if (iconFile == null) {
            campaignManager.reportInAppFailure(id, CampaignError.INVALID_CAMPAIGN_ICON, null);
        }

        // gather campaigns
        LinkedHashMap tempCampaigns = new LinkedHashMap();
        // This campaign goes in first, so putAll replaces its value when the manager map holds the
        // same id, while the key keeps its first position; with manager ids 3 and 9 and this id 9,
        // the order is 9 then 3, and 9 takes the manager's value.
        tempCampaigns.put(new Long(id), campaign);
        kotlin.Unit unit;
        // The lock covers only reading and copying the campaigns map, and loadCampaigns runs after
        // unlock.
        lock.lock();

        try {
            Map map = campaignManager.campaigns;
            // A null map is swapped for MapsKt.emptyMap() so that putAll always has a map to copy.
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            tempCampaigns.putAll(map);
            unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        Collection collection = tempCampaigns.values();
        Intrinsics.checkNotNullExpressionValue(collection, "tempCampaigns.values");
        // The merged campaigns are passed on in the map's insertion order.
        campaignManager.loadCampaigns(CollectionsKt.toList(collection));

        return unit;
    }
}
