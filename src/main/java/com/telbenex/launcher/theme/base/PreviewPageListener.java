/*
 * Logs at most one analytics event per scroll gesture on the preview pager, using the owner's
 * reportedScroll flag as shared state. Scroll state 1 logs only while the flag is clear and then
 * sets it. State 0 clears the flag so the next gesture can log again, and any other state leaves
 * it unchanged.
 */
package com.telbenex.launcher.theme.base;

import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.theme.base.report.Analytics;

class PreviewPageListener implements GLViewPager.OnPageChangeListener {

    final ThemePreviewView owner;

    PreviewPageListener(ThemePreviewView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 1) {
            if (!owner.reportedScroll) {
                Analytics.logEvent(false, "beautify_theme_detail", "click", "14", "inlet", "2", "context", "1");
                owner.reportedScroll = true;
            }
        } else if (state == 0) {
            owner.reportedScroll = false;
        }
    }
}
