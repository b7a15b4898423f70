/*
 * Top-level libGDX game: the constructor hands the platform callback to the GameManager singleton,
 * create loads shared assets before showing the menu, and dispose releases them.
 */
package com.cr.speed.game;

import com.badlogic.gdx.Game;
import com.cr.speed.game.GameManager.Assetmanager;
import com.cr.speed.game.GameManager.GameManager;

public class CarRace extends Game {

    public CarRace(Raceinterface raceinterface) {
        GameManager.getInstance().setGameEventListener(raceinterface);
    }

    @Override
    public void create() {
        Assetmanager.load();
        setScreen(new MenuScreen(this));
    }

    @Override
    public void dispose() {
        Assetmanager.dispose();
    }
}
