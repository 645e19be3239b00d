/*
 * Runs one round of a memory game. A random three-symbol sequence is shown one symbol at a time in
 * the top slot, each with its own sound, and the player must then tap the five symbol buttons in
 * the same order. A repeating timer drives the display phase and then sets activaboton so that
 * taps count. Each button's touch handler compares its own symbol with sequence[secuencia] and
 * advances secuencia. A completed sequence or any wrong tap disables the buttons and updates the
 * hit or fault counter after a 1.3 s delay. It then replaces the scene with a new s1_6 that
 * carries the counts forward, so every round is a fresh instance; the back button leaves to s1.
 */
package com.garvevo.memorykidsfamily;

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

public class s1_6 extends Scene{

	/**
	 * Number of distinct symbols and buttons; aleatorio draws each step from 0 to NUM_ELEMENTOS-1,
	 * matching the values checked by b1 to b5 and the timer's tile and sound switch.
	 */
	static final int NUM_ELEMENTOS=5;
	/**
	 * Timer tick counter; during the display phase a symbol is shown on even ticks and hidden on
	 * odd ones.
	 */
	public int conta=0;

	/**
	 * Sequence length; both the display phase (indice reaching it) and each button's last-step
	 * check (secuencia==SECUENCIA-1) depend on it.
	 */
	static final int SECUENCIA=3;
/**
 * True while the sequence is still being displayed; cleared at the same moment the buttons are
 * enabled.
 */
public boolean para=true;
/**
 * Index of the next symbol the timer will display.
 */
public int indice=0;
/**
 * Index of the next sequence step the player must tap.
 */
public int secuencia=0;
/**
 * Set once the last symbol has been shown; the timer ends the display phase on the following tick.
 */
public boolean vermarco=false;
/**
 * Gate for all five button handlers; false during display and again as soon as a round ends, so no
 * further tap can index sequence past its end.
 */
public boolean activaboton=false;
int bot1= 0, bot2=1;

/**
 * Hit count, passed in and handed on to the next round.
 */
public int aa = 0;
public BaseActivity base_activity = BaseActivity.getSharedInstance();
/**
 * Fault count, passed in and handed on to the next round.
 */
public int ff;

public Text text_fallos ;
public Text text_aciertos ;
public TiledSprite s1_1;
/**
 * Y of the button row, just below the display slot: 5 + 195 + 15 = 215.
 */
public float botony;
public Sprite b1;
/**
 * Single spin animation shared by all buttons; only the wrongly tapped button registers it, and at
 * most one wrong tap is accepted per round.
 */
public SequenceEntityModifier e1;
public Sprite b2;
public Sprite b3;
public Sprite b4;
public Sprite b5;
public Sprite marco;
public Sprite m1;
public Sprite m2;

public float cr_seg;
public TimerHandler crono;


  
	/**
	 * Builds the whole round: HUD panels, display slot, buttons and frame, then starts the timer
	 * that plays the sequence; hits and faults are the running totals shown in the panels.
	 */
	public s1_6(int hits, int faults) {

		this.aa = hits;
		this.ff = faults;

		activaboton=false;
		// random sequence of symbols the player has to repeat
		int sequence[]= aleatorio();

		final Sprite fondo =  new Sprite(0, 0,  base_activity.Texture_fondoj,base_activity .getVertexBufferObjectManager());
		this.attachChild( fondo);



		// Back button animated through frames 0 to 3 at 500 ms each, looping; on release it plays
		// a5 and switches to scene s1, abandoning the round.
		final AnimatedSprite back_button =  new AnimatedSprite(0f, 0,  base_activity.r_4_TextureRegion,  base_activity .getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {


				if(touchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					base_activity .a5.play();
					base_activity .setCurrentScene(new s1());
				}
				return true;
			}
		};
		back_button.animate(new long[]{500, 500, 500, 500}, 0, 3, true);
		back_button.setWidth(59f);
		back_button.setHeight(40f);

		// Bottom-right corner, raised 50 above the screen's bottom edge.
		back_button.setPosition( BaseActivity.CAMERA_WIDTH -back_button.getWidth(), BaseActivity.CAMERA_HEIGHT-back_button.getHeight()-50 );   

		this.registerTouchArea(back_button);
		this.attachChild( back_button );

		final Sprite  fallos_panel= new Sprite(0f, 0f, base_activity.Texturef, base_activity.getVertexBufferObjectManager());

		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1, 2);
		this.attachChild(fallos_panel);
		final Sprite   aciertos_panel= new Sprite(0f ,0f,  base_activity.TextureRegiona,  base_activity.getVertexBufferObjectManager());



		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH-aciertos_panel.getWidth()-1, 2);
		this.attachChild(aciertos_panel);




		String lafallo=String.valueOf(faults);
		// The two trailing spaces lengthen the initial string; an AndEngine Text built without an
		// explicit length sizes its character buffer from that string, leaving room for the count
		// to gain digits through setText later.
		text_fallos= new Text(fallos_panel.getX()+ 50, 62, base_activity.manly_red,  lafallo+ "  ", base_activity.getVertexBufferObjectManager());	

		this.attachChild(text_fallos);

		String laacierto=String.valueOf(hits);
		text_aciertos=new Text(aciertos_panel.getX()+ 50, 62,  base_activity.manly_green, laacierto+ "  ",  base_activity.getVertexBufferObjectManager());
		this.attachChild(text_aciertos);






		// Display slot that shows each sequence symbol by tile index; stays hidden until the timer
		// shows the first symbol.
		s1_1= new TiledSprite ( 0, 0,  base_activity.s1_6_TextureRegion,  base_activity.getVertexBufferObjectManager());
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140f); 
		s1_1.setHeight(195f);

		s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2-s1_1.getWidth()/2, 5);

		this.attachChild(s1_1);

		botony = s1_1.getY()+s1_1.getHeight()+15;


		// Button for symbol 0, centred under the slot; its handler, like those of b2 to b5, acts
		// only on release and only while activaboton is set.
		b1 = new Sprite(0, 0,  base_activity.Textures1b_15,base_activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {


				if(activaboton)
				{
					if(touchEvent.getAction() == TouchEvent.ACTION_UP)
					{

						// The tap is correct if the expected step equals this button's symbol;
						// sequence is the local array captured from aleatorio.
						if(sequence[s1_6.this.secuencia]==0)

						{
							System.out.println("ACIERTO" );
							base_activity.a1.play();
							// Last step completed: input is disabled at once so further taps are
							// ignored during the delay.
							if(s1_6.this.secuencia==SECUENCIA-1)
							{
								activaboton=false; 
								// The hit is counted and a random praise sound plays when the 1.3
								// s delay starts; the next round is created when it ends.
								this.registerEntityModifier( new DelayModifier(1.3f, new IEntityModifierListener(){
									@Override
									public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
										aa++;

										String laacierto=String.valueOf(aa);
										text_aciertos.setText(laacierto);


										efectos_sonido();

									}

									@Override
									public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

										// A new scene instance, with a fresh random sequence and
										// reset state, replaces this one; only aa and ff carry
										// over.
										base_activity.setCurrentScene(new s1_6(aa, ff)); 

									}})); 

							}


						}
						else
						{
							System.out.println("FALLO" );
							// Any wrong tap ends the round at once: input is disabled, the button
							// spins, the fault is counted when the 1.3 s delay starts, and a new
							// round replaces this scene when it ends.
							activaboton=false; 
							b1.registerEntityModifier(e1);  
							// Unqualified, so it resolves to this sprite's own
							// registerEntityModifier.
							registerEntityModifier(new DelayModifier(1.3f,new IEntityModifierListener(){

								@Override
								public void onModifierStarted( IModifier<IEntity> arg0, IEntity arg1) {

									ff++;



									String lafallo=String.valueOf(ff);
									text_fallos.setText(lafallo);
									base_activity.a3.play(); 

									}

							@Override
							public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

								base_activity.setCurrentScene(new s1_6(aa, ff)); 

							}}));








						}	
						// Advanced on every release handled while enabled, right or wrong; after a
						// finished round it equals SECUENCIA, but activaboton is already false, so
						// sequence is never read at that index.
						s1_6.this.secuencia++;
					}           
				}
				return true;
			}
		};
		b1.setWidth(140f);
		b1.setHeight(170f);
		b1.setPosition(BaseActivity.CAMERA_WIDTH/2-b1.getWidth()/2, botony);
		e1= new SequenceEntityModifier(new RotationModifier(0.7f, 0f, 360f));

		this.registerTouchArea(b1);
		this.attachChild(b1);



		// Button for symbol 1, placed directly left of b1; its handler works like b1's, with its
		// own symbol and the sound a2.
		b2 = new Sprite(0,0,  base_activity.Textures1b_16, base_activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);
				if(activaboton)
				{
					if(touchEvent.getAction() == TouchEvent.ACTION_UP)
					{

						System.out.println("PARA " + para);
						if(sequence[s1_6.this.secuencia]==1)
						
						{
							System.out.println("ACIERTO" );
							base_activity.a2.play();
							if(s1_6.this.secuencia==SECUENCIA-1)
							{
								

								activaboton=false; 
								this.registerEntityModifier( new DelayModifier(1.3f,new IEntityModifierListener(){

									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										aa++;

										String laacierto=String.valueOf(aa);
										text_aciertos.setText(laacierto);


										efectos_sonido();

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,
											IEntity arg1) {

										base_activity.setCurrentScene(new s1_6(aa, ff)); 

									}})); 

							}


						}
						else
						{
							System.out.println("FALLO" );
							activaboton=false; 
							b2.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(1.3f,new IEntityModifierListener(){

								@Override
								public void onModifierStarted( IModifier<IEntity> arg0, IEntity arg1) {

									ff++;
									String lafallo=String.valueOf(ff);
									text_fallos.setText(lafallo);
									base_activity.a3.play(); 


								}

								@Override
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

									base_activity.setCurrentScene(new s1_6(aa, ff)); 

								}}));








						}	
						s1_6.this.secuencia++;
						
					}             
				}
				return true;
			}
		};
		b2.setWidth(140f);
		b2.setHeight(170f);
		b2.setPosition(b1.getX()-b2.getWidth()-5, botony);

		this.registerTouchArea(b2);
		this.attachChild(b2);


		// Button for symbol 2, leftmost in the row, left of b2; plays a6 on a correct tap.
		b3 = new Sprite(0,0,  base_activity.Textures1b_17,  base_activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);

				if(activaboton)
				{
					if(touchEvent.getAction() == TouchEvent.ACTION_UP)
					{

						System.out.println("PARA " + para);
						if(sequence[s1_6.this.secuencia]==2)
						{
							System.out.println("ACIERTO" );
							base_activity.a6.play();
							if(s1_6.this.secuencia==SECUENCIA-1)
							{
								activaboton=false; 

								this.registerEntityModifier( new DelayModifier(1.3f,new IEntityModifierListener(){

									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										aa++;

										String laacierto=String.valueOf(aa);
										text_aciertos.setText(laacierto);


										efectos_sonido();

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,
											IEntity arg1) {

										base_activity.setCurrentScene(new s1_6(aa, ff)); 

									}})); 

							}


						}
						else
						{
							System.out.println("FALLO" );
							activaboton=false; 
							b3.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(1.3f,new IEntityModifierListener(){

								@Override
								public void onModifierStarted( IModifier<IEntity> arg0, IEntity arg1) {

									ff++;
									String lafallo=String.valueOf(ff);
									text_fallos.setText(lafallo);
									base_activity.a3.play(); 


								}

								@Override
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

									base_activity.setCurrentScene(new s1_6(aa, ff)); 

								}}));





						}               
						s1_6.this.secuencia++;
					}      
				}
				return true;
			}
		};
		b3.setWidth(140f);
		b3.setHeight(170f);
		b3.setPosition(b2.getX()-b3.getWidth()-5, botony);

		this.registerTouchArea(b3);
		this.attachChild(b3);

		// Button for symbol 3, right of b1; plays a8 on a correct tap.
		b4= new Sprite(0,0,  base_activity.Textures1b_18,  base_activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				System.out.println("PARA1 " + para);

				if(activaboton)
				{

					if(touchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						System.out.println("PARA " + para);
						if(sequence[s1_6.this.secuencia]==3)
						{
							System.out.println("ACIERTO" );
							base_activity.a8.play();
							if(s1_6.this.secuencia==SECUENCIA-1)
							{

								activaboton=false;  

								this. registerEntityModifier(new DelayModifier(1.3f,new IEntityModifierListener(){

									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										aa++;

										String laacierto=String.valueOf(aa);
										text_aciertos.setText(laacierto);


										efectos_sonido();

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,
											IEntity arg1) {

										base_activity.setCurrentScene(new s1_6(aa, ff)); 

									}})); 

							}


						}
						else
						{
							System.out.println("FALLO" );
							activaboton=false; 
							b4.registerEntityModifier(e1);
							this.registerEntityModifier( new DelayModifier(1.3f,new IEntityModifierListener(){

								@Override
								public void onModifierStarted( IModifier<IEntity> arg0, IEntity arg1) {

									ff++;


									String lafallo=String.valueOf(ff);
									text_fallos.setText(lafallo);
									base_activity.a3.play();


								}

								@Override
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

									base_activity.setCurrentScene(new s1_6(aa, ff)); 

								}}));


						}               
						s1_6.this.secuencia++;
					}           
				}

				return true;
			}
		};
		b4.setWidth(140f);
		b4.setHeight(170f);
		b4.setPosition(b1.getX()+b1.getWidth()+5, botony);

		this.registerTouchArea(b4);
		this.attachChild(b4);




		// Button for symbol 4, rightmost, right of b4; plays a9. Left to right, the row holds
		// symbols 2, 1, 0, 3, 4.
		b5= new Sprite(0f,0f,  base_activity.Textures1b_19, base_activity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( TouchEvent touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				System.out.println("PARA1 " + para);
				if(activaboton)
				{
					if(touchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						System.out.println("PARA " + para);

						if(sequence[s1_6.this.secuencia]==4)
						{
							System.out.println("ACIERTO" );
							base_activity.a9.play();
							if(s1_6.this.secuencia==SECUENCIA-1)
							{
								activaboton=false;   
								this.registerEntityModifier( new DelayModifier(1.3f,new IEntityModifierListener(){

									@Override
									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {
										aa++;

										String laacierto=String.valueOf(aa);
										text_aciertos.setText(laacierto);


										efectos_sonido();

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> arg0,
											IEntity arg1) {

										base_activity.setCurrentScene(new s1_6(aa, ff)); 

									}})); 

							}


						}
						else
						{
							System.out.println("FALLO" );
							activaboton=false; 
							b5.registerEntityModifier(e1);
							this.registerEntityModifier( new DelayModifier(1.3f,new IEntityModifierListener(){

								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {

									ff++;

									String lafallo=String.valueOf(ff);
									text_fallos.setText(lafallo);
									base_activity.a3.play();								}

								@Override
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
									base_activity.setCurrentScene(new s1_6(aa, ff));  

								}}));

						}               
						s1_6.this.secuencia++;
					}          
				}

				return true;
			}
		};
		b5.setWidth(140f);
		b5.setHeight(170f);
		b5.setPosition(b4.getX()+b4.getWidth()+5, botony);

		this.registerTouchArea(b5);
		this.attachChild(b5);


		// Frame over the display slot, attached after s1_1 so it draws above it; its bottom edge
		// lines up with the slot's at y 200.
		marco= new Sprite(0,0,  base_activity.Texturemarco,  base_activity.getVertexBufferObjectManager());
		marco.setWidth(134f);
		marco.setHeight(190f);
		marco.setPosition(BaseActivity.CAMERA_WIDTH/2-marco.getWidth()/2, 10);

		this.attachChild(marco);


		// m1 and m2 start beside the frame at the top and move to flank the button row when the
		// input phase begins.
		m1= new Sprite(0f,0f,  base_activity.Texturem1,  base_activity.getVertexBufferObjectManager());
		m1.setWidth(140f);
		m1.setHeight(170f);
		m1.setPosition(marco.getX()-m1.getWidth()-5, 0);

		this.attachChild(m1);

		m2= new Sprite(0f,0f,  base_activity.Texturem2,  base_activity.getVertexBufferObjectManager());
		m2.setWidth(140f);
		m2.setHeight(170f);
		m2.setPosition(marco.getX()+marco.getWidth()+5, 0);

		this.attachChild(m2);

		this.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void onUpdate(float pSecondsElapsed) {

				

			}

			@Override
			public void reset() {
			
				
			}});

		// At 0.8 s per tick, the three symbols appear on ticks 2, 4 and 6, and the buttons are
		// enabled on tick 7, 5.6 s after the timer starts.
		cr_seg= 0.8f;  
		// shows the sequence one symbol every other tick, then enables the buttons
		this.registerUpdateHandler(crono = new TimerHandler(cr_seg, true, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler tt) {
				conta++;
				// After the display phase, every tick just keeps the slot hidden.
				if(!para){
					s1_1.setVisible(false);
				}



				if (para)
				{
					// Trace: ticks 2, 4 and 6 show sequence[0], [1] and [2], and odd ticks hide
					// the slot; indice reaches 3 on tick 6.
					if (conta%2==0)

					{

						s1_1.setVisible(true);
						s1_1.setCurrentTileIndex(sequence[indice]);





						// Same symbol-to-sound mapping as the buttons use for correct taps, so
						// each shown symbol sounds like the button that matches it.
						switch(sequence[indice ])
						{
						case 0: base_activity .a1 .play();break;
						case 1: base_activity .a2 .play(); break;
						case 2: base_activity .a6 .play(); break;
						case 3: base_activity .a8 .play(); break;
						case 4: base_activity .a9 .play(); break;

						}

						indice++;

					}
					else
					{
						s1_1.setVisible(false);
					}

					// Checked before the indice test below, so the flag set on tick 6 takes effect
					// only on tick 7, giving the last symbol a full period on screen.
					if(vermarco)
					{	
						base_activity .a7 .play();
						m1.setPosition( b3.getX()-m1 .getWidth()-2, botony);
						m2 .setPosition(b5 .getX()+b5 .getWidth()+2, botony);
						// Ends display and opens input; once para is false this block never runs
						// again, so indice never passes SECUENCIA.
						para=false;vermarco=false;activaboton=true;

					}
					if(indice==SECUENCIA )
					{
						vermarco=true;

					}

					
				}

			}





		}));
	}

	/**
	 * Plays the sound only when the static soundx, shared by all instances and 0 by default, is 0.
	 */
	public void son(Sound sound){


		if(soundx==0){
			sound.play();
		}
	}
	/**
	 * Same gate as son, applied to music.
	 */
	public void mus(Music music){

		if(soundx==0){
			music.play();
		}
	}


	/**
	 * Returns SECUENCIA independent draws from 0 to NUM_ELEMENTOS-1, and repeats are allowed;
	 * since Math.random is in [0,1), a draw of 0.73 gives 3.65, which truncates to 3 (b4's
	 * symbol), and 5 can never occur.
	 */
	public int[] aleatorio()
	{

		int sequence[]=new int[SECUENCIA];

		for (int cont=0;cont<SECUENCIA;cont++)
		{

			sequence[cont]=(int) (Math.random()*NUM_ELEMENTOS);

		}
		return sequence;


	}
	public static int soundx;
	
	/**
	 * Plays one of fourteen sounds, s1 to s14, picked uniformly at random; called when a hit is
	 * counted.
	 */
	public void efectos_sonido() {
		// aux ranges from 0 to 13.
		int aux=(int) (Math.random()*14);
		switch(aux)
		{
		case 0:base_activity .s1 .play();break;
		case 1:base_activity .s2.play();break;
		case 2:base_activity .s3.play();break;
		case 3:base_activity .s4.play();break;
		case 4:base_activity .s5.play();break;
		case 5:base_activity .s6.play();break;
		case 6:base_activity .s7.play();break;
		case 7:base_activity .s8.play();break;
		case 8:base_activity .s9.play();break;
		case 9:base_activity .s10.play();break;
		case 10:base_activity .s11.play();break;
		case 11:base_activity .s12.play();break;
		case 12:base_activity .s13.play();break;
		case 13:base_activity .s14.play();break;
		}
	}


}
