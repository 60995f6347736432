/*
 * Entry point in the fragment component whose inject method fills IssueDetailsFragment's fields.
 * Hilt_IssueDetailsFragment casts its component to this interface before calling it.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IssueDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IssueDetailsFragment_GeneratedInjector {
  void inject(IssueDetailsFragment issueDetailsFragment);
}
