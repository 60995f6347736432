package de.cyletra.vp2gen.config

/**
 * Environment used for player configuration and content retrieval.
 */
public enum class PlayerEnvironment {
    DEVELOPMENT,
    PREPROD,
    PRODUCTION,
}

/**
 * Returns the environment's URL extension.
 */
public fun PlayerEnvironment.toUrl(): String? {
    // PRODUCTION has no URL extension, so callers get null instead of a segment.
    return when (this) {
        PlayerEnvironment.DEVELOPMENT -> "dev"
        PlayerEnvironment.PREPROD -> "preprod"
        PlayerEnvironment.PRODUCTION -> null
    }
}
