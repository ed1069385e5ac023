package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telbenex.launcher.cmbase.utils.DeviceUtils;

/**
 * The EU data collection screen, opened once the user has agreed: it lets the user withdraw the
 * agreement, after which the privacy dialog asks again.
 */
public class DataCollectionActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_collection_activity);
        findViewById(R.id.data_collection_revoke).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DeviceUtils.setEuProtocolAgreed(this, false);
        finish();
    }
}
