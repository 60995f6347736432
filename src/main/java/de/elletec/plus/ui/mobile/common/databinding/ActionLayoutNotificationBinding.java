/*
 * Binds the notification action layout. bind finds the profile image and the unread-count text
 * under the given root and stores them with the root in final fields. If a lookup fails, bind
 * throws a NullPointerException naming the first ID it could not find. No inflate method exists,
 * so callers pass an already inflated view.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ActionLayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvUnreadContentCardMessages;

  private ActionLayoutNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull TextView tvUnreadContentCardMessages) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvUnreadContentCardMessages = tvUnreadContentCardMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path. id still holds the ID just
    // tried, so the message names the first view that was not found.
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvUnreadContentCardMessages;
      TextView tvUnreadContentCardMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadContentCardMessages == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ActionLayoutNotificationBinding((FrameLayout) rootView, ivProfileImage,
          tvUnreadContentCardMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
