/*
 * Decides whether a deeplink URI is handled here by classifying its path through the injected
 * repository: watch paths are rejected first, then live, specials, music or podcast paths are
 * accepted, and a URI without a path is rejected.
 */
package de.elletec.plus.ui.mobile.common.utils
import javax.inject.Inject
import android.net.Uri
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository
import javax.inject.Singleton

@Singleton
class DeeplinkNavigationHelper @Inject constructor(
    private val uriRepository: DeeplinkUriRepository
) {
    fun isSupportedDeeplink(uri: Uri): Boolean {
        val path = uri.path ?: return false

        if (uriRepository.isWatchPath(path)) return false

        return uriRepository.isLivePath(path) ||
                uriRepository.isSpecialsPath(path) ||
                uriRepository.isMusicPath(path) ||
                uriRepository.isPodcastPath(path)
    }
}
