/*
 * Binds the inflated fragment_playback_speed layout to typed fields for its root ConstraintLayout
 * and the ComposeView that hosts the playback speed screen. inflate creates the view and always
 * ends in bind, which is also the entry point for a view that was inflated elsewhere.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.R;

public final class FragmentPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cvPlaybackSpeedScreen;

  private FragmentPlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvPlaybackSpeedScreen) {
    this.rootView = rootView;
    this.cvPlaybackSpeedScreen = cvPlaybackSpeedScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added below only on request, and then a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvPlaybackSpeedScreen;
      ComposeView cvPlaybackSpeedScreen = ViewBindings.findChildViewById(rootView, id);
      // A missing child breaks out of the labeled block and skips the constructor, so the binding
      // is built only when every required view exists.
      if (cvPlaybackSpeedScreen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPlaybackSpeedBinding((ConstraintLayout) rootView, cvPlaybackSpeedScreen);
    }
    // The id is turned into its resource name so the thrown NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
