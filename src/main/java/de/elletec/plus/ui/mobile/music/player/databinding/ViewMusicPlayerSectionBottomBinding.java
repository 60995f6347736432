/*
 * Binds the bottom section of the player screen. FragmentMusicPlayerBinding.bind calls bind on its
 * included child. Only the more-button include, whose ID is viewSectionButtonMore, is required.
 * The lyrics and sleep-timer images are looked up but may be null. With no inflate methods, this
 * binding can only wrap a view that already exists.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionBottomButtonBinding;
import de.elletec.plus.ui.mobile.music.player.R;

public final class ViewMusicPlayerSectionBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAudioPlayerSectionBottomButtonBinding buttonMore;

  /**
   * Null when this section's layout has no ivLyrics. The controls section looks up the same ID in
   * its own subtree.
   */
  @Nullable
  public final ImageView lyricsButton;

  /**
   * Null when this section's layout has no ivSleepTimer. The controls section also searches for
   * this ID.
   */
  @Nullable
  public final ImageView sleepTimerButton;

  private ViewMusicPlayerSectionBottomBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView lyricsButton, @Nullable ImageView sleepTimerButton,
      @NonNull ViewAudioPlayerSectionBottomButtonBinding buttonMore) {
    this.rootView = rootView;
    this.lyricsButton = lyricsButton;
    this.sleepTimerButton = sleepTimerButton;
    this.buttonMore = buttonMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicPlayerSectionBottomBinding bind(@NonNull View rootView) {
    // Optional in some layout variants
    ImageView lyricsButton = ViewBindings.findChildViewById(rootView, R.id.ivLyrics);
    // Both optional lookups run before the labeled block and never set id, so their absence can
    // never appear in the exception message.
    ImageView sleepTimerButton = ViewBindings.findChildViewById(rootView, R.id.ivSleepTimer);
    int id;
    missingId: {
      id = R.id.viewSectionButtonMore;
      View viewSectionButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionButtonMore == null) {
        break missingId;
      }
      // The more button is an include, so its binding is built from the found child rather than
      // from this root.
      ViewAudioPlayerSectionBottomButtonBinding buttonMore = ViewAudioPlayerSectionBottomButtonBinding.bind(viewSectionButtonMore);

      // The cast comes after the only required lookup. A root that is not a ConstraintLayout
      // therefore fails only once the more button was found.
      return new ViewMusicPlayerSectionBottomBinding(
              (ConstraintLayout) rootView, lyricsButton, sleepTimerButton, buttonMore
      );
    }
    // Reached only when viewSectionButtonMore is missing, since that is the only lookup that
    // breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
