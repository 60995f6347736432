/*
 * Builds BrandDetailViewModelImpl from a runtime brand id plus seven dependencies held as
 * providers. The constructor only stores the providers. get resolves each provider at call time
 * and hands everything to newInstance, which calls the view model constructor in a fixed argument
 * order. The assisted factory implementation reaches this class through get.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase;
import de.elletec.plus.functionality.magazine.GetBrandUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandDetailViewModelImpl_Factory {
  private final Provider<GetBrandUseCase> getBrandUseCaseProvider;

  private final Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until a view model is
   * built.
   */
  public BrandDetailViewModelImpl_Factory(Provider<GetBrandUseCase> getBrandUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.getBrandUseCaseProvider = getBrandUseCaseProvider;
    this.userIdChangedUseCaseProvider = userIdChangedUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * Every call asks each provider again and returns a new view model. Two calls with the same id
   * give two distinct instances, whether or not the providers share their dependencies.
   */
  public BrandDetailViewModelImpl get(String brandRrn) {
    return newInstance(brandRrn, getBrandUseCaseProvider.get(), userIdChangedUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), loggerProvider.get(), contextProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * The argument order must match the view model constructor: brand id first, then the use cases,
   * listener, logger, context and error sender. This method can also build a view model from ready
   * dependencies, without any provider.
   */
  public static BrandDetailViewModelImpl newInstance(String brandRrn,
      GetBrandUseCase getBrandUseCase, UserIdChangedUseCase userIdChangedUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener, Logger logger, Context context,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new BrandDetailViewModelImpl(brandRrn, getBrandUseCase, userIdChangedUseCase, trackAnalyticsEventUseCase, onTrackableTeaserEventListener, logger, context, sendErrorLogUseCase);
  }
}
