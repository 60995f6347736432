/*
 * Registers RemoteConfigModule with Hilt so that its bindings live in the application-wide
 * singleton component. The class itself holds no members.
 */
package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = RemoteConfigModule.class)
public final class HiltWrapper_RemoteConfigModule {
}
