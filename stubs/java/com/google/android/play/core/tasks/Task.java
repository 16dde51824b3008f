// Stand-in for com.google.android.play.core.tasks.Task (Play Core, no store here): an already completed
// task whose listeners are called on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private final ResultT m_result;
    private final boolean m_successful;

    public Task(ResultT result, boolean successful) {
        m_result = result;
        m_successful = successful;
    }

    public boolean isSuccessful() {
        return m_successful;
    }

    public ResultT getResult() {
        return m_result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
