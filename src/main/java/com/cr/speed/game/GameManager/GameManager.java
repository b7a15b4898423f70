/*
 * Acts as the single shared entry point that the game code calls for sharing, ads, links,
 * leaderboards and score submission, passing each call on to a Raceinterface that another layer
 * registers. It also keeps the current Stategame and saves scores in libGDX Preferences.
 */
package com.cr.speed.game.GameManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.cr.speed.game.Raceinterface;
import com.cr.speed.game.State.Stategame;

public class GameManager  implements Raceinterface {

    private static final String SCORE_PREFERENCE = "score";
    private static final String MAX_SCORE_PREFERENCE = "maxscore";
 private Stategame gameState;

    public Stategame getGameState() {
        return gameState;
    }

    public void setGameState(Stategame gameState) {
        this.gameState = gameState;
    }

    private Preferences preferences;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static GameManager ourInstance = new GameManager();

    private GameManager() {
    }

    public static GameManager getInstance()
    {
        return ourInstance;
    }


    /**
     * Stays null until setGameEventListener is called; every forwarding method dereferences it, so
     * calling one before registration throws a NullPointerException.
     */
    private Raceinterface raceinterface;
    /**
     * Looked up again on each call through Gdx.app, so it needs the running application rather
     * than the preferences field.
     */
    private  Preferences getpreferences()
    {
        return Gdx.app.getPreferences("preferences");
    }
    public void setGameEventListener(Raceinterface raceinterface) {
        this.raceinterface = raceinterface;
    }

    @Override
    public void Appshare() {
       raceinterface.Appshare();
    }

    @Override
    public void bannerad() {
        raceinterface.bannerad();
    }

    @Override
    public void hidebannerad() {
        raceinterface.hidebannerad();
    }

    @Override
    public void interstitialad() {
        raceinterface.interstitialad();
    }

    @Override
    public void directlink() {
        raceinterface.directlink();
    }

    // Stores the last score locally and keeps the best one as the max score
    @Override
    public void submitscore(int score) {
        // The registered listener gets the score first, then the local store is written.
        raceinterface.submitscore(score);
        Preferences preferences= getpreferences();
        preferences.putInteger(SCORE_PREFERENCE, score);
        preferences.flush();
        // With a stored maximum of 120, a score of 90 updates only "score", while 150 also sets
        // "maxscore" to 150; a first run reads 0, so any positive score becomes the maximum.
        int Maxscore= preferences.getInteger(MAX_SCORE_PREFERENCE, 0);
        if(score>Maxscore)
        {
            preferences.putInteger(MAX_SCORE_PREFERENCE, score);
            preferences.flush();
        }
    }

    @Override
    public void moreapp() {
        raceinterface.moreapp();

    }

    @Override
    public void getLeaderboard() {
        raceinterface.getLeaderboard();
    }

    @Override
    public void loginGPGS() {
        raceinterface.loginGPGS();
    }

}
