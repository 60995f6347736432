package de.elletec.plus.framework.repositories.network.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no bindings in its own body.
 */
@InstallIn
@Module
abstract class NetworkRepositoryModule
