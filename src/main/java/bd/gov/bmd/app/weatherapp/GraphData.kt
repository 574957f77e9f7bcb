/*
 * Holds seven required strings named like fields of ForecastData, none with defaults.
 */
package bd.gov.bmd.app.weatherapp

data class GraphData(
    val eHumidity : String,
    val mHumidity : String,
    val maxtemp : String,
    val mintemp : String,
    val pointCode : String,
    val rainfall  : String,
    val timeUpdate  : String
    )
