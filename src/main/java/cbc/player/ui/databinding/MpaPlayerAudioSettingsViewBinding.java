/*
 * Finds the six views of mpa_player_audio_settings_view directly under a container, since the
 * layout has no root view of its own. That container comes from the caller, so getRoot returns a
 * view the caller owns and that may hold other children as well. bind either returns a binding
 * with all six views or throws, so no field is null.
 */
package cbc.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cbc.player.ui.R;
import de.cyletra.player.ui.settings.PlayerButtonsView;

/**
 * Binds the views of mpa_player_audio_settings_view (a merge layout) under the view that holds them.
 */
public final class MpaPlayerAudioSettingsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeFocusGuard;

  @NonNull
  public final View focusGuardFirst;

  @NonNull
  public final View focusGuardSecond;

  @NonNull
  public final View focusGuardThird;

  @NonNull
  public final PlayerButtonsView playerSettingsAudioLanguageButtons;

  @NonNull
  public final PlayerButtonsView playerSettingsSubtitleButtons;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MpaPlayerAudioSettingsViewBinding(@NonNull View rootView, @NonNull View closeFocusGuard, @NonNull View focusGuardFirst, @NonNull View focusGuardSecond, @NonNull View focusGuardThird, @NonNull PlayerButtonsView playerSettingsAudioLanguageButtons, @NonNull PlayerButtonsView playerSettingsSubtitleButtons) {
    this.rootView = rootView;
    this.closeFocusGuard = closeFocusGuard;
    this.focusGuardFirst = focusGuardFirst;
    this.focusGuardSecond = focusGuardSecond;
    this.focusGuardThird = focusGuardThird;
    this.playerSettingsAudioLanguageButtons = playerSettingsAudioLanguageButtons;
    this.playerSettingsSubtitleButtons = playerSettingsSubtitleButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout has a merge root: its views are added to parent, which becomes the root. */
  @NonNull
  public static MpaPlayerAudioSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches because parent is non-null, which a merge root needs;
    // calling this twice on one parent adds a second copy of the views.
    inflater.inflate(R.layout.mpa_player_audio_settings_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MpaPlayerAudioSettingsViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in id-name order, so the alphabetically first absent view is the one reported; if
    // close_focus_guard and focus_guard_third are both missing, the message names
    // close_focus_guard.
    missingId: {
      id = R.id.close_focus_guard;
      View closeFocusGuard = ViewBindings.findChildViewById(rootView, id);
      if (closeFocusGuard == null) {
        break missingId;
      }

      id = R.id.focus_guard_first;
      View focusGuardFirst = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardFirst == null) {
        break missingId;
      }

      id = R.id.focus_guard_second;
      View focusGuardSecond = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardSecond == null) {
        break missingId;
      }

      id = R.id.focus_guard_third;
      View focusGuardThird = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardThird == null) {
        break missingId;
      }

      id = R.id.player_settings_audio_language_buttons;
      // The lookup is generic, so a view with this id that is not a PlayerButtonsView fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      PlayerButtonsView playerSettingsAudioLanguageButtons = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsAudioLanguageButtons == null) {
        break missingId;
      }

      id = R.id.player_settings_subtitle_buttons;
      PlayerButtonsView playerSettingsSubtitleButtons = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsSubtitleButtons == null) {
        break missingId;
      }

      return new MpaPlayerAudioSettingsViewBinding(rootView, closeFocusGuard, focusGuardFirst, focusGuardSecond, focusGuardThird, playerSettingsAudioLanguageButtons, playerSettingsSubtitleButtons);
    }
    // getResourceName gives the id in package:type/entry form, so the message points to the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
