/*
 * Holds the race loop and hit sounds in one shared instance and toggles a stored sound setting.
 * The static instance loads both sounds when the class is first used, so Gdx.audio must already be
 * set up by then.
 */
package com.cr.speed.game.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class SoundManage extends Button{
	public static SoundManage soundmanage = new SoundManage();
	private float currentVolume = 0.5f;
	Sound racesound,hitsound;
	private static final String SOUND_ON_PREFERENCE = "on";
	Preferences preferences ;
	public SoundManage() {
		racesound = Gdx.audio.newSound(Gdx.files.internal("Racingsound .mp3"));
		hitsound  = Gdx.audio.newSound(Gdx.files.internal("hit.mp3"));
		
	}
	
	/**
	 * Returns the shared static instance, whichever object it is called on.
	 */
	public SoundManage getsoundmange() {

		return soundmanage;
	}
	public void setHitsound(){
		hitsound.play();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
	}
	public void playsound(){
		
			// One instance is started and set to loop; stop halts it.
			long id = racesound.play(1);
			racesound.setLooping(id, true);
		}
	public void stopsound(){
		
			// Stops every playing instance of the race sound.
			racesound.stop();
	
	}
	
	private void saveBoolean(String key, boolean value) {
		Preferences preferences = getpreferences();
		preferences.putBoolean(key, value);
		preferences.flush();
	}
	
	private Preferences getpreferences() {
		return Gdx.app.getPreferences("preferences");
	}
	
	
	private void soundonpref() {

		saveBoolean(SOUND_ON_PREFERENCE, true);
	}

	private void soundoffpref() {

		saveBoolean(SOUND_ON_PREFERENCE, false);
	}

	public void touched() { 
		
		Preferences preferences = getpreferences();
		// A missing key reads as true, so the first call stores false. Each call writes and
		// flushes the flipped value and changes nothing else.
		boolean sound = preferences.getBoolean(SOUND_ON_PREFERENCE, true);

		if(sound) { 
			soundoffpref();

		} else { 
			
			soundonpref();

		}
	}
	
	
	
	
	
	

}
