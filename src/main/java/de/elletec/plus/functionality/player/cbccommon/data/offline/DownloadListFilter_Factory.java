/*
 * Supplies DownloadListFilter objects, which take no arguments, so the factory stores nothing and
 * get just calls newInstance.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadListFilter_Factory implements Factory<DownloadListFilter> {
	@Override
	public DownloadListFilter get() {
		// Each call yields a separate filter; no instance is reused.
		return newInstance();
	}

	public static DownloadListFilter newInstance() {
		return new DownloadListFilter();
	}

	private static final class InstanceHolder {
		static final DownloadListFilter_Factory INSTANCE = new DownloadListFilter_Factory();
	}
}
