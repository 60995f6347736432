/*
 * Binds a ConstraintLayout whose single required child is a poster image, and exposes it as a
 * final field beside the root. inflate creates the view from the layout resource and hands it to
 * bind. bind finds the image by ID and builds the binding, or throws naming the missing ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemMusicStaticImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  private ItemMusicStaticImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicStaticImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_static_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicStaticImageBinding bind(@NonNull View rootView) {
    // The required child is looked up by ID; if missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.ivPoster;
      // The lookup searches under rootView. A view with this ID that is not a ShapeableImageView
      // fails the cast with ClassCastException.
      ShapeableImageView ivPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      return new ItemMusicStaticImageBinding((ConstraintLayout) rootView, ivPoster);
    }
    // Only a missing poster leads here, so the message always names ivPoster's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
