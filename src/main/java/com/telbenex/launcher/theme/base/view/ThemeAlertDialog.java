/*
 * setButton inflates the alert layout, adds the caller's view into its content slot, sets up both
 * buttons through bind and makes the result the dialog's content.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telbenex.launcher.theme.base.R;

/**
 * A dialog showing a given view above one or two buttons.
 */
public class ThemeAlertDialog extends SmartDialog {

    public ThemeAlertDialog(Context context) {
        super(context);
    }

    /**
     * negRes -1 leaves out the negative button. A null listener makes its button just close the
     * dialog.
     */
    public void setButton(View content, int posRes, int negRes, View.OnClickListener positive,
                          View.OnClickListener negative) {
        // Each call inflates a fresh layout and replaces the whole content view, buttons included.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.theme_alert_dialog, null);
        ((ViewGroup) view.findViewById(R.id.alert_content)).addView(content);
        // The positive button follows the same rule, so posRes -1 hides it too.
        bind((Button) view.findViewById(R.id.alert_positive), posRes, positive);
        bind((Button) view.findViewById(R.id.alert_negative), negRes, negative);
        setContentView(view);
    }

    private void bind(Button button, int textRes, View.OnClickListener listener) {
        if (textRes == -1) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(textRes);
        // The fallback listener only dismisses; a caller's own listener must dismiss the dialog
        // itself if it should close.
        button.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
