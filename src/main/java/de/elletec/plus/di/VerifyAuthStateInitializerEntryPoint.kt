/*
 * Hilt entry point through which the framework-created VerifyAuthStateInitializer gets its
 * dependencies from the singleton component.
 */
package de.elletec.plus.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.startup.VerifyAuthStateInitializer

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface VerifyAuthStateInitializerEntryPoint {

  fun inject(initializer: VerifyAuthStateInitializer)
}
