/*
 * show asks the PackageManager which activities take the intent, keeps the answer in apps, then
 * builds the title and the list and shows the dialog. The adapter draws apps and onItemClick
 * indexes it by position, so both rely on show having run first. A pick copies the stored intent,
 * aims it at the chosen activity and starts it once the dialog is dismissed.
 */
package com.telbenex.launcher.theme.base.view.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.view.SmartDialog;

import java.util.List;

/**
 * Lists the apps that take the share intent; picking one sends it there.
 */
public class ShareDialog extends SmartDialog implements AdapterView.OnItemClickListener {
    private final Intent intent;
    private final String title;
    /**
     * Null until show runs; each show call replaces it.
     */
    private List<ResolveInfo> apps;

    /**
     * A null title shows the default share title.
     */
    public ShareDialog(Context context, Intent intent, String title) {
        super(context);
        this.intent = intent;
        this.title = title;
    }

    /**
     * Shows nothing when no app takes the intent.
     */
    public void show(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        apps = pm.queryIntentActivities(intent, 0);
        // A finishing activity also returns here, before any view is inflated or the dialog shown.
        if (apps == null || apps.isEmpty() || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.share_dialog_title);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.share_title);
        }
        ListView list = (ListView) view.findViewById(R.id.share_dialog_list);
        list.setAdapter(new AppAdapter(pm));
        list.setOnItemClickListener(this);
        setContentView(view);
        fitHeightToList(true, list);
        show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResolveInfo info = apps.get(position);
        // Copying leaves the stored intent untouched for later picks; setClassName makes the copy
        // explicit, so only the chosen activity receives it.
        Intent target = new Intent(intent);
        target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // NEW_TASK lets startActivity work from the dialog's context even when that context is not
        // an activity.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Dismissing first means the dialog is gone even when the start throws and the exception
        // is dropped.
        dismiss();
        try {
            getContext().startActivity(target);
        } catch (Exception e) {
        }
    }

    private class AppAdapter extends BaseAdapter {
        private final PackageManager pm;

        AppAdapter(PackageManager pm) {
            this.pm = pm;
        }

        @Override
        public int getCount() {
            // Reads apps, so the adapter is only attached after show has filled the list.
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is refilled in place; a new row inflates against parent without
            // attaching, so the list's layout params apply.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.share_dialog_item, parent, false);
            ResolveInfo info = apps.get(position);
            ((ImageView) row.findViewById(R.id.share_item_icon)).setImageDrawable(info.loadIcon(pm));
            ((TextView) row.findViewById(R.id.share_item_label)).setText(info.loadLabel(pm));
            return row;
        }
    }
}
