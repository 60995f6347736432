/*
 * Dagger factory for GetTelekomPartnerTokenStateUseCase. Unlike the state-manager factories in
 * this package, it depends on a TelekomSsiRepository. get() resolves the repository and passes it
 * to newInstance, so each call yields a new use case.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTelekomPartnerTokenStateUseCase_Factory implements Factory<GetTelekomPartnerTokenStateUseCase> {
  /**
   * Read only inside get(), which makes the repository lookup lazy and repeats it on each call.
   */
  private final Provider<TelekomSsiRepository> telekomSsiRepositoryProvider;

  public GetTelekomPartnerTokenStateUseCase_Factory(
      Provider<TelekomSsiRepository> telekomSsiRepositoryProvider) {
    this.telekomSsiRepositoryProvider = telekomSsiRepositoryProvider;
  }

  @Override
  public GetTelekomPartnerTokenStateUseCase get() {
    return newInstance(telekomSsiRepositoryProvider.get());
  }

  /**
   * Constructs the use case from an already resolved repository.
   */
  public static GetTelekomPartnerTokenStateUseCase newInstance(
      TelekomSsiRepository telekomSsiRepository) {
    return new GetTelekomPartnerTokenStateUseCase(telekomSsiRepository);
  }
}
