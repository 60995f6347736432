/*
 * Parses a fixed JSON response with the generated Apollo adapter of GetMusicDiscoverPageQuery,
 * with no network involved. It then maps the page through toPagedOffsetMusicEntity for a phone or
 * a TV. The test checks which rows each device keeps, the next-page flag, the page purpose, and
 * the widget built from a static teaser.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicDiscoverPageQuery
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The music discover page response: which rows a phone and a TV show, and how a static teaser becomes a widget. */
class DiscoverPageMappingTest {

    /**
     * Four rows are given: one for APP, one for ANDROID_TV, one naming no client and a null entry;
     * the pagination says a next page exists.
     */
    private val response = """
        {"musicPage": {"id": "p1", "title": "Music", "showDeezerLogo": true, "purpose": "WATCH",
          "paginatedTeaserRows": {"paginationInfo": {"limit": 6, "hasNextPage": true, "hasPreviousPage": false,
              "nextOffset": 6, "previousOffset": null, "offset": 0, "total": 9},
            "rows": [
              {"id": "phone", "title": "Phone", "type": "STATIC", "displayOnClient": ["APP"], "content": [
                {"__typename": "MusicTeaserStatic", "title": "Charts", "variant": "STANDARD", "target": "/music/charts", "images": null}]},
              {"id": "tv", "title": "TV", "type": "RADIO", "displayOnClient": ["ANDROID_TV"], "content": []},
              {"id": "nowhere", "title": "None", "displayOnClient": [], "content": []},
              null]}}}
    """.trimIndent()

    /**
     * Returns the mapped page together with its hasNextPage flag.
     */
    private fun page(isTvDevice: Boolean): Pair<MusicPage, Boolean> {
        val query = GetMusicDiscoverPageQuery(Optional.present("p1"), Optional.present(6), Optional.present(0))
        // The adapter reads the data object straight from an in-memory buffer, with no custom
        // scalar adapters.
        val data = query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(response)), CustomScalarAdapters.Empty)
        val entity = data.musicPage!!.toPagedOffsetMusicEntity(isTvDevice)
        // The entity's data comes back with a more general type, so it is cast to MusicPage.
        return entity.data as MusicPage to entity.hasNextPage
    }

    @Test
    fun rowsAreKeptOnlyForTheDeviceKindTheyNameAndStaticTeasersLinkToTheirTarget() {
        val (phone, hasNextPage) = page(isTvDevice = false)
        // A phone keeps only the APP row; the row naming no client and the null entry are both
        // dropped.
        assertEquals(listOf("phone"), phone.teaserRows!!.map { it.id })
        assertEquals(true, hasNextPage)
        // The response's "WATCH" purpose maps to VIDEO_TV.
        assertEquals(MusicPage.MusicPagePurpose.VIDEO_TV, phone.purpose)
        val widget = phone.teaserRows!!.single().widgets.single()
        // The static teaser's title becomes the widget id and its target the link, and its
        // STANDARD variant gives the WIDE layout.
        assertEquals(listOf("Charts", "/music/charts", MusicPage.WidgetLayout.WIDE), listOf(widget.id, widget.universalLink, widget.layout))

        // A TV keeps only the ANDROID_TV row.
        assertEquals(listOf("tv"), page(isTvDevice = true).first.teaserRows!!.map { it.id })
    }
}
