/*
 * Entry point installed in Hilt's fragment component; the Hilt base fragment casts the component
 * to this interface and calls inject to fill PodcastContextMenuFragment's fields.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastContextMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastContextMenuFragment_GeneratedInjector {
  void inject(PodcastContextMenuFragment podcastContextMenuFragment);
}
