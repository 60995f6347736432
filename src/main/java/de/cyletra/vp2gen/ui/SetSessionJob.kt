/*
 * Suspending wrapper around the configurator's setSession, launched from the report-and-session
 * job group.
 */
package de.cyletra.vp2gen.ui

internal suspend fun PlayerPlayoutConfigurator.setSessionJob() =
    setSession()
