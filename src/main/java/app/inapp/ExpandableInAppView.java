/*
 * Shows a campaign badge that can expand into speech-bubble messages beside it. The constructor
 * inflates the layout and wires the close button. When layoutType is 1, it also builds left and
 * right MessageViews (with optional close buttons), all starting INVISIBLE, and sizes them through
 * setupMessageDrawable. updateMessages is the entry point for toggling: it picks the side from
 * getDirection, then either snaps the views (toggleMessages) or animates them and tracks open and
 * close events (toggleMessagesAndTrack). The toggles flip the shared expanded flag, and
 * setBadgeDirection reapplies that flag to visibility when the side changes.
 */
package app.inapp;

import app.bridge2.CampaignDisplay;

import support.CampaignException;

import model.Campaign;


import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.minevel.aiqua.sdk.inapp.ui.CloseButton;
import com.minevel.aiqua.sdk.inapp.ui.GifView;
import com.minevel.aiqua.sdk.inapp.ui.MessageView;

public final class ExpandableInAppView extends InAppCampaignView {

    public final GifView badgeView;
    public final CloseButton closeButton;
    /**
     * Copied from the campaign. Only the value 1 enables the bubbles; any other value leaves the
     * message and bubble close-button fields null.
     */
    public final int layoutType;
    public final MessageView leftMessage;
    public final CloseButton leftCloseButton;
    public final MessageView rightMessage;
    public final CloseButton rightCloseButton;
    /**
     * True while the bubbles on the current side are shown. It is flipped only by the two toggle
     * methods and setExpanded.
     */
    public boolean expanded = false;
    /**
     * Height of the left bubble drawable, set by setupMessageDrawable. When the bubble is taller
     * than the badge, collapsed bubbles are lifted by a quarter of the difference.
     */
    public int messageOffset;
    /**
     * Width of the left bubble drawable; updateMessages uses a third of it as the horizontal slide
     * distance.
     */
    public int messageWidth;

    public ExpandableInAppView(Context context,
                               Campaign campaign,
                               SlideDirection direction,
                               BadgeLayout actionListener,
                               BadgeLayout secondaryListener) throws CampaignException {
        super(context, campaign, direction, actionListener, secondaryListener);

        layoutType = campaign.type;
        setClipChildren(false);
        setClipToPadding(false);

        // The layout must be inflated into this view before any of the findViewById calls below.
        inflate(context, R.layout.expandable_badge_layout, this);
        badgeView = (GifView) findViewById(R.id.badgeView);

        setBadgeView(campaign);

        // Without showCloseButton the field stays null, and updateMessages checks for null before
        // bringing it to the front.
        if (campaign.badgeCloseButton) {
            CloseButton closeButton = (CloseButton) findViewById(R.id.closeButton);
            this.closeButton = closeButton;
            if (closeButton != null) {
                closeButton.setDrawable(true);
                closeButton.setOnClickListener(new ActionClickListener(this, 0));
                closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            closeButton = null;
        }

        if (layoutType == 1) {
            MessageView leftMessage = (MessageView) findViewById(R.id.leftMessage);
            this.leftMessage = leftMessage;
            leftMessage.setVisibility(View.INVISIBLE);

            MessageView rightMessage = (MessageView) findViewById(R.id.rightMessage);
            this.rightMessage = rightMessage;
            rightMessage.setVisibility(View.INVISIBLE);

            if (layoutType != 1) {
                messageOffset = 0;
                messageWidth = 0;
            } else {
                // The bubble width is limited by the screen width in pixels. setupMessageDrawable
                // also sets messageOffset and messageWidth, which the offset on the next lines
                // reads.
                int width = getResources() .getDisplayMetrics() .widthPixels;
                setupMessageDrawable(width);

                String message = getCampaign() .text;
                // Half of how much the badge is taller than the bubble, never below 0. For
                // badgeSize 120 and messageOffset 80 it is (120-80)/2 = 20; a bubble taller than
                // the badge gives 0.
                int offset = (Math.max((int) getDimension() .badgeSize - messageOffset, 0)) / 2;

                // One MessageSetupAction, carrying the message and offset, is invoked on both
                // bubbles.
                MessageSetupAction setup = new MessageSetupAction(message, offset, this);
                setup.invoke(leftMessage);
                setup.invoke(rightMessage);
            }

            if (campaign.creativeCloseButton) {
                CloseButton leftCloseButton = (CloseButton) findViewById(R.id.leftCloseButton);
                this.leftCloseButton = leftCloseButton;
                leftCloseButton.setVisibility(View.INVISIBLE);

                CloseButton rightCloseButton = (CloseButton) findViewById(R.id.rightCloseButton);
                this.rightCloseButton = rightCloseButton;
                rightCloseButton.setVisibility(View.INVISIBLE);

                leftCloseButton.setDrawable(true);
                // Action 1 on either bubble's close button collapses the bubbles through
                // updateMessages, with animation and tracking.
                leftCloseButton.setOnClickListener(new ActionClickListener(this, 1));
                rightCloseButton.setDrawable(true);
                rightCloseButton.setOnClickListener(new ActionClickListener(this, 1));
            } else {
                leftCloseButton = null;
                rightCloseButton = null;
            }

            if (this.expanded) {
                setBadgeDirection(direction);
            }
        } else {
            leftMessage = null;
            rightMessage = null;
            messageOffset = 0;
            messageWidth = 0;
            leftCloseButton = null;
            rightCloseButton = null;
        }
    }

    /**
     * Restores full opacity, zero translation and unit scale: the expanded pose that animateIn
     * animates toward.
     */
    public static void resetViewState(n.x_2 view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    // collapsed state: faded, shifted and scaled down
    public void placeMessage(n.x_2 view, float translationX, boolean includeTranslationY) {
        float translationY;
        // The lift applies only when the bubble is taller than the badge: with messageOffset 80
        // and badgeSize 60, translationY is -(80-60)/4 = -5. Close buttons pass false and stay
        // level.
        if (includeTranslationY && messageOffset > getDimension().badgeSize) {
            translationY = -(messageOffset - getDimension().badgeSize) / 4;
        } else {
            translationY = 0f;
        }
        // These values match the end state of animateOut, so a snapped collapse and an animated
        // one leave the view in the same pose.
        view.setAlpha(0.3f);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
    }

    /**
     * Snaps between states with no animation or tracking. The first message and close button are
     * the side being shown. The second of each pair gets the mirrored pose, but its visibility is
     * left unchanged.
     */
    public void toggleMessages(MessageView leftMessage,
                               MessageView rightMessage,
                               CloseButton leftCloseButton,
                               CloseButton rightCloseButton,
                               float offset) {
        if (expanded) {
            placeMessage(leftMessage, offset, true);
            placeMessage(rightMessage, -offset, true);
            leftMessage.setVisibility(View.INVISIBLE);

            // The close buttons are posed only when both exist; they are null when the campaign
            // has no bubble close buttons.
            if (leftCloseButton != null && rightCloseButton != null) {
                placeMessage(leftCloseButton, offset, false);
                placeMessage(rightCloseButton, -offset, false);
                leftCloseButton.setVisibility(View.INVISIBLE);
            }

            expanded = false;
        } else {
            resetViewState(leftMessage);
            resetViewState(rightMessage);
            leftMessage.setVisibility(View.VISIBLE);

            if (leftCloseButton != null && rightCloseButton != null) {
                resetViewState(leftCloseButton);
                resetViewState(rightCloseButton);
                leftCloseButton.setVisibility(View.VISIBLE);
            }

            expanded = true;
        }
    }

    /**
     * Makes the view visible first so the animation can be seen, puts it in the collapsed pose,
     * then animates it over 200 ms with deceleration to the resetViewState pose.
     */
    public void animateIn(n.x_2 view, float offset, boolean includeTranslationY) {
        view.setVisibility(View.VISIBLE);
        placeMessage(view, offset, includeTranslationY);

        ViewPropertyAnimator animator = ((View) view).animate();
        animator.alpha(1f);
        animator.translationX(0f);
        animator.translationY(0f);
        animator.scaleX(1f);
        animator.scaleY(1f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator(1f));
        animator.start();
    }

    /**
     * The reverse of animateIn: starts from the expanded pose and animates with acceleration to
     * the collapsed values from placeMessage, then HideAfterAnimation hides the view.
     */
    public void animateOut(n.x_2 view,
                           float offset,
                           boolean includeTranslationY,
                           boolean sendCallback) {
        view.setVisibility(View.VISIBLE);
        resetViewState(view);

        float translationY;
        if (includeTranslationY && messageOffset > getDimension().badgeSize) {
            float displacement = messageOffset - getDimension().badgeSize;
            translationY = -(displacement) / 4;
        } else {
            translationY = 0f;
        }

        ViewPropertyAnimator animator = view.animate();
        animator.alpha(0.3f);
        animator.translationX(offset);
        animator.translationY(translationY);
        animator.scaleX(0.5f);
        animator.scaleY(0.5f);
        animator.setDuration(200);
        // HideAfterAnimation takes (view, sendCallback, forceSend, owner), so includeTranslationY
        // fills its sendCallback slot and sendCallback fills its forceSend slot. Only the message
        // bubble (includeTranslationY true) can dispatch a close, and it does so when sendCallback
        // is set or the campaign has closeOnCollapse.
        animator.withEndAction(new HideAfterAnimation(view, includeTranslationY, sendCallback, this));
        animator.setInterpolator(new AccelerateInterpolator(1f));

        animator.start();
    }

    /**
     * Animated version of toggleMessages that also records an "open" or "close" event for the
     * notification id. Only the primary side animates; the mirrored side just has its pose set.
     */
    public void toggleMessagesAndTrack(MessageView leftMessage,
                                       MessageView rightMessage,
                                       CloseButton leftCloseButton,
                                       CloseButton rightCloseButton,
                                       float offset,
                                       boolean sendCallback) {
        // expanded flips as soon as the animation starts, not when it ends, so a second click
        // during the 200 ms run reverses direction immediately.
        if (expanded) {
            animateOut(leftMessage, offset, true, sendCallback);
            placeMessage(rightMessage, -offset, true);

            if (leftCloseButton != null && rightCloseButton != null) {
                animateOut(leftCloseButton, offset, false, sendCallback);
                placeMessage(rightCloseButton, -offset, false);
            }

            CampaignDisplay.trackEvent(getNotificationId(), getContext(), "close");
            expanded = false;
        } else {
            animateIn(leftMessage, offset, true);
            resetViewState(rightMessage);

            if (leftCloseButton != null && rightCloseButton != null) {
                animateIn(leftCloseButton, offset, false);
                resetViewState(rightCloseButton);
            }

            CampaignDisplay.trackEvent(getNotificationId(), getContext(), "open");
            expanded = true;
        }
    }

    public void updateMessages(boolean triggerClick, boolean sendCallback) {
        // Does nothing unless layoutType is 1 and both bubbles exist.
        if (layoutType == 1 && leftMessage != null && rightMessage != null) {
            // When triggerClick is true, the bubbles animate and events are tracked; when false,
            // they snap into place with no events.
            if (triggerClick) {
                switch (getDirection()) {
                    case LEFT: {
                        // For LEFT the slide offset is -messageWidth/3 and the left views are
                        // primary. For RIGHT it is +messageWidth/3 and the pairs are swapped. With
                        // messageWidth 300, LEFT gives -100 and RIGHT gives 100.
                        float offset = (float) -messageWidth / 3;
                        toggleMessagesAndTrack(leftMessage, rightMessage, leftCloseButton, rightCloseButton, offset, sendCallback);
                        break;
                    } case RIGHT: {
                        float offset = (float) messageWidth / 3;
                        toggleMessagesAndTrack(rightMessage, leftMessage, rightCloseButton, leftCloseButton, offset, sendCallback);
                        break;
                    } default: {
                        break;
                    }
                }
            } else {
                switch (getDirection()) {
                    case LEFT: {
                        float offset = (float) -messageWidth / 3;
                        toggleMessages(leftMessage, rightMessage, leftCloseButton, rightCloseButton, offset);
                        break;
                    } case RIGHT: {
                        float offset = (float) messageWidth / 3;
                        toggleMessages(rightMessage, leftMessage, rightCloseButton, leftCloseButton, offset);
                        break;
                    } default: {
                        break;
                    }
                }
            }
            // The badge, and then a visible close button, are brought to the front after the
            // toggle so they sit above the bubbles, with the close button on top.
            getBadgeView().bringToFront();

            if (closeButton != null)
                if (closeButton.getVisibility() == View.VISIBLE) {
                    closeButton.bringToFront();
                }
        }
    }

    @Override
    public GifView getBadgeView() {
        return badgeView;
    }

    /**
     * Stores the direction, then for layoutType 1 hides the other side's bubble and close button
     * and shows or hides this side's according to expanded. A side change therefore keeps the
     * current state, without animation.
     */
    public void setBadgeDirection(SlideDirection direction) {
        setDirection(direction);

        if (layoutType == 1)
            switch (direction) {
                case LEFT: {
                    if (expanded) {
                        if (leftMessage != null) {
                            leftMessage.setVisibility(View.VISIBLE);
                        }
                        if (leftCloseButton != null) {
                            leftCloseButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (leftMessage != null) {
                            leftMessage.setVisibility(View.INVISIBLE);
                        }
                        if (leftCloseButton != null) {
                            leftCloseButton.setVisibility(View.INVISIBLE);
                        }
                    }
                    View this_$iv = this.rightMessage;
                    if (this_$iv != null) {
                        this_$iv.setVisibility(View.INVISIBLE);
                    }
                    View this_$iv2 = this.rightCloseButton;
                    if (this_$iv2 != null) {
                        this_$iv2.setVisibility(View.INVISIBLE);
                    }
                    break;
                } case RIGHT: {
                    View this_$iv = this.leftMessage;
                    if (this_$iv != null) {
                        this_$iv.setVisibility(View.INVISIBLE);
                    }

                    View this_$iv2 = this.leftCloseButton;
                    if (this_$iv2 != null) {
                        this_$iv2.setVisibility(View.INVISIBLE);
                    }

                    if (expanded) {
                        View this_$iv3 = this.rightMessage;
                        if (this_$iv3 != null) {
                            this_$iv3.setVisibility(View.VISIBLE);
                        }

                        View this_$iv4 = this.rightCloseButton;
                        if (this_$iv4 != null) {
                            this_$iv4.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View this_$iv3 = this.rightMessage;
                        if (this_$iv3 != null) {
                            this_$iv3.setVisibility(View.INVISIBLE);
                        }

                        View this_$iv4 = this.rightCloseButton;
                        if (this_$iv4 != null) {
                            this_$iv4.setVisibility(View.INVISIBLE);
                        }
                    }
                } default:
            }
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getMessageWidth() {
        return messageWidth;
    }

    public void setMessageWidth(int messageWidth) {
        this.messageWidth = messageWidth;
    }

    /**
     * The maximum bubble width is the given width minus the side margin, badge size, message
     * margin and message padding; for example 1080 - 32 - 120 - 16 - 24 = 888. Both drawables use
     * the same message and limit, so the left drawable's size is used for both sides.
     */
    public void setupMessageDrawable(int orientationWidth) {
        if (layoutType == 1) {
            float maxMessageWidth = orientationWidth - getDimension().sideMargin
                    - getDimension().badgeSize - getDimension().messageMargin - getDimension().messagePadding;
            String message = getCampaign().text;

            SpeechBubbleDrawable leftDrawable = new SpeechBubbleDrawable(getContext(), message, maxMessageWidth, SlideDirection.LEFT);

            SpeechBubbleDrawable rightDrawable = new SpeechBubbleDrawable(getContext(), message, maxMessageWidth, SlideDirection.RIGHT);

            messageOffset = leftDrawable.intrinsicHeight;
            messageWidth = leftDrawable.intrinsicWidth;

            if (leftMessage != null) {
                leftMessage.setImageDrawable(leftDrawable);
            }

            if (rightMessage != null) {
                rightMessage.setImageDrawable(rightDrawable);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0 is MeasureSpec.UNSPECIFIED with size 0, so the view measures at its wanted size
        // whatever the parent's constraints.
        super.onMeasure(0, 0);
    }
}
