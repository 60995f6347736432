package com.garlemex.core.logcenter

/**
 * Token attached to each send-logs request, optionally paired with a client id.
 */
class LogToken {

    val clientId : String?
    val token : String

    /**
     * Private, so instances come only from the factory; clientId is null only via ofToken.
     */
    private constructor(clientId: String?, token : String) {
        this.clientId = clientId
        this.token = token
    }

    companion object FACTORY {
        fun ofToken(token : String) : LogToken { return LogToken(null, token) }
        fun ofPair(clientId : String, token : String) : LogToken { return LogToken(clientId, token) }
    }
}
