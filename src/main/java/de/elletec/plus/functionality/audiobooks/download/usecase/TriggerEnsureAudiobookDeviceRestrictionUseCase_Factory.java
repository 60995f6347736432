/*
 * Builds TriggerEnsureAudiobookDeviceRestrictionUseCase around
 * EnsureAudiobookDeviceRestrictionUseCase, fetched from its provider each time get() runs.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each injection point gets a new trigger, while the wrapped ensure use
 * case is singleton-scoped and shared among them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TriggerEnsureAudiobookDeviceRestrictionUseCase_Factory implements Factory<TriggerEnsureAudiobookDeviceRestrictionUseCase> {
  private final Provider<EnsureAudiobookDeviceRestrictionUseCase> ensureAudiobookDeviceRestrictionUseCaseProvider;

  public TriggerEnsureAudiobookDeviceRestrictionUseCase_Factory(
      Provider<EnsureAudiobookDeviceRestrictionUseCase> ensureAudiobookDeviceRestrictionUseCaseProvider) {
    this.ensureAudiobookDeviceRestrictionUseCaseProvider = ensureAudiobookDeviceRestrictionUseCaseProvider;
  }

  @Override
  public TriggerEnsureAudiobookDeviceRestrictionUseCase get() {
    // The provider is read at get() time, not in the constructor, so the ensure use case and its
    // dependencies are not created until a trigger is requested.
    return newInstance(ensureAudiobookDeviceRestrictionUseCaseProvider.get());
  }

  public static TriggerEnsureAudiobookDeviceRestrictionUseCase newInstance(
      EnsureAudiobookDeviceRestrictionUseCase ensureAudiobookDeviceRestrictionUseCase) {
    return new TriggerEnsureAudiobookDeviceRestrictionUseCase(ensureAudiobookDeviceRestrictionUseCase);
  }
}
