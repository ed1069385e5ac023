package com.telbenex.launcher.theme.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telbenex.launcher.theme.base.R;

/**
 * A convenient dialog that has some utility functions and style override.
 */
public class SmartDialog extends Dialog {

    private View contentView;
    private int measuredHeight;
    private int measuredWidth;

    public SmartDialog(Context context) {
        this(context, R.style.SmartDialogStyle);
    }

    /**
     * Dims the window behind the dialog by the amount set in applyDimAmount.
     */
    public SmartDialog(Context context, int theme) {
        super(context, theme);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        applyDimAmount(params);

        getWindow().setAttributes(params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * this method will create a default layoutParams
     *
     * @see SmartDialog#createParams()
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    /**
     * this method will create a default layoutParams
     *
     * @see SmartDialog#createParams()
     */
    @Override
    public void setContentView(View view) {
        // The view is wrapped by wrapInFrame. Its measured size, at the screen's width and its own
        // height, is recorded once here, for getMeasuredWidth and getMeasuredHeight.
        contentView = view;

        FrameLayout frameLayout = wrapInFrame(view);

        view.measure(View.MeasureSpec.makeMeasureSpec(
                getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        measuredWidth = view.getMeasuredWidth();
        measuredHeight = view.getMeasuredHeight();
        super.setContentView(frameLayout);
    }

    @Override
    public void show() {
        super.show();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Default placement is full width, wrapped height, centered in the frame.
     */
    public FrameLayout.LayoutParams createParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * sublcass should override this method if it want to override the view's default FrameLayout.
     * For example, if developer hopes the view to be anchored to the bottom at the dialog, just
     * return a FrameLayout which's gravity parameter is BOTTOM.So we guarantee that dialog's
     * contentView will be a view group and we can not set some params for the contentView.
     * 
     * @param view
     * @return warp view into a frame layout.
     */
    public FrameLayout wrapInFrame(View view) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(view, createParams());

        return frameLayout;
    }

    /**
     * Runs from the constructor, so an override executes before subclass fields are initialized.
     */
    public void applyDimAmount(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
    }

    /**
     * Window width is always set to the screen width. Height changes only for a non-null list when
     * scrollable is true.
     */
    public void fitHeightToList(boolean scrollable, ListView list) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        int oneHeight = getContext().getResources().getDimensionPixelSize(
                R.dimen.dialog_choice_item_height);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();;
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        // Screen height less 140 dp, expressed in dp.
        float dialogHeight = height / density - 140;
        layoutParams.width = width;

        if (list != null && scrollable) {
            BaseAdapter adapter = (BaseAdapter)list.getAdapter();
            // Without an adapter, eight rows are assumed.
            int listHeight =
                    adapter == null ? oneHeight * 8 : adapter.getCount()
                            * oneHeight;

            // The smaller of list height and cap wins. A 1920 px screen at density 3 caps at (640
            // - 140) * 3 = 1500 px, so 5 rows of 144 px give 720 px.
            layoutParams.height =
                    (int)(dialogHeight * density + 0.5f) <= listHeight ? (int)(dialogHeight
                            * density + 0.5f) : listHeight;
        }
        getWindow().setAttributes(layoutParams);
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }
}
