/*
 * Binds the lyrics screen from a ConstraintLayout root: an error view, a navigation image, a
 * RecyclerView of lines, a toolbar and an included divider. The inflate overloads load
 * fragment_music_player_lyrics and hand the root to bind. So both entry points run the same
 * lookups and fail the same way when a required view is absent.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.player.R;

public final class FragmentMusicPlayerLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final ErrorFullscreenView errorScreen;

  @NonNull
  public final ImageView lyricsNav;

  @NonNull
  public final RecyclerView lyricsLines;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field declaration order. bind is the only caller and passes its
   * arguments in this constructor's order.
   */
  private FragmentMusicPlayerLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorFullscreenView errorScreen, @NonNull ImageView lyricsNav,
      @NonNull RecyclerView lyricsLines, @NonNull MaterialToolbar toolbar,
      @NonNull ViewDividerBinding divider) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.lyricsNav = lyricsNav;
    this.lyricsLines = lyricsLines;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the new root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_music_player_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerLyricsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. The first lookup that returns null breaks
    // out, and the exception below reports that view. Any views checked after it are never
    // examined.
    missingId: {
      id = R.id.errorScreen;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment.
      // A view of another class under this ID throws ClassCastException and never reaches the
      // missing-ID message.
      ErrorFullscreenView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.ivLyricsNav;
      ImageView lyricsNav = ViewBindings.findChildViewById(rootView, id);
      if (lyricsNav == null) {
        break missingId;
      }

      id = R.id.rvLyricsLines;
      RecyclerView lyricsLines = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLines == null) {
        break missingId;
      }

      id = R.id.tbSongLyrics;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // The divider is an include, so its binding is built from the found child view rather than
      // from the root.
      ViewDividerBinding divider = ViewDividerBinding.bind(viewDivider);

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore fails only once every child has been found.
      return new FragmentMusicPlayerLyricsBinding((ConstraintLayout) rootView, errorScreen,
          lyricsNav, lyricsLines, toolbar, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
