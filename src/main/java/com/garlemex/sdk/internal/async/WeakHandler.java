package com.garlemex.sdk.internal.async;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Utility class to prevent leaks of {@link android.os.Handler}.
 * <p>The target is held through a weak reference; messages go to
 * {@link #onMessageForTarget(Message, Object)} while the target is alive and to
 * {@link #onMessage(Message)} once it has been collected.</p>
 */
public class WeakHandler<T> extends Handler {

  private WeakReference<T> target;

  public WeakHandler() {
  }

  public WeakHandler(T target) {
    this.target = new WeakReference<T>(target);
  }

  public boolean onMessageForTarget(Message msg, T target) {
    return false;
  }

  public boolean onMessage(Message msg) {
    return false;
  }

  @Override
  public final void handleMessage(Message msg) {

    // The local strong reference keeps the target alive for the whole call once it has been read
    // as non-null.
    T target = this.target == null ? null : this.target.get();

    // The base handleMessage runs only when the chosen hook returns false, which both default
    // hooks always do.
    if (target == null ? (!onMessage(msg)) : (!onMessageForTarget(msg, target))) {
      super.handleMessage(msg);
    }
  }
}
