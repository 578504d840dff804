// Plain stand-in for Google Play services' Task (see README): already complete when returned.
package com.google.android.gms.tasks;

public final class Task<T> {
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener at once, not posted to the main thread.
        listener.onComplete(this);
        return this;
    }

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }
}
