/*
 * Forwards Material slider value changes to AudiobookPlayerFragment's static handleSliderChange,
 * together with the fragment this listener was built for.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

import com.google.android.material.slider.Slider;

public final class AudiobookPlayerSliderChangeListener implements Slider.OnChangeListener {
    public final AudiobookPlayerFragment fragment;

    public AudiobookPlayerSliderChangeListener(AudiobookPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Values set from code arrive here too, with fromUser false, and are forwarded just like
        // touch changes.
        AudiobookPlayerFragment.handleSliderChange(this.fragment, slider, value, fromUser);
    }
}
