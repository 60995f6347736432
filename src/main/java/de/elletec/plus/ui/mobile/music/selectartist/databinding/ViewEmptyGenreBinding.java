/*
 * Maps a ConstraintLayout holding a warning image and two text views onto typed fields. With no
 * inflate, the binding is made from an existing view; FragmentSelectArtistBinding.bind builds it
 * from its emptyGenre child. Children are looked up in field order and the first missing one is
 * reported by resource name.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class ViewEmptyGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewEmptyGenreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWarning,
      @NonNull TextView tvEmptyText, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyGenreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // A break leaves id at the first missing child; with tvEmptyText absent the message names
    // tvEmptyText and tvEmptyTitle is not checked.
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast means the emptyGenre child of the fragment layout must be a ConstraintLayout, or
      // ClassCastException is thrown after all three children are found.
      return new ViewEmptyGenreBinding((ConstraintLayout) rootView, ivWarning, tvEmptyText,
          tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
