/*
 * A Runnable that carries an int value and a target object and, chosen by kind, runs one of five
 * unrelated deferred actions. These are: an in-app action-button click on an InAppLayout, an audio
 * focus change, a system UI visibility report over a Flutter method channel, a call on I.n_2 with
 * the value, or closing camera surfaces after an error. The target's type must match the kind,
 * since each case casts it without checking.
 */
package app.inapp;

import campaign.ChannelBinding;
import campaign.SdkUtils;
import core.Logger3;
import app.bridge2.Analytics;
import app.bridge2.CampaignDisplay;
import model.Campaign;
import model.CardAction;
import model.CardActions;
import model.FbPushCard;
import model.FbPushCreative;
import support.LogUtils;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;

import v.l0_2;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionRunnable implements Runnable {
    // Selects which of the deferred actions runs
    public final int kind;
    /**
     * Its type depends on kind: InAppLayout, Z0.d_2, io.flutter.plugin.platform.e_2, I.n_2, or a
     * LinkedHashSet of l0_2 sessions.
     */
    public final Object target;
    /**
     * The action index for kind 0, the focus change for 1, the visibility flags for 2, an argument
     * for 3, and an error code otherwise.
     */
    public final int value;

    public DeferredActionRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                InAppLayout inAppLayout = (InAppLayout) this.target;
                if (inAppLayout.getExpanded()) {
                    Campaign campaign = inAppLayout.campaign;
                    FbPushCreative fbPushCreative = campaign.fbCreative;
                    List actions;
                    FbPushCard fbPushCard;
                    CardActions cardActions;
                    // A missing creative, card or actions object leaves the list null, and the
                    // click only logs.
                    if (fbPushCreative != null && (fbPushCard = fbPushCreative.fbPushCard) != null && (cardActions = fbPushCard.actions) != null) {
                        actions = cardActions.actions;
                    } else {
                        actions = null;
                    }
                    if (actions == null) {
                        Logger3.logger.log("action button clicked but no actions");
                    } else {
                        // value indexes the actions list from zero. It is recorded to
                        // CampaignDisplay as index + 1, so the first button reports 1.
                        int index = this.value;
                        Logger3.logger.log("action button clicked: %s", actions.get(index));
                        String str = ((CardAction) actions.get(index)).url;
                        String str2 = ((CardAction) actions.get(index)).qgTag;
                        // An empty deeplink skips the click recording and opening, and just
                        // collapses through toggle(true).
                        if (str.length() > 0) {
                            FbPushCreative creative = campaign.fbCreative;
                            LinkedHashMap linkedHashMap = null;
                            Bundle bundle = null;
                            // The creative's payload becomes the deep-link bundle. An unsupported
                            // value while converting is logged, and the code continues with a null
                            // bundle.
                            if (!(creative == null || (linkedHashMap = creative.fbPushPayload) == null)) {
                                try {
                                    bundle = SdkUtils.toBundle(linkedHashMap);
                                } catch (IllegalArgumentException e) {
                                    Logger3.logger.logThrowable(e, "Failed to convert qgPayload to bundle");
                                    bundle = null;
                                }
                            }
                            Context layoutContext = inAppLayout.getContext();
                            long id = campaign.notificationId;
                            SdkUtils.setLastClickNotification(layoutContext, id);
                            Context context = inAppLayout.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "inAppLayout.context");
                            CampaignDisplay.recordActionClick(context, id, index + 1, str2);
                            SdkUtils.openDeepLink(inAppLayout.getContext(), bundle, str);
                            // With autoClose on an unexpired campaign, the layout is toggled,
                            // Analytics.track is called with 3, and the method returns. Otherwise
                            // it falls through to a plain toggle(true).
                            if (campaign.killOnDeepLinkClick && !campaign.getExpired()) {
                                inAppLayout.toggle(true);
                                Analytics.track(inAppLayout.actionListener, null, 3);
                                return;
                            }
                        }
                        inAppLayout.toggle(true);
                    }
                } else {
                    Logger3.logger.log("action button clicked but collapsed");
                }
                return;
            }
            case 1: {
                Z0.e_2 manager = ((Z0.d_2) this.target).b;
                int focusChange = this.value;
                // -3 and -2 share one branch, -1 has another, and 1 a third. Any other value only
                // logs under the AudioFocusManager tag.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            LogUtils.logWithCode(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            manager.c(2);
                            Z0.F_2 callback = manager.c;
                            if (callback != null) {
                                Z0.I_2 player = callback.a;
                                player.T1(1, 1, player.y1());
                            }
                        }
                    } else {
                        // For -1 the callback runs before manager.a() and before the state is set
                        // to 1.
                        Z0.F_2 callback2 = manager.c;
                        if (callback2 != null) {
                            Z0.I_2 player2 = callback2.a;
                            player2.T1(-1, 2, player2.y1());
                        }
                        manager.a();
                        manager.c(1);
                    }
                } else {
                    // -3 takes the shared path below only when attributes exist and their a equals
                    // 1. Otherwise it sets state 4 and returns without calling the callback.
                    if (focusChange != -2) {
                        S0.f_2 attributes = manager.d;
                        if (!(attributes != null && attributes.a == 1)) {
                            manager.c(4);
                            return;
                        }
                    }
                    // -2, and -3 with those attributes, call the callback's player with 0 and 1
                    // and then set state 3.
                    Z0.F_2 callback3 = manager.c;
                    if (callback3 != null) {
                        Z0.I_2 player3 = callback3.a;
                        player3.T1(0, 1, player3.y1());
                    }
                    manager.c(3);
                }
                return;
            }
            case 2: {
                // Bit 4 of value picks the argument: when it is clear, true is sent on
                // SystemChrome.systemUIChange, and when it is set, false is sent.
                int flag = this.value & 4;
                ChannelBinding binding = ((io.flutter.plugin.platform.e_2) this.target).b;
                if (flag == 0) {
                    M2.a_2 channel = (M2.a_2) binding.channel;
                    List asList = Arrays.asList(new Boolean[]{Boolean.TRUE});
                    ((N7.p_2) channel.b).a("SystemChrome.systemUIChange", asList, null);
                } else {
                    M2.a_2 channel2 = (M2.a_2) binding.channel;
                    List asList2 = Arrays.asList(new Boolean[]{Boolean.FALSE});
                    ((N7.p_2) channel2.b).a("SystemChrome.systemUIChange", asList2, null);
                }
                return;
            }
            case 3:
                ((I.n_2) this.target).a(this.value);
                return;
            default: {
                // Only error code 5 does any work, and it does so once for each session in the
                // set.
                AbstractCollection sessions = (LinkedHashSet) this.target;
                int errorCode = this.value;
                for (l0_2 session : (AbstractCollection<l0_2>) sessions) {
                    if (errorCode == 5) {
                        // The check and the closing run while holding the lock on session.p, so
                        // they cannot interleave with other code synchronized on the same object.
                        synchronized (session.p) {
                            if (session.l() && session.q != null) {
                                session.k("Close DeferrableSurfaces for CameraDevice error.");
                                for (I.X_2 surface : (ArrayList<I.X_2>) session.q) {
                                    surface.a();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
