/*
 * A countdown that, once its full duration has elapsed, launches a CampaignTimeoutJob for the
 * captured campaign, manager, event name and payload. Ticks arrive every 1000 ms but do nothing,
 * so only the end of the countdown matters.
 */
package campaign;

import android.os.CountDownTimer;

import model.Campaign;

import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CampaignExpiryTimer extends CountDownTimer {

    public final CampaignManager manager;

    public final Campaign campaign;

    public final String eventName;

    public final JSONObject payload;

    public CampaignExpiryTimer(long durationMillis, CampaignManager campaignManager, Campaign campaign, String eventName, JSONObject payload) {
        // durationMillis is the total duration; the one-second interval only drives onTick,
        // which is empty.
        super(durationMillis, 1000L);
        this.manager = campaignManager;
        this.campaign = campaign;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The timeout job receives a null completion, so nothing waits on its result.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CampaignDisplayCoroutine(this.campaign, this.manager, this.eventName, this.payload, null));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
