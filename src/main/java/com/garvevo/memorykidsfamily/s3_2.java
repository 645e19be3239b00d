/*
 * A memory game scene. The constructor draws a random sequence of five values from 0 to 4. A
 * repeating half-second timer then flashes each value as a tile of s1_1, with its sound, on every
 * second tick, and after the last one enables the five buttons b1 to b5, which stand for values 0
 * to 4. Each lift of a finger on a button is checked against sequence[secuencia]. Five correct
 * presses raise the hit count aa, while a wrong press sends aa to Level2_Put when signed in,
 * zeroes it and raises the miss count ff. Either ending builds a fresh s3_2 that carries both
 * counts after a 1.3 second delay.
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

public class s3_2 extends Scene {
	/**
	 * Counts timer ticks; an even count shows the next image and an odd count hides it.
	 */
	public int conta = 0;
	/**
	 * True while the sequence is being shown; once false, each tick only hides s1_1.
	 */
	public boolean para = true;
	/**
	 * Next position of the sequence to show, from 0 up to SECUENCIA.
	 */
	public int indice = 0;
	/**
	 * Position the player must match next; each accepted press advances it, right or wrong.
	 */
	public int secuencia = 0;
	/**
	 * Set once every image has been shown, and consumed on the following tick to hand control to
	 * the buttons.
	 */
	public boolean vermarco= false;
	/**
	 * Gate checked by every button handler; it is true only between the end of the display and the
	 * end of the round.
	 */
	public boolean activaboton= false;
	/**
	 * Length of the sequence and the number of distinct values in it.
	 */
	static final int SECUENCIA =5;
	int bot1=0;
	int bot2=1;
	/**
	 * Hit streak carried from scene to scene; it grows by one per completed sequence and is zeroed
	 * on a miss.
	 */
	public int aa = 0;
	/**
	 * Miss total carried from scene to scene; unlike aa it is never reset here.
	 */
	public int ff;
	public Text text_fallos;
	public Text text_aciertos;
	public TiledSprite s1_1;
	/**
	 * Static, so every instance shares it; son and mus play only while it is 0.
	 */
	public static int soundx;
    public BaseActivity base_activity;
    public float botony;
    public Sprite b1;
    /**
     * One rotation modifier shared by all five buttons and attached to whichever one was pressed
     * wrongly.
     */
    public SequenceEntityModifier e1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite b5;
	public Sprite marco, m1, m2;
	static final int NUM_ELEMENTOS=5;
	public TimerHandler crono;
	public float cr_seg;
	

	/**
	 * hits and misses are the running counts shown in the two panels, fed back in each time the
	 * scene rebuilds itself.
	 */
	public s3_2(int hits, int misses) {
		super();
		base_activity = BaseActivity.getSharedInstance();
		this.aa = hits;
		this.ff = misses;
		activaboton= false;
		// Final so the anonymous handlers can read it; the sequence stays fixed for this scene,
		// and a new round gets a new scene.
		final int[] sequence= aleatorio();

		// Attached first, so every later child draws above the background.
		Sprite sprite = new Sprite(0, 0, base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager());	
		attachChild(sprite);
			//Boton de Regreso
			AnimatedSprite backButton = new AnimatedSprite(0, 0,
					base_activity.r_4_TextureRegion,
					base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Acts only on finger lift, but returns true for every touch so the event is
					// always consumed.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						base_activity.a5.play();
						// Leaves for scene s3, dropping this scene together with its timer.
						base_activity.setCurrentScene(new s3());
					}
					return true;
				}
			};

			// Cycles frames 0 to 3 at 500 ms each, looping forever.
			backButton.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
			backButton.setWidth(59);
			backButton.setHeight(40);
			// Bottom-right corner, raised 50 px above the bottom edge.
			backButton.setPosition(BaseActivity.CAMERA_WIDTH- backButton.getWidth(),
					BaseActivity.CAMERA_HEIGHT - backButton.getHeight()- 50);
			registerTouchArea(backButton);
			attachChild(backButton);
	        Sprite fallos_panel=new Sprite(0,0,base_activity.Texturef,base_activity.getVertexBufferObjectManager());
	        fallos_panel.setWidth(200);
	        fallos_panel.setHeight(150);
	        fallos_panel.setPosition(1, 2);
	        attachChild(fallos_panel);
	        Sprite aciertos_panel=new Sprite(0,0,base_activity.TextureRegiona,base_activity.getVertexBufferObjectManager());
	        aciertos_panel.setWidth(200);
	        aciertos_panel.setHeight(150);
	        aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH-aciertos_panel.getWidth()-1, 2);
	        attachChild(aciertos_panel);
		String missesString = String.valueOf(this.ff);
		// The two trailing spaces make the initial string longer, because an AndEngine Text sizes
		// its buffer to that string; "3  " leaves room for up to three digits in later setText
		// calls.
		text_fallos = new Text(fallos_panel.getX()+50, 62, base_activity.manly_red, missesString+ "  ", base_activity.getVertexBufferObjectManager());
		attachChild(text_fallos);
		String hitsString = String.valueOf(this.aa);
		text_aciertos = new Text(aciertos_panel.getX()+50, 62, base_activity.manly_green, hitsString+ "  ", base_activity.getVertexBufferObjectManager());
		attachChild(text_aciertos);
		
		// Displays the current sequence value as a tile index and stays hidden until the first
		// even tick.
		s1_1 = new TiledSprite(0, 0,base_activity.s3_2_TextureRegion,base_activity.getVertexBufferObjectManager());
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140);
		s1_1.setHeight(195);
		s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2f - s1_1.getWidth()/2, 5);
		
		attachChild(s1_1);
		// Top of the button row: 5 + 195 + 15 = 215 px.
		botony=s1_1.getY()+s1_1.getHeight()+15;
		b1 = new Sprite(0, 0,base_activity.Textures3b_5,base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
				// Presses before the display ends, or after the round is decided, fall through
				// with no effect.
				if(activaboton==true){
					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
						// b1 stands for value 0. Because the gate closes after the fifth press or
						// the first miss, secuencia is at most 4 here.
						if(sequence[secuencia]==0){
							System.out.println( "ACIERTO" );
							
							sonido(0);
							// The last position (4) matched, so the whole sequence is right.
							if(secuencia==SECUENCIA-1){
								activaboton=false;
								// The unqualified call runs inside the Sprite subclass, so this
								// delay is attached to the button itself. Its start callback
								// updates the hit display at once, and its finish callback fires
								// 1.3 s later.
								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
					
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String hitsString = String.valueOf(aa);
										 text_aciertos.setText(hitsString); 		
										
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										// Rebuilds the scene with the raised streak, which starts
										// a new sequence.
										base_activity.setCurrentScene(new s3_2(aa, ff ));
									}
								}
							));
							
						} 
							
				}else{
					System.out.println( "FALLO" );	
					if (base_activity.isSignedIn()){
						// Reports the streak before it is zeroed on the next line.
						base_activity.Level2_Put(aa);
					}
					aa=0;
					activaboton=false;
					
					// Spins the wrongly pressed button through 360 degrees over 0.7 s while the
					// 1.3 s delay runs.
					b1.registerEntityModifier(e1);
					registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							ff++;
							String missesString = String.valueOf(ff);
							text_fallos.setText(missesString);
							base_activity.a3.play();
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							base_activity.setCurrentScene(new s3_2(aa, ff ));
						}
					}));
				}
					// Runs after both outcomes; after a miss or the final hit the gate is already
					// closed, so the value past 4 is never used as an index.
					secuencia++;
				
			}

			}return true;
	}
				
			
		};
        
		b1.setWidth(140);  
        b1.setHeight(170);
		// A single instance is enough because a scene ends after its first miss, so it is never
		// attached to two buttons.
		e1=new SequenceEntityModifier(new RotationModifier( 0.7f,0,360));
		 registerTouchArea( b1 );
        attachChild( b1 );
	
		// Same handling as b1, but for value 1.
		b2 = new Sprite(0, 0,base_activity.Textures3b_6,base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Printed for every touch event, before the gate and action checks.
				System.out.println( "PARA1 "+para );
				
				if(activaboton==true){
					if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						System.out.println( "PARA "+para );
						if(sequence[secuencia]==1){
							System.out.println( "ACIERTO" );
							sonido(1);
							if(secuencia==SECUENCIA-1){
								
								activaboton=false;
								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										aa++;
										String hitsString = String.valueOf(aa);
										 text_aciertos.setText(hitsString); 
										base_activity.a4.play();
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										base_activity.setCurrentScene(new s3_2(aa, ff ));
										
									}
								}));
								
							} 
							
				}else{
					
					System.out.println( "FALLO" );	
					if (base_activity.isSignedIn()){
						base_activity.Level2_Put(aa);
					}
					aa=0;
					activaboton=false;
					
					b2.registerEntityModifier(e1);
					registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() { 
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							ff++;
							String missesString = String.valueOf(ff);
							text_fallos.setText(missesString);
							base_activity.a3.play();
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							base_activity.setCurrentScene(new s3_2(aa, ff ));
						}
					}));
				}
					secuencia++;
				
			}

			}return true;
	}
				

		};
		
		b2.setWidth(140);
		b2.setHeight(170);
		 registerTouchArea( b2 );
	     attachChild( b2 );
			
			 // Same handling as b1, but for value 2.
			 b3 = new Sprite(0, 0,base_activity.Textures3b_7,base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println( "PARA1 "+para );
					if(activaboton==true){
						if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							System.out.println( "PARA "+para );
							if(sequence[secuencia]==2){
								System.out.println( "ACIERTO" );
								
								sonido(2);
								if(secuencia==SECUENCIA-1){
								
									activaboton=false;
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											aa++;
											String hitsString = String.valueOf(aa);
											 text_aciertos.setText(hitsString); 
											 base_activity.a4.play();
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											base_activity.setCurrentScene(new s3_2(aa, ff ));
										}
									}));
									
								} 
								
					}else{
						System.out.println( "FALLO" );	
						if (base_activity.isSignedIn()){
							base_activity.Level2_Put(aa);
						}
						aa=0;
						activaboton=false;
						
						b3.registerEntityModifier(e1);
						registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								ff++;
								String missesString = String.valueOf(ff);
								text_fallos.setText(missesString);
								base_activity.a3.play();
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								base_activity.setCurrentScene(new s3_2(aa, ff ));
							}
						}));
					}
						secuencia++;
					
				}

				}return true;
			}
					

			};
			
			b3.setWidth(140);
			b3.setHeight(170);
			// The third button is centred; the first two are laid out to its left
			b3.setPosition(BaseActivity.CAMERA_WIDTH/2f - b1.getWidth()/2, botony);
		    // Each button is 140 px wide with a 5 px gap. If b3.x = W/2 - 70, then b2.x = b3.x -
		    // 145 and b1.x = b2.x - 145.
		    b2.setPosition(b3.getX()-b2.getWidth()-5, botony);
		    b1.setPosition(b2.getX()-b1.getWidth()-5, botony);
			 registerTouchArea( b3 );
		     attachChild( b3 );
			 
			 // Same handling as b1, but for value 3.
			 b4 = new Sprite(0, 0,base_activity.Textures3b_8,base_activity.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
						System.out.println( "PARA1 "+para );
						if(activaboton==true){
							if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
								System.out.println( "PARA "+para );
								if(sequence[secuencia]==3){
									System.out.println( "ACIERTO" );
									
									sonido(3);
									if(secuencia==SECUENCIA-1){
										
										activaboton=false;
										registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												aa++;
												String hitsString = String.valueOf(aa);
												 text_aciertos.setText(hitsString); 
												 base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
												base_activity.setCurrentScene(new s3_2(aa, ff ));
											}
										}));
										
									} 
									
						}else{
							System.out.println( "FALLO" );	
							if (base_activity.isSignedIn()){
								base_activity.Level2_Put(aa);
							}
							aa=0;
							activaboton=false;
							
							b4.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									ff++;
									String missesString = String.valueOf(ff);
									text_fallos.setText(missesString);
									base_activity.a3.play();
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									base_activity.setCurrentScene(new s3_2(aa, ff ));
								}
							}));
						}
							secuencia++;
						
					}

					}return true;
				}
						

				};
				
				b4.setWidth(140);
				b4.setHeight(170);
			    // Placed 5 px to the right of the centred b3.
			    b4.setPosition(b3.getX()+b3.getWidth()+5, botony);
				 registerTouchArea( b4 );
			     attachChild( b4 );
					
					 // Same handling as b1, but for value 4.
					 b5 = new Sprite(0, 0,base_activity.Textures3b_9,base_activity.getVertexBufferObjectManager()) {
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
								System.out.println( "PARA1 "+para );
								if(activaboton==true){
									if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
										System.out.println( "PARA "+para );
										if(sequence[secuencia]==4){
											System.out.println( "ACIERTO" );
										
											sonido(4);
											if(secuencia==SECUENCIA-1){
												
												activaboton=false;
												registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {

													@Override
													public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														aa++;
														String hitsString = String.valueOf(aa);
														 text_aciertos.setText(hitsString); 
														 base_activity.a4.play();
													}

													@Override
													public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
														base_activity.setCurrentScene(new s3_2(aa, ff ));
													}
												}));
												
											} 
											
								}else{
									System.out.println( "FALLO" );	
									if (base_activity.isSignedIn()){
										base_activity.Level2_Put(aa);
									}
									aa=0;
									activaboton=false;
									
									b5.registerEntityModifier(e1);
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											ff++;
											String missesString = String.valueOf(ff);
											text_fallos.setText(missesString);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											base_activity.setCurrentScene(new s3_2(aa, ff ));
										}
									}));
								}
									secuencia++;
								
							}

							}return true;
						}
								

						};
						
				     b5.setWidth(140);
					 b5.setHeight(170);
					 // The rightmost button, completing a row that is symmetric about the centre.
					 b5.setPosition(b4.getX()+b4.getWidth()+5, botony);
					 registerTouchArea( b5 );
				     attachChild( b5 );
				     
				     marco = new Sprite(0, 0,base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
					    
					 marco.setWidth(134);
					 marco.setHeight(190);
					 // Frames the s1_1 area: 134 px wide at y 10, just inside the 140 px image at
					 // y 5.
					 marco.setPosition(BaseActivity.CAMERA_WIDTH/2f - marco.getWidth()/2, 10);
					   
					 attachChild(marco);
					 
					 m1 = new Sprite(0, 0,base_activity.Texturem1,base_activity.getVertexBufferObjectManager());
					    
					 m1.setWidth(140);
					 m1.setHeight(170);
					 // Starts beside the frame at the top, and is moved next to the button row
					 // when the buttons enable.
					 m1.setPosition(marco.getX()-m1.getWidth()-5, 0);
					   
					 attachChild(m1);
					 
					 m2 = new Sprite(0, 0,base_activity.Texturem2,base_activity.getVertexBufferObjectManager());
					    
					 m2.setWidth(140);
					 m2.setHeight(170);
					 m2.setPosition(marco.getX()+marco.getWidth()+5, 0);
					   
					 attachChild(m2);
					
					 // Registered with empty bodies, so it does nothing per frame.
					 registerUpdateHandler(new IUpdateHandler() {

			            @Override
			            public void onUpdate(final float pSecondsElapsed) {
			            }

						@Override
						public void reset() {
						}
			           
	        });
				
					   // Each image is shown for 0.5 s and then hidden for 0.5 s.
					   cr_seg = 0.5f;
					   // Shows one image of the sequence every second tick, then enables the buttons
						registerUpdateHandler(crono = new TimerHandler(cr_seg,
								true, new ITimerCallback() {
							
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										
										// Trace: tick 2 shows sequence[0] and tick 10 shows
										// sequence[4], which makes indice 5 and sets vermarco.
										// Tick 11 hides the image and enables the buttons, about
										// 5.5 s after the scene starts.
										conta++;
										// The timer keeps repeating after the display ends, so
										// this keeps s1_1 hidden from then on.
										if (!para){s1_1.setVisible(false); }
										
										if (para){
											if(conta%2==0){
												s1_1.setVisible(true);
												s1_1.setCurrentTileIndex(sequence[indice]);
												// The sound is chosen by the same value as the tile,
												// so image and sound always match.
												sonido(sequence[indice]);
												indice++;
											}else{
												s1_1.setVisible(false);
											}
											// Tested before indice is compared with SECUENCIA, so
											// the switch happens one tick after the last image,
											// which gets its full half second.
											if (vermarco==true){
												
												base_activity.a7.play();
												// Moves m1 and m2 to flank the button row, 2 px
												// outside b1 and b5, as a cue that input is open.
												m1.setPosition(b1.getX()-m1.getWidth()-2, botony );
																 
												m2.setPosition(b5.getX()+b5.getWidth()+2, botony);
												
												para=false;
												vermarco=false;
												// Enabling the buttons only here keeps presses from
												// counting while images are still being shown.
												activaboton= true;
											}
											// indice indexes sequence, whose length is SECUENCIA.
											if (indice==SECUENCIA){
												vermarco=true;
											}
										}
									}
								}));

	} 
    /**
     * Plays s only while the shared soundx is 0.
     */
    public void son(Sound s){
           
           if(soundx== 0) {
                  
                   s.play();
           }
    }
           
    /**
     * Plays m only while the shared soundx is 0.
     */
    public void mus(Music m){
           
           if(soundx== 0) {
                  
                   m.play();
           }
    }
	/**
	 * Fills the five entries independently, so values may repeat. Math.random() is below 1, so
	 * truncating it times 5 gives 0 to 4, for example 0.87 * 5 = 4.35, which becomes 4.
	 */
	public int[] aleatorio(){

        int tope=SECUENCIA; /* Valor máximo a generar */
        int serie[] = new int[SECUENCIA];

        int i=0;

        for (i=0;i<tope;i++) {
                serie[i] = (int)(Math.random( )*tope);
        }
return serie;
	}

	/**
	 * Plays the sound for a sequence value, the one shared by the display tile and its button; any
	 * value outside 0 to 4 plays nothing.
	 */
	public void sonido(final int imageIndex) {
		switch (imageIndex) {
		case 0:
		
				base_activity.s3_61.play();
			break;
		case 1:
			
				base_activity.s3_62.play();
			break;
		case 2:
		
				base_activity.s3_63.play();
			break;
		case 3:
			
				base_activity.s3_64.play();
			break;
		case 4:
		
				base_activity.s3_65.play();
			break;

		default:
			break;
		}
	}

}
