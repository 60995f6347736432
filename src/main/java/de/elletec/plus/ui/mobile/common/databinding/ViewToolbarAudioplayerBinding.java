/*
 * Binds an audio player toolbar: bind() finds a MaterialToolbar and a divider child under a
 * ConstraintLayout root and wraps the divider in its own ViewDividerBinding. A missing toolbar or
 * divider ends the lookup at once with a NullPointerException naming that id.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewToolbarAudioplayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialToolbar tbAudioPlayer;

  public final ViewDividerBinding viewDivider;

  private ViewToolbarAudioplayerBinding(ConstraintLayout rootView,
      MaterialToolbar tbAudioPlayer, ViewDividerBinding viewDivider) {
    this.rootView = rootView;
    this.tbAudioPlayer = tbAudioPlayer;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewToolbarAudioplayerBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tbAudioPlayer;
      MaterialToolbar tbAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tbAudioPlayer == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // The divider is exposed only as this nested binding, not as the raw View found above.
      ViewDividerBinding binding_viewDivider = ViewDividerBinding.bind(viewDivider);

      // The root is cast to ConstraintLayout only here, after both lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ViewToolbarAudioplayerBinding((ConstraintLayout) rootView, tbAudioPlayer,
          binding_viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
