package de.elletec.plus.functionality.player.deezerauth.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings, so installing it adds nothing to the graph.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DeezerAuthenticationModule {

}
