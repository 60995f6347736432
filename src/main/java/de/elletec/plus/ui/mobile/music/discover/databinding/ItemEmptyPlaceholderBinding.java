/*
 * Wraps the single FrameLayout root of the empty placeholder item layout; no child views are
 * exposed, so bind only checks the root for null and casts it.
 */
package de.elletec.plus.ui.mobile.music.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.music.discover.R;

/** Use the static factory methods to create instances of this class. */
public final class ItemEmptyPlaceholderBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  private ItemEmptyPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must not be null,
    // since the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_empty_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ItemEmptyPlaceholderBinding((FrameLayout) rootView);
  }
}
