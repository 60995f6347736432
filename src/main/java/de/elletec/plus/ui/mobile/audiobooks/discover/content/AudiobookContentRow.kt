/*
 * Defines the common contract for content rows, which only need a string identifier.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.content

interface AudiobookContentRow {
  val id: String
}
