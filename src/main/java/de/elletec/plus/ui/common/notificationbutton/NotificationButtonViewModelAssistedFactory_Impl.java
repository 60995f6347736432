package de.elletec.plus.ui.common.notificationbutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The assisted factory's implementation, as Dagger's processor writes it (the decompile lacks it): hands the
 * content id to the view model's factory.
 */
@DaggerGenerated
public final class NotificationButtonViewModelAssistedFactory_Impl implements NotificationButtonViewModelAssistedFactory {
  private final NotificationButtonViewModel_Factory delegateFactory;

  NotificationButtonViewModelAssistedFactory_Impl(NotificationButtonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationButtonViewModel create(String contentId) {
    return delegateFactory.get(contentId);
  }

  public static Provider<NotificationButtonViewModelAssistedFactory> createFactoryProvider(
      NotificationButtonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationButtonViewModelAssistedFactory_Impl(delegateFactory));
  }
}
