package bd.gov.bmd.app.weatherapp

/**
 * Response body of the ObservedJson endpoint.
 */
data class ObservedJson(
    val observed: Observed
)
