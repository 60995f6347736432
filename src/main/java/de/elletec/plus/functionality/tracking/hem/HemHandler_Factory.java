/*
 * Assembles a HemHandler from nine dependencies: a ConsentRepository, a GetAuthStateUseCase, a
 * GetFeatureToggleUseCase, an AdvertisingInfoRepository, the HemRepository, the
 * HemStorageDataSource, a Logger, a CoroutineDispatcher and an Environment. The constructor stores
 * one provider per dependency. get() resolves all of them and hands them to newInstance, which
 * forwards them by position to the HemHandler constructor. Singleton scope is only recorded in the
 * annotation. This class keeps no instance and builds a new HemHandler on each get().
 */
package de.elletec.plus.functionality.tracking.hem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HemHandler_Factory implements Factory<HemHandler> {
  private final Provider<ConsentRepository> repositoryProvider;

  private final Provider<GetAuthStateUseCase> gasucProvider;

  private final Provider<GetFeatureToggleUseCase> gftucProvider;

  /**
   * Supplies the AdvertisingInfoRepository, the second repository parameter, as distinct from the
   * ConsentRepository one.
   */
  private final Provider<AdvertisingInfoRepository> repository1Provider;

  private final Provider<HemRepository> hemRepositoryProvider;

  private final Provider<HemStorageDataSource> hemStorageDataSourceProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The dispatcher handed to HemHandler is whatever CoroutineDispatcher binding the graph
   * supplies.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Environment> environmentProvider;

  public HemHandler_Factory(Provider<ConsentRepository> repositoryProvider,
      Provider<GetAuthStateUseCase> gasucProvider,
      Provider<GetFeatureToggleUseCase> gftucProvider,
      Provider<AdvertisingInfoRepository> repository1Provider,
      Provider<HemRepository> hemRepositoryProvider,
      Provider<HemStorageDataSource> hemStorageDataSourceProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Environment> environmentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gasucProvider = gasucProvider;
    this.gftucProvider = gftucProvider;
    this.repository1Provider = repository1Provider;
    this.hemRepositoryProvider = hemRepositoryProvider;
    this.hemStorageDataSourceProvider = hemStorageDataSourceProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HemHandler get() {
    // All nine providers are read on each call, so unscoped dependencies yield fresh objects for
    // every HemHandler built.
    return newInstance(repositoryProvider.get(), gasucProvider.get(), gftucProvider.get(), repository1Provider.get(), hemRepositoryProvider.get(), hemStorageDataSourceProvider.get(), loggerProvider.get(), dispatcherProvider.get(), environmentProvider.get());
  }

  /**
   * Parameter order mirrors HemHandler's constructor. A dependency added there must also be added
   * here, to the fields and to get(), in the same position.
   */
  public static HemHandler newInstance(ConsentRepository repository, GetAuthStateUseCase gasuc,
      GetFeatureToggleUseCase gftuc, AdvertisingInfoRepository repository1,
      HemRepository hemRepository, HemStorageDataSource hemStorageDataSource, Logger logger,
      CoroutineDispatcher dispatcher, Environment environment) {
    return new HemHandler(repository, gasuc, gftuc, repository1, hemRepository, hemStorageDataSource, logger, dispatcher, environment);
  }
}
