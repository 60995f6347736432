/*
 * Exposes AnalyticsRepositoryImpl as the AnalyticsRepository interface. It takes the concrete
 * object from implProvider and passes it through AnalyticsRepositoryModule's provide method, which
 * returns it under the interface type. The factory has no state beyond that one provider.
 */
package de.elletec.plus.functionality.tracking.analytics.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository;
import de.elletec.plus.functionality.tracking.analytics.data.AnalyticsRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsRepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private Provider<AnalyticsRepositoryImpl> implProvider;

  public AnalyticsRepositoryModule_ProvideAnalyticsRepositoryFactory(
      Provider<AnalyticsRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  public static AnalyticsRepositoryModule_ProvideAnalyticsRepositoryFactory create(
      Provider<AnalyticsRepositoryImpl> implProvider) {
    return new AnalyticsRepositoryModule_ProvideAnalyticsRepositoryFactory(implProvider);
  }

  @Override
  public AnalyticsRepository get() {
    // The module builds nothing itself. Whatever implProvider yields, scoped or not, is what the
    // caller gets.
    return provideAnalyticsRepository(implProvider.get());
  }

  public static AnalyticsRepository provideAnalyticsRepository(AnalyticsRepositoryImpl impl) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AnalyticsRepositoryModule.INSTANCE.provideAnalyticsRepository(impl));
  }
}
