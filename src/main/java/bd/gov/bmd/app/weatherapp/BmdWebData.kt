/*
 * Groups the Forecast and Warning lists carried in BmdWebJson's data field.
 */
package bd.gov.bmd.app.weatherapp

data class BmdWebData(
    val Forecast: List<Forecast>,
    val Warning: List<Warning>
)
