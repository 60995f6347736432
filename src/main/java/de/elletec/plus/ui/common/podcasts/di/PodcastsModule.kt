package de.elletec.plus.ui.common.podcasts.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings. It only registers with the singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
interface PodcastsModule
