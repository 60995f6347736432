package com.garlemex.sdk.internal.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory for named threads.
 *
 * <p> As per ThreadGroup,
 * the thread group of newly created threads is the current thread's group.
 */
public class NamedThreadFactory implements ThreadFactory {
  /**
   * Starts at 1, so threads are named prefix-1, prefix-2 and so on. Atomic, so concurrent calls
   * get distinct numbers.
   */
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  private final String namePrefix;

  /**
   * @param threadsPrefix the name prefix used for generated threads.
   */
  public NamedThreadFactory(final String threadsPrefix) {
    namePrefix = threadsPrefix;
  }

  @Override
  public Thread newThread(final Runnable r) {
    // The Thread constructor makes the new thread inherit daemon status and priority from the
    // creating thread.
    Thread t = new Thread(
        r,
        namePrefix + "-" + threadNumber.getAndIncrement()
    );
    return t;
  }
}
