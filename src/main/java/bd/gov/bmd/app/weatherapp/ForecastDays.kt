/*
 * Holds a required list of strings in NextDays, with no default.
 */
package bd.gov.bmd.app.weatherapp

data class ForecastDays(
    val NextDays: List<String>
)
