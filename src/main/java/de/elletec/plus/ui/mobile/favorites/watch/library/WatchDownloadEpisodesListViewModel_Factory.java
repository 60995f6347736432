/*
 * Builds the episodes-list view model from seven use cases, taken from providers, plus one id
 * supplied by the caller, and then sets its logger field once it is constructed. get() is the path
 * the assisted factory uses. newInstance() is the bare constructor call and leaves the logger
 * alone.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.CastConnectedUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadedEpisodesUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchDownloadEpisodesListViewModel_Factory {
    /**
     * Each provider is read once per get() call, so every view model receives whatever its
     * provider returns at that moment.
     */
    private Provider<GetDownloadedEpisodesUseCase> downloadedEpisodesUseCaseProvider;
    private Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider;
    private Provider<CastConnectedUseCase> castConnectedUseCaseProvider;
    private Provider<CheckDownloadRequirementsUseCase> checkDownloadRequirementsUseCaseProvider;
    private Provider<Logger> loggerProvider;
    private Provider<RenewVideoDownloadUseCase> renewVideoDownloadUseCaseProvider;
    private Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;
    private Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider;

    /**
     * Arguments go to the constructor in this exact order: the seven use cases first, with the
     * caller's id last.
     */
    public static WatchDownloadEpisodesListViewModel newInstance(GetDownloadedEpisodesUseCase downloadedEpisodesUseCase, GetVideoDownloadStateUseCase videoDownloadStateUseCase, GetWatchAccessPermissionForContentDownloadUseCase watchAccessPermissionUseCase, CancelVideoDownloadUseCase cancelVideoDownloadUseCase, RenewVideoDownloadUseCase renewVideoDownloadUseCase, CheckDownloadRequirementsUseCase checkDownloadRequirementsUseCase, CastConnectedUseCase castConnectedUseCase, String videoId) {
        return new WatchDownloadEpisodesListViewModel(downloadedEpisodesUseCase, videoDownloadStateUseCase, watchAccessPermissionUseCase, cancelVideoDownloadUseCase, renewVideoDownloadUseCase, checkDownloadRequirementsUseCase, castConnectedUseCase, videoId);
    }

    public WatchDownloadEpisodesListViewModel get(String videoId) {
        // Providers are read left to right in constructor order. If one throws, no view model is
        // built and the later providers are not read.
        WatchDownloadEpisodesListViewModel watchDownloadEpisodesListViewModel = newInstance(this.downloadedEpisodesUseCaseProvider.get(), this.videoDownloadStateUseCaseProvider.get(), this.watchAccessPermissionUseCaseProvider.get(), this.cancelVideoDownloadUseCaseProvider.get(), this.renewVideoDownloadUseCaseProvider.get(), this.checkDownloadRequirementsUseCaseProvider.get(), this.castConnectedUseCaseProvider.get(), videoId);
        // The logger is a field rather than a constructor parameter, so it is written after
        // construction. Within the shown code, this call is what sets it on view models built
        // here.
        WatchDownloadEpisodesListViewModel_MembersInjector.injectLogger(watchDownloadEpisodesListViewModel, this.loggerProvider.get());
        return watchDownloadEpisodesListViewModel;
    }
}
