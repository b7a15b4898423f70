/*
 * Builds and runs the main menu of a 480 by 800 game with libGDX: a scene2d Stage holds a
 * staggered button column, and a SpriteBatch draws scrolling side strips, a background and a title
 * under it. The constructor sets up the preferences, the strip geometry and the shared textures
 * from Assetmanager, then calls create() to build the buttons before it starts music and the
 * banner. The options, score and info buttons hide Maintable and open a dialog table on the same
 * stage. Each dialog's close button removes that table and shows Maintable again. A BACK press
 * opens an exit dialog, and exitDialogOpen guards it. The camera that render() uses is created in
 * resize(), so resize must run before the first frame.
 */
package com.cr.speed.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.cr.speed.game.Actor.Musicmanage;
import com.cr.speed.game.Actor.SoundManage;
import com.cr.speed.game.GameManager.Assetmanager;
import com.cr.speed.game.GameManager.GameManager;

/**
 * Screen that owns its Stage, SpriteBatch and current Skin and releases them in dispose(); the
 * textures it draws belong to Assetmanager.
 */
public class MenuScreen implements Screen {

	/**
	 * World size in units, used for the camera, the stretch viewport and the background height in
	 * render().
	 */
	public static final int GameWidth = 480,GameHeight = 800;
	private static final String SOUND_ON_PREFERENCE ="on";
    private static final String SCORE_PREFERENCE ="score" ;
	/**
	 * Preference key for the music flag; musicget() treats a missing value as on.
	 */
	public static String MUSIC_ON_PREFERENCE = "On";
	private int  exitDialogOpen =0;
	Stage stage ;

	OrthographicCamera camera;
	Preferences preferences;
	Game cr;
	Skin skin;
	/**
	 * screenWidth and gameWidth set the scale for gameHeight, which is the strip height, not the
	 * stage height.
	 */
	float  screenWidth, screenHeight, gameWidth, gameHeight;
	Vector2 midPoint;
	SpriteBatch batch;
	private Carline cLine1, cLine2, cLine3, cLine4;
	private ImageButton optionbtn,scorebordbtn,ratebtn,sharebtn,infobtn ;
	Viewport viewport;
    private Texture carline1,carline2,carbg,title;
	int score;

   public TextureRegionDrawable[] soundBtn ;
   Table Maintable,table,Optiontable,scoretable,bordtable,infotable;
   private Musicmanage musicmanage;
   private SoundManage soundmanage ;


  public   MenuScreen(Game cr){
  	    // The Stage is subclassed so the BACK key, which create() tells the platform to deliver
  	    // instead of exiting, opens the exit dialog; all other keys pass straight to the normal
  	    // Stage handling.
  	    stage =new Stage(){
		   @Override
		   public boolean keyDown(int keycode) {
			   if(keycode == Input.Keys.BACK){
				   // exitDialogOpen is 1 while the exit dialog is open, so repeated BACK presses never
				   // stack dialogs. Only the "no" button sets it back to 0.
				   if(exitDialogOpen== 0 ){
					   // The main menu is hidden so its buttons cannot be pressed through the
					   // dialog.
					   Maintable.setVisible(false);
					   exitDialogOpen=1;
					   // The dialog's own texture is loaded here and is disposed only by the "no"
					   // handler.
					   Texture exitTexture = new Texture("gameexit.png");
					   Drawable exitBackground = new TextureRegionDrawable(new TextureRegion(exitTexture));

					   // A fresh Skin is built for each of the two dialog buttons, and the field
					   // keeps the last one.
					   skin =new Skin();
					   //button ok
					   skin.add("Yes", Assetmanager.yesbtn);
					   BitmapFont b =new BitmapFont();
					   skin.add("default",b);

					   TextButton.TextButtonStyle style1 =new TextButton.TextButtonStyle();
					   style1.up = skin.newDrawable("Yes",Color.WHITE);
					   style1.down = skin.newDrawable("Yes",Color.DARK_GRAY);
					   // Each button state tints the same "Yes" drawable: white when idle, dark
					   // gray when pressed, light gray when hovered.
					   style1.checked = skin.newDrawable("Yes",Color.CLEAR);
					   style1.over = skin.newDrawable("Yes",Color.LIGHT_GRAY);


					   style1.font = skin.getFont("default");
					   skin.add("default",style1);

					   TextButton yesbutton = new TextButton("", style1);

					   yesbutton.addListener(new ChangeListener() {
						   public void changed(ChangeEvent event, Actor actor) {
							    GameManager.getInstance().moreapp();
						   }
					   });

                       skin =new Skin();
					   //buttons no
					   skin.add("no",Assetmanager.nobtn);
					   BitmapFont bfont =new BitmapFont();
					   skin.add("default",bfont);

					   TextButton.TextButtonStyle style =new TextButton.TextButtonStyle();
					   style.up = skin.newDrawable("no",Color.WHITE);
					   style.down = skin.newDrawable("no",Color.DARK_GRAY);
					   style.checked = skin.newDrawable("no",Color.CLEAR);
					   style.over = skin.newDrawable("no",Color.LIGHT_GRAY);


					   style.font = skin.getFont("default");
					   skin.add("default",style);

					   TextButton nobutton = new TextButton("", style);

					   nobutton.addListener(new ChangeListener() {
						   public void changed(ChangeEvent event, Actor actor) {
							   // Clearing the flag first lets the next BACK press build a new
							   // dialog.
							   exitDialogOpen=0;
							   table.remove();
							   exitTexture.dispose();
							   Maintable.setVisible(true);


						   }
					   });

					   table = new Table();
					   table.setSize(300,400);
					   table.center().padRight(15f).padTop(10f);
					   table.setBackground(exitBackground);
					   table.row();
					   table.add(yesbutton).width(150f).padTop(20f).padRight(20f);
					   table.row();
					   table.add(nobutton).width(150f).padTop(30f).padLeft(10f);
					   // The fixed position (96, 160) in the 480 by 800 world places the 300 by
					   // 400 dialog near the center.
					   table.setX(96);
					   table.setY(160);
					   table.center();
					   // The near-instant fadeOut makes the table start invisible, so it then
					   // fades in over 0.8 seconds.
					   table.addAction(Actions.sequence(Actions.fadeOut(0.0001f),Actions.fadeIn(0.8f),Actions.delay(0.3f)));
					   stage.addActor(table);
				   }
			   }
			   // The key event is always passed on to Stage as well, whether or not a dialog was
			   // opened.
			   return super.keyDown(keycode);
		   }
	   };

	   	preferences = Gdx.app.getPreferences("preferences");

	   this.cr =cr ;
       screenWidth = 400;
       screenHeight = 800;
       gameWidth = GameWidth;
       // gameHeight = 800 / (400 / 480) = 960, so midPoint is (240, 480) and each strip is 960
       // units tall.
       gameHeight = screenHeight/(screenWidth/gameWidth);
	   midPoint = new Vector2(gameWidth/2, gameHeight/2);
	   batch =new SpriteBatch() ;
	   // Strips 1 and 2 form a left pair: strip 2 starts 960 below strip 1 at -960, so together
	   // they cover twice the strip height.
	   cLine1 = new Carline(0, 0,midPoint.y, 80);
	   cLine2 = new Carline(0, -midPoint.y*2, midPoint.y, 80);
	   // Strips 3 and 4 form a right pair at x = 480 - 20 = 460, the second starting 960 above.
	   // Their last argument has the opposite sign to the left pair's.
	   cLine3 = new Carline(midPoint.x*2-20, 0, midPoint.y, -80);
	   cLine4 = new Carline(midPoint.x*2-20, midPoint.y*2, midPoint.y, -80);
        carline1 = Assetmanager.carline1;
        carline2 = Assetmanager.carline2;
        carbg = Assetmanager.carbg;
        title = Assetmanager.title;
       // Stored best score under "score", defaulting to 0 when nothing has been saved.
       score = getPreferences().getInteger(SCORE_PREFERENCE,0);
       // create() must run before musicmanage is assigned, which is safe because its listeners
       // only read musicmanage when clicked.
       create();
       musicmanage = new Musicmanage();
       soundmanage = new SoundManage();
	   musicget();
	   GameManager.getInstance().bannerad();

	}

	/**
	 * Reads the same named preferences store as the preferences field does.
	 */
	public Preferences getPreferences() {
		return Gdx.app.getPreferences("preferences");
	}

	private void  musicget(){
		// Starts the music unless the flag was stored as false, so a first launch plays it.
		if(preferences.getBoolean(MUSIC_ON_PREFERENCE,true)==true){

			musicmanage.getOurInstance().Playonmusic();
		}
	}

	/**
	 * Builds the main menu: the play button, four ImageButtons stacked in Maintable, and the share
	 * button placed straight on the stage.
	 */
	private void  create() {

		skin = new Skin();


				skin.add("b1", Assetmanager.playbtn);
			    skin.add("b2", Assetmanager.optionbtn);
				skin.add("b6", Assetmanager.scorebtn);
			    skin.add("b3", Assetmanager.infobtn);
			    skin.add("b5", Assetmanager.sharebtn);
			    skin.add("b4", Assetmanager.ratebtn);


				BitmapFont bfont = new BitmapFont();
				skin.add("default", bfont);

				TextButton.TextButtonStyle playbtnstyle = new TextButton.TextButtonStyle();
				// Only the up and checked states are set, so a pressed play button looks the same
				// as an idle one.
				playbtnstyle.up = skin.getDrawable("b1");

				playbtnstyle.checked = skin.getDrawable("b1");


				playbtnstyle.font = skin.getFont("default");

				skin.add("default", playbtnstyle);


				TextButton playbtn = new TextButton("", playbtnstyle);
				playbtn.setPosition(100,(screenHeight / 2)+200 );
				playbtn.setSize(200,200);
				playbtn.addListener(new ChangeListener() {
					public void changed(ChangeEvent event, Actor actor) {

						// The menu music is stopped first so it does not keep playing under the
						// game screen. The screen switch then goes through the running application
						// listener rather than the cr field.
						musicmanage.Stopmusic();
						((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen());
					}
				});

				ImageButton.ImageButtonStyle optionbtnstyle = new ImageButton.ImageButtonStyle();
		        // newDrawable makes a copy of the skin drawable for each button style.
		        optionbtnstyle.up = skin.newDrawable("b2");
				optionbtn = new ImageButton(optionbtnstyle);
				optionbtn.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						Optionmenu();
						Maintable.setVisible(false);
					}
				});

				ImageButton.ImageButtonStyle	scorebordbtnstyle = new ImageButton.ImageButtonStyle();
				scorebordbtnstyle.up = skin.newDrawable("b6");
				scorebordbtn = new ImageButton(scorebordbtnstyle);
				scorebordbtn.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
					     scorebord();
						Maintable.setVisible(false);
					}

				});

				ImageButton.ImageButtonStyle	infobtnstyle = new ImageButton.ImageButtonStyle();
				infobtnstyle.up = skin.newDrawable("b3");
				infobtn  = new ImageButton(infobtnstyle);
				infobtn.addListener(new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
				      infodialogbox();
						Maintable.setVisible(false);

					}

				});

		      ImageButton.ImageButtonStyle	 ratebtnstyle = new ImageButton.ImageButtonStyle();
		      ratebtnstyle.up = skin.newDrawable("b4");
		      ratebtn  = new ImageButton(ratebtnstyle);
		      ratebtn.addListener(new ChangeListener() {
		      		@Override
		      		public void changed(ChangeEvent event, Actor actor) {

						GameManager.getInstance().directlink();


		      	  }

		      	 });

		        ImageButton.ImageButtonStyle	sharebtnstyle = new ImageButton.ImageButtonStyle();
		        sharebtnstyle.up = skin.newDrawable("b5");
		        sharebtn  = new ImageButton(sharebtnstyle);
		        // The share button sits outside Maintable at (350, 700), so it stays visible while
		        // a dialog hides the menu.
		        sharebtn.setPosition(350,700);
		        sharebtn.addListener(new ChangeListener() {
		        	@Override
		        	public void changed(ChangeEvent event, Actor actor) {

		        		GameManager.getInstance().Appshare();

		        	}
		        });
		        stage.addActor(sharebtn);

				Maintable = new Table();
			    Maintable.center();
			    // Anchored at x = 480/2 - 50 = 190 and y = 800/3, about 266.7, with 100 of padding
			    // on every side.
			    Maintable.setPosition(gameWidth/2-50,screenHeight/3);
                Maintable.pad(100,100,100,100);
			    Maintable.add(playbtn);
			    Maintable.row();
			    // Left padding that grows down the column (30, 60, 90, 110) shifts each lower
			    // button further right, giving a diagonal layout.
			    Maintable.add(optionbtn).padLeft(30f).padTop(20f);
			    Maintable.row();
			    Maintable.add(scorebordbtn).padLeft(60f).padTop(20f);
			    Maintable.row();
				Maintable.add(infobtn).padLeft(90f).padTop(20f);
				Maintable.row();
				Maintable.add(ratebtn).padLeft(110f).padTop(20f);

		        stage.addActor(Maintable);
				// The stage takes all input, and catching BACK sends that key to the stage's
				// keyDown.
				Gdx.input.setInputProcessor(stage);
				Gdx.input.setCatchBackKey(true);


	}

	/**
	 * Opens the ten-row score dialog from the stored keys score1 to score10. Each missing key
	 * shows as 0.
	 */
	private void scorebord() {


		Drawable background = new TextureRegionDrawable(new TextureRegion(Assetmanager.dialog));
		skin.add("close",Assetmanager.closebtn);

		ImageButton.ImageButtonStyle sib = new  ImageButton.ImageButtonStyle();
		sib.up = skin.newDrawable("close");
		ImageButton btn = new ImageButton(sib);
		btn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				scoretable.remove();
				Maintable.setVisible(true);

			}

		});

		// The font is loaded from the racefont files each time the dialog opens.
		BitmapFont font = new BitmapFont(Gdx.files.internal("racefont.fnt"), Gdx.files.internal("racefont.png"), false);

		 Label.LabelStyle labstyle =new  Label.LabelStyle(font,Color.DARK_GRAY);
		Label.LabelStyle labstyle1 =new  Label.LabelStyle(font,Color.YELLOW);
		Label.LabelStyle labstyle2 =new  Label.LabelStyle(font,Color.GOLD);
       
		final  int first = getPreferences().getInteger("score1",0);
    final int second = getPreferences().getInteger("score2",0);
    final int  third = getPreferences().getInteger("score3",0);
    final int  four = getPreferences().getInteger("score4",0);
    final	int five = getPreferences().getInteger("score5",0);
    final int  six = getPreferences().getInteger("score6",0);
     final int seven = getPreferences().getInteger("score7",0);
     final int eight = getPreferences().getInteger("score8",0);
     final int nine = getPreferences().getInteger("score9",0);
     final int ten = getPreferences().getInteger("score10",0);

		skin.add("no1", Assetmanager.Gold);
		skin.add("no2", Assetmanager.Silver);
		skin.add("no3", Assetmanager.Bronze);

		Image i = new Image(skin.getDrawable("no1"));
        Image i2 = new Image(skin.getDrawable("no2"));
		Image i3 = new Image(skin.getDrawable("no3"));

	  Label text = new Label("1",labstyle);
	  // Rows run in reverse key order: rank 1 shows score10 and rank 10 shows score1. For example,
	  // stored values score10 = 500 and score1 = 20 show as 500 at the top and 20 at the bottom.
	  Label wh1 = new Label(""+ten,labstyle1);

	  Label text1 = new Label("2",labstyle);
	  Label wh2 = new Label(""+nine,labstyle1);

	  Label text2 = new Label("3",labstyle);
      Label wh3 = new Label(""+eight,labstyle1);

	  Label text3 = new Label("4",labstyle);
		Label wh4 = new Label(""+seven,labstyle1);

	  Label text4 = new Label("5",labstyle);
		Label wh5 = new Label(""+six,labstyle1);

	  Label text5 = new Label("6",labstyle);
		Label wh6 = new Label(""+five,labstyle1);

	  Label text6 = new Label("7",labstyle);
		Label wh7 = new Label(""+four,labstyle1);

	  Label text7 = new Label("8",labstyle);
		Label wh8 = new Label(""+third,labstyle1);

	  Label text8 = new Label("9",labstyle);
		Label wh9 = new Label(""+second,labstyle1);

	  Label text9 = new Label("10",labstyle);
		Label wh10 = new Label(""+first,labstyle1);


	bordtable = new Table();
		bordtable.add(text);
		bordtable.add(wh1);
		// Only the first three rows get a medal image (gold, silver, bronze), each sized 35 by 35.
		bordtable.add(i).size(35,35);
		bordtable.row().expand();
		bordtable.add(text1);
		bordtable.add(wh2);
		bordtable.add(i2).size(35,35);
		bordtable.row().expand();
		bordtable.add(text2);
		bordtable.add(wh3);
		bordtable.add(i3).size(35,35);
		bordtable.row().expand();
		bordtable.add(text3);
		bordtable.add(wh4);
		bordtable.row().expand();
		bordtable.add(text4);
		bordtable.add(wh5);
		bordtable.row().expand();
		bordtable.add(text5);
		bordtable.add(wh6);
		bordtable.row().expand();
		bordtable.add(text6);
		bordtable.add(wh7);
		bordtable.row().expand();
		bordtable.add(text7);
		bordtable.add(wh8);
		bordtable.row().expand();
		bordtable.add(text8);
		bordtable.add(wh9);
		bordtable.row().expand();
		bordtable.add(text9);
		bordtable.add(wh10);

		// The rows are wrapped in a ScrollPane so the ten of them fit in the 300 by 350 cell
		// below.
		ScrollPane scroller = new ScrollPane(bordtable);

		Label scotxt = new Label("SCORE",labstyle2);
          scoretable = new Table() ;
		  scoretable.center();
		  scoretable.sizeBy(400,500);
		  scoretable.background(background);
		  scoretable.add(scotxt).padTop(15);
		  scoretable.row().expand();
		  scoretable.add(scroller).width(300).height(350).expand().fill();
		  scoretable.row();
		  scoretable.add(btn).bottom();
		  // The table slides over half a second to (480/10, 800/5) = (48, 160).
		  scoretable.addAction(Actions.moveTo(gameWidth/10, screenHeight/5,0.5f));
          stage.addActor(scoretable);
	}



	/**
	 * Opens the options dialog with the music control, the sound toggle and a close button.
	 */
	private void Optionmenu() {

		Drawable s = new TextureRegionDrawable(new TextureRegion(Assetmanager.dialog));
		skin.add("close",Assetmanager.closebtn);

		skin.add("on", Assetmanager.soundon);
		skin.add("off", Assetmanager.soundoff);
		ImageButton.ImageButtonStyle Soundbtnstyle = new ImageButton.ImageButtonStyle();
		Soundbtnstyle.up = skin.newDrawable("on");
		// The checked drawable shows "off". The button flips its checked state on each click, so
		// the icon alternates while touched() is called on the sound manager.
		Soundbtnstyle.checked = skin.newDrawable("off");
		ImageButton Soundbtn = new ImageButton(Soundbtnstyle);
		Soundbtn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
			soundmanage.getsoundmange().touched();

			}
		});



		ImageButton.ImageButtonStyle sib = new  ImageButton.ImageButtonStyle();
		sib.up = skin.newDrawable("close");
		ImageButton btn = new ImageButton(sib);
		btn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Optiontable.remove();
				Maintable.setVisible(true);

			}

               });

		Optiontable = new Table();
		Optiontable.center();
		Optiontable.sizeBy(300,400);
		Optiontable.background(s);
		Optiontable.row().expand();
		// musicmanage is itself placed in the table as the music control.
		Optiontable.add(musicmanage).center();
		Optiontable.row().expand();
		Optiontable.add(Soundbtn);
		Optiontable.row().expand();
		Optiontable.add(btn).bottom();
		// The table slides to (480/5, 800/5) = (96, 160).
		Optiontable.addAction(Actions.moveTo(gameWidth/5, screenHeight/5,0.5f));
		stage.addActor(Optiontable);

	}
	/**
	 * Maps the stored boolean under "on" to the string "on" or "off", with true when the key is
	 * missing.
	 */
	public String getcontroll(){
		boolean Swip = preferences.getBoolean(SOUND_ON_PREFERENCE, true);
	  return	(Swip ? "on" : "off");
	}
	/**
	 * Shows the info image as a dialog whose only control is the close button at the bottom.
	 */
	private void infodialogbox() {
	 Drawable	in = new TextureRegionDrawable(new TextureRegion(Assetmanager.infoscreen));
		skin.add("close",Assetmanager.closebtn);
		ImageButton.ImageButtonStyle sib = new  ImageButton.ImageButtonStyle();
		sib.up = skin.newDrawable("close");
		ImageButton btn = new ImageButton(sib);
		btn.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				infotable.remove();
				Maintable.setVisible(true);

			}

		});


		infotable =new Table();
		infotable.center();
		infotable.sizeBy(300,500);
		infotable.background(in);
		infotable.row().expand();
		infotable.add(btn).bottom();
		// The table slides to (96, 800/4) = (96, 200).
		infotable.addAction(Actions.moveTo(gameWidth/5, screenHeight/4,0.5f));

		stage.addActor(infotable);

	}



	@Override
	public void show() {


	}

	@Override
 	public void render(float delta) {
		// Clears the frame to red before anything is drawn.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		cLine1.update(delta);
		cLine2.update(delta);
		cLine3.update(delta);
		cLine4.update(delta);
		// wrap each scrolling strip around to continue behind its partner
		if(cLine1.isOffScreen()){
			cLine1.reset(-midPoint.y*2 +(cLine1.y - midPoint.y*2));

		}
		if(cLine2.isOffScreen()){

			cLine2.reset(-midPoint.y*2 +(cLine2.y - midPoint.y*2));

		}
		if(cLine3.isOffScreen()){

			// On a right strip the same idea is mirrored: the new y is 1920 + y, so a y of -970
			// becomes 950, just above its partner.
			cLine3.reset(midPoint.y*2 -(-midPoint.y*2 - cLine3.y ));

		}
		if(cLine4.isOffScreen()){

			cLine4.reset(midPoint.y*2 -(-midPoint.y*2 - cLine4.y ));
		}
        // camera is created in resize(). libGDX's Game.setScreen calls resize before the first
        // render.
        batch.setProjectionMatrix(camera.combined);
		 batch.begin();
	    // The strips are drawn 40 wide and 960 tall at fixed x positions 0 and 480 - 40 = 440, not
	    // at the x stored in each strip.
	    batch.draw(carline1, 0,cLine1.getY(),40,midPoint.y*2);
		batch.draw(carline1, 0,cLine2.getY(),40,midPoint.y*2);
	    batch.draw(carline2, midPoint.x*2 -40,cLine3.getY(),40,midPoint.y*2);
		batch.draw(carline2, midPoint.x*2 -40,cLine4.getY(),40,midPoint.y*2);

        // The background and title are drawn after the strips, so they cover them between x = 40
        // and x = 440.
        batch.draw(carbg,40,0,400,GameHeight);
        batch.draw(title,40,600,400,150);
		batch.end();




		// The stage is acted and drawn after the batch ends, so the buttons and dialogs appear on
		// top of the scenery.
		stage.act();
		stage.draw();


	}

	@Override
	public void resize(int width, int height) {
		// A new camera is built on every resize and centered at (240, 400), putting world (0, 0)
		// at the bottom-left corner.
		camera = new OrthographicCamera(GameWidth,GameHeight);
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
		// Stretch scaling fills the window with the 480 by 800 world, so the aspect ratio is not
		// kept.
		viewport = new ScalingViewport(Scaling.stretch,GameWidth,GameHeight,camera);
		 stage.setViewport(viewport);
		stage.getViewport().update(width,height);
		camera.update();

	}



	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

    // Releases the stage, the batch and the Skin currently held in the field.
    stage.dispose();
    batch.dispose();
    skin.dispose();

	}







}
