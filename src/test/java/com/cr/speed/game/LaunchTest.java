package com.cr.speed.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherHoldsGameViewAndBannerAndRegistersPush() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(0) == ((AndroidGraphics) launcher.getGraphics()).getView());
        View banner = layout.getChildAt(1);
        assertTrue(banner instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertFalse(ShadowLog.getLogsForTag("MyCustomGCM").isEmpty());
    }
}
