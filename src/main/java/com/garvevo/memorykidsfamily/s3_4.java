/*
 * Runs a five-step memory round. It draws a random sequence of values 0 to 4 and shows each value
 * as a tile, with its sound, on a half-second timer. The player then repeats the sequence by
 * pressing five buttons. The repeating TimerHandler drives playback through conta, indice, para
 * and vermarco, and finishes by setting activaboton. Every button handler checks activaboton
 * before it reads sequence[secuencia]. A completed sequence or any wrong press disables the
 * buttons, waits 1.3 s and replaces the scene with a fresh s3_4 that carries the updated hit and
 * miss counts; the back button leaves for s3 instead.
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

public class s3_4  extends Scene {
	
	 /**
	  * Number of distinct values a step can take. aleatorio draws from 0 to NUM_ELEMENTOS-1, and
	  * that range must stay within the five buttons and the five cases of sonido, or a step could
	  * never be matched.
	  */
	 static final int NUM_ELEMENTOS = 5;
	 /**
	  * Length of the sequence, and so of the array aleatorio returns.
	  */
	 static final int SECUENCIA = 5;
	 
	 /**
	  * Static, so it is shared by every instance. son and mus play only while it is 0, which is
	  * its default.
	  */
	 public static int soundx;
	 
	 /**
	  * Timer ticks since the scene was built. Its parity decides whether a playback tick shows or
	  * hides the tile.
	  */
	 public int conta = 0;
	 /**
	  * True while the sequence is being played back. The timer sets it false when input opens;
	  * after that, each tick only hides the tile.
	  */
	 public boolean para = true;
	 /**
	  * Index of the next step to show. It reaches SECUENCIA once the fifth tile has been shown.
	  */
	 public int indice = 0;
	 /**
	  * Index of the step the player must press next. Every accepted press advances it, right or
	  * wrong.
	  */
	 public int secuencia = 0;
	 /**
	  * Set once indice reaches SECUENCIA and acted on at the next tick, which enables the buttons.
	  */
	 public boolean vermarco = false;
	 /**
	  * Gate checked by every button handler. It is false during playback and again after a
	  * finished or failed attempt, so sequence is only read while secuencia is below SECUENCIA.
	  */
	 public boolean activaboton = false;
	 
	 int bot1 = 0;
	 int bot2 = 1;
	 
	 /**
	  * Hit count carried between rounds. It rises once per completed sequence, not once per press,
	  * and is set to 0 on a miss.
	  */
	 public int aa = 0;
	 /**
	  * Miss count carried between rounds; it only ever increases.
	  */
	 public int ff;
	 
	 public BaseActivity base_activity = BaseActivity.getSharedInstance();
	 
	 /**
	  * hits and misses seed aa, ff and the two on-screen counters. The sequence is drawn once
	  * here, and every handler and the timer capture it.
	  */
	 public s3_4(int hits, int misses)
	 {
		 
		 this.aa = hits;
		 this.ff = misses;
		 activaboton = false;
		 // Final so the anonymous handlers can capture it; each new scene draws its own sequence.
		 final int[] sequence = aleatorio();
		 Sprite background = new Sprite(0, 0, base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager());
		 this.attachChild(background);
		
		 // Returns true for every action, so each touch on it is consumed. Only ACTION_UP plays a5
		 // and switches to a new s3 scene, which drops the current counts.
		 AnimatedSprite backbutton = new AnimatedSprite(0, 0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						base_activity.a5.play();
						
						base_activity.setCurrentScene(new s3());
					}	
							return true;
				}
			};
			
		 // Loops frames 0 to 3 at 500 ms each.
		 backbutton.animate(new long[]{500,500,500,500}, 0, 3, true);			
			backbutton.setWidth(59);
			backbutton.setHeight(40);
			// Bottom-right corner, raised 50 px above the bottom edge.
			backbutton.setPosition(base_activity.CAMERA_WIDTH - backbutton.getWidth(), base_activity.CAMERA_HEIGHT - backbutton.getHeight()-50);
				
			registerTouchArea(backbutton);
			this.attachChild(backbutton);
			
			
			Sprite fallos = new Sprite(0,0 ,base_activity.Texturef, base_activity.getVertexBufferObjectManager());
			fallos.setWidth(200);
			fallos.setHeight(150);
			fallos.setPosition(1,2);
			attachChild(fallos);
			
			Sprite aciertos = new Sprite(0,0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
			aciertos.setWidth(200);
			aciertos.setHeight(150);
			aciertos.setPosition(base_activity.CAMERA_WIDTH - aciertos.getWidth()-1, 2);
			attachChild(aciertos);
			
			
			String misses_s = String.valueOf(misses);
			// The two trailing spaces lengthen the first string, and in AndEngine that length sets
			// how many characters setText can later take. For example, a count of 9 gives "9  ",
			// three characters, which leaves room for "10".
			text_fallos = new Text(fallos.getX() + 50, 62, base_activity.manly_red, misses_s + "  ", base_activity.getVertexBufferObjectManager());
			attachChild(text_fallos);
			
			String hits_s = String.valueOf(hits);
			// Same spare capacity as the misses text.
			text_aciertos = new Text(aciertos.getX() + 50, 62, base_activity.manly_green, hits_s + "  ", base_activity.getVertexBufferObjectManager());
			attachChild(text_aciertos);
			
			
			
			// Tile k of this region is shown for step value k, so the region needs at least
			// NUM_ELEMENTOS tiles. The sprite stays hidden until the timer's first even tick.
			s1_1 = new TiledSprite(0, 0, base_activity.s3_4_TextureRegion, base_activity.getVertexBufferObjectManager());
			s1_1.setCurrentTileIndex(0);
			s1_1.setVisible(false);
			s1_1.setWidth(140);
			s1_1.setHeight(195);
			s1_1.setPosition(base_activity.CAMERA_WIDTH/2.0f - s1_1.getWidth()/2, 5);
			attachChild(s1_1);
			
			  // Shared y for the button row and, later, for m1 and m2: 5 + 195 + 15 = 215.
			  botony = s1_1.getY() + s1_1.getHeight() + 15;
			
			
			
			// Button for value 0. It compares sequence[secuencia] with 0. A match plays that
			// value's sound and schedules the win only on the last step; a mismatch ends the round
			// at once. Both paths advance secuencia, and the handler returns true whether or not
			// input is enabled.
			b1 = new Sprite(0,0, base_activity.Textures3b_14, base_activity.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if (activaboton) 
					{
						
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
										
					if (sequence[secuencia] == 0) 
					{
						// SI LA POSICION EN EL ARREGLO ES LA IDEAL TODO BIEN 
						System.out.println("ACIERTO");
						sonido(0);						
						
						// On the last step the buttons are disabled first, so a press during the
						// 1.3 s wait cannot index sequence[5] after the secuencia++ below.
						if (secuencia == SECUENCIA - 1) 
						{
							activaboton = false;
							// onModifierStarted runs before onModifierFinished, so aa has already
							// been incremented when the new scene is built with it.
							registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
							{
							@Override
							public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
							
							base_activity.setCurrentScene(new s3_4(aa, ff));
							
							}

							@Override
							public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
							
							aa++;
							String aciertos = String.valueOf(aa);
							text_aciertos.setText(aciertos);
							base_activity.a4.play();
							}
							}));
						}

					}
					
					else
					{
			
						// SI NO ENTONCES EL JUGADOR SE EQUIVOCO
						System.out.println("FALLO");
						// The hit count reached so far goes to Level4_Put only while signed in. It
						// has to be sent before aa is cleared on the next line.
						if(base_activity.isSignedIn())
						base_activity.Level4_Put(aa);
						
						// Clearing aa here means the replacement scene starts with 0 hits. The
						// on-screen hit text keeps the old number until the scene changes.
						aa = 0;
						
						activaboton = false;
						
						// e1 is a single 0.7 s full turn, assigned after b1 exists but before any
						// touch can arrive, and it ends inside the 1.3 s delay. Only one wrong
						// press can happen per scene, because activaboton is cleared just above
						// and para is false by then.
						b1.registerEntityModifier(e1);
						registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
						{
						@Override
						public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {
						
						base_activity.setCurrentScene(new s3_4(aa, ff));
						
					
						}

						@Override
						public void onModifierStarted(
						IModifier<IEntity> pModifier, IEntity pItem) {
						
						// ff rises when the delay starts, before the finish callback passes it to
						// the new scene.
						ff++;
						
						String fallos = String.valueOf(ff);
						text_fallos.setText(fallos);
						base_activity.a3.play();
						}
						}));

					}
						
				
					// Runs after a hit or a miss. After a completed sequence it leaves secuencia
					// at SECUENCIA, which is never read because activaboton is already false.
					secuencia++;
					// el indice suma +1, la secuencia aleatoria tiene forma de arreglo, entonces por cada iteración
					// el arreglo de 5 elementos leerá cada una de sus celdas en order 0,1,2,3,4 consecutivamente 
					    
					}
				 
					}
							return true;
				}
			};
			
			 b1.setWidth(140);
			 b1.setHeight(170);

			  // One full 0 to 360 degree rotation over 0.7 s, shared by the wrong-press path of
			  // all five buttons.
			  e1 = new SequenceEntityModifier( 
					new RotationModifier(0.7f, 0, 360));
			 
			
			 registerTouchArea(b1);
			 this.attachChild(b1);
		
			 
			 
	
			 
				// Button for value 1. Its handler mirrors b1's, apart from the compared value, the
				// sound and the sprite that spins.
				b2 = new Sprite(0,0, base_activity.Textures3b_15, base_activity.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						 System.out.println("PARA1 " + para);
						if (activaboton) 
						{
							
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							
						 System.out.println("PARA " + para);
						  
							if (sequence[secuencia] == 1) 
							{
								// SI LA POSICION EN EL ARREGLO ES LA IDEAL TODO BIEN 
								System.out.println("ACIERTO");
								sonido(1);
								
								if (secuencia == SECUENCIA - 1) 
								{
									activaboton = false;
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
									{
									@Override
									public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
									
									base_activity.setCurrentScene(new s3_4(aa, ff));
									
									}

									@Override
									public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
									
									aa++;
									String aciertos = String.valueOf(aa);
									text_aciertos.setText(aciertos);
									base_activity.a4.play();
									}
									}));
								}
							}
							
							else
							{
								// SI NO ENTONCES EL JUGADOR SE EQUIVOCO
								System.out.println("FALLO");
								if(base_activity.isSignedIn())
									base_activity.Level4_Put(aa);
								
								aa = 0;
								
								activaboton = false;
								
								// The button that was pressed wrongly spins, using the same e1
								// instance as the other buttons.
								b2.registerEntityModifier(e1);
								registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
								{
								@Override
								public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
								
								base_activity.setCurrentScene(new s3_4(aa, ff));
								
								}

								@Override
								public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
								
								ff++;
								String fallos = String.valueOf(ff);
								text_fallos.setText(fallos);
								base_activity.a3.play();
								}
								}));

							}
								
						
							secuencia++;
							// el indice suma +1, la secuencia aleatoria tiene forma de arreglo, entonces por cada iteración
							// el arreglo de 5 elementos leerá cada una de sus celdas en order 0,1,2,3,4 consecutivamente 
						}
						 
						}
 						return true;
 							
					}
				};
				 
				 b2.setWidth(140);
				 b2.setHeight(170);
				 
				 registerTouchArea(b2);
				 this.attachChild(b2);
				 	
				 // Button for value 2, with the same handler logic as b1.
				 b3 = new Sprite(0,0, base_activity.Textures3b_16, base_activity.getVertexBufferObjectManager())
					{
						@Override
						public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{
							 System.out.println("PARA1 " + para);
							if (activaboton) 
							{
								
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
							{
								
							 System.out.println("PARA " + para);
							  
								if (sequence[secuencia] == 2) 
								{
									// SI LA POSICION EN EL ARREGLO ES LA IDEAL TODO BIEN 
									System.out.println("ACIERTO");
									sonido(2);
									
									if (secuencia == SECUENCIA - 1) 
									{
										activaboton = false;
										registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
										{
										@Override
										public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
										
										base_activity.setCurrentScene(new s3_4(aa, ff));
										
										}

										@Override
										public void onModifierStarted(
										IModifier<IEntity> pModifier, IEntity pItem) {
										
										aa++;
										String aciertos = String.valueOf(aa);
										text_aciertos.setText(aciertos);
										base_activity.a4.play();
										}
										}));
									}
								}
								
								else
								{
									// SI NO ENTONCES EL JUGADOR SE EQUIVOCO
									System.out.println("FALLO");
									if(base_activity.isSignedIn())
									base_activity.Level4_Put(aa);
									
									aa = 0;
									
									activaboton = false;
									
									b3.registerEntityModifier(e1);
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
									{
									@Override
									public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
									
									base_activity.setCurrentScene(new s3_4(aa, ff));
								
									}

									@Override
									public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
									
									ff++;
									String fallos = String.valueOf(ff);
									text_fallos.setText(fallos);
									base_activity.a3.play();
									}
									}));

								}
									
							
								secuencia++;
								// el indice suma +1, la secuencia aleatoria tiene forma de arreglo, entonces por cada iteración
								// el arreglo de 5 elementos leerá cada una de sus celdas en order 0,1,2,3,4 consecutivamente 
							}
							 
							}
 							return true;
							
							
						}
					};
					 
					 b3.setWidth(140);
					 b3.setHeight(170);
					 
					 // b3 is centred using b1's width, which is safe because all five buttons are
					 // 140 wide. b2 and b1 then step left and b4 and b5 step right with 5 px gaps,
					 // so the row is 5·140 + 4·5 = 720 px wide.
					 b3.setPosition(base_activity.CAMERA_WIDTH/2.0f - b1.getWidth()/2, botony);
					 
					 b2.setPosition(b3.getX() - b2.getWidth()-5, botony);
					 b1.setPosition(b2.getX() - b1.getWidth()-5, botony );
					
					 registerTouchArea(b3);
					 this.attachChild(b3);
			 
					 
							 // Button for value 3, with the same handler logic as b1.
							 b4 = new Sprite(0,0, base_activity.Textures3b_17, base_activity.getVertexBufferObjectManager())
								{
									@Override
									public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
									{
										 System.out.println("PARA1 " + para);
										if (activaboton) 
										{
											
										if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
										{
											
										 System.out.println("PARA " + para);
										  
											if (sequence[secuencia] == 3) 
											{
												// SI LA POSICION EN EL ARREGLO ES LA IDEAL TODO BIEN 
												System.out.println("ACIERTO");
												sonido(3);
												
												if (secuencia == SECUENCIA - 1) 
												{
													activaboton = false;
													registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
													{
													@Override
													public void onModifierFinished(
													IModifier<IEntity> pModifier, IEntity pItem) {
													
													base_activity.setCurrentScene(new s3_4(aa, ff));
													
													}

													@Override
													public void onModifierStarted(
													IModifier<IEntity> pModifier, IEntity pItem) {
													
													aa++;
													String aciertos = String.valueOf(aa);
													text_aciertos.setText(aciertos);
													base_activity.a4.play();
													}
													}));
												}
											}
											
											else
											{
												// SI NO ENTONCES EL JUGADOR SE EQUIVOCO
												System.out.println("FALLO");
												if(base_activity.isSignedIn())
												base_activity.Level4_Put(aa);
												
												aa = 0;
												
												activaboton = false;
												
												b4.registerEntityModifier(e1);
												registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
												{
												@Override
												public void onModifierFinished(
												IModifier<IEntity> pModifier, IEntity pItem) {
												
												base_activity.setCurrentScene(new s3_4(aa, ff));
												
												}

												@Override
												public void onModifierStarted(
												IModifier<IEntity> pModifier, IEntity pItem) {
												
												ff++;
												String fallos = String.valueOf(ff);
												text_fallos.setText(fallos);
												base_activity.a3.play();
												}
												}));

											}
												
										
											secuencia++;
											// el indice suma +1, la secuencia aleatoria tiene forma de arreglo, entonces por cada iteración
											// el arreglo de 5 elementos leerá cada una de sus celdas en order 0,1,2,3,4 consecutivamente 
										}
										 
										}
  										return true;
										
										
									}
								};
								 
								 b4.setWidth(140);
								 b4.setHeight(170);
								 
								 // Placed 5 px to the right of b3.
								 b4.setPosition(b3.getX() + b3.getWidth()+5, botony);
						
								 
  								 registerTouchArea(b4);
								 this.attachChild(b4);
								 										 
			
								 
								 // Button for value 4, with the same handler logic as b1.
								 b5 = new Sprite(0,0, base_activity.Textures3b_18, base_activity.getVertexBufferObjectManager())
									{
										@Override
										public boolean onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
										{
											 System.out.println("PARA1 " + para);
											if (activaboton) 
											{
												
											if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
											{
												
											 System.out.println("PARA " + para);
											  
												if (sequence[secuencia] == 4) 
												{
													// SI LA POSICION EN EL ARREGLO ES LA IDEAL TODO BIEN 
													System.out.println("ACIERTO");
													sonido(4);
													
													if (secuencia == SECUENCIA - 1) 
													{
														activaboton = false;
														registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
														{
														@Override
														public void onModifierFinished(
														IModifier<IEntity> pModifier, IEntity pItem) {
														
														base_activity.setCurrentScene(new s3_4(aa, ff));
														
														}

														@Override
														public void onModifierStarted(
														IModifier<IEntity> pModifier, IEntity pItem) {
														
														aa++;
														String aciertos = String.valueOf(aa);
														text_aciertos.setText(aciertos);
														base_activity.a4.play();
														}
														}));
													}
												}
												
												else
												{
													// SI NO ENTONCES EL JUGADOR SE EQUIVOCO
													System.out.println("FALLO");
													if(base_activity.isSignedIn())
													base_activity.Level4_Put(aa);
													
													aa = 0;
													
													activaboton = false;
													
													b5.registerEntityModifier(e1);
													registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener()
													{
													@Override
													public void onModifierFinished(
													IModifier<IEntity> pModifier, IEntity pItem) {
													
													base_activity.setCurrentScene(new s3_4(aa, ff));
													
													}

													@Override
													public void onModifierStarted(
													IModifier<IEntity> pModifier, IEntity pItem) {
													
													ff++;
													String fallos = String.valueOf(ff);
													text_fallos.setText(fallos);
													base_activity.a3.play();
													}
													}));

												}
													
											
												secuencia++;
												// el indice suma +1, la secuencia aleatoria tiene forma de arreglo, entonces por cada iteración
												// el arreglo de 5 elementos leerá cada una de sus celdas en order 0,1,2,3,4 consecutivamente 
											}
											 
											}
   											return true;
											
											
										}
									};
									 
									 b5.setWidth(140);
									 b5.setHeight(170);
									 
									 // Placed 5 px to the right of b4, closing the row.
									 b5.setPosition(b4.getX() + b4.getWidth()+5, botony);
							
									 
   									 registerTouchArea(b5);
									 this.attachChild(b5);									 
									 
									 
									 
									 Sprite marco_seleccion = new Sprite(0,0,base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
									 marco_seleccion.setWidth(134);
									 marco_seleccion.setHeight(190);
									 // A 134×190 frame centred near the top, over the area where
									 // s1_1 shows each step.
									 marco_seleccion.setPosition(base_activity.CAMERA_WIDTH/2.0f - marco_seleccion.getWidth()/2, 10);
									 
									 this.marco = marco_seleccion;
									 this.attachChild(marco);
									 
									 m1 = new Sprite(0,0,base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
									 m1.setWidth(140);
									 m1.setHeight(170);
									 // m1 and m2 start at y 0 on either side of the frame. They
									 // move beside the button row once input opens.
									 m1.setPosition(marco.getX() - m1.getWidth()-5, 0);
									 
									 this.attachChild(m1);
									 
									 
									 
									 m2 = new Sprite(0,0,base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
									 m2.setWidth(140);
									 m2.setHeight(170);
									 m2.setPosition(marco.getX() + marco.getWidth()+5, 0);
										
									 this.attachChild(m2);
											

									 
									this.registerUpdateHandler(new IUpdateHandler() {
										@Override
										public void onUpdate(float pSecondsElapsed) {

										}
										@Override
										public void reset() {

										}
									}); 
			
									// Every other tick shows the next tile of the sequence; once all are shown, the buttons are enabled
									this.registerUpdateHandler(crono = new TimerHandler(cr_seg = 0.5f, true, new ITimerCallback() 
					                {
					                    @Override
					                    public void onTimePassed(final TimerHandler pTimerHandler) 
					                    { 
					                    	
					                    	// Increments on every tick, including after playback
					                    	// ends, so it keeps growing for the life of the scene.
					                    	conta++;
					                    	
					                    	// Once input is enabled, every tick just keeps the
					                    	// tile hidden.
					                    	if (!para) 
					                    	{
												s1_1.setVisible(false);
											}
					                    	
					                    	if (para) 
					                    	{
					                    	
					                    	// Even ticks show and odd ticks hide. Tick 2 (1.0 s)
					                    	// shows sequence[0], ticks 4, 6 and 8 show steps 1 to
					                    	// 3, and tick 10 (5.0 s) shows sequence[4] and leaves
					                    	// indice at 5.
					                    	if (conta % 2 == 0) 
					                    	{
											s1_1.setVisible(true);
											s1_1.setCurrentTileIndex(sequence[indice]);		
										
											
											// The tile and the matching button share one sound
											// through sonido.
											sonido(sequence[indice]);
											
											indice++;
											}
                                           
					                    	else{
											
												
												s1_1.setVisible(false); 
											}
											
											
																								
											// This check comes before the indice == SECUENCIA check below.
											// That delays enabling by one tick, to tick 11 at 5.5
											// s, where the odd tick has just hidden the last tile.
											// Enabling must happen before tick 12; otherwise the
											// even branch would read sequence[5].
											if (vermarco) 
											{
											// Input opens here. a7 plays, m1 and m2 move to 2 px
											// outside b1 and b5, para stops playback, and
											// activaboton lets the buttons read the sequence.
											base_activity.a7.play();
											m1.setPosition(b1.getX() - m1.getWidth()-2, botony);
											m2.setPosition(b5.getX() + b5.getWidth()+2, botony);
											
											para = false;
						
											vermarco = false;
											
											activaboton = true;
											}

											
									 	 	// indice stays 5, so this sets vermarco again at tick
									 	 	// 11 right after it was cleared. That has no effect,
									 	 	// because the block above is only reached while para
									 	 	// is true.
									 	 	if(indice == SECUENCIA)
									 	 	{
												vermarco = true; 
									 	 	} 
					                    	
					                   	}
					                    	
					                    	
					                    }
							
					}));							
		
	 }
	 
	 

	 
		/**
		 * Plays the given sound only while soundx is 0.
		 */
		public void son(Sound sX){
			if(soundx == 0)
			{
			sX.play();
			}
			}	
		
		/**
		 * Applies the same soundx gate to music.
		 */
		public void mus(Music mX){
			if(soundx == 0)
			{
			mX.play();
			}
			}
		
		
	 /**
	  * Each step is drawn independently, so values may repeat. Math.random() is in [0, 1);
	  * multiplying by 5 and truncating gives 0 to 4, for example 0.97 → 4.85 → 4.
	  */
	 public int[] aleatorio()
	 {
	 	

 		final int[] initialValues = new int[SECUENCIA]; 
 		for(int i = 0; i < initialValues.length; i++)
 		{
 		  initialValues[i] = (int) (Math.random() * NUM_ELEMENTOS);
 		}

 		return initialValues;

	 }
	 
	   /**
	    * Maps values 0 to 4 to five sounds, one per button. Any other value plays nothing.
	    */
	   public void sonido(int numero)
	   {
		   switch(numero)
		   {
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
		   }
		   
	   }

	 
		public Sprite b5;
		public Sprite b4;
		public Sprite b3;
		public SequenceEntityModifier e1;
		public Sprite b2;
		public Text text_aciertos;
		public Text text_fallos;

		/**
		 * Timer interval in seconds, assigned 0.5 where the playback timer is created.
		 */
		public float cr_seg;
		/**
		 * Repeating playback timer registered on this scene in the constructor.
		 */
		public TimerHandler crono;

		
		/**
		 * Set once from s1_1's bottom edge and reused for every element on the button row.
		 */
		public float botony;
		
		public Sprite m2;

		public Sprite m1;

		public Sprite marco;

		public Sprite b1;
	
		/**
		 * Shows the current step's tile during playback; the timer toggles its visibility.
		 */
		public TiledSprite s1_1;
	 
}
