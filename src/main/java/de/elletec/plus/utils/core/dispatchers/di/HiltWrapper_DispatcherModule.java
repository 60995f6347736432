/*
 * Registers DispatcherModule's bindings in Hilt's SingletonComponent, making its dispatchers
 * available application-wide through that component.
 */
package de.elletec.plus.utils.core.dispatchers.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DispatcherModule.class
)
public final class HiltWrapper_DispatcherModule {
}
