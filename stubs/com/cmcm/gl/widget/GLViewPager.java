/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its view pager, an Android ViewGroup that shows the adapter's
 * current page (pages within the offscreen limit stay attached, hidden), reports page changes, and
 * turns a page on a horizontal drag of a third of its width.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

public class GLViewPager extends GLViewGroup {

    private GLPagerAdapter adapter;
    private OnPageChangeListener listener;
    private final SparseArray<Object> items = new SparseArray<>();
    private int currentItem;
    private int offscreenPageLimit = 1;
    private float downX;
    private boolean dragging;

    public GLViewPager(Context context) {
        super(context);
    }

    public GLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(GLPagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                this.adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
            }
            items.clear();
            this.adapter.setPager(null);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.setPager(this);
            populate();
        }
    }

    public GLPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && items.get(item) != null) {
            return;
        }
        currentItem = item;
        populate();
        if (listener != null) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /** Creates the pages around the current one, destroys the rest and shows only the current page. */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
        }
        int first = currentItem - offscreenPageLimit;
        int last = currentItem + offscreenPageLimit;
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position < first || position > last || position >= count) {
                Object object = items.valueAt(i);
                items.removeAt(i);
                adapter.destroyItem(this, position, object);
            }
        }
        for (int position = Math.max(0, first); position <= last && position < count; position++) {
            if (items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        Object current = count > 0 ? items.get(currentItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = current != null && child instanceof GLView && adapter.isViewFromObject((GLView) child, current);
            child.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dragging && listener != null) {
                listener.onPageScrollStateChanged(1);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dragging && listener != null) {
                        listener.onPageScrollStateChanged(1);
                    }
                }
                if (dragging && listener != null && getWidth() > 0) {
                    int position = dx < 0 ? currentItem : currentItem - 1;
                    int px = dx < 0 ? (int) -dx : getWidth() - (int) dx;
                    listener.onPageScrolled(position, px / (float) getWidth(), px);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(dx) > getWidth() / 3f) {
                        setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                    }
                    if (listener != null) {
                        listener.onPageScrollStateChanged(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
