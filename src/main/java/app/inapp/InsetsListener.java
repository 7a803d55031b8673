/*
 * Reacts to changes in which window insets can be controlled by reapplying insets through
 * CampaignDisplay.applyInsets. One class serves four owner types, chosen by kind. Kind 0 is a
 * BadgeLayout, which applies insets to itself. Kinds 1, 2 and any other value are a
 * CreativeStudioView, a CachedWebViewHolder or an InAppLayout, each of which applies insets to the
 * web view held in that class's static reference. The owner must match its kind, or the cast
 * throws ClassCastException.
 */
package app.inapp;

import app.bridge2.CampaignDisplay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import java.lang.ref.Reference;

public final class InsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final int kind; // selects which owner type this listener serves
    public final ViewGroup owner;
    public final Context context;

    public InsetsListener(ViewGroup owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        switch (kind) {
            case 0:
                BadgeLayout badgeLayout = (BadgeLayout) owner;
                Context $context = context;

                // Skipped while the root view is null. The controller and typeMask arguments are
                // never read.
                if (badgeLayout.getRootView() != null) {
                    View rootView = badgeLayout.getRootView();
                    CampaignDisplay.applyInsets(rootView, badgeLayout, $context);
                }

                break;
            case 1:
                CreativeStudioView view = (CreativeStudioView) owner;
                Context context = this.context;

                Reference webViewRef = CreativeStudioView.cachedWebViewRef;

                CreativeStudioWebView cachedWebView;
                // The static reference may be null or already cleared; in either case nothing is
                // applied until a web view is cached again.
                if (webViewRef != null) {
                    cachedWebView = (CreativeStudioWebView) webViewRef.get();
                } else cachedWebView = null;

                if (view.getRootView() != null && cachedWebView != null) {
                    View rootView = view.getRootView();
                    CampaignDisplay.applyInsets(rootView, cachedWebView, context);
                }

                break;
            case 2:
                CachedWebViewHolder webViewHolder = (CachedWebViewHolder) owner;
                Context context1 = this.context;

                Reference webViewRef1 = CachedWebViewHolder.cachedWebView;

                InAppWebView cachedWebView1;
                if (webViewRef1 != null) {
                    cachedWebView1 = (InAppWebView) webViewRef1.get();
                } else cachedWebView1 = null;

                if (webViewHolder.getRootView() != null && cachedWebView1 != null) {
                    View rootView = webViewHolder.getRootView();
                    CampaignDisplay.applyInsets(rootView, cachedWebView1, context1);
                }

                break;
            // Every kind other than 0, 1 and 2 is treated as an InAppLayout owner.
            default:
                InAppLayout view1 = (InAppLayout) owner;
                Context context2 = this.context;

                Reference webViewRef2 = InAppLayout.cachedWebView;

                CardWebView cachedWebView2;
                if (webViewRef2 != null) {
                    cachedWebView2 = (CardWebView) webViewRef2.get();
                } else cachedWebView2 = null;

                if (view1.getRootView() != null && cachedWebView2 != null) {
                    View rootView = view1.getRootView();
                    CampaignDisplay.applyInsets(rootView, cachedWebView2, context2);
                }
        }

    }
}
