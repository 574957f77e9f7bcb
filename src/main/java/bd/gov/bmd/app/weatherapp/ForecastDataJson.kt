/*
 * Wraps a list of ForecastData records under a single field.
 */
package bd.gov.bmd.app.weatherapp

data class ForecastDataJson(
    val ForecastData: List<ForecastData>
)
