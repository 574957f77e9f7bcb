package bd.gov.bmd.app.weatherapp

/**
 * The latest readings of one station; r_hour is the UTC hour they were taken, as text.
 */
data class Observed(
    val obsData: List<ObsData>,
    val r_hour: String
)
