/*
 * Logs under the application tag whether the remote-config fetch-and-activate task succeeded; the
 * task's Boolean result is not read.
 */
package com.raltalor.android

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object RemoteConfigFetchListener : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful)
            Log.d(RaltalorApplication.TAG, "Remote config fetch successful")
        else
            Log.d(RaltalorApplication.TAG, "Remote config fetch fail")
    }

}
