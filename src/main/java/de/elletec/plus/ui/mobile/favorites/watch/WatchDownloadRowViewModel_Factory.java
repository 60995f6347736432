package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.CastConnectedUseCase;
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetDownloadedTeaserUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadStateForTeaser;
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase;
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.WatchTrackableTeaserBuilder;

/**
 * Builds WatchDownloadRowViewModel from ten dependencies. Every get() asks each provider once, so
 * unscoped dependencies are new for each view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WatchDownloadRowViewModel_Factory implements Factory<WatchDownloadRowViewModel> {
  private Provider<GetDownloadedTeaserUseCase> downloadsProvider;

  private Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider;

  private Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionProvider;

  private Provider<GetDownloadStateForTeaser> downloadStateProvider;

  private Provider<CheckDownloadRequirementsUseCase> checkRequirementsProvider;

  private Provider<CancelVideoDownloadUseCase> cancelDownloadProvider;

  private Provider<RenewVideoDownloadUseCase> renewDownloadProvider;

  private Provider<CastConnectedUseCase> castConnectedProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<WatchTrackableTeaserBuilder> teaserBuilderProvider;

  private WatchDownloadRowViewModel_Factory(Provider<GetDownloadedTeaserUseCase> downloadsProvider,
      Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider,
      Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionProvider,
      Provider<GetDownloadStateForTeaser> downloadStateProvider,
      Provider<CheckDownloadRequirementsUseCase> checkRequirementsProvider,
      Provider<CancelVideoDownloadUseCase> cancelDownloadProvider,
      Provider<RenewVideoDownloadUseCase> renewDownloadProvider,
      Provider<CastConnectedUseCase> castConnectedProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<WatchTrackableTeaserBuilder> teaserBuilderProvider) {
    this.downloadsProvider = downloadsProvider;
    this.downloadFeatureToggleProvider = downloadFeatureToggleProvider;
    this.watchAccessPermissionProvider = watchAccessPermissionProvider;
    this.downloadStateProvider = downloadStateProvider;
    this.checkRequirementsProvider = checkRequirementsProvider;
    this.cancelDownloadProvider = cancelDownloadProvider;
    this.renewDownloadProvider = renewDownloadProvider;
    this.castConnectedProvider = castConnectedProvider;
    this.listenerProvider = listenerProvider;
    this.teaserBuilderProvider = teaserBuilderProvider;
  }

  public static WatchDownloadRowViewModel_Factory create(
      Provider<GetDownloadedTeaserUseCase> downloadsProvider,
      Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider,
      Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionProvider,
      Provider<GetDownloadStateForTeaser> downloadStateProvider,
      Provider<CheckDownloadRequirementsUseCase> checkRequirementsProvider,
      Provider<CancelVideoDownloadUseCase> cancelDownloadProvider,
      Provider<RenewVideoDownloadUseCase> renewDownloadProvider,
      Provider<CastConnectedUseCase> castConnectedProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<WatchTrackableTeaserBuilder> teaserBuilderProvider) {
    return new WatchDownloadRowViewModel_Factory(downloadsProvider, downloadFeatureToggleProvider, watchAccessPermissionProvider, downloadStateProvider, checkRequirementsProvider, cancelDownloadProvider, renewDownloadProvider, castConnectedProvider, listenerProvider, teaserBuilderProvider);
  }

  @Override
  public WatchDownloadRowViewModel get() {
    return newInstance(downloadsProvider.get(), downloadFeatureToggleProvider.get(), watchAccessPermissionProvider.get(), downloadStateProvider.get(), checkRequirementsProvider.get(), cancelDownloadProvider.get(), renewDownloadProvider.get(), castConnectedProvider.get(), listenerProvider.get(), teaserBuilderProvider.get());
  }

  // Parameter order mirrors the constructor. All ten types differ, so a mismatch fails to compile,
  // but this list and the call in get() must still change together.
  public static WatchDownloadRowViewModel newInstance(GetDownloadedTeaserUseCase downloads,
      GetDownloadFeatureToggleForLibraryUseCase downloadFeatureToggle,
      GetWatchAccessPermissionForContentDownloadUseCase watchAccessPermission,
      GetDownloadStateForTeaser downloadState, CheckDownloadRequirementsUseCase checkRequirements,
      CancelVideoDownloadUseCase cancelDownload, RenewVideoDownloadUseCase renewDownload,
      CastConnectedUseCase castConnected, OnTrackableTeaserEventListener listener,
      WatchTrackableTeaserBuilder teaserBuilder) {
    return new WatchDownloadRowViewModel(downloads, downloadFeatureToggle, watchAccessPermission, downloadState, checkRequirements, cancelDownload, renewDownload, castConnected, listener, teaserBuilder);
  }
}
