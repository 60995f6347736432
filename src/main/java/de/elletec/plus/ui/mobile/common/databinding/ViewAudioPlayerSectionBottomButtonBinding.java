/*
 * Binds a layout whose root is a single MaterialButton and exposes that button both as the root
 * and as the button field. Only bind is offered; there is no inflate method.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewAudioPlayerSectionBottomButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ViewAudioPlayerSectionBottomButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerSectionBottomButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button and rootView are the same object, so a change made through one shows up through the
    // other.
    MaterialButton button = (MaterialButton) rootView;

    return new ViewAudioPlayerSectionBottomButtonBinding((MaterialButton) rootView, button);
  }
}
