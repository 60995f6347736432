/*
 * Pairs an Rrn with its download state; only this module can construct or copy one.
 */
package de.elletec.plus.functionality.shared.download.entities

import de.elletec.plus.entities.common.Rrn

@ConsistentCopyVisibility
data class Download
    internal constructor(
        val rrn: Rrn,
        val downloadState: DownloadState,
    )
