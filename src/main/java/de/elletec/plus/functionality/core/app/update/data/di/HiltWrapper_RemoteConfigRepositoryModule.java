/*
 * Lets Hilt install RemoteConfigRepositoryModule through this empty wrapper, which
 * OriginatingElement ties to that module.
 */
package de.elletec.plus.functionality.core.app.update.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn({})
@OriginatingElement(
    topLevelClass = RemoteConfigRepositoryModule.class
)
public final class HiltWrapper_RemoteConfigRepositoryModule {
}
