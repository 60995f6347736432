/*
 * Empty module installed in SingletonComponent on behalf of CastModule, which it names as its
 * originating element.
 */
package de.elletec.plus.ui.mobile.cast;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CastModule.class
)
public final class HiltWrapper_CastModule {
}
