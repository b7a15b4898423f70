/*
 * A toggle button that flips a stored boolean under key "on" in the "preferences" store and shows
 * the matching on or off drawable. The constructor loads both drawables into its skin and sets the
 * style from the stored value. On each change it writes the inverted value, then restyles. An
 * absent key counts as true, so the first press stores false.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.cr.speed.game.GameManager.Assetmanager;

public class Controllbtn extends Button {

    private static final String SENCOR_ON_PREFERENCE = "on";

    Skin skin = new Skin();

    Preferences preferences;

    public Controllbtn() {

        skin.add("on", Assetmanager.musicon);
        skin.add("off", Assetmanager.musicoff);

        logcontrollbtn();
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The preference must be written first so logcontrollbtn reads the new value; in
                // the other order the icon would lag one press behind.
                touched();
                logcontrollbtn();
            }
        });


    }

    private Preferences getpreferences() {

        return Gdx.app.getPreferences("preferences");
    }



    private void logcontrollbtn() {
        ButtonStyle style = new ButtonStyle();
        style.up = skin.getDrawable(getcontroll());
        setStyle(style);

    }

    public String getcontroll() {
        boolean Swip = getpreferences().getBoolean(SENCOR_ON_PREFERENCE, true);
        return Swip ? "on" : "off";
    }

    private void saveBoolean(String key, boolean value) {
        Preferences preferences = getpreferences();
        preferences.putBoolean(key, value);
        preferences.flush();
    }

    private void controllswip() {
        saveBoolean(SENCOR_ON_PREFERENCE, true);
    }

    private void controllsencer() {
        saveBoolean(SENCOR_ON_PREFERENCE, false);
    }

    public void touched() {
        // Reads with the same true default as getcontroll, so the shown icon and the toggle agree
        // before anything is saved.
        if (getpreferences().getBoolean(SENCOR_ON_PREFERENCE, true)) {
            controllsencer();
        } else {
            controllswip();
        }
    }

}
