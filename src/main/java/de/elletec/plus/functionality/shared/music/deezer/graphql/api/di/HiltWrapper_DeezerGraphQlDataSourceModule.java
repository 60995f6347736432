/*
 * Registers DeezerGraphQlDataSourceModule in the application-wide singleton component, making its
 * Apollo client and data source bindings available throughout the app.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DeezerGraphQlDataSourceModule.class
)
public final class HiltWrapper_DeezerGraphQlDataSourceModule {
}
