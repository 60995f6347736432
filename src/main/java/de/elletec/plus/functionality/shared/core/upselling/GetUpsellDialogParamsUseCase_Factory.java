/*
 * Builds GetUpsellDialogParamsUseCase for Dagger by taking an UpsellingRepository and a
 * GetUpsellDialogSourcePlatformUseCase from its providers and passing both to the use case's
 * constructor. No scope is recorded, so every get() yields a new instance.
 */
package de.elletec.plus.functionality.shared.core.upselling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.upselling.abstractions.UpsellingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUpsellDialogParamsUseCase_Factory implements Factory<GetUpsellDialogParamsUseCase> {
  private Provider<UpsellingRepository> repositoryProvider;

  private Provider<GetUpsellDialogSourcePlatformUseCase> sourcePlatformUseCaseProvider;

  @Override
  public GetUpsellDialogParamsUseCase get() {
    return newInstance(repositoryProvider.get(), sourcePlatformUseCaseProvider.get());
  }

  /**
   * Static path that builds the use case directly from ready dependencies, in the constructor's
   * argument order.
   */
  public static GetUpsellDialogParamsUseCase newInstance(UpsellingRepository repository,
      GetUpsellDialogSourcePlatformUseCase sourcePlatformUseCase) {
    return new GetUpsellDialogParamsUseCase(repository, sourcePlatformUseCase);
  }
}
