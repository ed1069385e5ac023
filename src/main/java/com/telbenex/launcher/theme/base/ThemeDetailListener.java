package com.telbenex.launcher.theme.base;

import android.view.View;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLViewPager;

/**
 * Clicks forwarded by the detail screen: the main button acts on the launcher's state, a tap on a
 * preview page opens the full-screen preview over the screen.
 */
class ThemeDetailListener implements GLView.OnClickListener {
    final ThemeBaseActivity activity;

    ThemeDetailListener(ThemeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(GLView view) {
        if (activity.isLaunching) {
            return;
        }
        if (((View) view).getId() == R.id.theme_controll) {
            ThemeState state = activity.getLauncherStatus();
            if (state != ThemeState.CanApply) {
                activity.showGuideDialog(state == ThemeState.UnInstall);
            } else if (activity.boundConnection == null) {
                // Not bound yet: the connection starts the launch once it comes up.
                activity.serviceConnection.setLaunchPending();
                activity.bindManagerService();
            } else {
                activity.startLaunching();
            }
        } else if (activity.previewView == null) {
            showPreview();
        }
    }

    /**
     * The detail pager pads both ends with a copy in loop mode, so its item is mapped back to the
     * theme's own page before the preview opens there.
     */
    private void showPreview() {
        int count = activity.themeItems.size();
        GLViewPager pager = (GLViewPager) activity.themeDetailView.findViewById(R.id.theme_preview_pager);
        int position = pager.getCurrentItem();
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > count) {
            position = (position - 1 + count) % count;
        }
        ThemePreviewView preview = new ThemePreviewView(activity);
        preview.setPreviewCallback(new PreviewCloseCallback(activity));
        activity.container.addView(preview, new GLFrameLayout.LayoutParams(-1, -1));
        preview.showBitmaps(position, activity.themeItems);
        activity.previewView = preview;
    }
}
