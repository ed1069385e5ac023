/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a texture's id, size and upload state (0 = not uploaded).
 */
package com.cmcm.gl.engine.data;

public class TextureInfo {

    private int id;
    private int width;
    private int height;
    private int state;

    public TextureInfo(int id) {
        this(id, true);
    }

    public TextureInfo(int id, boolean managed) {
        this.id = id;
    }

    public int getTextureId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLoaded() {
        return id != 0;
    }
}
