/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a text node: text, size, colour, bold, width limit and alignment.
 */
package com.cmcm.gl.engine.c3dengine.text;

import android.graphics.Typeface;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

public class TextObject extends Object3d {

    private final Typeface typeface;
    private String text = "";
    private float size;
    private int color = 0xFFFFFFFF;
    private boolean bold;
    private boolean multiLine;
    private int maxWidth;
    private int verticalAlign;
    private int horizonAlign;

    public TextObject(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setMultiLineState(boolean multiLine) {
        this.multiLine = multiLine;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setVerticalAlign(int align) {
        verticalAlign = align;
    }

    public void setHorizonAlign(int align) {
        horizonAlign = align;
    }
}
