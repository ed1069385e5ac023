package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cmcm.gl.widget.GLImageView;

/**
 * One page of the full-screen preview: the whole bitmap, centred.
 */
public class ThemePreviewImageView extends GLImageView {

    public ThemePreviewImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
