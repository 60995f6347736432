/*
 * Maps the item_search_artist layout, a LinearLayout with an avatar image and a name text, onto
 * typed fields. inflate always routes through bind, which requires ivAvatar and tvArtistName and
 * throws with the resource name of the first absent one.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class ItemSearchArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvArtistName;

  private ItemSearchArtistBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvArtistName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvArtistName = tvArtistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that parent only supplies layout parameters; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArtistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // R.id.ivAvatar is the same id ItemArtistBinding looks up, but each search is limited to the
      // given root's descendants, so the two layouts do not clash.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvArtistName;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a missing child is reported before a wrong
      // root type.
      return new ItemSearchArtistBinding((LinearLayout) rootView, ivAvatar, tvArtistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
