package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.utils.core.loading.error.AppError

/**
 * A null error stays null whatever the flag is.
 */
internal class TeaserRowLoadingErrorEvent : suspend (AppError?, Boolean) -> AppError? {
    override suspend fun invoke(error: AppError?, capable: Boolean): AppError? =
        // The error is only passed on when the flag is set
        if (capable) error else null
}
