/*
 * Checks SdkManager's bridge calls under Robolectric with stubs for the login, tracking and engine
 * services. Each test reads the scripts the game received and the tracking log, and some also
 * inspect files, broadcasts or activity state.
 */
package com.veltazo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.android.id.impl.IdProviderImpl;
import com.reyun.tracking.sdk.Tracking;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeTest {

    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    /** Umeng answers on its own thread: wait for the game to hear the login. */
    private List<String> loginAnswers(int count) throws InterruptedException {
        SdkManager.login();
        // Polls up to 500 times at 10 ms, about five seconds, then returns whatever has arrived
        // even if it is short, so the assertion shows what is missing.
        for (int i = 0; i < 500 && JsAnswers.received().size() < count; i++) {
            Thread.sleep(10);
        }
        return JsAnswers.received();
    }

    @Test
    public void loginAnswersTheOaidAndReportsRegistrationOnce() throws Exception {
        // The Xiaomi brand routes the OAID lookup to IdProviderImpl, whose id the next line sets.
        ShadowBuild.setBrand("Xiaomi");
        // The quote in the id checks escaping: the script must carry it as \" inside the JS
        // string.
        IdProviderImpl.oaid = "oa\"id";

        assertEquals(Collections.singletonList("cc.loginCallback_android(0, \"oa\\\"id\",\"token\")"), loginAnswers(1));
        assertEquals(Arrays.asList("register oa\"id", "login oa\"id"), JsAnswers.logged(Tracking.TAG));

        // The logs accumulate, so a second login gives two answers in all and adds a login event
        // but no second register.
        assertEquals(2, loginAnswers(2).size());
        assertEquals(Arrays.asList("register oa\"id", "login oa\"id", "login oa\"id"), JsAnswers.logged(Tracking.TAG));
    }

    @Test
    public void saveImageWritesAJpegIntoDcimAndScansIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The source is a 4x4 PNG, so finding a JPEG in DCIM shows that saveImage re-encodes
            // the picture rather than copying it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        SdkManager.saveImage(picture.getPath());
        assertEquals(Collections.singletonList("cc.saveImageCallback_android(0)"), JsAnswers.received());

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, which fills outMimeType without decoding the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);

        // The first broadcast must be the media scan for exactly the saved file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void saveImageOfNoPictureAnswersOne() {
        // Storage is mounted here too, so the missing picture is the only reason for the failure
        // answer 1.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SdkManager.saveImage(new File(activity.getCacheDir(), "missing.png").getPath());
        assertEquals(Collections.singletonList("cc.saveImageCallback_android(1)"), JsAnswers.received());
    }

    @Test
    public void plainAnswers() {
        assertEquals(0, SdkManager.getChannel());
        assertEquals("zhcn", SdkManager.getLanguage());
        assertFalse(SdkManager.isRealName());
    }

    @Test
    public void exitFinishesTheActivity() {
        SdkManager.exit();
        // idle runs any main-looper work that exit queued before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
