/*
 * Shows a level-select screen over its own background, with six level items in a two-row,
 * three-column grid and an animated back button near the bottom-right corner. Taps on level items
 * reach onMenuItemClicked, while the back button is a plain animated sprite that handles its own
 * touch and rebuilds MenuInicialScene. Each move plays a sound from the shared BaseActivity and
 * then replaces the current scene with a newly built one.
 */
package com.garvevo.memorykidsfamily;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Level select. Item IDs 0 to 5 match MENU_1 to MENU_6, which open s1_1, MemorySequenceScene2
 * and s1_3 to s1_6.
 */
public class s1 extends MenuScene implements MenuScene.IOnMenuItemClickListener {
    final int MENU_1= 0;
    final int MENU_2=1;
    final int MENU_3=2;
    final int MENU_4=3;
    final int MENU_5=4;
    final int MENU_6=5;
    BaseActivity activity;
    /**
     * Gap in pixels kept clear below the back button.
     */
    float banner=50;


    public s1(){
        super(BaseActivity.getSharedInstance().Cam);
        activity=BaseActivity.getSharedInstance();

        // Attached first, so it sits behind the back button and the level items.
        final Sprite sf= new Sprite(0,0, this.activity.texturefondo1,this.activity.getVertexBufferObjectManager());

        this.attachChild(sf);

        this.setBackgroundEnabled(true);

        //************salir************//
        final AnimatedSprite mMenuQuit =new AnimatedSprite(0, 0, this.activity.r_4_TextureRegion, this.activity.getVertexBufferObjectManager()){
            // Acts only on ACTION_UP, so a finger lifted on the button triggers it once. Returning
            // true for every action also consumes the down and move events, so they go no further.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pAreaTouchX, float pAreaTouchY) {

                if (pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP)
                {
                    activity.a5.play();
                    // A new MenuInicialScene restarts the menu music if it is paused and redraws
                    // the language highlight from its static field.
                    activity.setCurrentScene(new MenuInicialScene());
                }
                return true;
            }//ontouch
        }; //mMENUQUIt
        // Cycles through frames 0 to 3 at 500 ms each and loops, a 2 s cycle.
        mMenuQuit.animate( new long[]
                {
                        500, 500, 500, 500
                }, 0, 3, true);

        mMenuQuit.setWidth(117);//VOLVER
        mMenuQuit.setHeight(80);

        // Right edge, with its bottom banner px above the camera's bottom: y =
        // CAMERA_HEIGHT-80-50.
        mMenuQuit.setPosition(BaseActivity.CAMERA_WIDTH-mMenuQuit.getWidth(), (BaseActivity.CAMERA_HEIGHT)-mMenuQuit.getHeight()-banner);
        // Not a menu item, so the scene has to register it as a touch area before onAreaTouched
        // can fire.
        this.registerTouchArea(mMenuQuit);
        this.attachChild(mMenuQuit);
        //************salir************//



        final IMenuItem mPlayMenuItemN1 = new SpriteMenuItem(MENU_1, this.activity.Texturen1, this.activity.getVertexBufferObjectManager());
        final IMenuItem mPlayMenuItemN2 = new SpriteMenuItem(MENU_2, this.activity.Texturen2, this.activity.getVertexBufferObjectManager());
        final IMenuItem mPlayMenuItemN3 = new SpriteMenuItem(MENU_3, this.activity.Texturen3, this.activity.getVertexBufferObjectManager());
        final IMenuItem mPlayMenuItemN4 = new SpriteMenuItem(MENU_4, this.activity.Texturen4, this.activity.getVertexBufferObjectManager());
        final IMenuItem mPlayMenuItemN5 = new SpriteMenuItem(MENU_5, this.activity.Texturen5, this.activity.getVertexBufferObjectManager());
        final IMenuItem mPlayMenuItemN6 = new SpriteMenuItem(MENU_6, this.activity.Texturen6, this.activity.getVertexBufferObjectManager());

        this.addMenuItem(mPlayMenuItemN1);
        this.addMenuItem(mPlayMenuItemN2);
        this.addMenuItem(mPlayMenuItemN3);
        this.addMenuItem(mPlayMenuItemN4);
        this.addMenuItem(mPlayMenuItemN5);
        this.addMenuItem(mPlayMenuItemN6);


        //Centrar los nivele en la parte superior
        final float _1_4 = BaseActivity.CAMERA_WIDTH * 25f / 100f;
        // Column centres at 25, 50 and 75 percent of the camera width; with an example width of
        // 800 they are 200, 400 and 600.
        final float _2_4 = BaseActivity.CAMERA_WIDTH * 50f / 100f;
        // Every item is offset by N1's width, so the columns line up only if all six textures
        // share that width. The left column is nudged 5 px left and the right column 5 px right,
        // and the second row starts 20 px below the first row at y=60.
        final float _3_4 = BaseActivity.CAMERA_WIDTH * 75f / 100f;

        //*********POSICION MEMORIA********//
        //NIVEL 1
        mPlayMenuItemN1.setPosition(_1_4 - (mPlayMenuItemN1.getWidth() / 2)-5,  60);
        //NIVEL 2
        mPlayMenuItemN2.setPosition(_2_4 - (mPlayMenuItemN1.getWidth() / 2),  60);
        //NIVEL 3
        mPlayMenuItemN3.setPosition(_3_4 - (mPlayMenuItemN1.getWidth() / 2)+5,  60);
        //NIVEL 4
        mPlayMenuItemN4.setPosition(_1_4 - (mPlayMenuItemN1.getWidth() / 2)-5,  60 +mPlayMenuItemN1.getHeight() + 20);
        //NIVEL 5
        mPlayMenuItemN5.setPosition(_2_4 - (mPlayMenuItemN1.getWidth() / 2),  60 +mPlayMenuItemN1.getHeight() + 20);
        //NIVEL 6
        mPlayMenuItemN6.setPosition(_3_4 - (mPlayMenuItemN1.getWidth() / 2)+5,  60 +mPlayMenuItemN1.getHeight() + 20);


        this.setOnMenuItemClickListener(this); //*** escuchador
    }

    /**
     * Each case plays the a13 sound before building the chosen level with the arguments (0,0). The
     * default returns false, so an ID outside 0 to 5 is reported as unhandled.
     */
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

        switch(pMenuItem.getID()) {

            case MENU_1:
                this.activity.a13.play();
                this.activity.setCurrentScene(new s1_1(0,0));
                return true;

            case MENU_2:
                this.activity.a13.play();
                this.activity.setCurrentScene(new MemorySequenceScene2(0,0));
                return true;

            case MENU_3:
                this.activity.a13.play();
                this.activity.setCurrentScene(new s1_3(0,0));
                return true;

            case MENU_4:
                this.activity.a13.play();
                this.activity.setCurrentScene(new s1_4(0,0));
                return true;

            case MENU_5:
                this.activity.a13.play();
                this.activity.setCurrentScene(new s1_5(0,0));
                return true;

            case MENU_6:
                this.activity.a13.play();
                this.activity.setCurrentScene(new s1_6(0,0));
                return true;

            default:
                return false;
        }
    }
}
