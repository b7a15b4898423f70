/*
 * Shows the game-over screen over a road-and-grass background and keeps the ten best scores in
 * libGDX preferences. Construction builds the button table on a stage and routes input to it.
 * resize must run before render because it creates the camera that render projects with;
 * Game.setScreen calls resize when the screen is set. Restart and menu each slide the table away
 * for one second, then swap in a new GameScreen or MenuScreen. Gamescorestore does not touch
 * drawing state.
 */
package com.cr.speed.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.cr.speed.game.GameManager.Assetmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameOverscreen implements Screen {
    /**
     * Virtual 480x800 world in which all drawing and table coordinates below are given.
     */
    private static final int VIEWPORT_HEIGHT = 800;
    private static final int VIEWPORT_WIDTH = 480;
    private Table table;
    Skin skin;
    private ImageButton menu, restart, overbtn;
    /**
     * Static, so every construction overwrites the game that the menu button uses, for all
     * instances.
     */
    static Game cr;
    Viewport viewport;
    OrthographicCamera camera;
    /**
     * Created together with the object, so a GL context must already exist whenever this class is
     * instantiated.
     */
    SpriteBatch batch = new SpriteBatch();
    Texture road, grass;
    Stage stage = new Stage();
    /**
     * Built when the class is first initialised; cr is declared above and still holds its default
     * null at that point, so this instance starts with a null game.
     */
    private static GameOverscreen overInstance =new GameOverscreen(cr);

    public static GameOverscreen getInstance() {
        return overInstance;
    }

    public GameOverscreen(Game cr) {
        // create runs before cr is assigned; cr is read only later, inside the menu button
        // listener.
        create();
        this.cr = cr;
    }

    public Preferences getPreferences() {
        return Gdx.app.getPreferences("preferences");
    }

    /**
     * Keeps score1..score10 sorted ascending, so score1 holds the lowest of the ten. Example:
     * stored 0,...,0,50,120 and score 80: 80 is not listed and 0 < 80, so 80 replaces slot 0, and
     * sorting gives 0,...,0,50,80,120. A score already present, or one not above the lowest,
     * leaves the values unchanged apart from re-sorting.
     */
    public void Gamescorestore(int score) {
        int u, temp, scorecheck = 0;
        List<Integer> list = new ArrayList<Integer>();
        int first = getPreferences().getInteger("score1", 0);
        int second = getPreferences().getInteger("score2", 0);
        int third = getPreferences().getInteger("score3", 0);
        int four = getPreferences().getInteger("score4", 0);
        int five = getPreferences().getInteger("score5", 0);
        int six = getPreferences().getInteger("score6", 0);
        int seven = getPreferences().getInteger("score7", 0);
        int eight = getPreferences().getInteger("score8", 0);
        int nine = getPreferences().getInteger("score9", 0);
        int ten = getPreferences().getInteger("score10", 0);

        list.add(first);
        list.add(second);
        list.add(third);
        list.add(four);
        list.add(five);
        list.add(six);
        list.add(seven);
        list.add(eight);
        list.add(nine);
        list.add(ten);
        for (u = 0; u < 10; u++) {
            // list.get(u) is unboxed to int here, so this compares values rather than Integer
            // references.
            if (list.get(u) == score) {
                scorecheck = 1;
            }
        }
        // Replace the lowest stored score when the new one is higher and not already listed
        if (list.get(0) < score && scorecheck == 0) {
            list.set(0, score);
        }

        // Ascending order keeps the lowest score at index 0 for the next call.
        Collections.sort(list);
        Preferences preferences = getPreferences();
        // Each pass writes slot temp to key score(temp+1) and flushes it to storage at once.
        for (temp = 0; temp < 10; temp++) {
            if (temp == 0) {
                preferences.putInteger("score1", list.get(0));
                preferences.flush();
            }
            if (temp == 1) {
                preferences.putInteger("score2", list.get(1));
                preferences.flush();
            }
            if (temp == 2) {
                preferences.putInteger("score3", list.get(2));
                preferences.flush();
            }
            if (temp == 3) {
                preferences.putInteger("score4", list.get(3));
                preferences.flush();
            }
            if (temp == 4) {
                preferences.putInteger("score5", list.get(4));
                preferences.flush();
            }
            if (temp == 5) {
                preferences.putInteger("score6", list.get(5));
                preferences.flush();
            }
            if (temp == 6) {
                preferences.putInteger("score7", list.get(6));
                preferences.flush();
            }
            if (temp == 7) {
                preferences.putInteger("score8", list.get(7));
                preferences.flush();
            }
            if (temp == 8) {
                preferences.putInteger("score9", list.get(8));
                preferences.flush();
            }
            if (temp == 9) {
                preferences.putInteger("score10", list.get(9));
                preferences.flush();
            }
        }
    }

    private void create() {
        road = Assetmanager.road;
        grass = Assetmanager.grass;
        gameover();
        // Input goes to this stage from construction, not from show, so building the screen takes
        // input away from the current screen.
        Gdx.input.setInputProcessor(stage);
    }

    private void gameover() {
        skin = new Skin();
        skin.add("restart", Assetmanager.restartbtn);
        skin.add("menu", Assetmanager.menubtn);
        skin.add("gamelabel", Assetmanager.overlabel);
        ImageButton.ImageButtonStyle gamelabel = new ImageButton.ImageButtonStyle();
        // The title image is an ImageButton only to reuse the style setup; it has no listener.
        gamelabel.up = skin.newDrawable("gamelabel");
        overbtn = new ImageButton(gamelabel);

        ImageButton.ImageButtonStyle rebtn = new ImageButton.ImageButtonStyle();
        rebtn.up = skin.newDrawable("restart");
        restart = new ImageButton(rebtn);
        restart.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Slides the table up by the stage height over one second, then replaces the
                // screen. The action only advances while render calls stage.act.
                table.addAction(sequence(moveBy(0, stage.getHeight(), 1.f), run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen());
                    }
                })));
            }
        });
        ImageButton.ImageButtonStyle menustyle = new ImageButton.ImageButtonStyle();
        menustyle.up = skin.newDrawable("menu");
        menu = new ImageButton(menustyle);
        menu.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Moves the table down by the stage width over one second, then switches to a new
                // menu built with the static cr.
                table.addAction(sequence(moveBy(0, -stage.getWidth(), 1.f), run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(cr));
                    }
                })));
            }
        });

        table = new Table();
        table.center();
        // Centre of the 480x800 viewport.
        table.setPosition(240, 400);

        table.add(overbtn);
        // The row padding spaces the restart button 50 units from the title and the menu button 30
        // units from restart.
        table.row().pad(50);
        table.add(restart);
        table.row().pad(30);
        table.add(menu);
        stage.addActor(table);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Road covers x 40 to 440 and the two 40-wide grass strips cover 0 to 40 and 440 to 480,
        // filling the whole 480 width.
        batch.draw(road, 40, 0, 400, VIEWPORT_HEIGHT);
        batch.draw(grass, 0, 0, 40, VIEWPORT_HEIGHT);
        batch.draw(grass, 440, 0, 40, VIEWPORT_HEIGHT);
        batch.end();
        stage.act();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // A new camera and viewport are made on every resize; Scaling.stretch fills the window and
        // distorts 480x800 when the window's aspect ratio differs.
        camera = new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        camera.position.set(
                camera.viewportWidth / 2f,
                camera.viewportHeight / 2f,
                0);
        viewport = new ScalingViewport(Scaling.stretch, VIEWPORT_WIDTH, VIEWPORT_HEIGHT, camera);
        stage.setViewport(viewport);
        stage.getViewport().update(width, height);
        camera.update();


    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases the stage, skin and batch that this screen created.
        stage.dispose();
        skin.dispose();
        batch.dispose();

    }
}
