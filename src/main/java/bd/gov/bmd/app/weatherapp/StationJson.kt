package bd.gov.bmd.app.weatherapp

/**
 * Response body of the StationJson endpoint; like BmdStationJson, it can be built with no
 * arguments before the stations arrive.
 */
data class StationJson(
    var stations: List<Station> = listOf(Station())
)
