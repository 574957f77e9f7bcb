/*
 * One forecast point within BmdWebData; every field, numbers and times included, is a String, so
 * any arithmetic needs parsing first.
 */
package bd.gov.bmd.app.weatherapp

data class Forecast(
    val SurPresure: String,
    val eHumidity: String,
    val mHumidity: String,
    val maxtemp: String,
    val mintemp: String,
    val point_id: String,
    val pointname: String,
    val rainfall: String,
    val sunrise: String,
    val sunset: String,
    val timeUpdate: String,
    val tnmaxtem: String,
    val tnmintem: String,
    val weather: String,
    val weather_icon: String,
    val wind: String
)
