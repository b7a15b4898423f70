/*
 * Checks AndroidLauncher's wiring without drawing any frame: the layout of game view and banner,
 * push registration, the interstitial's unit id, and how GameManager's ad calls reach the
 * activity. Each test gets a freshly built activity from the field initializer, and calls
 * GameManager directly as game code would.
 */
package com.cr.speed.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.cr.speed.game.GameManager.GameManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * JUnit creates a new instance per test, so this initializer builds a new activity for each
     * test.
     */
    AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

    @Test
    public void launcherHoldsGameViewAndBannerAndRegistersPush() {
        // The content view's first child is the RelativeLayout the launcher builds.
        RelativeLayout layout = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        View banner = layout.getChildAt(1);
        assertTrue(banner instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner is added after the game view, so it is drawn over it, and is pinned to the
        // bottom.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Only checks that something was logged under this tag while the launcher started.
        assertFalse(ShadowLog.getLogsForTag("MyCustomGCM").isEmpty());
        assertEquals(launcher.getString(R.string.adMob_interstitial), ReflectionHelpers.getField(launcher.adMobInterstitial, "adUnitId"));
        // The GameManager singleton holds the launcher, which is how the game's ad calls reach the
        // activity.
        assertSame(launcher, ReflectionHelpers.getField(GameManager.getInstance(), "raceinterface"));
    }

    @Test
    public void bannerShowsAndHidesOnTheUiThread() throws InterruptedException {
        // Called from another thread, as the render thread would; the visibility change is posted
        // to the main looper and lands only once it is idled.
        Thread render = new Thread(() -> GameManager.getInstance().hidebannerad());
        render.start();
        render.join();
        assertEquals(View.VISIBLE, launcher.mAdView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, launcher.mAdView.getVisibility());
        // From the test's own main thread the change applies at once, with no idling.
        GameManager.getInstance().bannerad();
        assertEquals(View.VISIBLE, launcher.mAdView.getVisibility());
    }

    @Test
    public void interstitialLoadsWhenOnlineThenShows() {
        // The first call loads the ad, the second shows it, which leaves isLoaded false.
        GameManager.getInstance().interstitialad();
        assertTrue(launcher.adMobInterstitial.isLoaded());
        GameManager.getInstance().interstitialad();
        assertFalse(launcher.adMobInterstitial.isLoaded());
    }

    @Test
    public void interstitialDoesNothingOffline() {
        // With no active network the call neither loads nor shows an ad.
        shadowOf(launcher.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GameManager.getInstance().interstitialad();
        assertFalse(launcher.adMobInterstitial.isLoaded());
    }
}
