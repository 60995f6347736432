/*
 * Binds a ConstraintLayout-rooted empty-state layout that holds two buttons, a constraint Group,
 * an image and a title. bind resolves the five children in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException with that view's resource name. On success,
 * all six references are stored in final fields. There is no inflate method, so the caller
 * inflates the layout and passes its root.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ArtistAlbumPlaylistEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackPreviousPage;

  @NonNull
  public final MaterialButton btnRetry;

  /**
   * A ConstraintLayout Group controls the visibility of the widgets it references. Changing its
   * visibility therefore affects several views at once, not a single child.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final MaterialTextView tvEmptyStateTitle;

  private ArtistAlbumPlaylistEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackPreviousPage, @NonNull MaterialButton btnRetry,
      @NonNull Group groupEmptyState, @NonNull ImageView ivEmptyState,
      @NonNull MaterialTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnBackPreviousPage = btnBackPreviousPage;
    this.btnRetry = btnRetry;
    this.groupEmptyState = groupEmptyState;
    this.ivEmptyState = ivEmptyState;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistAlbumPlaylistEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both btnRetry and ivEmptyState are absent, the error
    // names btnRetry, because the block exits at the first null.
    missingId: {
      id = R.id.btnBackPreviousPage;
      MaterialButton btnBackPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPreviousPage == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.groupEmptyState;
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      MaterialTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ArtistAlbumPlaylistEmptyStateBinding((ConstraintLayout) rootView,
          btnBackPreviousPage, btnRetry, groupEmptyState, ivEmptyState, tvEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
