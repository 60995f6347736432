package de.cyletra.player.ui.core

import androidx.annotation.StringRes

/**
 * A string resource with the one value its text is formatted with (the error code); texts without
 * a placeholder ignore it.
 */
data class PlayerFormattedString(
    @StringRes val stringRes: Int,
    val formatArg: Int? = null,
)
