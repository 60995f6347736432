package de.elletec.plus.functionality.player.mediaprogress.data.di

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
interface OfflineMediaProgressRepositoryModule
