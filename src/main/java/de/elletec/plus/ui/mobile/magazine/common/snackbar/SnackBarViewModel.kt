/*
 * Exposes a stream of Int messages for a snackbar.
 */
package de.elletec.plus.ui.mobile.magazine.common.snackbar

import kotlinx.coroutines.flow.Flow

interface SnackBarViewModel {
    val messageFlow: Flow<Int>
}
