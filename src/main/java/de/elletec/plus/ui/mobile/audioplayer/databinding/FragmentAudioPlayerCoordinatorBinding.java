/*
 * Binds the audio player coordinator layout: both inflate overloads inflate the layout resource
 * and pass the root to bind, which looks up the one required child container and wraps both in a
 * holder with final fields. The root view itself fills the coordinatorLayout field, so rootView
 * and coordinatorLayout refer to the same object. A missing child fails at once with an exception
 * naming the absent resource.
 */
package de.elletec.plus.ui.mobile.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.audioplayer.R;

public final class FragmentAudioPlayerCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private FragmentAudioPlayerCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, because inflating with attach set
    // to true would return the parent rather than the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_player_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      return new FragmentAudioPlayerCoordinatorBinding((CoordinatorLayout) rootView,
          coordinatorLayout, flFragmentContainer);
    }
    // id holds the lookup that failed, so a missing flFragmentContainer puts its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
