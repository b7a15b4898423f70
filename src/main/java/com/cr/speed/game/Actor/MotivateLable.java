/*
 * A message actor that loads three message textures and shows one, picked at random, at 200 by
 * 100. It rises from (150, 0) to y 500 over 2 s with an easing chosen by that pick. act advances x
 * by 2 per second and then removes the actor and disposes all three textures.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

public class MotivateLable extends Actor {

    float x;


    private final Random rndvalue = new Random();
    private final Texture[] motivatelabel;
    private TextureRegion region;

    public MotivateLable() {

        setWidth(200);
        setHeight(100);

        setX(150);
        setY(0);


        motivatelabel = new Texture[3];


        for (int i = 0; i < 3; i++) {

            motivatelabel[i] = new Texture(Gdx.files.internal("Grass/message" + Integer.toString(i + 1) + ".png"));

        }

        int type = rndvalue.nextInt(3);
        region = new TextureRegion(motivatelabel[type]);


        // Index 1 eases with swing, 2 with elastic, and 0 with bounceOut.
        if (type == 1) {

            addAction(Actions.sequence(Actions.moveTo(getX(), 500, 2, Interpolation.swing)));

        } else if (type == 2) {

            addAction(Actions.sequence(Actions.moveTo(getX(), 500, 2, Interpolation.elastic)));

        } else {

            addAction(Actions.sequence(Actions.moveTo(getX(), 500, 2, Interpolation.bounceOut)));


        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        x+=2*delta;
        // floor(x) equals 5 while x is in [5, 6), from 2.5 s to 3 s after creation, so removal
        // follows the 2 s rise.
        if (getint()==5){
            remove();
            for (Texture texture : motivatelabel) {
                texture.dispose();
            }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(region, getX(), getY(), getWidth(), getHeight());

    }

    private int getint() {

        return (int) Math.floor(x);
    }
}
