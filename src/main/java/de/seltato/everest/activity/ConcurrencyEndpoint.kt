package de.seltato.everest.activity

import de.seltato.everest.domain.AppSession

/**
 * Each call of this lambda reads the concurrency base URL from the app config and throws if it is
 * null.
 */
internal val ConcurrencyEndpoint: () -> String
    get() = {
        getConcurrencyUrl()
    }

private fun getConcurrencyUrl(): String {
    return AppSession.getAppConfig().baseConcurrencyURL!!
}
