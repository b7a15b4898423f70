/*
 * An enemy car actor with two modes chosen by its starting x. At x 321 or 81 it runs a scripted
 * path of stage actions, and its bounds follow the actor's position. At any other x it keeps its
 * own position vector, which act moves down on each unpaused frame at a speed set by elapsed time
 * and by whether the screen is touched. Callers read the bounds through getBounds, and remove
 * releases the one texture loaded.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

import java.util.Random;

public class EnemyCar extends Actor {
    private Rectangle bounds = new Rectangle();
    private int width = 70;
    private int height = 150;
    private final Random rndvalue = new Random();
    Vector2 position;
    int type;
    boolean pass = false;
    float x;
    TextureRegion region;
    private int time;
    private float timer;
    private final Texture[] enemycar;
    private float speed;

    public EnemyCar(float X, float Y) {

        setWidth(width);
        setHeight(height);
        x = X;


        position = new Vector2(x, Y);




        // Only free-moving cars get bounds here. Scripted ones are shifted down by 75, half their
        // height, and keep an empty rectangle at the origin until the first unpaused act.
        if (X != 321 && X != 81) {
            bounds = new Rectangle(position.x, position.y, width, height);
        } else {
            setPosition(X,Y-75);
        }



        if (X == 321) {
            // Moves to y 400 at its own x, slides to (200, 300) in 1.5 s, then leaves below the
            // bottom edge; the first and last legs take 1 to 1.5 s each.
            addAction(Actions.sequence(
                    Actions.moveTo(getX(), 400, MathUtils.random(1, 1.5f)), Actions.moveTo(200, 300, 1.5f), Actions.moveTo(200, -getHeight(), MathUtils.random(1, 1.5f))));
        } else if (X == 81) {
            addAction(Actions.sequence(
                    Actions.moveTo(getX(), 400, MathUtils.random(1.5f, 1)), Actions.moveTo(200, 300, 1.5f), Actions.moveTo(200, -getHeight(), MathUtils.random(1.5f, 1))));
        }


        // One of the seven textures is picked at random, and only that one is loaded.
        type = rndvalue.nextInt(7);

        enemycar = new Texture[7];

        enemycar[type] = new Texture(Gdx.files.internal("Car/car" + Integer.toString(type + 1) + ".png"));

        region = new TextureRegion(enemycar[type]);
    }

    /**
     * Also releases the car's texture; a removed car is not put back on the stage.
     */
    @Override
    public boolean remove() {
        enemycar[type].dispose();
        return super.remove();
    }

    /**
     * For free-moving cars act overwrites this value on every unpaused frame.
     */
    public void carspeed(int s) {
        speed = s;
    }

    public void passdata(boolean d) {
        this.pass = d;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {

            // timer climbs from -1 to 1 at two units per second, so time counts about one per
            // second after the first tick at 0.5 s.
            timer += delta * 2;
            if (timer >= 1) {
                time++;
                timer = -1;

            }


            if (x != 321 && x != 81) {


                // Untouched/touched speeds are 2/3 up to tick 60, 3/4 from 61 to 120, and 4/6
                // after that; tick 60 itself falls in the first tier.
                if (time <= 60) {

                    if (Gdx.input.isTouched()) {
                        speed = 3;
                    } else {
                        speed = 2;
                    }

                } else if (time >= 60 && time <= 120) {


                    if (Gdx.input.isTouched()) {
                        speed = 4;
                    } else {
                        speed = 3;
                    }

                } else {

                    if (Gdx.input.isTouched()) {
                        speed = 6;
                    } else {
                        speed = 4;
                    }


                }

                updatecar(-delta * speed);
            }else{
                updateBounds();
            }

        }

    }

    private void updateBounds() {
       bounds.set(getX(), getY(), getWidth(), getHeight());
    }


    public void updatecar(float delta) {

        // Moves by height times the argument: at speed 2 and delta 0.016, act passes -0.032, so y
        // drops by 4.8.
        position.add(0, getHeight() * delta);

        bounds.set(position.x, position.y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {


        if (x != 321 && x != 81) {
            batch.draw(region, position.x, position.y, 40, 75, 80, 150, 1, 1, getRotation());
        } else {
            batch.draw(region, getX(), getY(), 40, 75, 80, 150, 1, 1, getRotation());

        }

    }

    public Rectangle getBounds() {
        return bounds;
    }
}
