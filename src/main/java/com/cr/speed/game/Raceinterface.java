/*
 * Declares nine void methods for an implementing class to supply; only submitscore takes an
 * argument, an int.
 */
package com.cr.speed.game;

public interface Raceinterface {
public void submitscore(int scorer);
public void bannerad();
public void getLeaderboard();
public void loginGPGS();
public void interstitialad();
public void moreapp();
public void Appshare();
public void hidebannerad();
public void directlink();

}
