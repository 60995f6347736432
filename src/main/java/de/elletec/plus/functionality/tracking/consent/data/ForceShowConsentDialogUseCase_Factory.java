/*
 * Builds ForceShowConsentDialogUseCase around a PurSubscriptionHandler. get fetches the handler
 * from its Provider, and newInstance passes it to the use case constructor.
 */
package de.elletec.plus.functionality.tracking.consent.data;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ForceShowConsentDialogUseCase_Factory implements Factory<ForceShowConsentDialogUseCase> {
  private Provider<PurSubscriptionHandler> handlerProvider;

  public ForceShowConsentDialogUseCase_Factory(Provider<PurSubscriptionHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ForceShowConsentDialogUseCase get() {
    // Each call asks the Provider again and builds a new use case; which handler object comes back
    // depends on how the handler is bound.
    return newInstance(handlerProvider.get());
  }

  public static ForceShowConsentDialogUseCase newInstance(PurSubscriptionHandler handler) {
    return new ForceShowConsentDialogUseCase(handler);
  }
}
