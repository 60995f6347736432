package de.elletec.plus.ui.mobile.topicworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. Hilt_TopicWorldFragment casts its component to this type
 * and calls inject once on attach.
 */
@OriginatingElement(
    topLevelClass = TopicWorldFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopicWorldFragment_GeneratedInjector {
  void inject(TopicWorldFragment topicWorldFragment);
}
