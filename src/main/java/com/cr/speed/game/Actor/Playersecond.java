/*
 * Tracks a second car's position and collision box with the same velocity rules as the player car.
 * Its draw renders nothing, so it takes part in the game only through getBounds and the public
 * position.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Playersecond extends Actor{
public static final Vector2 MAX_VELOCITY = new Vector2(480, 0);
	
	public static final Vector2 MIN_VELOCITY = new Vector2(20, 0);
	public static final Vector2 ACCELERATION = new Vector2(40, 0);
	public static final Vector2 DECELERATION = new Vector2(-120, 0);
/**
 * The collision box is 110 wide and 125 tall, set here and reapplied on each update.
 */
private int width = 110, height = 125;
private Vector2 velocity = new Vector2();
public  Vector2 position = new Vector2();
private Rectangle bounds;
TextureRegion region;
private Boolean decelerating;
    
public Playersecond(Vector2 position) {
	// The passed vector is kept by reference and is also public, so callers see every move made by
	// updatecar.
	this.position = position;

	bounds = new Rectangle(position.x, position.y, width, height);
	velocity.set(0, 0);

	decelerating = false;

	
}

public void updatecar(float delta) {

	if (!decelerating && velocity.x < MAX_VELOCITY.x)
		velocity.add(ACCELERATION.x * delta, ACCELERATION.y * delta);
	if (decelerating && velocity.x > MIN_VELOCITY.x)
		velocity.add(DECELERATION.x * delta, DECELERATION.y * delta);
	position.add(velocity.x * delta, velocity.y * delta);
	bounds.set(position.x, position.y, width, height);
	
}	
public void steerCar(float delta, float moveCar) {
	// moveCar replaces the horizontal speed before updatecar adds this frame's acceleration.
	velocity.x = moveCar;
	updatecar(delta);
}
@Override
public void draw(Batch batch, float parentAlpha) {
	
	}

public Rectangle getBounds(){
	return bounds;

}

}
