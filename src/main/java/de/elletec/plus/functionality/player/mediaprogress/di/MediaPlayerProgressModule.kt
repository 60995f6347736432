/*
 * Declares a Hilt module for player progress that contributes no bindings.
 */
package de.elletec.plus.functionality.player.mediaprogress.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
interface MediaPlayerProgressModule
