/*
 * Game phases that GameManager stores as the current game state.
 */
package com.cr.speed.game.State;

public enum Stategame {
    PAUSE, RUN,OVER, RESUME

}
