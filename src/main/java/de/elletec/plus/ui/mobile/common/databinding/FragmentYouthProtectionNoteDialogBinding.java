/*
 * Holds typed references to the views of the fragment_youth_protection_note_dialog layout. inflate
 * builds the view tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first required view it cannot
 * find. The vertical guideline is the only view allowed to be absent, so its field can be null.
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

public final class FragmentYouthProtectionNoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Null when the inflated layout has no guideLineVertical view, so callers must check it before
   * use.
   */
  @Nullable
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivDialogBanner;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentYouthProtectionNoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @Nullable Guideline guidelineVertical,
      @NonNull ImageView ivDialogBanner, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.guidelineVertical = guidelineVertical;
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
  public static FragmentYouthProtectionNoteDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouthProtectionNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and the view is added by hand, so bind gets the layout
    // root rather than the parent; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_youth_protection_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouthProtectionNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The guideline is optional and may be absent from the layout
      id = R.id.guideLineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentYouthProtectionNoteDialogBinding((ConstraintLayout) rootView, btnClose,
          guidelineVertical, ivDialogBanner, tvMessage, tvTitle);
    }
    // Example: if tvMessage is absent, id still holds R.id.tvMessage, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
