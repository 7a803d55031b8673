/*
 * A Runnable that performs one of six InAppLayout steps chosen by action. The steps are: rebase
 * the cached content view's context onto the layout; show the badge and re-collapse; fade the
 * scrim in; fade it out; hide the scrim and content; or handle a close request. The state comes
 * from the layout's public fields and the static InAppLayout.cachedWebView reference.
 */
package app.inapp;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewPropertyAnimator;

import java.lang.ref.Reference;

import core.Logger3;

import kotlin.jvm.internal.Intrinsics;

public final class InAppLayoutTask implements Runnable {
    public final int action;
    public final InAppLayout layout;

    public InAppLayoutTask(InAppLayout inAppLayout, int action) {
        this.action = action;
        this.layout = inAppLayout;
    }

    @Override
    public void run() {
        CardWebView contentView = null;
        InAppLayout inAppLayout = this.layout;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");
                // The cached content view's MutableContextWrapper is rebased onto the layout's
                // context only while the layout is attached. A cleared reference or a context that
                // is not a wrapper does nothing.
                if (inAppLayout.isAttachedToWindow()) {
                    Context context = null;
                    Reference reference = InAppLayout.cachedWebView;
                    if (!(reference == null || (contentView = (CardWebView) reference.get()) == null)) {
                        context = contentView.getContext();
                    }
                    MutableContextWrapper mutableContextWrapper = context instanceof MutableContextWrapper ? (MutableContextWrapper) context : null;
                    if (mutableContextWrapper != null) {
                        mutableContextWrapper.setBaseContext(inAppLayout.getContext());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");
                inAppLayout.badge.setVisibility(0);
                // expanded is cleared first, and toggle then runs with the layout's dismissible
                // flag. A collapsed layout only gets its badge shown.
                if (inAppLayout.expanded) {
                    inAppLayout.expanded = false;
                    inAppLayout.toggle(inAppLayout.dismissible);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");
                ViewPropertyAnimator animate = inAppLayout.scrim.animate();
                // The scrim fades in over 250 ms here and out over 300 ms in case 3. Neither step
                // changes its visibility.
                animate.setDuration(250);
                animate.alpha(1.0f);
                animate.start();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");
                ViewPropertyAnimator animate2 = inAppLayout.scrim.animate();
                animate2.setDuration(300);
                animate2.alpha(0.0f);
                animate2.start();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");
                // Visibility 0 is VISIBLE and 8 is GONE: the badge comes back, while the scrim and
                // any cached content view are removed from layout.
                inAppLayout.badge.setVisibility(0);
                inAppLayout.scrim.setVisibility(8);
                Reference reference2 = InAppLayout.cachedWebView;
                if (!(reference2 == null || (contentView = (CardWebView) reference2.get()) == null)) {
                    contentView.setVisibility(8);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(inAppLayout, "$inAppLayout");
                // Any action above 4 treats the run as a close: toggle(true) is called only when
                // expanded, and otherwise it only logs.
                if (inAppLayout.getExpanded()) {
                    Logger3.logger.log("onClose");
                    inAppLayout.toggle(true);
                    return;
                }
                Logger3.logger.log("onClose but collapsed");
                return;
        }
    }
}
