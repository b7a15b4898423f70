/*
 * Plays races through GameTestBase: starting from the menu's play button, then speed on touch,
 * steering by tilt, signs and messages, enemy cars, the grass, close-pass bonuses, pause, crash
 * and the stored scores. race seeds libGDX's MathUtils.random so the first car's lane is fixed,
 * and puts a recorder in place of the race sound so the calls the game makes can be checked in
 * order. Several tests also check that textures are released once their actors have gone, by
 * reading a handle of 0.
 */
package com.cr.speed.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.os.Vibrator;
import android.view.View;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.cr.speed.game.Actor.EnemyCar;
import com.cr.speed.game.Actor.GameLabel;
import com.cr.speed.game.Actor.MotivateLable;
import com.cr.speed.game.Actor.PlayerCar;
import com.cr.speed.game.Actor.ScoreAdd;
import com.cr.speed.game.Actor.Scorebord;
import com.cr.speed.game.Actor.SoundManage;
import com.cr.speed.game.Actor.Speedcounter;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RaceTest extends GameTestBase {
    // Seeds for the first car's lane: 3 puts it at x 79, clear of the player at 200; 5 at 200.
    static final long CLEAR_LANE = 3, HEAD_ON = 5;

    /**
     * Filled by every recorder in call order, as "name.method"; driveSoundPlaying compares
     * positions in it.
     */
    final List<String> sounds = new ArrayList<>();

    /** Records what the game asks of a sound, in place of the phone's speaker. */
    Sound recorder(String name) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (p, m, a) -> {
            sounds.add(name + "." + m.getName());
            // Sound's play and loop methods return a long id, so those get 1; the others are void
            // and get null.
            return m.getReturnType() == long.class ? 1L : null;
        });
    }

    GameScreen race(long seed) {
        // Set before the tap, so the race that starts on that frame uses the recorder.
        ReflectionHelpers.setField(SoundManage.soundmanage, "racesound", recorder("race"));
        // the tap's frame builds the race and draws it, spawning the first car
        MathUtils.random.setSeed(seed);
        tap(((MenuScreen) screen()).Maintable.getChildren().get(0));
        return (GameScreen) screen();
    }

    boolean driveSoundPlaying() {
        // Playing means the last setLooping came after the last stop; with neither called both
        // indexes are -1 and the answer is false.
        return sounds.lastIndexOf("race.setLooping") > sounds.lastIndexOf("race.stop");
    }

    static Stage stage(GameScreen race) {
        return field(race, "stage");
    }

    static int score(GameScreen race) {
        return ((Scorebord) field(race, "scorebord")).getScore();
    }

    static float v(Object owner) {
        // The region's v coordinate, which changes as a scrolling background moves.
        return ((TextureRegion) field(owner, "region")).getV();
    }

    static Texture texture(Object owner) {
        return ((TextureRegion) field(owner, "region")).getTexture();
    }

    static Texture font(Object owner) {
        return ((BitmapFont) field(owner, "bitmapFont")).getRegion().getTexture();
    }

    static void assertReleased(Set<Texture> textures) {
        // libGDX sets a texture's handle to 0 when it is disposed, so 0 marks a released texture.
        for (Texture texture : textures) assertEquals(0, texture.getTextureObjectHandle());
    }

    @Test
    public void playStartsARace() {
        GameScreen race = race(CLEAR_LANE);
        assertFalse(MenuTest.musicPlaying());
        assertEquals(View.GONE, launcher.mAdView.getVisibility());
        assertTrue(driveSoundPlaying());
        assertEquals(Stategame.RESUME, GameManager.getInstance().getGameState());
        Array<EnemyCar> cars = field(race, "enemyCars");
        // The race starts with two enemy cars, and the first is already on the stage.
        assertEquals(2, cars.size);
        assertTrue(stage(race).getActors().contains(cars.get(0), true));

        Object road = field(race, "scallbg"), grass = field(race, "grass");
        float roadV = v(road), grassV = v(grass), carY = cars.get(0).getBounds().y;
        // One 0.1 s frame: the road and grass both scroll and the first car moves down.
        frame(0.1f);
        assertNotEquals(roadV, v(road), 0);
        assertNotEquals(grassV, v(grass), 0);
        assertTrue(cars.get(0).getBounds().y < carY);
    }

    @Test
    public void soundOffKeepsTheRaceSilent() {
        preferences().putBoolean("on", false).flush();
        race(CLEAR_LANE);
        assertFalse(driveSoundPlaying());
    }

    @Test
    public void holdingATouchRaisesSpeedAndScoreRate() {
        GameScreen race = race(CLEAR_LANE);
        // One untouched second gives the baseline score gain.
        for (int i = 0; i < 20; i++) frame(0.05f);
        int released = score(race);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        int before = score(race), speed = field(race, "speed");
        // Another second with the touch held: the speed rises and the gain over that second beats
        // the untouched one.
        for (int i = 0; i < 20; i++) frame(0.05f);
        assertTrue((int) field(race, "speed") > speed);
        assertTrue(score(race) - before > released);
    }

    @Test
    public void tiltSteersTheCarWithinTheRoad() {
        GameScreen race = race(CLEAR_LANE);
        PlayerCar car = field(race, "playerCar");
        // A positive tilt steers left of the start at x 200.
        tilt(5);
        for (int i = 0; i < 30; i++) frame(0.05f);
        // steering stops at the road's edges, x 40 and 440, within one frame's step of 25 px
        assertTrue(car.getBounds().x < 200 && car.getBounds().x > 15);
        tilt(-5);
        for (int i = 0; i < 60; i++) frame(0.05f);
        // A negative tilt steers right; the car's right edge stays under 465, within one step of
        // the edge at 440.
        assertTrue(car.getBounds().x > 200 && car.getBounds().x + car.getBounds().width < 465);
    }

    @Test
    public void signMessageAndHighScoreLabelShowOnTheirValues() {
        // A best score of 50 is low, so the race passes it early.
        preferences().putInteger("maxscore", 50).flush();
        GameScreen race = race(CLEAR_LANE);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        Set<Class<?>> shown = new HashSet<>();
        Set<Texture> textures = new HashSet<>();
        // Runs until the score passes 100 and the speed passes 40, or the race ends, collecting
        // the classes of the actors on stage each frame.
        while ((score(race) <= 100 || (int) field(race, "speed") <= 40) && screen() == race) {
            frame(0.05f);
            for (Actor actor : stage(race).getActors()) {
                shown.add(actor.getClass());
                if (actor instanceof Speedcounter) {
                    // Every speed sign seen during this loop holds 40.
                    assertEquals(40, (int) field(actor, "speed"));
                    for (String name : new String[] {"s40", "s60", "s100"}) textures.add(field(actor, name));
                    textures.add(font(actor));
                }
                if (actor instanceof MotivateLable) textures.addAll(Arrays.asList((Texture[]) field(actor, "motivatelabel")));
            }
        }
        assertTrue(shown.contains(Speedcounter.class));
        assertTrue(shown.contains(GameLabel.class));
        assertTrue(shown.contains(MotivateLable.class));
        // signs and messages release their textures once they have gone
        for (int i = 0; i < 8; i++) frame(0.5f);
        // The race is still on, so the releases come from the signs and messages leaving, not from
        // the screen ending.
        assertSame(race, screen());
        assertReleased(textures);
    }

    @Test
    public void carsLeavingAtTheBottomAreRemovedAndReleased() {
        int textures = Texture.getNumManagedTextures();
        // Building an EnemyCar loads its texture right away.
        new EnemyCar(200, 800);
        // one of the seven car images is loaded
        assertEquals(textures + 1, Texture.getNumManagedTextures());

        GameScreen race = race(CLEAR_LANE);
        Array<EnemyCar> cars = field(race, "enemyCars");
        EnemyCar first = cars.get(0);
        // At most 8 s of 0.2 s frames for the first car to leave at the bottom.
        for (int i = 0; i < 40 && cars.contains(first, true); i++) frame(0.2f);
        assertFalse(cars.contains(first, true));
        assertNull(first.getStage());
        assertReleased(Collections.singleton(texture(first)));
    }

    @Test
    public void grassChangesItsImageOnceAndReleasesTheOldOne() {
        Object grass = field(race(CLEAR_LANE), "grass");
        Texture first = texture(grass);
        // 30 s into the race
        ReflectionHelpers.setField(grass, "clock", 59.9f);
        // This frame moves the clock past the change and swaps the texture; the two frames after
        // it show it swaps only once.
        frame(0.1f);
        Texture second = texture(grass);
        frame(0.1f);
        frame(0.1f);
        assertNotSame(first, second);
        assertSame(second, texture(grass));
        assertReleased(Collections.singleton(first));
    }

    @Test
    public void passingCloseAddsABonus() throws InterruptedException {
        GameScreen race = race(CLEAR_LANE);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        // tilt 0.2 cancels the drift of 40 px/s² at half-second frames: the car holds its place
        tilt(0.2f);
        // 16 s of half-second frames with the touch held, at a steady place on the road.
        for (int i = 0; i < 32; i++) frame(0.5f);
        // A short right tilt moves the car toward the next lane.
        tilt(-2);
        frame(0.2f);
        // a car in the next lane, x 319, just beside the player at about x 241
        Thread.sleep(3000);
        // released for the spawn's frame, so that the exhaust draws no random numbers before it
        MathUtils.random.setSeed(4);
        touch(MotionEvent.ACTION_UP, 240, 400);
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        tilt(0.04f);
        int before = score(race);
        boolean bonus = false;
        // At most 4 s of frames for a ScoreAdd actor to appear, which marks the bonus.
        for (int i = 0; i < 40 && !bonus; i++) {
            frame(0.1f);
            for (Actor actor : stage(race).getActors()) bonus |= actor instanceof ScoreAdd;
        }
        assertTrue(bonus);
        // One more frame for the bonus to reach the score.
        frame(0.01f);
        assertTrue(score(race) - before >= 100);
        assertSame(race, screen());
        Set<Texture> fonts = new HashSet<>();
        for (Actor actor : stage(race).getActors()) if (actor instanceof ScoreAdd) fonts.add(font(actor));
        // A second later the bonus label has gone and its font texture is released.
        frame(0.5f);
        frame(0.5f);
        assertReleased(fonts);
    }

    @Test
    public void backPausesOnceAndMenuLeavesTheRace() {
        GameScreen race = race(CLEAR_LANE);
        int actors = stage(race).getActors().size;
        back();
        back();
        back();
        // Three Back presses add one actor, the pause table, and pause the game.
        assertEquals(actors + 1, stage(race).getActors().size);
        assertEquals(Stategame.PAUSE, GameManager.getInstance().getGameState());
        EnemyCar car = ((Array<EnemyCar>) field(race, "enemyCars")).get(0);
        float carY = car.getBounds().y;
        int score = score(race);
        // A second of frames while paused moves neither the car nor the score.
        play(1);
        assertEquals(carY, car.getBounds().y, 0);
        assertEquals(score, score(race));

        Table pause = field(race, "table");
        // The pause table's first child resumes the race and hides the table.
        tap(pause.getChildren().get(0));
        assertEquals(Stategame.RESUME, GameManager.getInstance().getGameState());
        assertFalse(pause.isVisible());
        frame(0.1f);
        assertTrue(car.getBounds().y < carY);

        back();
        play(1);
        // Its second child leaves for the menu, which stops the race sound and shows the banner
        // again.
        tap(((Table) field(race, "table")).getChildren().get(1));
        assertTrue(screen() instanceof MenuScreen);
        assertFalse(driveSoundPlaying());
        assertEquals(View.VISIBLE, launcher.mAdView.getVisibility());
    }

    GameOverscreen crash() {
        // HEAD_ON puts the first car at x 200, in the player's path.
        GameScreen race = race(HEAD_ON);
        // The hit sound is recorded too, through the race's sm field.
        ReflectionHelpers.setField(field(race, "sm"), "hitsound", recorder("hit"));
        // At most 5 s of frames until the screen changes; the extra frame after the loop follows
        // the change.
        for (int i = 0; i < 100 && screen() == race; i++) frame(0.05f);
        frame(0.01f);
        return (GameOverscreen) screen();
    }

    @Test
    public void crashEndsTheRaceAndSavesTheScore() {
        GameOverscreen over = crash();
        Preferences preferences = preferences();
        // The race's score is stored under "score" and, as the first score saved, is also the best
        // and the top entry score10.
        int score = preferences.getInteger("score", 0);
        assertTrue(score > 0);
        assertEquals(score, preferences.getInteger("maxscore", 0));
        assertEquals(score, preferences.getInteger("score10", 0));
        assertTrue(sounds.contains("hit.play"));
        // The crash vibrates for 100 ms.
        assertEquals(100, shadowOf(launcher.getSystemService(Vibrator.class)).getMilliseconds());
        assertFalse(driveSoundPlaying());
        // Game over loads an interstitial.
        assertTrue(launcher.adMobInterstitial.isLoaded());

        tap((Actor) field(over, "restart"));
        // The new screen appears only after some frames, so 1.2 s are played before checking.
        play(1.2f);
        assertTrue(screen() instanceof GameScreen);
    }

    @Test
    public void gameOverMenuLeadsToTheMenu() {
        tap((Actor) field(crash(), "menu"));
        play(1.2f);
        assertTrue(screen() instanceof MenuScreen);
    }

    @Test
    public void topTenKeepsTheBestDistinctScoresAscending() {
        // Stores 10 to 110 in steps of 10, then a repeated 60 and a 15: score1 to score10 end as
        // 20 to 110, so 10 and 15 fall below the best ten and 60 is kept once.
        for (int score = 10; score <= 110; score += 10) GameOverscreen.getInstance().Gamescorestore(score);
        GameOverscreen.getInstance().Gamescorestore(60);
        GameOverscreen.getInstance().Gamescorestore(15);
        Preferences preferences = preferences();
        for (int i = 1; i <= 10; i++) assertEquals(10 + i * 10, preferences.getInteger("score" + i, 0));
    }

    @Test
    public void submitscoreKeepsTheMaxOnlyWhenHigher() {
        Preferences preferences = preferences();
        // 120 then 95: "score" holds the last value submitted, while "maxscore" keeps the higher
        // 120.
        GameManager.getInstance().submitscore(120);
        GameManager.getInstance().submitscore(95);
        assertEquals(95, preferences.getInteger("score", 0));
        assertEquals(120, preferences.getInteger("maxscore", 0));
    }
}
