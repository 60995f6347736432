/*
 * Builds MagazineFavoritesViewModel from a caller-supplied string and MagazineFavoritesType,
 * together with five use cases taken from providers.
 * MagazineFavoritesViewModelAssistedFactory_Impl forwards its create() here, and newInstance
 * performs the actual constructor call. Each create() looks up every provider again, so the view
 * model gets whatever instance each binding returns at that moment.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.magazine.AddMagazineFavoriteUseCase;
import de.elletec.plus.functionality.magazine.DeleteMagazineFavoriteUseCase;
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineFavoritesViewModel_Factory {
   private Provider<AddMagazineFavoriteUseCase> addMagazineFavoriteUseCaseProvider;
   private Provider<DeleteMagazineFavoriteUseCase> deleteMagazineFavoriteUseCaseProvider;
   private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;
   private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;
   private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

   /**
    * Stores the providers only; nothing is resolved until create() is called.
    */
   public MagazineFavoritesViewModel_Factory(
      Provider<AddMagazineFavoriteUseCase> addMagazineFavoriteUseCaseProvider,
      Provider<DeleteMagazineFavoriteUseCase> deleteMagazineFavoriteUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider
   ) {
      this.addMagazineFavoriteUseCaseProvider = addMagazineFavoriteUseCaseProvider;
      this.deleteMagazineFavoriteUseCaseProvider = deleteMagazineFavoriteUseCaseProvider;
      this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
      this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
      this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
   }

   /**
    * Unlike the article factory, the assisted value and type are fifth and sixth here, between the
    * tracking use case and SendErrorLogUseCase, matching the view model constructor. Example:
    * create("id", type) builds MagazineFavoritesViewModel(add, delete, isLoggedIn, tracking, "id",
    * type, errorLog).
    */
   public MagazineFavoritesViewModel create(String value, MagazineFavoritesType type) {
      return newInstance(
         this.addMagazineFavoriteUseCaseProvider.get(),
         this.deleteMagazineFavoriteUseCaseProvider.get(),
         this.isUserLoggedInUseCaseProvider.get(),
         this.trackAnalyticsEventUseCaseProvider.get(),
         value,
         type,
         this.sendErrorLogUseCaseProvider.get()
      );
   }

   /**
    * Direct construction from ready instances. The argument order must match the constructor's,
    * with value and type in the middle of the list.
    */
   public static MagazineFavoritesViewModel newInstance(
      AddMagazineFavoriteUseCase addMagazineFavoriteUseCase,
      DeleteMagazineFavoriteUseCase deleteMagazineFavoriteUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      String value,
      MagazineFavoritesType type,
      SendErrorLogUseCase sendErrorLogUseCase
   ) {
      return new MagazineFavoritesViewModel(addMagazineFavoriteUseCase, deleteMagazineFavoriteUseCase, isUserLoggedInUseCase, trackAnalyticsEventUseCase, value, type, sendErrorLogUseCase);
   }
}
