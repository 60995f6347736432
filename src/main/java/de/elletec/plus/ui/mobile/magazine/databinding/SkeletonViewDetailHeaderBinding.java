/*
 * Binds a ConstraintLayout-rooted header placeholder to eight child references. Two are optional
 * layout helpers, a Flow and a Guideline, which may be null. The other six are required
 * placeholder Views for a label, a headline, a hero image and three description lines. bind
 * fetches the optional helpers without checking them, then requires the six views in a fixed order
 * and throws a NullPointerException naming the first one absent. SkeletonIssueDetailBinding.bind
 * calls this on its hero child, so a failure here surfaces from that call.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonViewDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Null when no view with R.id.fDialogFooter exists under the root, so callers must null-check it
   * before use.
   */
  @Nullable
  public final Flow dialogFooterFlow;

  /**
   * Likewise null when R.id.gCenter is absent under the root.
   */
  @Nullable
  public final Guideline centerGuideline;

  @NonNull
  public final View description1View;

  @NonNull
  public final View description2View;

  @NonNull
  public final View description3View;

  @NonNull
  public final View headlineView;

  @NonNull
  public final View heroImageView;

  @NonNull
  public final View labelView;

  private SkeletonViewDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @Nullable Flow dialogFooterFlow,
      @Nullable Guideline centerGuideline, @NonNull View description1View,
      @NonNull View description2View, @NonNull View description3View, @NonNull View headlineView,
      @NonNull View heroImageView, @NonNull View labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogFooterFlow = dialogFooterFlow;
    this.centerGuideline = centerGuideline;
    this.description1View = description1View;
    this.description2View = description2View;
    this.description3View = description3View;
    this.headlineView = headlineView;
    this.heroImageView = heroImageView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewDetailHeaderBinding bind(@NonNull View rootView) {
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // These views are optional and may be absent from the layout.
    Flow fDialogFooter = (Flow) ViewBindings.findChildViewById(rootView, R.id.fDialogFooter);
    // Casting a null lookup result gives null, so a missing helper is tolerated here. A view that
    // has the id but a different class would still throw ClassCastException.
    Guideline gCenter = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gCenter);

    int id;
    // Required lookups run in declaration order: description1, description2, description3,
    // headline, hero image, label. If both description2 and the headline are missing, the message
    // names vDescription2, because the block breaks at the first gap.
    missingId: {
      id = R.id.vDescription1;
      View vDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (vDescription1 == null) {
        break missingId;
      }

      id = R.id.vDescription2;
      View vDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (vDescription2 == null) {
        break missingId;
      }

      id = R.id.vDescription3;
      View vDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (vDescription3 == null) {
        break missingId;
      }

      id = R.id.vHeadline;
      View vHeadline = ViewBindings.findChildViewById(rootView, id);
      if (vHeadline == null) {
        break missingId;
      }

      id = R.id.vHeroImage;
      View vHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (vHeroImage == null) {
        break missingId;
      }

      id = R.id.vLabel;
      View vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      return new SkeletonViewDetailHeaderBinding((ConstraintLayout) rootView, contentLayout,
          fDialogFooter, gCenter, vDescription1, vDescription2, vDescription3, vHeadline,
          vHeroImage, vLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
