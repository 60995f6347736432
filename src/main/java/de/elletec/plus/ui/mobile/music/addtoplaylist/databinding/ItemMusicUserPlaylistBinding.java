/*
 * Holds typed view references for one playlist row under a ConstraintLayout root: an image, a
 * song-count text and a title. inflate creates the row layout. bind resolves the three child views
 * by ID and throws NullPointerException on the first one missing. It follows the same pattern as
 * FragmentMusicAddToPlaylistBinding but has no inflate overload without a parent.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.addtoplaylist.R;

public final class ItemMusicUserPlaylistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView playlistImage;

  public final MaterialTextView songsCountText;

  public final MaterialTextView titleText;

  private ItemMusicUserPlaylistBinding(ConstraintLayout rootView,
      ImageView playlistImage, MaterialTextView songsCountText,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.playlistImage = playlistImage;
    this.songsCountText = songsCountText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMusicUserPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params even when attachToParent is false, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMusicUserPlaylistBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, a row without tvSongsCount reports that resource name in the exception.
    missingId: {
      id = R.id.ivPlaylistImage;
      ImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.tvSongsCount;
      MaterialTextView songsCountText = ViewBindings.findChildViewById(rootView, id);
      if (songsCountText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMusicUserPlaylistBinding((ConstraintLayout) rootView, playlistImage,
          songsCountText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
