/*
 * Pairs a ForecastDataJson wrapper with a date string, neither nullable.
 */
package bd.gov.bmd.app.weatherapp

data class ForecastDataJsonList(
    val thedate: String,
    val forecastDataJson: ForecastDataJson
)
