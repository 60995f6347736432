/*
 * Binds a layout whose root is itself a MaterialTextView, exposing it both as getRoot and as
 * tvParagraph. inflate creates it from R.layout.view_article_paragraph, optionally adds it to the
 * parent, and passes it to bind, which checks only for null and casts.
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

public final class ViewArticleParagraphBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvParagraph;

  private ViewArticleParagraphBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvParagraph) {
    this.rootView = rootView;
    this.tvParagraph = tvParagraph;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleParagraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id, since the paragraph text view is the root, so both fields refer to
    // one view.
    MaterialTextView tvParagraph = (MaterialTextView) rootView;
    return new ViewArticleParagraphBinding((MaterialTextView) rootView, tvParagraph);
  }

  @NonNull
  public static ViewArticleParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the text view itself is returned for the cast; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_article_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
