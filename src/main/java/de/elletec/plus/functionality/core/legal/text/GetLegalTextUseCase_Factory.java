/*
 * Builds GetLegalTextUseCase objects from a LegalTextRepository taken from the stored provider
 * when get() runs. newInstance performs the construction and can be called directly with an
 * existing repository.
 */
package de.elletec.plus.functionality.core.legal.text;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.legal.text.abstractions.LegalTextRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLegalTextUseCase_Factory implements Factory<GetLegalTextUseCase> {
  private final Provider<LegalTextRepository> legalTextRepositoryProvider;

  public GetLegalTextUseCase_Factory(
      Provider<LegalTextRepository> legalTextRepositoryProvider) {
    this.legalTextRepositoryProvider = legalTextRepositoryProvider;
  }

  @Override
  public GetLegalTextUseCase get() {
    // A fresh use case is created on each call, and the factory itself holds only the provider.
    return newInstance(legalTextRepositoryProvider.get());
  }

  public static GetLegalTextUseCase newInstance(LegalTextRepository legalTextRepository) {
    return new GetLegalTextUseCase(legalTextRepository);
  }
}
