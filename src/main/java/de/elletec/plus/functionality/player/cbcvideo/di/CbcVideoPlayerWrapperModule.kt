package de.elletec.plus.functionality.player.cbcvideo.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Has no members, so it adds no bindings to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
public interface CbcVideoPlayerWrapperModule
