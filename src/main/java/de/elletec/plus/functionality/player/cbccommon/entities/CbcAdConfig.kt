/*
 * Carries ad request parameters. Every field is a var, so an instance can change after
 * construction, and equals and hashCode change with it.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

data class CbcAdConfig(
    var adTag: String,
    var tier: String,
    var consent: String?,
    var adIdentifier: String?,
    var deviceSettings: String?,
    var plc: String?,
    var beforeAudioStream: Boolean,
    var cacheBuster: Long,
    var storeUrl: String,
    var adType: String,
    var bundle: String,
    var targetingParameters: String,
)
