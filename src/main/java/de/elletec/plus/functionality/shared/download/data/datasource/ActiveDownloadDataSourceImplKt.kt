/*
 * Declares a file-private alias for a concurrent map from rrn to download state.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import java.util.concurrent.ConcurrentHashMap

private typealias Downloads = ConcurrentHashMap<Rrn, DownloadState>
