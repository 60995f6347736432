/*
 * Holds a batch of formats for bulkInsertFormats, plus a total count.
 */
package de.seltato.everest.db

import de.seltato.everest.db.gen.Format

data class Formats(var totalAmount: Int = 0, var formatList: List<Format> = ArrayList())
