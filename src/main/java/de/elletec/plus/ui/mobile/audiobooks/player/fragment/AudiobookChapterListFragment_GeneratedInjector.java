/*
 * Lets the fragment component inject AudiobookChapterListFragment;
 * Hilt_AudiobookChapterListFragment casts its component to this interface before calling inject.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AudiobookChapterListFragment.class
)
public interface AudiobookChapterListFragment_GeneratedInjector {
  void inject(AudiobookChapterListFragment audiobookChapterListFragment);
}
