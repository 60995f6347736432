/*
 * Connects the player's bottom section to typed fields. Two image buttons are optional, and a
 * nested more-button binding is required. There is no inflate method, because this section is
 * always bound from a view that already exists, as FragmentAudiobookPlayerBinding does. bind()
 * stores null for an absent optional button, and throws only when the more-button view is missing.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.audiobooks.player.R;
import de.elletec.plus.ui.mobile.common.databinding.ViewAudioPlayerSectionBottomButtonBinding;

public final class ViewAudiobookPlayerSectionBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView playBackSpeedButton;

  @Nullable
  public final ImageView sleepTimerButton;

  @NonNull
  public final ViewAudioPlayerSectionBottomButtonBinding moreButton;

  private ViewAudiobookPlayerSectionBottomBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView playBackSpeedButton, @Nullable ImageView sleepTimerButton,
      @NonNull ViewAudioPlayerSectionBottomButtonBinding moreButton) {
    this.rootView = rootView;
    this.playBackSpeedButton = playBackSpeedButton;
    this.sleepTimerButton = sleepTimerButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudiobookPlayerSectionBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional views: may be absent from the layout, so null is allowed.
      ImageView playBackSpeedButton = ViewBindings.findChildViewById(rootView, R.id.ivPlayBackSpeed);

      ImageView sleepTimerButton = ViewBindings.findChildViewById(rootView, R.id.ivSleepTimer);

      // The more button is the only way to reach the error path. If it is found, bind() always
      // returns, whether or not the optional buttons are present.
      id = R.id.viewSectionButtonMore;
      View viewSectionButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionButtonMore == null) {
        break missingId;
      }
      // The nested binding checks the button's own children and can throw its own missing-view
      // error.
      ViewAudioPlayerSectionBottomButtonBinding moreButton = ViewAudioPlayerSectionBottomButtonBinding.bind(viewSectionButtonMore);

      // Callers must null-check playBackSpeedButton and sleepTimerButton before use, because a
      // layout without those IDs still binds successfully.
      return new ViewAudiobookPlayerSectionBottomBinding((ConstraintLayout) rootView,
          playBackSpeedButton, sleepTimerButton, moreButton);
    }
    // The break happens only on the more-button lookup, so this message always names
    // viewSectionButtonMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
