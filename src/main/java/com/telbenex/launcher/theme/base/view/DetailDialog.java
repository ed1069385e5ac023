package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.report.Analytics;

/**
 * The EU privacy dialog. Agreeing stores the agreement in the "isFirstLauncher" preferences; either
 * answer closes the dialog and reaches the callback.
 */
public class DetailDialog extends SmartDialog implements View.OnClickListener {
    private ProtocolCallback callback;
    private boolean openedByUser = true;

    public DetailDialog(Context context) {
        super(context);
        setContentView(R.layout.detail_dialog);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.protocol_agree).setOnClickListener(this);
        findViewById(R.id.protocol_decline).setOnClickListener(this);
    }

    public void setProtocolCallback(ProtocolCallback callback) {
        this.callback = callback;
    }

    public void setThemeInfo(int iconRes, String title) {
        ((ImageView) findViewById(R.id.protocol_theme_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.protocol_theme_title)).setText(title);
    }

    /**
     * False when the screen opens the dialog by itself rather than on the user's tap; the answer is
     * reported with it.
     */
    public void setOpenedByUser(boolean openedByUser) {
        this.openedByUser = openedByUser;
    }

    @Override
    public void onClick(View v) {
        boolean agreed = v.getId() == R.id.protocol_agree;
        Analytics.logEvent(true, "beautify_privacy", "showcase", openedByUser ? "0" : "1", "place", "1",
                "click", agreed ? "1" : "2");
        dismiss();
        if (agreed) {
            DeviceUtils.setEuProtocolAgreed(getContext(), true);
            if (callback != null) {
                callback.onProtocolAgreed();
            }
        } else if (callback != null) {
            callback.onProtocolDeclined();
        }
    }
}
