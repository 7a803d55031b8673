/*
 * Checks under Robolectric that integer resource ids written as literals in the code still point
 * at the expected resource names, a positive dimension, a string value and bitmap drawables, and
 * that two R classes agree on one id.
 */
package com.minevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void literalIdsUsedByTheCodeResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("badge_size", res.getResourceEntryName(2131099732));
        assertEquals("expandable_badge_layout", res.getResourceEntryName(2131427377));
        assertEquals("inapp_web_view", res.getResourceEntryName(2131230929));
        // This id is checked only for a positive dimension value, not by its entry name.
        assertTrue(res.getDimension(2131099741) > 0);
        assertEquals("Not set", context.getString(2131689555));
        // CloseButton casts both close icons to BitmapDrawable
        assertTrue(context.getDrawable(2131165305) instanceof BitmapDrawable);
        assertTrue(context.getDrawable(2131165306) instanceof BitmapDrawable);
        // If the library R class and this package's R class gave delete_button_size different ids,
        // code reading it through one class would load another resource.
        assertEquals(app.inapp.R.dimen.delete_button_size, R.dimen.delete_button_size);
    }
}
