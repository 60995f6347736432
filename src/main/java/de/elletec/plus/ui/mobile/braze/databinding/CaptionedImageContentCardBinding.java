/*
 * Binds the captioned_image_content_card layout, a RelativeLayout card with a title, an image
 * description, a custom image view inside a container, action-hint and discard buttons, a pinned
 * icon and an unread bar. inflate creates the tree and calls bind. bind fetches the eight children
 * in a fixed order and stops at the first one that is absent; it either builds the binding from
 * all of them or throws. Every field is set once in the private constructor, so a binding always
 * holds the complete set of views.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.common.braze.view.RtlInAppMessageImageView;
import de.elletec.plus.ui.mobile.braze.R;

public final class CaptionedImageContentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnActionHint;

  @NonNull
  public final MaterialButton btnDiscard;

  @NonNull
  public final RtlInAppMessageImageView ivCardImage;

  @NonNull
  public final ImageView ivPinnedIcon;

  @NonNull
  public final RelativeLayout rlCardImageContainer;

  @NonNull
  public final TextView tvImageDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vUnreadBar;

  private CaptionedImageContentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActionHint, @NonNull MaterialButton btnDiscard,
      @NonNull RtlInAppMessageImageView ivCardImage, @NonNull ImageView ivPinnedIcon,
      @NonNull RelativeLayout rlCardImageContainer, @NonNull TextView tvImageDescription,
      @NonNull TextView tvTitle, @NonNull View vUnreadBar) {
    this.rootView = rootView;
    this.btnActionHint = btnActionHint;
    this.btnDiscard = btnDiscard;
    this.ivCardImage = ivCardImage;
    this.ivPinnedIcon = ivPinnedIcon;
    this.rlCardImageContainer = rlCardImageContainer;
    this.tvImageDescription = tvImageDescription;
    this.tvTitle = tvTitle;
    this.vUnreadBar = vUnreadBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionedImageContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from inflate itself because attachToRoot is false. parent still supplies
    // layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.captioned_image_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionedImageContentCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and identifies
    // the missing child.
    int id;
    missingId: {
      id = R.id.btnActionHint;
      MaterialButton btnActionHint = ViewBindings.findChildViewById(rootView, id);
      if (btnActionHint == null) {
        break missingId;
      }

      id = R.id.btnDiscard;
      MaterialButton btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      // The generic lookup infers RtlInAppMessageImageView from the variable, so a different view
      // type under this id fails here with ClassCastException.
      RtlInAppMessageImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.ivPinnedIcon;
      ImageView ivPinnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedIcon == null) {
        break missingId;
      }

      id = R.id.rlCardImageContainer;
      RelativeLayout rlCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCardImageContainer == null) {
        break missingId;
      }

      id = R.id.tvImageDescription;
      TextView tvImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vUnreadBar;
      View vUnreadBar = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new CaptionedImageContentCardBinding((RelativeLayout) rootView, btnActionHint,
          btnDiscard, ivCardImage, ivPinnedIcon, rlCardImageContainer, tvImageDescription, tvTitle,
          vUnreadBar);
    }
    // Example: if btnActionHint and btnDiscard are found but ivCardImage is not, id holds
    // R.id.ivCardImage and the message ends with its package:id/ivCardImage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
