/*
 * Holds connectivity, blocked status and an optional app error for music screens.
 */
package de.elletec.plus.ui.common.music.common

import de.elletec.plus.utils.core.loading.error.AppError

data class MusicErrorState(val isConnected: Boolean, val isBlocked: Boolean, val appError: AppError?)
