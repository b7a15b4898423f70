/*
 * Shows a speed-limit sign for 40, 60 or 100 at a fixed spot near the top of the screen. About
 * half a second later it removes itself and disposes its textures and font. setShown lets callers
 * hide or show it again before then.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Speedcounter extends Actor {
   private boolean shown = true;
	private int speed;

	private BitmapFont bitmapFont;
	private Texture s40,s60,s100;
   float x;
	public Speedcounter(int speed) {
		setWidth(200);
		setHeight(150);
		// draw places the sign at getX and getY, so this is where it appears.
		setX(200);
		setY(700);
		this.speed = speed;
		s40 = new Texture(Gdx.files.internal("Grass/speed40.png"));
		s60 = new Texture(Gdx.files.internal("Grass/speed60.png"));
		s100 = new Texture(Gdx.files.internal("Grass/speed100.png"));
		bitmapFont = new BitmapFont(Gdx.files.internal("racefont.fnt"),
				Gdx.files.internal("racefont.png"), false);

	}
	
	
	public void setShown(boolean shown) {
		
		this.shown = shown;
		
		
	}


	@Override
	public void act(float delta) {
		super.act(delta);
		// x rises 2 per second, so floor(x) reaches 1 once 0.5 s have passed, and removal runs.
		x +=2*delta;
		if(getint() == 1){
			remove();
			s40.dispose();
			s60.dispose();
			s100.dispose();
			bitmapFont.dispose();
		}
	
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Only 40, 60 and 100 draw anything. The 100 sign clears shown after one frame, so it shows
		// again only after setShown(true).
		if(shown == true ){
		if(speed == 40){
			batch.draw(s40, getX(), getY());
		}else if (speed == 60){
			batch.draw(s60, getX(), getY());
		} else if(speed == 100) {
			batch.draw(s100, getX(), getY());
			shown = false;
		}
		}
		
		
	
	}
	
	private int getint() {
		return (int) Math.floor(x);
	
	}

}
