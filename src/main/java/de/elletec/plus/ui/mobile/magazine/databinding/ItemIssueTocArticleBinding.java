/*
 * Binds the item_issue_toc_article layout to typed fields. inflate creates the layout without
 * attaching it, adds it to the parent on request and passes it to bind. bind looks up a barrier, a
 * lock icon include, the preview image and its container, two text views and a limited-time label
 * include, and wraps the two includes in their own bindings. The first absent view stops the
 * search with a NullPointerException naming it, so an instance exists only when every field is
 * set.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewIconPremiumWhiteBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class ItemIssueTocArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewIconPremiumWhiteBinding lockIcon;

  @NonNull
  public final ShapeableImageView preview;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewLimitedTimeLabelBinding limitedTimeLabel;

  private ItemIssueTocArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout root,
      @NonNull ViewIconPremiumWhiteBinding lockIcon, @NonNull ShapeableImageView preview,
      @NonNull ConstraintLayout previewContainer, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title,
      @NonNull ViewLimitedTimeLabelBinding limitedTimeLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.root = root;
    this.lockIcon = lockIcon;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.description = description;
    this.title = title;
    this.limitedTimeLabel = limitedTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueTocArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters but leaves the
    // view unattached until the check below.
    View root = inflater.inflate(R.layout.item_issue_toc_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueTocArticleBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // id always holds the id being searched for, so breaking out of the labelled block carries the
    // first missing one to the code after it.
    missingId: {
      id = R.id.baTexts;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Here the cast comes after the barrier lookup, so a missing baTexts is reported before a
      // root of the wrong type raises ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivLock;
      View ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error before ivPreview is looked for.
      ViewIconPremiumWhiteBinding lockIcon = ViewIconPremiumWhiteBinding.bind(ivLock);

      id = R.id.ivPreview;
      ShapeableImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.ivPreviewContainer;
      // The container is required separately from the image, so removing either from the layout
      // makes bind throw.
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding limitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      // rootView is passed twice: once as the private field returned by getRoot and once as the
      // public root field.
      return new ItemIssueTocArticleBinding((ConstraintLayout) rootView, barrier, root, lockIcon,
          preview, previewContainer, description, title, limitedTimeLabel);
    }
    // Converts the stored id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
