/*
 * Loads the game's images once into shared static Texture fields and releases them all when the
 * game ends. Any screen reads these fields directly, so load must run before anything draws and
 * dispose only when nothing will draw again. Every texture that load creates is released by
 * dispose, though in a different order, so a new asset needs a line in both methods.
 */
package com.cr.speed.game.GameManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Assetmanager {

    /**
     * These fields stay null until load runs, so reading one earlier gives a null texture to
     * whatever draws it.
     */
    public static Texture title, car, road,dialog,infoscreen,grass,playbtn,optionbtn,infobtn,ratebtn,scorebtn,sharebtn
            ,closebtn,yesbtn,nobtn,musicon,musicoff,soundon,soundoff,resumebtn,restartbtn,menubtn,overlabel,carline1,carline2,carbg,menubtn1;
    public static Texture Gold,Silver,Bronze;

    /**
     * Paths are relative to the internal assets folder through Gdx.files.internal, and each
     * Texture is created at once, so this must run after libGDX has started and its graphics
     * context exists, typically from the game's create step.
     */
    public static void load() {
        title = new Texture(Gdx.files.internal("title.png"));
        car = new Texture(Gdx.files.internal("Car/playcar.png"));
        road = new Texture(Gdx.files.internal("road.png"));
        grass = new Texture(Gdx.files.internal("Grass/grass1.png"));
        dialog = new Texture(Gdx.files.internal("dialog.png"));
        infoscreen = new Texture(Gdx.files.internal("infoscreen.png"));
        musicon = new Texture(Gdx.files.internal("Button/musicon.png"));
        musicoff = new Texture(Gdx.files.internal("Button/music off.png"));
        soundon = new Texture(Gdx.files.internal("Button/soundon.png"));
        soundoff = new Texture(Gdx.files.internal("Button/soundoff.png"));
        playbtn = new Texture(Gdx.files.internal("Button/playbtn.png"));
        optionbtn = new Texture(Gdx.files.internal("Button/option.png"));
        infobtn = new Texture(Gdx.files.internal("Button/info.png"));
        ratebtn = new Texture(Gdx.files.internal("Button/rate.png"));
        scorebtn = new Texture(Gdx.files.internal("Button/scorebordbtn.png"));
        sharebtn = new Texture(Gdx.files.internal("Button/sharebtn.png"));
        closebtn = new Texture(Gdx.files.internal("Button/close.png"));
        yesbtn = new Texture(Gdx.files.internal("Button/YES.png"));
        nobtn = new Texture(Gdx.files.internal("Button/NO.png"));
        restartbtn= new Texture(Gdx.files.internal("Button/restart.png"));
        resumebtn=  new Texture(Gdx.files.internal("Button/resume.png"));
        menubtn=  new Texture(Gdx.files.internal("Button/menu.png"));
        menubtn1=  new Texture(Gdx.files.internal("Button/menu1.png"));
        carline1=  new Texture(Gdx.files.internal("carline1.png"));
        carline2=  new Texture(Gdx.files.internal("carline2.png"));
        carbg=  new Texture(Gdx.files.internal("bg.png"));
        overlabel= new Texture(Gdx.files.internal("gameover.png"));

        // The three medal textures are kept apart from the button and scene images but are loaded
        // and disposed the same way.
        Gold= new Texture(Gdx.files.internal("gold.png"));
        Silver= new Texture(Gdx.files.internal("silver.png"));
        Bronze= new Texture(Gdx.files.internal("bonzer.png"));

    }

    /**
     * Each dispose call frees the texture's GPU memory; if load never ran, the first field is null
     * and this throws a NullPointerException. The fields still hold the disposed objects
     * afterwards, so drawing with them is invalid until load runs again.
     */
    public static void dispose() {
        carbg.dispose();
        carline1.dispose();
        carline2.dispose();
        infoscreen.dispose();
        car.dispose();
        road.dispose();
        grass.dispose();
        dialog.dispose();
        musicon.dispose();
        musicoff.dispose();
        resumebtn.dispose();
        restartbtn.dispose();
        overlabel.dispose();
        soundoff.dispose();
        soundon.dispose();
        menubtn.dispose();
        menubtn1.dispose();
        playbtn.dispose();
        infobtn.dispose();
        title.dispose();
        optionbtn.dispose();
        ratebtn.dispose();
        scorebtn.dispose();
        sharebtn.dispose();
        closebtn.dispose();
        yesbtn.dispose();
        nobtn.dispose();
        Gold.dispose();
        Silver.dispose();
        Bronze.dispose();
    }

}
