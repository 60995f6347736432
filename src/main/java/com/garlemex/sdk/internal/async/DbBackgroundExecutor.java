/*
 * Runs Task2 work off the main thread and hands each outcome to a Callback2 on the Android main
 * looper. A BackgroundRunnable first blocks while the executor is paused, stops if its thread is
 * interrupted or the executor is canceled, then lowers its thread priority and calls getResult. A
 * success is posted as a ResultRunnable and a thrown exception as an ErrorRunnable, both through
 * one static main-thread Handler shared by every instance. The callback is reached through a weak
 * reference, so a callback collected before or during the work receives nothing.
 */
package com.garlemex.sdk.internal.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A database background executor, to execute {@link Task2}.
 * <p>Results and errors are posted to the main thread.</p>
 *
 */
public class DbBackgroundExecutor {
// ------------------------------------------>
// - Fields
// ------------------------------------------>

  private final static Handler sMainHandler = new Handler(Looper.getMainLooper());

  /**
   * Guards paused; the resumed condition is created from this lock, so any wait on it must hold
   * this lock.
   */
  private ReentrantLock lock = new ReentrantLock();
  private boolean paused;

  private boolean canceled;
  /**
   * Wakes runnables blocked in awaitPaused; each woken waiter rechecks paused before going on.
   */
  private Condition resumed = lock.newCondition();

// ------------------------------------------>
// - Helpers
// ------------------------------------------>

  private class BackgroundRunnable<D> implements Runnable {
    /**
     * Held weakly so a pending task does not keep its callback reachable; once cleared, the
     * outcome is dropped.
     */
    private WeakReference resultRef;
    private Task2 task;
    DbBackgroundExecutor executor;

// ------------------------------------------>
// - Runnable implementation
// ------------------------------------------>

    @Override public void run() {
      try {
        // Blocks first, so a runnable started while paused does no work until resumed; an
        // interrupt during the wait lands in the outer catch.
        waitWhilePaused(executor);
        if (Thread.currentThread().isInterrupted()) {
          throw new InterruptedException("The DbBackgroundExecutor Thread was interrupted");
        } else if (isCanceled(executor)) {
          throw new InterruptedException(
              "The DbBackgroundExecutor was canceled. It needs to be started before using it again");
        } else {
          // The priority change stays on the current thread after this method returns.
          Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
          // Skips getResult entirely when the callback is already gone, since no one would receive
          // the outcome.
          if (resultRef.get() == null) {
            return;
          }
          try {
            /* Process the task */
            D result = (D)task.getResult();

            /* Post the result to the main thread */
            Callback2<D> callback = (Callback2<D>) resultRef.get();
            // Read again after the work, because the callback can be collected while getResult
            // runs.
            if (callback != null) {
              getMainHandler().post(executor.new ResultRunnable<D>(callback, result));
            }
            return;
          } catch (Exception e) {
            /* Post the error to the main thread */
            Callback2<D> callback = (Callback2<D>) resultRef.get();
            // Nothing is posted once the callback is collected; ErrorRunnable also needs the task
            // so it can call markDone.
            if ((callback == null) || (task == null)) //callback or task are null, be safe
            {
              return;
            }
            getMainHandler()
                .post(executor.new ErrorRunnable<D>(callback, task, e));
            return;
          }
        }
      } catch (InterruptedException ie) {
        // Sets the interrupt status again, since await clears it when it throws, so code above
        // this runnable can still see the interrupt.
        Thread.currentThread().interrupt();
      } finally {
        Thread.currentThread().isInterrupted();
      }
    }
  }

// ------------------------------------------>
// - Checkers
// ------------------------------------------>

  private void awaitPaused() throws InterruptedException {
    lock.lock();
    try {
      // A loop rather than an if, because await can return spuriously or after another thread has
      // paused again.
      while (paused) {
        resumed.await();
      }
    } finally {
      lock.unlock();
    }
  }

// ------------------------------------------>
// - Inner classes
// ------------------------------------------>

  private class ResultRunnable<D> implements Runnable {
    private Callback2<D> callback;
    private D result;

    public ResultRunnable(Callback2<D> callback, D result) {
      this.callback = callback;
      this.result = result;
    }

    @Override public void run() {
      // Runs on the main thread, because ResultRunnable is posted only through the main-looper
      // handler.
      callback.onSuccess(result);
    }
  }

  private class ErrorRunnable<D> implements Runnable {
    private Callback2<? extends D> callback;
    private Exception error;
    private Task2 task;

    public ErrorRunnable(Callback2<? extends D> callback, Task2 task, Exception error) {
      this.callback = callback;
      this.task = task;
      this.error = error;
    }

    @Override public void run() {
      // markDone runs before onError, so a CountingTask's count is already raised when the
      // callback receives the task.
      task.markDone();

      callback.onError(error, this.task);
    }
  }

  // ------------------------------------------>
// - Static accessors
// ------------------------------------------>
  /*package*/
  static boolean isCanceled(DbBackgroundExecutor executor) {
    return executor.canceled;
  }

  /*package*/
  static void waitWhilePaused(DbBackgroundExecutor executor) throws InterruptedException {
    // Static wrappers let the inner runnable reach the state of the executor it holds by explicit
    // reference.
    executor.awaitPaused();
  }

  /*package*/
  static Handler getMainHandler() {
    // Built once at class load on the main looper, so a post from any thread runs on the main
    // thread.
    return sMainHandler;
  }
}
