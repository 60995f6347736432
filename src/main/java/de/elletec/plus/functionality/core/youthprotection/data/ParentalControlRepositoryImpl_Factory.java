/*
 * Dagger factory that builds a ParentalControlRepositoryImpl from a WatchGraphQlDataSource held in
 * a provider; get() resolves the provider and hands the source to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.core.youthprotection.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ParentalControlRepositoryImpl_Factory implements Factory<ParentalControlRepositoryImpl> {
  private Provider<WatchGraphQlDataSource> sourceProvider;

  @Override
  public ParentalControlRepositoryImpl get() {
    // Each call resolves the provider again and constructs a new repository, so this method does
    // no caching of its own despite the singleton scope recorded above.
    return newInstance(sourceProvider.get());
  }

  public static ParentalControlRepositoryImpl newInstance(WatchGraphQlDataSource source) {
    return new ParentalControlRepositoryImpl(source);
  }
}
