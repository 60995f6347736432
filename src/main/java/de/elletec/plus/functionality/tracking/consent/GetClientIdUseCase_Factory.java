package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

/**
 * Builds a new GetClientIdUseCase on every get() call. The factory holds no instance of its own.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetClientIdUseCase_Factory implements Factory<GetClientIdUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  @Override
  public GetClientIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static, so the use case can also be built directly from a repository without any Provider.
  public static GetClientIdUseCase newInstance(ConsentRepository repository) {
    return new GetClientIdUseCase(repository);
  }
}
