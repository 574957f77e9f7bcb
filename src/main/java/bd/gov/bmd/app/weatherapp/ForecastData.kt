/*
 * Holds one forecast record as immutable values, all text except the nested Mapicon.
 */
package bd.gov.bmd.app.weatherapp

/**
 * Every parameter has a default, so omitted fields become empty strings or a default Mapicon.
 */
data class ForecastData(
    val SurPresure: String = "",
    val UpTime: String = "",
    val eHumidity: String = "",
    val id: String = "",
    val mHumidity: String = "",
    val mapicon: Mapicon = Mapicon(),
    val maxtemp: String = "",
    val mintemp: String = "",
    val pointCode: String = "",
    val rainfall: String = "",
    val status: String = "",
    val sunrise: String = "",
    val sunset: String = "",
    val timeUpdate: String = "",
    val tnImage: String = "",
    val tnmaxtem: String = "",
    val tnmintem: String = "",
    val todayImage: String = "",
    val wind: String = ""
)
