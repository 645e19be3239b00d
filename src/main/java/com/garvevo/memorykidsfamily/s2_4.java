/*
 * Runs one round of a repeat-the-sequence memory game on an AndEngine scene. The constructor draws
 * four random picks from five buttons, builds the backdrop, score panels and button row, and
 * starts a half-second repeating timer. That timer shows and voices each pick in turn and then
 * enables the buttons. Each button's touch handler checks its own index against
 * sequence[secuencia]. A miss or the fourth correct pick disables input, updates the hit or miss
 * count after a 1.3 second delay, and replaces the scene with a fresh s2_4 that carries both
 * counts forward. The timer and the handlers share the flags para, vermarco and activaboton and
 * the counters conta, indice and secuencia.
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

public class s2_4 extends Scene
{
	/**
	 * Timer tick count. Its parity decides whether a tick shows the tile (even) or hides it (odd).
	 */
	public int conta = 0;
	/**
	 * True while the sequence is being shown. It is cleared on the tick that enables the buttons,
	 * and after that every tick only keeps the tile hidden.
	 */
	public boolean para = true;
	/**
	 * Position in the sequence of the next tile the timer will show. It reaches SECUENCIA after
	 * the last one.
	 */
	public int indice=0;
	/**
	 * Number of buttons and of possible values per pick, 0 to 4.
	 */
	static final int NUM_ELEMENTOS=5;
	static final int SECUENCIA=4;
	/**
	 * Position in the sequence the player must match next. Each handled touch advances it by one,
	 * whether right or wrong.
	 */
	public int secuencia=0;
	/**
	 * Set on the tick that shows the last tile, so that the following tick, not the same one,
	 * enables input.
	 */
	public boolean vermarco = false;
	/**
	 * All five button handlers check this gate. Touches while it is false are consumed and
	 * ignored.
	 */
	public boolean activaboton = false;
	int bot1=0;
	int bot2=1;
	/**
	 * Hit and miss counts carried from round to round through the constructor.
	 */
	public int aa=0; 
	public int ff; 
	public BaseActivity base_activity = BaseActivity.getSharedInstance();
	public Text text_fallos;
	public Text text_aciertos;
	/**
	 * Static, so all instances share it. son and mus play only when it is 0.
	 */
	public static int soundx;
	public TiledSprite s1_1;
	/**
	 * Y of the button row, just below the tile. With the tile at y 5 and height 195, this is 5 +
	 * 195 + 15 = 215.
	 */
	public float botony;
	public Sprite b1;
	/**
	 * One rotation shared by all buttons. Only the mistaken button receives it, and a miss
	 * disables input, so at most one button uses it per round.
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
	 * Plays the given sound only when soundx is 0.
	 */
	public void son(Sound sonido){
		if (soundx==0){
			sonido.play();
		}
	}
	/**
	 * Plays the given music only when soundx is 0.
	 */
	public void mus(Music musica){
		if (soundx==0){
			musica.play();
		}
	}

	/**
	 * Each pick is Math.random() times 5, truncated, giving 0 to 4 with repeats allowed. For
	 * example, 0.73 gives 3.65, which truncates to 3.
	 */
	public int[] aleatorio(){
		int[] sequence=new int[SECUENCIA];
		for (int x=0;x<SECUENCIA;x++){
			sequence[x]=(int)(Math.random() * NUM_ELEMENTOS);
		}
		return sequence;
	}

	/**
	 * hits and misses are the hit and fail counts so far. Buttons stay disabled until the timer has played
	 * the whole sequence.
	 */
	public s2_4(int hits,int misses){	
		aa=hits;
		ff=misses;
		activaboton = false;

		// Final so the anonymous touch handlers and the timer callback can read it.
		final int[] sequence=aleatorio();

		attachChild(new Sprite(0, 0, base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager()));

		AnimatedSprite back = new AnimatedSprite(0f, 0f, base_activity.r_4_TextureRegion,base_activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				// On release, plays a5 and switches to a new s2 scene. This button responds even
				// while the game buttons are disabled.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					base_activity.a5.play();
					base_activity.setCurrentScene(new s2());
				}
				return true;
			}
		};
		// Loops frames 0 through 3, half a second each.
		back.animate(new long[]{500,500,500,500},0, 3, true);
		back.setWidth(59);
		back.setHeight(40);
		// Bottom-right corner, lifted 50 pixels.
		back.setPosition(BaseActivity.CAMERA_WIDTH - back.getWidth(), BaseActivity.CAMERA_HEIGHT - back.getHeight() - 50);
		registerTouchArea(back);
		attachChild(back);

		Sprite fallos_panel = new Sprite(0,0,base_activity.Texturef,base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1,2);
		attachChild(fallos_panel);

		Sprite aciertos_panel = new Sprite(0,0,base_activity.TextureRegiona,base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH -aciertos_panel.getWidth()-1,2);
		attachChild(aciertos_panel);

		String ff_text=String.valueOf(misses);
		// An AndEngine Text built this way is sized by its initial string. The two trailing spaces
		// therefore leave room for setText to grow the count later, for example from "9" to "10".
		text_fallos = new Text(fallos_panel.getX() + 50 ,62, base_activity.manly_red , ff_text+"  ", base_activity.getVertexBufferObjectManager());
		attachChild(text_fallos);

		String aa_text=String.valueOf(hits);
		text_aciertos = new Text (aciertos_panel.getX() + 50 ,62, base_activity.manly_green , aa_text + "  ",base_activity.getVertexBufferObjectManager());
		attachChild(text_aciertos);

		// Shows each pick by setting its tile index to the pick value, so tiles 0 to 4 correspond
		// to buttons b1 to b5.
		s1_1 = new TiledSprite(0f, 0f,base_activity.s2_4_TextureRegion,base_activity.getVertexBufferObjectManager());
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140);
		s1_1.setHeight(195);
		s1_1.setPosition(BaseActivity.CAMERA_WIDTH/2f-s1_1.getWidth()/2 ,5);
		attachChild(s1_1);

		botony=s1_1.getY()+s1_1.getHeight()+15;

		b1 = new Sprite (0, 0, base_activity.Textures2b_13,base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// A touch on b1 counts as pick 0. The handler returns true below, so the touch is
				// consumed even while input is disabled.
				if(activaboton==false){

				}
				else{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						// Compares with index 0. The handlers of b2 to b5 repeat this logic with 1
						// to 4.
						if (sequence[secuencia] == 0){
							System.out.println("ACIERTO");
							sonido(0);

							// The fourth correct pick ends the round as a win. Input is disabled
							// at once, and the delay then adds a hit, plays a4 and starts a new
							// round with the updated counts.
							if(secuencia==(SECUENCIA-1)){
								activaboton=false;
								// Registered on the scene, so the count update runs when the delay
								// starts and the scene swap runs 1.3 seconds later.
								DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
										// The hit is added here, not at the touch, so the next
										// round receives it only through onModifierFinished.
										aa=aa+1;
										String aa_text=String.valueOf(aa);
										text_aciertos.setText(aa_text);
										base_activity.a4.play();
									}
									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
										base_activity.setCurrentScene(new s2_4(aa,ff));
									}
								});
								registerEntityModifier(delayModifier);
							}
						}
						else{
							System.out.println("FALLO");
							// Any wrong pick ends the round at once. Input is disabled and the
							// button spins; after the delay a miss is counted, a3 plays and a new
							// round starts.
							activaboton=false;
							b1.registerEntityModifier(e1);

							DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

									ff=ff+1;
									String ff_text=String.valueOf(ff);
									text_fallos.setText(ff_text);	
									base_activity.a3.play();
								}
								@Override
								public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
									base_activity.setCurrentScene(new s2_4(aa,ff));
								}
							});
							registerEntityModifier(delayModifier);
						}
						// Runs for both outcomes. After a miss or the last hit, activaboton is
						// already false, so secuencia reaching 4 is never used to index sequence.
						secuencia=secuencia+1;

					}
				}
				return true;
			}};

			b1.setWidth(140);
			b1.setHeight(170);	
			e1 = new SequenceEntityModifier( new RotationModifier(0.7f, 0, 360));
			registerTouchArea(b1);
			attachChild(b1);

			b2 = new Sprite (0, 0, base_activity.Textures2b_14,base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 "+para);
					if(activaboton==false){
					}
					else{
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
							System.out.println("PARA "+para);
							// Same flow as b1's handler, with pick value 1.
							if (sequence[secuencia] == 1){
								System.out.println("ACIERTO");
								sonido(1);
								if(secuencia==(SECUENCIA-1)){
									activaboton=false;
									DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

											aa=aa+1;
											String aa_text=String.valueOf(aa);
											text_aciertos.setText(aa_text);
											base_activity.a4.play();
										}
										@Override
										public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
											base_activity.setCurrentScene(new s2_4(aa,ff));
										}
									});
									registerEntityModifier(delayModifier);
								}		
							}
							else{
								System.out.println("FALLO");
								activaboton=false;
								b2.registerEntityModifier(e1);

								DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
										ff=ff+1;
										String ff_text=String.valueOf(ff);
										text_fallos.setText(ff_text);
										base_activity.a3.play();
									}
									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
										base_activity.setCurrentScene(new s2_4(aa,ff));
									}
								});
								registerEntityModifier(delayModifier);
							}
							secuencia=secuencia+1;
						}
					}
					return true;
				}
			};
			b2.setWidth(140);
			b2.setHeight(170);
			registerTouchArea(b2);
			attachChild(b2);

			b3 = new Sprite (0, 0, base_activity.Textures2b_15,base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 "+para);
					if(activaboton==false){
					}
					else{
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
							System.out.println("PARA "+para);
							// Same flow as b1's handler, with pick value 2.
							if (sequence[secuencia] == 2){
								System.out.println("ACIERTO");
								sonido(2);
								if(secuencia==(SECUENCIA-1)){
									activaboton=false;
									DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

											aa=aa+1;
											String aa_text=String.valueOf(aa);
											text_aciertos.setText(aa_text);
											base_activity.a4.play();	
										}
										@Override
										public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
											base_activity.setCurrentScene(new s2_4(aa,ff));
										}
									});
									registerEntityModifier(delayModifier);
								}
							}
							else{
								System.out.println("FALLO");
								activaboton=false;
								b3.registerEntityModifier(e1);

								DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

										ff=ff+1;
										String ff_text=String.valueOf(ff);
										text_fallos.setText(ff_text);	
										base_activity.a3.play();

									}
									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
										base_activity.setCurrentScene(new s2_4(aa,ff));
									}
								});
								registerEntityModifier(delayModifier);
							}
							secuencia=secuencia+1;
						}
					}
					return true;
				}
			};
			b3.setWidth(140);
			b3.setHeight(170);
			// b3 is centred using b1's width, which equals b3's 140. b2 and b1 can only be placed
			// now because their x depends on b3. Each step is the 140 width plus a 5-pixel gap, so
			// b2.x = b3.x - 145 and b1.x = b3.x - 290.
			b3.setPosition(BaseActivity.CAMERA_WIDTH/2f-b1.getWidth()/2, botony);
			b2.setPosition(b3.getX()-b2.getWidth()-5, botony);
			b1.setPosition(b2.getX()-b1.getWidth()-5, botony);
			registerTouchArea(b3);
			attachChild(b3);

			b4 = new Sprite (0, 0, base_activity.Textures2b_16,base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 "+para);
					if(activaboton==false){
					}
					else{

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
							System.out.println("PARA "+para);
							// Same flow as b1's handler, with pick value 3.
							if (sequence[secuencia] == 3){
								System.out.println("ACIERTO");
								sonido(3);
								if(secuencia==(SECUENCIA-1)){
									activaboton=false;
									DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
											aa=aa+1;
											String aa_text=String.valueOf(aa);
											text_aciertos.setText(aa_text);
											base_activity.a4.play();
										}
										@Override
										public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
											base_activity.setCurrentScene(new s2_4(aa,ff));
										}
									});
									registerEntityModifier(delayModifier);
								}
							}
							else{
								System.out.println("FALLO");
								activaboton=false;
								b4.registerEntityModifier(e1);
								DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
										ff=ff+1;
										String ff_text=String.valueOf(ff);
										text_fallos.setText(ff_text);
										base_activity.a3.play();
									}
									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
										base_activity.setCurrentScene(new s2_4(aa,ff));
									}
								});
								registerEntityModifier(delayModifier);
							}
							secuencia=secuencia+1;
						}
					}
					return true;
				}
			};
			b4.setWidth(140);
			b4.setHeight(170);
			// b4 and b5 continue the row to the right of b3 at the same 145-pixel pitch.
			b4.setPosition(b3.getX()+b3.getWidth()+5, botony);
			registerTouchArea(b4);
			attachChild(b4);

			b5 = new Sprite (0, 0, base_activity.Textures2b_17,base_activity.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					System.out.println("PARA1 "+para);
					if(activaboton==false){
					}
					else{

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
							System.out.println("PARA "+para);
							// Same flow as b1's handler, with pick value 4.
							if (sequence[secuencia] == 4){
								System.out.println("ACIERTO");
								sonido(4);
								if(secuencia==(SECUENCIA-1)){
									activaboton=false;
									DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

											aa=aa+1;
											String aa_text=String.valueOf(aa);
											text_aciertos.setText(aa_text);
											base_activity.a4.play();
										}
										@Override
										public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
											base_activity.setCurrentScene(new s2_4(aa,ff));
										}
									});
									registerEntityModifier(delayModifier);
								}
							}

							else{
								System.out.println("FALLO");
								activaboton=false;
								b5.registerEntityModifier(e1);
								DelayModifier delayModifier = new DelayModifier(1.3f,new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
										ff=ff+1;
										String ff_text=String.valueOf(ff);
										text_fallos.setText(ff_text);
										base_activity.a3.play();
									}
									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
										base_activity.setCurrentScene(new s2_4(aa,ff));
									}
								});
								registerEntityModifier(delayModifier);
							}
							secuencia=secuencia+1;
						}	
					}
					return true;
				}
			};
			b5.setWidth(140);
			b5.setHeight(170);
			b5.setPosition(b4.getX()+b4.getWidth()+5, botony);
			registerTouchArea(b5);
			attachChild(b5);
			// Frame centred at y 10 around the tile slot above the row.
			marco = new Sprite(0, 0, base_activity.Texturemarco,base_activity.getVertexBufferObjectManager());
			marco.setWidth(134);
			marco.setHeight(190);
			marco.setPosition(BaseActivity.CAMERA_WIDTH/2f-marco.getWidth()/2, 10);
			attachChild(marco);

			m1 = new Sprite(0f, 0f,base_activity.Texturem1,base_activity.getVertexBufferObjectManager());
			m1.setWidth(140);
			m1.setHeight(170);
			// m1 starts left of the frame and m2 right of it, both at y 0. The timer moves both
			// down beside the row when input is enabled.
			m1.setPosition(marco.getX()-m1.getWidth()-5, 0);
			attachChild(m1);

			m2 = new Sprite(0f, 0f,base_activity.Texturem2,base_activity.getVertexBufferObjectManager());
			m2.setWidth(140);
			m2.setHeight(170);
			m2.setPosition(marco.getX()+marco.getWidth()+5, 0);
			attachChild(m2);

			registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void onUpdate(final float pSecondsElapsed) {

				}

				@Override
				public void reset() {
				}
			});
			// Period in seconds of the repeating timer below.
			cr_seg = 0.5f;
			// Shows the sequence one tile at a time, then enables the buttons
			registerUpdateHandler(crono = new TimerHandler(cr_seg, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {


					// Trace with the first tick at 0.5 s: odd ticks 1, 3, 5 and 7 hide the tile,
					// and even ticks 2, 4, 6 and 8 show sequence[0] to sequence[3]. Tick 8 sets
					// vermarco. Tick 9, at 4.5 s, is odd, so it hides the tile and then enables
					// the buttons.
					conta=conta+1;
					if(para==false){
						s1_1.setVisible(false);
					}
					if (para) {

						// Only even ticks read sequence[indice], and para is cleared on the odd
						// tick after indice reaches 4, so the array is never read past its end.
						if(conta%2==0){
							s1_1.setVisible(true);
							s1_1.setCurrentTileIndex(sequence[indice]);
							sonido(sequence[indice]);
							indice=indice+1;
						}
						else{
							s1_1.setVisible(false);	
						}

						// Checked before the indice test below, so the last tile stays on screen
						// for one full tick before input opens.
						if(vermarco){
							base_activity.a7.play();
							// Places the two side images flush against the ends of the button row,
							// 2 pixels out.
							m1.setPosition(b1.getX()-m1.getWidth()-2, botony);
							m2.setPosition(b5.getX()+b5.getWidth()+2, botony);
							para=false;
							vermarco=false;
							activaboton=true;
						}

						if(indice==SECUENCIA){
							vermarco=true;
						}
					}
				}


			}));	

	}

	/**
	 * Plays the voice clip for pick i from the set chosen by MenuInicialScene.language: 1 selects
	 * the s2es clips, 0 the s2en clips, and any other value the s2de clips. An i outside 0 to 4
	 * plays nothing.
	 */
	public void sonido(int i) {
		if (MenuInicialScene.language==1){
			switch (i){
			case 0: base_activity.s2es1_b.play();
			break;
			case 1: base_activity.s2es2_b.play();
			break;
			case 2: base_activity.s2es3_b.play();
			break;
			case 3: base_activity.s2es4_b.play();
			break;
			case 4: base_activity.s2es5_b.play();
			break;
			default:
				break;
			}
		}
		else if (MenuInicialScene.language==0){
			switch (i){
			case 0: base_activity.s2en1_b.play();
			break;
			case 1: base_activity.s2en2_b.play();
			break;
			case 2: base_activity.s2en3_b.play();
			break;
			case 3: base_activity.s2en4_b.play();
			break;
			case 4: base_activity.s2en5_b.play();
			break;
			default:
				break;
			}	
		}
		else{
			switch (i){
			case 0: base_activity.s2de1_b.play();	
			break;
			case 1: base_activity.s2de2_b.play();
			break;
			case 2: base_activity.s2de3_b.play();
			break;
			case 3: base_activity.s2de4_b.play();
			break;
			case 4: base_activity.s2de5_b.play();
			break;
			default:
				break;
			}	
		}
	}

}
