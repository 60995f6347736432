/*
 * Singleton-scoped Dagger component over LoggerModule; inject fills a UnifiedTrackingService's
 * injectable members.
 */
package de.elletec.unifiedtracking.di

import dagger.Component
import de.elletec.unifiedtracking.UnifiedTrackingService
import javax.inject.Singleton

@Component(modules = [LoggerModule::class])
@Singleton
interface MainComponent {

    fun inject(trackingService: UnifiedTrackingService)

}
