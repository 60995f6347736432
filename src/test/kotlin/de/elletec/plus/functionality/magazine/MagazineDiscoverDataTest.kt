/*
 * Sends GetMagazineDiscoverQuery through an Apollo client to a StandInBackend started for each
 * test, then checks the rows that buildDiscoverRows makes from the data. A second test sends
 * nothing: it parses the query's own document with GqlParser and inspects the arguments of the
 * issue cover image field.
 */
package de.elletec.plus.functionality.magazine

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.buildDiscoverRows
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRowLayout
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.stub.backend.GqlField
import de.elletec.plus.stub.backend.GqlParser
import de.elletec.plus.stub.backend.GqlVar
import de.elletec.plus.stub.backend.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The magazine discover page's rows (I1): GetMagazineDiscover answered by the stand-in backend, mapped to rows. */
class MagazineDiscoverDataTest {
    /**
     * A fresh backend for each test instance, stopped again in stop().
     */
    private val backend = StandInBackend.start()
    private val client = ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build()

    @After
    fun stop() = backend.stop()

    @Test
    fun theHeroRowComesFirstAndEmptyRowsAreDropped() {
        // The two width, height and strategy triples differ only in their crop strategy, MAX and
        // CROP_SMART.
        val query = GetMagazineDiscoverQuery(
            300, 424, MagazineCropAndResizeStrategy.MAX,
            300, 424, MagazineCropAndResizeStrategy.CROP_SMART,
        )
        // dataAssertNoErrors throws if the response carries GraphQL errors or no data, so a bad
        // answer fails here and not in the row checks; the cast makes any row other than
        // MagazineRow.Teaser fail with ClassCastException.
        val rows = runBlocking { client.query(query).execute().dataAssertNoErrors }.buildDiscoverRows()
            .map { it as MagazineRow.Teaser }

        // The empty "Meine Artikel" extension row is left out.
        assertEquals(
            listOf(
                Triple(MagazineTeaserRowLayout.HERO, TeaserType.ARTICLE, null),
                Triple(MagazineTeaserRowLayout.TEASER, TeaserType.BRAND, "Magazine"),
                Triple(MagazineTeaserRowLayout.TEASER, TeaserType.ISSUE, "Neueste Ausgaben"),
                Triple(MagazineTeaserRowLayout.TEASER, TeaserType.ARTICLE, "Entdecken"),
            ),
            rows.map { Triple(it.layout, it.type, it.title) },
        )
        // The hero article takes its brand from its issue (the parent fragment).
        val hero = rows.first().items.single() as TeaserItem.Article
        // The rrn and the brand name are paired, so a single assertion reports both.
        assertEquals("rrn:magazine:article:a1" to "Garten & Haus", hero.rrn to hero.brandName)
        // The last row, Entdecken, keeps its two articles in the order the backend answers them.
        assertEquals(listOf("rrn:magazine:article:a1", "rrn:magazine:article:a2"), rows.last().items.map { it.rrn })
    }

    @Test
    fun issueCoversAreAskedForAtTheIssueTeaserWidthAndHeight() {
        val query = GetMagazineDiscoverQuery(
            300, 424, MagazineCropAndResizeStrategy.MAX,
            300, 424, MagazineCropAndResizeStrategy.CROP_SMART,
        )
        // single() throws unless the fragment selects exactly one field, and the cast requires
        // that field to be a GqlField.
        val cover = GqlParser(query.document()).document().fragments.getValue("MagazineIssueTeaserImageFragment")
            .selections.single() as GqlField
        // The width and height arguments must be the query variables themselves and not literal
        // numbers, so renaming a variable or hard-coding a size fails here.
        assertEquals(
            GqlVar("teaserIssueCoverWidthSizePx") to GqlVar("teaserIssueCoverHeightSizePx"),
            cover.args["width"] to cover.args["height"],
        )
    }
}
