/*
 * Holds the list of GraphData records returned by getBmdGraphData.
 */
package bd.gov.bmd.app.weatherapp

data class BMDGraphData(
    val GraphData: List<GraphData>
)
