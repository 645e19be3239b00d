/*
 * Runs one round of a memory game: a random sequence of three picks from four values is shown and
 * sounded one at a time, and then the player must tap the matching buttons in the same order. A
 * repeating one-second timer drives the demonstration through the shared counters conta and
 * indice. After the last element it flips the flags that unlock the four buttons. Each button
 * handler compares its own value with sequence[secuencia] and moves secuencia on after a match. A
 * fully matched sequence adds one hit and any wrong tap adds one miss; either way, after 1.3
 * seconds the scene is replaced by a fresh round that carries both totals forward.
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

public class s1_5 extends Scene {
	
	/**
	 * Counts timer ticks since the round began; odd ticks hide the preview image and even ticks
	 * show the next element.
	 */
	public 	int 			conta 			= 0;
	/**
	 * True while the sequence is still being demonstrated; the timer clears it once input is
	 * unlocked, and after that every tick only keeps the preview hidden.
	 */
	public 	boolean			para			= true;
	/**
	 * Index of the next element the timer will display; reaching SECUENCIA ends the demonstration.
	 */
	public 	int 			indice			= 0;
	/**
	 * Index of the sequence element the player must match next; each handled tap increments it by
	 * one.
	 */
	public 	int 			secuencia 		= 0;
	/**
	 * Set on the tick that shows the last element, so the unlock happens one tick later and the
	 * final element stays on screen for a full second.
	 */
	public 	boolean			vermarco 		= false;
	/**
	 * Checked by all four button handlers; it is true only from the end of the demonstration until
	 * the first wrong tap or the completed sequence, so taps during the demo or during the 1.3
	 * second delay are not counted.
	 */
	public	boolean			activaboton		= false;
	
	

	/**
	 * Number of distinct choices; aleatorio draws values from 0 to NUM_ELEMENTOS-1, which match
	 * the button values 0 to 3 and the preview tile indices.
	 */
	static final	int 		NUM_ELEMENTOS 		= 4;
	/**
	 * Length of each round's sequence; a match when secuencia equals SECUENCIA-1 ends the round.
	 */
	static final	int 		SECUENCIA 			= 3;
		
	
	/**
	 * Static, so every instance shares it; son and mus play only when it is 0.
	 */
	public  static 	int soundx;		// 0 enables sound and music
	
	int 			bot1 	= 0;
	int 			bot2 	= 1;
	
	/**
	 * Running hit total, taken from the constructor and passed to the next round.
	 */
	public 			int 			aa 				= 0;
	
	public			BaseActivity	base_activity 		= BaseActivity.getSharedInstance();
	/**
	 * Running miss total, carried between rounds the same way as aa.
	 */
	public			int				ff;
	
	public 			Text 			text_fallos,
							 		text_aciertos;
	
	public 			TiledSprite     s1_1;
	/**
	 * Top edge of the button row: the preview's y of 5 plus its height of 195 plus a 15 pixel gap,
	 * giving 215.
	 */
	public float 					botony;
	
	public Sprite b1;
	/**
	 * A single rotation modifier shared by all four buttons; it is attached only to the button of
	 * the first wrong tap, because that tap clears activaboton and no later tap in the round is
	 * handled.
	 */
	public SequenceEntityModifier e1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	
	public Sprite marco;
	public Sprite m1;
	public Sprite m2;
	
	/**
	 * Timer period in seconds.
	 */
	public float 				cr_seg;
    public TimerHandler 		crono;
	
	/**
	 * Builds the whole round in order: background, back button, score panels, preview, the four
	 * answer buttons and the decorations, and finally the timer that runs the demonstration. hit_1
	 * and miss_1 are the totals carried over from the previous round or passed in by the caller.
	 */
	public s1_5(int hit_1, int miss_1){
		
		aa 			= hit_1;
		ff 			= miss_1;
		
		activaboton 	= false;
		
		
		// Drawn once per scene and declared final so the anonymous touch and timer handlers can
		// read it.
		final int[] sequence = aleatorio();
		
		Sprite fondo = new Sprite(0, 0,base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager());
		
        attachChild(fondo);
		
        final AnimatedSprite back_button = new AnimatedSprite(0, 0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()) {

        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		
        		// Only the release of the touch navigates, so one tap switches scenes once;
        		// returning true consumes every touch event on the button.
        		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
        			base_activity.a5.play();
        			base_activity.setCurrentScene(new s1());
        		}
        		return true;
        	};
        };
        

        		   		
        long aniDur[] = new long[] {500, 500, 500, 500}; // the duration for each frame
        
        // Loops frames 0 to 3, each shown for half a second.
        back_button.animate(aniDur, 0, 3, true);
        back_button.setWidth(117);
        back_button.setHeight(80);
        // Anchors the button to the right edge, 50 pixels above the bottom.
        back_button.setPosition(BaseActivity.CAMERA_WIDTH - back_button.getWidth(), BaseActivity.CAMERA_HEIGHT - back_button.getHeight()-50);
        registerTouchArea(back_button);
        attachChild(back_button);		
		
		Sprite fallos_panel = new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200); 
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1, 2);
		attachChild(fallos_panel);
		
		Sprite aciertos_panel = new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200); 
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH-aciertos_panel.getWidth()-1, 2);
		attachChild(aciertos_panel);
		
		String miss = String.valueOf(ff);
		// The miss count is drawn over the left panel and the hit count over the right one.
		text_fallos = new Text(fallos_panel.getX() +50 , 62, base_activity.manly_red, miss + "  ",base_activity.getVertexBufferObjectManager());
		attachChild(text_fallos);
		String hit = String.valueOf(aa);
		text_aciertos = new Text(aciertos_panel.getX()+50 , 62, base_activity.manly_green, hit + "  ",base_activity.getVertexBufferObjectManager());

		attachChild(text_aciertos);
				
		// The timer sets this sprite's tile index to the sequence value, so tile k is the picture
		// for button value k.
		s1_1 = new TiledSprite(0, 0,  base_activity.s1_5_TextureRegion, base_activity.getVertexBufferObjectManager());
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140); 
		s1_1.setHeight(195);
		s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2f-s1_1.getWidth()/2, 5);
		
		 attachChild(s1_1);
		 
		 botony = s1_1.getY() + s1_1.getHeight() +15;
		 
		 b1 = new Sprite( 0, 0,  base_activity.Textures1b_11, base_activity.getVertexBufferObjectManager())
		 {
			
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Without this check, taps during the demonstration would be compared against
				// sequence[0] and would advance secuencia too early.
				if (activaboton)
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				           
						
						// b1 stands for value 0 and plays the same sound the timer plays when it
						// demonstrates 0.
						if (sequence[secuencia] == 0) 
							
						{	
							System.out.println("ACIERTO");
							base_activity.a1.play();
							// Only a match at the last index ends the round with a hit; earlier
							// matches only advance secuencia. With SECUENCIA equal to 3, that last
							// index is 2.
							if (secuencia == SECUENCIA-1) 
							{
								activaboton = false;
								// The delay is registered on the scene, so the score update and
								// the scene change wait 1.3 seconds and the sounds can play before
								// the round is replaced.
								registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					                	   aa = aa +1;
					                	   final  String hit = String.valueOf(aa);
					           	           s1_5.this.text_aciertos.setText(hit);
					           	           
					           	           efectos_sonido();
					                }

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Creates a new scene with a new random sequence; the
										// running totals are the only state carried over.
										base_activity.setCurrentScene(new s1_5(aa, ff));
									}
					           }));
							}
						}
						else 
						{ 
							System.out.println("FALLO");
							activaboton  = false;
							// Spins the wrongly tapped button once, through 360 degrees in 0.7
							// seconds.
							b1.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(1.3f,
							new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {			
					                	   ff = ff +1;
					                	   final  String miss = String.valueOf(ff);
					           	           s1_5.this.text_fallos.setText(miss);
					           	           base_activity.a3.play();
					                }

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										base_activity.setCurrentScene(new s1_5(aa, ff));
									}
					            }));
						}
						// Runs after both branches, so after a final hit secuencia becomes
						// SECUENCIA; activaboton is already false by then, so that index is never
						// read.
						secuencia = secuencia + 1;
					}
				
				return true;
			};
		 };
	
		
		 b1.setWidth(140); 
		 b1.setHeight(195);
		 // From left to right the buttons are b2, b1, b3 and b4 with 5 pixel gaps. With W as the
		 // camera width, b1 sits at W/2-145, b2 at W/2-290, b3 at W/2+5 and b4 at W/2+150. The
		 // on-screen order of values is therefore 1, 0, 2, 3.
		 b1.setPosition(BaseActivity.CAMERA_WIDTH/2f-b1.getWidth()-5,  botony);
		 
		 
		 
		 e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0f, 360f));
		 
		  registerTouchArea(b1);
		  attachChild(b1);
		
		 // Uses the same handler logic as b1, for value 1 and its own sound.
		 b2 = new Sprite( 0, 0,  base_activity.Textures1b_12, base_activity.getVertexBufferObjectManager())
		 {
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 " + para);
					if (activaboton)
					{	
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							System.out.println("PARA " + para);
					           if (sequence[secuencia] == 1) 
								
							{	
								System.out.println("ACIERTO");
								base_activity.a2.play();
								if (secuencia == SECUENCIA-1) 
								{
									activaboton = false;
									registerEntityModifier(new DelayModifier(1.3f,
										new IEntityModifier.IEntityModifierListener() {

										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						                	   aa = aa +1;
						                	   final  String hit = String.valueOf(aa);
						           	           s1_5.this.text_aciertos.setText(hit);
						           	           efectos_sonido();
						                }

										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											base_activity.setCurrentScene(new s1_5(aa, ff));
										}
						           }));
								}
							}
							else 
							{ 
								System.out.println("FALLO");
								activaboton  = false;
								b2.registerEntityModifier(e1);
								registerEntityModifier(new DelayModifier(1.3f,
								new IEntityModifier.IEntityModifierListener() {

										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {			
						                	   ff = ff +1;
						                	   final  String miss = String.valueOf(ff);
						           	           s1_5.this.text_fallos.setText(miss);
						           	           base_activity.a3.play();
						                }

										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											base_activity.setCurrentScene(new s1_5(aa, ff));
										}
						            }));
							}
							secuencia = secuencia + 1;

					}
				}		
					
					return true;
				};
			};
		 b2.setWidth(140); 
		 b2.setHeight(195);
		 b2.setPosition(b1.getX()-b2. getWidth() -5,  botony);
		 
		 registerTouchArea(b2);
		 attachChild(b2);
		  
		
		 // Uses the same handler logic as b1, for value 2.
		 b3 = new Sprite( 0, 0,  base_activity.Textures1b_13, base_activity.getVertexBufferObjectManager())
		 {
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);
				if (activaboton)
				{	
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
					{
						System.out.println("PARA " + para);
				           if (sequence[secuencia] == 2) 
							
						{	
							System.out.println("ACIERTO");
							base_activity.a6.play(); 
							if (secuencia == SECUENCIA-1) 
							{
								activaboton = false;
								registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					                	   aa = aa +1;
					                	   final  String hit = String.valueOf(aa);
					           	           s1_5.this.text_aciertos.setText(hit);
					           	           efectos_sonido();
					                }

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										base_activity.setCurrentScene(new s1_5(aa, ff));
									}
					           }));
							}
						}
						else 
						{ 
							System.out.println("FALLO");
							activaboton  = false;
							b3.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(1.3f,
							new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {			
					                	   ff = ff +1;
					                	   final  String miss = String.valueOf(ff);
					           	           s1_5.this.text_fallos.setText(miss);
					           	           base_activity.a3.play();
					                }

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										base_activity.setCurrentScene(new s1_5(aa, ff));
									}
					            }));
						}
					secuencia = secuencia + 1;
										
				}
			}
			return true;
			};
		 };
	
		
		 b3.setWidth(140);
		 b3.setHeight(195);
		 b3.setPosition(BaseActivity.CAMERA_WIDTH/2f+  5,  botony);
		 
		 registerTouchArea(b3);
		 attachChild(b3);
		 
		 // Uses the same handler logic as b1, for value 3.
		 b4 = new Sprite( 0, 0,  base_activity.Textures1b_14, base_activity.getVertexBufferObjectManager())
		 {
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 " + para);
					if (activaboton)	
					{	
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							System.out.println("PARA " + para);
					           if (sequence[secuencia] == 3) 
								
							{	
								System.out.println("ACIERTO");
								base_activity.a8.play(); 
								if (secuencia == SECUENCIA-1) 
								{
									activaboton = false;
									registerEntityModifier(new DelayModifier(1.3f,
											new IEntityModifier.IEntityModifierListener() {

											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							                	   aa = aa +1;
							                	   final  String hit = String.valueOf(aa);
							           	           s1_5.this.text_aciertos.setText(hit);
							           	         efectos_sonido();
							                }

											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												base_activity.setCurrentScene(new s1_5(aa, ff));
											}
							           }));
								}
							}
							else 
							{ 
								System.out.println("FALLO");
								activaboton  = false;
								b4.registerEntityModifier(e1);
								registerEntityModifier(new DelayModifier(1.3f,
								new IEntityModifier.IEntityModifierListener() {

										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {			
						                	   ff = ff +1;
						                	   final  String miss = String.valueOf(ff);
						           	           s1_5.this.text_fallos.setText(miss);
						           	        	base_activity.a3.play();
						                }

										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											base_activity.setCurrentScene(new s1_5(aa, ff));
										}
						            }));
							}
							secuencia = secuencia + 1;
					}
				}	
						
					
					return true;
				};
			};
		 b4.setWidth(140); 
		 b4.setHeight(195);
		 b4.setPosition(b3.getX()+b3.getWidth() + 5,  botony);
		 
		 registerTouchArea(b4);
		 attachChild(b4);
		  
		 
		 // marco is centred over the preview; m1 and m2 start beside it at the top and move down
		 // beside the button row when input unlocks.
		 marco = new Sprite(0, 0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
		 marco.setWidth(134); 
		 marco.setHeight(190);
		 marco.setPosition(BaseActivity.CAMERA_WIDTH/2f-marco.getWidth()/2 , 10 );		
		 attachChild(marco);
		 
		 m1 = new Sprite(0, 0, base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
		 m1.setWidth(140); 
		 m1.setHeight(195);
		 m1.setPosition(marco.getX()-m1.getWidth() -5,  0f );	
		 attachChild(m1);

		 m2 = new Sprite(0, 0, base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
		 m2.setWidth(140); 
		 m2.setHeight(195);
		 m2.setPosition(marco.getX()+marco.getWidth()+5f,  0f );	
		 attachChild(m2);
		 
		 
		  this.registerUpdateHandler(new IUpdateHandler(){
	    		@Override public void onUpdate(float secondsElapsed) { }
	    		@Override public void reset() { }
	    	});
	    	
		  cr_seg = 1f;
		  // The true argument makes the handler reset itself, so it fires every cr_seg seconds for
		  // the life of the scene.
		  crono = new TimerHandler(cr_seg, true, new ITimerCallback()
		  
		  {
	          public void onTimePassed(final TimerHandler pTimerHandler) 
			  {
	        	  conta = conta +1;
	        	  
	        	  if (para == false)
	        		  s1_1.setVisible(false);
	        	  
	        	  // Trace: ticks 2, 4 and 6 show elements 0, 1 and 2. After tick 6, indice is 3,
	        	  // so vermarco is set. Tick 7 hides the preview, unlocks the buttons and clears
	        	  // para.
	        	  if (para) 
	        	  {
	        		  // every second tick shows and plays the next element of the sequence
	        		  if (conta % 2 == 0)
	        		  {
	        			  s1_1.setVisible(true);
		        		  s1_1.setCurrentTileIndex(sequence[indice]);		        		  		        		  
		        		  // Each value plays the same sound as its button's hit sound, so the
		        		  // player can match by sound as well as by picture.
		        		  switch (sequence[indice]) 
		        		  {
		        		  	case 0:
		        		  		{
		        		  			base_activity.a1.play();
		        		  			break;
		        		  		}	
		        		  	case 1:
		        		  		{	
		        		  			base_activity.a2.play();
		        		  			break;
		        		  		}
		        		  	case 2:
		        		  		{
		        		  			base_activity.a6.play();
		        		  			break;
		        		  		}
		        		  	case 3:
		        		  		{	
		        		  			base_activity.a8.play();
		        		  			break;
		        		  		}
		        		  }
		        		  indice = indice +1;
	        		  }
	        		  else
	        			  s1_1.setVisible(false);
	        		  
	        		  // Checked before the indice test below, so a vermarco set on the last
	        		  // display tick takes effect only on the following tick.
	        		  if (vermarco){
	        				  base_activity.a7.play();
		        			  // Moves m1 8 pixels left of b2 and m2 5 pixels right of b4, framing
		        			  // the button row.
		        			  m1.setPosition(b2.getX()-m1.getWidth() -8,  botony);	
		        			  m2.setPosition(b4.getX()+b4.getWidth() +5,  botony);	
		        			  para = false;
		        			  vermarco = false;
		        			  activaboton = true;
		        		  } 
	        		  

	        		  if (indice == SECUENCIA){
	        			  vermarco = true;
	        		  }
	        	  }	        			        		  
	        	  
	        }		
	});
	// Without this registration the timer never fires and the demonstration never starts.
	this.registerUpdateHandler(crono);
		
  }
	
	/**
	 * Plays the given sound only when the static soundx is 0; mus does the same for music.
	 */
	public void son(Sound sound) {
		if (soundx == 0)
		sound.play();
		}
	
	public void mus (Music music){
		if (soundx == 0)
		music.play();
	
	}

	/**
	 * Fills SECUENCIA independent values. Math.random returns a value in [0,1), so scaling by 4
	 * and truncating gives 0 to 3, each equally likely. Repeats are allowed, for example {2, 2,
	 * 0}.
	 */
	public int[] aleatorio(){
		
		int sq[] = new int [SECUENCIA];
		
		for (int i=0; i <SECUENCIA  ;i++) 
		{
			sq[i] = (int) (Math.random() * NUM_ELEMENTOS);
		}		
		return sq;
	}
	
	/**
	 * Plays one of fourteen sounds chosen at random; it runs when a round ends with a hit.
	 */
	public void efectos_sonido(){
		// sx ranges from 0 to 13 inclusive.
		final  int sx = (int) (Math.random() * 14);

		// Every value from 0 to 13 has a case, so exactly one sound plays per call.
		switch (sx) {
			case 0:
				{
					base_activity.s1.play();
					break;
				}

			case 1:
				{
					base_activity.s2.play();
					break;
				}
			case 2:
				{
					base_activity.s3.play();
					break;
				}
			case 3:
				{
					base_activity.s4.play();
					break;
				}
			case 4:
				{
					base_activity.s5.play();
					break;
				}
			case 5:
				{
					base_activity.s6.play();
					break;
				}
			case 6:
				{
					base_activity.s7.play();
					break;
				}
			case 7:
				{
					base_activity.s8.play();
					break;
				}

			case 8:
				{
					base_activity.s9.play();
					break;
				}
			case 9:
				{
					base_activity.s10.play();
					break;
				}
			case 10:
				{
					base_activity.s11.play();
					break;
				}
			case 11:
				{
					base_activity.s12.play();
					break;
				}
			case 12:
				{
					base_activity.s13.play();
					break;
				}
			case 13:
				{
					base_activity.s14.play();
					break;
				}
			}
	}
	
}
