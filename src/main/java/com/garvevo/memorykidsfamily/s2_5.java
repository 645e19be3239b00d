/*
 * A memory round: five figures picked at random are shown one at a time with their sound, and then
 * the player taps five buttons to repeat the order. The constructor builds the whole scene from
 * the running hit and miss counts it is given. Each round ends by building a fresh instance that
 * carries the updated counts. A repeating 0.5 s timer plays the sequence back and then enables the
 * buttons, and each button's touch handler compares its own index with orden[secuencia]. indice
 * and secuencia are the playback and answer positions, while para, vermarco and activaboton move
 * the scene from playback to input.
 */
package com.garvevo.memorykidsfamily;

import android.view.MotionEvent;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class s2_5 extends Scene {
	/**
	 * NUM_ELEMENTOS is the range of each random pick and must match the five buttons, the five
	 * sonido cases and the figure tiles. SECUENCIA is how many picks are shown and must be
	 * answered each round.
	 */
	final static int NUM_ELEMENTOS = 5;
	final static int SECUENCIA = 5;
	/**
	 * Counts timer ticks; its parity decides whether a playback tick shows or hides the figure.
	 */
	public int conta = 0;
	/**
	 * True while the sequence plays back; the timer sets it false when input starts, and after
	 * that every tick only hides the figure.
	 */
	public boolean para = true;
	/**
	 * Next position of orden to show; it reaches SECUENCIA once the last figure has been shown.
	 */
	public int indice = 0;
	/**
	 * Next position of orden the player must tap; it advances after every handled tap, right or
	 * wrong.
	 */
	public int secuencia = 0;
	/**
	 * Set once indice reaches SECUENCIA, so the switch to input happens on the following tick and
	 * the last figure gets its full half-second on screen.
	 */
	public boolean vermarco = false;
	/**
	 * Gate for all five button handlers: it is off during playback and cleared again the moment a
	 * round ends.
	 */
	public boolean activaboton = false;
	int bot1 = 0;
	int bot2 = 1;
	/**
	 * Hit count, carried from round to round through the constructor.
	 */
	public int aa = 0;
	/**
	 * Shared activity instance that supplies every texture, font and sound used here.
	 */
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
	/**
	 * Miss count, carried like aa.
	 */
	public int ff;
	/**
	 * Static, so one setting covers every instance; son and mus play only while it is 0.
	 */
	public static int soundx = 0;

	public Text text_fallos;
	public Text text_aciertos;
	public TiledSprite s1_1;
	public float botony;
	public Sprite b1;
	public SequenceEntityModifier e1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite b5;
	
	public Sprite marco;
	public Sprite m1;
	public Sprite m2;
	
	/**
	 * Period of the playback timer in seconds.
	 */
	public float cr_seg;
	public TimerHandler crono;
	
	public s2_5(int aciertos_entrada, int fallos_entrada) {
		
	      aa=aciertos_entrada;
		  ff=fallos_entrada;
		  activaboton=false;
		  
		  // Drawn first because every button handler and the timer read this same final array.
		  final int[] orden = aleatorio();

		  //fondofinal
		  Sprite fondoo = new Sprite(0, 0, base_activity.Texture_fondoj,
				                      base_activity.getVertexBufferObjectManager());
		  this.attachChild(fondoo);

		
		  //boton back
		  AnimatedSprite faceCancel = new AnimatedSprite(0f, 0f,
			  base_activity. r_4_TextureRegion, this.base_activity. getVertexBufferObjectManager()) {

				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						                     float pTouchAreaLocalX,
						                     float pTouchAreaLocalY) {
					// Acts only on release; returning true consumes every touch phase. The next
					// scene is s2, and no counts are passed to it.
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						//sonido
						base_activity.a5.play();
						//cambio escena
						base_activity.setCurrentScene(new s2());
					}
					return true;
				}
			};
			
				// Cycles tiles 0 to 3, 500 ms each, looping.
				faceCancel.animate(new long[] {500, 500, 500, 500}, 0, 3, true);
				faceCancel.setWidth(59);
				faceCancel.setHeight(40);
	
				// Bottom-right corner, lifted 50 px above the bottom edge.
				faceCancel.setPosition(BaseActivity.CAMERA_WIDTH-faceCancel.getWidth(), 
						               BaseActivity.CAMERA_HEIGHT - faceCancel.getHeight()-50);
				this.registerTouchArea(faceCancel);
				this.attachChild(faceCancel);
		

		  //fail
		  Sprite fail = new Sprite(0, 0, base_activity.Texturef,
				                      base_activity.getVertexBufferObjectManager());
		  fail.setWidth(200);
		  fail.setHeight(150);
		  // Miss panel at top left, hit panel at top right, each 200 by 150; the count texts sit
		  // 50 px into each panel at y 62.
		  fail.setPosition(1, 2);
		  this.attachChild(fail);
		  //success
		  Sprite success = new Sprite(0, 0, base_activity.TextureRegiona,
			                              base_activity.getVertexBufferObjectManager());
		  success.setWidth(200);
		  success.setHeight(150);
		  success.setPosition(BaseActivity.CAMERA_WIDTH-success.getWidth()-1, 2);
		  this.attachChild(success);

		
		    String fail2 = String.valueOf(this.ff);
		    // The two trailing spaces reserve buffer room, because AndEngine sizes a Text from its
		    // initial string. For example, "9  " reserves three characters, so a later setText up
		    // to 999 still fits.
		    text_fallos = new Text(fail.getX() + 50, 62, base_activity. manly_red, fail2+ "  ",
		    		               base_activity.getVertexBufferObjectManager());
		    this.attachChild(text_fallos);

		    //aciertos
		    String success2 = String.valueOf(this.aa);
		    text_aciertos = new Text(success.getX() + 50, 62, base_activity.manly_green, success2 + "  ",
		    		                 base_activity.getVertexBufferObjectManager());
		    this.attachChild(text_aciertos);
		    
		    //figuras
		    
		    this.s1_1 = new TiledSprite(0f, 0f, base_activity.s2_5_TextureRegion,base_activity.getVertexBufferObjectManager());
			this.s1_1.setCurrentTileIndex(0);
			this.s1_1.setVisible(false);
			this.s1_1.setWidth(140); 
		    this.s1_1.setHeight(195);
			this.s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2f-s1_1.getWidth()/2, 5);
			this.attachChild(this.s1_1);

			
			//botones
		    this.botony = s1_1.getY() + s1_1.getHeight() + 15;
		
			// Button for index 0; the other four differ only in the index they compare, the sound
			// index and the sprite they spin.
			this.b1 = new Sprite(0, 0, base_activity.Textures2b_18,
					                         base_activity.getVertexBufferObjectManager()) {

				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						                     float pTouchAreaLocalX,
						                     float pTouchAreaLocalY) {
					
					// Touches before playback ends, or after the round has ended, fall through and
					// are consumed without effect.
					if (activaboton) {
						//Accion de soltar
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					//aciertos o fallos
							if (orden[secuencia] == 0) {
								System.out.println("ACIERTO");
								
								sonido(0); 
								
								// Only the last step ends a correct round; earlier correct taps
								// just play that figure's sound and move on.
								if (secuencia == (SECUENCIA - 1)) {
									activaboton = false;

									// The delay is registered on the tapped button. Its started
									// callback raises the hit count and plays a4 as the delay
									// begins, and the finished callback replaces the scene with a
									// new round 1.3 s later.
									this.registerEntityModifier(new DelayModifier(1.3f,
											                           new IEntityModifierListener() {
														 @Override
														public void onModifierStarted(
																IModifier<IEntity> arg0,
																IEntity arg1) {
															aa++;
															String success = String.valueOf(aa);
															text_aciertos.setText(success);
															base_activity.a4.play();
														}
				
														@Override
														public void onModifierFinished(IModifier<IEntity> arg0,
																					   IEntity arg1) {										
														 base_activity.setCurrentScene(new s2_5(aa,ff));
	
														}
													}));
								}
	
							} else {
								// One wrong tap ends the round: input is disabled, the button
								// spins once, and the scene restarts after 1.3 s with one more
								// miss.
								System.out.println("FALLO");
								activaboton = false;
	
								// e1 is one modifier shared by all five buttons; it is created
								// further down, before any touch can arrive.
								b1.registerEntityModifier(e1);
								this.registerEntityModifier(new DelayModifier(1.3f,
										                      new IEntityModifierListener() {
															 
						                                        @Override
																public void onModifierStarted(
																		IModifier<IEntity> arg0,
																		IEntity arg1) {
																	ff++;
																	String fail = String.valueOf(ff);
																	text_fallos.setText(fail);
																	base_activity.a3.play();
																}
					
						                                        @Override
																public void onModifierFinished(
																		IModifier<IEntity> arg0,
																		IEntity arg1) {
																	base_activity.setCurrentScene(new s2_5(aa,ff));
	
																}
															}));
									}
								// Runs for right and wrong taps alike. Because activaboton is
								// already false by the time secuencia becomes SECUENCIA, orden is
								// never read at index 5.
								secuencia++;
								}
					        }
					return true;
				}
				
			};
			this.b1.setWidth(140);
			this.b1.setHeight(170);
			
			
			//------------------------ROTACION--------------------
			this.e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0f, 360f));

			
			this.registerTouchArea(this.b1);
			this.attachChild(this.b1);
			this.b2 = new Sprite(0, 0, base_activity.Textures2b_19,
                                                   base_activity.getVertexBufferObjectManager()) {

			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			                        float pTouchAreaLocalX,
			                        float pTouchAreaLocalY) {
				 System.out.println("PARA1 "+para);
			 
				         if (activaboton) {
					
							if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
								System.out.println("PARA "+para);
	
								// Same flow as b1, checked against index 1.
								if (orden[secuencia] == 1) {
									System.out.println("ACIERTO");
								
									sonido(1);
									
									if (secuencia == (SECUENCIA - 1)) {
										activaboton = false;
	
										this.registerEntityModifier(new DelayModifier(1.3f,
												                    new IEntityModifierListener() {
	
																		@Override
																		public void onModifierStarted(
																				IModifier<IEntity> arg0,
																				IEntity arg1) {
																			aa++;
																			String success = String.valueOf(aa);
																			text_aciertos.setText(success);
																			base_activity.a4.play();																																			
																		}
	
																		@Override
																		public void onModifierFinished(IModifier<IEntity> arg0,
																									   IEntity arg1) {
																			base_activity.setCurrentScene(new s2_5(aa,ff));
	
																		}
																	}));
									}
	
								} else {
									System.out.println("FALLO");
									activaboton = false;
	
									b2.registerEntityModifier(e1);
									this.registerEntityModifier(new DelayModifier(1.3f,
											                   new IEntityModifierListener() {
	
																	@Override
																	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						 												ff++;
																		String fail = String.valueOf(ff);
																		text_fallos.setText(fail);
																		base_activity.a3.play();
	
																	}
	
																	@Override
																	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
	
																	base_activity.setCurrentScene(new s2_5(aa,ff));
																	}
									
																	}));
								}

								secuencia++;
									}
								}
								return true;
								}
						};
						
				this.b2.setWidth(140);
				this.b2.setHeight(170);
				this.registerTouchArea(this.b2);
				this.attachChild(this.b2);
				this.b3 = new Sprite(0, 0, base_activity.Textures2b_20,
						                    base_activity.getVertexBufferObjectManager()) {

					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							                     float pTouchAreaLocalX,
							                     float pTouchAreaLocalY) {
			 
						System.out.println("PARA1 "+para);
						
						
						if (activaboton) {	
							if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
 						      System.out.println("PARA "+para);
						      // Same flow as b1, checked against index 2.
						      if (orden[secuencia] == 2) {
									System.out.println("ACIERTO");
									
									sonido(2);
									
									if (secuencia == (SECUENCIA - 1)) {
										activaboton = false;
	
										this.registerEntityModifier(new DelayModifier(1.3f,
												                    new IEntityModifierListener() {
	
																		@Override
																		public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
																			aa++;
																			String success = String.valueOf(aa);
																			text_aciertos.setText(success);
																			base_activity.a4.play();																																			
																		}
	
																		@Override
																		public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
																			base_activity.setCurrentScene(new s2_5(aa,ff));
	
																		}
																	}));
									}
	
								} else {
									System.out.println("FALLO");
									activaboton = false;
	
									b3.registerEntityModifier(e1);
									this.registerEntityModifier(new DelayModifier(1.3f,
											                   new IEntityModifierListener() {
	
																	@Override
																	public void onModifierStarted(
																			IModifier<IEntity> arg0,
																			IEntity arg1) {
																		ff++;
																		String fail = String.valueOf(ff);
																		text_fallos.setText(fail);
																		base_activity.a3.play();
	
																	}
	
																	@Override
																	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
	
																	base_activity.setCurrentScene(new s2_5(aa,ff));
	
																	}
																}));
								}
						
								secuencia++;

						}
					}
					return true;
				}
			};
			
			this.b3.setWidth(140);
			this.b3.setHeight(170);
			// Centres b3 using b1's width, which is also 140. b2 and b1 then go to its left and b4
			// and b5 to its right, each 5 px apart, giving a row 5·140 + 4·5 = 720 px wide.
			this.b3.setPosition(BaseActivity.CAMERA_WIDTH/2f-this.b1.getWidth()/2,botony);

			this.b2.setPosition(b3.getX()-b2.getWidth()-5, botony);
			this.b1.setPosition(b2.getX()-b1.getWidth()-5, botony);
			this.registerTouchArea(this.b3);
			this.attachChild(this.b3);
			this.b4 = new Sprite(0, 0, base_activity.Textures2b_21,
					                         base_activity.getVertexBufferObjectManager()) {
			
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
											 float pTouchAreaLocalX,
						                     float pTouchAreaLocalY) {
					
					System.out.println("PARA1 "+para);
					
					if (activaboton) {
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
							System.out.println("PARA "+para);
				            // Same flow as b1, checked against index 3.
				            if (orden[secuencia] == 3) {
								System.out.println("ACIERTO");
							
								sonido(3);
								
								if (secuencia == (SECUENCIA - 1)) {
									activaboton = false;
	
									this.registerEntityModifier(new DelayModifier(1.3f,
											                   new IEntityModifierListener() {
	
			                 										   @Override
																	  public void onModifierStarted(
																			   IModifier<IEntity> arg0,
																			   IEntity arg1) {
																		  aa++;
																		  String success = String.valueOf(aa);
																		  text_aciertos.setText(success);
																		  base_activity.a4.play();																																			
																	}
	
																	@Override
																	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
	
																	base_activity.setCurrentScene(new s2_5(aa,ff));

																	}
																}));
									}
	
								} else {
									System.out.println("FALLO");
									activaboton = false;
	
									b4.registerEntityModifier(e1);
									this.registerEntityModifier(new DelayModifier(1.3f,
															   new IEntityModifierListener() {
	
																	@Override
																	public void onModifierStarted(
																			IModifier<IEntity> arg0,
																			IEntity arg1) {
																		ff++;
																		String fail = String.valueOf(ff);
																		text_fallos.setText(fail);
																		base_activity.a3.play();
																	}
	
																	@Override
																	public void onModifierFinished(
																			IModifier<IEntity> arg0,
																			IEntity arg1) {
																		base_activity.setCurrentScene(new s2_5(aa,ff));
																	}
																}));
								}
								secuencia++;

						}
					}
					return true;
				}
			};
			
			this.b4.setWidth(140);
			this.b4.setHeight(170);
			this.b4.setPosition(b3.getX()+this.b3.getWidth()+5,botony);

			this.registerTouchArea(this.b4);
			this.attachChild(this.b4);
			this.b5 = new Sprite(0, 0, base_activity.Textures2b_22,
					                       base_activity.getVertexBufferObjectManager()) {
				
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						                     float pTouchAreaLocalX,
						                     float pTouchAreaLocalY) {
					
					System.out.println("PARA1 "+para);
					
					if (activaboton) {
						
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
							System.out.println("PARA "+para);
				
							// Same flow as b1, checked against index 4.
							if (orden[secuencia] == 4) {
								System.out.println("ACIERTO");
						
								sonido(4);
								
								if (secuencia == (SECUENCIA - 1)) {
									activaboton = false;
	
									this.registerEntityModifier(new DelayModifier(1.3f,
											                       new IEntityModifierListener() {
	
																		@Override
																		public void onModifierStarted(
																				IModifier<IEntity> arg0,
																				IEntity arg1) {
																			aa++;
																			String success = String.valueOf(aa);
																			text_aciertos.setText(success);
																			base_activity.a4.play();																																			
																		}
	
																		@Override
																		public void onModifierFinished(
																				IModifier<IEntity> arg0,
																				IEntity arg1) {
																			base_activity.setCurrentScene(new s2_5(aa,ff));
	
																		}
																	}));
									}
	
						      } else {
								System.out.println("FALLO");
								activaboton = false;
	
								b5.registerEntityModifier(e1);
								this.registerEntityModifier(new DelayModifier(1.3f,
										                      new IEntityModifierListener() {
	
																@Override
																public void onModifierStarted(IModifier<IEntity> arg0,
																		                      IEntity arg1) {
																	ff++;
																	String fail = String.valueOf(ff);
																	text_fallos.setText(fail);
																	base_activity.a3.play();
	
																}
	
																@Override
																public void onModifierFinished(IModifier<IEntity> arg0,
																		                       IEntity arg1) {
	
																	base_activity.setCurrentScene(new s2_5(aa,ff));
	
																}
															}));
								}
							
							secuencia++;
								
						}
					}
					return true;
				}
			};
			this.b5.setWidth(140);
			this.b5.setHeight(170);
			this.b5.setPosition(b4.getX()+b4.getWidth()+5,botony);

			this.registerTouchArea(this.b5);
			this.attachChild(this.b5);
			//marco
			this.marco	= new Sprite(0, 0, base_activity.Texturemarco,
					                 base_activity.getVertexBufferObjectManager());
			this.marco.setWidth(134);
			this.marco.setHeight(190);
			this.marco.setPosition(BaseActivity.CAMERA_WIDTH/2f-marco.getWidth()/2,10);
			this.attachChild(this.marco);
			
			//marco izquierdo
			this.m1 = new Sprite(0, 0, base_activity.Texturem1,
                                            base_activity.getVertexBufferObjectManager());
			this.m1.setWidth(140);
			this.m1.setHeight(170);
			// The side pieces start at the top beside the frame; the timer moves them to the ends
			// of the button row when input begins.
			this.m1.setPosition(marco.getX()-m1.getWidth()-5,0);
			this.attachChild(m1);
			
			//marco derecho
			this.m2 = new Sprite(0, 0, base_activity.Texturem2,
                                           base_activity.getVertexBufferObjectManager());
			this.m2.setWidth(140);
			this.m2.setHeight(170);
			this.m2.setPosition(marco.getX()+marco.getWidth()+5,0);
			this.attachChild(m2);
			
			registerUpdateHandler(new IUpdateHandler() {

				@Override
				public void onUpdate(float pSecondsElapsed) {
					
				}

				@Override
				public void reset() {
					
				}
				
				
			});

			this.cr_seg = 0.5f;
			// Playback trace: tick 1 hides, and tick 2 shows orden[0] and sets indice to 1. This
			// continues until tick 10 shows orden[4] and indice reaches 5, which sets vermarco.
			// Tick 11 hides the figure, plays a7, moves the side pieces, ends playback and enables
			// the buttons, about 5.5 s after the scene starts.
			registerUpdateHandler(this.crono = new TimerHandler(this.cr_seg, true, new ITimerCallback() {

			 @Override
			 public void onTimePassed(TimerHandler pTimerHandler) {
				 
					conta++;
					// Once playback has ended, every tick lands here and keeps the figure hidden.
					if (!para) {

						s1_1.setVisible(false);
					}
					
					if (para) { // mostrar

						// Even ticks show and odd ticks hide, so each figure stays up for one 0.5
						// s tick, followed by a blank tick.
						if (conta % 2 == 0) {

							s1_1.setVisible(true);
							s1_1.setCurrentTileIndex(orden[indice]);
							sonido(orden[indice]);
							indice++;
						} else {
							
							s1_1.setVisible(false);
						
						}
						
						// Tested before the indice check below, so the switch to input waits one
						// tick after vermarco is set.
						if(vermarco){
							base_activity.a7.play();
							// Places the side pieces 2 px outside b1 and b5 on the button row.
							m1.setPosition(b1.getX() - m1.getWidth() - 2,botony);
							m2.setPosition(b5.getX() + b5.getWidth() + 2,botony);
							para = false;
							vermarco = false;
							activaboton=true;

						}

						// After tick 10 indice stays at 5, since para turns false on the next tick
						// and orden[indice] is never read again.
						if (indice == SECUENCIA)
							vermarco = true;

					}}}));

		  
	}
	/**
	 * Plays the given sound only while soundx is 0.
	 */
	public void son(Sound pp){
			
			if(soundx==0){
				
				pp.play();
			}
		}	
/**
 * Same gate as son, for music.
 */
public void mus(Music pp){
			
			if(soundx==0){
				
				pp.play();
			}
		}	
/**
 * Returns SECUENCIA values, each from 0 to NUM_ELEMENTOS - 1. Math.random() is below 1, so times 5
 * and truncated it gives 0 to 4. Repeats are allowed. The values double as tile indices, button
 * numbers and sonido cases, so all of those must cover 0 to 4.
 */
public int[] aleatorio() {
	int valores[] = new int[SECUENCIA];
	for (int k = 0; k < SECUENCIA; k++)
		valores[k] = (int) (Math.random() * NUM_ELEMENTOS);

	return valores;
}
/**
 * Plays the spoken sound for figure x, with MenuInicialScene.language picking the set. A value of
 * 1 selects the s2es sounds, 0 the s2en sounds, and any other value the s2de sounds. An x outside
 * 0 to 4 matches no case and plays nothing.
 */
public void sonido(int x){
	if (MenuInicialScene.language == 1) {
		switch (x) {
		case 0:
			base_activity.s2es1_c.play();
			break;
		case 1:
			base_activity.s2es2_c.play();
			break;
		case 2:
			base_activity.s2es3_c.play();
			break;
		case 3:
			base_activity.s2es4_c.play();
			break;
		case 4:
			base_activity.s2es5_c.play();
			break;
		}
	}else if(MenuInicialScene.language == 0){
	switch (x) {
	case 0:
		base_activity.s2en1_c.play();
		break;
	case 1:
		base_activity.s2en2_c.play();
		break;
	case 2:
		base_activity.s2en3_c.play();
		break;
	case 3:
		base_activity.s2en4_c.play();
		break;
	case 4:
		base_activity.s2en5_c.play();
		break;
	}
}else{
	switch (x) {
	case 0:
		base_activity.s2de1_c.play();
		break;
	case 1:
		base_activity.s2de2_c.play();
		break;
	case 2:
		base_activity.s2de3_c.play();
		break;
	case 3:
		base_activity.s2de4_c.play();
		break;
	case 4:
		base_activity.s2de5_c.play();
		break;
	}
}
}

}
