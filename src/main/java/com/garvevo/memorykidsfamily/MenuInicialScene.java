/*
 * Builds the start menu: a full-screen background, three large buttons that open scenes s1, s2 and
 * s3, a row of three language flags, and quit, logo and rate buttons. All of these are menu items
 * whose IDs the click handler switches on. The constructor lays the items out relative to the
 * camera width and to each other, and starts one shake rotation per large button. It then
 * registers three repeating timers that replay a shorter shake every 2, 3.5 and 2.5 seconds. The
 * chosen language lives in a static field, so a newly built menu restores the flag highlight, and
 * the menu music is paused before leaving for a game scene or an outside link.
 */
package com.garvevo.memorykidsfamily;

import android.content.Intent;
import android.net.Uri;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Acts as its own click listener; the nine items added below get IDs 0 to 8 through MENU_1 to
 * MENU_9, and onMenuItemClicked maps each ID to one action.
 */
public class MenuInicialScene extends MenuScene implements MenuScene.IOnMenuItemClickListener  {
    /**
     * Item IDs; the number passed to each SpriteMenuItem must match one of these case labels, and
     * the nine values must stay distinct.
     */
    final int MENU_1= 0;
    final int MENU_2=1;
    final int MENU_3=2;
    final int MENU_4=3;
    final int MENU_5=4;
    final int MENU_6=5;
    final int MENU_7=6;
    final int MENU_8=7;
    final int MENU_9=8;
    /**
     * Static, so it outlives each menu instance: 0, 1 and 2 select the EN, ES and GE flags, and
     * the constructor reads it to redraw the highlight.
     */
    public static int language;

    public int [] personajes= new int[10];
    public int count=0;
    public static final String URL_MARKET_MAURO="https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
    public static final String URL_MARKET_RATE="https://play.google.com/store/apps/details?id=YOUR_APP_ID";

    /**
     * Fields because both the timer callbacks and the click handler use these buttons after the
     * constructor returns.
     */
    IMenuItem B1MenuItem;
    IMenuItem B2MenuItem;
    IMenuItem B3MenuItem;
    /**
     * Each timer's period in seconds is read from its cr_seg field when the timer is built, so
     * that field must be set before the matching class_timer_click call.
     */
    public TimerHandler crono;
    public float cr_seg;
    public TimerHandler crono1;
    public float cr_seg1;
    public TimerHandler crono2;
    public float cr_seg2;
    /**
     * Kept as fields so that a tap on one flag can dim the other two.
     */
    public IMenuItem ESMenuItem;
    public IMenuItem ENMenuItem;
    public IMenuItem GEMenuItem;
    BaseActivity activity;

    public MenuInicialScene(){
        // Everything below reads the camera, textures, music and sounds from BaseActivity's shared
        // instance, so that instance must be fully loaded before this scene is built.
        super(BaseActivity.getSharedInstance().Cam);
        activity=BaseActivity.getSharedInstance();

        this.setBackground(new Background(0.0f,0.0f,0.0f));
        this.setBackgroundEnabled(true);

        // Attached first, so it is drawn behind every later child.
        final Sprite sf= new Sprite(0,0, this.activity.Texture_fondo,this.activity.getVertexBufferObjectManager());

        this.attachChild(sf);

        // Starts the menu music only when it is not already playing, so returning here from a game
        // scene resumes the paused track without starting it twice.
        if (activity.music_1.isPlaying()!=true){
            activity.music_1.play();
        }
        this.B1MenuItem = new SpriteMenuItem(MENU_1, this.activity.Textureb1, this.activity.getVertexBufferObjectManager());
        this.B2MenuItem = new SpriteMenuItem(MENU_2, this.activity.Textureb2, this.activity.getVertexBufferObjectManager());
        this.B3MenuItem = new SpriteMenuItem(MENU_3, this.activity.Textureb3, this.activity.getVertexBufferObjectManager());

        B1MenuItem.setAlpha(1);
        B2MenuItem.setAlpha(1);
        B3MenuItem.setAlpha(1);

        // All three buttons get the same 150 by 200 size, and the layout below relies on that.
        B1MenuItem.setWidth(150);
        B1MenuItem.setHeight(200);

        B2MenuItem.setWidth(150);
        B2MenuItem.setHeight(200);

        B3MenuItem.setWidth(150);
        B3MenuItem.setHeight(200);

        // The centre button goes first and the side buttons are placed from its x. With an example
        // camera width of 800, B2 sits at x=325, B1 at 325-150-80=95 and B3 at 325+150+80=555,
        // leaving 80 px gaps.
        B2MenuItem.setPosition((BaseActivity.CAMERA_WIDTH/2f)-(B2MenuItem.getWidth()/2), 160);

        B1MenuItem.setPosition((B2MenuItem.getX())-B1MenuItem.getWidth()-80, 160);
        B3MenuItem.setPosition((B2MenuItem.getX())+B1MenuItem.getWidth()+80, 160);


        // Frame behind the buttons: 150*4+50=650 wide and 210 tall, placed 19 px left of B1 and 5
        // px above the button row at y=160. The buttons are added after it, so they draw on top.
        final Sprite s= new Sprite(0,0, this.activity.Texturef1,this.activity.getVertexBufferObjectManager());
        s.setWidth(B1MenuItem.getWidth()*4+50);
        s.setHeight(B1MenuItem.getHeight()+10);

        s.setPosition(B1MenuItem.getX()-19, 155);

        this.attachChild(s);

        this.addMenuItem(B1MenuItem);
        this.addMenuItem(B2MenuItem);
        this.addMenuItem(B3MenuItem);


        //**********MOVIMIENTOS*********///
        SequenceEntityModifier seq_B1= new SequenceEntityModifier(
                new ParallelEntityModifier(new RotationModifier(0.2f, B1MenuItem.getRotation(), -10)),
                new RotationModifier(0.4f, -15, 15, EaseSineInOut.getInstance()),
                new RotationModifier(0.4f, 15, -15, EaseSineInOut.getInstance()),
                new RotationModifier(0.4f, -15, 15, EaseSineInOut.getInstance()),
                new RotationModifier(0.4f, 15, -15, EaseSineInOut.getInstance()),
                new RotationModifier(0.2f, -15, 15, EaseSineInOut.getInstance()),
                new ParallelEntityModifier(new RotationModifier(0.3f, 10, 0))

        );
        // Intro shake, run once: from the current angle to -10 in 0.2 s, four 0.4 s eased swings
        // between -15 and 15, a 0.2 s swing, then from 10 back to 0 in 0.3 s, which is 2.3 s in
        // all.
        B1MenuItem.registerEntityModifier(seq_B1);

        SequenceEntityModifier seq_B2= new SequenceEntityModifier(
                new ParallelEntityModifier(new RotationModifier(0.3f, B2MenuItem.getRotation(), -10)),
                new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                new RotationModifier(0.3f, -10,10,EaseSineInOut.getInstance()),
                new ParallelEntityModifier(new RotationModifier(0.3f, 10, 0))

        );
        // B2's intro uses seven 0.3 s steps between -10 and 10, 2.1 s in all, so it ends out of
        // step with B1.
        B2MenuItem.registerEntityModifier(seq_B2);

        SequenceEntityModifier seq_B3= new SequenceEntityModifier(
                new ParallelEntityModifier(new RotationModifier(0.2f, B3MenuItem.getRotation(), -10)),
                new RotationModifier(0.2f, -10, 10, EaseSineInOut.getInstance()),
                new RotationModifier(0.2f, 10, -10, EaseSineInOut.getInstance()),
                new RotationModifier(0.2f, -10, 10, EaseSineInOut.getInstance()),
                new RotationModifier(0.2f, 10, -10, EaseSineInOut.getInstance()),
                new RotationModifier(0.2f, -10,10,EaseSineInOut.getInstance()),
                new ParallelEntityModifier(new RotationModifier(0.2f, 10, 0))

        );
        // B3's intro has the same shape at 0.2 s per step, 1.4 s in all.
        B3MenuItem.registerEntityModifier(seq_B3);
        //**********MOVIMIENTOS*********///


        // **TIMER HANDLER */
        cr_seg = 2f;//Tiempo disparo en segundos
        // cr_seg is assigned on the line above because class_timer_click reads it while building
        // the timer; calling it earlier would build the timer with the field's default 0.
        class_timer_click();//Llama el método que dispara el timer
    // **TIMER HANDLER */

        // **TIMER HANDLER1 */
        cr_seg1 = 3.5f;//Tiempo disparo en segundos
        // B2 shakes every 3.5 s, so its shakes drift against B1's 2 s cycle.
        class_timer_click1();//Llama el método que dispara el timer
        // **TIMER HANDLER1 */



        // **TIMER HANDLER2 */
        cr_seg2 = 2.5f;//Tiempo disparo en segundos
        // B3 shakes every 2.5 s; with periods of 2, 3.5 and 2.5 s, the three timers fire together
        // again only after 70 s.
        class_timer_click2();//Llama el método que dispara el timer

    // **TIMER HANDLER2 */


        final IMenuItem mMenuQuit = new SpriteMenuItem(MENU_4, this.activity.mMenuQuitTextureRegion, this.activity.getVertexBufferObjectManager());
        // Logo and rate are menu items too, so their taps go through onMenuItemClicked like any
        // other button.
        final IMenuItem mLogo = new SpriteMenuItem(MENU_5, this.activity.Texturelogo, this.activity.getVertexBufferObjectManager());
        final IMenuItem mRate = new SpriteMenuItem(MENU_6, this.activity.Texturerate, this.activity.getVertexBufferObjectManager());

        mLogo.setWidth(80);
        mLogo.setHeight(100);

        // Top-right corner, 80 px wide, at y=1.
        mLogo.setPosition(BaseActivity.CAMERA_WIDTH-mLogo.getWidth(), 1);

        mMenuQuit.setWidth(150);
        mMenuQuit.setHeight(80);

        // Right edge, with its bottom 45 px above the camera's bottom: y = CAMERA_HEIGHT-80-45.
        mMenuQuit.setPosition(BaseActivity.CAMERA_WIDTH-mMenuQuit.getWidth(), (BaseActivity.CAMERA_HEIGHT)-mMenuQuit.getHeight()-45);

        mRate.setWidth(110);
        mRate.setHeight(103);

        // Near the top-left corner, 20 px down.
        mRate.setPosition(1, 20);


        this.ENMenuItem = new SpriteMenuItem(MENU_7, this.activity.Texture_en, this.activity.getVertexBufferObjectManager());
        this.ESMenuItem = new SpriteMenuItem(MENU_8, this.activity.Texture_es, this.activity.getVertexBufferObjectManager());
        this.GEMenuItem = new SpriteMenuItem(MENU_9, this.activity.Texture_ge, this.activity.getVertexBufferObjectManager());

        this.ESMenuItem.setWidth(200);
        this.ESMenuItem.setHeight(100);
        this.ENMenuItem.setWidth(200);
        this.ENMenuItem.setHeight(100);
        this.GEMenuItem.setWidth(200);
        this.GEMenuItem.setHeight(100);

        // Logs the stored language to standard output each time the menu is built.
        System.out.println("**************LANGUAGE"+language);

        // Restores the highlight for the stored language, with the chosen flag at full alpha and
        // the other two at 0.4. A value outside 0 to 2 matches no case and leaves the alphas
        // unchanged.
        switch (language){

            case 0: ENMenuItem.setAlpha(1f);
                    ESMenuItem.setAlpha(0.4f);
                    GEMenuItem.setAlpha(0.4f);
                break;
            case 1: ENMenuItem.setAlpha(.4f);
                ESMenuItem.setAlpha(1f);
                GEMenuItem.setAlpha(0.4f);
                break;

            case 2: ENMenuItem.setAlpha(0.4f);
                ESMenuItem.setAlpha(0.4f);
                GEMenuItem.setAlpha(1f);
                break;

        }


        // ES is centred and the other flags sit 5 px to either side. With an example camera width
        // of 800, ES is at x=300, EN at 300-200-5=95 and GE at 300+200+5=505.
        ESMenuItem.setPosition(((BaseActivity.CAMERA_WIDTH/2f)-(ESMenuItem.getWidth()/2)), 25);
        ENMenuItem.setPosition((ESMenuItem.getX())-ENMenuItem.getWidth()-5, 25);
        GEMenuItem.setPosition((ESMenuItem.getX())+GEMenuItem.getWidth()+5, 25);
        // Panel behind the flags: 200*3+30=630 by 130, starting 10 px left of EN at y=10. With the
        // example above it spans 85 to 715 and leaves a 10 px margin past GE's right edge at 705.
        // The flags are added after it, so they draw on top.
        final Sprite sf2= new Sprite(0,0, this.activity.Texturef2,this.activity.getVertexBufferObjectManager());
        sf2.setWidth(ESMenuItem.getWidth()*3+30);
        sf2.setHeight(ESMenuItem.getHeight()+30);
        sf2.setPosition(ENMenuItem.getX()-10, 10);

        this.attachChild(sf2);


        // Added after both panels, so all six of these items draw above them.
        this.addMenuItem(mMenuQuit);
        this.addMenuItem(mLogo);
        this.addMenuItem(mRate);

        this.addMenuItem(ENMenuItem);
        this.addMenuItem(ESMenuItem);
        this.addMenuItem(GEMenuItem);


        this.setOnMenuItemClickListener(this); //*** escuchador
    }

    /**
     * Plays the given sound only while s1_1.soundx is 0; any other value keeps it silent.
     */
    public void son(Sound sound) {
        if (s1_1.soundx == 0) sound.play();
    }

    /**
     * Switches on the tapped item's ID. True reports the tap as handled, and false comes back only
     * for an ID outside 0 to 8, which no added item has.
     */
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

        switch(pMenuItem.getID()) {

            // Game buttons pause the menu music, play the tap sound, dim the button to half alpha
            // and swap in a new s1, s2 or s3 scene. The music stays paused until a new menu is
            // built, and that menu's constructor restarts it.
            case MENU_1:

                if (activity.music_1.isPlaying()==true){
                    activity.music_1.pause();
                }

                activity.a13.play();

                this.B1MenuItem.setAlpha(.5f);
                this.activity.setCurrentScene(new s1());
                return true;

            case MENU_2:
                if (activity.music_1.isPlaying()==true){
                    activity.music_1.pause();
                }
                activity.a13.play();
                this.B2MenuItem.setAlpha(.5f);
                this.activity.setCurrentScene(new s2());
                return true;

            case MENU_3:
                if (activity.music_1.isPlaying()==true){
                    activity.music_1.pause();
                }
                activity.a13.play();
                this.B3MenuItem.setAlpha(.5f);
                this.activity.setCurrentScene(new s3());
                return true;

            // Quit ends the activity right after starting the tap sound.
            case MENU_4:
                activity.a13.play();
                this.activity.finish();
                return true;

            // Pauses both music tracks, then hands URL_MARKET_MAURO to whichever app handles
            // ACTION_VIEW for that URL.
            case MENU_5:
                this.activity.music_1.pause();
                this.activity.music_2.pause();
                activity.a13.play();
                Intent marketIntent=new Intent(Intent.ACTION_VIEW,Uri.parse( URL_MARKET_MAURO));
                this.activity.startActivity(marketIntent);
                return true;

            // Same hand-off as MENU_5, but with URL_MARKET_RATE.
            case MENU_6:
                this.activity.music_1.pause();
                this.activity.music_2.pause();
                activity.a13.play();

                Intent marketIntent2=new Intent(Intent.ACTION_VIEW,Uri.parse( URL_MARKET_RATE));
                this.activity.startActivity(marketIntent2);
                return true;


            // A flag tap highlights the chosen flag, dims the other two to 0.4 and stores 0, 1 or
            // 2 in language. Each flag plays its own sound.
            case MENU_7:
                activity.a10.play();
                ENMenuItem.setAlpha(1f);
                ESMenuItem.setAlpha(.4f);
                GEMenuItem.setAlpha(0.4f);
                // Assigned through this, but the field is static, so the next MenuInicialScene
                // that is built sees the same value.
                this.language=0;
                return true;

            case MENU_8:
                ENMenuItem.setAlpha(.4f);
                ESMenuItem.setAlpha(1f);
                GEMenuItem.setAlpha(0.4f);
                activity.a11.play();
                this.language=1;
                return true;

            case MENU_9:
                ENMenuItem.setAlpha(.4f);
                ESMenuItem.setAlpha(.4f);
                GEMenuItem.setAlpha(1f);
                activity.a12.play();
                this.language=2;
                return true;


        default:
                return false;
        }
    }

    /**
     * Builds a repeating timer that gives B1 a quick shake: 0.1 s to -10, five 0.1 s swings, then
     * 0.2 s back to 0, which is 0.8 s every cr_seg seconds.
     */
    private void class_timer_click()/*Timer*/
    {
        // The true flag makes the timer reset after each firing, so the callback runs every cr_seg
        // seconds rather than once.
        crono=new TimerHandler(cr_seg, true /*Disparará una unica vez: false y loop: true*/ ,new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {

                // Starts from B1's current angle, so a shake that begins mid-swing moves on from
                // where the button already is.
                final SequenceEntityModifier seq_B1= new SequenceEntityModifier(
                        new ParallelEntityModifier(new RotationModifier(0.1f, B1MenuItem.getRotation(), -10)),
                        new RotationModifier(0.1f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.1f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.1f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.1f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.1f, -10, 10, EaseSineInOut.getInstance()),
                        new ParallelEntityModifier(new RotationModifier(0.2f, 10, 0))
                );
                B1MenuItem.registerEntityModifier(seq_B1);

            }
        });//ITimerCallBack
        // Registered on this scene, so the timer runs only while the scene itself is updated.
        registerUpdateHandler(crono);

    }// class_timer_click

    /**
     * Same pattern for B2 on cr_seg1: 0.1 s to -10, five 0.3 s swings and 0.2 s back, which is 1.8
     * s every 3.5 s.
     */
    private void class_timer_click1()/*Timer*/
    {
        crono1=new TimerHandler(cr_seg1, true /*Disparará una unica vez: false y loop: true*/ ,new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {

                final SequenceEntityModifier seq_B2= new SequenceEntityModifier(
                        new ParallelEntityModifier(new RotationModifier(0.1f, B2MenuItem.getRotation(), -10)),
                        new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, -10,10,EaseSineInOut.getInstance()),
                        new ParallelEntityModifier(new RotationModifier(0.2f, 10, 0))

                );
                B2MenuItem.registerEntityModifier(seq_B2);

            }
        });//ITimerCallBack
        registerUpdateHandler(crono1);

    }// class_timer_click1

    /**
     * Same shake as the B2 timer, but for B3 on cr_seg2, so the 1.8 s shake repeats every 2.5 s.
     */
    private void class_timer_click2()/*Timer*/
    {
        crono2=new TimerHandler(cr_seg2, true /*Disparará una unica vez: false y loop: true*/ ,new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {

                final SequenceEntityModifier seq_B3= new SequenceEntityModifier(
                        new ParallelEntityModifier(new RotationModifier(0.1f, B3MenuItem.getRotation(), -10)),
                        new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, -10, 10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, 10, -10, EaseSineInOut.getInstance()),
                        new RotationModifier(0.3f, -10,10,EaseSineInOut.getInstance()),
                        new ParallelEntityModifier(new RotationModifier(0.2f, 10, 0))

                );
                B3MenuItem.registerEntityModifier(seq_B3);

            }
        });//ITimerCallBack
        registerUpdateHandler(crono2);

    }// class_timer_click2





}
