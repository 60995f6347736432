package de.seltato.everest

import de.seltato.everest.db.DbManager
import de.seltato.everest.db.Formats
import de.seltato.everest.db.gen.Format
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The A-Z list's format database (greenDAO): stored formats come back by station, by station and genre, by a
 * search text, and as the genre list that the A-Z filter offers.
 */
@RunWith(SeltatoTestRunner::class)
class FormatDatabaseTest {

    private fun format(id: Int, title: String, station: String, genres: String) = Format().apply {
        formatId = id
        this.title = title
        this.station = station
        this.genres = genres
    }

    @Test
    fun storedFormatsAreFoundByStationGenreAndSearch() {
        // a fresh database per test; dropDatabase's deleteAll runs on its own async session and could race the insert
        DbManager.initHelper(RuntimeEnvironment.getApplication())
        DbManager.bulkInsertFormats(Formats(3, listOf(
            format(1, "Alarm auf der Autobahn", "eins", "Krimi,Action"),
            format(2, "Bauernhof sucht Liebe", "eins", "Reality"),
            format(3, "Das schnelle Dinner", "zwei", "Kochen"),
        )))

        // station ids are lowercased before the query; titles come sorted
        assertEquals(listOf("Alarm auf der Autobahn", "Bauernhof sucht Liebe"), DbManager.listFormatsByStation("EINS", null).map { it.title })
        assertEquals(listOf("Alarm auf der Autobahn"), DbManager.listFormatsByStation("eins", "Krimi").map { it.title })
        assertEquals(listOf("Das schnelle Dinner"), DbManager.searchFormats("dinner").map { it.title })
        assertEquals(listOf("Alle Genres", "Action", "Kochen", "Krimi", "Reality"), DbManager.getGenres())

        // the genre search leaves the genre list that the filter offers whole
        val offered = DbManager.getGenres()
        DbManager.filterGenres("kr")
        assertEquals(listOf("Alle Genres", "Action", "Kochen", "Krimi", "Reality"), offered)
    }
}
