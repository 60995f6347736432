/*
 * Binds a layout whose root is itself a MaterialTextView, exposing it both as getRoot and as
 * tvHeadline. inflate creates it from R.layout.view_article_headline, optionally adds it to the
 * parent, and hands it to bind, which checks only for null before casting.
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

public final class ViewArticleHeadlineBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvHeadline;

  private ViewArticleHeadlineBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvHeadline) {
    this.rootView = rootView;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeadlineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the headline is the root itself, so both fields refer to
    // the same view.
    MaterialTextView tvHeadline = (MaterialTextView) rootView;
    return new ViewArticleHeadlineBinding((MaterialTextView) rootView, tvHeadline);
  }

  @NonNull
  public static ViewArticleHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the text view itself comes back for the cast; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
