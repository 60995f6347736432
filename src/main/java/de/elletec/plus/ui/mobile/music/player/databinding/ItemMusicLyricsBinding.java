/*
 * Wraps a lyrics row whose root is itself an AppCompatTextView, so getRoot and textView return the
 * same object. inflate loads item_music_lyrics and passes the root to bind, which has no child
 * lookups.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.music.player.R;

public final class ItemMusicLyricsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ItemMusicLyricsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. A caller without a parent passes null and false.
   */
  @NonNull
  public static ItemMusicLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLyricsBinding bind(@NonNull View rootView) {
    // No child IDs are looked up, so the only failures are this named null check and the cast
    // below. That cast throws ClassCastException for any root that is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemMusicLyricsBinding((AppCompatTextView) rootView, textView);
  }
}
