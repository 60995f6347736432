/*
 * Wires the in-app review display use case to its seven collaborators: four criteria objects
 * (feature toggle, app start count, never crashed, app rated), the ReviewManagerWrapper, the
 * ActiveActivityProvider and a Logger. The constructor only keeps the seven providers. get()
 * resolves all of them in declaration order and hands them to newInstance, which calls the
 * ShowInAppReviewUseCase constructor. Every get() call builds a new use case from whatever the
 * providers return at that moment.
 */
package de.elletec.plus.functionality.core.inappreview.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.utils.ActiveActivityProvider;
import de.elletec.plus.functionality.core.inappreview.logic.AppNeverCrashedCriteria;
import de.elletec.plus.functionality.core.inappreview.logic.AppRatedCriteria;
import de.elletec.plus.functionality.core.inappreview.logic.AppStartCountCriteria;
import de.elletec.plus.functionality.core.inappreview.logic.FeatureToggleCriteria;
import de.elletec.plus.functionality.core.inappreview.util.ReviewManagerWrapper;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowInAppReviewUseCase_Factory implements Factory<ShowInAppReviewUseCase> {
  private final Provider<FeatureToggleCriteria> featureToggleCriteriaProvider;

  private final Provider<AppStartCountCriteria> appStartCountCriteriaProvider;

  private final Provider<AppNeverCrashedCriteria> appNeverCrashedCriteriaProvider;

  private final Provider<AppRatedCriteria> appRatedCriteriaProvider;

  private final Provider<ReviewManagerWrapper> reviewManagerWrapperProvider;

  /**
   * Despite its name, this field is a Dagger Provider that yields an ActiveActivityProvider, not
   * the ActiveActivityProvider itself. Call get() on it to obtain one.
   */
  private final Provider<ActiveActivityProvider> activeActivityProvider;

  private final Provider<Logger> loggerProvider;

  public ShowInAppReviewUseCase_Factory(
      Provider<FeatureToggleCriteria> featureToggleCriteriaProvider,
      Provider<AppStartCountCriteria> appStartCountCriteriaProvider,
      Provider<AppNeverCrashedCriteria> appNeverCrashedCriteriaProvider,
      Provider<AppRatedCriteria> appRatedCriteriaProvider,
      Provider<ReviewManagerWrapper> reviewManagerWrapperProvider,
      Provider<ActiveActivityProvider> activeActivityProvider, Provider<Logger> loggerProvider) {
    this.featureToggleCriteriaProvider = featureToggleCriteriaProvider;
    this.appStartCountCriteriaProvider = appStartCountCriteriaProvider;
    this.appNeverCrashedCriteriaProvider = appNeverCrashedCriteriaProvider;
    this.appRatedCriteriaProvider = appRatedCriteriaProvider;
    this.reviewManagerWrapperProvider = reviewManagerWrapperProvider;
    this.activeActivityProvider = activeActivityProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShowInAppReviewUseCase get() {
    // All seven providers are invoked left to right before the constructor runs, so an exception
    // thrown by any of them means no use case is built.
    return newInstance(featureToggleCriteriaProvider.get(), appStartCountCriteriaProvider.get(), appNeverCrashedCriteriaProvider.get(), appRatedCriteriaProvider.get(), reviewManagerWrapperProvider.get(), activeActivityProvider.get(), loggerProvider.get());
  }

  /**
   * Arguments are forwarded positionally, so this parameter order must match the
   * ShowInAppReviewUseCase constructor.
   */
  public static ShowInAppReviewUseCase newInstance(FeatureToggleCriteria featureToggleCriteria,
      AppStartCountCriteria appStartCountCriteria,
      AppNeverCrashedCriteria appNeverCrashedCriteria, AppRatedCriteria appRatedCriteria,
      ReviewManagerWrapper reviewManagerWrapper, ActiveActivityProvider activeActivityProvider,
      Logger logger) {
    return new ShowInAppReviewUseCase(featureToggleCriteria, appStartCountCriteria, appNeverCrashedCriteria, appRatedCriteria, reviewManagerWrapper, activeActivityProvider, logger);
  }
}
