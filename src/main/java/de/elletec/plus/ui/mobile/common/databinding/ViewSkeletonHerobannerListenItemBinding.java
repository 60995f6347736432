/*
 * Binds the skeleton hero banner list item layout. inflate builds it from
 * R.layout.view_skeleton_herobanner_listen_item, attaches it if asked and passes the root to bind.
 * bind casts the root to ConstraintLayout, requires the vCarouselHead skeleton, and looks up two
 * further heads that may be absent. head2 and head3 can therefore be null, while a missing first
 * head raises a NullPointerException naming its ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.common.R;

public final class ViewSkeletonHerobannerListenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SkeletonView head;

  /**
   * This is null when the layout has no vCarouselHead2, and head3 behaves the same for
   * vCarouselHead3; read both with a null check.
   */
  @Nullable
  public final SkeletonView head2;

  @Nullable
  public final SkeletonView head3;

  private ViewSkeletonHerobannerListenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SkeletonView head,
      @Nullable SkeletonView head2, @Nullable SkeletonView head3) {
    this.rootView = rootView;
    this.container = container;
    this.head = head;
    this.head2 = head2;
    this.head3 = head3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkeletonHerobannerListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without adding the view;
    // attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_skeleton_herobanner_listen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkeletonHerobannerListenItemBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a wrong root type fails with ClassCastException before
    // the head check; container and rootView are the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Only this lookup sets id, so the exception can only ever name vCarouselHead.
      id = R.id.vCarouselHead;
      SkeletonView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The second and third heads are optional and therefore not checked for null
      SkeletonView head2 = ViewBindings.findChildViewById(rootView, R.id.vCarouselHead2);
      SkeletonView head3 = ViewBindings.findChildViewById(rootView, R.id.vCarouselHead3);

      return new ViewSkeletonHerobannerListenItemBinding((ConstraintLayout) rootView, container,
          head, head2, head3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
