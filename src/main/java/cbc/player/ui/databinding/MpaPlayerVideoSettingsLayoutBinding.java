/*
 * Holds the views with ids player_settings_layout and player_settings_video_tab_area under a
 * FrameLayout root. Inflating and binding are separate steps, so a tree inflated elsewhere can be
 * wrapped through bind alone.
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
 * Binds mpa_player_video_settings_layout: the tab area and the settings column that holds the video settings view.
 */
public final class MpaPlayerVideoSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout playerSettingsLayout;

  @NonNull
  public final View playerSettingsVideoTabArea;

  private MpaPlayerVideoSettingsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout playerSettingsLayout, @NonNull View playerSettingsVideoTabArea) {
    this.rootView = rootView;
    this.playerSettingsLayout = playerSettingsLayout;
    this.playerSettingsVideoTabArea = playerSettingsVideoTabArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpaPlayerVideoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpaPlayerVideoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards lets parent supply layout params without
    // attaching twice; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mpa_player_video_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpaPlayerVideoSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are looked up in id-name order, so when both are absent the message names
      // player_settings_layout.
      id = R.id.player_settings_layout;
      LinearLayout playerSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsLayout == null) {
        break missingId;
      }

      id = R.id.player_settings_video_tab_area;
      View playerSettingsVideoTabArea = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsVideoTabArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new MpaPlayerVideoSettingsLayoutBinding((FrameLayout) rootView, playerSettingsLayout, playerSettingsVideoTabArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
