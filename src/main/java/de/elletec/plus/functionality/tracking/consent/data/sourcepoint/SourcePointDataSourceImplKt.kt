/*
 * Shared log tag, the simple name of SourcePointDataSourceImpl, used by the data source's logger
 * calls.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint

internal val TAG = SourcePointDataSourceImpl::class.java.simpleName
