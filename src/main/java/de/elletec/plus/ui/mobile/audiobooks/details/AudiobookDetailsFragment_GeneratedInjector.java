package de.elletec.plus.ui.mobile.audiobooks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudiobookDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AudiobookDetailsFragment_GeneratedInjector {
  // Hilt_AudiobookDetailsFragment casts its generated component to this interface and calls inject once.
  void injectFragment(AudiobookDetailsFragment audiobookDetailsFragment);
}
