/*
 * Runs one round of a three-symbol memory game as an AndEngine scene. The constructor draws a
 * random sequence, and a repeating 0.7 s timer then shows each symbol in turn with its sound,
 * hiding it on the tick between. After the last symbol the timer unlocks three answer buttons,
 * each tied to one symbol value, and the player must tap them in the shown order. The sequence
 * array is shared by the timer and all three touch handlers, and the secuencia field counts
 * accepted taps. A wrong tap or a fully correct sequence locks the buttons, updates the miss or
 * hit total after a short delay and replaces the scene with a new s1_4 carrying the totals, while
 * the back button leaves for s1.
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

/**
 * Holds all state of a single round. Every round builds a new instance, so conta, indice and
 * secuencia start at zero each time, and only the hit and miss totals pass through the
 * constructor.
 */
public class s1_4 extends Scene {
	
	/**
	 * Number of distinct symbols. aleatorio draws values from 0 to NUM_ELEMENTOS-1, which match
	 * the tile indices shown in s1_1 and the three buttons: b1 is 0, b2 is 1 and b3 is 2.
	 */
	static final int NUM_ELEMENTOS =3;
	/**
	 * Length of the sequence to memorise. It is also the indice value at which the demo stops and
	 * the position whose correct tap ends the round.
	 */
	static final int SECUENCIA =3;
	/**
	 * Static, so a single value is shared by every instance; son and mus play only while it is 0.
	 */
	public static int soundx;
	/**
	 * Timer tick count. During the demo, even ticks show the next symbol and odd ticks hide it.
	 */
	public int conta = 0;
	/**
	 * True while the symbols are being shown. It is set false when the buttons unlock, and after
	 * that each tick only hides s1_1.
	 */
	public boolean para = true;
	/**
	 * Index in order[] of the next symbol the timer will show.
	 */
	public int indice = 0;
	/**
	 * Position in order[] that the next button tap must match. It grows by one after every
	 * accepted tap, right or wrong.
	 */
	public int secuencia = 0;
	/**
	 * Set by the timer once all symbols have been shown, so the unlock happens on the following
	 * tick.
	 */
	public boolean vermarco = false;
	/**
	 * Gates all three answer buttons. It is false during the demo and is cleared again by a wrong
	 * tap or by the final correct tap, so at most one round result is scheduled per scene.
	 */
	public boolean activaboton = false;
	int bot1 = 0;
	int bot2 = 1;
	/**
	 * Running hit total, seeded from the constructor and raised when a whole sequence is repeated
	 * correctly.
	 */
	public int aa = 0;
	
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
	
	/**
	 * Running miss total, seeded from the constructor and raised on a wrong tap.
	 */
	public int ff;
	
	public Text text_fallos;
	
	public Text text_aciertos;
	
	/**
	 * Tiled sprite that shows the current symbol; its tile index is the symbol value.
	 */
	public TiledSprite s1_1;
	
	/**
	 * Top of the button row, 15 px below s1_1: 5 + 195 + 15 = 215.
	 */
	public float botony;
	
	
	public Sprite b1;
	/**
	 * One full turn over 0.7 s, played on whichever button was tapped wrongly.
	 */
	public SequenceEntityModifier e1;
	public Sprite b2;
	public Sprite b3;
	/**
	 * Frame over s1_1. m1 and m2 flank it at the top and move down beside the buttons when the
	 * answer phase starts.
	 */
	public Sprite marco;
	public Sprite m1;
	public Sprite m2;
	/**
	 * Timer period in seconds, used for both showing and hiding symbols.
	 */
	public float cr_seg;
	public TimerHandler crono;

	
	
	
	/**
	 * Builds the whole scene. The order of the attachChild calls sets the drawing order, so marco,
	 * m1 and m2, which are attached last, draw over the symbol and the buttons.
	 */
	public s1_4(int hits, int misses) 
	{
		this.aa = hits;
		this.ff = misses;
		
		this.activaboton=false;
		
		// Final so that the touch handlers and the timer callback below all read the same
		// sequence.
		final int order[] = aleatorio();
	
		
		 // Attached first, so it is drawn behind everything else.
		 final Sprite backdrop = new Sprite(0,0,this.base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager());
		 this.attachChild(backdrop);
		 
		 
		 
		 //boton volver 
		 final AnimatedSprite back_button = new AnimatedSprite(0,0,this.base_activity.r_4_TextureRegion,base_activity.getVertexBufferObjectManager())
		 {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
						
					// Acts only on finger release, but returns true for every action so the touch
					// is consumed. This button works at any time, even during the demo.
					if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
						
						base_activity.a5.play();
					  base_activity.setCurrentScene(new s1());
					}
					
			
					return true;
				}
		 };
		 
		 back_button.animate(new long[]{500, 500, 500,500}, 0, 3,true);
		  back_button.setWidth(117);
		  back_button.setHeight(80);
		  // Bottom-right corner, lifted 50 px above the bottom edge.
		  back_button.setPosition(base_activity.CAMERA_WIDTH-back_button.getWidth(),base_activity.CAMERA_HEIGHT-back_button.getHeight()-50);
		  
		 this.registerTouchArea(back_button);
		 this.attachChild(back_button);
		 
		 
			
			 Sprite indicador1 = new Sprite(0,0,this.base_activity.Texturef,base_activity.getVertexBufferObjectManager());
			 indicador1.setWidth(200);
			  indicador1.setHeight(150);
			  indicador1.setPosition(1,2);
			  this.attachChild(indicador1);
			  
			  
			  Sprite indicador2 = new Sprite(0,0, base_activity.TextureRegiona,base_activity.getVertexBufferObjectManager());
			  indicador2.setWidth(200);
			  indicador2.setHeight(150);
			  indicador2.setPosition(base_activity.CAMERA_WIDTH-indicador2.getWidth()-1,2);
			  this.attachChild(indicador2);
			  
			  // The two trailing spaces make the initial string longer. An AndEngine Text created
			  // this way sizes its character capacity to that string, so the count can gain two
			  // digits before setText runs out of room; for example, "9  " allows up to "999".
			  String string1 = String.valueOf(misses);
				 
				 text_fallos = new Text(indicador1.getX()+50,62,base_activity.manly_red,string1+"  ",base_activity.getVertexBufferObjectManager());
			
				  this.attachChild(text_fallos);
				  
				  
				  
				  String string2 = String.valueOf(hits);
				
				 text_aciertos = new Text(indicador2.getX()+50,62,base_activity.manly_green,string2+"  ",base_activity.getVertexBufferObjectManager());
				  
				  this.attachChild(text_aciertos);
				  
				  
				  s1_1 = new TiledSprite(0, 0, this.base_activity.s1_4_TextureRegion, base_activity.getVertexBufferObjectManager());
			        s1_1.setCurrentTileIndex(0);
			        // Hidden until the first even tick; from then on the timer controls its
			        // visibility.
			        s1_1.setVisible(false);
			        s1_1.setWidth(140);
					s1_1.setHeight(140+55);
					// Centred at the top, with x = CAMERA_WIDTH/2 - 70.
					s1_1.setPosition(base_activity.CAMERA_WIDTH/2f-s1_1.getWidth()/2, 5);
					this.attachChild(s1_1);
					
					 botony = s1_1.getY()+s1_1.getHeight()+15;
					 
					 
					 b1 = new Sprite(0,0,this.base_activity.Textures1b_8,base_activity.getVertexBufferObjectManager())
					 {
							
							
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
							{
				

								
								// Taps are ignored until the timer sets activaboton after the
								// demo.
								if (activaboton)
								{
								
								if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
								{
								
								// b1 stands for symbol 0. secuencia is below SECUENCIA whenever
								// this runs, because the tap at position SECUENCIA-1 is either the
								// last correct one or a wrong one, and both clear activaboton.
								if (order[secuencia]==0) {
									System.out.println("ACIERTO");
									// When the tap is correct but not last, only this sound plays,
									// and the next tap is checked against the next position.
									base_activity.a1.play();
									
									//ultimo
									if (secuencia==SECUENCIA-1)
									{
										activaboton = false;	
									
										
									// The delay is registered on the scene. onModifierStarted runs
									// at once, so the count and sound change immediately, and
									// onModifierFinished swaps in a new round 1.3 s later with the
									// updated totals.
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											
											aa++;
									
											String string = String.valueOf(aa);
										
											text_aciertos.setText(string);
							              
											// Plays one randomly chosen celebration sound as the
											// hit count rises.
											efectos_sonido();
							 
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
								
											base_activity.setCurrentScene( new s1_4(aa, ff));
											
										}}));
									
									}
								
	
									
									
									
								} else {
									System.out.println("FALLO");
									activaboton = false;
								
									// e1 is shared by all three buttons. Only one wrong tap can be
									// handled per scene, because activaboton is cleared just
									// above.
									b1.registerEntityModifier(e1);
									registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

											ff++;
										
											String string = String.valueOf(ff);
										
											text_fallos.setText(string);
								           
											base_activity.a3.play();
								
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
									
											base_activity.setCurrentScene( new s1_4(aa, ff));	
									
										}}));

									
									
								}
							
								// Runs on every accepted release, right or wrong, so a correct tap
								// moves the check to the next position.
								secuencia++;

					}

				
					
							
}	
							
							
							
							
							return true;
								
							}
							
							
							
							
							
						};
					 b1.setWidth(140);
					 b1.setHeight(140+55);
					 // b1 is centred and shifted 5 px left, and b2 and b3 sit on either side with
					 // 5 px gaps. For example, b1.x = W/2-75, b2.x = W/2-220 and b3.x = W/2+70,
					 // where W is CAMERA_WIDTH.
					 b1.setPosition(base_activity.CAMERA_WIDTH/2f-b1.getWidth()/2-5, botony);
					 // Assigned after b1 is built. The handlers use it only after the timer
					 // unlocks the buttons, by which time it is set.
					 e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0, 360));
							this.registerTouchArea(b1);
							this.attachChild(b1);  
							  
							 
							  
			
							
							b2 = new Sprite(0,0,this.base_activity.Textures1b_9,base_activity.getVertexBufferObjectManager())
					 {

						
						
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
							{
								// Prints on every touch action, even while the buttons are locked.
								System.out.println("PARA1 "+para);
								

								
								
								if (activaboton)

								{
								
								if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
								{System.out.println("PARA "+para);
									// b2 stands for symbol 1. Apart from its value and its sound
									// a2, the logic is the same as b1's.
									if (order[secuencia]==1) {
										System.out.println("ACIERTO");
										base_activity.a2.play();
									
										
										
//ultimo
										if (secuencia==SECUENCIA-1)
										{
											activaboton = false;	
										
											
											registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
												
													aa++;
											
													String string = String.valueOf(aa);
												
													text_aciertos.setText(string);
										              
													efectos_sonido();
									 
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
								
													base_activity.setCurrentScene( new s1_4(aa, ff));
													
												}}));
												
										}
										
										
										
									}
										else {
											System.out.println("FALLO");
											activaboton = false;
											b2.registerEntityModifier(e1);
											registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													ff++;
													
													String string = String.valueOf(ff);
												
													text_fallos.setText(string);
										            
													base_activity.a3.play();
													
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
									
													base_activity.setCurrentScene( new s1_4(aa, ff));	
												
												}}));
								

									}
										
										secuencia++;
									
									

						}

							
								
							}
								return true;
								
							}
							
							
							
							
							
						};
					 b2.setWidth(140);
					 b2.setHeight(140+55);
					 // Placed directly left of b1 with a 5 px gap.
					 b2.setPosition(b1.getX()-b2.getWidth()-5, botony);
		
							this.registerTouchArea(b2);
							this.attachChild(b2);  
							  
			
							b3 = new Sprite(0,0,this.base_activity.Textures1b_10,base_activity.getVertexBufferObjectManager())
							 {

								
							
								@Override
								public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
								{
									System.out.println("PARA1 "+para);
									if (activaboton)
									{
									
									if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
									{System.out.println("PARA "+para);
									
										// b3 stands for symbol 2 and plays a6; otherwise the logic
										// is the same as b1's.
										if (order[secuencia]==2) {
											System.out.println("ACIERTO");
											base_activity.a6.play();
											
											
											//ultimo
											if (secuencia==SECUENCIA-1)
											{
												activaboton = false;	
											
											registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													
													aa++;
												
													String string = String.valueOf(aa);
												
													text_aciertos.setText(string);
										              
													efectos_sonido();
									 
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
									
													base_activity.setCurrentScene( new s1_4(aa, ff));
													
												}}));
												
											}
											
											
											
										} else {
												System.out.println("FALLO");
												activaboton = false;
												b3.registerEntityModifier(e1);
												registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){

													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														ff++;
														
														String string = String.valueOf(ff);
													
														text_fallos.setText(string);
											          
														base_activity.a3.play();
													
													}

													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
									
														base_activity.setCurrentScene( new s1_4(aa, ff));	
												
													}}));
												
															
												
												
											}
										
										secuencia++;

							}
								}
									return true;
									
								}
								
								
								
								
					
								
							};
						
						 b3.setWidth(140);
						 b3.setHeight(140+55);
						 // Placed directly right of b1 with a 5 px gap.
						 b3.setPosition(b1.getX()+b1.getWidth()+5, botony);	  	 
						this.registerTouchArea(b3);
						this.attachChild(b3);
						  
						  
						 
						
						marco = new Sprite(0,0,this.base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
						// Slightly smaller than s1_1 (134 by 190 against 140 by 195) and placed at
						// y 10, so it draws as a frame over the symbol.
						marco.setWidth(140-6);
						marco.setHeight(140+50);
						 marco.setPosition(base_activity.CAMERA_WIDTH/2f-marco.getWidth()/2, 10);
						this.attachChild(marco);
						
						  
						
						m1 = new Sprite(0,0,this.base_activity.Texturem1,base_activity.getVertexBufferObjectManager());
						 m1.setWidth(140);
						 m1.setHeight(140+55);
						 // m1 and m2 start beside the frame at the top with 5 px gaps. The timer
						 // later moves them to the button row.
						 m1.setPosition(marco.getX()-m1.getWidth()-5,0);
						 this.attachChild(m1);

						
						m2 = new Sprite(0,0,this.base_activity.Texturem2,base_activity.getVertexBufferObjectManager());
						 m2.setWidth(140);
						 m2.setHeight(140+55);
						 m2.setPosition(marco.getX()+marco.getWidth()+5,0);
						 this.attachChild(m2);

						
				
		// Does nothing each frame; the round is driven only by the timer below.
		this.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() { }

            @Override
            public void onUpdate(float pSecondsElapsed) {

              
                
            }
        });

        // Here we register the timer handler with the scene
        cr_seg = 0.7f; // seconds
        // Fires every 0.7 s. Traced from conta 0: ticks 2, 4 and 6 show the three symbols, ticks
        // 1, 3, 5 and 7 hide s1_1, tick 6 sets vermarco and tick 7 unlocks the buttons, so
        // answering starts about 4.9 s after the scene opens.
        this.registerUpdateHandler(crono = new TimerHandler(cr_seg, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	
            	
            	conta++;
            	
            	 // Once the demo has ended, every tick keeps the symbol hidden.
            	 if (para == false)
	                	s1_1.setVisible(false);
            	
            	 if (para)
                 {
            		 
            		 
            		
            		 
            	    
            		 if(conta%2==0)
            		 {
            			 s1_1.setVisible(true);
             			// The tile index and the sound both come from order[indice]. The sounds
             			// are a1 for 0, a2 for 1 and a6 for 2, the same ones the matching buttons
             			// play on a correct tap.
             			s1_1.setCurrentTileIndex(order[indice]);
             			
             			switch(order[indice])
             			 {
             			
             			case 0:
             			 base_activity.a1.play(); 
             			 break;
             			 
             			case 1:
             			 base_activity.a2.play(); 
             			 break;
             			 
             			case 2:
             			 base_activity.a6.play(); 
             			 break;
             			 
             			
             			 }
             			 
                 		indice++;
            			 
            			 }
            		 
            			 else
            			 {
                 			
                 			s1_1.setVisible(false);
                     			
                 			}
            			 


            		 // This check comes before the indice==SECUENCIA check, so the buttons unlock one tick
            		 // after the last symbol appears, on the same tick that hides it. The last
            		 // symbol therefore stays visible for its full 0.7 s.
            		 if (vermarco)
                   	 {
            			 
            			 
                   		 // Signals the start of the answer phase; this block runs once per scene
                   		 // because it clears para.
                   		 base_activity.a7.play();  
                   		 
                   		 // Moves m1 and m2 down to the button row beside b2 and b3. With b2.x =
                   		 // W/2-220, m1 goes to W/2-368, and with b3.x = W/2+70, m2 goes to
                   		 // W/2+215.
                   		 m1.setPosition(b2.getX()-b2.getWidth()-8,botony);
                   		 m2.setPosition(b3.getX()+b3.getWidth()+5,botony);
                   		para=false;
                   		vermarco = false;
                   		activaboton = true;
                   		}
                 	 
            		 
            		 // Once indice reaches SECUENCIA, the next tick sets para to false before another even
            		 // tick can run. As a result order[SECUENCIA] is never read.
            		 if (indice==SECUENCIA)
                	 {
                		vermarco = true;

                		}
            		 
            		 
            		 }
            	 
                
            }
        }));
	}
	
	
	

	 /**
	  * Plays the sound only while soundx is 0; mus applies the same rule to music.
	  */
	 public void son(Sound sound) {
	    	if (soundx == 0) 
	    	sound.play();
		}
	 public void mus(Music music) {
	    	if (soundx == 0) 
	    	music.play();
		}
	 
	 
	 	/**
	 	 * Returns SECUENCIA values, each from 0 to NUM_ELEMENTOS-1. Repeats are allowed, for
	 	 * example {2, 2, 0}.
	 	 */
	 	public int[] aleatorio() {
			int aux[] = new int[SECUENCIA];
             // Math.random() is in [0, 1), so the product is in [0, 3) and truncates to 0, 1 or 2;
             // for example, 0.7 * 3 = 2.1 gives 2.
             for (int w=0;w<SECUENCIA; w++) { aux[w]=(int) (Math.random()*NUM_ELEMENTOS); }
			return aux;
		}
	 	
	 	
	 	
	 	/**
	 	 * Plays one sound effect chosen at random. It is called from onModifierStarted when a
	 	 * round is won, so the effect sounds together with the hit count update.
	 	 */
	 	public void efectos_sonido()
	 	
	 	{
	 		
	 		
	 		//aqui escogo un aleatorio para ejecutar un efecto de sonido
	 		
	 				int randomNum = (int) (Math.random() * 14); 
	 									// randomNum is 0 to 13, so each call plays one of the
	 									// effects s1 to s14.
	 									switch(randomNum)
	 									{
	 									case 0:
	 								     this.base_activity.s1.play();
	 									 break;
	 									
	 								    case 1:
	 								    	this.base_activity.s2.play();
	 									 break;
	 										
	 									case 2:
	 								    	this.base_activity.s3.play();
	 								    	 break;
	 								    	 
	 									case 3:
	 								    	this.base_activity.s4.play();
	 								    	 break;
	 								    	 
	 									case 4:
	 								    	this.base_activity.s5.play();
	 								    	 break;
	 								    	 
	 									case 5:
	 								    	this.base_activity.s6.play();
	 								    	 break;
	 								    	 
	 									case 6:
	 								    	this.base_activity.s7.play();
	 								    	 break;
	 								    	 
	 									case 7:
	 								    	this.base_activity.s8.play();
	 								    	 break;
	 								    	 
	 									case 8:
	 								    	this.base_activity.s9.play();
	 								    	 break;
	 								    	 
	 									case 9:
	 								    	this.base_activity.s10.play();
	 								    	 break;
	 								    	 
	 									case 10:
	 								    	this.base_activity.s11.play();
	 								    	 break;
	 								    	 
	 									case 11:
	 								    	this.base_activity.s12.play();
	 								    	 break;
	 								    	 
	 									case 12:
	 								    	this.base_activity.s13.play();
	 								    	 break;
	 								    	 
	 									case 13:
	 								    	this.base_activity.s14.play();
	 								    	 break;
	            	 
	 	}}}
