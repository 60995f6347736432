/*
 * Base receiver whose onReceive injects the receiver's fields from the component reached through
 * the given context. The injection work happens only on the first call; later calls see the flag
 * and return at once.
 */
package de.elletec.plus.functionality.core.auth.data.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AppAuthLocalBroadcastReceiver extends BroadcastReceiver {
  /**
   * volatile, so a thread that reads true also sees the fields written by the injection, letting
   * later calls skip the lock.
   */
  private volatile boolean injected = false;

  private final Object componentLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (componentLock) {
        // Checked again inside the lock because another thread may have finished injecting between
        // the first check and taking the lock.
        if (!injected) {
          ((AppAuthLocalBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AppAuthLocalBroadcastReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    this.inject(context);
  }
}
