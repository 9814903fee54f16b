/*
 * Follows a cold start from end to end. It checks that the manifest's application class ran its X5
 * init, launches whatever activity the manifest marks as launcher, and lets the splash timer run.
 * It then creates MainActivity from the intent the splash started, since that intent is the only
 * thing the splash hands to the game.
 */
package com.dx.sanGuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.zhsgxiaomi.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: the launcher activity that the manifest names runs its splash, then opens the game,
 * whose page URL is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherSplashOpensTheGamePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        // Robolectric creates the application before the test body runs, so its init can only be
        // checked through the log it left under that tag.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals("initX5: 初始化")));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash base sets a single View with a ColorDrawable background as the content's
        // first child, so the cast holds and the colour is the launcher's getBackgroundColor().
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Advances the clock by exactly the splash delay so the posted onSplashStop runs; a
        // shorter idle would leave it pending with no activity started.
        ShadowLooper.idleMainLooper(GameSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it has started the game.
        assertTrue(splash.isFinishing());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).create().get();
        ShadowLooper.idleMainLooper();
        String url = ((WebView) game.findViewById(R.id.myWebWiew)).getUrl();
        // The URL is printed for whoever runs the test; the assertion checks only its scheme.
        System.out.println("Game page: " + url);
        assertTrue(url.startsWith("https://"));
    }
}
