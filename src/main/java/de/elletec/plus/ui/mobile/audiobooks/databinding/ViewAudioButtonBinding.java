/*
 * Binds the audio button layout, a FrameLayout holding a MaterialButton and a circular progress
 * indicator, to typed fields. inflate creates the view tree and passes its root to bind. bind
 * looks up both children by id and builds the binding, or throws when either child is absent.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import de.elletec.plus.ui.mobile.audiobooks.R;

public final class ViewAudioButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CircularProgressIndicator cipProgress;

  private ViewAudioButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button, @NonNull CircularProgressIndicator cipProgress) {
    this.rootView = rootView;
    this.button = button;
    this.cipProgress = cipProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, while attaching is left to the
    // next step so the call returns the inflated root itself.
    View root = inflater.inflate(R.layout.view_audio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioButtonBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the child that
    // was not found.
    int id;
    // Each failed lookup leaves this labeled block; the return inside it runs only when both views
    // are found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cipProgress;
      CircularProgressIndicator cipProgress = ViewBindings.findChildViewById(rootView, id);
      if (cipProgress == null) {
        break missingId;
      }

      return new ViewAudioButtonBinding((FrameLayout) rootView, button, cipProgress);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // progress indicator is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
