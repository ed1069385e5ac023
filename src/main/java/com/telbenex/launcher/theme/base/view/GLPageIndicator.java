package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dots, one per page, the current page's dot drawn with its "current" image. Indicators are
 * added first and shown by refreshIndicators.
 */
public class GLPageIndicator extends GLFrameLayout {
    private final List<IndicatorStyle> styles = new ArrayList<IndicatorStyle>();
    private final List<Boolean> shown = new ArrayList<Boolean>();
    private final int gap;
    int currentIndex;

    public GLPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addIndicator(int index, IndicatorStyle style, boolean visible) {
        styles.add(index, style);
        shown.add(index, visible);
    }

    /**
     * Rebuilds the dots from the added indicators, left to right in index order.
     */
    public void refreshIndicators() {
        removeAllViews();
        int left = 0;
        for (int i = 0; i < styles.size(); i++) {
            GLImageView dot = new GLImageView(getContext());
            dot.setImageResource(styles.get(i).defaultRes);
            dot.setVisibility(shown.get(i) ? View.VISIBLE : View.INVISIBLE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = left;
            addView(dot, lp);
            left += dot.getDrawable().getIntrinsicWidth() + gap;
        }
        setCurrentIndex(currentIndex);
    }

    /**
     * An index without a dot leaves every dot in its default image.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            IndicatorStyle style = styles.get(i);
            ((GLImageView) getChildAt(i)).setImageResource(i == index ? style.currentRes : style.defaultRes);
        }
    }
}
