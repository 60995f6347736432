/*
 * Holds the banner image view of a dialog layout. The static bind method finds it under the given
 * root, or throws an exception naming its ID when it is absent.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_dialog_banner layout.
 */
public final class ViewDialogBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivDialogBanner;

  private ViewDialogBannerBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivDialogBanner) {
    this.rootView = rootView;
    this.ivDialogBanner = ivDialogBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View and is not cast, so any view type works as the root as long
   * as it contains the ivDialogBanner child.
   */
  @NonNull
  public static ViewDialogBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogBanner;
      ShapeableImageView ivDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBanner == null) {
        break missingId;
      }

      // This is reached only when the lookup returned non-null, so the field marked @NonNull is
      // always set.
      return new ViewDialogBannerBinding(rootView, ivDialogBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
