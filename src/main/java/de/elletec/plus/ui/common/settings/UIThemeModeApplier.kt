package de.elletec.plus.ui.common.settings
import javax.inject.Inject
import android.app.UiModeManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A utility class that reads the user's preference regarding the application's UI theme, i.e. light mode vs. dark mode,
 * and applies the choice using the appropriate API.
 */
class UIThemeModeApplier @Inject constructor(
    /** Use case for retrieving the user preference. */
    private val getDarkModeSettingUseCase: GetDarkModeSettingUseCase,
    /** Manager for retrieving and controlling UI mode of a device. */
    private val uiModeManager: UiModeManager,
    /** Dispatcher for the coroutine. */
    private val dispatcher: CoroutineDispatcher,
    /** AppCompat delegate wrapper. */
    private val appCompatDelegate: AppCompatDelegateWrapper,
    /** The android build level. */
    private val buildLevel: Int = Build.VERSION.SDK_INT,
    /** Flag, if the current device is a TV device. */
    private val isTvDevice: Boolean,
) {

    /**
     * Reads the user's preference for the dark mode setting and applies the choice.
     * It uses [AppCompatDelegate.setDefaultNightMode] for APIs below 31, and uses [UiModeManager.setApplicationNightMode] for APIs above or equal to 31.
     */
    suspend fun applyThemeMode() {
        // TV devices ignore the stored preference and always use dark mode.
        val darkModeSetting =
            if (isTvDevice) {
                DarkModeSetting.ON
            } else {
                getDarkModeSettingUseCase.getDarkModeSetting().value
            }

        // Level 31 and above use UiModeManager.setApplicationNightMode; the AppCompat path is
        // documented for levels below 31 only.
        if (buildLevel >= Build.VERSION_CODES.S) {
            applyNightModeSdk31Plus(darkModeSetting)
        } else {
            applyNightModeLegacy(darkModeSetting)
        }
    }

    /**
     * Applies the requested [darkModeSetting] using [UiModeManager.setApplicationNightMode]:
     * - [DarkModeSetting.ON] equals [UiModeManager.MODE_NIGHT_YES]
     * - [DarkModeSetting.OFF] equals [UiModeManager.MODE_NIGHT_NO]
     *
     * Calls [UiModeManager.setApplicationNightMode] and runs the task on the given [dispatcher].
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private suspend fun applyNightModeSdk31Plus(darkModeSetting: DarkModeSetting) {
        // Exhaustive when: adding a DarkModeSetting value stops compilation until it is mapped
        // here.
        val nightMode =
            when (darkModeSetting) {
                DarkModeSetting.ON -> UiModeManager.MODE_NIGHT_YES
                DarkModeSetting.OFF -> UiModeManager.MODE_NIGHT_NO
            }
        // Runs on the injected dispatcher, so the caller's context does not decide the thread.
        withContext(dispatcher) { uiModeManager.setApplicationNightMode(nightMode) }
    }

    @Suppress("DEPRECATION")
    private suspend fun applyNightModeLegacy(darkModeSetting: DarkModeSetting) {
        // Maps to AppCompatDelegate constants, not UiModeManager ones; each path uses its own set.
        val nightMode =
            when (darkModeSetting) {
                DarkModeSetting.ON -> AppCompatDelegate.MODE_NIGHT_YES
                DarkModeSetting.OFF -> AppCompatDelegate.MODE_NIGHT_NO
            }
        // Same dispatcher as the level 31 path, so both branches apply the mode in the same
        // context.
        withContext(dispatcher) { appCompatDelegate.applyNightMode(nightMode) }
    }
}
