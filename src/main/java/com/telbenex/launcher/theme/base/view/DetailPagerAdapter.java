/*
 * Builds each page on demand as a GLImageView of the owner's preview drawable at that position,
 * fitted to center, with the owner as its click listener. The page view is returned as its own
 * key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.telbenex.launcher.theme.base.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLPagerAdapter;

/**
 * Pages show the owner's preview drawables. Each page view is also its own key object, and a tap on
 * it reaches the owner's onClick.
 */
class DetailPagerAdapter extends GLPagerAdapter {
    final ThemeDetail owner;
    /**
     * Shared by all pages; -1 is match parent, so each page fills the pager.
     */
    private final GLFrameLayout.LayoutParams pageParams = new GLFrameLayout.LayoutParams(-1, -1);

    DetailPagerAdapter(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return owner.previewDrawables == null ? 0 : owner.previewDrawables.size();
    }

    @Override
    public boolean isViewFromObject(GLView view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(GLViewGroup container, int position) {
        GLImageView page = new GLImageView(owner.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageDrawable((Drawable) owner.previewDrawables.get(position));
        page.setOnClickListener(owner);
        container.addView(page, pageParams);
        return page;
    }

    @Override
    public void destroyItem(GLViewGroup container, int position, Object object) {
        container.removeView((GLView) object);
    }
}
