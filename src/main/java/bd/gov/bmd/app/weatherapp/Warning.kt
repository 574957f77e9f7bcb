/*
 * Holds a warning's title, update text and file URL; all three are required.
 */
package bd.gov.bmd.app.weatherapp

data class Warning(
    val File_URL: String,
    val lastUpdate: String,
    val title: String,
)
