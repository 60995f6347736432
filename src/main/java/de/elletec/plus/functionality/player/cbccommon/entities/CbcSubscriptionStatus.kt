/*
 * Subscription tiers, each paired with its lowercase string value.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

enum class CbcSubscriptionStatus(val value: String) {
    FREE("free"),
    MAX("max"),
}
