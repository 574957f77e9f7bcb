package bd.gov.bmd.app.weatherapp

/**
 * One forecast point. pointparent is "0" for a top-level station, else the id of its parent; the
 * default "0" lets a Station() stand in for a missing one where pointparent is parsed.
 */
data class Station(
    val id: String = "",
    val pointname: String = "",
    val pointparent: String = "0",
    val stCode: String = ""
)
