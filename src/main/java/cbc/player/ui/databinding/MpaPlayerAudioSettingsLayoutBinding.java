/*
 * Holds the views of an inflated mpa_player_audio_settings_layout tree, whose root must be a
 * FrameLayout. Both inflate overloads end in bind, which finds each required view once and keeps
 * it in a final field, so callers read fields instead of searching the tree again.
 */
package cbc.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cbc.player.ui.R;

/**
 * Binds mpa_player_audio_settings_layout: the tab area and the settings column that holds the audio settings view.
 */
public final class MpaPlayerAudioSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout playerSettingsAudioLayout;

  @NonNull
  public final View playerSettingsAudioTabArea;

  private MpaPlayerAudioSettingsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout playerSettingsAudioLayout, @NonNull View playerSettingsAudioTabArea) {
    this.rootView = rootView;
    this.playerSettingsAudioLayout = playerSettingsAudioLayout;
    this.playerSettingsAudioTabArea = playerSettingsAudioTabArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpaPlayerAudioSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater resolves no layout params for the root, so the container
    // that later receives getRoot() has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpaPlayerAudioSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params; a true attachToParent
    // with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.mpa_player_audio_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpaPlayerAudioSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view, which the
    // exception reports by resource name.
    missingId: {
      id = R.id.player_settings_audio_layout;
      LinearLayout playerSettingsAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsAudioLayout == null) {
        break missingId;
      }

      id = R.id.player_settings_audio_tab_area;
      View playerSettingsAudioTabArea = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsAudioTabArea == null) {
        break missingId;
      }

      return new MpaPlayerAudioSettingsLayoutBinding((FrameLayout) rootView, playerSettingsAudioLayout, playerSettingsAudioTabArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
