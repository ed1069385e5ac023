/*
 * Shows ThemeDetail's loading image with a rotate animation and hides it again, stopping the
 * animation; initPreview passes it to PreviewRenderer as its loading callback.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.telbenex.base.util.CommonUtils;
import com.telbenex.launcher.theme.base.LoadingCallback;

class LoadingIndicatorCallback implements LoadingCallback {
    final ThemeDetail owner;

    LoadingIndicatorCallback(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public void hideLoading() {
        owner.loadingImage.setVisibility(View.GONE);
        owner.loadingImage.clearAnimation();
    }

    @Override
    public void showLoading() {
        owner.loadingImage.setVisibility(View.VISIBLE);
        // A new rotation starts on each showLoading call, and hideLoading clears it.
        RotateAnimation rotate = CommonUtils.createRotateAnimation(1000L);
        owner.loadingImage.startAnimation(rotate);
    }
}
