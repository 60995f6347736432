/*
 * A binding for a profile-list item that looks up five child views by id and keeps them as fields.
 * Inflating goes through bind. The first child view that cannot be found stops the binding with an
 * exception naming that view.
 */
package de.elletec.plus.ui.mobile.core.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import de.elletec.plus.ui.mobile.core.profile.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final MaterialTextView tvProfileName;

  @NonNull
  public final MaterialTextView tvEditCaption;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivProfile, @NonNull ImageView ivOverlay, @NonNull ImageView ivEdit, @NonNull MaterialTextView tvProfileName, @NonNull MaterialTextView tvEditCaption) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivOverlay = ivOverlay;
    this.ivEdit = ivEdit;
    this.tvProfileName = tvProfileName;
    this.tvEditCaption = tvEditCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so it gets the parent's layout params; it is added
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view; the
    // checks run ivProfile, ivOverlay, ivEdit, tvProfileName, tvEditCaption, so if both ivEdit and
    // tvProfileName are missing, ivEdit is reported.
    missingId: {
      id = R.id.ivProfile;
      // The search runs below rootView, so the root itself never counts as a match.
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      MaterialTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvEditCaption;
      MaterialTextView tvEditCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCaption == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must also be a ConstraintLayout
      // for the cast to succeed.
      return new ItemProfileBinding((ConstraintLayout) rootView, ivProfile, ivOverlay, ivEdit, tvProfileName, tvEditCaption);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
