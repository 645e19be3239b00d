/*
 * Runs one round of a sequence-memory game. A random run of six values from 0 to 3 is shown one at
 * a time in a top card, each with its spoken sound, and the player must then repeat the run by
 * tapping four picture buttons. A repeating 0.8-second timer drives playback through the shared
 * flags para, vermarco and activaboton, and it opens the buttons to input only when playback ends.
 * Each button compares its own value with sequence[secuencia]. A wrong tap, or the sixth right
 * tap, ends the round after a 1.3-second delay by building a fresh scene that carries the hit and
 * miss totals forward.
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

/**
 * Each round is a new instance, so the per-round counters start from their field values here and
 * are never reset in place.
 */
public class s2_3 extends Scene {

	/* Objects */
	public Sprite m1;
	public Sprite b1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;
	public Sprite m2;
	public Sprite marco;
	public TiledSprite s1_1;
	/* End Objects */

	/* Numeric variables */
	public float cr_seg;
	/**
	 * Miss total carried between rounds through the constructor and shown in text_fallos.
	 */
	public int ff;
	/**
	 * Hit total carried between rounds; it rises by one only when all six taps of a round are
	 * right.
	 */
	public int aa = 0;
	/**
	 * Timer tick count; even ticks show a card and odd ticks hide it.
	 */
	public int conta = 0;
	/**
	 * Next sequence position to play back; it reaches SECUENCIA after the sixth card is shown.
	 */
	public int indice = 0;
	/**
	 * Next sequence position the player must match; it advances after every accepted tap, right or
	 * wrong.
	 */
	public int secuencia = 0;
	int bot1 = 0;
	int bot2 = 1;
	/* End Numeric variables */

	/* Timers */
	public TimerHandler crono;
	/*End Timers*/

	/*Texts*/
	public Text text_fallos;
	public Text text_aciertos;

	/* End Texts */

	/* Buttons */
	public float botony;

	/**
	 * Length of each round's sequence, and the indice value that ends playback.
	 */
	static final int SECUENCIA = 6;
	/**
	 * Number of distinct values: one per button from b1 to b4, each with its own card tile and
	 * sound.
	 */
	static final int NUM_ELEMENTOS = 4;
	/**
	 * One 360-degree spin lasting 0.7 s, shared by all four buttons and applied to the button of a
	 * wrong tap.
	 */
	public SequenceEntityModifier e1;
	/**
	 * Set by the timer after the last card is shown, so the switch to input happens on the
	 * following tick.
	 */
	public boolean vermarco = false;
	/**
	 * True while playback runs; once it is cleared, the timer only keeps the card hidden.
	 */
	public boolean para = true;
	/**
	 * Gates all four buttons; it is false during playback and again as soon as a round is decided,
	 * so taps during the closing delay do nothing.
	 */
	public boolean activaboton = false;
	
	public static int soundx;

	/* End Buttons */
	public BaseActivity base_activity = BaseActivity.getSharedInstance();

	public s2_3(final int aciertos, final int fallos) {

		this.aa = aciertos;
		this.ff = fallos;
		this.activaboton = false;
		// The sequence is drawn once per round and captured by the button handlers and the timer,
		// so all of them read the same array.
		final int sequence[] = this.aleatorio();
		// ### Scene 2 background ###

		final Sprite bgSprite1 = new Sprite(0, 0,
				this.base_activity.Texture_fondoj,
				this.base_activity.getVertexBufferObjectManager());
		attachChild(bgSprite1);

		final AnimatedSprite back_button = new AnimatedSprite(0, 0,
				this.base_activity.r_4_TextureRegion,
				this.base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// This exit is not gated by activaboton, so it works during playback too.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					s2_3.this.base_activity.a5.play();
					// The s2 scene is built without the aa and ff totals, so leaving here does not
					// pass them on.
					s2_3.this.base_activity.setCurrentScene(new s2());

				}
				return true;
			}
		};

		// Loops frames 0 to 3, showing each for 500 ms.
		back_button.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
		back_button.setWidth(117);
		back_button.setHeight(80);
		// Right-aligned, with its bottom edge 50 pixels above the bottom of the camera.
		back_button.setPosition(BaseActivity.CAMERA_WIDTH
				- back_button.getWidth(),
				BaseActivity.CAMERA_HEIGHT - back_button.getHeight() - 50);
		registerTouchArea(back_button);
		attachChild(back_button);

		final Sprite fallos_panel = new Sprite(0, 0, this.base_activity.Texturef,
				this.base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1, 2);
		attachChild(fallos_panel);
		final Sprite aciertos_panel = new Sprite(0, 0,
				this.base_activity.TextureRegiona,
				this.base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(
				BaseActivity.CAMERA_WIDTH - aciertos_panel.getWidth() - 1, 2);
		attachChild(aciertos_panel);

		final String missesString = String.valueOf(this.ff);

		// The two trailing spaces make the first string longer than the number. AndEngine sizes a
		// Text's character buffer from its initial string, so this leaves room for the count to
		// grow by up to two digits through later setText calls.
		this.text_fallos = new Text(fallos_panel.getX() + 50, 62,
				this.base_activity.manly_red, missesString + "  ",
				this.base_activity.getVertexBufferObjectManager());
		attachChild(this.text_fallos);

		final String hitsString = String.valueOf(this.aa);

		this.text_aciertos = new Text(aciertos_panel.getX() + 50, 62,
				this.base_activity.manly_green, hitsString + "  ",
				this.base_activity.getVertexBufferObjectManager());
		attachChild(this.text_aciertos);

		this.s1_1 = new TiledSprite(0, 0,
				this.base_activity.s2_3_TextureRegion,
				this.base_activity.getVertexBufferObjectManager());

		this.s1_1.setCurrentTileIndex(0);
		// Hidden until the timer's first even tick; after that, the tile index is set to each
		// sequence value in turn.
		this.s1_1.setVisible(false);
		this.s1_1.setWidth(140);
		this.s1_1.setHeight(195);
		this.s1_1.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f
				- this.s1_1.getWidth() / 2, 5);

		attachChild(this.s1_1);

		// Top of the button row: 5 + 195 + 15 = 215, just below the card.
		this.botony = this.s1_1.getY() + this.s1_1.getHeight()
				+ 15;

		this.b1 = new Sprite(0, 0,
				this.base_activity.Textures2b_9,
				this.base_activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Ignores touches until playback ends, and again after the round is decided.
				if (activaboton) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						// b1 stands for value 0; b2, b3 and b4 check 1, 2 and 3.
						if (sequence[secuencia] == 0) {
							System.out.println("ACIERTO");
							// Plays the value's sound again as feedback for a right tap.
							sonido(0);

							// Only the sixth right tap (secuencia 5) ends the round as a win;
							// earlier right taps just advance secuencia.
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;
								// The delay is registered on the scene, not on the button. At its
								// start it updates the hit count and plays a4; at its end, 1.3 s
								// later, it replaces the scene with a new round that keeps both
								// totals.
								registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {
											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,final IEntity item) {
												s2_3.this.aa += 1;
												final String hitsString = String
														.valueOf(s2_3.this.aa);
												s2_3.this.text_aciertos
														.setText(hitsString);
												s2_3.this.base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.base_activity.setCurrentScene(new s2_3(
														s2_3.this.aa,
														s2_3.this.ff));
											}
										}));
							}

						} else {
							System.out.println("FALLO");
							// The first wrong tap ends the round at once: input closes, the button
							// spins, and after 1.3 s a new round starts with ff one higher.
							activaboton = false;
							b1
									.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(
									1.3f,
									new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.ff += 1;
											final String missesString = String
													.valueOf(s2_3.this.ff);
											s2_3.this.text_fallos
													.setText(missesString);
											s2_3.this.base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.base_activity.setCurrentScene(new s2_3(s2_3.this.aa,s2_3.this.ff));
										}
									}));
						}

						// Runs after a right or a wrong tap alike. After a miss or the final hit,
						// activaboton is already false, so the array is not read at this index
						// again in this round.
						secuencia++;
					}

				}
				return true;

			}
		};
		this.b1.setWidth(140);
		this.b1.setHeight(195);
		// Layout from left to right is b2, b1, b3, b4, each 140 wide with 5-pixel gaps around the
		// centre line. With camera width W, b1 starts at W/2 − 145.
		this.b1.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f
				- this.b1.getWidth() - 5, botony);

		e1 = new SequenceEntityModifier(
				new RotationModifier(0.7f, 0, 360));

		registerTouchArea(this.b1);
		attachChild(this.b1);

		this.b2 = new Sprite(0, 0,
				this.base_activity.Textures2b_10,
				this.base_activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);

				if (activaboton) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						// Checks value 1, even though b2 sits leftmost on screen.
						if (sequence[secuencia] == 1) {
							System.out.println("ACIERTO");

							sonido(1);

							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {
											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.aa += 1;
												final String hitsString = String
														.valueOf(s2_3.this.aa);
												s2_3.this.text_aciertos
														.setText(hitsString);
												s2_3.this.base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.base_activity.setCurrentScene(new s2_3(
														s2_3.this.aa,
														s2_3.this.ff));
											}
										}));

							}

						} else {
							System.out.println("FALLO");

							activaboton = false;
							b2
									.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(
									1.3f,
									new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.ff += 1;
											final String missesString = String
													.valueOf(s2_3.this.ff);
											s2_3.this.text_fallos
													.setText(missesString);
											s2_3.this.base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.base_activity.setCurrentScene(new s2_3(
													s2_3.this.aa,
													s2_3.this.ff));
										}
									}));
						}
						secuencia++;
					}

				}
				return true;
			}
		};
		this.b2.setWidth(140);
		this.b2.setHeight(195);
		// Places b2 at W/2 − 290, directly left of b1.
		this.b2.setPosition(this.b1.getX()
				- this.b2.getWidth() - 5, botony);
		registerTouchArea(this.b2);
		attachChild(this.b2);

		this.b3 = new Sprite(0, 0,
				this.base_activity.Textures2b_11,
				this.base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);

				if (activaboton) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						// b3 stands for value 2.
						if (sequence[secuencia] == 2) {
							System.out.println("ACIERTO");

							sonido(2);

							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {
											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.aa += 1;
												final String hitsString = String
														.valueOf(s2_3.this.aa);
												s2_3.this.text_aciertos
														.setText(hitsString);
												s2_3.this.base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.base_activity
														.setCurrentScene(new s2_3(
																s2_3.this.aa,
																s2_3.this.ff));
											}
										}));

							}

						} else {
							System.out.println("FALLO");

							activaboton = false;
							b3
									.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(
									1.3f,
									new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.ff += 1;
											final String missesString = String
													.valueOf(s2_3.this.ff);
											s2_3.this.text_fallos
													.setText(missesString);
											s2_3.this.base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.base_activity
													.setCurrentScene(new s2_3(
															s2_3.this.aa,
															s2_3.this.ff));
										}
									}));
						}
						secuencia++;
					}

				}

				return true;
			}
		};
		this.b3.setWidth(140);
		this.b3.setHeight(195);
		// Starts 5 pixels right of the centre line, mirroring b1.
		this.b3.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f + 5,
				botony);
		registerTouchArea(this.b3);
		attachChild(this.b3);

		this.b4 = new Sprite(0, 0,
				this.base_activity.Textures2b_12,
				this.base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);

				if (activaboton) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						// b4 stands for value 3.
						if (sequence[secuencia] == 3) {
							System.out.println("ACIERTO");

							sonido(3);

							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {
											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.aa += 1;
												final String hitsString = String
														.valueOf(s2_3.this.aa);
												s2_3.this.text_aciertos
														.setText(hitsString);
												s2_3.this.base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												s2_3.this.base_activity
														.setCurrentScene(new s2_3(
																s2_3.this.aa,
																s2_3.this.ff));
											}
										}));

							}

						} else {
							System.out.println("FALLO");

							activaboton = false;
							b4
									.registerEntityModifier(e1);
							registerEntityModifier(new DelayModifier(
									1.3f,
									new IEntityModifier.IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.ff += 1;
											final String missesString = String
													.valueOf(s2_3.this.ff);
											s2_3.this.text_fallos
													.setText(missesString);
											s2_3.this.base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											s2_3.this.base_activity
													.setCurrentScene(new s2_3(
															s2_3.this.aa,
															s2_3.this.ff));
										}
									}));
						}
						secuencia++;
					}
				}
				return true;
			}
		};
		this.b4.setWidth(140);
		this.b4.setHeight(195);
		// Places b4 at W/2 + 150, directly right of b3.
		this.b4.setPosition(this.b3.getX()
				+ this.b3.getWidth() + 5, botony);
		registerTouchArea(this.b4);
		attachChild(this.b4);

		this.marco = new Sprite(0, 0, this.base_activity.Texturemarco,
				this.base_activity.getVertexBufferObjectManager());
		this.marco.setWidth(134);
		this.marco.setHeight(190);

		// This frame is attached after s1_1, so it draws over the card area centred at the top.
		this.marco.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f
				- this.marco.getWidth() / 2, 10);
		attachChild(this.marco);

		this.m1 = new Sprite(0, 0, this.base_activity.Texturem1,
				this.base_activity.getVertexBufferObjectManager());
		this.m1.setWidth(140);
		this.m1.setHeight(195);
		// m1 and m2 flank the frame at first; the timer moves them to the ends of the button row
		// when input opens.
		this.m1.setPosition(this.marco.getX()
				- this.m1.getWidth() - 5, 0);
		attachChild(this.m1);

		this.m2 = new Sprite(0, 0, this.base_activity.Texturem2,
				this.base_activity.getVertexBufferObjectManager());
		this.m2.setWidth(140);
		this.m2.setHeight(195);
		this.m2.setPosition(this.marco.getX() + this.marco.getWidth()
				+ 5, 0);
		attachChild(this.m2);

		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
			}
		});
		// Tick period, in seconds, of the playback timer.
		this.cr_seg = 0.8f;

		// Repeating timer. Twelve ticks show the six cards (9.6 s in all), and a 13th tick opens
		// input.
		this.registerUpdateHandler(this.crono = new TimerHandler(
				this.cr_seg, true, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						s2_3.this.conta += 1;

						// After playback ends, this keeps the card hidden on every tick.
						if (!para) {

							s2_3.this.s1_1.setVisible(false);
						}

						if (para) {
							// Trace: ticks 2, 4, …, 12 show sequence[0] to sequence[5], and ticks
							// 1, 3, …, 11 hide the card, so each card stays visible for 0.8 s with
							// a 0.8 s gap between cards.
							if (s2_3.this.conta % 2 == 0) {

								s2_3.this.s1_1.setVisible(true);
								s2_3.this.s1_1
										.setCurrentTileIndex(sequence[indice]);
								sonido(sequence[indice]);
								indice += 1;

							} else {
								s2_3.this.s1_1.setVisible(false);
							}

							// This check comes before the indice test below, so on tick 12 the
							// flag is still false. It fires on tick 13, which also hides the sixth
							// card, plays a7 and hands control to the buttons.
							if (vermarco) {
								s2_3.this.base_activity.a7.play();
								// m1 moves 8 pixels left of b2 and m2 moves 5 pixels right of b4,
								// both at button-row height.
								s2_3.this.m1.setPosition(
										s2_3.this.b2.getX()
												- s2_3.this.m1.getWidth()
												- 8, s2_3.this.botony);
								s2_3.this.m2
										.setPosition(s2_3.this.b4.getX()
												+ s2_3.this.b4.getWidth()
												+ 5, s2_3.this.botony);
								// Clearing para stops further reads of sequence[indice], which
								// would run past the end now that indice is 6.
								para = false;
								vermarco = false;
								activaboton = true;
							}
							// Setting vermarco here, after the check above, delays the switch to
							// input by one tick.
							if (indice == SECUENCIA) {
								vermarco = true;
							}

						}
					}
				}));

	}

	public void son(Sound e) {
		if (soundx == 0)
			e.play();
	}
	public void mus(Music m){
		if (soundx == 0)
			m.play();
	}

	/**
	 * Draws SECUENCIA independent values. Math.random() lies in [0, 1); multiplying by 4 and
	 * truncating gives 0 to 3, for example 0.74 × 4 = 2.96 → 2. Repeats are allowed, as in {3, 3,
	 * 0, 1, 3, 2}.
	 */
	public int[] aleatorio() {
		int[] sequence = new int[SECUENCIA];

		for (int i = 0; i < SECUENCIA; i++) {
			sequence[i] = (int) (Math.random() * NUM_ELEMENTOS);
		}
		return sequence;
	}

	/**
	 * Plays the sound for value i from one of three sets, chosen by MenuInicialScene.language
	 * being 0, 1 or any other value. An i outside 0 to 3 plays nothing.
	 */
	public void sonido(int i) {
		if (MenuInicialScene.language == 0) {
			switch (i) {

			case 0:
				base_activity.s2en1_a.play();
				break;
			case 1:
				base_activity.s2en2_a.play();
				break;
			case 2:
				base_activity.s2en3_a.play();
				break;
			case 3:
				base_activity.s2en4_a.play();
				break;

			}
		}
		else if (MenuInicialScene.language == 1) {
			switch (i) {

			case 0:
				base_activity.s2es1_a.play();
				break;
			case 1:
				base_activity.s2es2_a.play();
				break;
			case 2:
				base_activity.s2es3_a.play();
				break;
			case 3:
				base_activity.s2es4_a.play();
				break;

			}
		} else {
			switch (i) {

			case 0:
				base_activity.s2de1_a.play();
				break;
			case 1:
				base_activity.s2de2_a.play();
				break;
			case 2:
				base_activity.s2de3_a.play();
				break;
			case 3:
				base_activity.s2de4_a.play();
				break;

			}
		}
	}

}
