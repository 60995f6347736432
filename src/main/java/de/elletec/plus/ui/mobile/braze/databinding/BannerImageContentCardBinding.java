/*
 * Binds the banner_image_content_card layout, a RelativeLayout root with a banner image and a
 * pinned icon. inflate builds the view tree and passes it to bind, which looks up both children by
 * id. bind then either returns a binding holding them or throws, naming the first id it could not
 * find.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.braze.R;

public final class BannerImageContentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivPinnedIcon;

  private BannerImageContentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBannerImage, @NonNull ImageView ivPinnedIcon) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.ivPinnedIcon = ivPinnedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. When attachToParent is true the
    // root is added to parent by hand, so parent must then not be null.
    View root = inflater.inflate(R.layout.banner_image_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageContentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        // Leaving the labeled block keeps id set to the lookup that failed, and the message below
        // turns it into a resource name.
        break missingId;
      }

      id = R.id.ivPinnedIcon;
      ImageView ivPinnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedIcon == null) {
        break missingId;
      }

      return new BannerImageContentCardBinding((RelativeLayout) rootView, ivBannerImage,
          ivPinnedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
