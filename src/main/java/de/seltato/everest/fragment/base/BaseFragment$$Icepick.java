/*
 * Stores BaseFragment's scrollOffset as an int under "yScrollOffset" and reads it back. On save it
 * runs after the Injector.Object base, and on restore it runs before it.
 */
package de.seltato.everest.fragment.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment$$Icepick<T extends BaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("de.seltato.everest.fragment.base.BaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves scrollOffset at its current value.
    if (state == null) {
      return;
    }
    target.scrollOffset = H.getInt(state, "yScrollOffset");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "yScrollOffset", target.scrollOffset);
  }
}
