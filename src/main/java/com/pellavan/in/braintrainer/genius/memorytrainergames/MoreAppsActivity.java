/*
 * Shows a screen with a one-column list of package names and a close control. onCreate builds the
 * array and hands it to an inner adapter. The adapter makes plain text rows and gives each row a
 * click listener that knows the row's position. Clicks go to separate listener classes, which get
 * the adapter or the activity to read packageNames from.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MoreAppsCloseClick;
import app.listeners.StoreLinkClick;

/**
 * Lists apps by package name; a tap opens that app's store page. The code names no other app, so
 * the list holds this app.
 */
public class MoreAppsActivity extends BaseActivity {
    /**
     * Filled once in onCreate, before the adapter exists. The adapter reads its length and entries
     * live, so replacing it later needs a notify call.
     */
    public String[] packageNames;
    public long lastClickTime = 0;
    public MyAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // getPackageName makes the single entry this app's own id.
        packageNames = new String[]{getPackageName()};
        adapter = new MyAppAdapter();
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Closing is handled by MoreAppsCloseClick, which gets the activity itself.
        findViewById(R.id.close).setOnClickListener(new MoreAppsCloseClick(this));
    }

    public class MyAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Exposes the enclosing activity to listeners that only receive the adapter, such as
         * StoreLinkClick.
         */
        public final MoreAppsActivity activity = MoreAppsActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code rather than inflated. The text size of 18 is in sp, while the
            // padding of 32 is raw pixels, so spacing varies with screen density.
            TextView row = new TextView(parent.getContext());
            row.setTextSize(18);
            row.setPadding(32, 32, 32, 32);
            // ViewHolder is abstract, hence the empty anonymous subclass. It holds nothing beyond
            // itemView.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(packageNames[position]);
            // A new listener is set on every bind because recycled rows must point at their
            // current position, not the one they were built for.
            holder.itemView.setOnClickListener(new StoreLinkClick(this, position));
        }

        @Override
        public int getItemCount() {
            return packageNames.length;
        }
    }
}
