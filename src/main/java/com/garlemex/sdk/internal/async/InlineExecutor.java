/*
 * Executor that runs each command at once on the calling thread, so any exception reaches the
 * caller of execute.
 */
package com.garlemex.sdk.internal.async;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
