package com.google.android.gms.tasks;

/**
 * Stand-in for play-services-tasks' OnSuccessListener (not part of this build's libraries): told
 * the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
