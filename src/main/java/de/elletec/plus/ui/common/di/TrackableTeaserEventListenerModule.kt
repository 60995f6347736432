package de.elletec.plus.ui.common.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserEventListenerImpl

/**
 * Installed in FragmentComponent and ViewModelComponent, so fragments and view models (their
 * factories take the listener) get it injected.
 */
@Module
@InstallIn(FragmentComponent::class, ViewModelComponent::class)
abstract class TrackableTeaserEventListenerModule {
    @Binds
    abstract fun bindTrackableTeaserEventListener(impl: TrackableTeaserEventListenerImpl): OnTrackableTeaserEventListener
}
