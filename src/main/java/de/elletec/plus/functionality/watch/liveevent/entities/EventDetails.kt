package de.elletec.plus.functionality.watch.liveevent.entities

/**
 * Sealed so that a when over event details is exhaustive without an else branch; adding a subtype
 * breaks every such when until it handles the new case. Subtypes must be declared in this module
 * and package. Missing details are expressed by None rather than a nullable reference. The lineUp
 * and drivers lists are typed List<Any?>, so entries may be null and carry no element type;
 * readers must check each entry.
 */
sealed interface EventDetails {

    /**
     * Live football (soccer) event details.
     *
     * @property competition Competition of the event
     * @property stadium Stadium in which the event takes place
     * @property teams The two participating teams, if known
     * @property competitionPhase Competition phase
     * @property commentator Commentators of the event
     * @property location Location of the event
     */
    data class LiveEventFootballDetails(
        val competition: String,
        val stadium: String,
        val teams: LiveEventTeams?,
        val competitionPhase: String,
        val commentator: String,
        val location: String,
    ) : EventDetails

    /**
     * Live American football event details.
     *
     * @property competition Competition of the event
     * @property stadium Stadium in which the event takes place
     * @property matchdayLogic Current match day
     * @property teams The two participating teams, if known
     * @property competitionPhase Competition phase
     * @property commentator Commentators of the event
     * @property location Location of the event
     */
    data class LiveEventAmericanFootballDetails(
        val competition: String,
        val stadium: String,
        val matchdayLogic: String,
        val teams: LiveEventTeams?,
        val competitionPhase: String,
        val commentator: String,
        val location: String,
    ) : EventDetails

    /**
     * Live concert event details.
     *
     * @property series The event series
     * @property venue The venue of the event
     * @property artist The artist performing at the event
     * @property location Location of the event
     * @property lineUp The line up of the artists performing at the event
     */
    data class LiveEventConcertDetails(
        val series: String,
        val venue: String,
        val artist: String,
        val location: String,
        val lineUp: List<Any?>,
    ) : EventDetails

    /**
     * Live motorsport event details.
     *
     * @property raceSeries Race series
     * @property raceTrack Race track
     * @property raceLogic Additional race info
     * @property competitionPhase Competition phase
     * @property commentator Commentators of the event
     * @property location Location of the event
     * @property drivers Participating drivers
     */
    data class LiveEventMotorsportDetails(
        val raceSeries: String,
        val raceTrack: String,
        val raceLogic: String,
        val competitionPhase: String,
        val commentator: String,
        val location: String,
        val drivers: List<Any?>,
    ) : EventDetails

    /**
     * No live event details.
     */
    data object None : EventDetails
}
