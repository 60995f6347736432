/*
 * Supplies AddNotificationUseCase instances backed by a NotificationRepository. create() stores a
 * repository provider in a new factory, and each get() pulls one repository from it and passes it
 * to newInstance(), which calls the constructor. The stored provider is the factory's only state.
 */
package de.elletec.plus.interactor.usecases.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.repositories.NotificationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNotificationUseCase_Factory implements Factory<AddNotificationUseCase> {
  private Provider<NotificationRepository> repositoryProvider;

  public static AddNotificationUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    AddNotificationUseCase_Factory factory = new AddNotificationUseCase_Factory();
    // The provider is set only here, so get() works on factories obtained through create().
    factory.repositoryProvider = repositoryProvider;
    return factory;
  }

  @Override
  public AddNotificationUseCase get() {
    // Reads the provider on every call, so each get() returns a separate use case.
    return newInstance(repositoryProvider.get());
  }

  // Direct construction path for callers that already hold a repository.
  public static AddNotificationUseCase newInstance(NotificationRepository repository) {
    return new AddNotificationUseCase(repository);
  }
}
