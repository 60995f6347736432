package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Empty holder that lets Hilt install StatefulGraphQlApiModule. It adds no bindings itself.
 */
@dagger.Module
@InstallIn
@OriginatingElement(
    topLevelClass = StatefulGraphQlApiModule.class
)
public final class HiltWrapper_StatefulGraphQlApiModule {
}
