/*
 * Optional user and app-version values, each defaulting to null.
 */
package de.cyletra.vp2gen.npaw.model

data class PlayerNpawConfig(
    val userId: String? = null,
    val userState: String? = null,
    val appVersionName: String? = null,
)
