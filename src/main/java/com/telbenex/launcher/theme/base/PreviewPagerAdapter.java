/*
 * Feeds ThemePreviewView's bitmaps list to its GLViewPager: the page count is the list size, and
 * each page is a new ThemePreviewImageView showing one bitmap. Each page has the owner as its
 * click listener, so taps reach the PreviewCallback. The page view itself is the key object
 * returned by instantiateItem, which is why isViewFromObject compares by identity and destroyItem
 * removes the key directly.
 */
package com.telbenex.launcher.theme.base;

import android.graphics.Bitmap;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLPagerAdapter;
import com.telbenex.launcher.theme.base.view.ThemePreviewImageView;

class PreviewPagerAdapter extends GLPagerAdapter {

    private GLFrameLayout.LayoutParams pageParams;
    final ThemePreviewView owner;
    PreviewPagerAdapter(ThemePreviewView owner){
        this.owner = owner;
        pageParams = new GLFrameLayout.LayoutParams(-1,-1);
    }

    @Override
    public int getCount() {
        return owner.bitmaps == null ? 0 : owner.bitmaps.size();
    }

    @Override
    public boolean isViewFromObject(GLView view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(GLViewGroup container, int position) {
        return createPage(container,position);
    }

    @Override
    public void destroyItem(GLViewGroup container, int position, Object object) {
        container.removeView((GLView) object);
    }

    public GLView createPage(GLViewGroup container,int position){
        ThemePreviewImageView page = new ThemePreviewImageView(owner.getContext());
        page.setOnClickListener(owner);
        // The list holds Bitmap objects, filled by ThemePreviewView.showBitmaps.
        page.setBitmap((Bitmap) owner.bitmaps.get(position));
        container.addView(page, pageParams);
        return page;
    }
}
