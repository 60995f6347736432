package de.elletec.plus.ui.common.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserEventListenerImpl

/**
 * Installed in FragmentComponent, so bindings declared here are only visible to fragment-level
 * injection.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class TrackableTeaserEventListenerModule {
    @Binds
    abstract fun bindTrackableTeaserEventListener(impl: TrackableTeaserEventListenerImpl): OnTrackableTeaserEventListener
}
