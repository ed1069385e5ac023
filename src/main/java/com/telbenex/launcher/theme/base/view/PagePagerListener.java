/*
 * Keeps ThemeDetail's page indicator and wrap-around paging in step with pager events, and reports
 * drag state to CanvasInfo. In loop mode the adapter holds n+2 pages, with a copy of the last page
 * first and a copy of the first page last, and this listener jumps off those copies once a scroll
 * settles.
 */
package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.widget.GLViewPager;
import com.engine.parser.theme.config.CanvasInfo;
import com.telbenex.launcher.theme.base.report.Analytics;

class PagePagerListener implements GLViewPager.OnPageChangeListener {
    final ThemeDetail owner;

    PagePagerListener(ThemeDetail owner) {
        this.owner = owner;
    }

    /**
     * Maps a padding page to the real page it copies: 0 goes to count-2, count-1 goes to 1, and
     * other pages stay.
     */
    private int nextLoopPage() {
        int cur = owner.previewPager.getCurrentItem();
        int count = owner.previewPager.getAdapter().getCount();
        if (cur == 0) {
            cur = count - 2;
        } else if (cur == count - 1) {
            cur = 1;
        }
        return cur;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1: dragging, 0: idle
        if (state == 1) {
            // Logs only while scrollStarted is false; the flag is cleared again on idle and in
            // every onPageScrolled call.
            if (!owner.scrollStarted) {
                Analytics.logEvent(false, "beautify_theme_detail", "click", "13", "inlet",
                        "2");
                owner.scrollStarted = true;
            }
            CanvasInfo.setScrolling(true);
        } else if (state == 0) {
            owner.scrollStarted = false;
            CanvasInfo.setScrolling(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        owner.scrollStarted = false;
        if (owner.loopEnabled
                && ((positionOffsetPixels == 0) || (positionOffsetPixels >= owner.getWidth()))) {
            position = nextLoopPage();
            owner.previewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (owner.loopEnabled) {
            int count = owner.previewPager.getAdapter().getCount();
            // Converts an adapter position to an indicator index; with 3 pages (count 5),
            // positions 0,1,2,3,4 give 2,0,1,2,0.
            if (position == 0) {
                position = count - 3;
            } else if (position == count - 1) {
                position = 0;
            } else {
                position = position - 1;
            }
        }
        owner.pageIndicator.setCurrentIndex(position);
    }
}
