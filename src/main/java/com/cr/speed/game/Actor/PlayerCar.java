/*
 * Moves and draws the player's car as a scene2d actor, using its own position vector rather than
 * the actor's x and y. steerCar sets the horizontal speed and calls updatecar, which moves that
 * speed toward the acceleration limits and then moves position and the collision bounds. act
 * records each frame whether the screen is touched, and draw shows two particle trails behind the
 * car only while it is. platercras runs a crash animation that ends by removing the actor from its
 * stage.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cr.speed.game.GameManager.Assetmanager;

public class PlayerCar extends Actor {

	public static final Vector2 MAX_VELOCITY = new Vector2(480, 0);
	public static final Vector2 MIN_VELOCITY = new Vector2(20, 0);
	public static final Vector2 ACCELERATION = new Vector2(40, 0);
	public static final Vector2 DECELERATION = new Vector2(-120, 0);
	Texture car;
	private int width = 70, height = 130;
	private Vector2 velocity = new Vector2();
	private Vector2 position = new Vector2();
	boolean touched = false;
	private Rectangle bounds;
	private int lane;
	TextureRegion region;
	private Boolean decelerating;
	ParticleEffect pe;

	 ParticleEffect pe2;

	public PlayerCar(Vector2 position) {
		// The caller's vector is kept by reference, so updatecar moves that same Vector2 object.
		this.position = position;

		bounds = new Rectangle(position.x, position.y, width, height);
		velocity.set(0, 0);
		lane = 1;
		region = new TextureRegion(Assetmanager.car);
		decelerating = false;
		pe = new ParticleEffect();
		pe2 = new ParticleEffect();
		pe.load(Gdx.files.internal("perfect.txt"), Gdx.files.internal(""));
		pe2.load(Gdx.files.internal("perfect.txt"), Gdx.files.internal(""));
		
	}

	

	public void updatecar(float delta) {

		// Example: steerCar(0.5f, 100) sets velocity.x to 100. This line adds 40 * 0.5 = 20 for a
		// speed of 120, and position.x then grows by 120 * 0.5 = 60.
		if (!decelerating && velocity.x < MAX_VELOCITY.x)
			velocity.add(ACCELERATION.x * delta, ACCELERATION.y * delta);
		if (decelerating && velocity.x > MIN_VELOCITY.x)
			velocity.add(DECELERATION.x * delta, DECELERATION.y * delta);
		position.add(velocity.x * delta, velocity.y * delta);
		// The bounds are 70 by 130 while draw uses 80 by 150, so hits are tested against a box
		// smaller than the sprite.
		bounds.set(position.x, position.y, width, height);
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (Gdx.input.isTouched()) {
			// touched is refreshed on every act, so draw always sees the touch state from this
			// frame.
			touched = true;
		} else {
			touched = false;
		}
		
	}

	
	


	public void steerCar(float delta, float moveCar) {
		velocity.x = moveCar;
		updatecar(delta);
	}



	/**
	 * Rotation is -180 when front and above are equal and +180 when they differ. The spin lasts
	 * 1.5 s and runs alongside the 1 s fade, then the actor is removed.
	 */
	public void platercras(boolean front,boolean above) {
		pe.dispose();
		pe2.dispose();
		addAction(Actions.fadeOut(1));
		
		if(front && above){
		addAction(Actions.sequence(Actions.parallel(Actions.show(),Actions.rotateBy(-180, 1.5f)),Actions.removeActor()));
		}
		if(front &&!above){
			addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(180, 1.5f)),Actions.removeActor()));
		}
		if(!front &&above){
			addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(180, 1.5f)),Actions.removeActor()));
		}
		if(!front&& !above){
			addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(-180, 1.5f)),Actions.removeActor()));
		}
	}

	

	@Override
	public void draw(Batch batch, float parentAlpha) {	
		if (touched == true)
		{
			// The two trails sit 60 px and 15 px to the right of the car's left edge, level with
			// its bottom.
			pe.setPosition(position.x+60, position.y);
			pe2.setPosition(position.x+15, position.y);
      pe.draw(batch, Gdx.graphics.getDeltaTime());
      pe2.draw(batch, Gdx.graphics.getDeltaTime());
		}
	// The car pivots around (80, 150) measured from position, which is the top-right corner of the
	// 80 by 150 drawn region.
	batch.draw(region, position.x, position.y,80f,150f,80f,150f,1,1,getRotation());

	
	}



	public Rectangle getBounds() {
		return bounds;
	}
	
	

}
