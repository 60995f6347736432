/*
 * Builds MagazineArticleViewModelImpl from two caller-supplied strings plus ten use cases and
 * listeners taken from providers. MagazineArticleViewModelAssistedFactory_Impl holds one instance
 * and forwards its create(first, second) here. This class combines the assisted strings with fresh
 * provider lookups and then calls newInstance, which calls the view model constructor. The static
 * create() and newInstance() let a caller build the factory or the view model without calling a
 * constructor directly. Keeping providers until create() runs defers each dependency lookup to the
 * moment a view model is made.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.magazine.GetArticleUseCase;
import de.elletec.plus.functionality.magazine.GetBrandIssuesUseCase;
import de.elletec.plus.functionality.magazine.GetMagazineFavoriteUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineArticleViewModelImpl_Factory {
   /**
    * Providers are stored rather than resolved values, so each create() asks for its dependencies
    * at the time it builds a view model.
    */
   private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;
   private Provider<GetArticleUseCase> getArticleUseCaseProvider;
   private Provider<GetMagazineFavoriteUseCase> getMagazineFavoriteUseCaseProvider;
   private Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider;
   private Provider<LogInUseCase> logInUseCaseProvider;
   private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;
   private Provider<GetBrandIssuesUseCase> getBrandIssuesUseCaseProvider;
   private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;
   private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;
   private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

   /**
    * Only stores the ten providers and resolves none of them, so a provider that fails shows up
    * when create() runs, not here.
    */
   public MagazineArticleViewModelImpl_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<GetMagazineFavoriteUseCase> getMagazineFavoriteUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetBrandIssuesUseCase> getBrandIssuesUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider
   ) {
      this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
      this.getArticleUseCaseProvider = getArticleUseCaseProvider;
      this.getMagazineFavoriteUseCaseProvider = getMagazineFavoriteUseCaseProvider;
      this.userIdChangedUseCaseProvider = userIdChangedUseCaseProvider;
      this.logInUseCaseProvider = logInUseCaseProvider;
      this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
      this.getBrandIssuesUseCaseProvider = getBrandIssuesUseCaseProvider;
      this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
      this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
      this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
   }

   /**
    * The strings go first, then one get() per provider in constructor order. All ten get() calls
    * run on every create(), so whether two view models share a use case depends on how each
    * provider is bound. Example: create("a", "b") yields MagazineArticleViewModelImpl("a", "b",
    * tracking, article, favorite, userId, logIn, errorLog, brandIssues, teaserListener, toggle,
    * connectivity), with "a" and "b" passed through as given.
    */
   public MagazineArticleViewModelImpl create(String first, String second) {
      return newInstance(
         first,
         second,
         this.trackAnalyticsEventUseCaseProvider.get(),
         this.getArticleUseCaseProvider.get(),
         this.getMagazineFavoriteUseCaseProvider.get(),
         this.userIdChangedUseCaseProvider.get(),
         this.logInUseCaseProvider.get(),
         this.sendErrorLogUseCaseProvider.get(),
         this.getBrandIssuesUseCaseProvider.get(),
         this.onTrackableTeaserEventListenerProvider.get(),
         this.getFeatureToggleUseCaseProvider.get(),
         this.getConnectivityStateUseCaseProvider.get()
      );
   }

   /**
    * Static form of the constructor with the same argument order. The ten provider types all
    * differ, so mixing up two of them fails to compile instead of wiring the wrong dependency.
    */
   public static MagazineArticleViewModelImpl_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetArticleUseCase> getArticleUseCaseProvider,
      Provider<GetMagazineFavoriteUseCase> getMagazineFavoriteUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetBrandIssuesUseCase> getBrandIssuesUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider
   ) {
      return new MagazineArticleViewModelImpl_Factory(
         trackAnalyticsEventUseCaseProvider, getArticleUseCaseProvider, getMagazineFavoriteUseCaseProvider, userIdChangedUseCaseProvider, logInUseCaseProvider, sendErrorLogUseCaseProvider, getBrandIssuesUseCaseProvider, onTrackableTeaserEventListenerProvider, getFeatureToggleUseCaseProvider, getConnectivityStateUseCaseProvider
      );
   }

   /**
    * Builds the view model from ready instances without any Provider. The twelve arguments reach
    * the constructor in exactly the order they arrive, and the two strings share a type, so
    * swapping first and second would compile and silently reverse them.
    */
   public static MagazineArticleViewModelImpl newInstance(
      String first,
      String second,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetArticleUseCase getArticleUseCase,
      GetMagazineFavoriteUseCase getMagazineFavoriteUseCase,
      UserIdChangedUseCase userIdChangedUseCase,
      LogInUseCase logInUseCase,
      SendErrorLogUseCase sendErrorLogUseCase,
      GetBrandIssuesUseCase getBrandIssuesUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase
   ) {
      return new MagazineArticleViewModelImpl(
         first, second, trackAnalyticsEventUseCase, getArticleUseCase, getMagazineFavoriteUseCase,
         userIdChangedUseCase, logInUseCase, sendErrorLogUseCase, getBrandIssuesUseCase,
         onTrackableTeaserEventListener, getFeatureToggleUseCase, getConnectivityStateUseCase
      );
   }
}
