/*
 * Wraps an inflated hero-details view tree whose root is a ConstraintLayout, exposing each
 * required child as a typed public field so callers can fill it in without repeated id lookups.
 * The static bind method is the only way to create an instance. It looks up every child by id,
 * delegates the button container and limited-time label to their own binding classes, and hands
 * everything to the private constructor. If any required child is absent, nothing is built and a
 * NullPointerException names the missing resource.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewHeroDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same object as heroDetails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final ConstraintLayout clHeroDetailsUpgradeHint;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it always refers to the root layout
   * itself.
   */
  @NonNull
  public final ConstraintLayout heroDetails;

  @NonNull
  public final ImageView ivHeroDetailsLimitedImage;

  @NonNull
  public final LinearLayout llHeroDetailsLimitedContainer;

  @NonNull
  public final LinearLayout llHeroDetailsSpacer2;

  @NonNull
  public final LinearLayout llHeroDetailsStatus;

  @NonNull
  public final MaterialTextView tvHeroDetailsCategories;

  @NonNull
  public final MaterialTextView tvHeroDetailsDescription;

  @NonNull
  public final MaterialTextView tvHeroDetailsLimitedLabel;

  @NonNull
  public final MaterialTextView tvHeroDetailsNextChangeText;

  @NonNull
  public final TextView tvHeroDetailsTitle;

  @NonNull
  public final MaterialTextView tvHeroDetailsUpgradeHint;

  @NonNull
  public final ImageView tvHeroDetailsUpgradeImage;

  @NonNull
  public final MaterialTextView tvHeroDetailsUpgradePrice;

  /**
   * Nested binding for a sub-layout; its own bind has already checked that its children exist.
   */
  @NonNull
  public final ViewHeroDetailsButtonBinding viewButtonContainer;

  @NonNull
  public final ViewLimitedTimeLabelBinding viewLimitedTimeLabel;

  /**
   * The parameter order differs from the field order: heroDetails comes third and
   * clHeroDetailsUpgradeHint fourth. The single call in bind passes arguments in this same order,
   * so both places must change together.
   */
  private ViewHeroDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFollow,
      @NonNull ConstraintLayout heroDetails, @NonNull ConstraintLayout clHeroDetailsUpgradeHint,
      @NonNull ImageView ivHeroDetailsLimitedImage, @NonNull LinearLayout llHeroDetailsLimitedContainer,
      @NonNull LinearLayout llHeroDetailsSpacer2, @NonNull LinearLayout llHeroDetailsStatus,
      @NonNull MaterialTextView tvHeroDetailsCategories,
      @NonNull MaterialTextView tvHeroDetailsDescription,
      @NonNull MaterialTextView tvHeroDetailsLimitedLabel,
      @NonNull MaterialTextView tvHeroDetailsNextChangeText, @NonNull TextView tvHeroDetailsTitle,
      @NonNull MaterialTextView tvHeroDetailsUpgradeHint, @NonNull ImageView tvHeroDetailsUpgradeImage,
      @NonNull MaterialTextView tvHeroDetailsUpgradePrice,
      @NonNull ViewHeroDetailsButtonBinding viewButtonContainer,
      @NonNull ViewLimitedTimeLabelBinding viewLimitedTimeLabel) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.clHeroDetailsUpgradeHint = clHeroDetailsUpgradeHint;
    this.heroDetails = heroDetails;
    this.ivHeroDetailsLimitedImage = ivHeroDetailsLimitedImage;
    this.llHeroDetailsLimitedContainer = llHeroDetailsLimitedContainer;
    this.llHeroDetailsSpacer2 = llHeroDetailsSpacer2;
    this.llHeroDetailsStatus = llHeroDetailsStatus;
    this.tvHeroDetailsCategories = tvHeroDetailsCategories;
    this.tvHeroDetailsDescription = tvHeroDetailsDescription;
    this.tvHeroDetailsLimitedLabel = tvHeroDetailsLimitedLabel;
    this.tvHeroDetailsNextChangeText = tvHeroDetailsNextChangeText;
    this.tvHeroDetailsTitle = tvHeroDetailsTitle;
    this.tvHeroDetailsUpgradeHint = tvHeroDetailsUpgradeHint;
    this.tvHeroDetailsUpgradeImage = tvHeroDetailsUpgradeImage;
    this.tvHeroDetailsUpgradePrice = tvHeroDetailsUpgradePrice;
    this.viewButtonContainer = viewButtonContainer;
    this.viewLimitedTimeLabel = viewLimitedTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in a fixed order and stops at the first one missing. For example, if btnFollow
   * is found but clHeroDetailsUpgradeHint is not, the exception names clHeroDetailsUpgradeHint and
   * no later lookup runs. A root that is not a ConstraintLayout fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static ViewHeroDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the child that was not
    // found; the message after the block relies on this.
    int id;
    // Leaving this labelled block early skips the return and falls through to the exception below.
    missingId: {
      id = R.id.btnFollow;
      // The result is null when no view under rootView carries this id, and each null is treated
      // as a layout that lacks a required child.
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // Done after the first lookup but before the rest, so a non-ConstraintLayout root only fails
      // once btnFollow has been found.
      ConstraintLayout heroDetails = (ConstraintLayout) rootView;

      id = R.id.clHeroDetailsUpgradeHint;
      ConstraintLayout clHeroDetailsUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (clHeroDetailsUpgradeHint == null) {
        break missingId;
      }

      id = R.id.ivHeroDetailsLimitedImage;
      ImageView ivHeroDetailsLimitedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroDetailsLimitedImage == null) {
        break missingId;
      }

      id = R.id.llHeroDetailsLimitedContainer;
      LinearLayout llHeroDetailsLimitedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeroDetailsLimitedContainer == null) {
        break missingId;
      }

      id = R.id.llHeroDetailsSpacer2;
      LinearLayout llHeroDetailsSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeroDetailsSpacer2 == null) {
        break missingId;
      }

      id = R.id.llHeroDetailsStatus;
      LinearLayout llHeroDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHeroDetailsStatus == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsCategories;
      MaterialTextView tvHeroDetailsCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsCategories == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsDescription;
      MaterialTextView tvHeroDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsDescription == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsLimitedLabel;
      MaterialTextView tvHeroDetailsLimitedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsLimitedLabel == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsNextChangeText;
      MaterialTextView tvHeroDetailsNextChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsNextChangeText == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsTitle;
      TextView tvHeroDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsUpgradeHint;
      MaterialTextView tvHeroDetailsUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsUpgradeImage;
      ImageView tvHeroDetailsUpgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsUpgradeImage == null) {
        break missingId;
      }

      id = R.id.tvHeroDetailsUpgradePrice;
      MaterialTextView tvHeroDetailsUpgradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDetailsUpgradePrice == null) {
        break missingId;
      }

      id = R.id.viewButtonContainer;
      // Fetched as a plain View because it is the root of another layout, which is handed to that
      // layout's binding.
      View viewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonContainer == null) {
        break missingId;
      }
      // Any missing child inside the button container makes this call throw its own exception,
      // naming the inner id rather than viewButtonContainer.
      ViewHeroDetailsButtonBinding binding_viewButtonContainer = ViewHeroDetailsButtonBinding.bind(viewButtonContainer);

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      // Like the button container, this throws its own exception if its inner children are
      // missing.
      ViewLimitedTimeLabelBinding binding_viewLimitedTimeLabel = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      // rootView is passed twice, once as the private root and once as heroDetails, after the same
      // cast as above.
      return new ViewHeroDetailsBinding((ConstraintLayout) rootView, btnFollow, heroDetails,
          clHeroDetailsUpgradeHint, ivHeroDetailsLimitedImage, llHeroDetailsLimitedContainer,
          llHeroDetailsSpacer2, llHeroDetailsStatus, tvHeroDetailsCategories,
          tvHeroDetailsDescription, tvHeroDetailsLimitedLabel, tvHeroDetailsNextChangeText,
          tvHeroDetailsTitle, tvHeroDetailsUpgradeHint, tvHeroDetailsUpgradeImage,
          tvHeroDetailsUpgradePrice, binding_viewButtonContainer, binding_viewLimitedTimeLabel);
    }
    // Turns the numeric id into a readable resource name for the message; this only runs after a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
