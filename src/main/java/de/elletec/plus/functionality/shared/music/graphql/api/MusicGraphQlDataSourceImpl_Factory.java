/*
 * Builds MusicGraphQlDataSourceImpl from an Android context, an Apollo client and the stateful
 * GraphQL data source. It takes each of these from its provider and passes them to the constructor
 * in that order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

/**
 * The qualifiers require the application context and the RtlApolloClient-qualified Apollo client
 * rather than the Deezer one, and the singleton scope lets the component keep one instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient"})
@DaggerGenerated
public final class MusicGraphQlDataSourceImpl_Factory implements Factory<MusicGraphQlDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<ApolloClient> apolloClientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  @Override
  public MusicGraphQlDataSourceImpl get() {
    return newInstance(contextProvider.get(), apolloClientProvider.get(), statefulDataSourceProvider.get());
  }

  public static MusicGraphQlDataSourceImpl newInstance(Context context, ApolloClient apolloClient,
      StatefulGraphQlDataSourceImpl statefulDataSource) {
    return new MusicGraphQlDataSourceImpl(context, apolloClient, statefulDataSource);
  }
}
