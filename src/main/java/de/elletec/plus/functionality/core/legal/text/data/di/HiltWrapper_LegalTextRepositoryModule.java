/*
 * Has no members of its own; it only carries annotations that install a Dagger module into Hilt's
 * SingletonComponent and name LegalTextRepositoryModule as its originating element.
 */
package de.elletec.plus.functionality.core.legal.text.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LegalTextRepositoryModule.class
)
@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltWrapper_LegalTextRepositoryModule {
}
