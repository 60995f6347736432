package de.elletec.plus.functionality.player.combined.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Has no members, so it contributes no bindings.
 */
@Module
@InstallIn
interface MediaPlayerSelectorModule
