/*
 * Holds the web view that InAppLayout caches and reuses between layouts. It is built with a
 * transparent background, JavaScript and file access on, and zoom off. It also records which
 * campaign it loaded and whether that page has finished, which InAppLayout reads to decide on
 * reuse.
 */
package app.inapp;

import model.Campaign;
import core.Logger3;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

/**
 * An {@link WebView} that always holds an in-app message instead of web content.
 */
public final class CardWebView extends WebView {
    /**
     * Reset to false by InAppLayout before each load and set to true by CreativeWebViewClient when
     * the page finishes.
     */
    public boolean pageFinished;
    /**
     * The campaign last loaded into this view; its id, type and variant decide whether a new
     * layout may reuse the view.
     */
    public Campaign inAppContent;

    /**
     * Initializes an {@link WebView} with the settings needed for in-app messages.
     *
     * @param context A {@link MutableContextWrapper} whose base context can be replaced.
     */
    public CardWebView(MutableContextWrapper context) {
        super(context, null, 0);
        this.setBackgroundColor(0);
        // The cache is cleared on every construction, so each new view loads the bundled pages
        // fresh.
        clearCache(true);

        // Settings
        this.getSettings().setJavaScriptEnabled(true);   // to invoke JavaScript
        this.getSettings().setAllowFileAccess(true);     // to get a downloaded image (at "file:///" URL)
        this.getSettings().setSupportZoom(false);        // to disable pinch zoom
        this.getSettings().setBuiltInZoomControls(false);
        this.getSettings().setDisplayZoomControls(false);

        // The page client passes in this view so it can record completion and read the stored
        // campaign.
        this.setWebViewClient(new CreativeWebViewClient(this));
        this.setWebChromeClient(new ConsoleWebChromeClient());
    }

    @Override  // WebView
    public final void destroy() {
        super.destroy();
        Logger3.L.debug("destroy");
    }

    public final Campaign getInAppContent() {
        return inAppContent;
    }

    public final boolean getOnPageFinished() {
        return pageFinished;
    }

    @Override  // android.webkit.WebView
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger3.L.debug("detached: %s", getContext());
        Context context = getContext();
        MutableContextWrapper wrapper;
        // Only views built on a MutableContextWrapper can swap their context; any other context is
        // left as it is.
        if (context instanceof MutableContextWrapper) {
            wrapper = (MutableContextWrapper) context;
        } else {
            wrapper = null;
        }
        if (wrapper == null) {
            return;
        }
        // Drop the reference to the hosting context so the cached view does not leak it
        wrapper.setBaseContext(getContext().getApplicationContext());
    }
}
