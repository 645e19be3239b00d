/*
 * Runs one round of a five-item memory game. A random sequence of values 0 to 4 is played back on
 * a central image with matching sounds, and then the player taps five pads to repeat it. A
 * repeating 0.5 s timer drives the playback through the shared fields conta, indice, para and
 * vermarco. When playback ends the timer sets activaboton, which every pad handler checks before
 * reading input. Each pad compares its own value with sequence[secuencia] and then advances
 * secuencia. A wrong tap, or the fifth right one, turns input off and, after 1.3 s, replaces the
 * scene with a new s3_5 that carries the updated hit and miss counts.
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

/**
 * Each round is a fresh instance, so the hit streak and the miss total pass from one round to the
 * next only through the constructor arguments.
 */
public class s3_5 extends Scene {

	/**
	 * SECUENCIA is the sequence length, which is also the number of items played back, and
	 * NUM_ELEMENTOS is the pad count used for random values. NUM_ELEMENTOS must stay 5: the pad
	 * handlers only match values 0 to 4.
	 */
	static final int NUM_ELEMENTOS = 5;
	static final int SECUENCIA = 5;

	/**
	 * Timer tick counter, raised every 0.5 s; during playback even ticks show the next item and
	 * odd ticks hide the image.
	 */
	public int conta = 0;
	/**
	 * True while the sequence is being played back; once it is cleared, each tick only keeps the
	 * image hidden.
	 */
	public boolean para = true;
	/**
	 * Position of the next sequence item to show during playback; it reaches SECUENCIA after the
	 * fifth item is shown.
	 */
	public int indice = 0;
	/**
	 * Position of the next sequence item the player must tap; each ACTION_UP on an enabled pad
	 * advances it, whether the tap is a hit or a miss.
	 */
	public int secuencia = 0;
	/**
	 * Set on the tick that shows the last item, so the pads are enabled one tick (0.5 s) later
	 * instead of at once.
	 */
	public boolean vermarco = false;
	/**
	 * Only the timer sets this true; a miss or a finished sequence sets it false before the 1.3 s
	 * delay starts, so no later tap is read.
	 */
	public boolean activaboton = false;
	int bot2;
	int bot1;
	/**
	 * Count of consecutive rounds completed without a miss; it rises by one for each full correct
	 * sequence and drops to 0 on a miss.
	 */
	public int aa = 0;// nivel siguiente
	/**
	 * Running total of misses, carried into every new round and never reset here.
	 */
	public int ff;// nro fallos

	public BaseActivity base_activity = BaseActivity.getSharedInstance();

	public Text text_fallos, text_aciertos;
	/**
	 * Tile index is set to the current sequence value while the sequence is played back.
	 */
	public TiledSprite s1_1;
	/**
	 * Shared y for the pad row and, after playback, for the side frames: 5 + 195 + 15 = 215, just
	 * below s1_1.
	 */
	public float botony;
	public Sprite b1, b2, b3, b4, b5,
			marco, m1, m2;
	/**
	 * A single 0.7 s full turn, played on whichever pad was tapped wrongly; at most one miss is
	 * handled per round because the first one turns input off.
	 */
	public	SequenceEntityModifier e1 ;
	/**
	 * Period of the main timer, in seconds.
	 */
	public float cr_seg;
	public TimerHandler crono;

	/**
	 * Establece la escena de Nivel5 del juego
	 * 
	 * @param hits
	 *            nivel actual
	 * @param misses
	 *            número de fallos
	 */
	public s3_5(int hits, int misses) {
		// hits and misses from the previous round seed aa and ff, so a new instance continues the
		// score.
		this.bot1 = 0;
		this.bot2 = 1;
		this.aa = hits;
		this.ff = misses;
		this.activaboton = false;
		// Drawn once per round and captured by all five pad handlers and the timer; values may
		// repeat, for example {2, 2, 0, 4, 1}.
		final int[] sequence = this.aleatorio();

		/* Fondo */
		final Sprite fondo = new Sprite(0, 0, base_activity.Texture_fondoj,
				base_activity.getVertexBufferObjectManager());
		// Children are drawn in the order they are attached, so the background goes first and
		// everything else covers it.
		this.attachChild(fondo);

		/*
		 * MenúPlay: Creamos un nuevo sprite personalizado para el menú salir de
		 * la escena principal
		 */
		final AnimatedSprite menuSalir = new AnimatedSprite(0, 0,
				base_activity.r_4_TextureRegion,
				base_activity.getVertexBufferObjectManager()) {
			// Acts only on ACTION_UP, so one press and release counts once; returning true for
			// every action consumes the touch even when it does not leave.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					base_activity.a5.play();
					base_activity.setCurrentScene(new s3());
				}

				return true;
			}
		};
		// Cycles frames 0 to 3 for 500 ms each and loops.
		menuSalir.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
		menuSalir.setWidth(59);
		menuSalir.setHeight(40);
		// Bottom-right corner, lifted 50 px: x = CAMERA_WIDTH - 59, y = CAMERA_HEIGHT - 90.
		menuSalir.setPosition(BaseActivity.CAMERA_WIDTH - menuSalir.getWidth(),
				BaseActivity.CAMERA_HEIGHT - menuSalir.getHeight() - 50);
		this.registerTouchArea(menuSalir);
		this.attachChild(menuSalir);

		final Sprite fallos_panel = new Sprite(0, 0, base_activity.Texturef,
				base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1, 2);
		this.attachChild(fallos_panel);

		final Sprite aciertos_panel = new Sprite(0, 0, base_activity.TextureRegiona,
				base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH - aciertos_panel.getWidth()
				- 1, 2);
		this.attachChild(aciertos_panel);

		// marcadores de fallos y aciertos
		String s_misses = String.valueOf(this.ff);
		// The text sits at x = 1 + 50 = 51. In AndEngine the length of the first string sets how
		// many characters a Text can hold, so the two trailing spaces leave room for the count to
		// gain digits through setText.
		this.text_fallos = new Text(fallos_panel.getX() + 50, 62,
				base_activity.manly_red, s_misses + "  ",
				base_activity.getVertexBufferObjectManager());
		this.attachChild(this.text_fallos);

		String s_hits = String.valueOf(this.aa);
		// The panel's x is CAMERA_WIDTH - 201, which places this text at CAMERA_WIDTH - 151, on
		// the same line as the miss count.
		this.text_aciertos = new Text(aciertos_panel.getX() + 50, 62,
				base_activity.manly_green, s_hits + "  ",
				base_activity.getVertexBufferObjectManager());
		this.attachChild(this.text_aciertos);

		// Imagen que muestra la secuencia
		this.s1_1 = new TiledSprite(0, 0,
				base_activity.s3_5_TextureRegion,
				base_activity.getVertexBufferObjectManager());
		this.s1_1.setCurrentTileIndex(0);
		// Stays hidden until tick 2 shows the first item.
		this.s1_1.setVisible(false);

		this.s1_1.setWidth(140);
		this.s1_1.setHeight(195);
		// Centered horizontally: x = CAMERA_WIDTH / 2 - 70.
		this.s1_1.setPosition((BaseActivity.CAMERA_WIDTH / 2.0f)
				- (this.s1_1.getWidth() / 2), 5);
		this.attachChild(this.s1_1);

		this.botony = this.s1_1.getY() + this.s1_1.getHeight()
				+ 15;
		// primer pad
		this.b1 = new Sprite(0, 0, base_activity.Textures3b_19,
				base_activity.getVertexBufferObjectManager()) {

			// Pad for value 0. It ignores touches until activaboton is set and reacts only on
			// ACTION_UP; a match plays that value's sound, and only a match on the last step
			// schedules the win.
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (activaboton) {
					if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						if (sequence[secuencia] == 0) {
							System.out.println("ACIERTO");
							sonido(0);
							// Step 4 is the last of five; this is tied to SECUENCIA.
							// Input is turned off before the delay so further taps cannot read
							// past the array once secuencia reaches 5 below.
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;
								// When the 1.3 s delay starts, the hit count rises on screen and
								// the win sound plays; when it ends, a new round is built with the
								// same miss count.
								IEntityModifier im = new DelayModifier(1.3f,
										// despues de 1.3 seg
										new IEntityModifierListener() { // registramos
																		// un
																		// listener
																		// para
																		// saber
																		// cuando
																		// comienza
																		// y
																		// acaba
																		// la
																		// modificación

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												aa++;
												String s_hits = String
														.valueOf(aa);
												text_aciertos.setText(s_hits);

												base_activity.a4.play();

											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// cuando acaba reiniciamos la
												// escena con el marcador
												// actual.

												base_activity
														.setCurrentScene(new s3_5(
																aa, ff));
											}

										});

								registerEntityModifier(im);

							}
						} else {
							System.out.println("FALLO");
							// The streak is submitted before it is cleared; for example, three won
							// rounds followed by this miss submit 3.
							if (base_activity.isSignedIn()) {
								base_activity.Level5_Put(aa); // agregar
																// puntaje de
																// nivel al
																// jugador
							}
							// Cleared at once, so the round built after the delay starts from 0;
							// the hit count shown on screen keeps its old value until that round
							// replaces this scene.
							aa = 0;
							activaboton = false;
							// e1 is read at touch time and not at construction; it is assigned
							// just after b1 is built, which is before any touch can arrive.
							b1.registerEntityModifier(e1);
							// When the delay starts, ff rises on screen and the miss sound plays;
							// the next round receives aa = 0 and the new ff.
							IEntityModifier is = new DelayModifier(1.3f,
									// despues de 1.3 seg
									new IEntityModifierListener() { // registramos
																	// un
																	// listener
																	// para
																	// saber
																	// cuando
																	// comienza
																	// y acaba
																	// la
																	// modificación

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											ff++;
											String s_misses = String
													.valueOf(ff);
											text_fallos.setText(s_misses);

											base_activity.a3.play();

										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											// cuando acaba reiniciamos la
											// escena con el marcador actual.

											base_activity
													.setCurrentScene(new s3_5(
															aa, ff));
										}

									});

							registerEntityModifier(is);
						}
						// Also advances after a miss; activaboton is already false by then, so the
						// new position is never read.
						secuencia++;
					}
				}

				return true;
			}
		};

		// All five pads share 140 x 170, and the row layout below depends on those equal widths.
		this.b1.setWidth(140);
		this.b1.setHeight(170);

		// Built once and reused for the miss animation on any pad.
		this.e1 = new SequenceEntityModifier(
				new RotationModifier(0.7f, 0, 360));
		// Registering the sprite as a touch area makes its onAreaTouched run.
		this.registerTouchArea(this.b1);
		this.attachChild(this.b1);
		/* segundo pad */
		this.b2 = new Sprite(0, 0, base_activity.Textures3b_20,
				base_activity.getVertexBufferObjectManager()) {

			// Pad for value 1, with the same flow as the first pad; its PARA lines log the
			// playback flag on every touch, even while input is off.
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);

				if (activaboton) {
					if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						System.out.println("PARA " + para);

						if (sequence[secuencia] == 1) {
							System.out.println("ACIERTO");
							sonido(1);
							if (secuencia == SECUENCIA - 1) {

								activaboton = false;

								IEntityModifier im = new DelayModifier(1.3f,
										// despues de 1.3 seg
										new IEntityModifierListener() { // registramos
																		// un
																		// listener
																		// para
																		// saber
																		// cuando
																		// comienza
																		// y
																		// acaba
																		// la
																		// modificación

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												aa++;
												String s_hits = String
														.valueOf(aa);
												text_aciertos.setText(s_hits);

												base_activity.a4.play();

											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												// cuando acaba reiniciamos la
												// escena con el marcador
												// actual.

												base_activity
														.setCurrentScene(new s3_5(
																aa, ff));
											}

										});

								registerEntityModifier(im);

							}
						} else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()) {
								base_activity.Level5_Put(aa); // agregar
																// puntaje de
																// nivel al
																// jugador
							}
							aa = 0;
							activaboton = false;
							// Only the pad that was tapped wrongly spins.
							b2.registerEntityModifier(e1);

							IEntityModifier is = new DelayModifier(1.3f,
									// despues de 1.3 seg
									new IEntityModifierListener() { // registramos
																	// un
																	// listener
																	// para
																	// saber
																	// cuando
																	// comienza
																	// y acaba
																	// la
																	// modificación

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											ff++;
											String s_misses = String
													.valueOf(ff);
											text_fallos.setText(s_misses);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											// cuando acaba reiniciamos la
											// escena con el marcador actual.

											base_activity
													.setCurrentScene(new s3_5(
															aa, ff));
										}

									});

							registerEntityModifier(is);
						}
						secuencia++;
					}
				}

				return true;
			}
		};

		this.b2.setWidth(140);
		this.b2.setHeight(170);
		this.registerTouchArea(this.b2);
		this.attachChild(this.b2);
		/* tercer pad */
		this.b3 = new Sprite(0, 0, base_activity.Textures3b_21,
				base_activity.getVertexBufferObjectManager()) {
			// Pad for value 2, the middle pad, with the same hit, win and miss handling as the
			// others.
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						if (sequence[secuencia] == 2) {
							System.out.println("ACIERTO");
							sonido(2);
							if (secuencia == SECUENCIA - 1) {

								activaboton = false;
								IEntityModifier im = new DelayModifier(1.3f,
										// despues de 1.3 seg
										new IEntityModifierListener() { // registramos
																		// un
																		// listener
																		// para
																		// saber
																		// cuando
																		// comienza
																		// y
																		// acaba
																		// la
																		// modificación

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												aa++;
												String s_hits = String
														.valueOf(aa);
												text_aciertos.setText(s_hits);
												base_activity.a4.play();

											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												// cuando acaba reiniciamos la
												// escena con el marcador
												// actual.
												base_activity
														.setCurrentScene(new s3_5(
																aa, ff));
											}

										});

								registerEntityModifier(im);

							}
						} else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()) {
								base_activity.Level5_Put(aa); // agregar
																// puntaje de
																// nivel al
																// jugador
							}
							aa = 0;
							activaboton = false;
							// The same shared rotation, applied to the middle pad.
							b3.registerEntityModifier(e1);

							IEntityModifier is = new DelayModifier(1.3f,
									// despues de 1.3 seg
									new IEntityModifierListener() { // registramos
																	// un
																	// listener
																	// para
																	// saber
																	// cuando
																	// comienza
																	// y acaba
																	// la
																	// modificación

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											ff++;
											String s_misses = String
													.valueOf(ff);
											text_fallos.setText(s_misses);
											base_activity.a3.play();

										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											// cuando acaba reiniciamos la
											// escena con el marcador actual.
											base_activity
													.setCurrentScene(new s3_5(
															aa, ff));

										}

									});

							registerEntityModifier(is);
						}
						secuencia++;
					}
				}

				return true;
			}
		};
		this.b3.setWidth(140);
		this.b3.setHeight(170);
		// The middle pad is centered and the others are placed outward in steps of 145 px (140
		// width + 5 gap): b2 at b3.x - 145, b1 at b3.x - 290, b4 at b3.x + 145 and b5 at b3.x +
		// 290.
		this.b3
				.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f
						- this.b1.getWidth() / 2, this.botony);
		// b2 must be placed after b3, and b1 after b2, because each reads its neighbour's x.
		this.b2.setPosition(
				this.b3.getX() - this.b2.getWidth() - 5,
				this.botony);
		this.b1.setPosition(
				this.b2.getX() - this.b1.getWidth() - 5,
				this.botony);
		this.registerTouchArea(this.b3);
		this.attachChild(this.b3);
		/* cuarto pad */
		this.b4 = new Sprite(0, 0, base_activity.Textures3b_22,
				base_activity.getVertexBufferObjectManager()) {

			// Pad for value 3; it spins with e1 on a miss like the others.
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						if (sequence[secuencia] == 3) {
							// si acierta
							System.out.println("ACIERTO");
							sonido(3);
							if (secuencia == SECUENCIA - 1) {

								activaboton = false;
								IEntityModifier im = new DelayModifier(1.3f,
										// despues de 1.3 seg
										new IEntityModifierListener() { // registramos
																		// un
																		// listener
																		// para
																		// saber
																		// cuando
																		// comienza
																		// y
																		// acaba
																		// la
																		// modificación

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												aa++;
												String s_hits = String
														.valueOf(aa);
												text_aciertos.setText(s_hits);

												base_activity.a4.play();

											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												// cuando acaba reiniciamos la
												// escena con el marcador
												// actual.
												base_activity
														.setCurrentScene(new s3_5(
																aa, ff));
											}

										});

								registerEntityModifier(im);

							}
						} else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()) {
								base_activity.Level5_Put(aa); // agregar
																// puntaje de
																// nivel al
																// jugador
							}
							aa = 0;
							activaboton = false;
							b4.registerEntityModifier(e1);
							IEntityModifier is = new DelayModifier(1.3f,
									// despues de 1.3 seg
									new IEntityModifierListener() { // registramos
																	// un
																	// listener
																	// para
																	// saber
																	// cuando
																	// comienza
																	// y acaba
																	// la
																	// modificación

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											ff++;
											String s_misses = String
													.valueOf(ff);
											text_fallos.setText(s_misses);

											base_activity.a3.play();

										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											// cuando acaba reiniciamos la
											// escena con el marcador actual.
											base_activity
													.setCurrentScene(new s3_5(
															aa, ff));

										}

									});

							registerEntityModifier(is);
						}
						secuencia++;
					}
				}

				return true;
			}
		};
		this.b4.setWidth(140);
		this.b4.setHeight(170);
		// Depends on b3's position, so it must follow b3.setPosition.
		this.b4.setPosition(this.b3.getX()
				+ this.b3.getWidth() + 5, this.botony);

		this.registerTouchArea(this.b4);
		this.attachChild(this.b4);

		/* quinto pad */
		this.b5 = new Sprite(0, 0, base_activity.Textures3b_23,
				base_activity.getVertexBufferObjectManager()) {
			// Pad for value 4, the highest value aleatorio can produce.
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						System.out.println("PARA " + para);
						if (sequence[secuencia] == 4) {
							System.out.println("ACIERTO");
							sonido(4);

							if (secuencia == SECUENCIA - 1) {

								activaboton = false;
								IEntityModifier im = new DelayModifier(1.3f,
										// despues de 1.3 seg
										new IEntityModifierListener() { // registramos
																		// un
																		// listener
																		// para
																		// saber
																		// cuando
																		// comienza
																		// y
																		// acaba
																		// la
																		// modificación

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												aa++;
												String s_hits = String
														.valueOf(aa);
												text_aciertos.setText(s_hits);
												base_activity.a4.play();

											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												// cuando acaba reiniciamos la
												// escena con el marcador
												// actual.

												base_activity
														.setCurrentScene(new s3_5(
																aa, ff));
											}

										});

								registerEntityModifier(im);

							}
						} else {
							System.out.println("FALLO");
							if (base_activity.isSignedIn()) {
								base_activity.Level5_Put(aa); // agregar
																// puntaje de
																// nivel al
																// jugador
							}
							aa = 0;

							activaboton = false;
							b5.registerEntityModifier(e1);
							IEntityModifier is = new DelayModifier(1.3f,
									// despues de 1.3 seg
									new IEntityModifierListener() { // registramos
																	// un
																	// listener
																	// para
																	// saber
																	// cuando
																	// comienza
																	// y acaba
																	// la
																	// modificación

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											ff++;
											String s_misses = String
													.valueOf(ff);
											text_fallos.setText(s_misses);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											// cuando acaba reiniciamos la
											// escena con el marcador actual.
											base_activity
													.setCurrentScene(new s3_5(
															aa, ff));
										}

									});

							registerEntityModifier(is);
						}
						secuencia++;
					}
				}
				return true;
			}
		};
		this.b5.setWidth(140);
		this.b5.setHeight(170);
		// The rightmost pad; the timer later reads its x to place m2.
		this.b5.setPosition(this.b4.getX()
				+ this.b4.getWidth() + 5, this.botony);
		this.registerTouchArea(this.b5);
		this.attachChild(this.b5);
		/* Marco central */
		this.marco = new Sprite(0, 0, base_activity.Texturemarco,
				base_activity.getVertexBufferObjectManager());
		// Drawn over s1_1 because it is attached later. At 134 x 190 with x = CAMERA_WIDTH / 2 -
		// 67 and y = 10, it sits 3 px inside s1_1's sides and 5 px below its top.
		this.marco.setWidth(134);
		this.marco.setHeight(190);
		this.marco.setPosition(
				BaseActivity.CAMERA_WIDTH / 2.0f - this.marco.getWidth() / 2, 10);
		this.attachChild(this.marco);
		/* Marcos laterales */
		this.m1 = new Sprite(0, 0, base_activity.Texturem1,
				base_activity.getVertexBufferObjectManager());
		// The side frames start at the top, next to the central frame; the timer moves them beside
		// the pad row when input is enabled.
		this.m1.setWidth(140);
		this.m1.setHeight(170);
		this.m1.setPosition(
				this.marco.getX() - this.m1.getWidth() - 5, 0);
		this.attachChild(this.m1);

		this.m2 = new Sprite(0, 0, base_activity.Texturem2,
				base_activity.getVertexBufferObjectManager());
		this.m2.setWidth(140);
		this.m2.setHeight(170);
		this.m2.setPosition(
				this.marco.getX() + this.marco.getWidth() + 5, 0);
		this.attachChild(this.m2);

		// An empty per-frame handler; each step of the game is driven by the timer below.
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

			}

			@Override
			public void reset() {

			}

		});
		// temporizador principal
		this.cr_seg = 0.5f;

		// The timer repeats every 0.5 s. Tick 1 hides the image, and ticks 2, 4, 6, 8 and 10 show
		// items 0 to 4. Tick 10 sets indice to 5 and so sets vermarco. Tick 11 plays a7, moves the
		// frames and enables the pads, about 5.5 s after the scene starts.
		this.registerUpdateHandler(this.crono = new TimerHandler(
				this.cr_seg, true, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

						conta++;
						// After playback, every tick only keeps the image hidden.
						if (!para) {
							s1_1.setVisible(false);

						}

						if (para) {

							// Only the else branch acts: odd ticks hide the image between items.
							if (conta % 2 == 0) {

							} else {

								s1_1.setVisible(false);
							}

							if (conta % 2 == 0) {
								s1_1.setVisible(true);
								// The tile index equals the sequence value, so s3_5_TextureRegion
								// needs tiles 0 to 4.
								s1_1.setCurrentTileIndex(sequence[indice]);
								sonido(sequence[indice]);
								indice++;

							}
							if (vermarco) {
								base_activity.a7.play();

								// m1 at b1.x - 142 and m2 at b5.x + 142, each leaving a 2 px gap
								// beside the outer pads.
								m1
										.setPosition(
												b1.getX()
														- m1.getWidth()
														- 2, botony);


								m2
										.setPosition(
												b5.getX()
														+ b5.getWidth()
														+ 2, botony);


								// Clearing para ends playback; later ticks only pass through the
								// hide branch above.
								para = false;

								vermarco = false;
								// activa botones
								activaboton = true;

							}
							// la secuencia completa se ha mostrado; los
							// botones se activan en el siguiente tick
							if (indice == SECUENCIA) {
								// This still runs on the tick that enables the pads, since para
								// was tested earlier; with para now false it has no further
								// effect.
								vermarco = true;
							}
						}

					}
				}));
	};

	// GENERA SECUENCIA DE NUMEROS ENTRE 0-4
	public int[] aleatorio() {
		// Each value is the truncation of Math.random() * 5, so it falls in 0 to 4 with equal
		// chances; for example, 0.73 gives 3.65, which becomes 3. Repeats are allowed.
		int[] secuencia = new int[SECUENCIA];
		for (int i = 0; i < SECUENCIA; i++) {
			secuencia[i] = (int) (Math.random() * NUM_ELEMENTOS);
		}
		return secuencia;
	}

	/**
	 * Static, so every instance shares one setting; son and mus play only while it is 0.
	 */
	public static int soundx; // sonidos y musicas

	/**
	 * Plays the given sound only when soundx is 0.
	 */
	public void son(Sound x) {
		if (soundx == 0) {

			x.play();

		}

	}

	/**
	 * Plays the given music only when soundx is 0.
	 */
	public void mus(Music x) {
		if (soundx == 0) {
			x.play();

		}
	}

	/**
	 * Maps the values 0 to 4 to one sound each, and any other value plays nothing; playback and
	 * correct taps both call it, so each pad sounds like its item in the sequence.
	 */
	public void sonido(int numero) {
		switch (numero) {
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
		default:
			break;
		}

	}

}
