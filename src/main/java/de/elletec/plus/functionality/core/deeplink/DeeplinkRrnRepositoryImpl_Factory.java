/*
 * Supplies DeeplinkRrnRepositoryImpl built from a podcast GraphQL data source and an Android
 * Context. get resolves both providers and forwards them to newInstance, which calls the
 * constructor in the same argument order.
 */
package de.elletec.plus.functionality.core.deeplink;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkRrnRepositoryImpl_Factory implements Factory<DeeplinkRrnRepositoryImpl> {
  private Provider<PodcastGraphQlDataSource> podcastGraphQlDataSourceProvider;

  private Provider<Context> contextProvider;

  @Override
  public DeeplinkRrnRepositoryImpl get() {
    // The podcast source is fetched before the Context, and a new repository object results from
    // each call.
    return newInstance(podcastGraphQlDataSourceProvider.get(), contextProvider.get());
  }

  public static DeeplinkRrnRepositoryImpl newInstance(
      PodcastGraphQlDataSource podcastGraphQlDataSource, Context context) {
    return new DeeplinkRrnRepositoryImpl(podcastGraphQlDataSource, context);
  }
}
