/*
 * Holds typed references to the views of the fragment_episode_list layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id, wraps
 * the nested mini-player view in its own ViewMiniAudioPlayerBinding and builds the instance. A
 * lookup that returns null ends the search and throws, so every instance has all five child
 * references set.
 */
package de.elletec.plus.ui.mobile.podcasts.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.miniaudioplayer.databinding.ViewMiniAudioPlayerBinding;
import de.elletec.plus.ui.mobile.podcasts.player.R;

public final class FragmentEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ErrorFullscreenView errorView;

  /**
   * Not a view but a nested binding, built in bind from the view found under the
   * viewMiniAudioPlayer id.
   */
  @NonNull
  public final ViewMiniAudioPlayerBinding viewMiniAudioPlayer;

  private FragmentEpisodeListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout clContentContainer, @NonNull RecyclerView recyclerView, @NonNull ErrorFullscreenView errorView, @NonNull ViewMiniAudioPlayerBinding viewMiniAudioPlayer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clContentContainer = clContentContainer;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.viewMiniAudioPlayer = viewMiniAudioPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the root is never
    // attached here; that is why attaching is done separately below. With attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as one lookup fails, with id still holding that
    // view's id. The checks run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clContentContainer;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorFullscreenView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.viewMiniAudioPlayer;
      View viewMiniAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewMiniAudioPlayer == null) {
        break missingId;
      }
      ViewMiniAudioPlayerBinding binding_viewMiniAudioPlayer = ViewMiniAudioPlayerBinding.bind(viewMiniAudioPlayer);

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentEpisodeListBinding((ConstraintLayout) rootView, toolbar, clContentContainer, recyclerView, errorView, binding_viewMiniAudioPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
