/*
 * Defines content errors as objects that CoreErrorCode.fromInt can find by their integer code.
 */
package de.cyletra.vp2gen.error

import androidx.annotation.StringRes
import de.cyletra.vp2gen.R

sealed class ContentError(
    override val errorCode: Int,
    @StringRes
    override val errorMessage: Int? = null
) : CoreErrorCode(errorCode) {
    /**
     * No string resource is given, so errorMessage is null here and for ContentNotDownloadable;
     * General and MediaFormatUnsupported share one message.
     */
    data object NoContent : ContentError(21000)
    data object General : ContentError(20000, R.string.foundation_player_error_content_not_playable)
    data object MediaFormatUnsupported : ContentError(20100, R.string.foundation_player_error_content_not_playable)
    data object ContentNotAvailable : ContentError(21100, R.string.foundation_player_error_content_not_available)
    data object ContentNotDownloadable : ContentError(21200)
}
