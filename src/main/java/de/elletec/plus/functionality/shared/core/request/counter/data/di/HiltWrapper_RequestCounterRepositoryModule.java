/*
 * Registers RequestCounterRepositoryModule with Hilt's SingletonComponent, so that module's
 * bindings become part of the application-wide graph.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RequestCounterRepositoryModule.class
)
public final class HiltWrapper_RequestCounterRepositoryModule {
}
