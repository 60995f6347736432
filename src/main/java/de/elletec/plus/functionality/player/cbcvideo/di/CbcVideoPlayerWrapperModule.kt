package de.elletec.plus.functionality.player.cbcvideo.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Has no members, so it adds no bindings to the graph.
 */
@Module
@InstallIn
public interface CbcVideoPlayerWrapperModule
