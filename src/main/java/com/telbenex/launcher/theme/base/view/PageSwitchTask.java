/*
 * Runnable that, when run, moves the owner's preview pager to the page given at construction.
 */
package com.telbenex.launcher.theme.base.view;

class PageSwitchTask implements Runnable {
    final ThemeDetail owner;
    final int page;

    PageSwitchTask(ThemeDetail owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        owner.previewPager.setCurrentItem(page);
    }
}
