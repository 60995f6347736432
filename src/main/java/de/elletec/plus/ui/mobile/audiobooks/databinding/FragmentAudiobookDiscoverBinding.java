/*
 * Binds a layout whose root is itself a single ComposeView and exposes it both as the root and as
 * composeView. inflate builds the layout, and bind wraps it without any child lookups.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.audiobooks.R;

public final class FragmentAudiobookDiscoverBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentAudiobookDiscoverBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobookDiscoverBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check the binding would silently hold
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ComposeView. Root and composeView end
    // up as the same object.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentAudiobookDiscoverBinding((ComposeView) rootView, composeView);
  }

  @NonNull
  public static FragmentAudiobookDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobookDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach order as the other inflate methods: parent supplies layout params,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audiobook_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
