/*
 * Checks two calls the native side makes through JniWrapper. Sharing starts a chooser with
 * AppActivity.RC_SHARE, wrapping a send intent that carries the text and the screenshot as a
 * content URI. The chooser's result is then reported back to the native side. The interstitial
 * call asks Chartboost for the Default location. Native calls are read back from
 * ShadowJniWrapper's log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.chartboost.sdk.Chartboost;

import org.cocos2dx.cpp.logic.JniWrapper;
import org.cocos2dx.cpp.logic.ShadowJniWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class JniWrapperTest {

    @Test
    public void shareSendsTheTextAndTheImageThenTellsTheNativeSide() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A real 8x8 PNG is written to the cache dir, since shareSocial is given only the file's
        // path.
        File screenshot = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        JniWrapper.shareSocial("I jumped 120 m", screenshot.getPath());
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // 222 is AppActivity.RC_SHARE, the code onActivityResult tests for.
        assertEquals(222, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I jumped 120 m", send.getStringExtra(Intent.EXTRA_TEXT));
        // The path comes back as a content: URI, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // The result reaches AppActivity.onActivityResult, whose RC_SHARE branch makes the second
        // native call expected below.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals("[init(false), shareSocialSuccessful()]", Logs.of(ShadowJniWrapper.TAG).toString());
    }

    @Test
    public void theInterstitialIsAskedForAtDefault() {
        // The Chartboost stub logs the location it is given, so the whole log shows which location
        // was asked for.
        JniWrapper._chartboostShowAd();
        assertEquals("[showInterstitial(Default)]", Logs.of(Chartboost.TAG).toString());
    }
}
