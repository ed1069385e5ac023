/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the adapter of its view pager.
 */
package com.cmcm.gl.widget;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

public abstract class GLPagerAdapter {

    private GLViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(GLView view, Object object);

    public abstract Object instantiateItem(GLViewGroup container, int position);

    public abstract void destroyItem(GLViewGroup container, int position, Object object);

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.populate();
        }
    }

    void setPager(GLViewPager pager) {
        this.pager = pager;
    }
}
