package de.cyletra.player.ui.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import de.cyletra.player.ui.config.UiConfig
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.vp2gen.config.model.SkipSize
import de.cyletra.vp2gen.config.model.SkipSizes

/**
 * The player UI's own settings (autoplay, skip size, skip intro, UI config, picture-in-picture
 * controls), kept in the shared preferences; objects are stored as JSON.
 */
class PlayerUiPreferences(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) {
    companion object {
        private const val PREFS_AUTOPLAY_ENABLED = "playerUiAutoplayEnabled"
        private const val PREFS_SKIP_SECONDS = "playerUiSkipSeconds"
        private const val PREFS_SKIP_INTRO_VISIBLE = "playerUiSkipIntroVisible"
        private const val PREFS_UI_CONFIG = "playerUiConfig"
        private const val PREFS_PIP_CONFIG = "playerUiPipConfig"
    }

    /** Autoplay is on until the user turns it off. */
    fun isAutoplayEnabled(): Boolean = sharedPreferences.getBoolean(PREFS_AUTOPLAY_ENABLED, true)

    fun setAutoplayEnabled(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(PREFS_AUTOPLAY_ENABLED, enabled) }
    }

    /** The first of the offered skip sizes until the user picks another. */
    fun getSkipSize(): SkipSize {
        val seconds = sharedPreferences.getFloat(PREFS_SKIP_SECONDS, SkipSizes.first().skipSeconds.toFloat())
        return SkipSize(seconds.toDouble())
    }

    fun setSkipSize(skipSize: SkipSize) {
        sharedPreferences.edit { putFloat(PREFS_SKIP_SECONDS, skipSize.skipSeconds.toFloat()) }
    }

    fun isSkipIntroVisible(): Boolean = sharedPreferences.getBoolean(PREFS_SKIP_INTRO_VISIBLE, true)

    fun setSkipIntroVisible(visible: Boolean) {
        sharedPreferences.edit { putBoolean(PREFS_SKIP_INTRO_VISIBLE, visible) }
    }

    fun readUiConfig(): UiConfig? = read(PREFS_UI_CONFIG, UiConfig::class.java)

    fun writeUiConfig(uiConfig: UiConfig) = write(PREFS_UI_CONFIG, uiConfig)

    fun getPipConfig(): PiPConfig? = read(PREFS_PIP_CONFIG, PiPConfig::class.java)

    /** Null removes the stored config. */
    fun savePipConfig(pipConfig: PiPConfig?) = write(PREFS_PIP_CONFIG, pipConfig)

    private fun <T> read(key: String, type: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) {
        sharedPreferences.edit {
            if (value == null) remove(key) else putString(key, gson.toJson(value))
        }
    }
}
