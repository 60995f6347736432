/*
 * Exposes the repository's observeContentByRrn lookup as an invocable use case and passes the path
 * through unchanged.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
class GetWatchUrlByRrnUseCase @Inject constructor(private val repo: DeeplinkUriRepository) {

    operator fun invoke(path: String) =
        repo.observeContentByRrn(path)
}
