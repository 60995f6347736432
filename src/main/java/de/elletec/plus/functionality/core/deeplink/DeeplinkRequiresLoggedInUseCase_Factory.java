/*
 * Supplies DeeplinkRequiresLoggedInUseCase instances whose only dependency is the deeplink URI
 * repository; get resolves that provider and passes the result to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.core.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkRequiresLoggedInUseCase_Factory implements Factory<DeeplinkRequiresLoggedInUseCase> {
  private Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  @Override
  public DeeplinkRequiresLoggedInUseCase get() {
    // A fresh use case comes back on every call because nothing is cached here.
    return newInstance(deeplinkUriRepositoryProvider.get());
  }

  public static DeeplinkRequiresLoggedInUseCase newInstance(
      DeeplinkUriRepository deeplinkUriRepository) {
    return new DeeplinkRequiresLoggedInUseCase(deeplinkUriRepository);
  }
}
