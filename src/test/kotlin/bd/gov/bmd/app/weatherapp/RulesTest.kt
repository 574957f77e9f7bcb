package bd.gov.bmd.app.weatherapp

import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules that the jobs rest on, through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTestBase() {
    private val forecast get() = server.data["forecast"].asJsonObject

    @Test
    fun aDayWithFewerThanTwoForecastsIsNotShown() {
        // Only station "1" keeps a forecast for today, so the day has fewer than two forecasts and
        // the screen stays empty.
        for ((id, days) in forecast.entrySet()) if (id != "1") days.asJsonArray[0] = JsonNull.INSTANCE
        start()
        assertEquals("Connection Error here", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(R.id.weather_val_station))
        assertFalse(shown(R.id.listOpenButton))
    }

    @Test
    fun observedReadingsCountByTheirAgeOnTheTwentyFourHourClock() {
        val dhaka = server.data["observed"].asJsonObject["41923"].asJsonObject
        // 4 hours old: its temperature, but the forecast's condition and icon
        dhaka.addProperty("hoursAgo", 4)
        start()
        assertTrue(shown(R.id.weather_val_temp))
        assertEquals(listOf("31.4", "Partly Cloudy"), listOf(R.id.weather_val_temp, R.id.weather_val_condition).map(::text))
        assertEquals(if (hour < 12) R.drawable.cloud_4 else R.drawable.night_cloud_4, icon())
        // 13 hours old, whether or not its hour is later on the clock than now: too old for either
        dhaka.addProperty("hoursAgo", 13)
        // Each start() builds a new activity, and the server reads hoursAgo on every request.
        start()
        assertFalse(shown(R.id.weather_val_temp))
        assertEquals("Partly Cloudy", text(R.id.weather_val_condition))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data was toot old"))
    }

    @Test
    fun aCachedDayListsTheStationsThatHaveAForecastThatDay() {
        // Station "5" has no forecast tomorrow. Today's list, served from the cache after the
        // round trip, must still show the stations that have a forecast today.
        forecast["5"].asJsonArray[1] = JsonNull.INSTANCE
        start()
        pickDay(today.plusDays(1))
        pickDay(today)
        click(R.id.listOpenButton)
        assertEquals(listOf("Chattogram 32 26", "Dhaka 34 27", "Sylhet 30 23"), cards())
    }
}
