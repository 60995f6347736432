/*
 * Supplies the favorites library view model to the dependency graph. It stores fourteen providers.
 * Each get() pulls one value from every provider and passes them, in constructor order, to
 * newInstance(), which calls the view model constructor. create() is the static way to build a
 * factory from providers. newInstance() lets a caller that already holds the fourteen values build
 * the view model directly. The factory keeps no other state, so repeated get() calls return
 * separate view model instances, each built with whatever the providers return at that time.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetDownloadedTeaserUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.DeleteOutdatedDownloadsMetaDataUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadStateForTeaser;
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase;
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchFavoritesLibraryViewModel_Factory implements Factory<WatchFavoritesLibraryViewModel> {
    /**
     * Fields are listed alphabetically by name and assigned only in the constructor. The order
     * that matters is the parameter order of the constructor, newInstance() and create().
     */
    private Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider;
    private Provider<CastConnectedUseCase> castConnectedUseCaseProvider;
    private Provider<CheckDownloadRequirementsUseCase> checkDownloadRequirementsUseCaseProvider;
    private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;
    private Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;
    private Provider<DeleteOutdatedDownloadsMetaDataUseCase> deleteOutdatedDownloadsUseCaseProvider;
    private Provider<GetDownloadedTeaserUseCase> downloadedTeaserUseCaseProvider;
    private Provider<GetDownloadStateForTeaser> downloadStateForTeaserProvider;
    /**
     * Its value goes fifth to the view model, after the cancel-download use case and before the
     * analytics use case.
     */
    private Provider<OnTrackableTeaserEventListener> listenerProvider;
    private Provider<RenewVideoDownloadUseCase> renewVideoDownloadUseCaseProvider;
    private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;
    private Provider<TrackAnalyticsEventUseCase> trackAnalyticsUseCaseProvider;
    private Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider;
    /**
     * Declared last here, yet it comes first in every parameter list.
     */
    private Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsUseCaseProvider;

    /**
     * Every parameter is a Provider of a distinct type, and generic types are invariant. Swapping
     * two arguments therefore fails to compile instead of wiring the wrong dependency.
     */
    public WatchFavoritesLibraryViewModel_Factory(Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsUseCaseProvider, Provider<DeleteOutdatedDownloadsMetaDataUseCase> deleteOutdatedDownloadsUseCaseProvider, Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider, Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider, Provider<OnTrackableTeaserEventListener> listenerProvider, Provider<TrackAnalyticsEventUseCase> trackAnalyticsUseCaseProvider, Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider, Provider<RenewVideoDownloadUseCase> renewVideoDownloadUseCaseProvider, Provider<CheckDownloadRequirementsUseCase> checkDownloadRequirementsUseCaseProvider, Provider<GetDownloadedTeaserUseCase> downloadedTeaserUseCaseProvider, Provider<GetDownloadStateForTeaser> downloadStateForTeaserProvider, Provider<CastConnectedUseCase> castConnectedUseCaseProvider, Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider, Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
        // Only stores the providers. Nothing is read until get(), so building the factory resolves
        // no dependency.
        this.widgetsUseCaseProvider = widgetsUseCaseProvider;
        this.deleteOutdatedDownloadsUseCaseProvider = deleteOutdatedDownloadsUseCaseProvider;
        this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
        this.cancelVideoDownloadUseCaseProvider = cancelVideoDownloadUseCaseProvider;
        this.listenerProvider = listenerProvider;
        this.trackAnalyticsUseCaseProvider = trackAnalyticsUseCaseProvider;
        this.watchAccessPermissionUseCaseProvider = watchAccessPermissionUseCaseProvider;
        this.renewVideoDownloadUseCaseProvider = renewVideoDownloadUseCaseProvider;
        this.checkDownloadRequirementsUseCaseProvider = checkDownloadRequirementsUseCaseProvider;
        this.downloadedTeaserUseCaseProvider = downloadedTeaserUseCaseProvider;
        this.downloadStateForTeaserProvider = downloadStateForTeaserProvider;
        this.castConnectedUseCaseProvider = castConnectedUseCaseProvider;
        this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
        this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    }

    /**
     * Maps arguments to constructor positions one to one. For example, the second value,
     * outdatedDownloadsUseCase, comes from deleteOutdatedDownloadsUseCaseProvider in get(), and
     * sendErrorLogUseCase is the fourteenth and last.
     */
    public static WatchFavoritesLibraryViewModel newInstance(GetWidgetsForSavedFavoritesWatchUseCase widgetsUseCase, DeleteOutdatedDownloadsMetaDataUseCase outdatedDownloadsUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase, CancelVideoDownloadUseCase cancelVideoDownloadUseCase, OnTrackableTeaserEventListener listener, TrackAnalyticsEventUseCase trackAnalyticsUseCase, GetWatchAccessPermissionForContentDownloadUseCase watchAccessPermissionUseCase, RenewVideoDownloadUseCase renewVideoDownloadUseCase, CheckDownloadRequirementsUseCase checkDownloadRequirementsUseCase, GetDownloadedTeaserUseCase downloadedTeaserUseCase, GetDownloadStateForTeaser downloadStateForTeaser, CastConnectedUseCase castConnectedUseCase, GetConnectivityStateUseCase connectivityStateUseCase, SendErrorLogUseCase sendErrorLogUseCase) {
        return new WatchFavoritesLibraryViewModel(widgetsUseCase, outdatedDownloadsUseCase, deleteFavoriteUseCase, cancelVideoDownloadUseCase, listener, trackAnalyticsUseCase, watchAccessPermissionUseCase, renewVideoDownloadUseCase, checkDownloadRequirementsUseCase, downloadedTeaserUseCase, downloadStateForTeaser, castConnectedUseCase, connectivityStateUseCase, sendErrorLogUseCase);
    }

    @Override
    public WatchFavoritesLibraryViewModel get() {
        // Arguments are evaluated left to right, so the providers are read in constructor order,
        // widgets first and error logging last. If any provider throws, construction stops and the
        // providers after it are never read. Every call returns a new view model, because
        // newInstance() always uses new.
        return newInstance(this.widgetsUseCaseProvider.get(), this.deleteOutdatedDownloadsUseCaseProvider.get(), this.deleteFavoriteUseCaseProvider.get(), this.cancelVideoDownloadUseCaseProvider.get(), this.listenerProvider.get(), this.trackAnalyticsUseCaseProvider.get(), this.watchAccessPermissionUseCaseProvider.get(), this.renewVideoDownloadUseCaseProvider.get(), this.checkDownloadRequirementsUseCaseProvider.get(), this.downloadedTeaserUseCaseProvider.get(), this.downloadStateForTeaserProvider.get(), this.castConnectedUseCaseProvider.get(), this.connectivityStateUseCaseProvider.get(), this.sendErrorLogUseCaseProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order. It does no checks, so a
     * null provider is stored as given and only fails with a NullPointerException once get() calls
     * it.
     */
    public static WatchFavoritesLibraryViewModel_Factory create(Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsUseCaseProvider, Provider<DeleteOutdatedDownloadsMetaDataUseCase> deleteOutdatedDownloadsUseCaseProvider, Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider, Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider, Provider<OnTrackableTeaserEventListener> listenerProvider, Provider<TrackAnalyticsEventUseCase> trackAnalyticsUseCaseProvider, Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider, Provider<RenewVideoDownloadUseCase> renewVideoDownloadUseCaseProvider, Provider<CheckDownloadRequirementsUseCase> checkDownloadRequirementsUseCaseProvider, Provider<GetDownloadedTeaserUseCase> downloadedTeaserUseCaseProvider, Provider<GetDownloadStateForTeaser> downloadStateForTeaserProvider, Provider<CastConnectedUseCase> castConnectedUseCaseProvider, Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider, Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
        return new WatchFavoritesLibraryViewModel_Factory(widgetsUseCaseProvider, deleteOutdatedDownloadsUseCaseProvider, deleteFavoriteUseCaseProvider, cancelVideoDownloadUseCaseProvider, listenerProvider, trackAnalyticsUseCaseProvider, watchAccessPermissionUseCaseProvider, renewVideoDownloadUseCaseProvider, checkDownloadRequirementsUseCaseProvider, downloadedTeaserUseCaseProvider, downloadStateForTeaserProvider, castConnectedUseCaseProvider, connectivityStateUseCaseProvider, sendErrorLogUseCaseProvider);
    }
}
