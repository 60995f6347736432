/*
 * Builds RemoveNotificationUseCase objects around a NotificationRepository. create() is the only
 * way to obtain the factory and hands its provider to the private constructor; get() then asks
 * that provider for a repository each time and passes it to newInstance(), which calls the use
 * case constructor.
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
public final class RemoveNotificationUseCase_Factory implements Factory<RemoveNotificationUseCase> {
  private Provider<NotificationRepository> repositoryProvider;

  // Private, so every factory comes from create() and has its provider set at construction.
  private RemoveNotificationUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RemoveNotificationUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new RemoveNotificationUseCase_Factory(repositoryProvider);
  }

  @Override
  public RemoveNotificationUseCase get() {
    // One provider read per call, giving a new use case each time.
    return newInstance(repositoryProvider.get());
  }

  // Lets callers with a repository in hand build the use case without the factory.
  public static RemoveNotificationUseCase newInstance(NotificationRepository repository) {
    return new RemoveNotificationUseCase(repository);
  }
}
