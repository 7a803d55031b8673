/*
 * Host of the HTML in-app campaign. The campaign's htmlCreative is loaded into one InAppWebView
 * held weakly in cachedWebView, with DeepLinkBridge registered as aiqMobileSdk for the page's
 * aiq-* click attributes. While the page loads, contentView (an empty face) is shown; once it has
 * loaded (InAppWebViewClient runs AnimationTask 2) the web view (the container) and, for
 * campaigns with a header, the close button fade in. The close button, or a tap on the dimmed
 * overlay, collapses the host: the container fades out and AnimationTask 0 tells the presenter,
 * whose tracker removes the campaign. On detach the web view is destroyed later
 * (WebViewDestroyTask).
 */
package app.inapp;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import core.Logger3;
import model.Campaign;
import presenter.Presenter;

public final class CachedWebViewHolder extends FrameLayout {
    public static WeakReference<InAppWebView> cachedWebView;
    public final Campaign campaign;
    public final Presenter presenter;
    public final View contentView;
    public final View containerView;
    public final View closeButton;
    public final InsetsListener insetsListener;
    public boolean expanded;
    public boolean animateCollapse;

    public CachedWebViewHolder(Context context, Campaign campaign, Presenter presenter) {
        super(context);
        this.campaign = campaign;
        this.presenter = presenter;
        this.animateCollapse = true;
        this.insetsListener = new InsetsListener(this, context, 2);
        if (campaign.showOverlay) {
            // Black at alpha 128 of 255; a tap on it collapses the campaign.
            setBackgroundColor(0x80000000);
            setOnClickListener(new CloseClickListener(this, 0));
        }

        InAppWebView previous = cachedWebView != null ? cachedWebView.get() : null;
        if (previous != null) {
            if (previous.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) previous.getParent()).removeView(previous);
            }
            previous.destroy();
        }
        InAppWebView webView = new InAppWebView(new MutableContextWrapper(context.getApplicationContext()));
        webView.addJavascriptInterface(new DeepLinkBridge(), "aiqMobileSdk");
        webView.setWebViewClient(new InAppWebViewClient(webView, new AnimationTask(this, 2)));
        webView.inAppContent = campaign;
        cachedWebView = new WeakReference<>(webView);

        this.contentView = new View(context);
        // The web view is the container that fades in and out, and a direct child, so that
        // DeepLinkBridge finds this host as its parent.
        this.containerView = webView;
        this.containerView.setAlpha(0.0f);
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.close_icon);
        close.setVisibility(View.GONE);
        close.setOnClickListener(new CloseClickListener(this, 1));
        this.closeButton = close;

        int closeSize = (int) context.getResources().getDimension(R.dimen.close_button_size);
        addView(this.contentView, -1, -1);
        addView(this.containerView, -1, -1);
        addView(this.closeButton, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));

        this.expanded = true;
        Logger3.logger.log("load html: %d", campaign.notificationId);
        webView.loadDataWithBaseURL(null, campaign.htmlCreative, "text/html", "UTF-8", null);
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    /**
     * Hides the page: with animate the container fades out first; AnimationTask 0 then reports the
     * close.
     */
    public final void collapse(boolean animate) {
        this.expanded = false;
        if (animate) {
            new AnimationTask(this, 3).run();
            postDelayed(new AnimationTask(this, 0), 300L);
        } else {
            this.closeButton.setVisibility(View.GONE);
            this.containerView.setAlpha(0.0f);
            new AnimationTask(this, 0).run();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new AnimationTask(this, 1));
        if (Build.VERSION.SDK_INT >= 35) {
            View rootView = getRootView();
            WindowInsetsController controller = rootView != null ? rootView.getWindowInsetsController() : null;
            if (controller != null) {
                controller.addOnControllableInsetsChangedListener(this.insetsListener);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT >= 35) {
            View rootView = getRootView();
            WindowInsetsController controller = rootView != null ? rootView.getWindowInsetsController() : null;
            if (controller != null) {
                controller.removeOnControllableInsetsChangedListener(this.insetsListener);
            }
        }
        super.onDetachedFromWindow();
        InAppWebView webView = cachedWebView != null ? cachedWebView.get() : null;
        if (webView != null && webView.getParent() == this) {
            removeView(webView);
            webView.destroy();
            cachedWebView = null;
        }
    }
}
