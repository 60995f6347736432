/*
 * Supplies GetWatchUrlByRrnUseCase, whose only dependency is the deeplink URI repository; get
 * resolves that provider and passes it to newInstance.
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
public final class GetWatchUrlByRrnUseCase_Factory implements Factory<GetWatchUrlByRrnUseCase> {
  private Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  @Override
  public GetWatchUrlByRrnUseCase get() {
    // Nothing is cached, so each call builds a new use case around whatever repository the
    // provider returns at that moment.
    return newInstance(deeplinkUriRepositoryProvider.get());
  }

  public static GetWatchUrlByRrnUseCase newInstance(
      DeeplinkUriRepository deeplinkUriRepository) {
    return new GetWatchUrlByRrnUseCase(deeplinkUriRepository);
  }
}
