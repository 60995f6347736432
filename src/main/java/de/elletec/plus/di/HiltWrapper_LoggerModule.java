/*
 * Installs LoggerModule's bindings into the application-wide SingletonComponent so any class
 * injected from it can use them.
 */
package de.elletec.plus.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@dagger.Module
@OriginatingElement(
    topLevelClass = LoggerModule.class
)
public final class HiltWrapper_LoggerModule {
}
