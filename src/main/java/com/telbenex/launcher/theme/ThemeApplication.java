/*
 * Application entry point that stores itself as the singleton, registers for activity lifecycle
 * events and initialises the utilities, device helpers, networking and theme config in order.
 * AppsFlyer starts only outside the EU or after EU consent has been given. Each created activity
 * is kept in a list until it is destroyed, and finishAllActivities uses that list to close them
 * all.
 */
package com.telbenex.launcher.theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telbenex.base.util.AppsFlyerInitializer;
import com.telbenex.base.volley.VolleyManager;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.cmbase.utils.UtilsInitializer;
import com.telbenex.launcher.theme.base.ActivityFinisher;
import com.telbenex.launcher.theme.base.ThemeBaseActivity;
import com.telbenex.launcher.theme.base.ThemeBaseConfig;

import java.util.LinkedList;
import java.util.List;

public class ThemeApplication extends Application implements Application.ActivityLifecycleCallbacks,
        ActivityFinisher {

    private static ThemeApplication instance;
    private List activities = new LinkedList();

    public void onCreate() {
        super.onCreate();

        initStartupState();

        // Assigned after initStartupState runs, so getInstance returns null until this point of
        // onCreate.
        instance = this;

        // Registered before any activity exists, so every activity is recorded in the list that
        // finishAllActivities uses.
        registerActivityLifecycleCallbacks(this);
        
        ThemeBaseActivity.setApplication(this);
        
        UtilsInitializer.init();

        // Applies the same consent rule as ad loading in ThemeActivity: the device is outside the
        // EU, or consent is recorded.
        if (!DeviceUtils.isInEuropeanUnion(this) || DeviceUtils.isEuProtocolAgreed(this)) {
            AppsFlyerInitializer.init(this, true);
        }

        DeviceUtils.init(this);

        VolleyManager.init(this);
        ThemeBaseConfig.init(this);
    }

    public void initStartupState() {
        if (!DeviceUtils.isInEuropeanUnion(this)) {
            return;
        }

        if (DeviceUtils.isEuProtocolAgreed(this)) {
            return;
        }
    }

    public static ThemeApplication getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void finishAllActivities() {
        // Walks from the newest activity to the oldest. Entries are removed only later, in
        // onActivityDestroyed, so the list does not shrink during this index loop.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activityToFinish = (Activity) activities.get(i);
            if (activityToFinish != null) {
                activityToFinish.finish();
            }
        }
    }
    
}
