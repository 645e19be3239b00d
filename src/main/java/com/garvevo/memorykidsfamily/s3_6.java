/*
 * Runs one round of a repeat-the-sequence memory game as an AndEngine scene. The constructor draws
 * six random picks from five elements. A half-second repeating timer then flashes each pick on the
 * top display with its sound, and after the sixth it turns on five touchable buttons, one per
 * element. Each tap is checked against the next expected pick. Six correct taps add one hit; the
 * first wrong tap passes the hit count to Level6_Put when signed in, zeroes it and adds one miss.
 * After a 1.3 second delay the scene replaces itself with a new instance built from the hit and
 * miss counts, so those two numbers are all that carries from round to round.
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

/**
 * Each constructor call builds a complete fresh round; a round is restarted by constructing
 * another instance, never by resetting this one's fields.
 */
public class s3_6 extends Scene {
    /**
     * Number of distinct elements, matching the five buttons, the five display tiles and the five
     * cases in sonido; aleatorio draws picks from 0 to NUM_ELEMENTOS - 1.
     */
    static  final int NUM_ELEMENTOS=5;
    /**
     * Length of each round's sequence: the timer reveals this many picks, and the correct tap at
     * position SECUENCIA - 1 wins the round.
     */
    static  final int SECUENCIA=6;
    /**
     * Static, so one value is shared by every instance; son and mus play only while it is 0.
     */
    public  static int soundx;
    /**
     * Counts timer ticks from 1 upward; its parity decides whether a tick shows a pick or blanks
     * the display.
     */
    public int conta=0;
    /**
     * True while the sequence is being revealed; once false, each tick only keeps the display
     * hidden.
     */
    public boolean para=true;
    /**
     * Next sequence position the timer will show; it reaches SECUENCIA right after the last pick
     * is revealed.
     */
    public  int indice=0;
    /**
     * Next sequence position the player must tap; every tap accepted while activaboton is true
     * advances it, right or wrong.
     */
    public int secuencia=0;

    /**
     * Set on the tick that shows the last pick and acted on at the next tick, which gives the last
     * pick its full half-second before input opens.
     */
    public boolean vermarco=false;
    /**
     * Gates all five buttons: false during the reveal and set false again the moment a round is
     * won or lost, so taps during the 1.3 second wait do nothing.
     */
    public boolean activaboton=false;
    int bot1=0;
    int bot2=1;
    /**
     * Hit count carried between rounds: one is added per completed sequence and it drops to 0 on
     * any wrong tap, so it counts rounds completed in a row.
     */
    public int aa=0;
    /**
     * Shared activity that supplies every texture, font and sound used by this scene.
     */
    public BaseActivity base_activity = BaseActivity.getSharedInstance();
    /**
     * Miss count carried between rounds; the code here only ever increases it.
     */
    public int ff;
    public Text text_fallos;
    public Text text_aciertos;

    /**
     * Top display showing one pick at a time; its tile index is set to the pick value, so its
     * texture needs at least five tiles.
     */
    public  TiledSprite s1_1;
    /**
     * Shared y of the button row, derived from the display: 5 + 195 + 15 = 215.
     */
    public  float botony;
    public Sprite b1;
    /**
     * A single 0.7 second full turn, created once and given to whichever button was tapped
     * wrongly.
     */
    public SequenceEntityModifier e1 ;
    public Sprite b2;
    public Sprite b3;
    public Sprite b4;
    public Sprite b5;

public Sprite marco;
    public Sprite m1;
    public Sprite m2;
    /**
     * Interval of the reveal timer, in seconds.
     */
    public float cr_seg;

    /**
     * Repeating reveal timer; it keeps firing after the reveal, only hiding the display.
     */
    public TimerHandler crono;



    ///////////////////////////////////////////// MÉTODOS PARA ELEGIR SONIDO //////////////////////////
    public void son(Sound sound){
    if (soundx==0) {
        sound.play();
    }
}

    /**
     * Same rule as son, applied to music.
     */
    public void mus(Music music){
        if (soundx==0) {
            music.play();
        }
    }
    /**
     * acierto and fallo are shown unchanged in the two score panels; this round then changes aa or
     * ff and passes them to the next instance.
     */
    public s3_6(int acierto, int fallo){

        this.aa=acierto;
        this.ff=fallo;
        activaboton=false;
       // Drawn once per round and held in a final local, so the timer and all five touch handlers
       // read the same array.
       final int[] sequence=aleatorio();
        // Create sprite and add it to scene
        Sprite background = new Sprite(0, 0, base_activity.Texture_fondoj,base_activity.getVertexBufferObjectManager());
        this.attachChild(background);
        //////////////// CREAR BOTÓN DE SALIDA ///////////////////////////
        AnimatedSprite button = new AnimatedSprite(0, 0, base_activity.r_4_TextureRegion, base_activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the finger lift leaves the scene; returning true for every action keeps
                // this button consuming its touches.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    base_activity.a5.play();

                    // Leaves for the s3 scene without changing the hit or miss counts.
                    base_activity.setCurrentScene(new s3());
                }

                return true;
            }
        };

        // Loops frames 0 to 3, half a second each.
        button.animate(new long[]{500, 500, 500, 500}, 0, 3, true);
        button.setWidth(59);
        button.setHeight(40);
        // Puts the 59x40 button against the right edge of the camera, its bottom 50 px above the
        // bottom edge.
        button.setPosition(BaseActivity.CAMERA_WIDTH - button.getWidth(), BaseActivity.CAMERA_HEIGHT - button.getHeight() - 50);
        this.registerTouchArea(button);
        this.attachChild(button);



        /////////////////// CREAR MARCADORES DE ACIERTOS Y FALLOS /////////////////

        Sprite fallos_panel = new Sprite(0, 0, base_activity.Texturef, base_activity.getVertexBufferObjectManager());
        fallos_panel.setWidth(200);
        fallos_panel.setHeight(150);
        // Misses panel sits in the top-left corner, 1 px in and 2 px down.
        fallos_panel.setPosition(1, 2);
        this.attachChild(fallos_panel);

        Sprite aciertos_panel = new Sprite(0, 0, base_activity.TextureRegiona, base_activity.getVertexBufferObjectManager());
        aciertos_panel.setWidth(200);
        aciertos_panel.setHeight(150);
        // Mirrors the misses panel: its right edge sits 1 px from the camera's right edge.
        aciertos_panel.setPosition(BaseActivity.CAMERA_WIDTH - aciertos_panel.getWidth() - 1, 2);
        this.attachChild(aciertos_panel);

        String s_misses = String.valueOf(ff);
        // The misses text starts at x 51, on fallos_panel.
        text_fallos = new Text(fallos_panel.getX() + 50, 62, base_activity.manly_red, s_misses + "  ", base_activity.getVertexBufferObjectManager());
        this.attachChild(text_fallos);
        String s_hits = String.valueOf(aa);
        // Same layout as the misses text, 50 px into the hits panel.
        text_aciertos = new Text(aciertos_panel.getX() + 50, 62, base_activity.manly_green, s_hits + "  ", base_activity.getVertexBufferObjectManager());
        this.attachChild(text_aciertos);

        s1_1 = new TiledSprite(0, 0, base_activity.s3_6_TextureRegion, base_activity.getVertexBufferObjectManager());
        s1_1.setCurrentTileIndex(0);
        // Hidden until the timer's first even tick shows a pick.
        s1_1.setVisible(false);
        s1_1.setWidth(140);
        s1_1.setHeight(195);
        // Centred horizontally, 5 px from the top.
        s1_1.setPosition(BaseActivity.CAMERA_WIDTH / 2.0f - s1_1.getWidth() / 2, 5);
        this.attachChild(s1_1);

         botony = s1_1.getY() + s1_1.getHeight() + 15;
        b1 = new Sprite(0, 0, base_activity.Textures3b_24, base_activity.getVertexBufferObjectManager()) {

        @Override
        public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // Taps during the reveal or after the round is decided are ignored but still consumed,
            // since the handler returns true either way.
            if (activaboton == true) {
                if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {

                    // b1 stands for element 0, so the tap is right when the next expected pick is
                    // 0. For a sequence starting {3, 0, ...}, a first tap on b1 is a miss because
                    // sequence[0] is 3.
                    if (sequence[secuencia] == 0) {
                        System.out.println("ACIERTO");
                        // Echoes the element's sound, the same one the timer played while
                        // revealing it.
                        sonido(0);
                        // Only the sixth correct tap (position 5) ends the round as a win; earlier
                        // correct taps only advance secuencia.
                        if (secuencia == SECUENCIA - 1) {
                            activaboton = false;
                            // Here this is the button sprite, so the 1.3 second delay runs on it.
                            // The hit is counted and announced when the delay starts, and the next
                            // round begins when it ends.
                            this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                    aa++;
                                    String s_hits = String.valueOf(aa);
                                    text_aciertos.setText(s_hits);
                                    base_activity.a4.play();


                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    // Starts the next round with the raised hit count and the miss
                                    // count unchanged.
                                    base_activity.setCurrentScene(new s3_6(aa, ff));
                                }

                            }));
                        }
                    } else {
                        System.out.println("FALLO");

                        // Reports the hit count before it is zeroed, that is, the run of completed
                        // rounds this miss ends.
                        if (base_activity.isSignedIn()) {
                            base_activity.Level6_Put(aa);

                        }

                        // Zeroed at once, so the round built after the delay starts from 0 hits.
                        aa = 0;
                        activaboton = false;
                        // Spins the wrongly tapped button once while the delay below runs.
                        b1.registerEntityModifier(e1);
                        this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                // The miss is counted when the delay starts; since aa is already
                                // 0, the next round shows 0 hits and the raised miss count.
                                ff++;
                                String s_misses = String.valueOf(ff);
                                text_fallos.setText(s_misses);
                                base_activity.a3.play();

                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                base_activity.setCurrentScene(new s3_6(aa, ff));
                            }

                        }));
                    }
                    // Also advances after a win or a miss; by then activaboton is false for good,
                    // so an index of SECUENCIA is never used to read the array.
                    secuencia++;

                }
            }

            return true;
        }

    };
        b1.setWidth(140);
        b1.setHeight(170);
        e1 = new SequenceEntityModifier(new RotationModifier(0.7f, 0f, 360f));




        this.registerTouchArea(b1);
        this.attachChild(b1);


         // Same handler as b1 but for element 1; only the expected value, the sound index and the
         // spinning sprite differ.
         b2 = new Sprite(0, 0, base_activity.Textures3b_25, base_activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
                System.out.println("PARA1" + " " + para);
                if (activaboton == true) {
                    if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        System.out.println("PARA" + " " + para);


                        // Right when the next expected pick is 1.
                        if (sequence[secuencia] == 1) {
                            System.out.println("ACIERTO");
                            sonido(1);
                            if (secuencia == SECUENCIA - 1) {
                                activaboton = false;
                                this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                        aa++;
                                        String s_hits = String.valueOf(aa);
                                        text_aciertos.setText(s_hits);
                                        base_activity.a4.play();

                                    }

                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        base_activity.setCurrentScene(new s3_6(aa, ff));
                                    }

                                }));
                            }
                        } else {
                            System.out.println("FALLO");
                            if (base_activity.isSignedIn()) {
                                base_activity.Level6_Put(aa);

                            }
                            aa = 0;
                            activaboton = false;
                            b2.registerEntityModifier(e1);
                            this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                    ff++;
                                    String s_misses = String.valueOf(ff);
                                    text_fallos.setText(s_misses);
                                    base_activity.a3.play();

                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    base_activity.setCurrentScene(new s3_6(aa, ff));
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
        b2.setHeight(170);

        this.registerTouchArea(b2);
        this.attachChild(b2);

         // Handler for element 2, matching b2's apart from that value.
         b3 = new Sprite(0, 0, base_activity.Textures3b_26, base_activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
                System.out.println("PARA1" + " " + para);
                if (activaboton == true) {
                    if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        System.out.println("PARA" + " " + para);


                        if (sequence[secuencia] == 2) {
                            System.out.println("ACIERTO");
                            sonido(2);
                            if (secuencia == SECUENCIA - 1) {
                                activaboton = false;
                                this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                        aa++;
                                        String s_hits = String.valueOf(aa);
                                        text_aciertos.setText(s_hits);
                                        base_activity.a4.play();

                                    }

                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        base_activity.setCurrentScene(new s3_6(aa, ff));
                                    }

                                }));
                            }
                        } else {
                            System.out.println("FALLO");
                            if (base_activity.isSignedIn()) {
                                base_activity.Level6_Put(aa);

                            }
                            aa = 0;
                            activaboton = false;
                            b3.registerEntityModifier(e1);
                            this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                    ff++;
                                    String s_misses = String.valueOf(ff);
                                    text_fallos.setText(s_misses);
                                    base_activity.a3.play();

                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    base_activity.setCurrentScene(new s3_6(aa, ff));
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
        b3.setHeight(170);
        // b3 is centred at W/2 - 70, using b1's width, which is also 140. b2 and b1 step left 145
        // px each (140 wide plus a 5 px gap), so b1 starts at W/2 - 360.
        b3.setPosition(BaseActivity.CAMERA_WIDTH/2.0f-b1.getWidth()/2, botony);
        b2.setPosition(b3.getX()-b2.getWidth()-5,botony);
        b1.setPosition(b2.getX()-b1.getWidth()-5,botony);
        this.registerTouchArea(b3);
        this.attachChild(b3);

         // Handler for element 3.
         b4 = new Sprite(0, 0, base_activity.Textures3b_27, base_activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
                System.out.println("PARA1" + " " + para);
                if (activaboton == true) {
                    if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        System.out.println("PARA" + " " + para);


                        if (sequence[secuencia] == 3) {
                            System.out.println("ACIERTO");
                            sonido(3);
                            if (secuencia == SECUENCIA - 1) {
                                activaboton = false;
                                this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                        aa++;
                                        String s_hits = String.valueOf(aa);
                                        text_aciertos.setText(s_hits);
                                        base_activity.a4.play();

                                    }

                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        base_activity.setCurrentScene(new s3_6(aa, ff));
                                    }

                                }));
                            }
                        } else {
                            System.out.println("FALLO");
                            if (base_activity.isSignedIn()) {
                                base_activity.Level6_Put(aa);

                            }
                            aa = 0;
                            activaboton = false;
                            b4.registerEntityModifier(e1);
                            this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                    ff++;
                                    String s_misses = String.valueOf(ff);
                                    text_fallos.setText(s_misses);
                                    base_activity.a3.play();

                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    base_activity.setCurrentScene(new s3_6(aa, ff));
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
        b4.setHeight(170);
        // Steps right from b3 by 145 px; with b5 placed the same way, the row spans W/2 - 360 to
        // W/2 + 360, a 720 px row centred on the camera.
        b4.setPosition(b3.getX()+b3.getWidth()+5, botony);
        this.registerTouchArea(b4);
        this.attachChild(b4);

         // Handler for element 4, the rightmost button.
         b5 = new Sprite(0, 0, base_activity.Textures3b_28, base_activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
                System.out.println("PARA1" + " " + para);
                if (activaboton == true) {
                    if (pAreaTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        System.out.println("PARA" + " " + para);


                        if (sequence[secuencia] == 4) {
                            System.out.println("ACIERTO");
                            sonido(4);
                            if (secuencia == SECUENCIA - 1) {
                                activaboton = false;
                                this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                        aa++;
                                        String s_hits = String.valueOf(aa);
                                        text_aciertos.setText(s_hits);
                                        base_activity.a4.play();

                                    }

                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        base_activity.setCurrentScene(new s3_6(aa, ff));
                                    }

                                }));
                            }
                        } else {
                            System.out.println("FALLO");
                            if (base_activity.isSignedIn()) {
                                base_activity.Level6_Put(aa);

                            }
                            aa = 0;
                            activaboton = false;
                            b5.registerEntityModifier(e1);
                            this.registerEntityModifier(new DelayModifier(1.3f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                    ff++;
                                    String s_misses = String.valueOf(ff);
                                    text_fallos.setText(s_misses);
                                    base_activity.a3.play();

                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    base_activity.setCurrentScene(new s3_6(aa, ff));
                                }

                            }));

                        }
                        secuencia++;

                    }
                }

                return true;
            }

        };
        b5.setWidth(140);
        b5.setHeight(170);
        b5.setPosition(b4.getX()+b4.getWidth()+5, botony);
        this.registerTouchArea(b5);
        this.attachChild(b5);
        // Frame drawn over the top display.
        marco=new Sprite(0, 0, base_activity.Texturemarco, base_activity.getVertexBufferObjectManager() );

        marco.setWidth(134);
        marco.setHeight(190);
        // The 134x190 frame at y 10 sits 3 px in from the sides of the 140x195 display at y 5.
        // It is attached after s1_1, so it is drawn over it.
        marco.setPosition(BaseActivity.CAMERA_WIDTH/2.0f-marco.getWidth()/2,10);
      this.attachChild(marco);


        m1=new Sprite(0, 0, base_activity.Texturem1 , base_activity.getVertexBufferObjectManager() );

        m1.setWidth(140);
        m1.setHeight(170);
        // Until the reveal ends, m1 and m2 sit at the top, 5 px outside each side of the frame;
        // the timer later moves them down beside the button row.
        m1.setPosition(marco.getX()-m1.getWidth()-5,0);
        this.attachChild(m1);

        m2=new Sprite(0, 0, base_activity.Texturem2 , base_activity.getVertexBufferObjectManager() );

        m2.setWidth(140);
        m2.setHeight(170);
        m2.setPosition(marco.getX()+marco.getWidth()+5,0);

        this.attachChild(m2);
        this.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
            }

            @Override
            public void reset() {

            }
        });


       // Half-second ticks: each pick is shown for 0.5 s, with 0.5 s of blank display between
       // picks.
       cr_seg= 0.5f;
        // Every other tick shows the next element of the sequence; once all are shown, the buttons are enabled
        this.registerUpdateHandler(crono= new TimerHandler(cr_seg,true, new  ITimerCallback() {


            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Tick numbers start at 1, so the first tick is odd and blank, and picks appear on
                // ticks 2, 4, ..., 12.
                conta++;

                // After the reveal every tick hides the display, so no pick is visible while the
                // player taps.
                if (!para) {
                    s1_1.setVisible(false);

                }

                if (para) {
                    // Even tick: show and sound the pick at indice, then move on. Odd tick: blank
                    // the display.
                    if (conta % 2 == 0) {
                        s1_1.setVisible(true);
                        s1_1.setCurrentTileIndex(sequence[indice]);

                       sonido(sequence[indice]);
                       indice++;



                    } else s1_1.setVisible(false);

                    // Runs one tick after vermarco is set: tick 13, an odd tick that has just
                    // blanked the display, so input opens 6.5 s after the scene starts. This check
                    // comes before the one below, so the flag set on tick 12 is not acted on in
                    // that same tick.
                    if (vermarco==true) {
                            base_activity.a7.play();
                            // Moves the two side sprites down to the button row, 2 px outside b1
                            // and b5.
                            m1.setPosition(b1.getX() - m1.getWidth() - 2, botony);
                            m2.setPosition(b5.getX() + b5.getWidth() + 2, botony);
                            para = false;
                            vermarco = false;
                            activaboton = true;
                        }
                    // Becomes true on tick 12, when indice reaches 6.
                    if(indice==SECUENCIA) {vermarco = true;
                        }
                    }
                }
            }));




    }
    /**
     * Fills SECUENCIA slots with independent picks. Math.random() is in [0, 1), so multiplying by
     * 5 and truncating gives 0 to 4; for example 0.93 * 5 = 4.65 becomes 4. Repeats are allowed,
     * so a sequence such as {2, 2, 0, 4, 2, 1} can occur.
     */
    public int[] aleatorio(){
        int valores[]=new int[SECUENCIA];
        for (int i = 0; i < valores.length; i++) {
            valores[i] = (int) (Math.random() * NUM_ELEMENTOS);
        }
        return valores;
    }
    /**
     * Maps an element from 0 to 4 to its sound; any other value matches no case and plays nothing.
     * Both the reveal timer and the button handlers call it, so each element always sounds the
     * same.
     */
    public void sonido(int val){
        switch(val){
            case 0:  base_activity.s3_61.play();
                break;
            case 1: base_activity.s3_62.play();
                break;
            case 2:    base_activity.s3_63.play();
                break;
            case 3:   base_activity.s3_64.play();
                break;
            case 4:   base_activity.s3_65.play();
                break;
        }
    }


}
