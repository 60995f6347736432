package de.elletec.plus.ui.common.music.common

import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.MusicError

// checks if the given error is due to an expired or rejected Deezer auth token
internal fun AppError?.isTokenExpired() =
    this != null &&
        (
            this is MusicError.DeezerAuth.ExpiredToken ||
                this.asException()?.javaClass?.simpleName == "DeezerAuthHeadersException" ||
                this.asException()?.javaClass?.simpleName == "DeezerAuthHeadersTokenExpiredException"
            )
