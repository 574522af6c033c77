/*
 * Background job that MyFirebaseMessagingService enqueues for data messages. It only writes a log
 * line and returns success, so WorkManager never retries it.
 */
package com.pellavan.in.braintrainer.genius.Utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        Log.d(TAG, "Performing long running task in scheduled job");


        // Indicate whether the task finished successfully with the Result
        return Result.success();
    }

    private static final String TAG = "MyWorker";
}
