/*
 * Binds the views of the fragment_credit_redeem_disabled layout to typed final fields. It looks up
 * the same barrier, content layout, flow and guideline ids as the credit redeem dialog binding,
 * but only one text view, headlineText, found under tvDialogHeadline, and no image. Both inflate
 * overloads inflate without attaching and then call bind. bind resolves every id in order and
 * throws on the first one that is missing. The root serves both as getRoot's result and as
 * rootLayout.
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

import de.elletec.plus.ui.mobile.audiobooks.R;

public final class FragmentCreditRedeemDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier headBarrier;

  /**
   * Filled by casting the root view in bind, not by an id lookup.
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
  public final TextView headlineText;

  /**
   * Only bind calls this, and it does so after each view has been found, so no field is ever null.
   */
  private FragmentCreditRedeemDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier headBarrier,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow buttonsFlow, @NonNull Flow contentFlow, @NonNull Flow footerFlow,
      @NonNull Flow headerFlow, @NonNull Flow layoutFlow,
      @NonNull Guideline contentBottomGuideline, @NonNull Guideline contentEndGuideline,
      @NonNull Guideline contentStartGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull TextView headlineText) {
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
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditRedeemDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRedeemDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which is what bind
    // expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_credit_redeem_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditRedeemDisabledBinding bind(@NonNull View rootView) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException. That
      // happens after the two barrier lookups succeed, not with the missing-view message.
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

      id = R.id.tvDialogHeadline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same root object.
      return new FragmentCreditRedeemDisabledBinding((ConstraintLayout) rootView, bottomBarrier,
          headBarrier, rootLayout, contentLayout, buttonsFlow, contentFlow, footerFlow, headerFlow,
          layoutFlow, contentBottomGuideline, contentEndGuideline, contentStartGuideline,
          contentTopGuideline, headlineText);
    }
    // Builds the readable name of the id that was being looked up when the block was left. The
    // thrown NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
