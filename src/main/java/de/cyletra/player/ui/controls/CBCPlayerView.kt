/*
 * A PlayerView subclass that switches off its built-in controller on construction, so controls
 * must come from other views.
 */
package de.cyletra.player.ui.controls

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.PlayerView

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent

class CBCPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), PlayerUiContextAwareKoinComponent {

    init {
        autoDisableControllerView()
    }

    /**
     * Runs from init, after the PlayerView constructor has applied any XML attributes, so it
     * overrides a controller setting from layout.
     */
    private fun autoDisableControllerView() {
        useController = false
    }


}
