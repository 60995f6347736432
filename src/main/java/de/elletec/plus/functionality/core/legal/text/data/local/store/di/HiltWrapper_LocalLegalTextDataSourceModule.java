/*
 * Marker module that has Hilt install LocalLegalTextDataSourceModule's bindings into the singleton
 * component; it declares no bindings of its own.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = LocalLegalTextDataSourceModule.class
)
public final class HiltWrapper_LocalLegalTextDataSourceModule {
}
