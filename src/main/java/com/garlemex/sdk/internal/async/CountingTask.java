package com.garlemex.sdk.internal.async;

/**
 * A {@link Task2} that increments a counter when the task is marked done.
 *
 */
public abstract class CountingTask<D> implements Task2<D> {
// ------------------------------------------>
// - Fields
// ------------------------------------------>
  private int count;
  private Object lock = new Object();

// ------------------------------------------>
// - Task implementation
// ------------------------------------------>

  /**
   * Increments the counter.
   */
  @Override public void markDone() {
    // Increments are made under the lock so concurrent markDone calls are not lost. The lock must
    // be non-null before the first call.
    synchronized (lock) {
      count++;
    }
  }
}
