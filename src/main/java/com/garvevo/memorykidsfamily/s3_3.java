/*
 * Runs one round of a sequence-memory game. A random sequence of five values from 0 to 3 is shown
 * one item at a time on the central tiled sprite, each with its sound, driven by a repeating 0.6 s
 * timer. After that the four buttons are enabled, and the player must tap them in the same order.
 * Finishing the sequence adds a hit; a wrong tap first passes the current hit count to Level3_Put
 * when signed in, then clears hits and adds a miss. Either way a new scene is built after 1.3 s,
 * with the hit and miss counts passed into its constructor. The timer and the button handlers
 * share the sequence array, the indices and the activaboton gate.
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

public class s3_3 extends Scene {
	
	/**
	 * Number of items in each sequence; both playback and input stop after this many.
	 */
	static final int SECUENCIA = 5 ; //secuencia
	/**
	 * Number of distinct values, one per button and one per display tile.
	 */
	static final int NUM_ELEMENTOS = 4 ;
	public BaseActivity base_activity;
	/**
	 * Count of timer ticks so far; its parity decides whether a tick shows or hides the display.
	 */
	public int conta = 0 ;
	/**
	 * True while the sequence is being played back; set false once input is enabled, after which
	 * every tick only hides the display.
	 */
	public boolean para = true ;
	/**
	 * Index of the next sequence item to play back.
	 */
	public int indice = 0 ;
	/**
	 * Index of the next sequence item the player must tap; shared by all four button handlers.
	 */
	public int secuencia = 0 ;
	/**
	 * Set when playback has shown the last item; the tick after it enables input.
	 */
	public boolean vermarco = false ;
	/**
	 * Static, so it is shared by every instance; son and mus play only when it is 0.
	 */
	public static int soundx;
	/**
	 * Gate for the four buttons; taps are ignored until playback ends, and it is cleared again
	 * once the round is decided, so at most one outcome is scheduled per scene.
	 */
	public boolean activaboton = false ;
	int bot1 = 0;
	int bot2 = 1; 

	public Sprite b1, b2, b3, b4,  marco;
	public TiledSprite s1_1;
	public Sprite m1, m2; 

	public Text text_aciertos; 
	public Text text_fallos; 

	/**
	 * aa holds the hit count and ff the miss count, both carried over from the previous scene.
	 */
	public int aa=0, ff;
	
	public TimerHandler crono;
	public float cr_seg;	
	public float botony ;
	/**
	 * One shared 0.7 s full-turn rotation, given to whichever button was tapped wrongly.
	 */
	public SequenceEntityModifier e1;


	public s3_3(int aciertos,int fallos) {

		base_activity  = BaseActivity.getSharedInstance();
		aa = aciertos;
		ff = fallos ;
		activaboton = false ; 
		// Made final so the anonymous button and timer classes can read it.
		final int[] sequence = aleatorio();

		//background		
		final Sprite sprite = new Sprite(0, 0, base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager());
		attachChild(sprite);		

		//botones
		final AnimatedSprite back_button = new AnimatedSprite(0, 0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ){
					base_activity.a5.play();
					base_activity.setCurrentScene(new s3());  
				}
				return true ;			    	    
			}

		};
		// Loops frames 0 to 3 at 500 ms each.
		back_button.animate(new long[]{500,500,500,500},0,3,true);		
		back_button.setWidth(117);
		back_button.setHeight(80);
		// Anchors the button to the right edge, 50 px above the bottom.
		back_button.setPosition(base_activity.CAMERA_WIDTH - back_button.getWidth() , base_activity.CAMERA_HEIGHT - back_button.getHeight() - 50);
		registerTouchArea(back_button);
		attachChild(back_button);  


		//FALLOS y ACIERTOS 	
		Sprite fallos_panel = new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);    
		fallos_panel.setPosition(1 , 2);  
		attachChild(fallos_panel);

		Sprite aciertos_panel = new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(base_activity.CAMERA_WIDTH - aciertos_panel.getWidth() - 1 , 2);

		attachChild(aciertos_panel);

		String str = String.valueOf(ff);
		// The two trailing spaces make the initial string longer, leaving room for the count to
		// grow by extra digits when setText is called later.
		text_fallos = new Text( fallos_panel.getX()+50 ,62, base_activity.manly_red, str + "  ", base_activity.getVertexBufferObjectManager());	
		attachChild(text_fallos);

		String str2 = String.valueOf(aa);
		text_aciertos = new Text( aciertos_panel.getX()+50, 62, base_activity.manly_green, str2 + "  ", base_activity.getVertexBufferObjectManager());

		attachChild(text_aciertos);


		//DISPLAY
		s1_1 = new TiledSprite(0, 0, base_activity.s3_3_TextureRegion, base_activity.getVertexBufferObjectManager() );
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140);
		s1_1.setHeight(195);
		// Centred horizontally, 5 px from the top; it stays hidden until the first even tick.
		s1_1.setPosition(base_activity.CAMERA_WIDTH/2.0f - s1_1.getWidth()/2,  5);
		attachChild(s1_1);

		//BOTONES
		botony = s1_1.getY() + s1_1.getHeight() + 15;

		// Button for value 0. All four handlers follow the same pattern and differ only in the
		// value they compare against and in which sprite spins on a miss.
		b1 = new Sprite(0,0, base_activity.Textures3b_10, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if( activaboton == true ) {

					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ){

						// Correct when the expected item at index secuencia equals this button's
						// value.
						if (sequence[secuencia] == 0) {
							System.out.println("ACIERTO");
							sonido(0);

							// The last item (index 4) completes the round, so input is closed
							// before the delayed reload.
							if (secuencia == SECUENCIA - 1){
								activaboton = false ;

								// Registered on the scene. The start callback updates the hit text
								// and plays a4 at once; the finish callback 1.3 s later replaces
								// the scene with a new round keeping the counts.
								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String str2 = String.valueOf(aa);
										text_aciertos.setText(str2);
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

										base_activity.setCurrentScene(new s3_3(aa, ff)) ;

									}
								}));								
							}
						}
						else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()){
								base_activity.Level3_Put(aa);
							}
							// Hits are cleared after Level3_Put receives the value, so it gets the
							// count reached before the miss.
							aa = 0;
							activaboton = false ;

							b1.registerEntityModifier( e1);

							// Same delayed reload as a success, but the start callback increments
							// and shows misses and plays a3 instead.
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									ff++;
									String str = String.valueOf(ff);
									text_fallos.setText(str);
									base_activity.a3.play();
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									base_activity.setCurrentScene(new s3_3( aa, ff)) ;
								}
							}));						

						}
						// Advances on every accepted tap. Because activaboton is false after the
						// last item or a miss, the index never goes past 4 when reading the
						// sequence.
						secuencia++ ;
					}
				}
				return true ;			    	    
			}

		};

		b1.setWidth(140);
		b1.setHeight(195);
		// The right edge sits 5 px left of the screen centre, so with width 140 the x is
		// CAMERA_WIDTH/2 - 145.
		b1.setPosition( base_activity.CAMERA_WIDTH/2.0f - b1.getWidth() -5 , botony);
		// Built once here and reused. Only one wrong tap can happen per scene, so the shared
		// instance is registered at most once.
		e1 = new SequenceEntityModifier(new RotationModifier(0.70f, 0, 360)) ;
		registerTouchArea(b1);
		attachChild(b1);


		// Button for value 1, placed to the left of b1.
		b2 = new Sprite(0,0, base_activity.Textures3b_11, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				System.out.println( "PARA1 " + para );
				if( activaboton == true ) {
					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ){

						System.out.println( "PARA " + para );
						if (sequence[secuencia] == 1) {
							System.out.println("ACIERTO");
							sonido(1);

							if (secuencia == SECUENCIA - 1){

								activaboton = false ;

								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String str2 = String.valueOf(aa);
										text_aciertos.setText(str2);
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										base_activity.setCurrentScene(new s3_3( aa, ff)) ;
									}
								}));
							}
						}
						else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()){
								base_activity.Level3_Put(aa);
							}
							aa = 0;
							activaboton = false ;   

							b2.registerEntityModifier( e1);
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									ff++;
									String str = String.valueOf(ff);
									text_fallos.setText(str);
									base_activity.a3.play();
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									base_activity.setCurrentScene(new s3_3( aa, ff)) ;
								}
							}));
						}
						secuencia++ ;
					}
				}
				return true ;			    	    
			}

		}; 

		b2.setWidth(140);
		b2.setHeight(195);
		// With b1 at CAMERA_WIDTH/2 - 145, this gives CAMERA_WIDTH/2 - 290, so from left to right
		// the buttons read b2, b1, b3, b4.
		b2.setPosition( b1.getX() -b2.getWidth() - 5 , botony);

		registerTouchArea(b2);
		attachChild(b2);


		// Button for value 2, starting 5 px right of the screen centre.
		b3 = new Sprite(0,0, base_activity.Textures3b_12, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				System.out.println( "PARA1 " + para );
				if( activaboton == true ) {
					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ){
						System.out.println( "PARA " + para );
						if (sequence[secuencia] == 2) {
							System.out.println("ACIERTO");
							sonido(2);

							if (secuencia == SECUENCIA - 1){
								activaboton = false ;

								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String str2 = String.valueOf(aa);
										text_aciertos.setText(str2);
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										base_activity.setCurrentScene(new s3_3(aa,ff)) ;									
									}
								}));								
							}
						}
						else {
							System.out.println("FALLO");                	
							if (base_activity.isSignedIn()){
								base_activity.Level3_Put(aa);
							}
							aa = 0;
							activaboton = false ;

							b3.registerEntityModifier( e1);
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									ff++;
									String str = String.valueOf(ff);
									text_fallos.setText(str);
									base_activity.a3.play();
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									base_activity.setCurrentScene(new s3_3(aa,ff)) ;
								}
							}));							
						}
						secuencia++ ;
					}
				}
				return true ;			    	    
			}

		}; 

		b3.setWidth(140);
		b3.setHeight(195);
		b3.setPosition( base_activity.CAMERA_WIDTH/2.0f + 5 , botony);
		registerTouchArea(b3);
		attachChild(b3);


		// Button for value 3, placed to the right of b3.
		b4 = new Sprite(0,0, base_activity.Textures3b_13, base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				System.out.println( "PARA1 " + para );
				if( activaboton == true ) {
					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ){
						System.out.println( "PARA " + para );
						if (sequence[secuencia] == 3) {
							System.out.println("ACIERTO");
							sonido(3);

							if (secuencia == SECUENCIA - 1){
								activaboton = false ;

								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String str2 = String.valueOf(aa);
										text_aciertos.setText(str2);
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										base_activity.setCurrentScene(new s3_3(aa,ff)) ;										
									}
								}));								
							}                        
						}
						else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()){
								base_activity.Level3_Put(aa);
							}    
							aa = 0;
							activaboton = false ;

							b4.registerEntityModifier( e1);
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									ff++;
									String str = String.valueOf(ff);
									text_fallos.setText(str);
									base_activity.a3.play();
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									base_activity.setCurrentScene(new s3_3( aa,ff)) ;								
								}
							}));							

						}
						secuencia++ ;
					}
				}
				return true ;			    	    
			}

		}; 

		b4.setWidth(140);
		b4.setHeight(195);
		// Gives CAMERA_WIDTH/2 + 150.
		b4.setPosition(b3.getX()+b3.getWidth()+5 , botony);

		registerTouchArea(b4);
		attachChild(b4);


		// MARCO
		marco = new Sprite(0,0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
		marco.setWidth(134);
		marco.setHeight(190);
		// Centred over the display, 10 px from the top.
		marco.setPosition(base_activity.CAMERA_WIDTH/2.0f - marco.getWidth()/2,  10);
		attachChild(marco);

		// sprites para marcar los marcos de mano izquierda y mano derecha
		m1 = new Sprite(0,0, base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
		m1.setWidth(140);
		m1.setHeight(195);
		// m1 and m2 first sit on either side of the frame at the top; once playback ends, the
		// timer moves them to flank the button row.
		m1.setPosition( marco.getX() - m1.getWidth() - 5 , 0);
		attachChild(m1); 
		// 2
		m2  = new Sprite(0,0, base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
		m2.setWidth(140);
		m2.setHeight(195);
		m2.setPosition( marco.getX() + marco.getWidth() + 5 , 0);
		attachChild(m2); 

		//gestionamos el tiempo		
		this.registerUpdateHandler(new IUpdateHandler(){

			@Override
			//this method is called every frame, let's you manipulate touch area child etc...
			public void onUpdate(float pSecondsElapsed) {
			}

			@Override
			public void reset() {
			}

		});


		//elemento que se encarga de la secuencia
		cr_seg = 0.6f; 
		// Repeats every 0.6 s. With conta starting at 0, the display is shown on ticks 2, 4, 6, 8
		// and 10 (1.2 s apart) and hidden on the odd ticks between them.
		this.registerUpdateHandler(crono = new TimerHandler(cr_seg,true, new ITimerCallback() {

			@Override
			public void onTimePassed( final TimerHandler pTimerHandler) {
				conta++;

				if(para == false){
					s1_1.setVisible(false); 	
				}

				if(para == true){
					// Even ticks show the tile for the next item, play its sound and advance
					// indice.
					if (conta % 2 == 0) {
						s1_1.setVisible(true);
						s1_1.setCurrentTileIndex(sequence[indice]);
						sonido(sequence[indice]);
						indice++;                        	 
					}else{
						s1_1.setVisible(false);
					}

					// Checked before the indice test below, so input opens one tick after the last
					// item is shown: tick 11, about 6.6 s in. That tick is odd, so it also hides
					// the display.
					if(vermarco == true ){  
						base_activity.a7.play();
						// Moves the side markers 8 px left of b2 and 5 px right of b4 at button
						// height.
						m1.setPosition(b2.getX()-m1.getWidth()-8, botony);
						m2.setPosition(b4.getX()+b4.getWidth()+5, botony);                        		
						para = false ;
						vermarco = false ;
						activaboton = true ;
					}    

					// Set on tick 10 after the fifth item. Because para becomes false on the next
					// tick, indice is never used as an index once it reaches 5.
					if(indice == SECUENCIA){
						vermarco = true ;
					}
				}///para
			}///onTime
		}));

	}///level


	/**
	 * Plays the given sound only when the static soundx flag is 0.
	 */
	public void son(Sound s)
	{
		if(soundx == 0) s.play();
	}

	/**
	 * Plays the given music only when the static soundx flag is 0.
	 */
	public void mus(Music n)
	{
		if(soundx == 0) n.play();
	}


	/**
	 * Returns a fresh array of SECUENCIA values, each drawn independently, so repeats are allowed.
	 * For example, Math.random() returning 0.73 gives 0.73 * 4 = 2.92, which truncates to 2.
	 */
	public int[] aleatorio(){
		int[] sequence  = new int[SECUENCIA];
		for(int i=0; i<SECUENCIA; i++){
			sequence[i] =  (int) (Math.random() * NUM_ELEMENTOS) ;
			
			
		}
		return  sequence;
	}


	/**
	 * Maps a value to its sound, so 0 plays s3_61 and 3 plays s3_64; the same call serves both
	 * playback and correct taps. Values outside 0 to 4 play nothing.
	 */
	public void sonido(int num){
		switch(num)
		{
		case 0: base_activity.s3_61.play(); break ;
		case 1: base_activity.s3_62.play(); break ;
		case 2: base_activity.s3_63.play(); break ;
		case 3: base_activity.s3_64.play(); break ; 
		case 4: base_activity.s3_65.play(); break ;
		default: break ;
		}
	}

}
