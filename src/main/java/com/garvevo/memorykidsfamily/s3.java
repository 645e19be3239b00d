/*
 * Builds a menu scene with six picture buttons in a three-column, two-row grid, each opening its
 * own scene. It also adds three small buttons down the right edge for sign-in, sign-out and the
 * leaderboard, and an animated back button to the main menu. Textures, sounds and sign-in state
 * all come from the shared BaseActivity instance, cached in the constructor. A per-frame update
 * handler keeps one of two stacked status icons visible, and clicks on menu items reach
 * onMenuItemClicked, which plays a sound and then acts on the item ID.
 */
package com.garvevo.memorykidsfamily;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class s3 extends MenuScene implements MenuScene.IOnMenuItemClickListener{

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	final int MENU_1 = 0;
	/**
	 * Item IDs are passed to each SpriteMenuItem and matched again in onMenuItemClicked, so every
	 * value must stay distinct.
	 */
	final int MENU_2 = 1;
	final int MENU_3 = 2;
	final int MENU_4 = 3;
	final int MENU_5 = 4;
	final int MENU_6 = 5;
	final int MENU_7 = 6;
	final int MENU_8 = 7;
	final int MENU_9 = 8;
	/**
	 * Pixels kept free at the bottom of the screen; the back button is lifted this far above the
	 * bottom edge.
	 */
	float banner=50;
	BaseActivity activity;
	
	public Sprite online;
	public Sprite offline;
	
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public s3(){	
		// The shared BaseActivity instance must already exist here, because its camera is handed
		// to MenuScene before anything else runs.
		super(BaseActivity.getSharedInstance().Cam);
		activity=BaseActivity.getSharedInstance(); 

		final Sprite fondo =new Sprite(0, 0, activity.texturefondo3,activity.getVertexBufferObjectManager());
		attachChild(fondo);
		setBackgroundEnabled(true);
		

		// The back button is a touch area rather than a menu item, so it handles its own touches.
		// It switches scenes only on ACTION_UP, so one tap changes scene once, but it returns true
		// for every action so down and move events are consumed too.
		final AnimatedSprite atras = new AnimatedSprite(0, 0,activity.r_4_TextureRegion, activity.getVertexBufferObjectManager() ) { 
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
	                    						final float pTouchAreaLocalX, 
	                    						final float pTouchAreaLocalY) {
	            
	            
	            if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
	            	activity.a5.play();
					activity.setCurrentScene(new MenuInicialScene());
				}
	             return true;
	         }   	 
		};
    	// Loops frames 0 to 3, showing each for 500 ms.
    	atras.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
        atras.setWidth(117);
        atras.setHeight(80);
        // Puts the button's top-left at (CAMERA_WIDTH - 117, CAMERA_HEIGHT - 80 - 50), which
        // places it flush right and 50 px above the bottom.
        atras.setPosition(BaseActivity.CAMERA_WIDTH - atras.getWidth(),BaseActivity.CAMERA_HEIGHT - atras.getHeight()-banner);
	    registerTouchArea(atras);
		attachChild(atras);
		
		
		IMenuItem a13=new SpriteMenuItem(MENU_1,activity.Texturen13,activity.getVertexBufferObjectManager());		
		IMenuItem a14=new SpriteMenuItem(MENU_2,activity.Texturen14,activity.getVertexBufferObjectManager());
		IMenuItem a15=new SpriteMenuItem(MENU_3,activity.Texturen15,activity.getVertexBufferObjectManager());
		IMenuItem a16=new SpriteMenuItem(MENU_4,activity.Texturen16,activity.getVertexBufferObjectManager());
		IMenuItem a17=new SpriteMenuItem(MENU_5,activity.Texturen17,activity.getVertexBufferObjectManager());
		IMenuItem a18=new SpriteMenuItem(MENU_6,activity.Texturen18,activity.getVertexBufferObjectManager());
		
		IMenuItem az1=new SpriteMenuItem(MENU_7,activity.Texturenc1,activity.getVertexBufferObjectManager());
		IMenuItem az2=new SpriteMenuItem(MENU_8,activity.Texturenc2,activity.getVertexBufferObjectManager());
		IMenuItem az5=new SpriteMenuItem(MENU_9,activity.Texturenc5,activity.getVertexBufferObjectManager());
		
		
		
		
		addMenuItem(a13);
		addMenuItem(a14);
		addMenuItem(a15);
		addMenuItem(a16);
		addMenuItem(a17);
		addMenuItem(a18);
		
		addMenuItem(az1);
		addMenuItem(az2);
		addMenuItem(az5);
		
	    
		// Column centres sit at 25%, 50% and 75% of the screen width; the outer columns are pushed
		// a further 5 px outward below.
		final float centerX1 = (BaseActivity.CAMERA_WIDTH * 25f) / 100;
        final float centerX2 = (BaseActivity.CAMERA_WIDTH * 50f) / 100;
        final float centerX3 = (BaseActivity.CAMERA_WIDTH * 75f) / 100;
        
        // Measured before the setSize calls below, so this uses the unscaled texture height of
        // a13, not 127. The result is the first row's top (60) plus that height and a 20 px gap.
        final float centerYi = a13.getHeight()+60+20;
        
        
        // Every cell is centred using a13's width read before setSize, so it centres the texture's
        // own width rather than 170.
        a13.setPosition((centerX1 - a13.getWidth() / 2)-5, 60);
        a14.setPosition(centerX2 - a13.getWidth() / 2, 60);
        a15.setPosition((centerX3 - a13.getWidth() / 2) + 5, 60);
        
        a16.setPosition((centerX1 - a13.getWidth() / 2)-5, centerYi);
        a17.setPosition(centerX2 - a13.getWidth() / 2, centerYi);
        a18.setPosition((centerX3 - a13.getWidth() / 2) + 5, centerYi);
        // Resizing keeps each item's top-left where it was set above, so the grid is not
        // re-centred on the new 170 x 127 size.
        int w=170,h=127;
        
        a13.setSize(w, h);
        a14.setSize(w, h);
    	a15.setSize(w, h);
    	a16.setSize(w, h);
    	a17.setSize(w, h);
    	a18.setSize(w, h);
    	
    	// Right-hand buttons are 100 x 50 with a 10 px right margin, at y 40, 100 and 240; the
    	// status icon at y 165 fills the gap.
    	az1.setPosition(BaseActivity.CAMERA_WIDTH-110,40);
    	az1.setSize(100,50);
    	az2.setPosition(BaseActivity.CAMERA_WIDTH-110,100);
    	az2.setSize(100,50);
    	
    	az5.setPosition(BaseActivity.CAMERA_WIDTH-110,240);
    	az5.setSize(100,50);   	
    	

    	online=new Sprite(0,0,activity.Texturenc4 ,activity.getVertexBufferObjectManager());		
		online.setWidth(50);
		online.setHeight(50);		
		online.setPosition((BaseActivity.CAMERA_WIDTH-80), 165);
		attachChild(online);
		
		
		offline=new Sprite(0,0,activity.Texturenc3 ,activity.getVertexBufferObjectManager());		
		offline.setWidth(50);
		offline.setHeight(50);		
		// Placed exactly over the online icon, so the update handler must keep only one of them
		// visible.
		offline.setPosition((BaseActivity.CAMERA_WIDTH-80), 165);
		attachChild(offline);
		

		// The scene listens to its own menu items.
		this.setOnMenuItemClickListener(this);
		
		// Show the online or offline icon depending on the sign-in state
		registerUpdateHandler(new IUpdateHandler() 
		{

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
			 // Runs every frame, so the icon follows sign-in changes made anywhere without any
			 // other call.
			 if(activity.isSignedIn())
			 {
				 online.setVisible(true);
				 offline.setVisible(false);
			 }
			 else
			 {
				 online.setVisible(false);
				 offline.setVisible(true);
			 }				 
			}

			@Override
			public void reset() {
			}			
			
		});
		
	}
	
	
	
	
	
	//---------------------------------------------
	// METHODS FROM INTERFACE
	//---------------------------------------------
	
	final int RC_RESOLVE = 5000;
	final int RC_UNUSED = 5001;
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// IDs 0 to 5 each build a fresh scene with arguments (0, 0); any ID outside 0 to 8 returns
		// false.
		switch(pMenuItem.getID()){			
			case MENU_1:
				 activity.a13.play();
				 activity.setCurrentScene(new s3_1(0,0));
				return true;
			case MENU_2:
				 activity.a13.play();
				 activity.setCurrentScene(new s3_2(0,0));			
				return true;
			case MENU_3:
				 activity.a13.play();
				 activity.setCurrentScene(new s3_3(0,0));						
				return true;
			case MENU_4:
				activity.a13.play();
				activity.setCurrentScene(new s3_4(0,0));
				return true;
			case MENU_5:				
				activity.a13.play();
				activity.setCurrentScene(new s3_5(0,0));
				return true;
				
			case MENU_6:						
				 activity.a13.play();
				 activity.setCurrentScene(new s3_6(0,0));						
				return true;	
				
			case MENU_7:						
				 activity.a13.play();
				 activity.startSignInIntent();
				return true;	
			case MENU_8:						
				 activity.a13.play();
				 activity.signOut();		
				return true;
				
			case MENU_9:						
				 activity.a13.play();
				 // When not signed in, the click still plays the sound and returns true, but
				 // nothing else happens.
				 if (activity.isSignedIn())
					 activity.showLeaderboard(); 
				return true;	
				
			default:
                return false;
		}
		
	}
	
}
