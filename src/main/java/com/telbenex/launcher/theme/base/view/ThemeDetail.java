/*
 * Builds a GL theme detail screen: a pager of preview drawables with a page indicator, a live GL
 * preview drawn by PreviewRenderer in an overlay, a background image sized to its drawable's
 * aspect ratio, and a control button labelled from a ThemeState. onFinishInflate wires the views
 * and, on EU devices without stored consent, creates the protocol dialog that onAttachedToWindow
 * later shows through ShowDetailTask. The listener and callback classes it creates read and write
 * its package-private fields directly, so those fields act as shared state. The pager gets its
 * content only from setThemeData, which also fills the indicator.
 */
package com.telbenex.launcher.theme.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.cmcm.gl.scene.SceneConfig;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewTreeObserver;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLTextView;
import com.cmcm.gl.widget.GLViewPager;
import com.engine.parser.theme.config.CanvasInfo;
import com.telbenex.base.util.UiThread;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.cmbase.utils.ThreadManager;
import com.telbenex.launcher.theme.base.DataCollectionActivity;
import com.telbenex.launcher.theme.base.PreviewRenderer;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.ThemeState;
import com.telbenex.launcher.theme.base.report.Analytics;
import com.telbenex.launcher.widget.TextProgressBar;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 单个主题详细页面
 */
public class ThemeDetail extends GLFrameLayout implements GLView.OnClickListener, GLViewTreeObserver.OnGlobalLayoutListener {
    /**
     * LoadingIndicatorCallback shows, spins and hides this image, so it must be found before
     * previewRenderer is created in initPreview.
     */
    GLImageView loadingImage;
    GLViewPager previewPager;
    GLPageIndicator pageIndicator;
    DetailDialog detailDialog;
    private DetailPagerAdapter pagerAdapter;
    private GLImageView backgroundImage;
    /**
     * Holds the list passed to setThemeData itself, not a copy, so the loop padding pages added
     * there also appear in the caller's list.
     */
    List previewDrawables;
    private GLTextView tipsText;
    CustomTextView controlButton;
    private GLImageView europeRevokeIcon;
    private Drawable backgroundDrawable;
    TextProgressBar progressBar;
    private GLView.OnClickListener clickListener;
    PreviewRenderer previewRenderer;
    private GLView overlayView;
    protected float scale;
    private boolean ready = false;
    boolean scrollStarted = false;
    /**
     * Changed only through setOverlayVisible, which invalidates overlayView so it is redrawn.
     */
    boolean overlayVisible = false;
    /**
     * Set by setThemeData; PagePagerListener reads it to decide whether to wrap around the padding
     * pages.
     */
    boolean loopEnabled = false;
    /**
     * Read from preferences in onFinishInflate on EU devices, and set to true by
     * DetailProtocolCallback when the user agrees.
     */
    boolean protocolAgreed = false;
    /**
     * True only on EU devices whose stored consent flag is false; it decides whether the protocol
     * dialog is built at inflation, shown on attach and given back presses.
     */
    private boolean needsProtocol = false;
    private boolean protocolDismissed = false;
    boolean adEnabled = false;
    private SharedPreferences prefs;

    public ThemeDetail(Context context) {
        super(context, null);
    }

    public ThemeDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unregisters a one-shot layout listener; API 16 and later use the newer method name, earlier
     * versions the older one. Both this class and ScaleLayoutListener call it from inside their
     * own callbacks.
     */
    @SuppressLint("NewApi")
    public static void removeLayoutListener(GLView v, GLViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    private void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
        if (overlayView != null) {
            overlayView.invalidate();
        }
    }

    /**
     * Registers ScaleLayoutListener on the preview container, then builds a translucent,
     * continuously rendered GL scene around PreviewRenderer and inserts its OverlayView at index
     * 0, behind the container's other children.
     */
    private void initPreview() {
        GLFrameLayout content = (GLFrameLayout) findViewById(R.id.preview_content);
        android.view.ViewTreeObserver observer = content.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ScaleLayoutListener(this, content));
        loadingImage = (GLImageView) findViewById(R.id.theme_loading_img);
        previewRenderer = new PreviewRenderer(getContext(), new LoadingIndicatorCallback(this));
        SceneConfig scene = new SceneConfig();
        scene.setRenderer(previewRenderer);
        scene.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        scene.setTranslucent(true);
        overlayView = new OverlayView(this, getContext(), scene);
        content.addView(overlayView, 0);
    }

    private void initProtocolDialog() {
        LayoutInflater.from(getContext());
        // DetailProtocolCallback only records agreement in protocolAgreed; declining leaves every
        // flag unchanged.
        detailDialog = new DetailDialog(getContext());
        detailDialog.setProtocolCallback(new DetailProtocolCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down, move and up positions go to CanvasInfo before normal dispatch, so it sees them
        // even when a child consumes the touch; other actions are not forwarded.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            CanvasInfo.onTouchDown((int) ev.getX(), (int) ev.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            CanvasInfo.onTouchUp((int) ev.getX(), (int) ev.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            CanvasInfo.onTouchMove((int) ev.getX(), (int) ev.getY());
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onFinishInflate makes detailDialog only when it found the protocol pending (otherwise a
        // tap on the revoke icon makes it). The dialog is shown 500 ms after attach.
        if (needsProtocol && !protocolDismissed && detailDialog != null) {
            ThreadManager.postDelayed(0, new ShowDetailTask(this), 500L);
        }

    }

    @Override
    public void onClick(GLView view) {
        // Tapping the revoke icon logs two events, then opens DataCollectionActivity when the
        // device is in the EU and consent is stored, or otherwise shows the protocol dialog,
        // creating it on first use. Any other view goes to clickListener when one is set. prefs is
        // assigned in onFinishInflate, so clicks must come after inflation.
        if (view == europeRevokeIcon) {
            Analytics.logEvent(true, "beautify_privacy", "showcase", "0", "place", "1", "click", "0");
            Analytics.logEvent(true, "beautify_theme_detail", "click", "32");
            if (DeviceUtils.isInEuropeanUnion(getContext()) && prefs.getBoolean("isAgreeEuropeUnionProtocol", false)) {
                Intent intent = new Intent(getContext(), DataCollectionActivity.class);
                intent.putExtra("from", "from_detail");
                getContext().startActivity(intent);
            } else {
                if (detailDialog == null) initProtocolDialog();
                detailDialog.show();
            }
        } else if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The consent flag lives in the private preferences file isFirstLauncher under the key
        // isAgreeEuropeUnionProtocol, the same key onClick reads.
        prefs = getContext().getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE);
        // Outside the EU needsProtocol stays false, so no dialog is made here; the revoke icon is
        // still looked up and given this listener below, but its visibility is left as inflated.
        if (DeviceUtils.isInEuropeanUnion(getContext())) {
            protocolAgreed = prefs.getBoolean("isAgreeEuropeUnionProtocol", false);
            needsProtocol = !protocolAgreed;
            europeRevokeIcon = (GLImageView) findViewById(R.id.iv_europe_policy_revoke);
            europeRevokeIcon.setOnClickListener(this);
            europeRevokeIcon.setVisibility(View.VISIBLE);
        }
        if (needsProtocol && !protocolDismissed) {
            initProtocolDialog();
        }
        backgroundImage = (GLImageView) findViewById(R.id.theme_background);
        europeRevokeIcon = (GLImageView) findViewById(R.id.iv_europe_policy_revoke);
        europeRevokeIcon.setOnClickListener(this);
        previewPager = (GLViewPager) findViewById(R.id.theme_preview_pager);
        tipsText = (GLTextView) findViewById(R.id.theme_tips);
        controlButton = (CustomTextView) findViewById(R.id.theme_controll);
        controlButton.setOnClickListener(this);
        setOnTouchListener(new TouchConsumer(this));
        previewPager.setAdapter(pagerAdapter);
        pageIndicator = (GLPageIndicator) findViewById(R.id.indicator_view);
        previewPager.setOnPageChangeListener(new PagePagerListener(this));
        backgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(this);
        initPreview();
    }

    /**
     * Runs once: the listener is removed first, then the image height is set to keep theme_bg's
     * aspect ratio at the measured width, e.g. a 720x1280 drawable in a 1080 px wide view gives
     * 1080 / 720 * 1280 = 1920 px. The drawable needs a positive intrinsic width.
     */
    @Override
    public void onGlobalLayout() {
        if (backgroundImage != null) {
            removeLayoutListener(backgroundImage, this);
            Drawable bg = getResources().getDrawable(R.drawable.theme_bg);
            int width = backgroundImage.getWidth();
            int desired = (int) (width * 1.0f / bg.getIntrinsicWidth() * bg.getIntrinsicHeight());
            GLFrameLayout.LayoutParams lp = (GLFrameLayout.LayoutParams) backgroundImage.getLayoutParams();
            lp.height = desired;
            backgroundImage.setLayoutParams(lp);
            backgroundImage.setImageDrawable(bg);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showOverlay() {
        setOverlayVisible(true);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void showControls() {
        if (controlButton != null) controlButton.showControl();
    }

    public void hideControls() {
        if (controlButton != null) controlButton.hideControl();
    }

    /**
     * Tears down the control button, the spinner animation and the preview renderer, skipping any
     * that was never created.
     */
    public void release() {
        if (controlButton != null) controlButton.release();
        if (loadingImage != null) loadingImage.clearAnimation();
        if (previewRenderer != null) previewRenderer.destroy();
    }

    /**
     * Defers the switch as a PageSwitchTask through UiThread.post instead of changing the page
     * inline; refreshPreview and resetPager do the same with their own tasks.
     */
    public void setCurrentPage(int page) {
        UiThread.post(new PageSwitchTask(this, page));
    }

    public void setThemeData(int iconRes, String title, String applyButton, String applyText,
                             List drawables, boolean loop) {
        if (detailDialog != null) detailDialog.setThemeInfo(iconRes, title);
        loopEnabled = loop;
        previewDrawables = drawables;
        // The indicator is hidden for a null or single-item list; otherwise one indicator is added
        // per drawable, counted before any loop padding is added.
        boolean hideIndicator = !(drawables != null && drawables.size() > 1);
        if (hideIndicator) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            for (int i = 0; i < previewDrawables.size(); i++) {
                IndicatorStyle style = new IndicatorStyle(R.drawable.ic_pageindicator_current,
                        R.drawable.ic_pageindicator_default);
                pageIndicator.addIndicator(i, style, true);
            }
            pageIndicator.refreshIndicators();
            pageIndicator.setCurrentIndex(0);
        }
        // 循环模式下首尾各补一页,用于无缝切换
        if (loopEnabled && !hideIndicator) {
            Drawable first = (Drawable) drawables.get(0);
            Drawable last = (Drawable) drawables.get(drawables.size() - 1);
            previewDrawables.add(0, last);
            previewDrawables.add(first);
        }
        // A new adapter replaces the old one on every call.
        pagerAdapter = new DetailPagerAdapter(this);
        previewPager.setAdapter(pagerAdapter);
        if (loopEnabled && !hideIndicator) {
            previewPager.setCurrentItem(1);
        }
    }

    public void setBackgroundCompat(Drawable bg) {
        // A null drawable is ignored and the current background is kept; API 16 and later use
        // setBackground, earlier versions setBackgroundDrawable.
        if (bg == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(bg);
        } else {
            setBackgroundDrawable(bg);
        }
    }

    public void setClickListener(GLView.OnClickListener listener) {
        clickListener = listener;
    }

    public void setButtonState(ThemeState state) {
        int btnText = 0;
        String tipsTextString = null;
        int tipsTextRes = 0;
        // Only NeedUpdate and UnInstall set tips text and show the tips view; CanApply hides it
        // and leaves its text as it was.
        switch (state) {
            case NeedUpdate:
                btnText = R.string.theme_detail_btn_update;
                tipsTextRes = R.string.laucher_guide_content_word;
                tipsText.setVisibility(View.VISIBLE);
                break;
            case UnInstall:
                tipsText.setVisibility(View.VISIBLE);
                btnText = R.string.launcher_guide_install;
                tipsTextRes = R.string.laucher_guide_uninstall_word;
                break;
            case CanApply:
                tipsText.setVisibility(View.GONE);
                btnText = R.string.theme_detail_btn_apply;
        }
        if (tipsTextRes != 0) {
            tipsTextString = getContext().getString(tipsTextRes);
            try {
                // Removes every newline from the tips string, so it is set as a single line of
                // text.
                Pattern p = Pattern.compile("\n");
                Matcher matcher = p.matcher(tipsTextString);
                tipsTextString = matcher.replaceAll("");
            } catch (Exception e) {
            }
            tipsText.setText(tipsTextString);
        }
        controlButton.setText(btnText);
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshPreview() {
        UiThread.post(new PreviewRefreshTask(this));
    }

    public void hideOverlay() {
        if (controlButton != null) {
            controlButton.resetProgress();
        }
        setOverlayVisible(false);
    }

    public void setProtocolDismissed(boolean dismissed) {
        protocolDismissed = dismissed;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public void resetPager() {
        UiThread.post(new LoadingResetTask(this));
    }

    /**
     * Returns false when the back press was passed to the still-pending protocol dialog, and true
     * when the caller should handle it itself.
     */
    public boolean handleBackPressed() {
        if (needsProtocol && !protocolDismissed && detailDialog != null
                && detailDialog.isShowing()) {
            detailDialog.onBackPressed();
            return false;
        }
        return true;
    }

    public void resetControls() {
        if (controlButton != null) controlButton.resetControl();
    }
}
