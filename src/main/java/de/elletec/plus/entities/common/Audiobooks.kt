/*
 * Holds eight boolean audiobook flags: four plain ones, each mirrored by a field with the
 * OtherProfiles suffix.
 */
package de.elletec.plus.entities.common

data class Audiobooks(
    val canRedeemCredit :Boolean,
    val accessDeezerAudiobooks :Boolean,
    val accessPrhAudiobooks :Boolean,
    val accessBoughtPrhAudiobooks :Boolean,
    val canRedeemCreditOtherProfiles :Boolean,
    val accessDeezerAudiobooksOtherProfiles :Boolean,
    val accessPrhAudiobooksOtherProfiles :Boolean,
    val accessBoughtPrhAudiobooksOtherProfiles :Boolean
)
