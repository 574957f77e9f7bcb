/*
 * Top-level wrapper whose data field holds the forecast and warning lists.
 */
package bd.gov.bmd.app.weatherapp

data class BmdWebJson(
    val data: BmdWebData
)
