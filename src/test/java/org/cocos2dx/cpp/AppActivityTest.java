/*
 * Checks what creating AppActivity alone does. The engine activity records it as the context, and
 * the native side sees exactly one init. A smart banner is loaded but left off screen, and the
 * start-up connect opens no screen. bannerOverlay is shared with AdFragmentTest.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.logic.ShadowJniWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The overlay that AdFragment adds on top of the content view. */
    static RelativeLayout bannerOverlay(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the content view's last child, so it depends on AdFragment adding its overlay
        // after anything else is placed there.
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startInitsTheNativeGameAndLoadsADetachedBanner() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertEquals(activity, AppActivity.getContext());
        // The whole native log must be this one call, so creating the activity makes no other
        // shadowed native call.
        assertEquals("[init(false)]", Logs.of(ShadowJniWrapper.TAG).toString());
        assertTrue(Logs.of(AdView.TAG).contains("loadAd(ca-app-pub-0000000000000000/0000000000, SMART_BANNER)"));
        // The banner is loaded but not attached; it enters the overlay only when the native side
        // asks to show it.
        assertEquals(0, bannerOverlay(activity).getChildCount());
        // the silent connect at start opens no sign-in screen
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
