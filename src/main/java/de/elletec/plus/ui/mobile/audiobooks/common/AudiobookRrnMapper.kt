/*
 * Turns a slug into an Rrn string by its provider prefix, so "dzr-123" becomes
 * "rrn:audiobooks:deezer:title:123", and a slug with no known prefix gives null.
 */
package de.elletec.plus.ui.mobile.audiobooks.common
import javax.inject.Inject
public class AudiobookRrnMapper @Inject constructor() {
  public fun toRrn(slug: String): String? = when {
    slug.contains("dzr-") -> "rrn:audiobooks:deezer:title:${slug.stripPrefix("dzr-")}"
    slug.contains("prh-") -> "rrn:audiobooks:prh:title:${slug.stripPrefix("prh-")}"
    slug.contains("dav-") -> "rrn:audiobooks:dav:title:${slug.stripPrefix("dav-")}"
    else -> null
  }

  private fun String.stripPrefix(specifier: String): String = this.substringAfter(specifier)
}
