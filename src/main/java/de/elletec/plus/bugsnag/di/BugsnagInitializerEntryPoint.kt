/*
 * Lets Hilt inject fields into BugsnagInitializer, which App Startup creates outside the Hilt
 * graph.
 */
package de.elletec.plus.bugsnag.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.bugsnag.BugsnagInitializer

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BugsnagInitializerEntryPoint {

  fun inject(initializer: BugsnagInitializer)
}
