/*
 * Wraps one read-only list of strings in the NextDays property.
 */
package bd.gov.bmd.app.weatherapp

data class NextDates(
    val NextDays: List<String>
)
