package de.elletec.plus.ui.common.settings
import javax.inject.Inject
import androidx.appcompat.app.AppCompatDelegate

/**
 * Wraps the static AppCompatDelegate call behind an instance that can be injected.
 */
class AppCompatDelegateWrapper @Inject constructor() {

    /**
     * This method must only be called on Android SDK versions below 31.
     * @param mode The new night mode. The modes defined as `MODE_NIGHT_` constants.
     */
    fun applyNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
