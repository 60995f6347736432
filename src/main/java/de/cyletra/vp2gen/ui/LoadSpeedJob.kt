/*
 * Suspending configurator extension that runs the speed controller's load call and returns its
 * result.
 */
package de.cyletra.vp2gen.ui

internal suspend fun PlayerPlayoutConfigurator.loadSpeedJob() =
    this.speedController.load()
