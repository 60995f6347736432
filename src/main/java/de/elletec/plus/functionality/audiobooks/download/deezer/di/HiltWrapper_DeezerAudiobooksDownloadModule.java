/*
 * Empty Hilt marker module that records, via OriginatingElement, the wrapped module named in
 * topLevelClass.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn({})
@OriginatingElement(
    topLevelClass = DeezerAudiobooksDownloadModule.class
)
public final class HiltWrapper_DeezerAudiobooksDownloadModule {
}
