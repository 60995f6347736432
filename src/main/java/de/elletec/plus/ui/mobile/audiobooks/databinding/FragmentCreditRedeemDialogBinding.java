/*
 * Binds the views of the fragment_credit_redeem_dialog layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind checks every required child id in a fixed order and creates the binding only
 * when all of them are present. The root is cast to ConstraintLayout and stored twice: as the
 * private rootView that getRoot returns and as the public rootLayout. The bound views are a cover
 * image, the text views titleText, authorText and creditAmountText, and the barriers, flows and
 * guidelines that arrange them.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.audiobooks.R;

public final class FragmentCreditRedeemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier headBarrier;

  /**
   * bind does not look this up by id; it fills it by casting the root itself, so it always refers
   * to rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final Flow contentFlow;

  @NonNull
  public final Flow footerFlow;

  @NonNull
  public final Flow headerFlow;

  @NonNull
  public final Flow layoutFlow;

  @NonNull
  public final Guideline contentBottomGuideline;

  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final Guideline contentStartGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView creditAmountText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes each argument only after it has been
   * found.
   */
  private FragmentCreditRedeemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier headBarrier,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow buttonsFlow, @NonNull Flow contentFlow, @NonNull Flow footerFlow,
      @NonNull Flow headerFlow, @NonNull Flow layoutFlow,
      @NonNull Guideline contentBottomGuideline, @NonNull Guideline contentEndGuideline,
      @NonNull Guideline contentStartGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull ShapeableImageView coverImage, @NonNull TextView authorText,
      @NonNull TextView creditAmountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.headBarrier = headBarrier;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.buttonsFlow = buttonsFlow;
    this.contentFlow = contentFlow;
    this.footerFlow = footerFlow;
    this.headerFlow = headerFlow;
    this.layoutFlow = layoutFlow;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.creditAmountText = creditAmountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditRedeemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRedeemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs
    // for its ConstraintLayout cast. Attaching happens below, by hand.
    View root = inflater.inflate(R.layout.fragment_credit_redeem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditRedeemDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.bDialogScrollBottom;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bDialogScrollHead;
      Barrier headBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headBarrier == null) {
        break missingId;
      }

      // The root is reused rather than looked up. A root of another type throws ClassCastException
      // here, after both barriers are found and before any later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clDialogContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fDialogButtons;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.fDialogContent;
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.fDialogFooter;
      Flow footerFlow = ViewBindings.findChildViewById(rootView, id);
      if (footerFlow == null) {
        break missingId;
      }

      id = R.id.fDialogHeader;
      Flow headerFlow = ViewBindings.findChildViewById(rootView, id);
      if (headerFlow == null) {
        break missingId;
      }

      id = R.id.fDialogLayout;
      Flow layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.glDialogContentBottom;
      Guideline contentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.glDialogContentEnd;
      Guideline contentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuideline == null) {
        break missingId;
      }

      id = R.id.glDialogContentStart;
      Guideline contentStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentStartGuideline == null) {
        break missingId;
      }

      id = R.id.glDialogContentTop;
      Guideline contentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.ivCreditRedeemCoverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TextView creditAmountText = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView and rootLayout receive the same
      // object.
      return new FragmentCreditRedeemDialogBinding((ConstraintLayout) rootView, bottomBarrier,
          headBarrier, rootLayout, contentLayout, buttonsFlow, contentFlow, footerFlow, headerFlow,
          layoutFlow, contentBottomGuideline, contentEndGuideline, contentStartGuideline,
          contentTopGuideline, coverImage, authorText, creditAmountText, titleText);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
