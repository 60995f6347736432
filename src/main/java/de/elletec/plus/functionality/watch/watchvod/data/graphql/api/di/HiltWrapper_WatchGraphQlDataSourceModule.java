/*
 * Empty Dagger module that Hilt installs into the SingletonComponent, marked as originating from
 * WatchGraphQlDataSourceModule.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WatchGraphQlDataSourceModule.class
)
public final class HiltWrapper_WatchGraphQlDataSourceModule {
}
