/*
 * Binds a ConstraintLayout item made of a poster image and a title text view, and exposes both as
 * final fields next to the root. inflate builds the hierarchy from the layout resource and passes
 * its root to bind. bind finds the two children by ID in order and constructs the binding only
 * when both exist.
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
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemMusicStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemMusicStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root for bind. With attachToParent
    // true, addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicStaticBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ShapeableImageView ivPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout. Any other root class throws
      // ClassCastException after both children are found.
      return new ItemMusicStaticBinding((ConstraintLayout) rootView, ivPoster, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
