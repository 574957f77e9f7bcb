/*
 * Holds one immutable record of forty named values, 29 as strings and 11 as integers, with no
 * behaviour beyond what a Kotlin data class generates.
 */
package bd.gov.bmd.app.weatherapp

/**
 * All properties are non-null vals with no defaults, so callers must supply every value; the
 * generated equals, hashCode, toString and copy cover all forty, and string values are kept as
 * given, never parsed.
 */
data class ObsData(
    val Evenning: String,
    val MoonRise: String,
    val MoonSet: String,
    val Morning: String,
    val SunRise: String,
    val SunSet: String,
    val clouds: Int,
    val date_time: String,
    val dew_point: String,
    val drybulb: String,
    val e_humidity: String,
    val fogg: Int,
    val humidity: String,
    val lch: String,
    val lightning: Int,
    val m_humidity: String,
    val max_norm: Int,
    val max_norm_def: Int,
    val maximum_t: String,
    val min_norm: Int,
    val min_norm_def: Int,
    val minimum_t: String,
    val pointname: String,
    val rain: String,
    val rainfall: String,
    val rainfall_00: String,
    val rainfall_06: String,
    val rainfall_12: String,
    val rainfall_18: String,
    val rainfall_24: String,
    val rainfall_3: String,
    val rainfall_6: String,
    val sea_level_p: String,
    val shv: Int,
    val stCode: Int,
    val station_level_p: String,
    val thunder: Int,
    val wind_direction: Int,
    val wind_meter: String,
    val wind_speed: String
)
