/*
 * Binds a LinearLayout-rooted layout whose one required child is a MaterialTextView with id
 * tvByline. inflate builds the view tree from R.layout.view_article_byline and passes its root to
 * bind. bind finds the text view by id and returns the binding; if the view is absent, it throws a
 * NullPointerException naming that id.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleBylineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvByline;

  private ViewArticleBylineBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvByline) {
    this.rootView = rootView;
    this.tvByline = tvByline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleBylineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvByline;
      MaterialTextView tvByline = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvByline == null) {
        break missingId;
      }

      return new ViewArticleBylineBinding((LinearLayout) rootView, tvByline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArticleBylineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root, which bind casts, rather than the parent. Attaching is then done by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_byline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
