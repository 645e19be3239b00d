/*
 * Runs one round of a sequence memory game as an AndEngine scene. aleatorio draws six random
 * indices in 0..4. A half-second timer flashes each index on s1_1 along with its sound, and then
 * the five buttons b1 to b5 accept taps, which are checked in order against that same array. A
 * wrong tap, or the sixth right tap, disables the buttons. After a 1.3 second delay this bumps the
 * miss or hit count and replaces the scene with a new s2_6 carrying both counts, so a round's
 * progress lives only in this instance. The back button leaves for the s2 scene.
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

public class s2_6 extends Scene {

	/**
	 * Static, so it is shared by every instance; son and mus play only while it is zero, and any
	 * other value silences them.
	 */
	public static int soundx;
	/**
	 * Counts timer ticks; its parity decides whether a tick shows the next item or hides s1_1.
	 */
	public int conta=0;
	/**
	 * True while the sequence is being shown; the timer turns it false when it enables the
	 * buttons, and from then on each tick only keeps s1_1 hidden.
	 */
	public boolean para=true;
	/**
	 * Next position of the sequence to display; advanced only by the timer.
	 */
	public int indice=0;
	/**
	 * Next position a tap is checked against; advanced only by the button handlers, so checking
	 * starts at 0 whatever the display did.
	 */
	public int secuencia=0;
	/**
	 * Set on the tick that shows the last item; the following tick consumes it to end the display
	 * phase.
	 */
	public boolean vermarco=false;
	/**
	 * Gates all five button handlers. It is false until the display ends, and false again after
	 * the first wrong tap or the sixth right tap, so each round resolves only once.
	 */
	public boolean activaboton=false;
	int bot1 = 0;
	int bot2 = 1;
		
	/**
	 * Running hit count (aa) and miss count (ff), handed in by the constructor and passed on to
	 * the next round.
	 */
	public int aa = 0;
	public int ff;
		
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
		
	/**
	 * Sequence length and button count.
	 */
	static final int SECUENCIA = 6;
	static final int NUM_ELEMENTOS = 5;
	public Text text_fallos;
	public Text text_aciertos;

	public TiledSprite s1_1;
	/**
	 * Y of the button row, computed once s1_1 is sized and placed.
	 */
	public float botony ;
	public Sprite b1;
	/**
	 * One spin shared by all five buttons and run on whichever was tapped wrongly. It can only run
	 * once per round because the buttons are disabled right before it is registered. It must be
	 * assigned before the buttons are enabled.
	 */
	public SequenceEntityModifier e1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite b5;
	public Sprite marco;
	public Sprite m1;
	public Sprite m2;
	
	/**
	 * Timer period in seconds.
	 */
	public float cr_seg;
	public TimerHandler crono;
	/**
	 * Plays the sound only when soundx is zero.
	 */
	public void son(Sound a) {
		
		if(soundx==0){
		a.play();
		}
	}

	/**
	 * Same soundx gate, for music.
	 */
	public void mus(Music c) {
		
		if(soundx==0){
		c.play();
		}
	}

	/**
	 * hits and misses are the running hit and miss counts from the previous round. Each
	 * round is a fresh scene built with them.
	 */
	public s2_6(int hits,int misses){
        	this.aa=hits;
        	this.ff=misses;
        	activaboton=false;
        
     	// Final so the anonymous handlers can read it; this one array drives both the display and
     	// the checking of taps.
     	final int[] sequence = aleatorio();
		
	
	attachChild(new Sprite(0,0,base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager()));
	
	// Always returns true; on finger release it plays a5 and replaces this scene with a new s2,
	// dropping the current round.
	final AnimatedSprite back_button = new AnimatedSprite(0 , 0 ,  base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()){
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float arg2, float arg3) { 
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				
			
			    base_activity.a5.play();
			
	    	    base_activity.setCurrentScene(new s2());
			
			}
			
		return true; 
		}
		
		};
		
		// Cycles frames 0 to 3 at 500 ms each and loops.
		back_button.animate(new long[]{500, 500, 500, 500}, 0, 3, true); 
		back_button.setWidth(59);
		back_button.setHeight(40);
		

		// Bottom-right corner, raised 50 px above the bottom edge.
		back_button.setPosition(BaseActivity.CAMERA_WIDTH-back_button.getWidth(), BaseActivity.CAMERA_HEIGHT - back_button.getHeight()-50);
		
		registerTouchArea(back_button);
		attachChild(back_button);
		// Miss panel sits top-left and hit panel top-right; each count text is placed 50 px into
		// its panel.
		Sprite fallos_panel= new Sprite(0,0,base_activity.Texturef, base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(180);
		fallos_panel.setHeight(160);
		fallos_panel.setPosition(1,2); 
		attachChild(fallos_panel);
		Sprite aciertos_panel= new Sprite(0,0,base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(180);
		aciertos_panel.setHeight(160);
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH-aciertos_panel.getWidth()-1,2); 
		attachChild(aciertos_panel);
	        
	        String errors = String.valueOf(ff);
		// The trailing spaces matter: an AndEngine Text built this way is sized to its initial
		// string, so the padding leaves room for the count to gain up to two digits when setText
		// runs later.
		text_fallos = new Text(fallos_panel.getX()+50, 62,base_activity.manly_red,errors+"  ", base_activity.getVertexBufferObjectManager());
        attachChild(text_fallos);
        String aciertos = String.valueOf(aa);
		text_aciertos = new Text(aciertos_panel.getX()+50, 62,base_activity.manly_green,aciertos+"  ", base_activity.getVertexBufferObjectManager());
        attachChild(text_aciertos);
        
      
        // Its tile index is set to a sequence value (0..4), so the texture's tiles follow button
        // order. It stays hidden until the timer's first even tick.
        s1_1 = new TiledSprite(0, 0, base_activity.s2_6_TextureRegion, base_activity.getVertexBufferObjectManager());
        s1_1.setCurrentTileIndex(0);
        s1_1.setVisible(false);
        s1_1.setWidth(140);
        s1_1.setHeight(195);
        s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2-s1_1.getWidth()/2, 5);
      
        attachChild(s1_1);
        
        // 5 + 195 + 15 = 215, so the button row starts 15 px below s1_1.
        botony = s1_1.getY() + s1_1.getHeight()+15;
		
			
		b1 = new Sprite(0, 0, base_activity.Textures2b_23, base_activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float touchX, float touchY){
				 // Acts only on finger release while activaboton is set; the handler returns true
				 // whether or not it acted.
				 if (activaboton && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
	               {
	            	   	
						// b1 stands for index 0, and b2 to b5 for 1 to 4; a right tap replays the
						// same sound the display used for that item.
						if (sequence[secuencia] == 0){ System.out.println("ACIERTO");
						sonido(0); 
							// secuencia still holds the index being checked, since it is
							// incremented below, so SECUENCIA - 1 means this was the last of the six entries.
							if(secuencia==SECUENCIA - 1)
							{
								activaboton=false;
								
									// The hit is counted and a4 played as soon as the delay
									// starts; the new round replaces this scene only when the 1.3
									// seconds are up.
									registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) { 
											aa++;
							        	String aciertos = String.valueOf(aa);
								           	text_aciertos.setText(aciertos);
								            base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											base_activity.setCurrentScene(new  s2_6(aa,ff));
										} 
									}));
							
							}
						}
						else { System.out.println("FALLO");
						activaboton=false;
						
						// The 0.7 s spin fits inside the 1.3 s delay that follows, so it finishes
						// before the scene is replaced.
						b1.registerEntityModifier(e1);
						registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										ff++;
						      	        String errors = String.valueOf(ff);
						      	        	text_fallos.setText(errors);
						      	        	base_activity.a3.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											base_activity.setCurrentScene(new s2_6(aa,ff));
										} 
									}));
                     				
						}
						// Runs after both branches. After a miss or the sixth hit activaboton is
						// already false, so although secuencia can reach 6, no later tap passes
						// the guard to read sequence[6].
						secuencia++;
						
	               }
				  
				return true;
			}
		};
		
		b1.setWidth(140);
		b1.setHeight(170);
		e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0, 360));
		
		registerTouchArea(b1);
		attachChild(b1);
		
		//BUTTON 2
		b2 = new Sprite(0, 0, base_activity.Textures2b_24, base_activity.getVertexBufferObjectManager()){
			// Same checking flow as b1, for index 1; it also logs para on every touch, enabled or
			// not.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float touchX, float touchY){
				 System.out.println("PARA1 "+para);
				if (activaboton && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) 
	               {
					System.out.println("PARA "+para);
						if (sequence[secuencia] == 1) { 
							System.out.println("ACIERTO");
							sonido(1);  
							if(secuencia==SECUENCIA - 1)
							{
								activaboton=false;
								
								registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
										aa++;
							        	String aciertos = String.valueOf(aa);
								           	text_aciertos.setText(aciertos);
								         base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											base_activity.setCurrentScene(new s2_6(aa,ff));
										} }));
							}

							}
							else 
								{ 
								System.out.println("FALLO");
								activaboton=false;
							
																	        		  
								b2.registerEntityModifier(e1);
							
					        	registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {ff++;
										    	   String errors = String.valueOf(ff);
										    	   text_fallos.setText(errors);
										    	   base_activity.a3.play();	
												}
												@Override
												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
													base_activity.setCurrentScene(new s2_6(aa,ff));
												} 
											}));
				                    	
								}
								secuencia++;
								
			               }
						
				return true;
			}
		};
		
		b2.setWidth(140);
		b2.setHeight(170);
		registerTouchArea(b2);
		attachChild(b2);
		
		
	// BUTTON 3	
		
		b3 = new Sprite(0, 0, base_activity.Textures2b_25, base_activity.getVertexBufferObjectManager()){
			// Same flow for index 2.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float touchX, float touchY){
				 System.out.println("PARA1 "+para);
				if (activaboton && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) 
	               {
					System.out.println("PARA "+para);
						if (sequence[secuencia] == 2) { 
							System.out.println("ACIERTO");
							sonido(2); 
							if(secuencia==SECUENCIA - 1)
							{
								activaboton=false;
								
								registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
										aa++;
							        	String aciertos = String.valueOf(aa);
								           text_aciertos.setText(aciertos);
								         base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											base_activity.setCurrentScene(new s2_6(aa,ff));
										} }));
							}

							}
							else 
								{ 
								System.out.println("FALLO");
								activaboton=false;
							
																	        		  
								b3.registerEntityModifier(e1);
							
					        	registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {ff++;
										    	   String errors = String.valueOf(ff);
										    	   text_fallos.setText(errors);
										    	   base_activity.a3.play();	
												}
												@Override
												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
													base_activity.setCurrentScene(new s2_6(aa,ff));
												} 
											}));
				                    	
								}
								secuencia++;
								
			               }
						
				return true;
			}
		};
		
		b3.setWidth(140);
		b3.setHeight(170);
		// b3 is centred; b1's width stands in for its own, which works only while all buttons are
		// 140 wide. Each neighbour sits 145 px away (140 plus a 5 px gap), so b2 and b1 can only
		// be placed once b3's x is known.
		b3.setPosition(BaseActivity.CAMERA_WIDTH/2-b1.getWidth()/2,botony);
		b2.setPosition(b3.getX()-b2.getWidth()-5,botony);
		b1.setPosition(b2.getX()-b1.getWidth()-5,botony);
	
		registerTouchArea(b3);
		attachChild(b3);
		
		
		//BUTTON 4
		
		
		b4 = new Sprite(0, 0, base_activity.Textures2b_26, base_activity.getVertexBufferObjectManager()){
			// Same flow for index 3.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float touchX, float touchY){
				 System.out.println("PARA1 "+para);
				if (activaboton && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) 
	               {
					System.out.println("PARA "+para);
						if (sequence[secuencia] == 3) { 
							System.out.println("ACIERTO");
							sonido(3); 
							if(secuencia==SECUENCIA - 1)
							{
								activaboton=false;
								
								registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
										aa++;
							        	String aciertos = String.valueOf(aa);
								           text_aciertos.setText(aciertos);
								         base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											base_activity.setCurrentScene(new s2_6(aa,ff));
										} }));
							}

							}
							else 
								{ 
								System.out.println("FALLO");
								activaboton=false;
							
																	        		  
								b4.registerEntityModifier(e1);
							
					        	registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {ff++;
										    	   String errors = String.valueOf(ff);
										    	   text_fallos.setText(errors);
										    	   base_activity.a3.play();	
												}
												@Override
												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
													base_activity.setCurrentScene(new s2_6(aa,ff));
												} 
											}));
				                    	
								}
								secuencia++;
								
			               }
						
				return true;
			}
		};
		
		b4.setWidth(140);
		b4.setHeight(170);
		
		// Placed 145 px right of b3, mirroring b2.
		b4.setPosition(b3.getX()+b3.getWidth()+5,botony);
		
	
		registerTouchArea(b4);
		attachChild(b4);
		
		//BUTTON 5
		b5 = new Sprite(0, 0, base_activity.Textures2b_27, base_activity.getVertexBufferObjectManager()){
			// Same flow for index 4.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float touchX, float touchY){
				 System.out.println("PARA1 "+para);
				if (activaboton && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) 
	               {
					System.out.println("PARA "+para);
						if (sequence[secuencia] == 4) { 
							System.out.println("ACIERTO");
							sonido(4); 
							if(secuencia==SECUENCIA - 1)
							{
								activaboton=false;
								
								registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
										aa++;
							        	String aciertos = String.valueOf(aa);
								           text_aciertos.setText(aciertos);
								         base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											base_activity.setCurrentScene(new s2_6(aa,ff));
										} }));
							}

							}
							else 
								{ 
								System.out.println("FALLO");
								activaboton=false;
							
																	        		  
								b5.registerEntityModifier(e1);
							
					        	registerEntityModifier( new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {ff++;
										    	   String errors = String.valueOf(ff);
										    	   text_fallos.setText(errors);
										    	   base_activity.a3.play();	
												}
												@Override
												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
													base_activity.setCurrentScene(new s2_6(aa,ff));
												} 
											}));
				                    	
								}
								secuencia++;
								
			               }
						
				return true;
			}
		};
		
		b5.setWidth(140);
		b5.setHeight(170);
	
		// Completes the row: b5 sits 290 px right of b3.
		b5.setPosition(b4.getX()+b4.getWidth()+5,botony);
		
		registerTouchArea(b5);
		attachChild(b5);
		
		// Frame centred at the top, over the area where s1_1 shows the items.
		marco = new Sprite(0, 0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
		marco.setWidth(134);
		marco.setHeight(190);
		
		marco.setPosition(BaseActivity.CAMERA_WIDTH/2-marco.getWidth()/2,10);
		attachChild(marco);
		
		m1= new Sprite(0, 0, base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
		m1.setWidth(140);
		m1.setHeight(170);
		
		// m1 and m2 first flank the frame at the top; the timer later moves them beside the button
		// row.
		m1.setPosition(marco.getX()-m1.getWidth()-5,0);
		attachChild(m1);
		
		m2= new Sprite(0, 0, base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
		m2.setWidth(140);
		m2.setHeight(170);
		m2.setPosition(marco.getX()+marco.getWidth()+5,0);
		attachChild(m2);

		
		
		this.registerUpdateHandler(new IUpdateHandler(){

		
        
			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				
			}

			@Override
			public void reset() {
				
				
			}
 
       });
		
		// Repeats every 0.5 s for the life of the scene.
		cr_seg=0.5f;
		// Shows the sequence one item every other tick, then enables the buttons
		this.registerUpdateHandler(crono = new  TimerHandler(cr_seg, true, new ITimerCallback()  
				{  
		            @Override  
		            public void onTimePassed(final  TimerHandler pTimerHandler)  
		            {   
		            	
		            	// Trace: ticks 2, 4, …, 12 show items 0 to 5, and tick 12 leaves indice at
		            	// 6 and sets vermarco. Tick 13 is odd, so it hides s1_1, then enables the
		            	// buttons. Because the enabling tick is always odd, sequence[indice] is
		            	// never read with indice at 6. The display takes about 6.5 s.
		            	conta++;
		            	
		            // Without braces only the next statement depends on this test; once para is
		            // false, every later tick just re-hides s1_1.
		            if(para==false)
		            	
		            	s1_1.setVisible(false);
		            	if(para==true)
		            	{
		            	
		            	if(conta%2==0)
		            		
		            	{				
		            		s1_1.setVisible(true);
		            		s1_1.setCurrentTileIndex(sequence[indice]);
		            		sonido(sequence[indice]);
		            		indice++;
		            	
		            	}
		            	else
		            		s1_1.setVisible(false);
		            	
		            		// Checked before indice is compared with SECUENCIA, so the flag set on
		            		// the sixth display is acted on one tick later, which gives the last
		            		// item a full tick on screen.
		            		if(vermarco==true)
		            		{
				            base_activity.a7.play();		
						            		
						     
						            		
						     // m1 is placed 2 px left of b1 and m2 2 px right of b5, level with
						     // the buttons, to mark that input is open.
						     m1.setPosition(b1.getX()-m1.getWidth()-2,botony);
						     m2.setPosition(b5.getX()+b5.getWidth()+2,botony);
						            		
				                    	para=false;
				                    	vermarco=false;
						            	activaboton=true;
						            	
						            	
		            		}
		            		if(indice==SECUENCIA)
		            		{
		            			vermarco=true;
		            		}
		            		
		            	
		            	}
		            
		          
		            }	
				}));
      
		
			
		
	}
	

	
	
	/**
	 * Each entry is Math.random() in [0,1) times 5, truncated toward zero: 0.93 gives 4.65, which
	 * gives 4, and 0.1 gives 0. Values may repeat within a sequence.
	 */
	public int[] aleatorio()
	{
		int[] sequence2 = new int[SECUENCIA];
		for (int u = 0; u < SECUENCIA; u++) {
			sequence2[u] = (int)(Math.random()*NUM_ELEMENTOS);	
		}
		return sequence2;
		
		}
	
	
	/**
	 * Maps indices 0 to 4 to the sounds s2_61 to s2_65; any other value plays nothing. Unlike son,
	 * it ignores soundx.
	 */
	public void sonido(int a)
	{
	    switch(a)
	    {
	          case 0:   
	        	  
	  	      base_activity.s2_61.play();
	        	  
	          break;
	          case 1: 
	        	  
	    	  base_activity.s2_62.play();
	        	  
	          break;
	          case 2:
	        	  
	    	 base_activity.s2_63.play();
	        	  
	           break; 
	          
	          case 3:
	        	  
	        	  base_activity.s2_64.play();
	           break;
	         
	          case 4:
	        	  
	        	  base_activity.s2_65.play();
	           break;
	    }
	}
}
