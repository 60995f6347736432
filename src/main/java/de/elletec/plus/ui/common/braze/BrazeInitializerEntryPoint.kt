/*
 * Hilt entry point in the singleton component that field-injects a BrazeInitializer created by
 * Startup.
 */
package de.elletec.plus.ui.common.braze

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BrazeInitializerEntryPoint {
    fun inject(brazeInitializer: BrazeInitializer)
}
