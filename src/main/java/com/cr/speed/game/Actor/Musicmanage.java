/*
 * A button that toggles the "On" music preference and shows an on or off drawable, plus a static
 * instance built when the class loads. Each constructor call opens race.mp3 into the shared static
 * Music. On every act the stored value decides playback: true loops and plays the track, false
 * pauses it. An absent key counts as true.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.cr.speed.game.GameManager.Assetmanager;

public class Musicmanage extends Button {

    // Declared before the static instance, which reads this key while the class loads.
    public static String MUSIC_ON_PREFERENCE = "On";

    public static Musicmanage musicmanage = new Musicmanage();
    private static Music runmusic;


    Skin skin = new Skin();

    public Musicmanage() {

        skin.add("on", Assetmanager.musicon);
        skin.add("off", Assetmanager.musicoff);

        runmusic = Gdx.audio.newMusic(Gdx.files.internal("race.mp3"));
        logmusicbtn();
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Writing the preference first lets logmusicbtn pick the drawable for the new
                // value.
                touched();
                logmusicbtn();
            }
        });

    }

    /**
     * Returns the static instance, which need not be this object.
     */
    public Musicmanage getOurInstance() {
        return musicmanage;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
            Playonmusic();
        } else if(!getPreferences().getBoolean(MUSIC_ON_PREFERENCE, false)){
            Stopmusic();
        }
    }

    private void logmusicbtn() {
        ButtonStyle style = new ButtonStyle();
        style.up = skin.getDrawable(getmusic());
        setStyle(style);

    }

    public String getmusic() {
        boolean musicon = getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true);
        return musicon ? "on" : "off";
    }

    public void Playonmusic() {

        runmusic.setLooping(true);
        runmusic.play();
    }

    private Preferences getPreferences() {

        return Gdx.app.getPreferences("preferences");
    }

    private void saveBoolean(String key, boolean value) {
        Preferences preferences = getPreferences();
        preferences.putBoolean(key, value);
        preferences.flush();
    }

    private void setMusicOffPreference() {
        saveBoolean(MUSIC_ON_PREFERENCE, false);
    }

    private void setMusicOnPreference() {
        saveBoolean(MUSIC_ON_PREFERENCE, true);
    }

    public void Stopmusic() {
        runmusic.pause();
    }

    /**
     * Flips the stored value; when the button is on a stage, the next act sets playback from the
     * new value.
     */
    public void touched() {
        if (getPreferences().getBoolean(MUSIC_ON_PREFERENCE, true)) {
            setMusicOffPreference();
            Playonmusic();
        } else {
            setMusicOnPreference();
            Stopmusic();
        }

    }

}
