/*
 * Runs one round of a vertical driving game in a 480 by 800 world: a scene2d stage holds the
 * background, two player cars, enemy cars and score widgets, and render moves them all forward
 * each frame. The shared GameManager state gates the frame, so spawning, collisions, speed and
 * steering run only while the state is not PAUSE, and the score grows only while it is RESUME. A
 * clock of whole unpaused seconds, doubled while the screen is touched, picks the phase that sets
 * score rate, spawn interval and which enemy pairs appear. The BACK key builds a pause menu whose
 * buttons resume the round or go to the menu. A crash with the main car stores the score and hands
 * over to the game-over screen.
 */
package com.cr.speed.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.cr.speed.game.Actor.EnemyCar;
import com.cr.speed.game.Actor.GameLabel;
import com.cr.speed.game.Actor.Grass;
import com.cr.speed.game.Actor.MotivateLable;
import com.cr.speed.game.Actor.PlayerCar;
import com.cr.speed.game.Actor.Playersecond;
import com.cr.speed.game.Actor.Scallbg;
import com.cr.speed.game.Actor.ScoreAdd;
import com.cr.speed.game.Actor.Scorebord;
import com.cr.speed.game.Actor.SoundManage;
import com.cr.speed.game.Actor.Speedcounter;
import com.cr.speed.game.GameManager.Assetmanager;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

import java.util.Iterator;

public class GameScreen implements Screen {
    /**
     * World size in units: resize builds the FitViewport from it, spawnCar places new cars at its
     * top, and the pause menu's slide target is derived from it.
     */
    public static final int GameWidth=480;
    public static final int GameHeight=800;

    private static final String SOUND_ON_PREFERENCE="on";
    private static final String MAX_SCORE_PREFERENCE="maxscore";


    OrthographicCamera camera;
    Viewport viewport;
    ShapeRenderer shapeRenderer;

    private Table table;
    private Playersecond plcar;
    private PlayerCar playerCar;
    private EnemyCar enemyCar;
    private EnemyCar zenemycar;
    private Array<EnemyCar> enemyCars;
    private Scorebord scorebord;
    private GameLabel gl;
    private MotivateLable ml;
    private Speedcounter sc;
    private ScoreAdd sd;
    private int startX;
    private int startY;
    /**
     * Nanosecond time of the last spawnCar call, compared against TimeUtils.nanoTime in render to
     * pace spawning.
     */
    private long lastCarTime = 0;
    private int score;
    /**
     * Whole seconds of timer, set in render and read by updatedgame and spawnCar to choose a
     * phase.
     */
    private int time;
    private float deltacounter=0f;
    private float timer = 0f;
    private Grass grass;
    private Scallbg scallbg;
    private  SoundManage sm;

    private boolean motivateReady=true;
    private boolean scoreAddReady=true;
    private boolean speedCounterReady=true;

    private int minSpeed=20;//lowest value of speed meter
    private int speed=20;

    /**
     * Running bonus that each accepted plcar overlap raises by 100 before the whole amount is
     * added to the scoreboard.
     */
    private int bonus=0;
    private int cl=0;
    Game game;
    /**
     * Nanosecond time of the latest frame in which an enemy overlapped plcar.
     */
    long t0 = 0 ;
    /**
     * timeron gathers the fraction of a second, timego the whole seconds counted while not paused,
     * and touchtime the progress toward the next speed step.
     */
    float timeron;
    float timego;
    float touchtime;
    boolean canPause=true;

    /**
     * Read once, when the field initializers run before the constructor body, from the
     * "preferences" store with 0 as the default.
     */
    int maxscore=getPreferences().getInteger(MAX_SCORE_PREFERENCE,0);


    /**
     * The Stage is subclassed only to catch BACK; every key, BACK included, still goes on to the
     * stage's normal handling.
     */
    private Stage stage = new Stage()
    {

        @Override
        public boolean keyDown(int keyCode) {
            if(keyCode== Input.Keys.BACK)
            {
                // canPause stays false until Resume is pressed, so repeated BACK presses build only
                // one menu.
                if (canPause) {

                    canPause = false;

                    // Everything in the menu is built anew for each pause. Each button tints its
                    // image white, dark grey when pressed and light grey on hover.
                    Texture pauseTexture = new Texture("gamepause.png");
                    Drawable d = new TextureRegionDrawable(new TextureRegion(pauseTexture));
                    Skin skin = new Skin();
                    skin.add("info", Assetmanager.resumebtn);
                    BitmapFont bfont = new BitmapFont();
                    skin.add("default", bfont);

                    TextButton.TextButtonStyle bstyle = new TextButton.TextButtonStyle();
                    bstyle.up = skin.newDrawable("info", Color.WHITE);
                    bstyle.down = skin.newDrawable("info", Color.DARK_GRAY);
                    bstyle.over = skin.newDrawable("info", Color.LIGHT_GRAY);
                    bstyle.font = skin.getFont("default");
                    skin.add("default", bstyle);

                    TextButton Resume =new TextButton("", bstyle);
                    Resume.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            // canPause is restored before resume() sets RESUME, so render updates
                            // the game again and a later BACK can build a new menu.
                            canPause=true;
                            resume();
                            table.setVisible(false);
                        }
                    });

                    Skin skin1 = new Skin();
                    skin1.add("menu", Assetmanager.menubtn1);

                    BitmapFont font = new BitmapFont();
                    skin1.add("default", font);


                    TextButton.TextButtonStyle menubuttonstyle = new TextButton.TextButtonStyle();
                    menubuttonstyle.up = skin1.newDrawable("menu", Color.WHITE);
                    menubuttonstyle.down = skin1.newDrawable("menu", Color.DARK_GRAY);
                    menubuttonstyle.checked = skin1.newDrawable("menu", Color.CLEAR);
                    menubuttonstyle.over = skin1.newDrawable("menu", Color.LIGHT_GRAY);
                    menubuttonstyle.font = skin1.getFont("default");
                    skin1.add("default", menubuttonstyle);

                    TextButton Menu = new TextButton("", menubuttonstyle);
                    Menu.addListener(new ChangeListener() {
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                            // Stops the drive sound and releases the screen before leaving, as
                            // GameOver does.
                            sm.getsoundmange().stopsound();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(game));
                            dispose();
                            table.setVisible(false);
                        }

                    });

                    // The 350 by 450 table slides over half a second to (80, 200), as integer
                    // division gives 480/6 = 80 and 800/4 = 200.
                    table = new Table();
                    table.setSize(350, 450);
                    table.center();
                    table.setBackground(d);
                    table.add(Resume).width(180).padTop(20).spaceTop(10);
                    table.row();
                    table.add(Menu).width(180).padTop(50);
                    table.center();
                    table.addAction(Actions.moveTo(GameWidth / 6, GameHeight / 4, 0.5f));
                    // Registers the stage for input again, so the new buttons receive touches.
                    Gdx.input.setInputProcessor(stage);
                    stage.addActor(table);


                    // After the state becomes PAUSE, render still calls stage.act and stage.draw,
                    // so the menu's slide animation keeps running while the game logic stops.
                    pausedmenu();

                }


            }

            return super.keyDown(keyCode);
        }
    };




    /**
     * Catching BACK makes the key reach keyDown instead of the system. The state is set to RESUME
     * before the actors exist, so the first frame already updates the game.
     */
    public GameScreen() {
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        resume();
        create();
        GameManager.getInstance().hidebannerad();
    }

    /**
     * Actors draw in the order they are added, so grass is at the bottom, then scallbg, the two
     * cars and the scoreboard. Enemy cars added later by spawnCar draw on top of these.
     */
    private void create() {
        shapeRenderer = new ShapeRenderer();
        score = 0;

        grass=new Grass();
        stage.addActor(grass);

        scallbg=new Scallbg();
        stage.addActor(scallbg);



        startX=200;
        startY=40;
        // The main car starts at (200, 40) and plcar at (180, 40). Each has its own collision role
        // in render.
        playerCar = new PlayerCar(new Vector2(startX,startY));
        stage.addActor(playerCar);

        plcar=new Playersecond(new Vector2(180,40 ));
        stage.addActor(plcar);

        enemyCars = new Array<EnemyCar>();
        scorebord=new Scorebord();
        stage.addActor(scorebord);

        sm=new SoundManage();
        Drivesound();

    }

    public Preferences getPreferences()
    {
        return Gdx.app.getPreferences("preferences");
    }

    private void Drivesound() {
       // A missing "on" key counts as sound on, so only a stored false keeps the drive sound
       // silent.
       if(getPreferences().getBoolean(SOUND_ON_PREFERENCE,true))
       {

           sm.getsoundmange().playsound();
       }
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // The stage acts and draws first, so this frame shows positions from before the checks
        // below.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();



        // This clock stops while paused. The remainder is carried over, so with delta 0.016
        // timego gains 1 after about 63 frames and timeron keeps 0.008.
        if(GameManager.getInstance().getGameState()!=Stategame.PAUSE) timeron+=delta;
        if (timeron >= 1.0f) {
            timego+=1.0f;
               timeron-=1.0f;
        }


        // Everything below, including input and steering, is skipped while paused.
        if(GameManager.getInstance().getGameState()!=Stategame.PAUSE) {

            if(GameManager.getInstance().getGameState()==Stategame.RESUME) {
                updatedgame(Gdx.graphics.getDeltaTime());
            }

        // Holding a touch raises speed by 1 every half second (touchtime gains 2*delta), up to
        // 171. Releasing lowers it by 1 per frame down to minSpeed.
        if (Gdx.input.isTouched() && speed<=170) {
            touchtime+=2f*delta;
            if (touchtime>=1.0f) {
                speed+=1;
                touchtime-=1.0f;
            }

        }else if(!Gdx.input.isTouched()&&speed>minSpeed){
            speed -=1;
        }


            if(Gdx.input.isTouched())
            {
                // Holding a touch doubles the clock, so phases come early. At 70 s of play, time
                // reads 140 while touched and 70 once released.
                timer=timego*2;
            }else{
                timer=timego;
            }

            time = (int) Math.floor(timer);



            // speed stays on these values for several frames; speedCounterReady limits the popup
            // to once per 2 s.
            if (speed == 40 || speed == 60 || speed == 100) {
                speedcounter(speed);

            }


            // Checked on every frame. motivation() decides whether a label is actually added.
            if(scorebord.getScore()==100||scorebord.getScore()==500||scorebord.getScore()==1000)
            {
                motivation();
            }

            // The GameLabel is added once, on the first frame the score equals maxscore. A zero
            // score is excluded so a first game does not trigger it.
            if (scorebord.getScore()!=0 && scorebord.getScore()==maxscore && gl==null)
            {
                scorelabel();
            }


         // The branches are tried in order, so time 100 waits 3 s. From 101 to 180 the wait is 2.5
         // s, and above 180 it is 1.7 s while touched and 2.2 s otherwise.
         if (time <= 100) {
            if (TimeUtils.nanoTime() - lastCarTime > 3000000000f) spawnCar();
         }
        else if (time >= 100 && time <= 180) {
            if (TimeUtils.nanoTime() - lastCarTime > 2500000000f) spawnCar();
         }
        else  if (Gdx.input.isTouched()) {
            if (TimeUtils.nanoTime() - lastCarTime > 1700000000f) spawnCar();
         }
        else {
            if (TimeUtils.nanoTime() - lastCarTime > 2200000000f) spawnCar();
            }


            // Cars whose top edge has passed below y = 0 are dropped from both the list and the
            // stage.
            Iterator<EnemyCar> iter = enemyCars.iterator();
            while (iter.hasNext()) {
                final EnemyCar enemyCar = iter.next();
                if (enemyCar.getBounds().y + enemyCar.getHeight() <= 0) {
                    iter.remove();
                    enemyCar.remove();
                }
                // platercras learns whether the enemy is to the right of and above the player. An
                // enemy at (320, 300) against the player at (200, 40) gives (true, true).
                if (enemyCar.getBounds().overlaps(playerCar.getBounds())) {
                    iter.remove();
                    if (enemyCar.getX() > playerCar.getX()) {
                        if (enemyCar.getY() > playerCar.getY()) {
                            playerCar.platercras(true, true);
                            enemyCar.remove();
                        }
                        else {
                        playerCar.platercras(true, false);
                        enemyCar.remove();
                    }
                        // The score field is separate from the scoreboard. Here it only gates the
                        // plcar bonus check below.
                        score = score + 1;
                    }
                    else {
                        if (enemyCar.getY() > playerCar.getY()) {
                            playerCar.platercras(false, true);
                            enemyCar.remove();
                        }
                        else {
                        playerCar.platercras(false, false);
                         enemyCar.remove();
                    }
                        score = score + 1;
                    }
                    sm.setHitsound();
                    // The scoreboard's points are submitted, not the score field.
                    GameManager.getInstance().submitscore(scorebord.getScore());
                    Gdx.input.vibrate(100);
                    // Switches screens and disposes the stage, so it must stay the last step of a
                    // crash, and this frame ends here.
                    GameOver();
                    return;
                }
                // Overlapping plcar earns points instead of ending the round. t0 is renewed on
                // every overlapping frame, so the 4 s reset counts from the last one.
                if (score==0 && enemyCar.getBounds().overlaps(plcar.getBounds())) {

                    t0 = TimeUtils.nanoTime();
                    scoreADDlabel();
                }
                // bonus resets 4 s after the last overlap with plcar. Bonuses closer together than
                // that grow: 100, then 200, then 300.
                if (TimeUtils.nanoTime()-t0> 4000000000f)
                {
                    bonus=0;
                }
            }

        // One accelerometer reading steers both cars, each kept inside its own margins.
        handleInput(delta);
        handleInput2(delta);
      }
    }

    /**
     * The phase is chosen from time, so holding a touch both doubles the rate within a phase and
     * moves play into later phases sooner.
     */
    private void updatedgame(float delta) {
        // Points per frame are speed * delta / divisor. With speed 60, delta 0.016 and a touch in
        // the first phase, that is 60*0.016/3 = 0.32. The branches are checked in order, so time
        // 60 or 180 takes the earlier one.
        if ( time <= 60 ) {
            if(Gdx.input.isTouched()) {
                scorebord.updatescore(speed*delta/3);
            }
            else
            {
                scorebord.updatescore(speed*delta/4);
            }
        }
        else if(time>=60&&time<=180)
        {
            if(Gdx.input.isTouched())
            {
                scorebord.updatescore(speed*delta/2);
                // Acts on the car last created in spawnCar's x slot and repeats on every frame of
                // this phase.
                enemyCar.carspeed(2);
            }
            else
            {
                scorebord.updatescore(speed*delta/3);
                enemyCar.carspeed(1);

            }
            // Raises the floor that releasing the touch lowers speed to.
            minSpeed=60;

        }
        else if (time >= 180 && time <= 240)
        {
            // From 180 s the speed floor is 120, and grass and enemyCar get their speed-up calls
            // on every frame. With speed 150 and delta 0.016, a touched frame adds 2.4 points here
            // and 4.8 after 240 s.
            if(Gdx.input.isTouched())
            {
                scorebord.updatescore(speed*delta);
            }
            else
            {
                scorebord.updatescore(speed*delta/2);
            }
            minSpeed=120;
            grass.speedupdate(1);
            enemyCar.passdata(true);
        }
        else
        {
            if(Gdx.input.isTouched())
            {
                scorebord.updatescore(speed*delta*2);
            }
            else
            {
                scorebord.updatescore(speed*delta/2);
            }
            minSpeed=120;
            grass.speedupdate(1);
            enemyCar.passdata(true);

        }

    }

    /**
     * The accelerometer X value is negated, so a positive reading steers left, but only while
     * plcar's left edge is past x = 30. A negative reading steers right only while its right edge
     * is short of x = 450. A reading of 0.5 gives steerCar(delta, -50).
     */
    private void handleInput2(float delta) {
        if (-Gdx.input.getAccelerometerX()< 0) {
            if (30 < plcar.getBounds().x)
            {
                plcar.steerCar(delta, -Gdx.input.getAccelerometerX()*100);
            }
        }
        else if (-Gdx.input.getAccelerometerX()> 0)
        {
            if (plcar.getBounds().x + plcar.getBounds().getWidth() <450)
            {
                plcar.steerCar(delta, -Gdx.input.getAccelerometerX()*100);
            }
        }
        else
        {
            // Reached only when the reading is zero, so the amount passed is zero.
            plcar.steerCar(delta, -Gdx.input.getAccelerometerX()*50);
        }
    }

    private void scoreADDlabel() {
          if(scoreAddReady) {
              // scoreAddReady blocks a repeat bonus for 2 s, because the overlap lasts many frames.
              if (speed >= 50) {

                  if (cl < 10000) {
                      bonus += 100;
                  }
                  sd = new ScoreAdd(bonus);
                  stage.addActor(sd);
                  scorebord.addscore(true, bonus);
                  scoreAddReady = false;
                  Timer.schedule(new Timer.Task() {
                      @Override
                      public void run() {
                          scoreAddReady = true;
                      }
                  }, 2);
              }
          }

    }

    /**
     * The parameter shadows the speed field. One Speedcounter popup is added, and another is
     * blocked until the 2 s task sets the flag again.
     */
    private void speedcounter(int speed) {
        if(speedCounterReady) {

            sc=new Speedcounter(speed);
            stage.addActor(sc);
            speedCounterReady=false;
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    speedCounterReady=true;
                }
            }, 2);
            }
    }

    /**
     * Setting gl is what makes render add this label only once per screen.
     */
    private void scorelabel() {
            gl=new GameLabel();
            stage.addActor(gl);
    }

    /**
     * Adds a MotivateLable only when motivateReady is set. Each call also schedules a task that
     * sets the flag again 5 s later.
     */
    private void motivation() {
        if(motivateReady){
            ml=new MotivateLable();
            stage.addActor(ml);
            motivateReady=false;
        }
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                motivateReady= true;
            }
        }, 5);
    }

    /**
     * Same steering as handleInput2, but for the main car, with margins 40 and 440.
     */
    private void handleInput(float delta) {
        if (-Gdx.input.getAccelerometerX()< 0) {
            if (40 < playerCar.getBounds().x)
            {
                playerCar.steerCar(delta, -Gdx.input.getAccelerometerX()*100);
            }
        }
        else if (-Gdx.input.getAccelerometerX()> 0)
        {
            if (playerCar.getBounds().x + playerCar.getBounds().getWidth() <440)
            {
                playerCar.steerCar(delta, -Gdx.input.getAccelerometerX()*100);
            }
        }
        else
        {
            playerCar.steerCar(delta, -Gdx.input.getAccelerometerX()*50);
        }
    }

    /**
     * MathUtils.random(int, int) includes both ends, so y lanes 0 to 2 give 800, 750 and 700. The
     * five x slots give 80 or 81, 320 or 321, 200, 319 and 79.
     */
    private void spawnCar() {
        final  int lane= MathUtils.random(0,2);
        float yPos = 0;
        if (lane == 0) {
            yPos = GameHeight;
        }
        if (lane == 1) {
            yPos = GameHeight-50;
        }
        if (lane == 2) {
            yPos = GameHeight-100;
        }


        int xlane= MathUtils.random(0,4);
        float xpos = 0;
        if (xlane == 0) {
            xpos= MathUtils.random(80,81);
        }
        if (xlane == 2) {

            xpos = 200;
        }

        if (xlane == 1) {

            xpos = MathUtils.random(320,321);
        }

        if (xlane == 3) {
            xpos = 319;
        }
        if (xlane == 4) {
            xpos = 79;

        }

        // The second car always takes one of the two outer positions, 80 or 320.
        int zlane=MathUtils.random(0,1);
        float zpos=0;
        if (zlane == 0) {
            zpos= 80;
        }
        if (zlane == 1) {
            zpos= 320;
        }

        // Both cars share one height. Both go into enemyCars whether or not they reach the stage.
        enemyCar = new EnemyCar(xpos,yPos);
        zenemycar=new EnemyCar(zpos,yPos);

        enemyCars.add(enemyCar);
        enemyCars.add(zenemycar);


        // Up to 120 s only the x-slot car is staged. After that, slot 0 stages neither car, slots
        // 3 and 4 or a match at 320 stage only the outer car, and otherwise both are staged. For
        // example, slot 2 with zlane 0 gives cars at 200 and 80.
        if(time>120) {
            if (xlane!=0&&xpos!=1) {
                if (xlane == zlane || xlane == 3 || xlane == 4) {
                    stage.addActor(zenemycar);
                } else {
                    stage.addActor(enemyCar);
                    stage.addActor(zenemycar);
                }
            }
        }else{
            stage.addActor(enemyCar);


        }

        // The spawn time is updated even when no car was staged, so the next wait starts now.
        lastCarTime = TimeUtils.nanoTime();
    }


    /**
     * Builds a new camera and viewport on each resize. The camera is centered at (240, 400), so
     * the world origin is the bottom-left corner. FitViewport keeps the 480:800 aspect ratio by
     * adding bars.
     */
    @Override
    public void resize(int width, int height) {
        camera = new OrthographicCamera(GameWidth,GameHeight);
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);

        viewport = new FitViewport(GameWidth,GameHeight,camera);
        stage.setViewport(viewport);

        stage.getViewport().update(width,height);
        camera.update();


    }

    /**
     * Sets PAUSE, which render checks before doing any logic.
     */
    public void pausedmenu(){

        GameManager.getInstance().setGameState(Stategame.PAUSE);


    }

    @Override
    public void pause() {

    }

    /**
     * Called by the constructor and the Resume button, and by libGDX when the application returns
     * to the foreground.
     */
    @Override
    public void resume() {

        GameManager.getInstance().setGameState(Stategame.RESUME);


    }

    @Override
    public void hide() {

    }

    /**
     * Also reached from the menu button and from GameOver after the new screen is set.
     */
    @Override
    public void dispose() {
        stage.dispose();
        shapeRenderer.dispose();
        // Releases the cars still in the list, also those that never went on stage.
        for (EnemyCar car : enemyCars) car.remove();

    }

    /**
     * The score is handed to GameOverscreen and the sound stopped before the screen changes.
     * setScreen calls hide on this screen, and dispose then frees its stage.
     */
    private void GameOver(){
        GameOverscreen.getInstance().Gamescorestore(scorebord.getScore());
        sm.getsoundmange().stopsound();
        GameManager.getInstance().interstitialad();
        GameManager.getInstance().setGameState(Stategame.OVER);
         ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverscreen(game));
        dispose();
    }
}
