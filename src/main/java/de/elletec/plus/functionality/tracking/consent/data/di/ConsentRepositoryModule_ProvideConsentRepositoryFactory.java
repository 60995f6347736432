/*
 * Exposes ConsentRepositoryImpl as the ConsentRepository abstraction. get() pulls an impl from the
 * provider and passes it through the module's bind method. The result is checked for null, which
 * throws NullPointerException instead of handing a null repository to consumers.
 */
package de.elletec.plus.functionality.tracking.consent.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.functionality.tracking.consent.data.ConsentRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentRepositoryModule_ProvideConsentRepositoryFactory implements Factory<ConsentRepository> {
  private final Provider<ConsentRepositoryImpl> implProvider;

  public ConsentRepositoryModule_ProvideConsentRepositoryFactory(
      Provider<ConsentRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ConsentRepository get() {
    // The provider is queried again on every call, so whether the impl is shared is decided by
    // that provider, not here.
    return provideConsentRepository(implProvider.get());
  }

  public static ConsentRepository provideConsentRepository(ConsentRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(ConsentRepositoryModule.INSTANCE.bindConsentRepository(impl));
  }
}
