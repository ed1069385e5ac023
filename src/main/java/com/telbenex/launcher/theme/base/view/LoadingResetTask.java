package com.telbenex.launcher.theme.base.view;

/**
 * Back to the first real page: item 1 in loop mode, where item 0 is the padding copy of the last.
 */
class LoadingResetTask implements Runnable {
    final ThemeDetail owner;

    LoadingResetTask(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean looping = owner.loopEnabled && owner.previewPager.getAdapter() != null
                && owner.previewPager.getAdapter().getCount() > 1;
        owner.previewPager.setCurrentItem(looping ? 1 : 0, false);
        owner.pageIndicator.setCurrentIndex(0);
    }
}
