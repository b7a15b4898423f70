/*
 * Keeps a running score that grows with elapsed time plus one-off bonuses, and draws it beside a
 * speedometer image near the top of the screen. addscore queues a bonus, act turns it into
 * addvalue for one cycle, and updatescore adds it.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

public class Scorebord extends Actor {
    boolean add=false;
    int value,addvalue;
       private float score = 0;
       private BitmapFont bitmapFont;
       Texture meter = new Texture(Gdx.files.internal("speedometer.png"));
       
	public Scorebord() {
		bitmapFont = new BitmapFont(Gdx.files.internal("racefont.fnt"), Gdx.files.internal("racefont.png"), false); 
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(add){
			// A bonus lasts one act cycle. After addscore(true, 50) and act, updatescore(0.016)
			// adds 50.016, and the next act clears it. A bonus is still cleared while the game is
			// paused, so it is lost then.
			addvalue =value;
			add=false;
		}
		else{
			addvalue = 0;
		}
	}
	public void updatescore(float delta){
		if (GameManager.getInstance().getGameState() != Stategame.PAUSE)
		{
			score+=addvalue+delta;
		}
		
	}
	public void addscore(boolean add,int value){
		this.add=add;
		this.value= value;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(meter, 15,750);	
		bitmapFont.draw(batch, String.format("%d", getScore()),10,750);
	}
	public int getScore() {
		return (int) Math.floor(score);
	}
	}
