/*
 * Binds the library download bottom sheet, a ConstraintLayout holding a back button, a hero image,
 * a title, remove and renew actions, and an included divider. inflate creates the views from the
 * layout resource and delegates to bind. bind resolves six children in order, wraps the divider
 * view in its own ViewDividerBinding and stores everything in final fields. If a child cannot be
 * found, bind ends with a NullPointerException naming that child's resource.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class BottomSheetLibraryDownloadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageView ivDetailHero;

  @NonNull
  public final MaterialTextView tvRemoveDownload;

  @NonNull
  public final MaterialTextView tvRenewDownload;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds the nested binding of the included divider layout, not the raw View found under
   * viewDivider.
   */
  @NonNull
  public final ViewDividerBinding viewDivider;

  private BottomSheetLibraryDownloadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ImageView ivDetailHero,
      @NonNull MaterialTextView tvRemoveDownload, @NonNull MaterialTextView tvRenewDownload,
      @NonNull MaterialTextView tvTitle, @NonNull ViewDividerBinding viewDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDetailHero = ivDetailHero;
    this.tvRemoveDownload = tvRemoveDownload;
    this.tvRenewDownload = tvRenewDownload;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLibraryDownloadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLibraryDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, the explicit addView that
    // follows does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_library_download_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLibraryDownloadMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivDetailHero;
      ImageView ivDetailHero = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailHero == null) {
        break missingId;
      }

      id = R.id.tvRemoveDownload;
      MaterialTextView tvRemoveDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveDownload == null) {
        break missingId;
      }

      id = R.id.tvRenewDownload;
      MaterialTextView tvRenewDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider is looked up as a plain View because it is an included layout, and its own
      // binding is created below.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // This runs only after the divider view is found. Anything ViewDividerBinding.bind throws
      // propagates out of this method unchanged.
      ViewDividerBinding binding_viewDivider = ViewDividerBinding.bind(viewDivider);

      return new BottomSheetLibraryDownloadMenuBinding((ConstraintLayout) rootView, btnBack,
          ivDetailHero, tvRemoveDownload, tvRenewDownload, tvTitle, binding_viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
