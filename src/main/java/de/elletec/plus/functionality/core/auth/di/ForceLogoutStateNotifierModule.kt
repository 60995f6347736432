/*
 * Dagger generates this binding from the abstract method's parameter and return types, so no
 * instance is built here; it lives in the application-wide Hilt component.
 */
package de.elletec.plus.functionality.core.auth.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.auth.ForceLogoutStateNotifier
import de.elletec.plus.functionality.core.auth.ForceLogoutStateNotifierImpl

/**
 * Binds the force-logout notifier to its one (singleton) implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ForceLogoutStateNotifierModule {

    @Binds
    abstract fun bindForceLogoutStateNotifier(impl: ForceLogoutStateNotifierImpl): ForceLogoutStateNotifier
}
