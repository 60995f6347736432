/*
 * Binds a dialog layout: a ConstraintLayout with close and login-again buttons, a banner image, a
 * title, a message and a vertical guideline that may be absent. inflate turns the layout into
 * views and calls bind. bind requires five children in order and throws a NullPointerException
 * naming the first one it cannot find. The guideline lookup, however, is allowed to return null.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentAutologoutYouthProtectionNoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnLoginAgain;

  /**
   * This is the only field that may be null. It stores whatever the lookup returned, so callers
   * must check it before use.
   */
  @Nullable
  public final Guideline guideLineVertical;

  @NonNull
  public final ImageView ivDialogBanner;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentAutologoutYouthProtectionNoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnLoginAgain,
      @Nullable Guideline guideLineVertical, @NonNull ImageView ivDialogBanner,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLoginAgain = btnLoginAgain;
    this.guideLineVertical = guideLineVertical;
    this.ivDialogBanner = ivDialogBanner;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutologoutYouthProtectionNoteDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutologoutYouthProtectionNoteDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root. The explicit addView
    // handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_autologout_youth_protection_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutologoutYouthProtectionNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated only for required views. The guideline lookup passes its ID directly, so a
    // missing guideline neither breaks out of the block nor changes the reported ID.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLoginAgain;
      MaterialButton btnLoginAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAgain == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, R.id.guideLineVertical);

      // Worked case: with the guideline absent and ivDialogBanner not found, the block exits here,
      // and the message names ivDialogBanner, not the guideline.
      id = R.id.ivDialogBanner;
      ImageView ivDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBanner == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // guideLineVertical may be null here, matching its @Nullable field. The other five views are
      // non-null.
      return new FragmentAutologoutYouthProtectionNoteDialogBinding((ConstraintLayout) rootView, btnClose,
          btnLoginAgain, guideLineVertical, ivDialogBanner, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
