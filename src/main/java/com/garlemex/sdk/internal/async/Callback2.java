package com.garlemex.sdk.internal.async;

/**
 * Callback that will be called when the background work has finished.
 *
 */
public interface Callback2<D> {
// ------------------------------------------>
// - Callback implementation
// ------------------------------------------>

  /**
   * This method will be called on the main thread when the task has failed.
   */
  void onError(Exception error, Task2<D> task);

  /**
   * This method will be called on the main thread with the result of the task.
   */
  void onSuccess(D result);
}
