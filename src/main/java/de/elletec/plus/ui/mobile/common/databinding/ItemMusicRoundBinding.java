/*
 * Binds a ConstraintLayout row with a poster image, a title, a subtitle and an included premium
 * icon layout, and exposes each as a final field. inflate creates the hierarchy and calls bind.
 * bind looks up the four children in a fixed order, wraps the included icon view in its own
 * binding and only then calls the private constructor. The first absent ID ends the lookup, so a
 * later missing child goes unreported while an earlier one is missing.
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

public final class ItemMusicRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPoster;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds a binding object for the included icon layout, not the raw view.
   */
  @NonNull
  public final ViewIconPremiumWhiteBinding viewIconPremium;

  private ItemMusicRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPoster, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle, @NonNull ViewIconPremiumWhiteBinding viewIconPremium) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewIconPremium = viewIconPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivPoster;
      // A view found under this ID but of another class throws ClassCastException instead of the
      // missing-view error.
      ShapeableImageView ivPoster = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found. Any exception it throws leaves
      // this method before the row binding exists.
      ViewIconPremiumWhiteBinding binding_viewIconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      return new ItemMusicRoundBinding((ConstraintLayout) rootView, ivPoster, tvSubtitle, tvTitle,
          binding_viewIconPremium);
    }
    // Reached only through a break, with id holding the ID that failed. For example, a layout
    // lacking tvTitle yields a message ending in id/tvTitle, the entry form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
