/*
 * Shows a green "N+" label that rises up the screen, then removes itself after about 0.8 s and
 * disposes its own font.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ScoreAdd extends Actor {
   float x,y;
   private int addvalue;
   private BitmapFont bitmapFont;
	public ScoreAdd(int addvalue) {
		setWidth(200);
		setHeight(150);
		setX(150);
		setY(200);
		this.addvalue = addvalue;
		addAction(Actions.sequence(Actions.moveTo(getX(), 500, 2f)));
		bitmapFont = new BitmapFont(Gdx.files.internal("racefont.fnt"),
				Gdx.files.internal("racefont.png"), false);
		bitmapFont.setColor(Color.GREEN);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// At 5 per second, x reaches 4 after 0.8 s and triggers removal. y grows 1 per second and
		// sets the label's height.
		x +=5*delta;
		y += 1*delta;
      if(getint()>3){
    	  remove();
    	  bitmapFont.dispose();
      }
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The label is drawn at a fixed x of 200 and a height of y * 250, ignoring the actor
		// position that the moveTo action changes. It has risen to about 200 px when it is
		// removed.
		bitmapFont.draw(batch,String.format(addvalue+"+"),200, y*250);
	}
	private int getint() {
		return (int) Math.floor(x);
	
	}
}
