/*
 * Holds one station record as plain strings; every property defaults to an empty string, so a
 * StationX can be built with no arguments.
 */
package bd.gov.bmd.app.weatherapp

/**
 * Coordinate and order values such as loc_lat, loc_long and stOrder stay Strings, so callers must
 * parse them themselves.
 */
data class StationX(
    val code: String = "",
    val description: String = "",
    val email: String = "",
    val id: String = "",
    val is_gts: String = "",
    val loc_lat: String = "",
    val loc_long: String = "",
    val location: String = "",
    val name: String = "",
    val nameBN: String = "",
    val nid: String = "",
    val phone: String = "",
    val pointparent: String = "",
    val stCode: String = "",
    val stOrder: String = "",
    val status: String = "",
    val timeUpdate: String = ""
)
