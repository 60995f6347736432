/*
 * Icepick-generated helper that carries the fragment's touchPosition through a saved Bundle as a
 * Parcelable under the key "touchPosition", writing it in save and reading it back in restore.
 */
package de.seltato.everest.view.stationbutton;

import android.os.Bundle;

import de.seltato.everest.view.dialog.SpinnerDialogLayout;

import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class StationButtonMoreDialogFragment$$Icepick<T extends StationButtonMoreDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Object> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("de.seltato.everest.view.stationbutton.StationButtonMoreDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, as on first creation, nothing is restored and the superclass restore is
    // not called either.
    if (state == null) {
      return;
    }
    // The value is cast back to TouchPosition, so it must have been written by the matching save
    // call.
    target.touchPosition = (SpinnerDialogLayout.TouchPosition) H.getParcelable(state, "touchPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "touchPosition", target.touchPosition);
  }
}
