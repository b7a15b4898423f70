// Stand-in for the phone: runs the real CarRace on libGDX's desktop backend in a 480x800 window.
// Its Raceinterface only prints each platform call it gets (AndroidLauncher carries them out on
// the phone). The arrow keys tilt it like the accelerometer, and Escape acts as the Back key.
package com.cr.speed.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public class DesktopLauncher implements Raceinterface {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Car Racing");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new CarRace(new DesktopLauncher()), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public float getAccelerometerX() {
                        // A phone tilted left reads a positive X, which steers the car left.
                        return isKeyPressed(Input.Keys.LEFT) ? 3 : isKeyPressed(Input.Keys.RIGHT) ? -3 : 0;
                    }

                    @Override
                    public void setInputProcessor(InputProcessor processor) {
                        super.setInputProcessor(new InputMultiplexer(processor) {
                            @Override
                            public boolean keyDown(int keycode) {
                                return super.keyDown(keycode == Input.Keys.ESCAPE ? Input.Keys.BACK : keycode);
                            }
                        });
                    }
                };
            }
        };
    }

    private void call(String name) {
        System.out.println("Raceinterface." + name);
    }

    @Override
    public void submitscore(int scorer) {
        call("submitscore(" + scorer + ")");
    }

    @Override
    public void bannerad() {
        call("bannerad()");
    }

    @Override
    public void getLeaderboard() {
        call("getLeaderboard()");
    }

    @Override
    public void loginGPGS() {
        call("loginGPGS()");
    }

    @Override
    public void interstitialad() {
        call("interstitialad()");
    }

    @Override
    public void moreapp() {
        call("moreapp()");
    }

    @Override
    public void Appshare() {
        call("Appshare()");
    }

    @Override
    public void hidebannerad() {
        call("hidebannerad()");
    }

    @Override
    public void directlink() {
        call("directlink()");
    }
}
