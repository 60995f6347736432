/*
 * Binds the text_announcement_content_card layout, a RelativeLayout card with title and
 * description texts, action-hint and discard buttons and a pinned icon, and no image views.
 * inflate creates the tree and calls bind. bind looks up the five children in a fixed order and
 * either returns a binding holding all of them or throws, naming the first id it did not find.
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

import de.elletec.plus.ui.mobile.braze.R;

public final class TextAnnouncementContentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnActionHint;

  @NonNull
  public final MaterialButton btnDiscard;

  @NonNull
  public final ImageView ivPinnedIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private TextAnnouncementContentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActionHint, @NonNull MaterialButton btnDiscard,
      @NonNull ImageView ivPinnedIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActionHint = btnActionHint;
    this.btnDiscard = btnDiscard;
    this.ivPinnedIcon = ivPinnedIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAnnouncementContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root itself is returned. A true attachToParent adds the
    // root to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.text_announcement_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAnnouncementContentCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that a break leaves it holding the id of the failed
    // lookup.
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

      id = R.id.ivPinnedIcon;
      ImageView ivPinnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedIcon == null) {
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

      // The cast requires the layout's top element to be a RelativeLayout.
      return new TextAnnouncementContentCardBinding((RelativeLayout) rootView, btnActionHint,
          btnDiscard, ivPinnedIcon, tvDescription, tvTitle);
    }
    // Example: with both buttons found but ivPinnedIcon absent, id is R.id.ivPinnedIcon and the
    // exception message ends with its package:id/ivPinnedIcon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
