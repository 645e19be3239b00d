/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setWidth(float pWidth);
	void setHeight(float pHeight);
	void setSize(float pWidth, float pHeight);
	float getRotation();
	void setRotation(float pRotation);
	float getAlpha();
	void setAlpha(float pAlpha);
	boolean isVisible();
	void setVisible(boolean pVisible);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void onUpdate(float pSecondsElapsed);
}
