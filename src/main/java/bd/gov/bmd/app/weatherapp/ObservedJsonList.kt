package bd.gov.bmd.app.weatherapp

/**
 * Pairs one station code with its observed data, leaving both non-null with no defaults.
 */
data class ObservedJsonList(
    val stCode: String,
    val observedJson: ObservedJson
)
