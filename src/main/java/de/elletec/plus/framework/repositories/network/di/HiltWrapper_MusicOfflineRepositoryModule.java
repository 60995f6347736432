/*
 * Registers MusicOfflineRepositoryModule with Hilt by installing an empty wrapper module into the
 * application-wide singleton component.
 */
package de.elletec.plus.framework.repositories.network.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module()
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MusicOfflineRepositoryModule.class
)
public final class HiltWrapper_MusicOfflineRepositoryModule {
}
