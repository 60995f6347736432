/*
 * Bridges a Material Slider change callback to MusicPlayerFragment: each value change is passed,
 * with the held fragment and the fromUser flag, to its static onSliderValueChange.
 */
package de.elletec.plus.ui.mobile.music.player;

import com.google.android.material.slider.Slider;

public final class MusicPlayerSliderChangeListener implements Slider.OnChangeListener {
   public final MusicPlayerFragment fragment;

   public MusicPlayerSliderChangeListener(MusicPlayerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      MusicPlayerFragment.onSliderValueChange(fragment, slider, value, fromUser);
   }
}
