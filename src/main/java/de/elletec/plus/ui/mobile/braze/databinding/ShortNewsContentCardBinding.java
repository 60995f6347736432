/*
 * Binds the short_news_content_card layout, a RelativeLayout card with title and description
 * texts, an image view inside a container, action-hint and discard buttons and a pinned icon.
 * inflate creates the tree and calls bind. bind looks up the seven children in a fixed order and
 * stops at the first one that is absent; it either builds the binding from all of them or throws,
 * naming that id. All fields are final and set once by the private constructor.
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

public final class ShortNewsContentCardBinding implements ViewBinding {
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
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ShortNewsContentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActionHint, @NonNull MaterialButton btnDiscard,
      @NonNull RtlInAppMessageImageView ivCardImage, @NonNull ImageView ivPinnedIcon,
      @NonNull RelativeLayout rlCardImageContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActionHint = btnActionHint;
    this.btnDiscard = btnDiscard;
    this.ivCardImage = ivCardImage;
    this.ivPinnedIcon = ivPinnedIcon;
    this.rlCardImageContainer = rlCardImageContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortNewsContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card root instead of parent. Attaching is done by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.short_news_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortNewsContentCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the value from the last attempted lookup is
    // still set after a break.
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
      // The variable's type drives the generic lookup, so a view of another class under this id
      // raises ClassCastException.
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new ShortNewsContentCardBinding((RelativeLayout) rootView, btnActionHint, btnDiscard,
          ivCardImage, ivPinnedIcon, rlCardImageContainer, tvDescription, tvTitle);
    }
    // Example: if every view up to tvDescription exists but tvTitle does not, id holds
    // R.id.tvTitle and the message ends with its package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
