/*
 * Registers TelekomSsiDataModule, named as the originating element, as a Dagger module installed
 * into Hilt's SingletonComponent. The class itself has no members.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TelekomSsiDataModule.class
)
@Module
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_TelekomSsiDataModule {
}
