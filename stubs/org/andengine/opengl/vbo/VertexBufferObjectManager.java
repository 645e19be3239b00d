/* Stand-in for AndEngine GLES2 (not served here): only what the game calls, no drawing. */
package org.andengine.opengl.vbo;

/** No renderer here: nothing to manage. */
public class VertexBufferObjectManager {
}
