/*
 * Base for Robolectric tests that run the libGDX game inside AndroidLauncher. launch runs before
 * each test: it gives media files a length, registers an accelerometer, builds the activity, gives
 * libGDX a GL20 and a 480x800 surface, and draws one frame so the first screen exists. Tests then
 * drive the game through frame, play, touch, tap, back and tilt, and read its state through
 * screen, preferences and field. touch and back end with a frame so the input is taken in; tilt
 * draws none, so callers draw their own frames afterward.
 */
package com.cr.speed.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts AndroidLauncher on the test-only GPU and plays the phone's part: GL frames with a chosen
 * frame time, touches, the Back key and the accelerometer.
 */
public abstract class GameTestBase {
    AndroidLauncher launcher;
    AndroidGraphics graphics;
    SensorManager sensors;
    /**
     * A GL10 proxy whose every call does nothing and returns null; it is what onSurfaceChanged and
     * onDrawFrame receive.
     */
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> null);

    @Before
    public void launch() {
        // Every media file reports a length of 1000 ms with no preparation delay, so music players
        // can be prepared and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is built, so that getDefaultSensor in tilt finds an
        // accelerometer.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(new AndroidGL20());
        // Sets the 480x800 size that the y flip in touch assumes.
        graphics.onSurfaceChanged(gl, 480, 800);
        frame(0.01f);
    }

    /** One frame, seconds after the last on the host's clock, which frame times are read from. */
    void frame(float seconds) {
        // Moving the main looper's clock on by the frame time first means the next onDrawFrame
        // measures that time as its delta; frame(0.05f) idles 50,000,000 ns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos((long) (seconds * 1e9)));
        graphics.onDrawFrame(gl);
    }

    /** Frames of 1/30 s for the given time, so stage actions such as slides can finish. */
    void play(float seconds) {
        // The loop sums float steps, so play(1) draws about 30 frames, possibly 31 when rounding
        // leaves t just under 1.
        for (float t = 0; t < seconds; t += 1 / 30f) {
            frame(1 / 30f);
        }
    }

    Preferences preferences() {
        return Gdx.app.getPreferences("preferences");
    }

    Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    View view() {
        return graphics.getView();
    }

    /** A touch at game coordinates (480x800, y up), taken in on the next frame. */
    void touch(int action, float x, float y) {
        // Android's y grows downward, so game y 700 becomes view y 100; down time and event time
        // are both 0.
        view().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 800 - y, 0));
        frame(0.01f);
    }

    void tap(Actor actor) {
        // The actor's centre, converted to stage coordinates, is what touch receives as game
        // coordinates.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(MotionEvent.ACTION_UP, at.x, at.y);
    }

    void back() {
        // Down and up together make one full key press.
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame(0.01f);
    }

    void tilt(float x) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // x is the sideways reading; 9.8 on z is gravity for a phone lying flat.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
    }

    /**
     * The result type is taken from the call site, so a wrong expected type fails with
     * ClassCastException where the value is used.
     */
    static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }
}
