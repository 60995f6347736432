/*
 * Binds the PIN-code dialog layout to typed fields: a cancel button, a custom PinCodeView, two
 * guidelines, two spaces and four text views. inflate builds the views from the layout resource
 * and passes the root to bind. bind looks up ten children in a fixed order and throws, naming the
 * first id it cannot find. The root ConstraintLayout is stored as both root and rootLayout, so the
 * two fields refer to one view.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.PinCodeView;
import de.elletec.plus.ui.mobile.common.R;

public final class FragmentPinCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnCancelPinCode;

  @NonNull
  public final PinCodeView cvPinCode;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvDialogFootnote;

  @NonNull
  public final TextView tvDownloadPinHint;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeadlinePin;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is taken last, after the text views, while root comes first; both receive the same
   * view from bind.
   */
  private FragmentPinCodeDialogBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnCancelPinCode, @NonNull PinCodeView cvPinCode,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull Space spaceBottom,
      @NonNull Space spaceTop, @NonNull TextView tvDialogFootnote, @NonNull TextView tvDownloadPinHint,
      @NonNull TextView tvError, @NonNull TextView tvHeadlinePin,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.btnCancelPinCode = btnCancelPinCode;
    this.cvPinCode = cvPinCode;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvDialogFootnote = tvDialogFootnote;
    this.tvDownloadPinHint = tvDownloadPinHint;
    this.tvError = tvError;
    this.tvHeadlinePin = tvHeadlinePin;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPinCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the layout's root, not the parent, so bind gets the dialog's own
    // ConstraintLayout; parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_pin_code_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // btnCancelPinCode is searched for first, so if it is missing, that id is reported even when
      // later views are also absent.
      id = R.id.btnCancelPinCode;
      Button btnCancelPinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPinCode == null) {
        break missingId;
      }

      // The root is cast after the button lookup: a missing button raises NullPointerException
      // before a root of the wrong type could raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cvPinCode;
      // The lookup returns the child as PinCodeView; a view with this id of another type fails
      // with ClassCastException instead of a missing-view error.
      PinCodeView cvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (cvPinCode == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      // Guidelines are bound like any other child and count as required, so a missing guideline
      // also aborts binding.
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvDialogFootnote;
      TextView tvDialogFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFootnote == null) {
        break missingId;
      }

      // Example: if tvDownloadPinHint is missing, id is R.id.tvDownloadPinHint at the break and
      // tvError and tvHeadlinePin are never searched.
      id = R.id.tvDownloadPinHint;
      TextView tvDownloadPinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPinHint == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHeadlinePin;
      TextView tvHeadlinePin = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlinePin == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field; rootLayout passes along the
      // earlier cast of the same view.
      return new FragmentPinCodeDialogBinding((ConstraintLayout) rootView, btnCancelPinCode,
          cvPinCode, guideEnd, guideStart, spaceBottom, spaceTop, tvDialogFootnote, tvDownloadPinHint,
          tvError, tvHeadlinePin, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
