/*
 * View binding for the fragment_audiobooks_favorites_row layout, whose root view is itself a
 * ComposeView. inflate() and inflateWithParent() inflate the layout and pass the root to bind().
 * bind() casts the root and stores it both as the root and as composeView, so both fields point at
 * the same view.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.audiobooks.library.R;

public final class FragmentAudiobooksFavoritesRowBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private FragmentAudiobooksFavoritesRowBinding(ComposeView rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return this.rootView;
  }

  public static FragmentAudiobooksFavoritesRowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ComposeView fails here with a ClassCastException.
    ComposeView composeView = (ComposeView) rootView;
    return new FragmentAudiobooksFavoritesRowBinding((ComposeView) rootView, composeView);
  }

  public static FragmentAudiobooksFavoritesRowBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithParent(layoutInflater, null, false);
  }

  public static FragmentAudiobooksFavoritesRowBinding inflateWithParent(
      LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and adds it to the parent afterwards only when attachToParent is
    // true; inflate() passes a null parent and false.
    View root = layoutInflater.inflate(R.layout.fragment_audiobooks_favorites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
