/*
 * Maps the item_artist layout, a ConstraintLayout with two ShapeableImageViews and a TextView,
 * onto typed fields. Only the three-argument inflate exists, so callers must always state the
 * parent and whether to attach. bind looks up ivAvatar, sivOverlay and tvArtist in that order and
 * throws with the resource name of the first one absent.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView sivOverlay;

  @NonNull
  public final TextView tvArtist;

  private ItemArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView sivOverlay,
      @NonNull TextView tvArtist) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sivOverlay = sivOverlay;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attaching, if asked, is done by the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // With ivAvatar present but sivOverlay absent, the break leaves id at R.id.sivOverlay, so the
    // message names that view and tvArtist is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sivOverlay;
      ShapeableImageView sivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sivOverlay == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found.
      return new ItemArtistBinding((ConstraintLayout) rootView, ivAvatar, sivOverlay, tvArtist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
