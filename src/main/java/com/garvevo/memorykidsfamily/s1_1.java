/*
 * Runs one round of a two-card memory game as an AndEngine scene. The constructor draws a random
 * sequence of two tile indices. A repeating timer then flashes each index in the centre sprite
 * with its sound, and afterwards enables two answer buttons. The timer and both touch handlers
 * share the flags para, vermarco and activaboton and the counters indice and secuencia. The round
 * ends on the first wrong press or after the last correct one, and 1.3 s later the scene is
 * replaced by a new s1_1 carrying the updated hit and miss totals.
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

public class s1_1 extends Scene {
	
	/**
	 * Counts timer ticks; while the sequence is shown, even ticks show a card and odd ticks hide
	 * it.
	 */
	public int conta=0;
	/**
	 * True while the sequence is still being revealed; once false, the timer only keeps the centre
	 * card hidden.
	 */
	public boolean para=true;
	/**
	 * Next sequence position to reveal; reaching SECUENCIA ends the reveal.
	 */
	public int indice=0;
	/**
	 * Position the player must answer next; both buttons advance it after each accepted press,
	 * right or wrong.
	 */
	public int secuencia=0;
	/**
	 * Set on the tick that reveals the last card, so the buttons are enabled one tick later, after
	 * that card has been hidden.
	 */
	public boolean vermarco=false;
	/**
	 * Gates both buttons; true only from the end of the reveal until the press that ends the
	 * round.
	 */
	public boolean activaboton=false;
	
	/**
	 * Static, so shared by every instance; son and mus play only when it is 0.
	 */
	public static int soundx;
	
	int bot1=0;
	int bot2=1;
	
	/**
	 * aa is the running hit total and ff the running miss total; both are passed into the next
	 * round's constructor.
	 */
	public int aa=0;
	public int ff;
	public BaseActivity base_activity=BaseActivity.getSharedInstance();
	
	
	public Sprite m1;
	public Sprite m2;
	public Sprite b1;
	public Sprite b2;
	/**
	 * The centre card; its tile index shows the sequence value being revealed.
	 */
	public TiledSprite s1_1;
	public Sprite marco;
	public TimerHandler crono;
	public float cr_seg;
	public float botony;
	/**
	 * A 0.7 s full-turn rotation applied to whichever button was pressed wrongly.
	 */
	public SequenceEntityModifier e1;
	
	public Text text_fallos,text_aciertos;
	
	static final int NUM_ELEMENTOS=2;
	/**
	 * Sequence length per round; the reveal timer and both buttons compare against it.
	 */
	static final int SECUENCIA=2;
	
	public void son(Sound sound)
	{
		if(soundx==0)
			sound.play();
	}

	public void mus(Music music)
	{
		if(soundx==0)
			music.play();
	}
	
	/**
	 * Returns SECUENCIA values, each 0 or 1. s-s0+1 is 2, so Math.random()*2 truncates to 0 or
	 * 1 with equal odds. Repeats can occur, e.g. {1,1}.
	 */
	public int[] aleatorio() //generador de secuencias
	{
		int[] sequence;
		int s=1,s0=0;
		sequence=new int[SECUENCIA];
		
		for (int i=0;i<SECUENCIA;i++)
		{
			sequence[i]=(int)(s0+(Math.random()*(s-s0+1)));
		}
		return sequence;
	}
	

	
	public void efectos_sonido()
	{
		int s,s0;
		s=13;
		s0=0;
		// (int)(Math.random()*14) gives 0 through 13 inclusive.
		int selectsound=(int)(s0+(Math.random()*(s-s0+1)));
		// Plays one of s1 to s14 at random; unlike son, this does not check soundx.
		switch (selectsound)
		{
			case 0:
				base_activity.s1.play();
			break;

			case 1:
				base_activity.s2.play();
			break;

			case 2:
				base_activity.s3.play();
			break;

			case 3:
				base_activity.s4.play();
			break;

			case 4:
				base_activity.s5.play();
			break;

			case 5:
				base_activity.s6.play();
			break;

			case 6:
				base_activity.s7.play();
			break;

			case 7:
				base_activity.s8.play();
			break;

			case 8:
				base_activity.s9.play();
			break;

			case 9:
				base_activity.s10.play();
			break;

			case 10:
				base_activity.s11.play();
			break;

			case 11:
				base_activity.s12.play();
			break;
	
			case 12:
				base_activity.s13.play();
			break;

			case 13:
				base_activity.s14.play();
			break;


		}
		
		
		
	}
	
	/**
	 * hits and misses are the totals from the previous round and seed aa, ff and the two score
	 * texts. The local sequence is captured by the button and timer callbacks, so each round is
	 * answered against its own draw.
	 */
	public s1_1(int hits,int misses){
		
		this.aa=hits;
		this.ff=misses;
		activaboton=false;
		
		int []sequence=aleatorio();
		
		attachChild(new Sprite(0,0,base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager()));

		// On release, plays a5 and leaves for the s1 scene, whatever state the round is in.
		AnimatedSprite back_button = new AnimatedSprite(0, 0,base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()) {  
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {  
   
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					base_activity.a5.play();
					base_activity.setCurrentScene(new s1());
				
				}
				return true;  
			}  
		};  


		// Loops frames 0 to 3, each held for 500 ms.
		back_button.animate(new long[]{500,500,500,500},0,3,true);

		back_button.setWidth(117);
		back_button.setHeight(80);
		// Bottom-right corner, lifted 50 px above the bottom edge.
		back_button.setPosition(base_activity.CAMERA_WIDTH-back_button.getWidth(),base_activity.CAMERA_HEIGHT-back_button.getHeight()-50);
		registerTouchArea(back_button); 
		attachChild(back_button);
		
		
		Sprite frame_izquierdo;
		frame_izquierdo=new Sprite(0,0,base_activity.Texturef,base_activity.getVertexBufferObjectManager());
		frame_izquierdo.setWidth(200);
		frame_izquierdo.setHeight(150);
		frame_izquierdo.setPosition(1,2);
		attachChild(frame_izquierdo);

		Sprite frame_derecho;
		frame_derecho=new Sprite(0,0,base_activity.TextureRegiona,base_activity.getVertexBufferObjectManager());
		frame_derecho.setWidth(200);
		frame_derecho.setHeight(150);
		frame_derecho.setPosition(base_activity.CAMERA_WIDTH-frame_derecho.getWidth()-1,2);
		attachChild(frame_derecho);
	
		
		String str=  String.valueOf(misses);
		// The two trailing spaces leave room for longer strings, because AndEngine sizes a Text's
		// buffer from its initial string; "9  " has three characters, so "100" still fits later.
		text_fallos=new Text(frame_izquierdo.getX()+50,62,base_activity.manly_red, str+"  ",base_activity.getVertexBufferObjectManager());
		attachChild(text_fallos);
		
		String str_a=  String.valueOf(hits);
		text_aciertos=new Text(frame_derecho.getX()+50,62,base_activity.manly_green, str_a+"  ",base_activity.getVertexBufferObjectManager());
		attachChild(text_aciertos);		
		
		
		
		s1_1=new TiledSprite(0,0,base_activity.s1_1_TextureRegion,base_activity.getVertexBufferObjectManager());
		s1_1.setCurrentTileIndex(0);
		// Hidden until the timer's first even tick shows it.
		s1_1.setVisible(false);
		s1_1.setWidth(127);
		s1_1.setHeight(180);
		s1_1.setPosition(base_activity.CAMERA_WIDTH/2.0f-s1_1.getWidth()/2,10);
		attachChild(s1_1);
		
		
		// With the card at y 10 and 180 high, this is 10 + 180 + 15 = 205, just below the card.
		botony=s1_1.getY()+s1_1.getHeight()+15;
		
		b1=new Sprite(0,0,base_activity.Textures1a,base_activity.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
                         
						// Presses before the reveal ends, or after the round has ended, are
						// ignored but still consumed, since true is returned.
						if (activaboton)
							
					{	
					      if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					      {	  
					    	  
					    	  // Button 1 stands for value 0. Example: with sequence {0,1}, b1 at
					    	  // secuencia 0 is a hit, then b2 at secuencia 1 is the final hit and
					    	  // schedules the next round.
					    	  if (sequence[secuencia]==0)
					    	  {
					    		                                          		                                                         
					    		  System.out.println("ACIERTO"); 				      
					    		  base_activity.a1.play();
					    		  
								  if(secuencia==(SECUENCIA-1))
								  {
									  activaboton=false;
									  
									  // Here this is the b1 sprite, so the delay runs on the
									  // button. The hit is counted and a random reward sound plays
									  // when the delay starts, and the scene is replaced when it
									  // ends.
									  this.registerEntityModifier(new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener()
											    {
													
													@Override
													public void onModifierStarted(IModifier<IEntity> pModifier,
															IEntity pItem) {

												
														aa++;
														String str_a=  String.valueOf(aa);
														text_aciertos.setText(str_a);
														efectos_sonido();
																												
													}
													
													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier, IEntity pItem) {
														
														
								    					  
														// A fresh round, with a new random sequence and the
														// current totals.
														base_activity.setCurrentScene(new s1_1(aa,ff));
														
														
													}
												}));
												
								  }
					    	   	  						    		 					    		  
					    	  }
					    	  
					    	  else
					    	  {
					    		                                      		                                          	  					    		                                          
	                              System.out.println("FALLO"); 
	                              activaboton=false;
	                              b1.registerEntityModifier(e1);
	                              
	                              // A miss ends the round at once: ff is raised and a3 plays when
	                              // the delay starts, then a new round begins with the same hit
	                              // count.
	                              this.registerEntityModifier(new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener()
								    {
										
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier,
												IEntity pItem) {

									
											ff++;
											
											String str=  String.valueOf(ff);
											text_fallos.setText(str);
								    		base_activity.a3.play();
																						
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier, IEntity pItem) {
											
											
					    	
											base_activity.setCurrentScene(new s1_1(aa,ff));
											
											
										}
									}));
									
					    		  
					    	  }
					    	  
					    	 
					      
					    	  // Advanced after every accepted press. The round-ending branches
					    	  // clear activaboton first, so later presses never reach the sequence
					    	  // lookup.
					    	  secuencia++;
					      }					
					     				                            		                                    							
					
					}
										
					return true;
					}
						
				};
		
				
			b1.setWidth(138);
			b1.setHeight(195);
			b1.setPosition(base_activity.CAMERA_WIDTH/2.0f-b1.getWidth()-5,botony);
			
			e1=new SequenceEntityModifier(new RotationModifier(0.7f, 0, 360));
		
			registerTouchArea(b1);
			attachChild(b1);
				
		
			
			
			b2=new Sprite(0,0,base_activity.Textures1b,base_activity.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
                 System.out.println("PARA1 "+para);
					
					
					if (activaboton)
					{
					
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)					
					{
					    System.out.println("PARA "+para);
					   								   
					   // Button 2 stands for value 1; its branches mirror b1's, with a2 as the hit
					   // sound.
					   if (sequence[secuencia]==1)
					   {
						   
							System.out.println("ACIERTO"); 
							base_activity.a2.play();
							
							if(secuencia==(SECUENCIA-1))
							{
								activaboton=false;
								
								this.registerEntityModifier(new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener()
								    {
										
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier,
												IEntity pItem) {

									
											aa++;
											String str_a=  String.valueOf(aa);
											text_aciertos.setText(str_a);
											efectos_sonido();
																									
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier, IEntity pItem) {
							    					  
											base_activity.setCurrentScene(new s1_1(aa,ff));
											
											
										}
								}));
										
							}
							
					   }
					   else
					   {
						System.out.println("FALLO"); 
						activaboton=false;
						// Spins b2 with the shared rotation to mark the wrong choice.
						b2.registerEntityModifier(e1);
						
						this.registerEntityModifier(new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener()
						    {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,
										IEntity pItem) {

							
									
									ff++;
									
									String str=  String.valueOf(ff);
									text_fallos.setText(str);
						    		base_activity.a3.play();
																				
								}
								
								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier, IEntity pItem) {
									
									
			    	
									base_activity.setCurrentScene(new s1_1(aa,ff));
									
									
								}
						}));
						
					   }
					    
						   
					   secuencia++;
					   
					}
					}
	
				 return true;
				}
			
		};
		
			b2.setWidth(138);
			b2.setHeight(195);
			// b1 ends 5 px left of centre and b2 starts 5 px right of it, so the pair straddles
			// the middle with a 10 px gap.
			b2.setPosition(base_activity.CAMERA_WIDTH/2.0f+5,botony);
						
			registerTouchArea(b2);
			attachChild(b2);
			
			
			// A frame slightly larger than the centre card (134x190 against 127x180) at the same
			// top edge, attached after it so it draws on top.
			marco=new Sprite(0,0,base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
			marco.setWidth(134);
			marco.setHeight(190);
			marco.setPosition(base_activity.CAMERA_WIDTH/2.0f-marco.getWidth()/2,10);
			attachChild(marco);
			
			
			m1=new Sprite(0,0,base_activity.Texturem1,base_activity.getVertexBufferObjectManager());
			m1.setWidth(138);
			m1.setHeight(195);
			// m1 and m2 first flank the frame at the top; the timer later moves them beside the
			// buttons.
			m1.setPosition(marco.getX()-m1.getWidth()-5,0);					
			attachChild(m1);
			
			
			m2=new Sprite(0,0,base_activity.Texturem2,base_activity.getVertexBufferObjectManager());
			m2.setWidth(138);
			m2.setHeight(195);
			m2.setPosition(marco.getX()+marco.getWidth()+5,0);			
			attachChild(m2);
			
		 
			registerUpdateHandler(new IUpdateHandler()
			{
				@Override
				public void onUpdate(float pSecondsElapsed) {
					
				}

				@Override
				public void reset() {
					
				}
			});
			
			// Seconds between reveal ticks.
			cr_seg=1.1f;
			
			// Shows the sequence one card every other tick, then enables the buttons
			registerUpdateHandler(crono=new TimerHandler(cr_seg,true, new ITimerCallback()
			{            
				@Override
				public void onTimePassed(TimerHandler pTimerHandler)
				{
					
										
	                // With 1.1 s ticks: tick 1 hides, tick 2 shows sequence[0], tick 3 hides, tick
	                // 4 shows sequence[1] and sets vermarco, tick 5 hides and enables the buttons,
	                // about 5.5 s after the scene starts.
	                conta++;
    
	               if (para==false)
	               {
					
	            	   s1_1.setVisible(false);
					
					
					}
	                if (para)
	                {
	                	
	                 if (conta%2==0)
					 {
					 	
	                	 s1_1.setVisible(true);
					 	
					 	// Tiles 0 and 1 match values 0 and 1, and a1 and a2 are the same sounds
					 	// the buttons play on a hit.
					 	s1_1.setCurrentTileIndex(sequence[indice]);
					 	
					 	switch (sequence[indice])
					 	{
					 		case 0:
					 			base_activity.a1.play();
					 		break;
					 		
					 		
					 		case 1:
					 			base_activity.a2.play();
					 		break;
					 		
					 		
					 			
					 	}
					 	
					 	
					 	indice++;
					 	
					 }
	                 else
					 	
					 	s1_1.setVisible(false);
					 
	                 
	                 // Runs one tick after vermarco is set: plays a7, moves m1 and m2 beside the
	                 // buttons, stops the reveal and enables input.
	                 if (vermarco)
	                 {
	                	
	                	base_activity.a7.play();
						m1.setPosition(b1.getX()-b1.getWidth()-8,botony);					
						m2.setPosition(b2.getX()+b2.getWidth()+5,botony);
						para=false;
						vermarco=false;
						activaboton=true;
						
	                 }
	                 
					 // Checked after the vermarco block, so enabling the buttons waits for the
					 // following tick.
					 if (indice==SECUENCIA)
	                 {
	                	vermarco=true;                
	                				                	
	                 
					 } 
	
					
	                }	
	                
					
				}                 
			    
			}));
			
										
	}
}
