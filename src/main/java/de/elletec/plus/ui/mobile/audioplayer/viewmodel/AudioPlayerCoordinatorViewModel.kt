/*
 * Defines what the audio player coordinator can show: either nothing yet, or a specific Fragment
 * class.
 */
package de.elletec.plus.ui.mobile.audioplayer.viewmodel

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

interface AudioPlayerCoordinatorViewModel {
    sealed class State {
        object Initial : State()
        data class Content(
            val fragmentClass: KClass<out Fragment>
        ) : State()
    }
}
