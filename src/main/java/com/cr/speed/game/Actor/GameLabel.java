/*
 * A label actor that draws a texture at 200 by 150, rises to y 500 over 2 s, then moves to (480,
 * 400) in 1 s. act raises x by 5 per second, and once its floor passes 15 it removes the actor and
 * disposes the texture.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GameLabel extends Actor {


    Texture texture;
    Vector2 position;
    float x,y;


    public GameLabel() {

position=new Vector2(200,400);
       setWidth(200);
       setHeight(150);


       setX(150);
       setY(200);


        texture = new Texture(Gdx.files.internal("highscore.png"));

        addAction(Actions.sequence(Actions.moveTo(getX(), 500, 2), Actions.moveTo(480, 400, 1)));


    }

    @Override
    public void act(float delta) {
        super.act(delta);


        x+=5*delta;
        y+=delta;


        // x reaches 16 after about 3.2 s, just after the 3 s of movement end.
        if (getint()>15){
        remove();
        texture.dispose();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);


        batch.draw(texture,getX(),getY(),getWidth(),getHeight());


    }
    private int getint(){

        return (int) Math.floor(x);
    }

}
