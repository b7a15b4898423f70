package com.cr.speed.game;

/**
 * One of MenuScreen's scrolling side strips, h tall; MenuScreen draws it at x, and only y moves.
 * A strip moving up (positive speed) is off screen once y passes 2h, one moving down once y falls
 * below -2h; reset puts it behind its partner.
 */
public class Carline {
    float y;
    private float h, speed;

    public Carline(float x, float y, float h, float speed) {
        this.y = y;
        this.h = h;
        this.speed = speed;
    }

    public void update(float delta) {
        y += speed * delta;
    }

    public boolean isOffScreen() {
        return speed > 0 ? y > h * 2 : y < -h * 2;
    }

    public void reset(float newY) {
        y = newY;
    }

    public float getY() {
        return y;
    }
}
