/*
 * Creates ShowPushPrimerUseCase on top of the SettingsRepository, not a Braze repository. get()
 * takes the repository from its provider and passes it to newInstance, which calls the
 * constructor. Unscoped, so each get() returns a new use case.
 */
package de.elletec.plus.functionality.core.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowPushPrimerUseCase_Factory implements Factory<ShowPushPrimerUseCase> {
  private Provider<SettingsRepository> repositoryProvider;

  @Override
  public ShowPushPrimerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShowPushPrimerUseCase newInstance(SettingsRepository repository) {
    return new ShowPushPrimerUseCase(repository);
  }
}
