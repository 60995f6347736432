package com.garlemex.sdk.internal.async;

/**
 * Interface for DB background tasks.
 *
 */
public interface Task2<D> {
// ------------------------------------------>
// - Task implementation
// ------------------------------------------>

  /**
   * Return the result of the database operation.
   * The result will be provided to {@link Callback2#onSuccess(Object)}.
   *
   * @return The result of the database operation
   */
  D getResult();

  /**
   * Marks the task as done.
   */
  void markDone();
}
