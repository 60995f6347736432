/*
 * Binds a layout whose root is itself the subhead text view, so no child lookups take place.
 * inflate builds view_article_subhead detached, optionally adds it to parent, and passes it to
 * bind.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleSubheadBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Refers to the same MaterialTextView as rootView.
   */
  @NonNull
  public final MaterialTextView subhead;

  private ViewArticleSubheadBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView subhead) {
    this.rootView = rootView;
    this.subhead = subhead;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleSubheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_subhead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleSubheadBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with message rootView; without it, the
    // null would pass through the casts into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a MaterialTextView.
    MaterialTextView subhead = (MaterialTextView) rootView;

    return new ViewArticleSubheadBinding((MaterialTextView) rootView, subhead);
  }
}
