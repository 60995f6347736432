/*
 * Models audiobook access states for two providers, with each object fixing whether a premium
 * label shows; only the two unlocked objects report isUnlocked as true.
 */
package de.elletec.plus.functionality.core.auth.model

sealed class AudiobooksLockState(val isPremiumLabelVisible: Boolean) {

    object PrhRedeemable : AudiobooksLockState(isPremiumLabelVisible = false)
    object PrhUnlocked : AudiobooksLockState(isPremiumLabelVisible = false)
    object PrhLocked : AudiobooksLockState(isPremiumLabelVisible = true)
    object PrhRedeemedButLocked : AudiobooksLockState(isPremiumLabelVisible = true)

    object DeezerUnlocked : AudiobooksLockState(isPremiumLabelVisible = false)
    object DeezerLocked : AudiobooksLockState(isPremiumLabelVisible = true)

    /**
     * Compares against the singleton objects, so any new unlocked state must be added here too.
     */
    val isUnlocked: Boolean get() = this == PrhUnlocked || this == DeezerUnlocked
}
