/*
 * Binds the StatefulGraphQlDataSource interface to its implementation. get resolves a
 * StatefulGraphQlDataSourceImpl and passes it to
 * StatefulGraphQlApiModule.INSTANCE.provideDataSource, and that method's return value becomes the
 * interface binding. Consumers asking for the interface receive whatever provideDataSource returns
 * for that implementation.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatefulGraphQlApiModule_ProvideStatefulGraphQlDataSourceFactory implements Factory<StatefulGraphQlDataSource> {
  private Provider<StatefulGraphQlDataSourceImpl> implProvider;

  @Override
  public StatefulGraphQlDataSource get() {
    return provideStatefulGraphQlDataSource(implProvider.get());
  }

  public static StatefulGraphQlDataSource provideStatefulGraphQlDataSource(
      StatefulGraphQlDataSourceImpl impl) {
    // A null return from provideDataSource fails here with a NullPointerException before it can
    // reach any consumer.
    return Preconditions.checkNotNullFromProvides(StatefulGraphQlApiModule.INSTANCE.provideDataSource(impl));
  }
}
