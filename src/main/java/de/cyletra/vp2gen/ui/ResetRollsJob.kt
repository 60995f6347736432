/*
 * Suspending configurator extension that delegates to the player preferences' resetRolls call and
 * returns its result.
 */
package de.cyletra.vp2gen.ui

internal suspend fun PlayerPlayoutConfigurator.resetRollsJob() =
    this.playerPreferences.resetRolls()
