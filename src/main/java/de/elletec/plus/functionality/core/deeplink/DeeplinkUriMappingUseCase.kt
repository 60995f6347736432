/*
 * Rewrites a small fixed set of specials links on the web share host to their topic world pages
 * before routing.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
import android.net.Uri
import de.elletec.plus.environment.Environment

class DeeplinkUriMappingUseCase @Inject constructor(private val environment: Environment) {

    fun mapUri(uri: Uri): Uri {
        // redirect known specials paths to their topic world pages, other uris stay unchanged
        val specialUri = specialsRedirects[uri.toString().removePrefix(environment.webShareUrl)] ?: return uri
        return Uri.parse("${environment.webShareUrl}$specialUri")
    }

    companion object {
        /**
         * Lookup is exact, so "specials/kids/" or "specials/kids?x=1" finds no entry.
         */
        private val specialsRedirects = mapOf(
            "specials/reality" to "themenwelt/reality",
            "specials/kids" to "themenwelt/kids",
            "specials/nfl" to "themenwelt/nfl",
            "specials/fussball" to "themenwelt/fussball"
        )
    }
}
