/*
 * Binds the download bottom sheet layout, a ConstraintLayout with a back button and a cancel text
 * view. inflate turns the layout resource into views and hands the root to bind. bind locates both
 * children and throws a NullPointerException naming the first ID it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class BottomSheetDownloadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialTextView tvDownloadCancel;

  private BottomSheetDownloadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialTextView tvDownloadCancel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvDownloadCancel = tvDownloadCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The parent is passed only so the inflater can build
   * matching layout params, and the addView below does the attaching. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static BottomSheetDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_download_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path can report which child was not found.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvDownloadCancel;
      MaterialTextView tvDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCancel == null) {
        break missingId;
      }

      return new BottomSheetDownloadMenuBinding((ConstraintLayout) rootView, btnBack,
          tvDownloadCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
