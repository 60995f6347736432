/*
 * Binds a FrameLayout-rooted layout whose one required child is the MaterialTextView tvCallout.
 * inflate creates the tree from R.layout.view_article_callout and passes it to bind. bind returns
 * the binding only when the text view is found; otherwise it throws a NullPointerException with
 * that id's resource name.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleCalloutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView tvCallout;

  private ViewArticleCalloutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView tvCallout) {
    this.rootView = rootView;
    this.tvCallout = tvCallout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallout;
      MaterialTextView tvCallout = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallout == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing tvCallout is reported before
      // a root of the wrong type would be.
      return new ViewArticleCalloutBinding((FrameLayout) rootView, tvCallout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArticleCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's FrameLayout as the returned root for bind.
    // When attachToParent is true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_article_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
