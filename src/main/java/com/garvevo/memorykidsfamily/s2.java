/*
 * Builds a level-selection menu over the shared camera: a background, an animated back button and
 * six sprite items in two rows of three. Each item's ID is the MENU_ constant it was built with.
 * The scene registers itself as the click listener, so onMenuItemClicked plays a13 and swaps in a
 * new game scene that starts at zero hits and zero misses. The back button returns to
 * MenuInicialScene.
 */
package com.garvevo.memorykidsfamily;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class s2 extends MenuScene implements
		MenuScene.IOnMenuItemClickListener {
	BaseActivity activity;
	final int MENU_1 = 0;
	final int MENU_2 = 1;
	final int MENU_3 = 2;
	final int MENU_4 = 3;
	final int MENU_5 = 4;
	final int MENU_6 = 5;

	/**
	 * Vertical margin that lifts the back button off the bottom edge and pushes the first row of
	 * items down.
	 */
	float banner = 50.0f;

	public s2() {
		super(BaseActivity.getSharedInstance().Cam);
		// Get Activity
		activity = BaseActivity.getSharedInstance();

		// Set Fondo
		attachChild(new Sprite(0, 0, activity.texturefondo2, activity
				.getVertexBufferObjectManager()));
		setBackgroundEnabled(true);

		// Set Boton Regresar
		AnimatedSprite mMenuQuit = new AnimatedSprite(0, 0,
				activity.r_4_TextureRegion, activity
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts only on release; returning true consumes every touch on the button,
				// including down and move.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					activity.a5.play();
					activity.setCurrentScene(new MenuInicialScene());
				}
				return true;
			}

		};
		mMenuQuit.animate(new long[] { 500, 500, 500, 500 }, 0, 3, true);
		mMenuQuit.setWidth(117f);
		mMenuQuit.setHeight(80f);
		mMenuQuit.setPosition(BaseActivity.CAMERA_WIDTH - mMenuQuit.getWidth(),
				BaseActivity.CAMERA_HEIGHT - mMenuQuit.getHeight() - banner);
		this.registerTouchArea(mMenuQuit);
		attachChild(mMenuQuit);

		// Set Niveles
		IMenuItem MI_1 = new SpriteMenuItem(MENU_1, activity.Texturen7,
				activity.getVertexBufferObjectManager());
		IMenuItem MI_2 = new SpriteMenuItem(MENU_2, activity.Texturen8,
				activity.getVertexBufferObjectManager());
		IMenuItem MI_3 = new SpriteMenuItem(MENU_3, activity.Texturen9,
				activity.getVertexBufferObjectManager());
		IMenuItem MI_4 = new SpriteMenuItem(MENU_4, activity.Texturen10,
				activity.getVertexBufferObjectManager());
		IMenuItem MI_5 = new SpriteMenuItem(MENU_5, activity.Texturen11,
				activity.getVertexBufferObjectManager());
		IMenuItem MI_6 = new SpriteMenuItem(MENU_6, activity.Texturen12,
				activity.getVertexBufferObjectManager());

		addMenuItem(MI_1);
		addMenuItem(MI_2);
		addMenuItem(MI_3);
		addMenuItem(MI_4);
		addMenuItem(MI_5);
		addMenuItem(MI_6);

		// Offset
		float offset_25 = BaseActivity.CAMERA_WIDTH * 25f / 100f;
		float offset_50 = BaseActivity.CAMERA_WIDTH * 50f / 100f;
		float offset_75 = BaseActivity.CAMERA_WIDTH * 75f / 100f;

		// The second row starts one item height below the first row, which sits at banner + 10,
		// plus a 20-pixel gap.
		float offset_next_y = MI_1.getHeight() + banner + 10 + 20;

		// Ubicar posicion de items
		MI_1.setPosition((offset_25 - (MI_1.getWidth() / 2) - 5), banner + 10);
		MI_2.setPosition((offset_50 - (MI_1.getWidth() / 2)), banner + 10);
		MI_3.setPosition((offset_75 - (MI_1.getWidth() / 2) + 5), banner + 10);
		MI_4.setPosition((offset_25 - (MI_1.getWidth() / 2) - 5), offset_next_y);
		MI_5.setPosition((offset_50 - (MI_1.getWidth() / 2)), offset_next_y);
		MI_6.setPosition((offset_75 - (MI_1.getWidth() / 2) + 5), offset_next_y);

		this.setOnMenuItemClickListener(this);

	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {

		// Items 1, 2 and 6 open s2_1, s2_2 and s2_6, item 3 opens s2_4, item 4 opens s2_5 and item
		// 5 opens s2_3, each with (0, 0). Any other ID returns false.
		switch (pMenuItem.getID()) {
		case MENU_1:
			activity.a13.play();
			activity.setCurrentScene(new s2_1(0, 0));
			return true;
		case MENU_2:
			activity.a13.play();
			activity.setCurrentScene(new s2_2(0, 0));
			return true;
		case MENU_3:
			activity.a13.play();
			activity.setCurrentScene(new s2_4(0, 0));
			return true;
		case MENU_4:
			activity.a13.play();
			activity.setCurrentScene(new s2_5(0, 0));
			return true;
		case MENU_5:
			activity.a13.play();
			activity.setCurrentScene(new s2_3(0, 0));
			return true;
		case MENU_6:
			activity.a13.play();
			activity.setCurrentScene(new s2_6(0, 0));
			return true;
		default:
			return false;
		}
	}
}
