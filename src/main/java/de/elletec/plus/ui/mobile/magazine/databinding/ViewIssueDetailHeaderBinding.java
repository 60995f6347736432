/*
 * Binds an issue-detail header layout that holds an optional Barrier, a required cover image and a
 * nested hero-details block. bind collects these children, delegates the nested block to
 * ViewHeroDetailsBinding, and throws with the missing resource name when a required child is
 * absent. The root is kept as a plain View, so this binding makes no demand on the root's type.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewIssueDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The only nullable child; callers must check it before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Wraps a child view that is itself bound as a full hero-details layout, so all of that layout's
   * required children are present too.
   */
  @NonNull
  public final ViewHeroDetailsBinding viewHeroDetails;

  private ViewIssueDetailHeaderBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @NonNull ShapeableImageView ivCover, @NonNull ViewHeroDetailsBinding viewHeroDetails) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCover = ivCover;
    this.viewHeroDetails = viewHeroDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The order is the barrier first, with no check, then ivCover, then viewHeroDetails. The first
   * required child that is missing decides the id named in the exception.
   */
  @NonNull
  public static ViewIssueDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is optional and may be absent from this layout variant.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);

      // From here on, id tracks the required lookups only; the barrier lookup never sets it, so it
      // can never be reported as missing.
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.viewHeroDetails;
      View viewHeroDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroDetails == null) {
        break missingId;
      }
      // Throws its own exception, naming the inner id, if the nested layout lacks any of its
      // required children.
      ViewHeroDetailsBinding binding_viewHeroDetails = ViewHeroDetailsBinding.bind(viewHeroDetails);

      // No cast is applied to rootView, unlike the other bindings, so any View root is accepted.
      return new ViewIssueDetailHeaderBinding(rootView, barrier, ivCover, binding_viewHeroDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
