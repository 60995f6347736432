/*
 * Supplies the UpsellingRepository interface. get() obtains an UpsellingRepositoryImpl from its
 * provider and hands it to provideUpsellingRepository on the module's INSTANCE. The result is
 * typed as the interface, so consumers see only UpsellingRepository.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.upselling.abstractions.UpsellingRepository;
import de.elletec.plus.functionality.shared.core.upselling.data.UpsellingRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingRepositoryModule_ProvideUpsellingRepositoryFactory implements Factory<UpsellingRepository> {
  private Provider<UpsellingRepositoryImpl> implProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private UpsellingRepositoryModule_ProvideUpsellingRepositoryFactory(Provider<UpsellingRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UpsellingRepository get() {
    return provideUpsellingRepository(implProvider.get());
  }

  public static UpsellingRepositoryModule_ProvideUpsellingRepositoryFactory create(Provider<UpsellingRepositoryImpl> implProvider) {
    return new UpsellingRepositoryModule_ProvideUpsellingRepositoryFactory(implProvider);
  }

  public static UpsellingRepository provideUpsellingRepository(UpsellingRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null repository therefore fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(UpsellingRepositoryModule.INSTANCE.provideUpsellingRepository(impl));
  }
}
