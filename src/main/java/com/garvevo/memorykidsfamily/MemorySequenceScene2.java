/*
 * Runs one round of a two-step memory game, then replaces itself with a new round that carries the
 * hit and miss totals forward. A repeating 1.1-second timer shows a random order one tile at a
 * time, each with a matching sound, and then enables three buttons. Each button stands for one
 * value: center is 0, left is 1 and right is 2. A touch compares the pressed value with
 * order[secuencia]. A wrong press, or the final correct press, disables input, updates a counter
 * and, after a 1.3-second delay, builds a fresh MemorySequenceScene2. The timer callback and the
 * touch handlers share the flags para, vermarco and activaboton, which hand control from the
 * showing phase to the answering phase.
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

public class MemorySequenceScene2 extends Scene {
	/**
	 * Counts timer ticks since the round began; during the showing phase its parity decides
	 * whether the tile is shown (even) or hidden (odd).
	 */
	public int conta;
	/**
	 * True while the sequence is being shown; the timer clears it in the same tick that enables
	 * the buttons, and from then on every tick only hides the tile.
	 */
	public boolean para = true;
	/**
	 * Index of the next element of order to display; when it reaches SECUENCIA the showing phase
	 * ends.
	 */
	public int indice;
	/**
	 * Index of the next element the player must press; it advances once per accepted touch
	 * release, whether the answer is right or wrong.
	 */
	public int secuencia;
	/**
	 * Number of distinct values that aleatorio draws from (0 to 2), one per button and tile.
	 */
	static final int NUM_ELEMENTOS = 3;
	/**
	 * Length of each round's sequence; with 2, the second correct press completes the round.
	 */
	static final int SECUENCIA = 2;
	/**
	 * Set by the timer on the tick the last element is shown and consumed on the next tick, which
	 * delays enabling the buttons by one interval.
	 */
	public boolean vermarco;
	/**
	 * Gates all three button handlers; it is false while the sequence is shown and goes false
	 * again once a round is decided, so later taps cannot score twice.
	 */
	public boolean activaboton;
	int bot1 = 0;
	int bot2 = 1;
	/**
	 * Totals passed in from the previous round and passed on to the next.
	 */
	public int hits = 0;
	/**
	 * Shared by all instances; son and mus play only when it is 0.
	 */
	public static int soundx;
	public int misses;
	public Text text_fallos;
	public Text text_aciertos;
	public TiledSprite sequenceTile;
	public float botony;
	public Sprite centerButton;
	/**
	 * One rotation modifier shared by all three buttons; it is registered only on the button
	 * pressed wrongly, which then spins 360 degrees over 0.7 seconds.
	 */
	public SequenceEntityModifier wrongAnimation; 
	public Sprite leftButton;
	public Sprite rightButton;
	public Sprite marco;
	public Sprite leftFrame;
	public Sprite rightFrame;
	/**
	 * Interval of the repeating timer in seconds, set before the timer is built.
	 */
	public float cr_seg;
	public TimerHandler crono;
    /**
     * Supplies every texture, font and sound used here, and switches scenes.
     */
    public BaseActivity base_activity= BaseActivity.getSharedInstance();
	 /**
	  * Hits and Misses are the running totals shown in the two boxes. order is drawn once here, so
	  * the timer and all three button handlers, which capture it, check against the same sequence.
	  */
	 public  MemorySequenceScene2(int Hits, int Misses) {
		 
		 
		 this.conta=0;
		 this.indice=0;
		 this.secuencia=0;
		 vermarco = false;
		 activaboton=false;
		 this.hits=Hits;
		 this.misses=Misses;
		 final int[] order = aleatorio();
		
		 
		 Sprite fondoj = new Sprite(0, 0, base_activity.Texture_fondoj, base_activity.getVertexBufferObjectManager());
		 this.attachChild(fondoj);
		
		 AnimatedSprite exit = new AnimatedSprite(0,0,base_activity.r_4_TextureRegion,base_activity.getVertexBufferObjectManager()){
			 @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		        	
		        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){//Valida si se levanto el dedo de la pantalla
		        		base_activity.a5.play();
		                // Leaves the game for the s1 scene; the current totals are not passed on.
		                base_activity.setCurrentScene(new s1());
		        	}        	
		            return true;
		        }
		};
		
		// Loops frames 0 to 3, each held for 500 ms.
		exit.animate(new long[]
			    { 500, 500, 500, 500 }, 0, 3, true);
			exit.setWidth(117);
			exit.setHeight(80);
			// Anchors the button to the right edge, 50 pixels above the bottom.
			exit.setPosition(BaseActivity.CAMERA_WIDTH - exit.getWidth(),BaseActivity.CAMERA_HEIGHT - exit.getHeight()-50);
				
			registerTouchArea(exit);
				
			this.attachChild(exit);
		 
		 Sprite caja1 = new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager()) ;
		 caja1.setWidth(200);
		 caja1.setHeight(150);
		 caja1.setPosition(1, 2);
		 this.attachChild(caja1);
		 Sprite caja2 = new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager()) ;
		 caja2.setWidth(200);
		 caja2.setHeight(150);
		 caja2.setPosition(BaseActivity.CAMERA_WIDTH-caja2.getWidth()-1, 2);
		 this.attachChild(caja2);
		 
		 String FALLOS = String.valueOf(this.misses);
		 // The two trailing spaces lengthen the initial string, and AndEngine sizes a Text's
		 // character buffer from that string, so later setText calls have room for longer numbers.
		 this.text_fallos = new Text(caja1.getX()+50,62,base_activity.manly_red,FALLOS+"  " ,base_activity.getVertexBufferObjectManager()); 
		 this.attachChild(text_fallos);
		 
		 
		 String ACIERTOS = String.valueOf(this.hits);
		 this.text_aciertos= new Text(caja2.getX()+50,62,base_activity.manly_green,ACIERTOS+"  ",base_activity.getVertexBufferObjectManager()); 
		 this.attachChild(text_aciertos);
		 
		 this.sequenceTile = new TiledSprite(0,0,base_activity.s1_2_TextureRegion,base_activity.getVertexBufferObjectManager());
		 this.sequenceTile.setCurrentTileIndex(0);		
		 this.sequenceTile.setVisible(false);
		 this.sequenceTile.setWidth(140);
		 this.sequenceTile.setHeight(195);
		 // Centers the hidden tile horizontally near the top; the timer later switches its tile
		 // index to show each element.
		 this.sequenceTile.setPosition(BaseActivity.CAMERA_WIDTH/2f - this.sequenceTile.getWidth()/2,5);
		 this.attachChild(sequenceTile);
		 //Botones
		 this.botony = sequenceTile.getY()+sequenceTile.getHeight()+15;
		 //BOTON 3
		 this.centerButton = new Sprite(0,0,base_activity.Textures1b_1,base_activity.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				
				 // Input is ignored until the timer enables the buttons, and only the finger
				 // release counts, so one press and release is one answer.
				 if(activaboton)
				 {
					 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						 // The center button stands for value 0, which the timer pairs with sound
						 // a1.
						 if(order[secuencia]==0)
						 {
							 System.out.println("ACIERTO");
							 base_activity.a1.play();
							 // Reaching the last index means the whole sequence matched; earlier
							 // correct presses only play the sound and advance secuencia.
							 if(secuencia==SECUENCIA-1)
							 {
								 activaboton=false;
								 // The delay runs on the scene. The hit total and a random cheer
								 // update when it starts, and the next round replaces this scene
								 // 1.3 seconds later.
								 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
										@Override
										public void onModifierStarted(
												IModifier<IEntity> arg0, IEntity arg1) {
											hits++;
											String ACIERTOS = String.valueOf(hits);
											text_aciertos.setText(ACIERTOS);
											efectos_sonido();
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> arg0,IEntity arg1){
											base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
										}
									}));
							
							}
						}
						 else
						 {
							 System.out.println("FALLO");
							 activaboton=false;
							 // Spins the wrongly pressed button as feedback while the delay runs.
							 centerButton.registerEntityModifier(wrongAnimation);
							 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										misses++;
										String FALLOS = String.valueOf(misses);
										text_fallos.setText(FALLOS);
										base_activity.a3.play();
									}
									
									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,IEntity arg1){
										base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
									}
								}));	
						 }
					 
					 // Advances for right and wrong answers alike; after a wrong one activaboton
					 // is already false, so no later touch reads order again.
					 secuencia++;
				 }
				 }
				 return true;
			 }
		 };
		 
		 centerButton.setWidth(140);
		 centerButton.setHeight(195);
		 // The center button sits 5 pixels left of true center; the other buttons are placed
		 // relative to it with 5-pixel gaps.
		 centerButton.setPosition(BaseActivity.CAMERA_WIDTH/2f-centerButton.getWidth()/2-5, botony);		 
		 wrongAnimation = new SequenceEntityModifier(new RotationModifier(0.7f,0,360));		 
		 registerTouchArea(centerButton);
		 this.attachChild(centerButton);
		//BOTON1
		 this.leftButton = new Sprite(0,0,base_activity.Textures1b_2,base_activity.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				 System.out.println("PARA1 "+para);
				 if(activaboton)
				 {
					 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						 System.out.println("PARA "+para);
						 // The left button stands for value 1, paired with sound a2.
						 if(order[secuencia]==1)
						 {
							 System.out.println("ACIERTO");
							 base_activity.a2.play();
							 if(secuencia==SECUENCIA-1)
							 {
								 activaboton=false;
								 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
										@Override
										public void onModifierStarted(
												IModifier<IEntity> arg0, IEntity arg1) {
											hits++;
											String ACIERTOS = String.valueOf(hits);
											text_aciertos.setText(ACIERTOS);
											efectos_sonido();
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> arg0,IEntity arg1){
											base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
										}
									}));
								
							 }
						 }
						 else
						 {
							 System.out.println("FALLO");
							 activaboton=false;
							 leftButton.registerEntityModifier(wrongAnimation);
							// register fail Event
							 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										misses++;
										String FALLOS = String.valueOf(misses);
										text_fallos.setText(FALLOS);
										base_activity.a3.play();
									}
									
									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,IEntity arg1){
										base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
									}
								}));	
						 }
					 
						 secuencia++;
					 }
				 }
				 return true;
			 }
		 };
		 leftButton.setWidth(140);
		 leftButton.setHeight(195);
		 // With centerButton at x = c, this puts the left button at c - 145.
		 leftButton.setPosition(centerButton.getX()-leftButton.getWidth()-5, botony);
		 registerTouchArea(leftButton);
		 this.attachChild(leftButton);
		 
		 //BOTON2
		 this.rightButton = new Sprite(0,0,base_activity.Textures1b_3,base_activity.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				 System.out.println("PARA1 "+para);
				 if(activaboton)
				 {
					 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						 System.out.println("PARA "+para);
						 // The right button stands for value 2, paired with sound a6.
						 if(order[secuencia]==2)
						 {
							 System.out.println("ACIERTO");
							 base_activity.a6.play();
							 if(secuencia==SECUENCIA-1)
							 {
								 activaboton=false;
								 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
										@Override
										public void onModifierStarted(
												IModifier<IEntity> arg0, IEntity arg1) {
											hits++;
											String ACIERTOS = String.valueOf(hits);
											text_aciertos.setText(ACIERTOS);
											efectos_sonido();
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> arg0,IEntity arg1){
											base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
										}
									}));
								
							 }
						 }
						 else
						 {
							 System.out.println("FALLO");
							 activaboton=false;
							 rightButton.registerEntityModifier(wrongAnimation);
							// register fail Event
							 registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener(){
									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										misses++;
										String FALLOS = String.valueOf(misses);
										text_fallos.setText(FALLOS);
										base_activity.a3.play();
									}
									
									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,IEntity arg1){
										base_activity.setCurrentScene(new MemorySequenceScene2(hits,misses));
									}
								}));	
						 }
					 
						 secuencia++;
					 }
				 }
				 return true;
			 }
		 };
		 rightButton.setWidth(140);
		 rightButton.setHeight(195);
		 // The right button sits at c + 145, mirroring the left.
		 rightButton.setPosition(centerButton.getX()+centerButton.getWidth()+5, botony);
		 registerTouchArea(rightButton);
		 this.attachChild(rightButton);
		 
		 //MARCO
		 this.marco =  new Sprite(0,0,base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
		 this.marco.setWidth(134);
		 this.marco.setHeight(190);
		 // Centers this frame over the tile area at the top.
		 this.marco.setPosition(BaseActivity.CAMERA_WIDTH/2f-this.marco.getWidth()/2,10);
		 this.attachChild(this.marco);
		 
		 this.leftFrame = new Sprite(0,0,base_activity.Texturem1,base_activity.getVertexBufferObjectManager());
		 this.leftFrame.setWidth(140);
		 this.leftFrame.setHeight(195);
		 // Starts beside the top frame at y 0; the timer moves it down beside the buttons when
		 // input opens.
		 this.leftFrame.setPosition(this.marco.getX()-this.leftFrame.getWidth()-5,0);
		 this.attachChild(this.leftFrame);
		 
		 this.rightFrame = new Sprite(0,0,base_activity.Texturem2,base_activity.getVertexBufferObjectManager());
		 this.rightFrame.setWidth(140);
		 this.rightFrame.setHeight(195);
		 this.rightFrame.setPosition(this.marco.getX()+this.marco.getWidth()+5,0);
		 this.attachChild(this.rightFrame);
		 
		 this.registerUpdateHandler(new IUpdateHandler(){
             @Override
             public void onUpdate(final float pSecondsElapsed){
             }

        	@Override
        	public void reset() {
        	}
        	 
          });
		 
		//IMPLEMENTACION DE CRONOMETRO	
		this.cr_seg= 1.1f;
		// Worked trace with SECUENCIA 2: tick 1 hides, tick 2 shows order[0] (indice 1), tick 3
		// hides, and tick 4 shows order[1] (indice 2, vermarco set). Tick 5 hides, enables the
		// buttons and ends the showing phase, about 5.5 seconds in.
		this.registerUpdateHandler(this.crono=new TimerHandler(cr_seg,true,new ITimerCallback() {
		    @Override
		    public void onTimePassed(TimerHandler pTimerHandler) {
		        conta++;
		        if(!para)
		        {
		        	sequenceTile.setVisible(false);
		        }
		        if(para)
		        {
		        	// Even ticks show the next element and odd ticks blank the tile, so two equal
		        	// values in a row still appear as two separate flashes.
		        	if(conta%2==0){
		        		sequenceTile.setVisible(true);
		        		sequenceTile.setCurrentTileIndex(order[indice]);
		        		// Plays the same sound the matching button plays on a correct press.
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
		        		sequenceTile.setVisible(false);
		        	}
		        	
		        	
		        	// Checked before indice==SECUENCIA, so the flag set on the last showing tick
		        	// takes effect only on the following tick.
		        	if(vermarco)
		        	{
		        		base_activity.a7.play();
		        		//retroalimentacion en el marco
		        		leftFrame.setPosition(leftButton.getX()-leftButton.getWidth()-8,botony);
		        		rightFrame.setPosition(rightButton.getX()+rightButton.getWidth()+5,botony);
		        		para = false;
		        		vermarco=false;
		        		activaboton = true;//se activan ahora los botones
		        	}
		        	if(indice==SECUENCIA)
		        	{
		        		//elementos para mostrar el marco de acierto
		        		vermarco=true;
		        		
		        	}
		        	
		        }
		    }
		}));
	 }
	 /**
	  * son and mus play the given sound or music only when the shared soundx is 0; any other value
	  * leaves them silent.
	  */
	 public void son(Sound sonido){
			if(soundx == 0)sonido.play();
		}
		public void mus(Music music)
		{
			if(soundx == 0)music.play();
		}
	 
	 
/**
 * Returns SECUENCIA values, each Math.random() * 3 floored to 0, 1 or 2; repeats are allowed, so
 * {2, 2} can occur.
 */
public int[] aleatorio(){
		 int[] resultado = new int[SECUENCIA];
		 
		 for(int i=0; i < SECUENCIA; i++){ 
		 resultado[i] = (int)(Math.random() * NUM_ELEMENTOS); 
		 }
		 return resultado;
		 }
	  
	  /**
	   * Plays one of fourteen effect sounds at random; it is called when a round is completed
	   * correctly, after the hit counter is updated.
	   */
	  public void efectos_sonido()
		{
			 // Math.random() * 14 floors to 0..13, so one of cases 0 through 13 is picked with
			 // equal chance.
			 switch((int)(Math.random() * 14)) 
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
}
