/*
 * Shows one in-app campaign by stacking three full-size children: a badge, a scrim and a single
 * web view shared through a static weak reference. The constructor either reuses the cached web
 * view, when it already holds the same campaign, or creates a new one and loads a bundled layout
 * page chosen by card size. JsBridge finds this layout again through the cached view's parent.
 * toggle switches between the collapsed badge and the expanded web view plus scrim, with or
 * without a fade. Attach and detach register and remove the insets listener on API 35 and above.
 */
package app.inapp;

import app.bridge.CompositeBridge;
import app.bridge2.Analytics;
import app.bridge2.CampaignDisplay;
import app.callback.LayoutCallback;
import model.Campaign;
import model.FbPushCard;
import model.FbPushCreative;
import support.CampaignException;
import core.Logger3;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * A view for displaying in-app messages.
 */
public final class InAppLayout extends RelativeLayout {
    /**
     * There is one web view for the whole process; each new layout takes it over from its previous
     * parent, and the weak reference lets it be collected once no layout holds it.
     */
    public static WeakReference<CardWebView> cachedWebView;
    public boolean ready;
    public final Campaign campaign;
    public final CompositeBridge actionListener;
    public final boolean dismissible;
    public final boolean skipInsets;
    public final BadgeLayout badge;
    /**
     * Starts from campaign.expanded and is flipped on every toggle call, whatever the views end up
     * showing.
     */
    public boolean expanded;
    /**
     * Sits between the badge and the web view in drawing order; it is tinted only for dimmed
     * campaigns.
     */
    public final View scrim;
    public final InsetsListener insetsListener;

    public InAppLayout(
            Context context,
            Campaign campaign,
            CompositeBridge actionListener,
            boolean dismissible,
            boolean skipInsets) throws CampaignException {
        super(context);

        WeakReference<CardWebView> ref;
        CardWebView webView;

        this.campaign = campaign;
        this.actionListener = actionListener;
        this.dismissible = dismissible;
        this.skipInsets = skipInsets;
        // The badge is the collapsed form of the message; like the other children it starts
        // hidden.
        this.badge = new BadgeLayout(context, campaign, new LayoutCallback(this, 22), false, skipInsets);
        this.expanded = campaign.expanded;
        this.scrim = new View(context);
        this.insetsListener = new InsetsListener(this, context, 3);
        // A dimmed campaign gets a scrim colour whose background alpha is 128 of 255, about half
        // opaque; otherwise the scrim colour is 0, fully transparent.
        if (campaign.showOverlay) {
            this.scrim.setBackgroundColor(-16777216);
            this.scrim.getBackground().setAlpha(128);
        } else {
            this.scrim.setBackgroundColor(0);
        }
        ref = cachedWebView;
        if (ref != null) {
            webView = ref.get();
        } else {
            webView = null;
        }
        long campaignId = campaign.notificationId;
        // 1 when the web view has to load the layout page, 0 when it is reused
        int ret = 1;
        if (webView == null) {
            Logger3.L.debug("init (new): %s, %s, %s", campaign, actionListener, context);
            // The web view wraps the application context in a MutableContextWrapper, so the cached
            // view does not keep this layout's context alive; CardWebView switches back to the
            // application context on detach.
            webView = new CardWebView(new MutableContextWrapper(context.getApplicationContext()));
            // The name "Android" must match the object that the script injected by
            // CreativeWebViewClient calls, Android.onSetupCreativeFailed.
            webView.addJavascriptInterface(new JsBridge(), "Android");
            cachedWebView = new WeakReference<>(webView);
        } else {
            // A view can have only one parent, so the cached view is removed from its old layout
            // first; otherwise addView below would throw.
            ViewParent parent = webView.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            }
            else {
                group = null;
            }
            if (group != null) {
                group.removeView(webView);
            }
            Campaign content = webView.getInAppContent();
            // Reuse needs the same campaign id, type and variant. Any difference, or a view that
            // never had content, destroys the old view and registers a fresh replacement.
            if (content != null
                    && campaignId == content.notificationId
                    && (campaign.type == content.type && Objects.equals(campaign.variantName, content.variantName))) {
                Logger3.L.debug("init (reuse): %b, %s, %s, %s", webView.getOnPageFinished(), campaign, actionListener, context);
                ret = 0;
            } else {
                Logger3.L.debug("init (remove and new): %s, %s, %s", campaign, actionListener, context);
                webView.destroy();
                webView = new CardWebView(new MutableContextWrapper(context.getApplicationContext()));
                webView.addJavascriptInterface(new JsBridge(), "Android");
                cachedWebView = new WeakReference<>(webView);
            }
        }
        // Children are drawn in the order they are added: the badge at the bottom, then the scrim,
        // with the web view on top. The -1 sizes make each child fill the layout.
        this.addView(this.badge, -1, -1);
        this.addView(this.scrim, -1, -1);
        this.addView(webView, -1, -1);
        // All three children start gone; toggle or the posted runnables make the right ones
        // visible later.
        this.badge.setVisibility(8);
        this.scrim.setVisibility(8);
        webView.setVisibility(8);
        if (ret != 0) {
            FbPushCreative creative = campaign.fbCreative;
            if (creative != null) {
                Logger3.L.debug("load: %s", campaign);
                // Content is stored and pageFinished reset before loading, so a later layout's
                // reuse check and CreativeWebViewClient.onPageFinished both see this campaign.
                webView.inAppContent = campaign;
                webView.pageFinished = false;
                FbPushCard card = creative.fbPushCard;
                String size;
                if (card != null) {
                    size = card.size;
                } else {
                    size = null;
                }
                // Card size picks the page: "small" gives layout_small and "large" gives
                // layout_large. Any other value, including null, a missing card and "medium",
                // keeps layout_medium. Each hash check only gates the string comparison that
                // follows it.
                String layoutName = "layout_medium";
                if (size != null) {
                    int hashCode = size.hashCode();
                    if (hashCode != -1078030475) {
                        if (hashCode != 102742843) {
                            if (hashCode == 109548807 && size.equals("small")) {
                                layoutName = "layout_small";
                            }
                        } else {
                            if (size.equals("large")) {
                                layoutName = "layout_large";
                            }
                        }
                    } else {
                        size.equals("medium");
                    }
                }
                // With no creative, nothing is loaded and the web view stays blank and hidden.
                webView.loadUrl("file:///android_asset/" + layoutName + ".html");
                return;
            }
        } else if (webView.getOnPageFinished()) {
            this.post(new InAppLayoutTask(this, 1));
            Logger3.L.debug("setup creative completed: %d", campaignId);
            actionListener.onSetupCompleted();
        }
    }

    /**
     * Toggles the expanded state of an in-app layout.
     *
     * @param decelerate `true` to fade the web view in or out; `false` to switch at once.
     */
    public final void toggle(boolean decelerate) {
        // The flag flips first, even when the web view is missing or in a visibility state that
        // neither branch handles.
        this.expanded ^= true;
        View scrim = this.scrim;
        View badge = this.badge;
        // With decelerate, the web view fades over 250 ms. Only the visible and gone states are
        // handled, so a view in any other state is left unchanged.
        if (decelerate) {
            WeakReference<CardWebView> ref = cachedWebView;
            if (ref != null) {
                View webView = ref.get();
                if (webView != null) {
                    int visibility = webView.getVisibility();
                    Campaign campaign = this.campaign;
                    // The visible view is closing: "close" is tracked, and the web view fades from
                    // alpha 1 to 0 with runnables 3 and 4 at the start and end of the fade.
                    if (visibility == 0) {
                        Context context = this.getContext();
                        CampaignDisplay.track(campaign.notificationId, context, "close");
                        WeakReference<CardWebView> ref2 = cachedWebView;
                        if (ref2 != null) {
                            View fadingView = ref2.get();
                            if (fadingView != null) {
                                badge.setVisibility(8);
                                scrim.setVisibility(0);
                                fadingView.setVisibility(0);
                                fadingView.setAlpha(1.0F);
                                ViewPropertyAnimator animator = fadingView.animate();
                                animator.alpha(0.0F);
                                animator.setDuration(250L);
                                animator.setInterpolator(new AccelerateInterpolator(1.0F));
                                animator.withStartAction(new InAppLayoutTask(this, 3));
                                animator.withEndAction(new InAppLayoutTask(this, 4));
                                animator.start();
                            }
                        }
                        // Campaigns flagged dismissOnClose are dismissed right after the fade-out
                        // starts, without waiting for it to end.
                        if (campaign.killOnCollapse) {
                            Analytics.dismiss(actionListener, null, 3);
                            return;
                        }
                    } else if (webView.getVisibility() == 8) {
                        Context context = this.getContext();
                        CampaignDisplay.track(campaign.notificationId, context, "open");
                        WeakReference<CardWebView> ref2 = cachedWebView;
                        if (ref2 != null) {
                            View fadingView = ref2.get();
                            if (fadingView != null) {
                                badge.setVisibility(8);
                                scrim.setVisibility(0);
                                scrim.setAlpha(0.0F);
                                fadingView.setVisibility(0);
                                fadingView.setAlpha(0.0F);
                                ViewPropertyAnimator animator = fadingView.animate();
                                animator.withStartAction(new InAppLayoutTask(this, 2));
                                animator.alpha(1.0F);
                                animator.setDuration(250L);
                                animator.setInterpolator(new DecelerateInterpolator(1.0F));
                                animator.start();
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // Without decelerate, the views switch at once: a visible web view collapses to the
            // badge, and a gone one expands with the scrim.
            WeakReference<CardWebView> ref = cachedWebView;
            if (ref != null) {
                View webView = ref.get();
                if (webView != null) {
                    if (webView.getVisibility() == 0) {
                        badge.setVisibility(0);
                        scrim.setVisibility(8);
                        webView.setVisibility(8);
                        return;
                    }
                    if (webView.getVisibility() == 8) {
                        badge.setVisibility(8);
                        scrim.setVisibility(0);
                        webView.setVisibility(0);
                    }
                }
            }
        }
    }

    public final BadgeLayout getBadge() {
        return this.badge;
    }

    public final boolean getExpanded() { return this.expanded; }

    public final int getTopMargin() {
        return this.badge.getTopMargin();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than run directly, so runnable 0 runs after the current attach pass
        // finishes.
        this.post(new InAppLayoutTask(this, 0));
        // Registration uses the same condition as removal in onDetachedFromWindow; the two must
        // match so the listener is never left registered.
        if (Build.VERSION.SDK_INT >= 35 && !skipInsets) {
            View rootView = this.getRootView();
            if (rootView != null) {
                WindowInsetsController controller = rootView.getWindowInsetsController();
                if (controller != null) {
                    controller.addOnControllableInsetsChangedListener(this.insetsListener);
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 35 && !skipInsets) {
            View rootView = this.getRootView();
            if (rootView != null) {
                WindowInsetsController controller = rootView.getWindowInsetsController();
                if (controller != null) {
                    controller.removeOnControllableInsetsChangedListener(this.insetsListener);
                }
            }
        }
    }

}
