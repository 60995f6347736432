/*
 * Creates GetBrazeUnreadCardsCountUseCase, whose only dependency is a BrazeRepository. get() pulls
 * the repository from its provider and passes it to newInstance. With no scope recorded, every
 * get() builds a separate use case object.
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
public final class GetBrazeUnreadCardsCountUseCase_Factory implements Factory<GetBrazeUnreadCardsCountUseCase> {
  private Provider<BrazeRepository> repositoryProvider;

  @Override
  public GetBrazeUnreadCardsCountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBrazeUnreadCardsCountUseCase newInstance(BrazeRepository repository) {
    return new GetBrazeUnreadCardsCountUseCase(repository);
  }
}
