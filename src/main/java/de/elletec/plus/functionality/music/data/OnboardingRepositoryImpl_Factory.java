/*
 * Builds OnboardingRepositoryImpl instances for the dependency graph. get() pulls one
 * DeezerGraphQlDataSource and one OnboardingDataSource from the held providers and hands them to
 * newInstance, which calls the constructor. No scope is recorded and the factory keeps no created
 * instance, so each get() yields a new repository.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.data.datasource.OnboardingDataSource;
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<DeezerGraphQlDataSource> deezerGraphQlDataSourceProvider;

  private final Provider<OnboardingDataSource> onboardingDataSourceProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<DeezerGraphQlDataSource> deezerGraphQlDataSourceProvider,
      Provider<OnboardingDataSource> onboardingDataSourceProvider) {
    this.deezerGraphQlDataSourceProvider = deezerGraphQlDataSourceProvider;
    this.onboardingDataSourceProvider = onboardingDataSourceProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Java evaluates arguments left to right, so the Deezer source is requested before the
    // onboarding source. An exception from either provider propagates out of get() before the
    // constructor runs.
    return newInstance(deezerGraphQlDataSourceProvider.get(), onboardingDataSourceProvider.get());
  }

  public static OnboardingRepositoryImpl newInstance(DeezerGraphQlDataSource deezerGraphQlDataSource,
      OnboardingDataSource onboardingDataSource) {
    return new OnboardingRepositoryImpl(deezerGraphQlDataSource, onboardingDataSource);
  }
}
