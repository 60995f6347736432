package de.elletec.plus.functionality.core.auth.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings.
 */
@Module
@InstallIn()
abstract class ForceLogoutStateNotifierModule
