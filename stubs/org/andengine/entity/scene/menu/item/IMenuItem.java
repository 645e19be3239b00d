/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

/**
 * Lacks AndEngine's onSelected, onUnselected.
 */
public interface IMenuItem extends IEntity, ITouchArea {
	int getID();
}
