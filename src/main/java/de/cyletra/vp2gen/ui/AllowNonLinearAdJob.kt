/*
 * Suspending configurator extension that enables non-linear ads by passing true to its controller.
 */
package de.cyletra.vp2gen.ui

internal suspend fun PlayerPlayoutConfigurator.allowNonLinearAdJob() =
    this.playerNonLinearAdAllowedController.setAllowNonLinearAd(true)
