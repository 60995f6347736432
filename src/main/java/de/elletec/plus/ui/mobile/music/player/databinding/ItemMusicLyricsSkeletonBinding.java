/*
 * Binds a placeholder lyrics row: a ConstraintLayout root holding two plain Views found by the IDs
 * vLine1 and vLine2. inflate loads item_music_lyrics_skeleton and passes the root to bind. bind
 * requires both lines and throws with the first missing ID.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.player.R;

public final class ItemMusicLyricsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. bind casts the root once and passes it twice.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ItemMusicLyricsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.layout = layout;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLyricsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row view itself is returned. Attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_music_lyrics_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLyricsSkeletonBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a wrong root type throws ClassCastException ahead of
    // any missing-ID error.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // vLine1 is checked first. If both lines are absent, the message names vLine1 only.
    missingId: {
      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ItemMusicLyricsSkeletonBinding((ConstraintLayout) rootView, layout, vLine1, vLine2);
    }
    // Only reachable through a break, with id still set to the line that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
