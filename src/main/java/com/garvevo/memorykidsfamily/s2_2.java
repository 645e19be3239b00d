/*
 * Runs one round of a sequence-memory game: five pictures, each picked from four, are played back
 * one at a time in a top slot with a spoken sound, then the player repeats them by tapping four
 * picture buttons. A repeating 0.8 s timer drives the playback through conta, indice and para.
 * When the playback ends, the timer sets activaboton so the button handlers start taking taps.
 * Each handler checks its own value against sequence[secuencia] and advances secuencia. A miss, or
 * the fifth correct tap, locks input, updates the hit or miss count and replaces the scene with a
 * new round that carries both totals; the back button leaves to the s2 scene.
 */
package com.garvevo.memorykidsfamily;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public  class s2_2 extends Scene {

	/**
	 * The shared activity supplies every texture, font and sound used here, and it switches
	 * scenes.
	 */
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
	
	public Sprite m1;	
	public Text text_fallos;
	public Text text_aciertos;
	//---------------------------------------------------------------------------------------
	public TiledSprite s1_1;
	/**
	 * Y of the button row, 15 px under the display slot: 5 + 195 + 15 = 215.
	 */
	public float botony;
	public Sprite b1;
	/**
	 * One full turn over 0.7 s, played on a button that was tapped wrongly; it is built once and
	 * shared by all four buttons.
	 */
	public SequenceEntityModifier e1;
	public  Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite marco;
	public Sprite m2;
	public TimerHandler crono;
	/**
	 * Period of the playback timer, in seconds.
	 */
	public float cr_seg;
	/**
	 * Timer ticks so far; during playback even ticks show an item and odd ticks hide it.
	 */
	public int conta=0;
	/**
	 * True while the sequence plays back; once it is cleared, each tick only hides the slot.
	 */
	public boolean para=true;
	/**
	 * Position of the next item to show during playback, running from 0 up to SECUENCIA.
	 */
	public int indice=0;
	/**
	 * Index into the sequence of the tap the player is expected to make next.
	 */
	public int secuencia=0;
	/**
	 * Raised once all items have been shown, so that the next tick opens input.
	 */
	public boolean vermarco=false;
	/**
	 * Gates all four button handlers: false during playback and after a round has ended, so later
	 * taps are ignored.
	 */
	public boolean activaboton=false;
	
	int bot1=0;
	int bot2=1;
	
	/**
	 * Number of distinct pictures and buttons; picture values run from 0 to 3.
	 */
	static final int NUM_ELEMENTOS=4;
	static final int SECUENCIA=5;

	/**
	 * Static sound switch shared by all instances; son and mus play only when it is 0.
	 */
	public static int soundx;
	
	/**
	 * Hit total (aa) and miss total (ff), passed from one round to the next through the
	 * constructor.
	 */
	public int aa = 0;
	public int ff;
	
	public void son(Sound s){	
		if(soundx==0)
		s.play();	
	}
	
	public void mus(Music m){	
		if(soundx==0)
		m.play();	
	}	
	
	/**
	 * Each entry is Math.random()*4 truncated, so it falls in 0..3, e.g. 0.62*4 = 2.48 gives 2;
	 * repeats are allowed, so a sequence such as 2,2,0,3,2 can come up.
	 */
	public int[] aleatorio(){	
		int arr[]= new int[SECUENCIA];
		
		for(int i=0;i<SECUENCIA;i++){
		arr[i]=(int) (Math.random()*NUM_ELEMENTOS);
		}
		return arr;		
	}
	
	/**
	 * Language 1 uses the s2es sounds, 0 uses the s2en sounds, and any other value uses the s2de
	 * sounds; a v outside 0..3 plays nothing.
	 */
	public void sonido(int v){
		if (MenuInicialScene.language==1){
		switch(v){
		case 0:base_activity.s2es1.play();break;
		case 1:base_activity.s2es2.play();break;
		case 2:base_activity.s2es3.play();break;
		case 3:base_activity.s2es4.play();break;
		}
		} else {
			if (MenuInicialScene.language==0){
				switch(v){
				case 0:base_activity.s2en1.play();break;
				case 1:base_activity.s2en2.play();break;
				case 2:base_activity.s2en3.play();break;
				case 3:base_activity.s2en4.play();break;
				}
			} else{
			switch(v){
			case 0:base_activity.s2de1.play();break;
			case 1:base_activity.s2de2.play();break;
			case 2:base_activity.s2de3.play();break;
			case 3:base_activity.s2de4.play();break;
			}
			}
		}
		
	}
	
	/**
	 * Builds the whole round from the running totals; the timer registered at the end starts the
	 * playback.
	 */
	public s2_2(int hits, int misses){		
		aa = hits;
		ff =misses;
		
		// Keeps every tap from counting until the playback has finished.
		activaboton=false;
		// In the handlers, sequence[...] is this array and s2_2.this.secuencia is the index of the
		// next expected tap.
		final int [] sequence=aleatorio();
		
		// The background is attached first so that the children attached later draw over it.
		attachChild(new Sprite(0, 0, base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager()));
		//--------------------------------------------------------------------------------------
		AnimatedSprite back_button= new AnimatedSprite(0, 0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()){
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {		
			
			// Only ACTION_UP acts, and the handler returns true either way, so the touch is
			// consumed.
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {	
			
				base_activity.a5.play();
			base_activity.setCurrentScene(new s2());
			}
			return true;
			}
		};
		// Loops frames 0 to 3 at 500 ms each.
		back_button.animate(new long[]{500,500,500,500}, 0, 3, true);
		back_button.setWidth(117);
		back_button.setHeight(80);		
		// Bottom-right corner, raised 50 px.
		back_button.setPosition(BaseActivity.CAMERA_WIDTH-back_button.getWidth(), BaseActivity.CAMERA_HEIGHT-back_button.getHeight()-50);
		registerTouchArea(back_button);
		this.attachChild(back_button);
		//--------------------------------------------------------------------------------------
		Sprite fallos_panel=new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);	
		fallos_panel.setPosition(1, 2);		
		attachChild(fallos_panel);
		
		Sprite aciertos_panel=new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);	
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH-aciertos_panel.getWidth()-1, 2);		
		attachChild(aciertos_panel);
		//---------------------------------------------------------------------------------
		String fallos = String.valueOf(ff);
		// The trailing spaces matter because AndEngine's Text sizes its buffer from its first
		// string; they leave room for the count to grow when setText changes it, e.g. "9  " holds
		// up to three characters.
		text_fallos = new Text(fallos_panel.getX()+50, 62, base_activity.manly_red, fallos+"  ", base_activity.getVertexBufferObjectManager());		
		attachChild(text_fallos);
		
		String aciertos = String.valueOf(aa);
		text_aciertos = new Text(aciertos_panel.getX()+50, 62, base_activity.manly_green, aciertos+"  ", base_activity.getVertexBufferObjectManager());
		attachChild(text_aciertos);
		//---------------------------------------------------------------------------------------
		s1_1 = new TiledSprite(0,0,base_activity.s2_2_TextureRegion,base_activity.getVertexBufferObjectManager());		
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);;
		s1_1.setWidth(140);
		s1_1.setHeight(195);
		s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2.0f - s1_1.getWidth()/2 , 5);		
		this.attachChild(s1_1);
		
		//---------------------------------------------------------------------------------------
		
		botony=s1_1.getY()+s1_1.getHeight()+15;
		
		//-----------------------------BOTON_2_1_S-------------------------------------------------
		b1 = new Sprite(0, 0, base_activity.Textures2b_5, base_activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
			// Value 0 button: a tap counts only on ACTION_UP while activaboton is set.
			if((activaboton==true)&&(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)){
				
				if(sequence[s2_2.this.secuencia]==0) {
					System.out.println("ACIERTO");	
					sonido(0);				
					
					// Index SECUENCIA-1 is the last item.
					if(s2_2.this.secuencia==SECUENCIA-1){							
							activaboton=false;	
							// The delay on this button acts as a timer. onModifierStarted runs
							// immediately to count and play, and the new round starts after 1.3 s.
							registerEntityModifier(new DelayModifier(1.3f,						
									new IEntityModifier.IEntityModifierListener() {			
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									aa++;
									String aciertos = String.valueOf(aa);
									text_aciertos.setText(aciertos);	
									base_activity.a4.play();
								}						
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {									
									base_activity.setCurrentScene(new s2_2(aa,ff));	
									} 
								}));			
						}
					
				} else {
					System.out.println("FALLO");	
					activaboton=false;
					// On a miss the tapped button spins once through e1 while the delay runs.
					b1.registerEntityModifier(e1);
					
					// Same delay-as-timer pattern: the miss is counted and its sound played at
					// once, and a new round starts after 1.3 s with the new totals.
					registerEntityModifier(new DelayModifier(1.3f,				
					new IEntityModifier.IEntityModifierListener() {			
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {							
							ff++;
							String fallos = String.valueOf(ff);
							text_fallos.setText(fallos);
							base_activity.a3.play();	
						}						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {							
							base_activity.setCurrentScene(new s2_2(aa,ff));								
						}
					}));
				}	
			// Advances on every accepted tap, right or wrong; after a miss or the last item, input
			// is already locked, so the new value is not read.
			s2_2.this.secuencia++;	
			}	
				
			return true;
			}};
		
		b1.setWidth(140);
		b1.setHeight(195);
		// Layout: b1 sits just left of centre, b2 left of b1, b3 just right of centre and b4 right
		// of b3, so from left to right the values read 1, 0, 2, 3; with a screen width W that
		// gives x = W/2-290, W/2-145, W/2+5 and W/2+150.
		b1.setPosition(BaseActivity.CAMERA_WIDTH/2.0f- b1.getWidth()-5, botony);
		e1 = new SequenceEntityModifier(		
				new RotationModifier(0.7f, 0, 360));
		registerTouchArea(b1);
		this.attachChild(b1);
		//-----------------------------BOTON_2_1-------------------------------------------------
		b2 = new Sprite(0, 0, base_activity.Textures2b_6, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
		System.out.println("PARA1 "+para);	
			
		if((activaboton==true)&&(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)){
			System.out.println("PARA "+para);	
			
			if(sequence[s2_2.this.secuencia]==1) {
				System.out.println("ACIERTO");
				sonido(1);
				if(s2_2.this.secuencia==SECUENCIA-1){							
					activaboton=false;	
					registerEntityModifier(new DelayModifier(1.3f, 									
							new IEntityModifier.IEntityModifierListener() {							
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							aa++;
							String aciertos = String.valueOf(aa);
							text_aciertos.setText(aciertos);
							base_activity.a4.play();	
						}							
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						base_activity.setCurrentScene(new s2_2(aa,ff));												
		 				}
					}));
				}
			} else {					
				System.out.println("FALLO");
				activaboton=false;
				b2.registerEntityModifier(e1);
				registerEntityModifier(new DelayModifier(1.3f,
				new IEntityModifier.IEntityModifierListener() {				
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {					
							ff++;										
							String fallos = String.valueOf(ff);
							text_fallos.setText(fallos);
							base_activity.a3.play();									
						}									
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {							
						base_activity.setCurrentScene(new s2_2(aa,ff));}
						}));		
			}
			s2_2.this.secuencia++;	
		}
		return true;
		}};
	b2.setWidth(140);
	b2.setHeight(195);
	b2.setPosition(b1.getX()-b2.getWidth()-5, botony);
	registerTouchArea(b2);
	this.attachChild(b2);
	//-----------------------------BOTON_2_2-------------------------------------------------
	b3 = new Sprite(0, 0, base_activity.Textures2b_7, base_activity.getVertexBufferObjectManager())
	{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
	System.out.println("PARA1 "+para);
	
		if((activaboton==true)&&(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)) {
		
		System.out.println("PARA "+para);
		
		if(sequence[s2_2.this.secuencia]==2) {
			System.out.println("ACIERTO");
			sonido(2);
			
			if(s2_2.this.secuencia==SECUENCIA-1){
				
				activaboton=false;	
				registerEntityModifier(new DelayModifier(1.3f, 						
						new IEntityModifier.IEntityModifierListener() {												 
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						aa++;
						String aciertos = String.valueOf(aa);
						text_aciertos.setText(aciertos);
						base_activity.a4.play();	
						}
									
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							base_activity.setCurrentScene(new s2_2(aa,ff));}
				}));		
			}
		}else {
			System.out.println("FALLO");	
			activaboton=false;
			b3.registerEntityModifier(e1);
					registerEntityModifier(new DelayModifier(1.3f,
					new IEntityModifier.IEntityModifierListener() {			
						
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							
							ff++;
							String fallos = String.valueOf(ff);
							text_fallos.setText(fallos);
							base_activity.a3.play();	
						}
									
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {				
				 	base_activity.setCurrentScene(new s2_2(aa,ff));								 
					}
								
						}));		
			}				
						s2_2.this.secuencia++;	
			}			
		
		return true;
		}};
	b3.setWidth(140);
	b3.setHeight(195);
	b3.setPosition(BaseActivity.CAMERA_WIDTH/2.0f+5, botony);
	registerTouchArea(b3);
	this.attachChild(b3);
	//-----------------------------BOTON_2_2_S-------------------------------------------------
	b4 = new Sprite(0, 0, base_activity.Textures2b_8, base_activity.getVertexBufferObjectManager()) {
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
	System.out.println("PARA1 "+para);
	
			if((activaboton==true)&&(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)) {
			
	System.out.println("PARA "+para);	
			
			if(sequence[s2_2.this.secuencia]==3) {
				System.out.println("ACIERTO");
				sonido(3);
				if(s2_2.this.secuencia==SECUENCIA-1){
					
					activaboton=false;	
	registerEntityModifier(new DelayModifier(1.3f, 	
							new IEntityModifier.IEntityModifierListener() {			
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							aa++;
							String aciertos = String.valueOf(aa);
							text_aciertos.setText(aciertos);
							
							base_activity.a4.play();	
						}					 
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								base_activity.setCurrentScene(new s2_2(aa,ff));}
					}));			
				}
			}else {	
				System.out.println("FALLO");				
				activaboton=false;
				b4.registerEntityModifier(e1);
						registerEntityModifier(new DelayModifier(1.3f, 
						new IEntityModifier.IEntityModifierListener() {				
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
								ff++;
								String fallos = String.valueOf(ff);
								text_fallos.setText(fallos);
								base_activity.a3.play();	
							}				 
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							base_activity.setCurrentScene(new s2_2(aa,ff));}
						}));		
				}				
			s2_2.this.secuencia++;	
			}	
	return true;
			}};
	
	b4.setWidth(140);
	b4.setHeight(195);
	b4.setPosition(b3.getX()+b3.getWidth()+5, botony);
	registerTouchArea(b4);
	this.attachChild(b4);

	
	//-----------------------------_MARCO_-------------------------------------------------
	marco = new Sprite(0, 0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
	marco.setWidth(134);
	marco.setHeight(190);
	marco.setPosition(BaseActivity.CAMERA_WIDTH/2.0f - marco.getWidth()/2, 10);
	this.attachChild(marco);
	
	//-----------------------------_M1_-------------------------------------------------
	m1 = new Sprite(0, 0, base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
	m1.setWidth(140);
	m1.setHeight(195);
	m1.setPosition(marco.getX()-m1.getWidth()-5, 0);
	this.attachChild(m1);
	//-----------------------------_M2_-------------------------------------------------
	m2 = new Sprite(0, 0, base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
	m2.setWidth(140);
	m2.setHeight(195);
	m2.setPosition(marco.getX()+marco.getWidth()+5, 0);
	this.attachChild(m2);
	
	
	// Both methods of this handler are empty, so it does nothing per frame.
	registerUpdateHandler(new IUpdateHandler() {
		
		@Override
		public void reset() {		
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {		
		}	
	});
	
	cr_seg=0.8f;
	
	// Repeats every 0.8 s, so tick k fires at 0.8k s: items show on ticks 2, 4, 6, 8 and 10 (1.6 s
	// to 8.0 s) and hide on odd ticks.
	registerUpdateHandler(crono = new TimerHandler(cr_seg, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			
		conta++;
		if(para==false){
			s1_1.setVisible(false);		
		}
		if(para==true){		
		if(conta%2==0){
			
			s1_1.setVisible(true);
			// The tile and the sound both come from the current sequence value, e.g. for a
			// sequence starting 3 the tick-2 show uses tile 3 and sonido(3).
			s1_1.setCurrentTileIndex(sequence[indice]);
			sonido(sequence[indice]);					
			indice++;			
			}else {
			s1_1.setVisible(false);
		}		
		// vermarco is set on tick 10 and handled on tick 11 (8.8 s), after that tick has hidden
		// the last item. Clearing para here keeps tick 12 from reading sequence[5].
		if(vermarco==true){
			base_activity.a7.play();
			// Puts m1 8 px left of b2 and m2 5 px right of b4, one on each side of the button row.
			m1.setPosition(b2.getX()-m1.getWidth()-8, botony);
			m2.setPosition(b4.getX()+b4.getWidth()+5,botony);			
			para=false;
			vermarco=false;
			activaboton=true;
		}							
		// After the fifth show indice is 5; this check stays true on later ticks, but once para is
		// false the whole block is skipped.
		if(indice==SECUENCIA){	
			vermarco=true;}				
		}
	}		
	}));
}
	
	
	
}
