/*
 * Binds a LinearLayout-rooted layout to three required children: a ShapeableImageView and two
 * MaterialTextViews, bound as caption and credit. inflate creates the tree from
 * R.layout.view_article_image and passes it to bind, which looks the three children up by id.
 * Nothing is constructed unless all three exist; the first absent id is named in a
 * NullPointerException, and the root is cast to LinearLayout only after every lookup succeeds.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView captionTextView;

  @NonNull
  public final MaterialTextView creditTextView;

  private ViewArticleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView captionTextView,
      @NonNull MaterialTextView creditTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.captionTextView = captionTextView;
    this.creditTextView = creditTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then caption, then credit. A layout lacking only the credit still fails,
    // and the message then names R.id.tvCredit.
    missingId: {
      id = R.id.ivImage;
      // The lookup returns a plain View, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view exception.
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      MaterialTextView captionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      MaterialTextView creditTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditTextView == null) {
        break missingId;
      }

      return new ViewArticleImageBinding((LinearLayout) rootView, imageView, captionTextView,
          creditTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root comes back for bind; adding it to the parent
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
