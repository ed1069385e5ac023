/*
 * Black preview that pages through bitmaps in a GLViewPager. showBitmaps appends bitmaps to the
 * bitmaps list that PreviewPagerAdapter reads, then selects a page and refreshes the adapter.
 * Every page uses this view as its click listener, and onClick forwards to the PreviewCallback if
 * one is set. reportedScroll is written by PreviewPageListener to limit scroll analytics to one
 * event per gesture.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLViewPager;

import java.util.ArrayList;
import java.util.List;

public class ThemePreviewView extends GLFrameLayout implements GLView.OnClickListener {
    List bitmaps;
    private PreviewPagerAdapter adapter;
    private GLViewPager viewPager;
    private PreviewCallback callback;
    boolean reportedScroll = false;

    public ThemePreviewView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        viewPager = new GLViewPager(getContext());
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager,new GLFrameLayout.LayoutParams(-1,-1));
        bitmaps = new ArrayList();
        adapter = new PreviewPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PreviewPageListener(this));
    }

    public void onClick(GLView v) {
        if (this.callback != null) {
            this.callback.onPreviewClicked();
        }
    }

    /**
     * Appends without clearing, so a second call adds to the pages already shown. Each Drawable
     * must be a BitmapDrawable or the cast throws.
     */
    public void showBitmaps(int curPosition, List<Drawable> bitmaps) {
        for (Drawable bitmap : bitmaps) {
            this.bitmaps.add(((BitmapDrawable) bitmap).getBitmap());
        }
        viewPager.setCurrentItem(curPosition);
        adapter.notifyDataSetChanged();
    }

    public void setPreviewCallback(PreviewCallback callback) {
        this.callback = callback;
    }
}
