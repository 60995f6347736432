/*
 * Holds no fields or methods, so it constructs nothing by itself.
 */
package de.elletec.plus.ui.common.watch.watchvod.bookmark;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkViewModel_Factory {
}
