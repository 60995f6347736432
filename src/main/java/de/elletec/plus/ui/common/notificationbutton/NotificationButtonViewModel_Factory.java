/*
 * Builds a NotificationButtonViewModel from five injected use cases and one content identifier
 * supplied by the caller. create and the constructor both store the five providers, and get
 * resolves each of them once per call and passes the identifier with them through newInstance to
 * the view model's constructor. Unlike in the music factories, the caller's value comes last,
 * after the injected ones.
 */
package de.elletec.plus.ui.common.notificationbutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase;
import de.elletec.plus.functionality.shared.core.feature.notification.GetNotificationToggleForPodcastUseCase;
import de.elletec.plus.interactor.usecases.notification.AddNotificationUseCase;
import de.elletec.plus.interactor.usecases.notification.RemoveNotificationUseCase;

/**
 * The assisted factory's delegate, as Dagger's processor writes it for an @AssistedInject constructor (the
 * decompile lacks it): the content rrn is assisted.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationButtonViewModel_Factory {
  /**
   * The constructor sets these fields once, and get reads all five on every call.
   */
  private final Provider<GetMinimalPodcastDetailsUseCase> podcastDetailsUseCaseProvider;

  private final Provider<AddNotificationUseCase> addNotificationUseCaseProvider;

  private final Provider<RemoveNotificationUseCase> removeNotificationUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> userLoggedInUseCaseProvider;

  private final Provider<GetNotificationToggleForPodcastUseCase> getNotificationToggleForPodcastUseCaseProvider;

  public NotificationButtonViewModel_Factory(Provider<GetMinimalPodcastDetailsUseCase> podcastDetailsUseCaseProvider,
      Provider<AddNotificationUseCase> addNotificationUseCaseProvider,
      Provider<RemoveNotificationUseCase> removeNotificationUseCaseProvider,
      Provider<IsUserLoggedInUseCase> userLoggedInUseCaseProvider,
      Provider<GetNotificationToggleForPodcastUseCase> getNotificationToggleForPodcastUseCaseProvider) {
    this.podcastDetailsUseCaseProvider = podcastDetailsUseCaseProvider;
    this.addNotificationUseCaseProvider = addNotificationUseCaseProvider;
    this.removeNotificationUseCaseProvider = removeNotificationUseCaseProvider;
    this.userLoggedInUseCaseProvider = userLoggedInUseCaseProvider;
    this.getNotificationToggleForPodcastUseCaseProvider = getNotificationToggleForPodcastUseCaseProvider;
  }

  /**
   * contentRrn is the contentId that NotificationButtonViewModelAssistedFactory_Impl.create passes
   * in. It is not checked here, so a null or empty string reaches the view model unchanged.
   */
  public NotificationButtonViewModel get(String contentRrn) {
    return newInstance(podcastDetailsUseCaseProvider.get(), addNotificationUseCaseProvider.get(), removeNotificationUseCaseProvider.get(), userLoggedInUseCaseProvider.get(), getNotificationToggleForPodcastUseCaseProvider.get(), contentRrn);
  }

  /**
   * This does the same as the public constructor: each call makes a new factory holding the five
   * given providers.
   */
  public static NotificationButtonViewModel_Factory create(Provider<GetMinimalPodcastDetailsUseCase> podcastDetailsUseCaseProvider,
      Provider<AddNotificationUseCase> addNotificationUseCaseProvider,
      Provider<RemoveNotificationUseCase> removeNotificationUseCaseProvider,
      Provider<IsUserLoggedInUseCase> userLoggedInUseCaseProvider,
      Provider<GetNotificationToggleForPodcastUseCase> getNotificationToggleForPodcastUseCaseProvider) {
    return new NotificationButtonViewModel_Factory(podcastDetailsUseCaseProvider, addNotificationUseCaseProvider, removeNotificationUseCaseProvider, userLoggedInUseCaseProvider, getNotificationToggleForPodcastUseCaseProvider);
  }

  /**
   * The identifier is the last parameter here and in the view model's constructor, and get calls
   * this method in that same order.
   */
  public static NotificationButtonViewModel newInstance(GetMinimalPodcastDetailsUseCase podcastDetailsUseCase,
      AddNotificationUseCase addNotificationUseCase, RemoveNotificationUseCase removeNotificationUseCase,
      IsUserLoggedInUseCase userLoggedInUseCase,
      GetNotificationToggleForPodcastUseCase getNotificationToggleForPodcastUseCase, String contentRrn) {
    return new NotificationButtonViewModel(podcastDetailsUseCase, addNotificationUseCase, removeNotificationUseCase, userLoggedInUseCase, getNotificationToggleForPodcastUseCase, contentRrn);
  }
}
