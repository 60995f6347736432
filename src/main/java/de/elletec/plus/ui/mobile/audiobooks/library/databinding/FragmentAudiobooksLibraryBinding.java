/*
 * View binding for the fragment_audiobooks_library layout, whose single root is a ComposeView. The
 * inflate methods produce the root view and hand it to bind(). bind() rejects null with a
 * NullPointerException, casts the view, and keeps the same ComposeView as both getRoot() and
 * composeView.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.audiobooks.library.R;

public final class FragmentAudiobooksLibraryBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private FragmentAudiobooksLibraryBinding(ComposeView rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return this.rootView;
  }

  public static FragmentAudiobooksLibraryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with a ClassCastException if the layout's root is some other view type.
    ComposeView composeView = (ComposeView) rootView;
    return new FragmentAudiobooksLibraryBinding((ComposeView) rootView, composeView);
  }

  public static FragmentAudiobooksLibraryBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithParent(layoutInflater, null, false);
  }

  public static FragmentAudiobooksLibraryBinding inflateWithParent(
      LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.fragment_audiobooks_library, parent, false);
    // The layout is always inflated with attachToRoot false, so the view is added to the parent
    // only here and only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
