/*
 * Hilt entry point on the singleton component that lets BrazeInitializer, which Hilt does not
 * construct, receive its @Inject fields.
 */
package de.elletec.plus.ui.braze

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BrazeInitializerEntryPoint {
    fun inject(initializer: BrazeInitializer)
}
