/*
 * Creates ShowPrivacyCenterUseCase objects. get resolves the ConsentRepository provider, and
 * newInstance passes the repository to the constructor.
 */
package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowPrivacyCenterUseCase_Factory implements Factory<ShowPrivacyCenterUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  @Override
  public ShowPrivacyCenterUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static, so a repository already in hand can be turned into a use case without any factory or
  // provider.
  public static ShowPrivacyCenterUseCase newInstance(ConsentRepository repository) {
    return new ShowPrivacyCenterUseCase(repository);
  }
}
