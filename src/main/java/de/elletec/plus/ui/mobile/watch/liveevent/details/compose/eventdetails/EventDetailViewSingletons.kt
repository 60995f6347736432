/*
 * Provides four fixed composable lambdas, one each for football, American football, motorsport and
 * concert. Each lambda builds one sample EventDetails instance from literal values. It then
 * renders that instance through MetaDetailGrid with literal labels instead of string resources.
 * Each lambda reads the fields back out in its own order. The motorsport and concert lambdas also
 * pass a labeled list of names as a separate pair argument. None of the lambdas takes input, so
 * each one renders the same content on every composition.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventTeams

/**
 * Every property is a no-argument composable. The detail object is built again inside the lambda
 * each time it composes, and it is not cached.
 */
object EventDetailViewSingletons {

    /**
     * The constructor just above sets teams to a non-null value, and that is what makes the two !!
     * reads succeed. If teams were set to null here, this lambda would throw when it composes.
     */
    val footballLambda: @Composable () -> Unit = {
        val detail = EventDetails.LiveEventFootballDetails(
            competition = "Bundesliga",
            stadium = "Signal Iduna Park",
            teams = LiveEventTeams(
                away = "Borussia Dortmund",
                home = "FC Bayern München"
            ),
            competitionPhase = "Final",
            commentator = "John Commentator",
            location = "Dortmund"
        )
        MetaDetailGrid(
            details = MetaDetail(
                entries = listOf(
                    "Wettbewerb" to detail.competition,
                    "Stadion" to detail.stadium,
                    "Gastteam" to detail.teams!!.away,
                    "Heimteam" to detail.teams!!.home,
                    "Wettbewerbsphase" to detail.competitionPhase,
                    "Kommentator" to detail.commentator,
                    "Ort" to detail.location
                )
            )
        )
    }

    /**
     * Teams is null here. The entry list leaves out the team rows instead of checking for them as
     * showAmericanFootballDetails does, so the grid shows six rows.
     */
    val americanFootballLambda: @Composable () -> Unit = {
        val detail = EventDetails.LiveEventAmericanFootballDetails(
            competition = "NFL",
            stadium = "Mercedes-Benz Stadium",
            matchdayLogic = "Super Bowl",
            teams = null,
            competitionPhase = "Final",
            commentator = "John Doe",
            location = "Atlanta"
        )
        MetaDetailGrid(
            details = MetaDetail(
                entries = listOf(
                    "Wettbewerb" to detail.competition,
                    "Stadion" to detail.stadium,
                    "Spieltagslogik" to detail.matchdayLogic,
                    "Wettbewerbsphase" to detail.competitionPhase,
                    "Kommentator" to detail.commentator,
                    "Ort" to detail.location
                )
            )
        )
    }

    /**
     * The drivers list, three names, goes through pair instead of becoming rows. This keeps the
     * entry list to six single-value rows.
     */
    val motorsportLambda: @Composable () -> Unit = {
        val detail = EventDetails.LiveEventMotorsportDetails(
            raceSeries = "Formel 1",
            raceTrack = "Nürburgring",
            raceLogic = "Grand Prix",
            competitionPhase = "Final",
            commentator = "Commentator Doe",
            location = "",
            drivers = listOf("John Driver", "Driver Doe", "Baby Driver")
        )
        MetaDetailGrid(
            details = MetaDetail(
                entries = listOf(
                    "Wettbewerb" to detail.raceSeries,
                    "Rennstrecke" to detail.raceTrack,
                    "Rennlogik" to detail.raceLogic,
                    "Wettbewerbsphase" to detail.competitionPhase,
                    "Kommentator" to detail.commentator,
                    "Ort" to detail.location
                )
            ),
            pair = "Beteiligte Fahrer" to detail.drivers
        )
    }

    /**
     * Four single-value rows are passed as entries. The three-name line-up is passed separately
     * through pair, in the same way as the drivers in the motorsport lambda.
     */
    val concertLambda: @Composable () -> Unit = {
        val detail = EventDetails.LiveEventConcertDetails(
            series = "Rock am Ring",
            venue = "Nürburgring",
            artist = "Foo Fighters",
            location = "",
            lineUp = listOf("Bushido", "Helene Fischer", "Heino")
        )
        MetaDetailGrid(
            details = MetaDetail(
                entries = listOf(
                    "Konzert-Reihe" to detail.series,
                    "Veranstaltungsort" to detail.venue,
                    "Artists/Künster:in" to detail.artist,
                    "Ort" to detail.location
                )
            ),
            pair = "Line-up" to detail.lineUp
        )
    }
}
