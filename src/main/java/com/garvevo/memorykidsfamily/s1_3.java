/*
 * Runs one round of a memory game in which a random sequence of two symbols, each one of four, is
 * flashed one at a time with its sound, and the player then repeats it on four answer buttons. A
 * repeating 0.7 s timer drives the playback through conta, indice, para and vermarco. Only when
 * playback ends does the timer set activaboton, which every button's touch handler checks first.
 * Each button compares its own symbol index with answerSequence[secuencia]. A wrong press, or a
 * right press on the last step, disables input and, after 1.3 s, replaces the scene with a new
 * s1_3 that carries the hit and miss counts forward; a back button leaves for s1 at any time.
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

public class s1_3 extends Scene {
	
	//Longitud de la secuencia y numero de elementos
	static final int SECUENCIA = 2;
	/**
	 * Symbols run from 0 to NUM_ELEMENTOS-1, matching the tiles of s1_1 and the four answer
	 * buttons b1..b4, which stand for symbols 0..3.
	 */
	static final int NUM_ELEMENTOS = 4;
	/**
	 * Static, so one setting covers every instance; son and mus play only while it is 0.
	 */
	public static int soundx;
	/**
	 * Timer ticks since the scene was built; during playback a symbol is shown on even ticks and
	 * hidden on odd ones.
	 */
	public int conta = 0;
	/**
	 * True while the sequence is being played back; set false once, after which each tick only
	 * hides s1_1.
	 */
	public boolean para = true;
	/**
	 * Position of the next symbol to flash, from 0 up to SECUENCIA.
	 */
	public int indice = 0;
	/**
	 * Position in answerSequence that the next accepted press is checked against; it grows after
	 * every accepted press, right or wrong.
	 */
	public int secuencia = 0;
	public boolean vermarco = false;
	/**
	 * Gate for all four buttons; keeping it false after a wrong or final press is what stops
	 * secuencia from indexing past the end of answerSequence.
	 */
	public boolean activaboton = false;
	int bot1 = 0;
	int bot2 = 1;
	/**
	 * Hit count, shown in text_aciertos and passed to the next round.
	 */
	public int aa = 0;
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
	public Text text_fallos;
	public Text text_aciertos;
	public TiledSprite s1_1;
	public Sprite b1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite m1;
	public Sprite m2;
	public Sprite marco;
	/**
	 * Y of the answer row, set to s1_1's y plus its height plus 15: 5 + 195 + 15 = 215.
	 */
	public float botony;
	public TimerHandler crono;
	public float cr_seg;
	/**
	 * A single 0.7 s full turn, shared by the four buttons; only one wrong press per round can
	 * start it, because that press disables input.
	 */
	public SequenceEntityModifier e1;
	/**
	 * Miss count, shown in text_fallos and passed to the next round.
	 */
	public int ff;
	
	//Comprobar sonido
	public void son(Sound a){
		// Any other value of soundx silences the call.
		if (soundx == 0){
			a.play();
		}
	}
	
	/**
	 * Same soundx gate as son, for Music.
	 */
	public void mus(Music a){
		if (soundx == 0){
			a.play();
		}
	}

	//Constructor
	public s1_3(int pHits, int pMisses) {

		// Counts carried in from the round before, since each round ends by building a new
		// s1_3(aa, ff).
		aa = pHits;
		ff = pMisses;
		activaboton = false;

		// Drawn once per scene and final so the anonymous touch handlers and the timer callback
		// can read it.
		final int[] answerSequence = aleatorio();

		Sprite fondo;
		fondo = new Sprite(0, 0,this.base_activity.Texture_fondoj,
				base_activity.getVertexBufferObjectManager());
		// Attached first so every later child draws over it.
		this.attachChild(fondo);

		// Atras
		AnimatedSprite AtrasButton = new AnimatedSprite(0, 0,
				base_activity.r_4_TextureRegion,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The button acts only on finger-up, so a press that is dragged onto it still switches
				// scenes when lifted over it. Returning true consumes every touch on it.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					base_activity.a5.play();
					base_activity.setCurrentScene(new s1());
				}

				return true;

			}
		};
		// Cycles frames 0..3, 500 ms each, looping.
		AtrasButton.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
		AtrasButton.setWidth(117.0f);
		AtrasButton.setHeight(80.0f);
		// Bottom-right corner, raised 50 px from the bottom edge.
		AtrasButton.setPosition(BaseActivity.CAMERA_WIDTH - AtrasButton.getWidth(), BaseActivity.CAMERA_HEIGHT - AtrasButton.getHeight() - 50);
		this.registerTouchArea(AtrasButton);
		this.attachChild(AtrasButton);
		
		//Contador Intentos fallidos
        Sprite Fallos = new Sprite(0, 0, this.base_activity.Texturef, base_activity.getVertexBufferObjectManager());
        Fallos.setWidth(200.0f);
        Fallos.setHeight(150.0f);
        // Miss counter sits in the top-left corner; the hit counter mirrors it in the top-right.
        Fallos.setPosition(1, 2);
        this.attachChild(Fallos);
        
        //Contador Intentos acertados
        Sprite Intentos = new Sprite(0, 0, this.base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
        Intentos.setWidth(200.0f);
        Intentos.setHeight(150.0f);
        Intentos.setPosition(BaseActivity.CAMERA_WIDTH - Intentos.getWidth() - 1, 2);
        this.attachChild(Intentos);
        
        //Textos
 		String FallosM = String.valueOf(ff);
 		// AndEngine's Text sizes its buffer from the initial string, so the two trailing spaces
 		// leave room for setText to grow: "0  " holds three characters, enough for counts up to
 		// 999.
 		text_fallos = new Text(Fallos.getX()+50, 62, this.base_activity.manly_red, FallosM + "  ", base_activity.getVertexBufferObjectManager());
 		this.attachChild(text_fallos);
 		
 		String IntentosM = String.valueOf(aa);
 		text_aciertos = new Text(Intentos.getX()+50, 62, this.base_activity.manly_green, IntentosM + "  ", base_activity.getVertexBufferObjectManager());
 		this.attachChild(text_aciertos);
		
        // tiled sprite that shows each element of the sequence, hidden until the sequence plays
         s1_1 = new TiledSprite(0, 0, this.base_activity.s1_3_TextureRegion, this.base_activity.getVertexBufferObjectManager());     
         // The tile is chosen per symbol by the timer; until then the sprite stays hidden.
         s1_1.setCurrentTileIndex(0);    
         s1_1.setVisible(false);
        s1_1.setWidth(140.0f);
    	s1_1.setHeight(195.0f);
    	// Centred horizontally, 5 px from the top.
    	s1_1.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f - s1_1.getWidth() / 2.0f, 5);
         // finally, we attach it to the scene
         
    	 this.attachChild(s1_1);
         
        // four answer buttons in a row below the symbol
    	 botony = s1_1.getY() + s1_1.getHeight() + 15;
        
        // b1 answers symbol 0, and its sound a1 is the one played for symbol 0 during playback.
        b1 = new Sprite(0f, 0f, this.base_activity.Textures1b_4, base_activity.getVertexBufferObjectManager()) {
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        		  float pTouchAreaLocalX, float pTouchAreaLocalY) 
            	{
            	// Presses are ignored during playback and again after a wrong or final press.
            	if (activaboton) {
                // Only finger-up counts, so one tap gives one answer even though down and move
                // events also arrive here.
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)

                {
                	// Symbol expected at the current step.
                	if(answerSequence[secuencia] == 0){
                		System.out.println("ACIERTO");
                		base_activity.a1.play();
                    	
                    	// secuencia == SECUENCIA-1 is the last step. A right press before
                    	// that only plays the element's sound and waits for the next press.
                    	if (secuencia == SECUENCIA-1) {
	            			// Disabled before the delay so taps during the 1.3 s wait are ignored.
	            			activaboton = false;
	                		// Inside the anonymous Sprite this unqualified call resolves to the
	                		// button's own registerEntityModifier, so the delay runs on b1; the
	                		// start callback fires as the delay begins and the finish callback
	                		// fires 1.3 s later.
	                		registerEntityModifier(
	        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
	        				        @Override
	        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	        				        	 aa++;
	     	            					String IntentosM = String.valueOf(aa);
	     	            		    	   text_aciertos.setText(IntentosM );	
	     	            		    	   // Plays one of fourteen cheer sounds at random on top
	     	            		    	   // of a1.
	     	            		    	   efectos_sonido();
	        				        }

	        				        @Override
	        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	        				        	// Starts a fresh round with a new random sequence and the
	        				        	// updated counts.
	        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
	        				        }
	        				    }));
	            		} 
                	}else{
                		System.out.println("FALLO");
                		activaboton = false;
                		// Spins the wrongly pressed button while the miss is counted.
                		b1.registerEntityModifier(e1);
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	ff++;
        				        	String FallosM = String.valueOf(ff);
        		     	            text_fallos.setText(FallosM);
        							base_activity.a3.play(); 
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
        				        }
        				    }));
                	}
                	
                	// Advances after both right and wrong presses; after a wrong or final press
                	// the value is no longer read because activaboton is false.
                	secuencia++;
              } 
                
            }
        	
            
            return true;
        } 
        
    };
   
     // Built after b1 but before any press can reach its handler, since buttons only become active
     // from the timer.
     e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0.0f, 360.0f));
    b1.setWidth(140.0f);
	b1.setHeight(195.0f);
	// With camera width W: b1.x = W/2 − 145, b2.x = W/2 − 290, b3.x = W/2 + 5, b4.x = W/2 + 150,
	// so on screen the order is b2, b1, b3, b4 (symbols 1, 0, 2, 3), with 10 px at the centre and
	// 5 px between the others.
	b1.setPosition(BaseActivity.CAMERA_WIDTH/2.0f - b1.getWidth() - 5, botony);
	this.registerTouchArea(b1);

    attachChild(b1);
    // b2 answers symbol 1 with sound a2; apart from that it follows b1's logic.
    b2 = new Sprite(0f, 0f, this.base_activity.Textures1b_5, base_activity.getVertexBufferObjectManager()) {
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        		  float pTouchAreaLocalX, float pTouchAreaLocalY) 
            	{
        	System.out.println("PARA1 " + para);
            	if (activaboton) {
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)

                {
                	

                	System.out.println("PARA "+ para);
                	if(answerSequence[secuencia] == 1){
                		System.out.println("ACIERTO");
                		
                		base_activity.a2.play();
                		
                		if (secuencia == SECUENCIA-1) {
                			activaboton = false;
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											aa++;
	        	            					String IntentosM = String.valueOf(aa);
	        	            		    	   text_aciertos.setText(IntentosM );	
	        							   efectos_sonido();
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
        				        }
        				    }));
                		} 
                	}else{
                		System.out.println("FALLO");
                		activaboton = false;
                		b2.registerEntityModifier(e1);
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	ff++;
    					        	String FallosM = String.valueOf(ff);
    			     	            text_fallos.setText(FallosM);
    			     	           base_activity.a3.play();  
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
        				        }
        				    }));
                	}
                	
                	secuencia++;
              } 
            	}
            
            return true;
        } 
    };
    b2.setWidth(140.0f);
	b2.setHeight(195.0f);
	b2.setPosition((b1.getX() - b2.getWidth() - 5), botony);
  registerTouchArea(b2);
    attachChild(b2); 
    //derecha
    b3 = new Sprite(0f, 0f, this.base_activity.Textures1b_6, base_activity.getVertexBufferObjectManager()) {
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        		  float pTouchAreaLocalX, float pTouchAreaLocalY) 
            	{
        	System.out.println("PARA1 " + para);
            	if (activaboton) {
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)

                {
                	

                	System.out.println("PARA "+ para);
                	if(answerSequence[secuencia] == 2){
                		System.out.println("ACIERTO");
                    
                		base_activity.a6.play();
                		
                		if (secuencia == SECUENCIA-1) {
                			activaboton = false;
                			registerEntityModifier(
	        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
	        				        @Override
	        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	                				 aa++;
		     	            					String IntentosM = String.valueOf(aa);
		     	            		    	   text_aciertos.setText(IntentosM );	
		     	            		    	 efectos_sonido();
	        				        }

	        				        @Override
	        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

	        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
	        				        }
	        				    }));
                		} 
                	}else{
                		System.out.println("FALLO");
                		activaboton = false;
                		b3.registerEntityModifier(e1);
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	ff++;
    					        	String FallosM = String.valueOf(ff);
    			     	            text_fallos.setText(FallosM);
    			     	           base_activity.a3.play();  
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	base_activity.setCurrentScene(new s1_3(aa, ff));

        				        }
        				    }));
                	}
                	
                	secuencia++;
              } 
            	}
            
            return true;
        } 
    };
  b3.setWidth(140.0f);
	b3.setHeight(195.0f);
	b3.setPosition(BaseActivity.CAMERA_WIDTH/2.0f + 5, botony);
  registerTouchArea(b3);
    attachChild(b3); 
    // b4 answers symbol 3 with sound a8, using the same logic as b1.
    b4 = new Sprite(0f, 0f, this.base_activity.Textures1b_7, base_activity.getVertexBufferObjectManager()) {
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        		  float pTouchAreaLocalX, float pTouchAreaLocalY) 
            	{
        	System.out.println("PARA1 " + para);
            	if (activaboton) {
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)

                {
                

                	System.out.println("PARA "+ para);
                	if(answerSequence[secuencia] == 3){
                		System.out.println("ACIERTO");
                		base_activity.a8.play();
                		
                		if (secuencia == SECUENCIA-1) {
                			activaboton = false;
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	                				 aa++;
		     	            					String IntentosM = String.valueOf(aa);
		     	            		    	   text_aciertos.setText(IntentosM );	
		     	            		    	 efectos_sonido();
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

        				        	base_activity.setCurrentScene(new s1_3(aa, ff));
        				        }
        				    }));
                		} 
                	}else{
                		System.out.println("FALLO");
                		activaboton = false;
                		b4.registerEntityModifier(e1);
                		registerEntityModifier(
        				    new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
        				        @Override
        				        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	ff++;
    					        	String FallosM = String.valueOf(ff);
    			     	            text_fallos.setText(FallosM);
    			     	           base_activity.a3.play();  
        				        }

        				        @Override
        				        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        				        	base_activity.setCurrentScene(new s1_3(aa, ff));

        				        }
        				    }));
                	}
                	
                	secuencia++;
              }
            	}
            
            return true;
        } 
    };
   b4.setWidth(140.0f);
	b4.setHeight(195.0f);
	b4.setPosition((b3.getX() + b3.getWidth()) + 5, botony);
  registerTouchArea(b4);
    attachChild(b4);
    this.marco = new Sprite(0f,0f,this.base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
	marco.setWidth(134.0f);
	marco.setHeight(190.0f);
	// 134 × 190 against s1_1's 140 × 195, and at y 10 against 5, so it sits 3 px in at each side
	// and 5 px down; attached after s1_1, it draws over it.
	marco.setPosition(BaseActivity.CAMERA_WIDTH/2.0f - marco.getWidth()/2.0f, 10);
	this.attachChild(marco);
	
    m1 = new Sprite(0f, 0f, this.base_activity.Texturem1, base_activity.getVertexBufferObjectManager());
    m1.setWidth(140.0f);
	m1.setHeight(195.0f);
	// m1 and m2 flank the marco at the top until playback ends, when the timer moves them beside
	// the answer row.
	m1.setPosition(marco.getX() - m1.getWidth() - 5, 0);
    this.attachChild(m1);
     m2 = new Sprite(0f, 0f, this.base_activity.Texturem2, base_activity.getVertexBufferObjectManager());
    m2.setWidth(140.0f);
	m2.setHeight(195.0f);
	m2.setPosition(marco.getX() + marco.getWidth() + 5, 0);
    this.attachChild(m2);
    
    // tiempo de la secuencia
    
    registerUpdateHandler(new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            
        }

		@Override
		public void reset() {
			
		}

    });
    
    // shows the sequence one element at a time, then enables the answer buttons
    ITimerCallback tickCallback = new ITimerCallback() {

        @Override
        public void onTimePassed(TimerHandler pTimerHandler) {
        	// Trace: tick 1 hides, tick 2 shows symbol 0 (indice becomes 1), tick 3 hides, tick 4
        	// shows symbol 1 (indice becomes 2, vermarco set), and tick 5 hides and enables the
        	// buttons, about 3.5 s after the scene starts.
        	conta++;
        	
        	//Ocultar sprites i muestra el marco animado
        	if (para == false) {
        		s1_1.setVisible(false);
        	}
        	
        	if(para == true){
        		// Even ticks show the next symbol and odd ticks hide it, so each symbol stays
        		// visible for one 0.7 s tick.
        		if (conta % 2 == 0) {
                	s1_1.setVisible(true);
                	s1_1.setCurrentTileIndex(answerSequence[indice]);
                	// The sounds match the ones the answer buttons play for the same symbols.
                	switch (answerSequence[indice]) {
                    case 0:
                    	base_activity.a1.play();
                    	
                        break;
                    case 1:
                    	base_activity.a2.play();
                    	
                        break;
                    case 2:
                    	base_activity.a6.play();
                  
                        break;
                    case 3:
                    	base_activity.a8.play();
                   
                        break;
                	}
        	        indice++;
                	
                	}else{
                		s1_1.setVisible(false);
                		
                	}
        		
        		
        		// Checked before the indice test below, so the buttons switch on one tick after
        		// the last symbol is shown, not on the same tick.
        		if (vermarco == true) {
        			base_activity.a7.play();
        			// m1 moves left of b2, the leftmost button, and m2 right of b4, the rightmost,
        			// 8 px and 5 px away.
        			m1.setPosition(b2.getX() - m1.getWidth() - 8, botony);
           			 m2.setPosition(b4.getX() + b4.getWidth() + 5, botony);
           			para = false;
                	vermarco = false;
                	activaboton = true;
        			}
            	
            	
            	// Stays true on later ticks, but para is then false, so nothing reads it again.
            	if (indice == SECUENCIA) {
            		vermarco = true;
        			}
            	
            	
        	}
        	
        	
            
        }
    };
 
    // create our tick timer with some initial value...
    cr_seg = 0.7f;
    // ...and register it.
    registerUpdateHandler(crono = new TimerHandler(cr_seg, true, tickCallback));

	}
	
	
	
	
	/**
	 * Each of the SECUENCIA entries is an independent (int)(Math.random() * 4); Math.random() is
	 * below 1, so values are 0..3 and repeats such as {3, 3} can occur.
	 */
	public int[] aleatorio(){
		
		int[] sequence = new int[SECUENCIA];
		for(int i=0;i< SECUENCIA;i++){
			sequence[i] = (int) (Math.random() * NUM_ELEMENTOS);
		}
		return sequence;
	}
	
	
	//Sorteo Efectos sonido
	public void efectos_sonido(){
		// Math.random() * 14 truncates to 0..13, so one of s1..s14 plays, each with equal chance.
		int efectos = (int) (Math.random() * 14.0);
		// The index is always 0..13, so every case is covered and no default is needed.
		switch (efectos) {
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
	
}
