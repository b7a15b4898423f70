/*
 * Scrolls a repeating road texture downward at a speed that steps up the longer play runs, with a
 * touch adding 0.5. act counts ticks of about one second and picks the speed, and draw shifts the
 * texture region by that speed each frame. Both stop changing while the game state is PAUSE.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cr.speed.game.GameManager.Assetmanager;
import com.cr.speed.game.GameManager.GameManager;
import com.cr.speed.game.State.Stategame;

public class Scallbg extends Actor {

	private Rectangle textureRegionBounds1;
	private  Rectangle textureRegionBounds2;
	TextureRegion region;
	private float speed = 0f;
	private float timer;
	private int time;

	public Scallbg() {
		region = new TextureRegion(Assetmanager.road);
		region.flip(true, false);
		// Repeat wrap lets the scrolled region sample past the texture edge, so the road tiles
		// without end.
		Assetmanager.road.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (GameManager.getInstance().getGameState() != Stategame.PAUSE)
		{

			timer += delta * 2;
			if (timer >= 1) {
				time++;

				// Resetting to -1 rather than 0 means each later tick needs 2 units, one second at
				// 2 per second. The first tick comes after half a second.
				timer = -1f;
			}

			// Tiers: up to 30 ticks gives 0.5 or 1, 31 to 60 gives 1 or 1.5, 61 to 120 gives 1.5
			// or 2, and above 120 gives 2 or 2.5. Boundary values fall in the lower tier because
			// it is checked first.
			if (time <= 30) {
				if (Gdx.input.isTouched()) {
					speed = 1f;
				} else {
					speed = 0.5f;
				}
			} else if (time >= 30 && time <= 60) {
				if (Gdx.input.isTouched()) {
					speed = 1.5f;
				} else {
					speed = 1f;
				}
			} else if (time >= 60 && time <= 120) {
				if (Gdx.input.isTouched()) {
					speed = 2f;
				} else {
					speed = 1.5f;
				}
			} else {
				if (Gdx.input.isTouched()) {
					speed = 2.5f;
				} else {
					speed = 2f;
				}
			}
	
		}
		
		
		}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (GameManager.getInstance().getGameState() != Stategame.PAUSE)
		{
			// The scroll shifts texture coordinates, so speed is measured in texture lengths per
			// second.
			region.scroll(0f, -Gdx.graphics.getDeltaTime() * speed);
			Gdx.app.log("Roadspd", "" + -Gdx.graphics.getDeltaTime() * speed);
		}
		

		batch.draw(region, 40f, 0f, 400f, 800);

	}

}
