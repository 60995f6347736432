/*
 * Empty Dagger module installed in Hilt's SingletonComponent and linked through OriginatingElement
 * to TelekomSsiDataSourceModule; it declares no bindings itself.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TelekomSsiDataSourceModule.class
)
public final class HiltWrapper_TelekomSsiDataSourceModule {
}
