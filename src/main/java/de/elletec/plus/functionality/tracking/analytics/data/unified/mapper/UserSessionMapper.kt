/*
 * Wraps the receiver string unchanged in a unified tracking Session.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.unifiedtracking.models.Session

fun String.toSession(): Session{
    return Session(this)
}
