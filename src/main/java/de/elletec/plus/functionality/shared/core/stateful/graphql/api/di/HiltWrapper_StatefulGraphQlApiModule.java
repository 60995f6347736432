/*
 * Registers StatefulGraphQlApiModule with Hilt's SingletonComponent, so its data-source binding
 * joins the application-wide graph.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = StatefulGraphQlApiModule.class
)
public final class HiltWrapper_StatefulGraphQlApiModule {
}
