/*
 * Runs one round of a sequence-memory game. Four random values from 0 to 3 are shown one at a time
 * on s1_1, each with its sound, and the player must then repeat them in order on four buttons. A
 * repeating 0.8-second TimerHandler drives the showing phase and afterwards sets activaboton. Each
 * button's touch handler then compares its own value with sequence[secuencia]. The first wrong
 * touch, or the fourth right one, disables input, raises ff or aa after a 1.3-second delay and
 * builds a fresh s2_1 carrying both counts, so the score lives only in those constructor
 * arguments.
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

public class s2_1 extends Scene {

	/**
	 * Number of distinct values an element can take, which is also the number of answer buttons
	 * and of s1_1 tile frames the sequence selects.
	 */
	static final int NUM_ELEMENTOS = 4;

	/**
	 * Length of each sequence. It is also the indice value that ends the showing phase and the
	 * point where a right answer at secuencia 3 completes the round.
	 */
	static final int SECUENCIA = 4;

	/**
	 * Timer tick counter; even ticks show an element and odd ticks hide it.
	 */
	public int conta = 0;
	/**
	 * True while the sequence is being shown. It is cleared when input is enabled, after which
	 * every tick just keeps s1_1 hidden.
	 */
	public boolean para = true;
	/**
	 * Next sequence position to show, while secuencia is the next position the player must match.
	 */
	public int indice = 0;
	public int secuencia = 0;

	/**
	 * Set on the tick that shows the last element so that the following tick enables input.
	 */
	public boolean vermarco = false;
	/**
	 * Gate for all four buttons. It is false while the sequence is shown and turns false again as
	 * soon as a round ends, which stops secuencia from indexing past the array after its final
	 * increment.
	 */
	public boolean activaboton = false;

	int bot1 = 0;
	int bot2 = 1;

	public int aa = 0;
	public BaseActivity base_activity = BaseActivity.getSharedInstance();

	public int ff;

	/**
	 * Static, so it is shared by every s2_1; son and mus play only while it is 0, its default
	 * value.
	 */
	public static int soundx;

	public Text text_fallos;
	public Text text_aciertos;

	public Sprite m2;

	public Sprite b1;
	public Sprite b2;
	public Sprite b3;
	public Sprite b4;

	public Sprite m1;

	/**
	 * A single 0.7-second full spin shared by all four buttons. Only the button touched wrongly
	 * runs it, and the scene is replaced soon after.
	 */
	public SequenceEntityModifier e1;

	public float cr_seg;

	/**
	 * Top edge of the button row, 15 pixels below s1_1: 5 + 195 + 15 = 215.
	 */
	public float botony;

	public Sprite marco;

	public TimerHandler crono;

	public TiledSprite s1_1;

	/**
	 * Takes the running hit and miss counts so that each new round continues the score.
	 */
	public s2_1(int aciertos_inicial, int fallos_inicial) {
		aa = aciertos_inicial;
		ff = fallos_inicial;
		activaboton = false;

		// Drawn once per round and captured by the touch and timer callbacks below.
		int[] sequence = aleatorio();

		// Set Fondo Memoria
		this.attachChild(new Sprite(0, 0, base_activity.Texture_fondoj,
				base_activity.getVertexBufferObjectManager()));

		// Set Boton Regresar
		AnimatedSprite back_button = new AnimatedSprite(0, 0,
				base_activity.r_4_TextureRegion,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Going back builds a new s2, whose items restart play at (0, 0), so the current
				// counts are dropped.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					base_activity.a5.play();
					base_activity.setCurrentScene(new s2());
				}
				return true;
			}

		};
		back_button.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
		back_button.setWidth(117f);
		back_button.setHeight(80f);
		back_button.setPosition(BaseActivity.CAMERA_WIDTH - back_button.getWidth(),
				BaseActivity.CAMERA_HEIGHT - back_button.getHeight() - 50f);
		this.registerTouchArea(back_button);
		this.attachChild(back_button);

		// marcador inicial izquierda
		Sprite fallos_panel = new Sprite(0, 0, base_activity.Texturef,
				base_activity.getVertexBufferObjectManager());
		fallos_panel.setWidth(200);
		fallos_panel.setHeight(150);
		fallos_panel.setPosition(1, 2);
		this.attachChild(fallos_panel);

		// marcador inicial derecha
		Sprite aciertos_panel = new Sprite(0, 0, base_activity.TextureRegiona,
				base_activity.getVertexBufferObjectManager());
		aciertos_panel.setWidth(200);
		aciertos_panel.setHeight(150);
		aciertos_panel
				.setPosition(BaseActivity.CAMERA_WIDTH - aciertos_panel.getWidth() - 1,
						2);
		this.attachChild(aciertos_panel);

		// Scores
		String texto = String.valueOf(ff);
		// The two trailing spaces lengthen the initial string that sizes the AndEngine Text,
		// leaving room for the count to gain digits.
		text_fallos = new Text(fallos_panel.getX() + 50, 62,
				base_activity.manly_red, texto + "  ",
				base_activity.getVertexBufferObjectManager());
		this.attachChild(text_fallos);

		texto = String.valueOf(aa);
		text_aciertos = new Text(aciertos_panel.getX() + 50, 62,
				base_activity.manly_green, texto + "  ",
				base_activity.getVertexBufferObjectManager());
		this.attachChild(text_aciertos);

		// Create sprites:
		s1_1 = new TiledSprite(0, 0,
				base_activity.s2_1_TextureRegion,
				base_activity.getVertexBufferObjectManager());
		// Stays hidden until the timer's first even tick.
		s1_1.setCurrentTileIndex(0);
		s1_1.setVisible(false);
		s1_1.setWidth(140);
		s1_1.setHeight(195);
		s1_1.setPosition(
				(BaseActivity.CAMERA_WIDTH / 2f) - (s1_1.getWidth() / 2),
				5);
		this.attachChild(s1_1);

		this.botony = (s1_1.getY() + s1_1.getHeight() + 15);

		// Creates 4 boton entidades
		final int separacion = 5;

		//BOTON 1
		b1 = new Sprite(0, 0, base_activity.Textures2b_1,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Touches are ignored until the timer enables input, but true is still returned so
				// they stay consumed.
				if (activaboton) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						// Button 1 answers value 0; b2, b3 and b4 answer 1, 2 and 3 in the same
						// way.
						if (sequence[secuencia] == 0) {
							System.out.println("ACIERTO");
							sonido(0);
							// Only the fourth right answer ends the round; earlier right answers
							// just advance secuencia.
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								// The delay runs on this button. onModifierStarted scores at once,
								// and 1.3 seconds later the next round is built with the updated
								// aa and ff.
								this.registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> mod,
													final IEntity item) {
												aa++;
												String texto = String
														.valueOf(aa);
												text_aciertos.setText(texto);
												base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												base_activity
														.setCurrentScene(new s2_1(
																aa, ff));
											}
										}));
							}

						} else {
							System.out.println("FALLO");
							activaboton = false;
							// On a miss the touched button spins while the delay counts down to
							// the same scene change, this time raising ff instead of aa.
							b1.registerEntityModifier(e1);

							this.registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> mod,
												final IEntity item) {
											ff++;
											String texto = String
													.valueOf(ff);
											text_fallos.setText(texto);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											base_activity
													.setCurrentScene(new s2_1(
															aa, ff));
										}
									}));
						}
						// Advances after either outcome. After the last right answer it reaches 4,
						// but by then activaboton is already false.
						secuencia++;
					}
				}
				return true;
			}
		};
		b1.setWidth(140);
		b1.setHeight(195);

		e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0,
				360));

		registerTouchArea(b1);
		attachChild(b1);

		//BOTON 2
		b2 = new Sprite(0, 0, base_activity.Textures2b_2,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						System.out.println("PARA " + para);
						if (sequence[secuencia] == 1) {
							System.out.println("ACIERTO");
							sonido(1);
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								this.registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> mod,
													final IEntity item) {
												aa++;
												String texto = String
														.valueOf(aa);
												text_aciertos.setText(texto);
												base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												base_activity
														.setCurrentScene(new s2_1(
																aa, ff));
											}
										}));
							}

						} else {
							// SE LEVANTA EL INDICE SI FALLA Y COMPRUEBA
							// CON MARCADORES
							System.out.println("FALLO");
							activaboton = false;
							b2.registerEntityModifier(e1);

							this.registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> mod,
												final IEntity item) {
											ff++;
											String texto = String
													.valueOf(ff);
											text_fallos.setText(texto);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											base_activity
													.setCurrentScene(new s2_1(
															aa, ff));
										}
									}));
						}
						secuencia++;
					}
				}
				return true;
			}
		};

		b2.setWidth(140);
		b2.setHeight(195);
		// Buttons are laid out from the centre outward: b2 ends 5 pixels left of centre and b3
		// starts 5 pixels right of it. With a camera width of 800, b1, b2, b3 and b4 start at 110,
		// 255, 405 and 550.
		b2.setPosition(
				(BaseActivity.CAMERA_WIDTH / 2f) - b1.getWidth()
						- separacion, botony);
		this.registerTouchArea(b2);
		this.attachChild(b2);

		// b1 is placed only now because its position depends on b2's.
		b1.setPosition(b2.getX() - b2.getWidth() - separacion,
				botony);

		//BOTON 3
		b3 = new Sprite(0, 0, base_activity.Textures2b_3,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						System.out.println("PARA " + para);
						if (sequence[secuencia] == 2) {
							System.out.println("ACIERTO");
							sonido(2);
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								// Unqualified here, this call still resolves to the button's own
								// registerEntityModifier, as in the other buttons.
								registerEntityModifier(new DelayModifier(1.3f,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> mod,
													final IEntity item) {
												aa++;
												String texto = String
														.valueOf(aa);
												text_aciertos.setText(texto);
												base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												base_activity
														.setCurrentScene(new s2_1(
																aa, ff));
											}
										}));
							}

						} else {
							System.out.println("FALLO");
							activaboton = false;
							b3.registerEntityModifier(e1);

							registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> mod,
												final IEntity item) {
											ff++;
											String texto = String
													.valueOf(ff);
											text_fallos.setText(texto);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											base_activity
													.setCurrentScene(new s2_1(
															aa, ff));
										}
									}));
						}
						secuencia++;
					}
				}
				return true;
			}
		};

		b3.setWidth(140);
		b3.setHeight(195);
		b3.setPosition((BaseActivity.CAMERA_WIDTH / 2f) + separacion,
				botony);
		this.registerTouchArea(b3);
		this.attachChild(b3);

		//BOTON 4
		b4 = new Sprite(0, 0, base_activity.Textures2b_4,
				base_activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				System.out.println("PARA1 " + para);
				if (activaboton) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						System.out.println("PARA " + para);
						if (sequence[secuencia] == 3) {
							System.out.println("ACIERTO");
							sonido(3);
							if (secuencia == SECUENCIA - 1) {
								activaboton = false;

								this.registerEntityModifier(new DelayModifier(
										1.3f,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													final IModifier<IEntity> mod,
													final IEntity item) {
												aa++;
												String texto = String
														.valueOf(aa);
												text_aciertos.setText(texto);
												base_activity.a4.play();
											}

											@Override
											public void onModifierFinished(
													final IModifier<IEntity> pModifier,
													final IEntity pItem) {
												base_activity
														.setCurrentScene(new s2_1(
																aa, ff));
											}
										}));
							}

						} else {
							System.out.println("FALLO");
							activaboton = false;

							b4.registerEntityModifier(e1);

							this.registerEntityModifier(new DelayModifier(1.3f,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												final IModifier<IEntity> mod,
												final IEntity item) {
											ff++;
											String texto = String
													.valueOf(ff);
											text_fallos.setText(texto);
											base_activity.a3.play();
										}

										@Override
										public void onModifierFinished(
												final IModifier<IEntity> pModifier,
												final IEntity pItem) {
											base_activity
													.setCurrentScene(new s2_1(
															aa, ff));
										}
									}));
						}
						secuencia++;
					}
				}
				return true;
			}
		};

		b4.setWidth(140);
		b4.setHeight(195);
		b4.setPosition(b3.getX() + b3.getWidth() + separacion,
				botony);
		this.registerTouchArea(b4);
		this.attachChild(b4);

		// MARCADORES
		marco = new Sprite(0, 0, base_activity.Texturemarco,
				base_activity.getVertexBufferObjectManager());
		marco.setWidth(134);
		marco.setHeight(190);
		// Frame centred over s1_1 and slightly inset, 134 by 190 at top 10 against 140 by 195 at
		// top 5.
		marco.setPosition(
				(BaseActivity.CAMERA_WIDTH / 2f) - (marco.getWidth() / 2f), 10);
		this.attachChild(marco);

		m1 = new Sprite(0, 0, base_activity.Texturem1,
				base_activity.getVertexBufferObjectManager());
		m1.setWidth(140);
		m1.setHeight(195);
		// m1 and m2 start beside the frame at the top and move down beside the buttons when input
		// is enabled.
		m1.setPosition(marco.getX() - m1.getWidth() - separacion, 0);
		this.attachChild(m1);

		m2 = new Sprite(0, 0, base_activity.Texturem2,
				base_activity.getVertexBufferObjectManager());
		m2.setWidth(140);
		m2.setHeight(195);
		m2.setPosition(marco.getX() + marco.getWidth() + separacion, 0);
		this.attachChild(m2);

		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(final float pSecondsElapsed) {

			}

			@Override
			public void reset() {

			}

		});

		// Tick length. Showing four elements and enabling input takes 9 ticks, about 7.2 seconds.
		cr_seg = 0.8f;

		// Shows the sequence one element every other tick, then enables the buttons
		this.registerUpdateHandler(this.crono = new TimerHandler(cr_seg, true,

		new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Counting starts at 1, so tick 1 hides and ticks 2, 4, 6 and 8 show the four
				// elements.
				conta++;
				if (!para) {
					s1_1.setVisible(false);
				}

				if (para) {
					if ((conta % 2) == 0) {
						s1_1.setVisible(true);
						s1_1.setCurrentTileIndex(sequence[indice]);
						sonido(sequence[indice]);
						indice++;

					} else {
						s1_1.setVisible(false);
					}
					// This check must come before the indice == SECUENCIA check. That way input is enabled
					// one tick after the last element, on an odd tick that also hides it. Swapping
					// the two checks would enable the buttons while the last tile is still
					// visible.
					if (vermarco) {
						base_activity.a7.play();
						// m1 sits 8 pixels left of b1 and m2 5 pixels right of b4, bracketing the
						// button row.
						m1.setPosition(
								b1.getX() - m1.getWidth() - 8,
								botony);
						m2.setPosition(
								b4.getX() + b4.getWidth() + separacion,
								botony);
						para = false;
						vermarco = false;
						activaboton = true;
					}
					if (indice == SECUENCIA) {
						vermarco = true;
					}
				}

			}

		}));

	}

	// Sound
	public void son(Sound a) {
		// Plays only while soundx is 0; sonido plays without this check.
		if (soundx == 0) {
			a.play();
		}
	}

	public void mus(Music a) {
		if (soundx == 0) {
			a.play();
		}
	}

	public int[] aleatorio() {
		int sequence[] = new int[SECUENCIA];
		for (int i = 0; i < sequence.length; i++) {
			// Math.random() lies in [0, 1), so each element is 0 to 3 and values may repeat, for
			// example {2, 2, 0, 3}.
			sequence[i] = (int) (NUM_ELEMENTOS * Math.random());
		}

		return sequence;
	}

	/**
	 * Maps a value to its sound, and any value outside 0 to 4 plays nothing. The parameter shadows
	 * the indice field.
	 */
	public void sonido(int indice) {
		switch (indice) {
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
