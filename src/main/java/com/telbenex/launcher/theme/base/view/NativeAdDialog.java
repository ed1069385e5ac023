/*
 * Presents a stored native ad in a fullscreen dialog with a close mark at the top end. show()
 * builds fresh content from the ad each time, and every dismissal path reaches onDismiss through
 * the dialog's own listener, which resets the controller's ad state.
 */
package com.telbenex.launcher.theme.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.telbenex.launcher.theme.ads.ThemeAdController;

/**
 * Shows a loaded native ad full screen with a close mark; dismissing it resets the ad state.
 */
public class NativeAdDialog extends Dialog implements DialogInterface.OnDismissListener {

    private NativeAd nativeAd;

    public NativeAdDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setOnDismissListener(this);
    }

    public void setAd(NativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void show() {
        // Without an ad the dialog never shows, so no dismissal and no reset follow.
        if (nativeAd == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        // The ad is full width, vertically centered, and uses the library's 400 height template.
        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_400);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextSize(28);
        // Converts 12 dp to pixels, for example 36 px at density 3, which enlarges the tap area of
        // the mark.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Replacing the content on each show lets a call to setAd followed by show display a new
        // ad.
        setContentView(content);
        super.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ThemeAdController.INSTANCE.resetAdState();
    }
}
