/*
 * Immutable record of one station: integer icon, name, text temperatures and string identifiers.
 */
package bd.gov.bmd.app.weatherapp

data class ItemsViewModel(
    val stationIcon: Int,
    val stationName: String,
    val tempMin: String,
    val tempMax: String,
    val pointParent: String,
    val pid: String,
    val stCode: String
)
