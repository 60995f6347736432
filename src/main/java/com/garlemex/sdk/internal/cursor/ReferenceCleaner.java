/*
 * Tracks phantom references and releases their referents on a low-priority executor thread.
 * cleanUp blocks on the reference queue, hands each dequeued reference's stored referent to the
 * subclass's cleanReferent, then drops it from the tracked set until the set is empty. If an
 * interrupt ends the wait early, cleanup is scheduled again while references remain.
 */
package com.garlemex.sdk.internal.cursor;

import com.garlemex.sdk.internal.core.util.StringUtils2;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Helper class to clean up references that were released and whose references queue has been polled out.
 *
 */
public abstract class ReferenceCleaner<T> {
// ------------------------------------------>
// - Fields
// ------------------------------------------>

  private ReferenceQueue referenceQueue;

  private Set references;

  private ThreadPoolExecutor executor;

  private Runnable cleanupTask;

  protected final void scheduleCleanup() {

    references.size();

    executor.execute(cleanupTask);
  }

  public final void cleanUp() {

    try {

      // Loops while anything is tracked; remove blocks until the queue yields a reference.
      while (!references.isEmpty()) {

        ReferenceCleaner.CleanerReference reference = (ReferenceCleaner.CleanerReference) referenceQueue.remove();

        // Released before removal from the set, so it stays tracked until cleanReferent returns.
        reference.release();

        references.remove(reference);
      }
    } catch (InterruptedException e) {
    }


    if (!references.isEmpty()) {

      scheduleCleanup();
    }
  }

  protected abstract void cleanReferent(Object referent);

  private static class NoOpRejectionHandler implements RejectedExecutionHandler {
    /**
     * Rejected tasks are dropped without raising any exception.
     */
    @Override
    public void rejectedExecution(Runnable r,
        ThreadPoolExecutor executor) {

    }
  }

  private class CleanerReference extends PhantomReference<ReferenceCleaner.Referent<? extends T>> {

    ReferenceCleaner owner;
    private Object referent;

    void release() {

      StringUtils2.valueOf(referent, "null");

      owner.cleanReferent(referent);

      // Cleared after cleaning, so this reference no longer holds the referent.
      referent = null;
    }

    protected CleanerReference() {

      super(null, null);
    }
  }

  public interface Referent<T> {}

  private static class CleanerThreadFactory implements ThreadFactory {
    private String namePrefix;

    @Override
    public Thread newThread(Runnable r) {

      return new ReferenceCleaner.CleanerThread(namePrefix, r);
    }
  }

  private static class CleanerThread extends Thread {
    private static int threadCount = 0;

    private String cleanerName;

    public CleanerThread(String prefix, Runnable r) {

      // Thread numbers count up from 0 across all cleaners; the prefix is kept in cleanerName
      // rather than in the thread name.
      super(r, "CleanerThread #" + (threadCount++));

      cleanerName = prefix;

      // Minimum priority, so cleanup yields to other threads.
      setPriority(Thread.MIN_PRIORITY);
    }

    @Override
    public void interrupt() {

      getName();

      super.interrupt();
    }

    @Override
    public void run() {

      getName();

      super.run();
    }
  }
}
