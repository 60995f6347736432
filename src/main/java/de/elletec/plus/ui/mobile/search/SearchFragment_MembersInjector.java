/*
 * Sets SearchFragment's two injected fields, the assisted ViewModel factory and the item adapter,
 * through static methods that assign one field each. injectMembers itself does nothing.
 */
package de.elletec.plus.ui.mobile.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

@DaggerGenerated
@QualifierMetadata
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  @Override
  public void injectMembers(SearchFragment instance) {
    // The component sets the fields through the static inject methods below.
  }

  public static void injectViewModelAssistedFactory(SearchFragment instance,
      SearchViewModelAssistedFactory viewModelAssistedFactory) {
    // Assigns the field directly, so the field must stay non-private and visible to this package.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectBindableItemAdapter(SearchFragment instance,
      BindableItemAdapter bindableItemAdapter) {
    // Plain assignment with no null check; whatever the caller passes is stored.
    instance.bindableItemAdapter = bindableItemAdapter;
  }
}
