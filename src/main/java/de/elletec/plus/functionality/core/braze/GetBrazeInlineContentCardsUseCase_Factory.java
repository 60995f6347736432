/*
 * Creates GetBrazeInlineContentCardsUseCase around a BrazeRepository. get() takes the repository
 * from its provider and passes it to newInstance, which calls the constructor. No scope is
 * recorded, so each get() yields a new use case, though the repository it wraps may be shared.
 */
package de.elletec.plus.functionality.core.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBrazeInlineContentCardsUseCase_Factory implements Factory<GetBrazeInlineContentCardsUseCase> {
  private Provider<BrazeRepository> repositoryProvider;

  @Override
  public GetBrazeInlineContentCardsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBrazeInlineContentCardsUseCase newInstance(BrazeRepository repository) {
    return new GetBrazeInlineContentCardsUseCase(repository);
  }
}
