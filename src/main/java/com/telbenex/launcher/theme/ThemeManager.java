/*
 * Links one GuideView to the shared ThemeAdController. Construction creates the view, initialises
 * the controller and registers this object as the controller's state callback. The controller's
 * onReady and onReset switch the view's guide callback between the close and complete variants,
 * and those variants call the listener set by the activity. Back handling and consent updates are
 * passed straight to the controller.
 */
package com.telbenex.launcher.theme;

import android.content.Context;

import com.telbenex.launcher.theme.ads.AdLoadCallback;
import com.telbenex.launcher.theme.ads.AdStateCallback;
import com.telbenex.launcher.theme.ads.ThemeAdController;

public class ThemeManager implements AdStateCallback {
    private GuideView view;
    /**
     * Package-visible so the two guide callbacks can reach it. It stays null until setListener is
     * called, and both callbacks check for that.
     */
    AdLoadCallback listener;

    public ThemeManager(Context context, boolean agreed, String themeId) {
        createView(context);
        ThemeAdController.INSTANCE.init(context, agreed, themeId);
        ThemeAdController.INSTANCE.setAdStateCallback(this);
    }

    @Override
    public void onReady() {
        bindCloseListener();
    }

    @Override
    public void onReset() {
        bindCompleteListener();
    }

    @Override
    public boolean hasAd() {
        return ThemeAdController.INSTANCE.hasAd();
    }

    public GuideView getView() {
        return view;
    }

    private void createView(Context context) {
        view = new GuideView(context);
    }

    private void bindCompleteListener() {
        if (view != null) {
            view.setGuideCallback(new ThemeCompleteCallback(this));
        }
    }

    public void bindCloseListener() {
        if (view != null) {
            view.setGuideCallback(new ThemeCloseCallback(this));
        }
    }

    public void setListener(AdLoadCallback listener) {
        this.listener = listener;
    }

    public boolean handleBackPressed(boolean isRetainable) {
        return ThemeAdController.INSTANCE.handleBackPressed(isRetainable);
    }

    public void setAgreed(boolean hasAgreeEuropeUnionPolicy) {
        ThemeAdController.INSTANCE.setProtocolAgreed(hasAgreeEuropeUnionPolicy);
    }

    public boolean isViewDone() {
        // With no view the guide counts as done, so back presses are not held up by it.
        return view != null ? view.isDone() : true;
    }
}
