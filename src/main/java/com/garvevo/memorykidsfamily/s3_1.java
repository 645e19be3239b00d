/*
 * Runs one round of a sequence-memory game as an AndEngine scene: it picks five random values from
 * 0 to 3 and replays them through a repeating timer, which shows one value in a tiled sprite every
 * other tick and plays its sound. After the last value, the timer turns on four touchable buttons,
 * and the player must press them in the same order, with progress tracked by a shared index.
 * Either the whole sequence is matched or a single wrong press ends the round. After a 1.3 second
 * delay the scene replaces itself with a fresh instance that carries the two counters forward. The
 * home button leaves for the s3 scene.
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

public class s3_1 extends Scene{
	   
	   /**
	    * Number of timer ticks so far; even values are the ticks that show a sequence element
	    * during playback.
	    */
	   public int conta = 0;
	   /**
	    * True while the sequence is being played back; the timer clears it when it opens input,
	    * and from then on each tick only keeps s1_1 hidden.
	    */
	   public boolean para = true;		
	   /**
	    * Index of the next sequence element to display; it runs from 0 to SECUENCIA and stops
	    * growing once playback ends.
	    */
	   public int indice = 0;
	   /**
	    * Index of the next element the player must match; every accepted press, right or wrong,
	    * advances it by one.
	    */
	   public int secuencia = 0;
	   /**
	    * Set by the timer on the tick that shows the last element and consumed on the following
	    * tick, which switches the scene from playback to input.
	    */
	   public boolean vermarco = false;
	   /**
	    * Gate checked first by every button's touch handler; it is false during playback and after
	    * any press that ends the round, so further taps are ignored.
	    */
	   public boolean activaboton = false;
	   /**
	    * Values that the buttons stand for: b1 matches bot1 (0), b2 matches bot2 (1), b3 matches
	    * bot2+1 (2) and b4 matches bot2+2 (3), which covers every value aleatorio can produce.
	    */
	   int bot1 = 0;
       int bot2 = 1;
       /**
        * Count of rounds completed in a row, passed in by the constructor; it goes up by one on a
        * full match and resets to 0 on a miss, after being submitted if the player is signed in.
        */
       public int aa = 0; 
       public BaseActivity base_activity = BaseActivity.getSharedInstance();       
       public Text text_fallos;
       public Text text_aciertos;
       /**
        * Running count of misses, passed in by the constructor and carried into the next round
        * without being reset.
        */
       public int ff;
       /**
        * Display sprite whose tile index is set to the value being played back, so tile n shows
        * element n.
        */
       public TiledSprite s1_1;
       /**
        * Static, so one setting is shared by every instance; only son and mus read it, and sonido
        * does not.
        */
       public static int soundx = 0;
       /**
        * Y position shared by the four buttons and later by m1 and m2, computed from s1_1 once it
        * has been placed.
        */
       public float botony;
       public Sprite b1;
	   /**
	    * One rotation modifier shared by all four buttons; only the button pressed wrongly has it
	    * registered, and that happens at most once per round because the press also turns off
	    * activaboton.
	    */
	   public SequenceEntityModifier e1;
	   public Sprite b2;
	   public Sprite b3;
	   public Sprite b4;
	   /**
	    * Number of distinct values, and so the number of buttons and sound cases that the sequence
	    * uses.
	    */
	   static final int NUM_ELEMENTOS = 4;
	   /**
	    * Length of each generated sequence and the number of correct presses that win a round.
	    */
	   static final int SECUENCIA = 5;
	   public Sprite marco;
	   public Sprite m1;
	   public Sprite m2;
	   /**
	    * Timer period in seconds, set before the timer is built.
	    */
	   public float cr_seg;
	   public TimerHandler crono;
	   
	/**
	 * Plays the sound only when the shared soundx flag is 0; any other value makes the call
	 * silent.
	 */
	public void son(final Sound sound)
	{
		if (s3_1.soundx == 0){sound.play();};
	}
	
	/**
	 * Same gate as son, applied to music.
	 */
	public void mus(final Music music)
	{
		if (s3_1.soundx == 0){music.play();};
	}
    
    /**
     * Math.random returns a value in [0,1), so multiplying by 4 and truncating gives 0 to 3, for
     * example 0.93 becomes 3.72 and then 3; repeats are allowed, so a sequence such as 2,2,0,3,2
     * can occur.
     */
    public int[] aleatorio()
	{
		int[] secuencia = new int[SECUENCIA];
    	for(int i=0;i< SECUENCIA ;i++)
    	{
    		secuencia[i] = (int)(Math.random()*NUM_ELEMENTOS);
    	}
    	return secuencia;     	
	}
    
	/**
	 * Plays the tone for a value; cases 0 to 3 match the buttons and values outside 0 to 4 play
	 * nothing. Unlike son, it ignores soundx.
	 */
	public void sonido(int x)
	{
		switch(x)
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
	
	/**
	 * Builds a whole round: both counters come from the previous round, so a new round is started
	 * by constructing a new instance with the updated values.
	 */
	public s3_1(int aciertos, int fallos){
		   
    	 
		this.aa = aciertos;
	    this.ff = fallos;
	   			       	       	    	  
        activaboton = false;
     
    	// Final so the anonymous touch handlers and the timer callback can capture it; every one
    	// of them reads this same array.
    	final int[] sequence = aleatorio();
    	      
        Sprite background = new Sprite(0,0, base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager());
        attachChild(background);
        
        // Back button; it animates and, on release, switches to the s3 scene whatever phase the
        // round is in.
        AnimatedSprite home = new AnimatedSprite(0,0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()) 
        	{
            @Override
            public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Only the release acts, so one tap triggers one scene change, not one for the
                    // press and one for the release.
                    if(sceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
                    
                    	{
                    	  base_activity.a5.play();
                    	  base_activity.setCurrentScene(new s3());
                    	 
                    	}
                    
                    
                    return true;
            }
    	};
               
    // Cycles frames 0 to 3 at 500 ms each and loops forever.
    home.animate(new long[]{500,500,500,500}, 0, 3, true); 
    

        
    home.setWidth(117f);
    home.setHeight(80f);
    // Bottom-right corner, lifted 50 pixels above the bottom edge.
    home.setPosition(BaseActivity.CAMERA_WIDTH - home.getWidth(), 
                        BaseActivity.CAMERA_HEIGHT - home.getHeight() - 50);
    
    registerTouchArea(home);
    attachChild(home);
        
          /* Create the scoreboards  */
    
        Sprite scoreRectangle = new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager());
        scoreRectangle.setWidth(200f);
        scoreRectangle.setHeight(150f);
        scoreRectangle.setPosition(1, 2);
        attachChild(scoreRectangle);
           
        Sprite scoreRectangle2 = new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
        scoreRectangle2.setWidth(200f);
        scoreRectangle2.setHeight(150f);
        scoreRectangle2.setPosition((BaseActivity.CAMERA_WIDTH - scoreRectangle2.getWidth()) - 1, 2);
        attachChild(scoreRectangle2);
         
        String fallosText = String.valueOf(this.ff);  
        // The two trailing spaces make the initial string longer, which gives AndEngine's Text
        // room for a longer number when setText is called later.
        this.text_fallos = new Text(scoreRectangle.getX() + 50, 62, base_activity.manly_red, fallosText+"  ", base_activity.getVertexBufferObjectManager());
        attachChild(text_fallos);
        	   
        String aciertosText = String.valueOf(this.aa);  
        this.text_aciertos = new Text(scoreRectangle2.getX() + 50, 62, base_activity.manly_green, aciertosText+"  ", base_activity.getVertexBufferObjectManager());
        attachChild(text_aciertos);
     
        this.s1_1 = new TiledSprite(0, 0,
        base_activity.s3_1_TextureRegion,
                base_activity.getVertexBufferObjectManager() 
);
       	 	    							this.s1_1.setCurrentTileIndex(0);
		        				                // Hidden until the timer's first even tick shows the
		        				                // first element.
		        				                this.s1_1.setVisible(false);
				       	 	                this.s1_1.setWidth(140f);
				 				            	this.s1_1.setHeight(195f);
				 				            	this.s1_1.setPosition((BaseActivity.CAMERA_WIDTH/2.0f) - (this.s1_1.getWidth()/2), 5);
				 				            	attachChild(this.s1_1);
   	
       	 	    // With s1_1 at y 5 and 195 high, the buttons start at y 5 + 195 + 15 = 215.
       	 	    botony = this.s1_1.getY()+this.s1_1.getHeight() + 15; 
       
				        		b1 = new Sprite(0, 0,
				       		                 base_activity.Textures3b_1,
				       		                 base_activity.getVertexBufferObjectManager() 
				       		) {
				       			 @Override
				       			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				       		        // Taps count only while input is open; the handler still
				       		        // returns true, so it consumes the touch even when it ignores
				       		        // it.
				       		        if(activaboton)
				       		        {
				       				 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
				       				 {
				        		 
				       			  // Compares this button's value with the element the player has
				       			  // reached; for the sequence 0,3,1,... the first press must be
				       			  // b1.
				       			  if (sequence[secuencia] == bot1) 
				       			  {
				       			   System.out.println("ACIERTO");
				       			   sonido(bot1);
				       			   
				       			   // secuencia is zero-based and is checked before the increment
				       			   // below, so SECUENCIA-1 means this press completed all five elements.
				       			   if(secuencia==SECUENCIA-1) 
				       			   {
				        	   	     activaboton = false;
				                     final float enter = 1.3f;
				                     
				           
				                 // The delay is registered on the scene, not on the button. Its
				                 // start callback runs when the delay begins, so the score and
				                 // sound change at once, and the scene is replaced 1.3 seconds
				                 // later.
				                 registerEntityModifier( new DelayModifier(enter,   
				                 
				                       new IEntityModifier.IEntityModifierListener() {

				                               @Override
				                               public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) 
				                               {
				    
				                                   // A full match adds one to the streak.
				                                   s3_1.this.aa++;

				                                   String aciertos = String.valueOf(s3_1.this.aa);  
				                               	   text_aciertos.setText(aciertos);
				                                              
				                                   s3_1.this.base_activity.a4.play();
				                               }

				                               @Override
				                               public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) 
				                               {
				                            	   // Starts the next round with a new random sequence,
				                            	   // passing on the updated streak and miss counts.
				                            	   s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                
				                               }
				                     }));	
				       			   }
				       			
				       			 } else 
				       		         {
				       		             System.out.println("FALLO");
				       		        

				       		             // The streak is submitted before the reset below; if the
				       		             // player is not signed in, it is dropped.
				       		             if (base_activity.isSignedIn()) {
				       			         base_activity.Level1_Put(s3_1.this.aa);
				       		             };
				       		                
				       		             // The reset happens before the delay, so the next scene
				       		             // receives 0 as its starting streak.
				       		             s3_1.this.aa = 0;
				       		             activaboton = false;	       			                 			       			            
				       		             // Spins the wrongly pressed button once, through 360
				       		             // degrees in 0.7 seconds, as the miss feedback.
				       		             b1.registerEntityModifier(e1);
				        
				       	   	    	 final float enter = 1.3f; // Duration of time until reapear
				       	   	    	 
				       	   	    	 registerEntityModifier( new DelayModifier(enter,   
						                   
				                         new IEntityModifier.IEntityModifierListener() {

				                                 @Override
				                                 public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				      
				                                     s3_1.this.ff++; 

				                                     String fallos = String.valueOf(s3_1.this.ff);  
				                                     s3_1.this.text_fallos.setText(fallos);
				                                                
				                                     s3_1.this.base_activity.a3.play();                                                
				                                 }

				                                 @Override
				                                 public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
				                                     s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                 
				                                 }
				         }));
				       		             };
				       		        
				        		
				         	    		// Runs after both the correct and wrong branches, so after
				         	    		// a miss or a completed round it points past the checked
				         	    		// element, but no further press is read because
				         	    		// activaboton is already false.
				         	    		secuencia++;
				         	    						         	    											         	    						
				       	           }
				       	          }
				       	         return true;
				       	        };
            	};
            		            			      
            	b1.setWidth(140f);
            	b1.setHeight(195f);
            	// Placed so its right edge sits 5 pixels left of the screen centre.
            	b1.setPosition(((BaseActivity.CAMERA_WIDTH/2.0f) - b1.getWidth()) - 5, botony); 
				          
				        // Built after b1 but before the timer can turn on input, so it exists
				        // before any miss can register it.
				        e1 = new SequenceEntityModifier(	                                                    
                        new RotationModifier(0.7f, 0.0f, 360.0f));	
               
            	        registerTouchArea(b1);
            	        attachChild(b1);
            	      
				            	  
		  b2 = new Sprite(0, 0,
   		                 base_activity.Textures3b_2,
   		                 base_activity.getVertexBufferObjectManager() 
   		) {
   			 @Override
   			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
   				
   				System.out.println("PARA1 " + para);
       		        if(activaboton)
       		        {
   				  if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
   				  
   				  {
   					  
   					    System.out.println("PARA " + para);
        		 
   		             // b2 matches the value 1; its logic is the same as b1's apart from the value
   		             // and the button that spins.
   		             if (sequence[secuencia] == bot2) 
   		             {
   		             
                     System.out.println("ACIERTO");
   		             sonido(bot2);   		             
   		        	 		
    		        	    	              	    
            
            // As with b1, SECUENCIA-1 means the fifth and final element has been matched.
            if(secuencia==SECUENCIA-1) 
   	   	    {
   	     	   	 activaboton = false;
   	     	   	
             final float enter = 1.3f; // Duration of time until reapear
             
              registerEntityModifier( new DelayModifier(enter,   
              
            new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
         
                        s3_1.this.aa++;

                        String aciertos = String.valueOf(s3_1.this.aa);  
                    	text_aciertos.setText(aciertos);
                                   
                        s3_1.this.base_activity.a4.play();
                     
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
                           s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                
                    }
          }));
   	     } 
   		
             
                           
   		             
                       
   		        } 
              
   		             
   		    else 
   		         {
   		             System.out.println("FALLO");
   		        

   		             if (base_activity.isSignedIn()) {
   			         base_activity.Level1_Put(s3_1.this.aa);
   		             };
   		                
   		             s3_1.this.aa = 0;
   		             activaboton = false;
   		             // The shared e1 is attached to b2 here, so only the button that was pressed
   		             // spins.
   		             b2.registerEntityModifier(e1);
   		          
   	   	    	 final float enter = 1.3f; // Duration of time until reapear
   	   	    	 
   	   	    	 registerEntityModifier(
   	   	        				new DelayModifier(enter,   
   	         
                         new IEntityModifier.IEntityModifierListener() {

                                 @Override
                                 public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
      
                                     s3_1.this.ff++; 

                                     String fallos = String.valueOf(s3_1.this.ff);  
                                     s3_1.this.text_fallos.setText(fallos);
                                     
                                     s3_1.this.base_activity.a3.play();
                               
                                     
                                 }

                                 @Override
                                 public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
                                     s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                
                                 }
         }));
   		             };
   		        
   		
    	    		// Advanced after either outcome, as in b1.
    	    		secuencia++;
                   				  }
   			}
            return true;
   		        }
        };
				            				                 		        
			        b2.setWidth(140f);
			        b2.setHeight(195f);
			        // Placed to the left of b1, so from left to right the buttons read b2, b1, b3,
			        // b4, with the values 1, 0, 2, 3.
			        b2.setPosition((b1.getX() - b2.getWidth()) - 5, botony);      
            
  	                registerTouchArea(b2);
  	                attachChild(b2);
  	            
		     b3 = new Sprite(0, 0,
		    		 base_activity.Textures3b_3,
						base_activity.getVertexBufferObjectManager() 
				) {
					 @Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						
						System.out.println("PARA1 " + para);
				        if(activaboton)
				        {
					 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
					 {
						 
						    System.out.println("PARA " + para);
				        
				  // b3 matches the value 2, which is bot2 + 1.
				  if (sequence[secuencia] == bot2+1) 
				  {
				   System.out.println("ACIERTO");
				   sonido(bot2+1);   
				   
				  
       	   	    if(secuencia==SECUENCIA-1) 
       	   	    {
       	   	    	activaboton = false;	       	   	    	 
       	   	    	
			          final float enter = 1.3f; // Duration of time until reapear
			          
			          
			          registerEntityModifier( new DelayModifier(enter,   
			      
			                new IEntityModifier.IEntityModifierListener() {
			
			                        @Override
			                        public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
			
			                            s3_1.this.aa++;
			
			                            String aciertos = String.valueOf(s3_1.this.aa);  
			                        	text_aciertos.setText(aciertos);
			                                           
			                            s3_1.this.base_activity.a4.play();
			                         
			                        }
			
			                        @Override
			                        public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
			                               s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                
			                        }
			              }));
       	        } 
			        	    						         	    									         	
		           }
		           else 
	               
		         {
		             System.out.println("FALLO");
		     		        

		             if (base_activity.isSignedIn()) {
		        		 base_activity.Level1_Put(s3_1.this.aa);
		             };
		                
		             s3_1.this.aa = 0;
		             activaboton = false;
		             b3.registerEntityModifier(e1);
		          
    	    	 final float enter = 1.3f; // Duration of time until reapear
    	    	 
    	    	 registerEntityModifier( new DelayModifier(enter,   
	   	                 
                         new IEntityModifier.IEntityModifierListener() {

                                 @Override
                                 public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
      
                                     s3_1.this.ff++; 

                                     String fallos = String.valueOf(s3_1.this.ff);  
                                     s3_1.this.text_fallos.setText(fallos);
                                                
                                     s3_1.this.base_activity.a3.play();                                                
                                 }

                                 @Override
                                 public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
                                     s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                 
                                 }
         }));	
		             
		             };
		        
		
 	    		secuencia++;
 	    		} }
		         return true;
		        };
        };
 			                 		        
		        b3.setWidth(140f);
		        b3.setHeight(195f);
		        // Its left edge sits 5 pixels right of the screen centre, mirroring b1.
		        b3.setPosition((BaseActivity.CAMERA_WIDTH/2.0f) + 5, botony);     
        
	   	        registerTouchArea(b3);
	   	        attachChild(b3);
         
		      b4 = new Sprite(0, 0,
		    		   base_activity.Textures3b_4, base_activity.getVertexBufferObjectManager() 
		) {
			 @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				System.out.println("PARA1 " + para);
		        if(activaboton)
		        {
			 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
			 {
				 
				    System.out.println("PARA " + para);
		        
		  // b4 matches the value 3, which is bot2 + 2.
		  if (sequence[secuencia] == bot2+2) 
		  {
		   System.out.println("ACIERTO");
		   sonido(bot2+2);
		   
			if(secuencia==SECUENCIA-1) 
   	   	    {
   	   	    	activaboton = false;    	   	    	 
   	   	    	
		          final float enter = 1.3f; // Duration of time until reapear
		          
		         
		          registerEntityModifier( new DelayModifier(enter,   
		      
		                new IEntityModifier.IEntityModifierListener() {
		
		                        @Override
		                        public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
		
		                            s3_1.this.aa++;
		                            String aciertos = String.valueOf(s3_1.this.aa);  
		                        	text_aciertos.setText(aciertos);
                              
		                            s3_1.this.base_activity.a4.play();
		                     
		                        }
		
		                        @Override
		                        public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
		                               s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                
		                        }
		              }));
   	        } 
		         
		         
		           
           
		          
		        
		           }
           else 
		    
         {
             System.out.println("FALLO");
     		        

             if (base_activity.isSignedIn()) {
        		 base_activity.Level1_Put(s3_1.this.aa);                		 
             };
             
             s3_1.this.aa = 0;//Restart combo when miss
             activaboton = false;           
             b4.registerEntityModifier(e1);
             
             final float enter = 1.3f; // Duration of time until reapear
	   	      registerEntityModifier( new DelayModifier(enter,   
	   	                 
                       new IEntityModifier.IEntityModifierListener() {

                               @Override
                               public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
    
                                   s3_1.this.ff++; // Add misses

                                   String fallos = String.valueOf(s3_1.this.ff);  
                                   s3_1.this.text_fallos.setText(fallos);
                                              
                                   s3_1.this.base_activity.a3.play();                                                
                               }

                               @Override
                               public void onModifierFinished(IModifier<IEntity> arg0,IEntity arg1) {
                                   s3_1.this.base_activity.setCurrentScene(new s3_1(s3_1.this.aa,s3_1.this.ff));                                                                 
                               }
              }));
	   	    
         };
    
	
	    					// Advanced after either outcome, as in the other buttons.
	    					secuencia++;
	    		
	    		
	    					} 			
	    	
         }
         return true;
        };
};
         
 		        
 			        b4.setWidth(140f);
 			        b4.setHeight(195f);
 			       // Placed 5 pixels right of b3, which makes it the rightmost button.
 			       b4.setPosition(b3.getX()+b3.getWidth()+5, botony);     
         
 	   	        registerTouchArea(b4);
 	   	        attachChild(b4);
 	   	        
 	        // Frame centred at the top, drawn over the area where s1_1 shows each element.
 	        marco = new Sprite(0,0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager());
 								marco.setWidth(134f);
 								marco.setHeight(190f);
 								marco.setPosition((BaseActivity.CAMERA_WIDTH/2.0f) - (marco.getWidth()/2), 10);				        	
 								attachChild(marco);
 	   	          
 				        
 				        m1 = new Sprite(0,0, base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
 				        		 m1.setWidth(140f);
 				        		 m1.setHeight(195f);
 				        		 // Starts at the top to the left of the frame; the timer later
 				        		 // moves it down beside the button row.
 				        		 m1.setPosition((marco.getX() - m1.getWidth())- 5,0);				        	
 				        		 attachChild(m1);
 		       	   	          
 		 		        m2 = new Sprite(0,0, base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
 		 		       		 m2.setWidth(140f);
 		 		       		 m2.setHeight(195f);
 		 		       		 m2.setPosition((marco.getX() + marco.getWidth())+ 5,0);				        	
 		 		       		 attachChild(m2);
 		 	   	            
 		 		      registerUpdateHandler( new IUpdateHandler() {   
 		 		    	   				 
 	@Override  public void reset() { }     	

 	@Override 
     
 		public void onUpdate(float pSecondsElapsed) {  }     }   );     
           
    	        	           
       //////////////// CRONO	
  
                       cr_seg = 0.60f;
                       
                        // Fires every 0.6 seconds and repeats. Tick 1 hides the display, tick 2
                        // shows element 0, and so on until tick 10 shows element 4 and sets
                        // vermarco. Tick 11 then hides the display and opens input, about 6.6
                        // seconds after the scene is built.
                        registerUpdateHandler(this.crono = new TimerHandler(cr_seg, true, new ITimerCallback() 
            		{
                              

		                       @Override
		                       public void onTimePassed(TimerHandler pTimerHandler) 
		                       
		                       {
		                    	 conta++;
		                    	   
								// Once playback has ended, every tick just keeps the display
								// hidden.
								if(!para)
				               
								{
								
				                s1_1.setVisible(false);
								}
				               
				                if(para)
				               
							      {
				            		  
				                  // Show one element of the sequence every other tick
				                  if(conta%2==0)
			              	        
		        		               {
				                     s1_1.setVisible(true);
				                     // The tile index equals the value, so value 2 shows tile 2.
				                     // indice is still 0 to 4 here, because after it reaches 5 the
				                     // next tick is odd and then para turns false.
				                     s1_1.setCurrentTileIndex(sequence[indice]);
		        		               sonido(sequence[indice]);
		        		               // After the fifth show indice is 5, which sets vermarco at
		        		               // the end of this same tick.
		        		               indice++;

		        		            }
			             
           	      
                              else
                             {
                            	
            	                s1_1.setVisible(false);
            	                
                              } 
             
                              // Reached on the odd tick after the last element, so the last
                              // element stays on screen for a full tick before input opens.
                              if(vermarco)
                   	          {
                   		         base_activity.a7.play();
                   		         // Moves m1 to just left of b2 and m2 just right of b4, framing
                   		         // the button row at the buttons' height.
                   		         m1.setPosition((b2.getX() - m1.getWidth()) - 8,botony);
                   		         m2.setPosition((b4.getX() + b4.getWidth()) + 5,botony);
									 				        		
									 				     			para = false;
									 				     			vermarco = false;	 							 							 							
									 				     			// Input opens only here, after the full playback, so
									 				     			// presses made during the demonstration are ignored.
									 				     			activaboton = true;
                   		}
              	
                              	 // Checked after the vermarco branch, so the switch to input
                              	 // happens on the next tick, not on the one that shows the last
                              	 // element.
                              	 if (indice==SECUENCIA){vermarco = true;};  
           
              }
              }

                      
               }));
                    		 
        }
	   
	  }
