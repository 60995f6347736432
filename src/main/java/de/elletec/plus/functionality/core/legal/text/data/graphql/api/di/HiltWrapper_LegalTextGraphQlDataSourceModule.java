/*
 * Carries no members; its annotations install a Dagger module into Hilt's SingletonComponent and
 * record LegalTextGraphQlDataSourceModule as the originating element it belongs to.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LegalTextGraphQlDataSourceModule.class
)
@Module
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltWrapper_LegalTextGraphQlDataSourceModule {
}
