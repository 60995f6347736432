/*
 * Creates MagazineBrandListViewModelImpl from five dependencies held as providers, with no runtime
 * argument. create resolves every provider at call time and passes the results to newInstance,
 * which invokes the view model constructor. The assisted factory implementation reaches this class
 * through create.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase;
import de.elletec.plus.functionality.magazine.GetBrandListUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineBrandListViewModelImpl_Factory {
  private final Provider<GetBrandListUseCase> getBrandListUseCaseProvider;

  private final Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Keeps the providers unresolved, so building this factory creates none of the dependencies.
   */
  public MagazineBrandListViewModelImpl_Factory(
      Provider<GetBrandListUseCase> getBrandListUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.getBrandListUseCaseProvider = getBrandListUseCaseProvider;
    this.userIdChangedUseCaseProvider = userIdChangedUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * Each call reads all five providers again and yields a fresh view model, so repeated calls
   * never return the same instance.
   */
  public MagazineBrandListViewModelImpl create() {
    return newInstance(getBrandListUseCaseProvider.get(), userIdChangedUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * The parameter order mirrors the view model constructor: list use case, user-id use case,
   * tracking, teaser listener, then error sender. Callers may pass ready-made dependencies here
   * and bypass the providers entirely.
   */
  public static MagazineBrandListViewModelImpl newInstance(
      GetBrandListUseCase getBrandListUseCase, UserIdChangedUseCase userIdChangedUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new MagazineBrandListViewModelImpl(getBrandListUseCase, userIdChangedUseCase, trackAnalyticsEventUseCase, onTrackableTeaserEventListener, sendErrorLogUseCase);
  }
}
