/*
 * Supplies the V1 LiveEventDetailsGraphQlDataSource for Dagger through provideDataSourceV1 on the
 * LiveEventDetailsDataSourceModule singleton. get() resolves an ApolloClient and then a
 * StatefulGraphQlDataSourceImpl from their providers and passes both to the static
 * provideDataSourceV1. That method null-checks what the module returns. The qualifier metadata
 * lists Named and RtlApolloClient as the qualifiers this binding uses, which keeps it apart from
 * the V2 binding of the same type.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient"})
@DaggerGenerated
public final class LiveEventDetailsDataSourceModule_ProvideDataSourceV1Factory implements Factory<LiveEventDetailsGraphQlDataSource> {
  // Read only inside get(), once per call.
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSourceImpl> implProvider;

  public LiveEventDetailsDataSourceModule_ProvideDataSourceV1Factory(
      Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider) {
    this.clientProvider = clientProvider;
    this.implProvider = implProvider;
  }

  @Override
  public LiveEventDetailsGraphQlDataSource get() {
    // The client is resolved before the shared implementation, and both are fetched again on every
    // call.
    return provideDataSourceV1(clientProvider.get(), implProvider.get());
  }

  public static LiveEventDetailsGraphQlDataSource provideDataSourceV1(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl) {
    // A null result from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(LiveEventDetailsDataSourceModule.INSTANCE.provideDataSourceV1(client, impl));
  }
}
