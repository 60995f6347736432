/*
 * Maps each of the two snackbar message kinds to its displayed string resource.
 */
package de.elletec.plus.ui.common.music.common

import androidx.annotation.StringRes
import de.elletec.plus.ui.common.R

enum class SnackBarMessage(@StringRes val resourceId: Int) {
    DISCONNECTED(R.string.network_disconnected_message),
    RETRY(R.string.sry_retry),
}
