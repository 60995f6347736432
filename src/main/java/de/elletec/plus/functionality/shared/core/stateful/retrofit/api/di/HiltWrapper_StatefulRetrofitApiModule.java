/*
 * Empty Dagger module that installs the bindings of StatefulRetrofitApiModule into Hilt's
 * SingletonComponent, so they belong to the application-wide graph.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(
  value = {SingletonComponent.class}
)
@OriginatingElement(
    topLevelClass = StatefulRetrofitApiModule.class
)
public final class HiltWrapper_StatefulRetrofitApiModule {
}
