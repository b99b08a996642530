// Stand-in for the HMS task: completes later on the main thread, then runs its listeners.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** A task that fails with the exception if there is one, else succeeds with the result. */
    public static <T> Task<T> of(T result, Exception exception) {
        Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.complete(result, exception));
        return task;
    }

    private void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        successListeners.forEach(this::addOnSuccessListener);
        failureListeners.forEach(this::addOnFailureListener);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
