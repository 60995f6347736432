/*
 * Builds DownloadMenuViewModel instances from two download-state use cases taken from providers,
 * plus a document ID supplied by the caller.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadStateUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DownloadMenuViewModel_Factory {
  private Provider<GetDownloadStateUseCase> downloadStateUseCaseProvider;

  private Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;

  /**
   * Fetches both use cases from their providers on every call, so each ViewModel gets whatever the
   * providers return at that moment; docID is passed through unchanged.
   */
  public DownloadMenuViewModel get(String docID) {
    return newInstance(downloadStateUseCaseProvider.get(), videoDownloadStateUseCaseProvider.get(), docID);
  }

  /**
   * Static path for callers that already hold both use cases; no providers are involved.
   */
  public static DownloadMenuViewModel newInstance(GetDownloadStateUseCase downloadStateUseCase,
      GetVideoDownloadStateUseCase videoDownloadStateUseCase, String docID) {
    return new DownloadMenuViewModel(downloadStateUseCase, videoDownloadStateUseCase, docID);
  }
}
