/*
 * Checks the banner through the JniWrapper calls the native side makes. The banner is attached at
 * most once and anchored to the bottom of its overlay, comes off on hide, and goes back on a later
 * show. It also checks that the activity's pause, resume and destroy reach the AdView in order,
 * read back from the AdView stub's log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.logic.JniWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    @Test
    public void showAttachesTheBannerOnceAtTheBottomAndHideDetachesIt() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RelativeLayout overlay = AppActivityTest.bannerOverlay(activity);

        // Two shows in a row must still leave one child, so a repeated show does not add the
        // banner twice.
        JniWrapper.adMobShowAd();
        JniWrapper.adMobShowAd();
        assertEquals(1, overlay.getChildCount());
        AdView banner = (AdView) overlay.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        JniWrapper.adMobHideAd();
        assertNull(banner.getParent());
        assertEquals(0, overlay.getChildCount());

        // The same AdView object goes back into the overlay; no new banner is built.
        JniWrapper.adMobShowAd();
        assertSame(overlay, banner.getParent());
    }

    @Test
    public void theActivityLifecycleReachesTheBanner() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().resume().pause().stop().destroy();

        // Entry 0, logged during creation before setup's resume, is skipped. Entries 1 to 5 are
        // setup's resume, then the controller's pause, resume, pause and destroy. stop adds
        // nothing because AppActivity sends onStop only to GameCenter.
        assertEquals(Arrays.asList("resume()", "pause()", "resume()", "pause()", "destroy()"),
                Logs.of(AdView.TAG).subList(1, 6));
    }
}
