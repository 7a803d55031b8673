/*
 * Runs one of four updates on a CachedWebViewHolder, chosen by kind. Kind 0 reveals the content and
 * collapses an expanded layout. Kind 1 points the shared WebView's context back at an attached
 * layout. Kind 2 hides the content and fades the container and close button in. Any other value
 * hides the close button and fades the container out.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

import campaign.PresenterTask;

import core.AppState;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.Reference;

public final class AnimationTask implements Runnable {
    public final CachedWebViewHolder owner;
    public final int kind;

    public AnimationTask(CachedWebViewHolder inAppLayout, int i10) {
        this.kind = i10;
        this.owner = inAppLayout;
    }

    public final void run() {
        CachedWebViewHolder inAppLayout = this.owner;
        switch (this.kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                inAppLayout.contentView.setVisibility(View.VISIBLE);
                // expanded is cleared first, and the collapse follows the layout's animateCollapse
                // setting instead of always animating.
                if (inAppLayout.expanded) {
                    inAppLayout.expanded = false;
                    inAppLayout.collapse(inAppLayout.animateCollapse);
                }

                Presenter campaignPresenter = inAppLayout.presenter;

                // The presenter follow-up is posted to the main thread after the collapse request
                // rather than run inline.
                PresenterTask task = new PresenterTask(campaignPresenter, 0);
                AppState.sdkHelper.runOnMainThread(task);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                // Only an attached layout takes over the WebView's base context, undoing the
                // switch to the application context made on detach. A cleared reference or a
                // context that is not a wrapper leaves nothing to do.
                if (inAppLayout.isAttachedToWindow()) {
                    Reference weakCampaign = CachedWebViewHolder.cachedWebView;
                    View attachedCampaign = weakCampaign != null ? (InAppWebView) weakCampaign.get() : null;

                    Context webViewContext = attachedCampaign != null ? attachedCampaign.getContext() : null;
                    MutableContextWrapper contextDisplay = webViewContext instanceof MutableContextWrapper ? (MutableContextWrapper) webViewContext : null;

                    if (contextDisplay != null) {
                        contextDisplay.setBaseContext(inAppLayout.getContext());
                    }
                }
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                inAppLayout.contentView.setVisibility(View.GONE);

                // The container fades to full opacity over 250 ms.
                ViewPropertyAnimator viewTransition = inAppLayout.containerView.animate();
                viewTransition.setDuration(250L);
                viewTransition.alpha(1.0f);
                viewTransition.start();

                // Only campaigns with a header view get the close button, which starts at alpha 0
                // and fades up over the same 250 ms.
                if (inAppLayout.campaign.hasHeaderView) {
                    View closeButton = inAppLayout.closeButton;
                    closeButton.setAlpha(0.0f);
                    closeButton.setVisibility(View.VISIBLE);

                    ViewPropertyAnimator buttonTransition = closeButton.animate();
                    buttonTransition.setDuration(250L);
                    buttonTransition.alphaBy(1.0f);
                }
            }
            // The fade-out takes 300 ms, while the close button is hidden at once.
            default -> {
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                inAppLayout.closeButton.setVisibility(View.GONE);

                ViewPropertyAnimator viewTransition = inAppLayout.containerView.animate();
                viewTransition.setDuration(300L);
                viewTransition.alpha(0.0f);
                viewTransition.start();
            }
        }
    }
}
