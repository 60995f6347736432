package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn

/**
 * Log tag for the queue data source, taken from its class name.
 */
internal val tag = ActiveDownloadQueueDataSourceImpl::class.simpleName

/**
 * When the queue is disabled, any downloads are swallowed.
 */
internal val disabledQueue: List<Rrn> = ArrayList()
