/*
 * Binds the skeleton layout of the audiobook details page, whose root is a ConstraintLayout with
 * no child views referenced. The inflate overloads inflate the layout, optionally attach it, and
 * then pass the root to bind, which wraps it.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.elletec.plus.ui.mobile.audiobooks.R;

public final class SkeletonAudiobookDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SkeletonAudiobookDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root, not the parent, is returned; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.skeleton_audiobook_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAudiobookDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new SkeletonAudiobookDetailsBinding((ConstraintLayout) rootView);
  }
}
