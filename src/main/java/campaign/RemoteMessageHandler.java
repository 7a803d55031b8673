/*
 * Handles remote messages with one callback whose invoke method branches on kind. Kind 0 takes a remote
 * message JSON object and runs it through stages in a fixed order: it filters the "inapp"
 * campaigns into the host's in-app manager and the inbox store, forwards the whole message to the
 * geofence service when one is bound, records the first exit-push object, and, when payload holds
 * a result consumer, tries to display a launch campaign. Each stage catches its own failures, so a
 * failing stage does not stop the later ones. Any other kind sends a campaign event for the source
 * string held in payload.
 */
package campaign;

import app.bridge.CompositeBridge;
import app.bridge2.CampaignListParser;
import app.bridge2.PushBoosterConfig;
import app.camera.ProfileListener;
import campaigndata.CampaignList;
import geofence.GeofenceServiceHolder;
import inbox.InboxStore;
import ipc.GeofenceService;
import ipc.GeofenceServiceProxy;
import core.Logger3;
import model.Campaign;
import model.CampaignEntry;

import android.content.Context;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * host, payload and kind are fixed at construction; payload is a ProfileListener or null for kind
 * 0, and a source string for other kinds.
 */
public final class RemoteMessageHandler implements Function1<Object, Object> {
    public final SettingsProvider host;
    public final Object payload;
    public final int kind;

    public RemoteMessageHandler(SettingsProvider host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object jsonParam) {
        switch (kind) {
            case 0:
                {
                    JSONObject jsonObject = (JSONObject) jsonParam;
                    CampaignManager inAppManager = this.host.inAppManager;
                    // A missing or non-object "inapp" value skips only campaign filtering; the
                    // geofence, exit-push and launch stages below still run with the same message.
                    JSONObject inApp = jsonObject.optJSONObject("inapp");
                    if (inApp == null) {
                        Logger3.logger.info("receive campaigns but invalid payload: %s", jsonObject);
                    } else {
                        CampaignList parsed = CampaignListParser.parseCampaigns(inApp);
                        ArrayList entries = parsed.campaigns;
                        Logger3.logger.info("receive campaigns: %d", new Object[]{entries.size()});
                        // campaigns collects entries for the in-app manager. inboxRecords is keyed
                        // by notification id, so a duplicate id replaces the earlier record
                        // without growing the map.
                        ArrayList campaigns = new ArrayList<>();
                        HashMap inboxRecords = new HashMap<>();
                        // One timestamp is taken for the whole batch, so every entry is judged
                        // against the same instant.
                        long now = SdkUtils.currentTimeSeconds();
                        for (CampaignEntry entry : (ArrayList<CampaignEntry>) entries) {
                            try {
                                Campaign campaign = entry.campaign;
                                // An id of -1 is reported as an invalid payload with -1 as its id,
                                // because the entry has no usable id.
                                if (campaign.notificationId == -1L) {
                                    Logger3.logger.info("receive campaign but invalid notification id: %s", entry);
                                    inAppManager.reportInAppFailure(-1L, CampaignError.INVALID_CAMPAIGN_PAYLOAD, null);
                                    continue;
                                }
                                CampaignType type = CampaignTypeLookup.fromId(campaign.type);
                                if (type == null) {
                                    Logger3.logger.info("receive campaign but invalid type: %s", campaign);
                                    continue;
                                }
                                // Any campaign whose end time is at or before now is dropped,
                                // whatever its type.
                                if (now >= campaign.endTime) {
                                    Logger3.logger.info("receive campaign but ended: %s", campaign);
                                    continue;
                                }
                                if (CampaignType.Inbox == type) {
                                    // size counts only inbox records accepted earlier in this
                                    // batch, not records saved before. For example, with limit 50
                                    // and 60 active inbox campaigns, the first 50 are kept and the
                                    // last 10 are logged and skipped.
                                    int size = inboxRecords.size();
                                    CompositeBridge inboxBridge = InboxStore.bridge;
                                    int limit = 50;
                                    // Without a bridge, or when the stored value has the wrong
                                    // type, the limit stays at the default of 50.
                                    if (inboxBridge != null) {
                                        Context inboxContext = (Context) inboxBridge.target;
                                        try {
                                            limit = SdkUtils.getPreferences(inboxContext).getInt("inbox_record_limit", 50);
                                        } catch (ClassCastException e) {
                                            // A value of another type is stored under the key; store the default instead.
                                            SdkUtils.setIntPreference(50, inboxContext, "inbox_record_limit");
                                        }
                                    }
                                    if (size >= limit) {
                                        Logger3.logger.info("receive campaign (inbox) but reach limit: %s", campaign);
                                        continue;
                                    }
                                    // Only inbox campaigns are dropped for starting in the future;
                                    // other types are kept whatever their start time.
                                    if (now < campaign.startTime) {
                                        Logger3.logger.info("receive campaign (inbox) but not started: %s", campaign);
                                        continue;
                                    }
                                    if (now >= campaign.endTime) {
                                        Logger3.logger.info("receive campaign (inbox) but expired: %s", campaign);
                                        continue;
                                    }
                                    // Inbox campaigns go only to the inbox map and never reach the
                                    // in-app list.
                                    inboxRecords.put(String.valueOf(campaign.notificationId), InboxStore.toRecord(campaign));
                                    continue;
                                }
                                if (CampaignType.CreativeStudio == type) {
                                    // A creative studio campaign is kept only when a non-empty
                                    // endpoint is stored; otherwise the error is reported with the
                                    // entry's notification id.
                                    String endpoint = SdkUtils.getStringPreferenceOrDefault((Context) inAppManager.contextWrapper.target, "creative_studio_endpoint", null);
                                    if (endpoint != null && endpoint.length() != 0) {
                                        campaigns.add(campaign);
                                        continue;
                                    }
                                    Logger3.logger.info("receive cs campaign but no endpoint: %s", campaign);
                                    inAppManager.reportInAppFailure(entry.notificationId, CampaignError.MISSING_CSTUDIO_ENDPOINT, null);
                                    continue;
                                }
                                campaigns.add(campaign);
                            } catch (Throwable th) {
                                Logger3.logger.error(th, "process campaign failed: %s", entry);
                            }
                        }
                        // Both calls run even when every entry was skipped, in which case they
                        // receive empty collections.
                        inAppManager.loadCampaigns(campaigns);
                        InboxStore.save(inAppManager.application, inboxRecords);
                    }
                    GeofenceServiceHolder h;
                    // The holder instance is read while holding both the class lock and the
                    // companion's lock.
                    synchronized (GeofenceServiceHolder.class) {
                        synchronized (GeofenceServiceHolder.Companion) {
                            h = GeofenceServiceHolder.instance;
                        }
                    }
                    try {
                        // A null service skips forwarding. Any exception here, including one
                        // rethrown from the reply by readException, is only logged.
                        GeofenceService service = h.getService();
                        if (service != null) {
                            String geofencePayload = jsonObject.toString();
                            GeofenceServiceProxy proxy = (GeofenceServiceProxy) service;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // Forwards the payload to the remote geofence service (transaction 4).
                                data.writeInterfaceToken("com.minevel.sdk.geofence.IGeofenceService");
                                data.writeString(geofencePayload);
                                proxy.remote.transact(4, data, reply, 0);
                                reply.readException();
                            } finally {
                                // Both parcels are recycled in finally, so they go back even when
                                // the transaction throws.
                                reply.recycle();
                                data.recycle();
                            }
                        }
                    } catch (Throwable th) {
                        Logger3.logger.error(th, "update geofences failed: %s", jsonObject);
                    }
                    SettingsProvider mainSdk = this.host;
                    try {
                        // Without a context, both the push booster handling and the exit-push step
                        // are skipped.
                        Context context = mainSdk.contextRef.get();
                        if (context == null) {
                            Logger3.logger.info("Skip handling remote message due to lost of context.", new Object[0]);
                        } else {
                            CompositeBridge compositeBridge = SettingsProvider.getPreferenceRepository(context);
                            String string = SdkUtils.getStringPreferenceOrDefault((Context) compositeBridge.target, "fep", "");
                            PushBoosterConfig.handleRemoteMessage(context, jsonObject);
                            // Only the first exit-push object is kept: once "fep" is non-empty,
                            // later messages leave it unchanged. A non-object "exit-push" value is
                            // logged as null and not stored.
                            if (string.isEmpty() && jsonObject.has("exit-push")) {
                                JSONObject jsonObject2 = jsonObject.optJSONObject("exit-push");
                                Logger3.logger.info("First exit push message: %s", new Object[]{jsonObject2});
                                if (jsonObject2 != null) {
                                    CompositeBridge compositeBridge2 = SettingsProvider.getPreferenceRepository(context);
                                    SdkUtils.setStringPreference((Context) compositeBridge2.target, "fep", jsonObject2.toString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger3.logger.error(e, "Exception in fetch/add first exit push", new Object[0]);
                    }
                    ProfileListener callback = (ProfileListener) this.payload;
                    // With a null payload the method ends after the stages above, and no launch
                    // campaign is tried.
                    if (callback != null) {
                        {
                            SettingsProvider settingsProvider = (SettingsProvider) callback.coordinator;
                            Context context = (Context) callback.target;
                            boolean handled;

                            // 1. Try matching immediate campaigns
                            try {
                                JSONObject filter = new JSONObject().put("display", "immediately");
                                // The boolean returned by matchAndDisplay decides whether the
                                // fallbacks below run.
                                handled = settingsProvider.inAppManager.matchAndDisplay("aiq_immediate_campaign", filter, null);
                            } catch (JSONException e) {
                                Logger3.logger.warning(e, "Error in displaying immediate campaign", new Object[0]);
                                handled = false;
                            }

                            // 2. If not handled, check if first launch in-app has already been matched
                            if (!handled) {
                                CompositeBridge preferenceRepo = SettingsProvider.getPreferenceRepository(context);
                                boolean firstLaunchMatched = SdkUtils.getBooleanPreference((Context) preferenceRepo.target, "firstLaunchInAppMatched", false);

                                // The flag is set after the attempt whether or not it matched, so
                                // "first_app_launched" is tried only while the stored flag is
                                // false. On the first such run, if neither the immediate nor the
                                // first-launch match succeeds, "app_launched" is also tried in the
                                // same call.
                                if (!firstLaunchMatched) {
                                    // 2.1 Try matching first launch campaign
                                    handled = settingsProvider.inAppManager.matchAndDisplay("first_app_launched", null, null);

                                    // 2.2 Update the preference to mark first launch as matched
                                    SdkUtils.setBooleanPreference((Context) SettingsProvider.getPreferenceRepository(context).target, "firstLaunchInAppMatched", true);
                                }

                                // 3. If still not handled, try matching regular app_launched campaign
                                if (!handled) {
                                    settingsProvider.inAppManager.matchAndDisplay("app_launched", null, null);
                                }
                            }
                        }
                    }
                    return null;
                }
            default:
                {
                    SettingsProvider mainSdk = this.host;
                    // For other kinds, payload is the source string, and the event is sent with
                    // the host's id.
                    Long minevelId = mainSdk.getMinevelId();
                    SettingsProvider.initRecommendation(mainSdk, (String) this.payload, minevelId);
                    return null;
                }
        }
    }
}
