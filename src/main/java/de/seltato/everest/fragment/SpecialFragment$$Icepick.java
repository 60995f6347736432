/*
 * Writes the teaser field of a SpecialFragment into a Bundle under the key "teaser" and reads it
 * back. It is chained onto the cover-flow fragment's handler, so the parent's entries are saved
 * first and restored last.
 */
package de.seltato.everest.fragment;

import android.os.Bundle;

import de.seltato.everest.model.json.Teaser;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Code von icepick generiert!
public class SpecialFragment$$Icepick<T extends SpecialFragment> extends AbstractCoverFlowFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("de.seltato.everest.fragment.SpecialFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no Bundle the fields keep their current values, and the parent handler is not called
    // either.
    if (state == null) {
      return;
    }
    target.teaser = (Teaser) H.getParcelable(state, "teaser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "teaser", target.teaser);
  }
}
