/*
 * Drives MenuScreen through GameTestBase: its buttons, the option, score and info dialogs, the
 * rate and share intents, the exit dialog and the scrolling side strips. Dialogs slide in over
 * several frames, so tests call play before tapping inside them, and close checks that a dialog
 * leaves the stage and the main table shows again. Settings are read back from preferences, with
 * the key "On" for music and "on" for sound.
 */
package com.cr.speed.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.cr.speed.game.Actor.Musicmanage;
import com.cr.speed.game.GameManager.Assetmanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestBase {

    MenuScreen menu() {
        return (MenuScreen) screen();
    }

    static boolean musicPlaying() {
        // The menu music is kept in a private static field, read by reflection.
        Music music = ReflectionHelpers.getStaticField(Musicmanage.class, "runmusic");
        return music.isPlaying();
    }

    static Texture texture(Drawable drawable) {
        // An Image built from a texture holds it in a TextureRegionDrawable, so its texture can be
        // compared with Assetmanager's by identity.
        return ((TextureRegionDrawable) drawable).getRegion().getTexture();
    }

    /** Taps the dialog's close button: the dialog leaves the stage and the menu shows again. */
    void close(Table dialog, Actor button) {
        tap(button);
        assertNull(dialog.getStage());
        assertTrue(menu().Maintable.isVisible());
    }

    Intent started() {
        // Each call takes the next intent the launcher started, or null when there is none.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void menuShowsButtonsScrollsStripsAndPlaysMusic() {
        assertNotNull(Assetmanager.Bronze);
        // The menu shares Assetmanager's loaded textures rather than holding its own copies.
        assertSame(Assetmanager.carbg, field(menu(), "carbg"));
        assertSame(Assetmanager.title, field(menu(), "title"));
        // play, option, score, info and rate in the table, share beside it
        assertEquals(5, menu().Maintable.getChildren().size);
        assertTrue(menu().stage.getActors().contains(field(menu(), "sharebtn"), true));
        assertTrue(musicPlaying());
        assertEquals(View.VISIBLE, launcher.mAdView.getVisibility());

        // cLine1 moves up and cLine3 down; their partners are cLine2 and cLine4.
        Carline left = field(menu(), "cLine1"), right = field(menu(), "cLine3");
        float leftY = left.getY(), rightY = right.getY();
        play(1);
        assertTrue(left.getY() > leftY);
        assertTrue(right.getY() < rightY);
    }

    @Test
    public void stripsWrapWithoutAGap() {
        // 80 px/s: every strip wraps once within 13 s
        play(13);
        String[][] pairs = {{"cLine1", "cLine2"}, {"cLine3", "cLine4"}};
        for (String[] pair : pairs) {
            Carline a = field(menu(), pair[0]), b = field(menu(), pair[1]);
            // Partners stay 960 apart, within 0.01 for float drift, so when one wraps it lands
            // right behind the other; the lower one is at or below 0 and the upper at or below
            // 960.
            assertEquals(960, Math.abs(a.getY() - b.getY()), 0.01f);
            assertTrue(Math.min(a.getY(), b.getY()) <= 0 && Math.max(a.getY(), b.getY()) <= 960);
        }
    }

    @Test
    public void musicOffKeepsTheMenuSilent() {
        preferences().putBoolean("On", false).flush();
        // launch builds a new activity and game, whose menu reads the stored music setting at
        // start.
        launch();
        assertFalse(musicPlaying());
    }

    @Test
    public void optionsToggleMusicAndSound() {
        tap((Actor) field(menu(), "optionbtn"));
        // 0.6 s of frames lets the dialog slide in, hiding the main table, before its buttons are
        // tapped.
        play(0.6f);
        assertFalse(menu().Maintable.isVisible());
        SnapshotArray<Actor> options = menu().Optiontable.getChildren();

        tap(options.get(0));
        // The default passed to getBoolean is the opposite of the expected value, so a key that
        // was never written fails the check.
        assertFalse(preferences().getBoolean("On", true));
        assertFalse(musicPlaying());
        tap(options.get(0));
        assertTrue(preferences().getBoolean("On", false));
        assertTrue(musicPlaying());

        // The second button toggles sound under the key "on", which has no music to check.
        tap(options.get(1));
        assertFalse(preferences().getBoolean("on", true));
        tap(options.get(1));
        assertTrue(preferences().getBoolean("on", false));

        // The third option button closes the dialog.
        close(menu().Optiontable, options.get(2));
    }

    @Test
    public void scoreBoardListsScore10First() {
        Preferences preferences = preferences();
        for (int i = 1; i <= 10; i++) {
            // score1 is 100 and score10 is 1000; the board shows score10 first as rank 1.
            preferences.putInteger("score" + i, i * 100);
        }
        preferences.flush();
        tap((Actor) field(menu(), "scorebordbtn"));
        play(0.6f);
        // The score dialog's second child is a ScrollPane holding the table of rows.
        Table scores = (Table) ((ScrollPane) menu().scoretable.getChildren().get(1)).getActor();
        SnapshotArray<Actor> cells = scores.getChildren();
        // Each row is rank then score, and ranks 1 to 3 add a medal image, so rank 1's medal is
        // cell 2 and rank 3's is cell 8.
        assertEquals("1", ((Label) cells.get(0)).getText().toString());
        assertEquals("1000", ((Label) cells.get(1)).getText().toString());
        assertSame(Assetmanager.Gold, texture(((Image) cells.get(2)).getDrawable()));
        assertSame(Assetmanager.Bronze, texture(((Image) cells.get(8)).getDrawable()));
        // ranks 4 to 10 have no medal: 3 rows of 3 cells, 7 of 2
        assertEquals(23, cells.size);
        // Rank 10 with score 100 fills the last two cells, 21 and 22.
        assertEquals("10", ((Label) cells.get(21)).getText().toString());
        assertEquals("100", ((Label) cells.get(22)).getText().toString());

        // The score dialog's third child is its close button.
        close(menu().scoretable, menu().scoretable.getChildren().get(2));
    }

    @Test
    public void infoOpensAndCloses() {
        tap((Actor) field(menu(), "infobtn"));
        play(0.6f);
        assertFalse(menu().Maintable.isVisible());
        assertSame(Assetmanager.infoscreen, texture(menu().infotable.getBackground()));
        // The info dialog's first child is its close button.
        close(menu().infotable, menu().infotable.getChildren().get(0));
    }

    @Test
    public void rateOpensTheStore() {
        tap((Actor) field(menu(), "ratebtn"));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store app's link carries the game's package id.
        assertEquals("market://details?id=com.cr.speed.game", intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        String web = "http://play.google.com/store/apps/details?id=com.cr.speed.game";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent nothing resolves throws, and only the web
        // link has a handler here, so the store link fails and the web link is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap((Actor) field(menu(), "ratebtn"));
        assertEquals(web, started().getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        tap((Actor) field(menu(), "sharebtn"));
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text is the launcher's link field.
        assertEquals(launcher.link, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensOneExitDialogWhoseNoClosesAndYesLeaves() {
        int actors = menu().stage.getActors().size;
        back();
        back();
        back();
        // Three Back presses add a single actor: presses while the dialog is open do not stack
        // more dialogs.
        assertEquals(actors + 1, menu().stage.getActors().size);
        assertFalse(menu().Maintable.isVisible());
        // The exit dialog slides in before its buttons are tapped.
        play(1);
        // The exit table's second child closes the dialog and shows the menu again.
        tap(menu().table.getChildren().get(1));
        assertEquals(actors, menu().stage.getActors().size);
        assertTrue(menu().Maintable.isVisible());

        back();
        play(1);
        // Its first child starts MoreApps and finishes the launcher.
        tap(menu().table.getChildren().get(0));
        assertEquals(MoreApps.class.getName(), started().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
