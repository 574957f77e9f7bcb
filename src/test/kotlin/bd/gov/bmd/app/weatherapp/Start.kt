package bd.gov.bmd.app.weatherapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test run): MainActivity under Robolectric against
 * the stand-in server on a free port; prints what the main screen shows once the load has settled.
 */
@RunWith(RobolectricTestRunner::class)
class Start : AppTestBase() {
    @Test
    fun main() {
        // start() waits in settle() for up to 20 s, so the line prints whatever the screen shows
        // by then.
        start()
        println("${text(R.id.weather_val_station)}, ${text(R.id.weather_val_date)}: max ${text(R.id.weather_val_tempmax)}, " +
            "min ${text(R.id.weather_val_tempmin)}, ${text(R.id.weather_val_condition)}, " +
            "observed " + (if (shown(R.id.weather_val_temp)) text(R.id.weather_val_temp) else "none"))
    }
}
