/*
 * All five fields default to empty strings, allowing construction without arguments.
 */
package bd.gov.bmd.app.weatherapp

data class Mapicon(
    val fileName: String = "",
    val fileNameBN: String = "",
    val iconText: String = "",
    val iconType: String = "",
    val id: String = "")
