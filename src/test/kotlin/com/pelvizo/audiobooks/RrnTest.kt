/*
 * Checks that Rrn reads its origin from the third colon-separated segment whatever its letter
 * case. It rejects a foreign namespace or an unknown source with IllegalArgumentException, and a
 * string missing its last segment with IllegalStateException.
 */
package com.pelvizo.audiobooks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RrnTest {
    @Test
    fun `reads the origin from the source segment in any case`() {
        assertEquals(OriginType.DEEZER, Rrn("rrn:audiobooks:Deezer:title:42").originType)
        assertEquals(OriginType.PRH, Rrn("rrn:audiobooks:prh:chapter:7-intro").originType)
    }

    @Test
    fun `rejects foreign, unknown-source and incomplete rrns`() {
        listOf("rrn:podcast:dav:title:1", "rrn:audiobooks:xyz:title:1")
            .forEach { rrn -> assertThrows(rrn, IllegalArgumentException::class.java) { Rrn(rrn) } }
        assertThrows(IllegalStateException::class.java) { Rrn("rrn:audiobooks:dav:title") }
    }
}
