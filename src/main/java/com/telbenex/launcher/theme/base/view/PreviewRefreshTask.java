/*
 * Runnable that, when run, tells the owner's preview pager adapter that its data changed so the
 * pages rebuild; with no adapter set it does nothing.
 */
package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.widget.GLPagerAdapter;

/**
 * Rebuilds the preview pages from the owner's drawables.
 */
class PreviewRefreshTask implements Runnable {
    final ThemeDetail owner;

    PreviewRefreshTask(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GLPagerAdapter adapter = owner.previewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
