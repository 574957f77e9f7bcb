/*
 * Wraps the station list returned by getBmdStationsList; it defaults to one no-argument StationX.
 */
package bd.gov.bmd.app.weatherapp

data class BmdStationJson(
    var stations: List<StationX> = listOf(StationX())
)
