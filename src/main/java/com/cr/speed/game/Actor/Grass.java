/*
 * Draws two 40-wide, 800-tall grass strips at the left and right edges, with the right one
 * mirrored, and scrolls both downward while the game is not paused. act sets a scroll speed from
 * elapsed ticks and touch. Separately, it switches the grass texture on a clock that keeps running
 * through pauses. draw applies the speed to the texture coordinates of both regions.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

import java.util.Random;

public class Grass extends Actor {
    TextureRegion region;
    TextureRegion region1;
    private int grass_num=3;
    private float clock;
    private Texture grass[];
    private Random num=new Random();
    private int current=0,step=0;
    private int time;
    private float timer;
    private float speed;
    private int numup;

    public Grass() {

        // grass is still null here, so nothing is disposed on the first load.
        updategrass(current);
    }

   public void speedupdate(int num){
       numup=num;
   }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {
            // Ticks roughly once per second, since timer climbs from -1 to 1 at two units per
            // second.
            timer += delta * 2;
            if (timer >= 1) {
                time++;
                timer = -1;
            }


            // Untouched/touched speeds are 0.7/1 up to tick 30, 1/1 up to 60, 1.2/1.5 up to 120
            // and 1/1.5 after that; each boundary tick falls in the lower tier.
            if (time <= 30) {

                if (Gdx.input.isTouched()) {
                    speed = 1f;
                } else {
                    speed = .7f;
                }

            } else if (time >= 30 && time <= 60) {

                if (Gdx.input.isTouched()) {
                    speed = 1f;
                } else {
                    speed = 1f;
                }

            } else if (time >= 60 && time <= 120) {

                if (Gdx.input.isTouched()) {
                    speed = 1.5f;
                } else {
                    speed = 1.2f;
                }

            } else {

                if (Gdx.input.isTouched()) {
                    speed = 1.5f;
                } else {
                    speed = 1f;
                }
            }

        }



        // This advances even while paused. step reaches 60 after 30 s and 120 after 60 s, switching
        // once to grass2 and then grass3.
        clock+=delta*2;
        step=(int) Math.floor(clock);

if (step==60 && current!=1){

    updategrass(1);
}else if (step==120 && current!=2){
    updategrass(2);

}





    }


    private void updategrass(int i) {

        // A fresh array is made on each call, and only slot i is filled. The texture it replaces,
        // kept in slot current, is released.
        if (grass != null) grass[current].dispose();
        current=i;
        grass=new Texture[grass_num];

            grass[i]=new Texture(Gdx.files.internal("Grass/grass"+Integer.toString(i+1)+".png"));


        region=new TextureRegion(grass[i]);
        region1=new TextureRegion(grass[i]);
        region1.flip(true,false);
        grass[i].setWrap(Texture.TextureWrap.Repeat,Texture.TextureWrap.Repeat);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);


        if (GameManager.getInstance().getGameState() != Stategame.PAUSE) {

            // scroll moves texture coordinates, where 1 is a whole texture height, so speed 1
            // shifts one full tile per second; the repeat wrap set in updategrass makes the strip
            // tile. When paused, the last speed is kept but no scrolling happens.
            region.scroll(0, -Gdx.graphics.getDeltaTime() * speed);
            region1.scroll(0, -Gdx.graphics.getDeltaTime() * speed);


        }


        batch.draw(region,0,0,40,800);
        batch.draw(region1,440,0,40,800);



    }






}
