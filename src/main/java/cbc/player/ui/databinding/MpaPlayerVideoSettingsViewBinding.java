/*
 * Wraps the thirteen views of mpa_player_video_settings_view, which the layout adds straight into
 * a caller's container: a LinearLayout wrapper, four plain focus guard views, five
 * AppCompatButtons, a border view, a title TextView and a PlayerButtonsView. inflate adds the
 * views and then binds the container, while bind alone can wrap a container that already holds
 * them. Either way the binding is all or nothing: one missing id stops the lookups and throws, so
 * no field is null.
 */
package cbc.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cbc.player.ui.R;
import de.cyletra.player.ui.settings.PlayerButtonsView;

/**
 * Binds the views of mpa_player_video_settings_view (a merge layout) under the view that holds them.
 */
public final class MpaPlayerVideoSettingsViewBinding implements ViewBinding {
  /**
   * This is the container handed to bind, not a view from the layout, so getRoot gives back the
   * caller's own ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout autoplayWrapper;

  @NonNull
  public final View focusGuardBottom;

  @NonNull
  public final View focusGuardClose;

  @NonNull
  public final View focusGuardEnd;

  @NonNull
  public final View focusGuardTop;

  @NonNull
  public final AppCompatButton mpaPlayerSettingsViewAutoplayOff;

  @NonNull
  public final AppCompatButton mpaPlayerSettingsViewAutoplayOn;

  @NonNull
  public final AppCompatButton mpaPlayerSettingsViewSkip10;

  @NonNull
  public final AppCompatButton mpaPlayerSettingsViewSkip20;

  @NonNull
  public final AppCompatButton mpaPlayerSettingsViewSkip30;

  @NonNull
  public final View playerSettingsSkipTitleBorder;

  @NonNull
  public final TextView playerSettingsSkipTitleTextView;

  @NonNull
  public final PlayerButtonsView videoQualityButtons;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private MpaPlayerVideoSettingsViewBinding(@NonNull View rootView, @NonNull LinearLayout autoplayWrapper, @NonNull View focusGuardBottom, @NonNull View focusGuardClose, @NonNull View focusGuardEnd, @NonNull View focusGuardTop, @NonNull AppCompatButton mpaPlayerSettingsViewAutoplayOff, @NonNull AppCompatButton mpaPlayerSettingsViewAutoplayOn, @NonNull AppCompatButton mpaPlayerSettingsViewSkip10, @NonNull AppCompatButton mpaPlayerSettingsViewSkip20, @NonNull AppCompatButton mpaPlayerSettingsViewSkip30, @NonNull View playerSettingsSkipTitleBorder, @NonNull TextView playerSettingsSkipTitleTextView, @NonNull PlayerButtonsView videoQualityButtons) {
    this.rootView = rootView;
    this.autoplayWrapper = autoplayWrapper;
    this.focusGuardBottom = focusGuardBottom;
    this.focusGuardClose = focusGuardClose;
    this.focusGuardEnd = focusGuardEnd;
    this.focusGuardTop = focusGuardTop;
    this.mpaPlayerSettingsViewAutoplayOff = mpaPlayerSettingsViewAutoplayOff;
    this.mpaPlayerSettingsViewAutoplayOn = mpaPlayerSettingsViewAutoplayOn;
    this.mpaPlayerSettingsViewSkip10 = mpaPlayerSettingsViewSkip10;
    this.mpaPlayerSettingsViewSkip20 = mpaPlayerSettingsViewSkip20;
    this.mpaPlayerSettingsViewSkip30 = mpaPlayerSettingsViewSkip30;
    this.playerSettingsSkipTitleBorder = playerSettingsSkipTitleBorder;
    this.playerSettingsSkipTitleTextView = playerSettingsSkipTitleTextView;
    this.videoQualityButtons = videoQualityButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout has a merge root: its views are added to parent, which becomes the root. */
  @NonNull
  public static MpaPlayerVideoSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing a non-null parent to the two-argument inflate attaches the views, which a merge root
    // requires; a second call on the same parent adds another set, leaving duplicate ids under it.
    inflater.inflate(R.layout.mpa_player_video_settings_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MpaPlayerVideoSettingsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in id-name order rather than layout order, each setting id first; the first
    // absent one breaks out, so if focus_guard_end and video_quality_buttons are both missing only
    // focus_guard_end is reported.
    missingId: {
      id = R.id.autoplay_wrapper;
      LinearLayout autoplayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (autoplayWrapper == null) {
        break missingId;
      }

      id = R.id.focus_guard_bottom;
      View focusGuardBottom = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardBottom == null) {
        break missingId;
      }

      id = R.id.focus_guard_close;
      View focusGuardClose = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardClose == null) {
        break missingId;
      }

      id = R.id.focus_guard_end;
      View focusGuardEnd = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardEnd == null) {
        break missingId;
      }

      id = R.id.focus_guard_top;
      View focusGuardTop = ViewBindings.findChildViewById(rootView, id);
      if (focusGuardTop == null) {
        break missingId;
      }

      id = R.id.mpa_player_settings_view_autoplay_off;
      // findChildViewById is generic, so if the layout gives this id to another view type the
      // assignment throws ClassCastException instead of taking the missing-view path; the same
      // holds for each typed lookup below.
      AppCompatButton mpaPlayerSettingsViewAutoplayOff = ViewBindings.findChildViewById(rootView, id);
      if (mpaPlayerSettingsViewAutoplayOff == null) {
        break missingId;
      }

      id = R.id.mpa_player_settings_view_autoplay_on;
      AppCompatButton mpaPlayerSettingsViewAutoplayOn = ViewBindings.findChildViewById(rootView, id);
      if (mpaPlayerSettingsViewAutoplayOn == null) {
        break missingId;
      }

      id = R.id.mpa_player_settings_view_skip_10;
      AppCompatButton mpaPlayerSettingsViewSkip10 = ViewBindings.findChildViewById(rootView, id);
      if (mpaPlayerSettingsViewSkip10 == null) {
        break missingId;
      }

      id = R.id.mpa_player_settings_view_skip_20;
      AppCompatButton mpaPlayerSettingsViewSkip20 = ViewBindings.findChildViewById(rootView, id);
      if (mpaPlayerSettingsViewSkip20 == null) {
        break missingId;
      }

      id = R.id.mpa_player_settings_view_skip_30;
      AppCompatButton mpaPlayerSettingsViewSkip30 = ViewBindings.findChildViewById(rootView, id);
      if (mpaPlayerSettingsViewSkip30 == null) {
        break missingId;
      }

      id = R.id.player_settings_skip_title_border;
      View playerSettingsSkipTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsSkipTitleBorder == null) {
        break missingId;
      }

      id = R.id.player_settings_skip_title_text_view;
      TextView playerSettingsSkipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsSkipTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_quality_buttons;
      PlayerButtonsView videoQualityButtons = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityButtons == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the arguments follow the same order
      // as the fields.
      return new MpaPlayerVideoSettingsViewBinding(rootView, autoplayWrapper, focusGuardBottom, focusGuardClose, focusGuardEnd, focusGuardTop, mpaPlayerSettingsViewAutoplayOff, mpaPlayerSettingsViewAutoplayOn, mpaPlayerSettingsViewSkip10, mpaPlayerSettingsViewSkip20, mpaPlayerSettingsViewSkip30, playerSettingsSkipTitleBorder, playerSettingsSkipTitleTextView, videoQualityButtons);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into package:type/entry form; callers that want to catch this failure must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
