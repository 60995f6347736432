package de.elletec.plus.ui.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Installed in FragmentComponent, so bindings declared here are only visible to fragment-level
 * injection.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class TrackableTeaserEventListenerModule
