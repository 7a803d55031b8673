/*
 * Inflates the expandable badge layout into a FrameLayout and checks that each view id resolves to
 * the expected custom view class.
 */
package app.inapp;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.minevel.aiqua.sdk.inapp.ui.CloseButton;
import com.minevel.aiqua.sdk.inapp.ui.GifView;
import com.minevel.aiqua.sdk.inapp.ui.MessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeLayoutInflateTest {

    @Test
    public void badgeLayoutInflatesWithItsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // ExpandableInAppView inflates the layout by its numeric id into itself
        LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_badge_layout, parent, true);
        // Each check also fails if the id is missing, because null is not an instance of any
        // class.
        assertTrue(parent.findViewById(R.id.badgeView) instanceof GifView);
        assertTrue(parent.findViewById(R.id.closeButton) instanceof CloseButton);
        assertTrue(parent.findViewById(R.id.leftMessage) instanceof MessageView);
        assertTrue(parent.findViewById(R.id.rightMessage) instanceof MessageView);
        assertTrue(parent.findViewById(R.id.leftCloseButton) instanceof CloseButton);
        assertTrue(parent.findViewById(R.id.rightCloseButton) instanceof CloseButton);
    }
}
