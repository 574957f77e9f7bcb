package bd.gov.bmd.app.weatherapp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.NetworkCapabilities
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import bd.gov.bmd.app.weatherapp.databinding.ActivityMainBinding
import bd.gov.bmd.app.weatherapp.databinding.ActivitySplashBinding
import bd.gov.bmd.app.weatherapp.databinding.ActivityWebviewBinding
import bd.gov.bmd.app.weatherapp.databinding.SampleLineChartViewBinding
import bd.gov.bmd.app.weatherapp.databinding.WeatherStationCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** One test for each job the app offers, through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobsTest : AppTestBase() {
    /**
     * Order matters: one test compares it with the request log, and another expects each failing
     * stage to be the last request made.
     */
    private val chain = listOf("ForecastDays", "BmdStationJson", "StationJson", "BMDGraphData", "ForecastDataJson")

    /**
     * The retry state: the error toast, the reload option shown and the station list button
     * hidden.
     */
    private fun assertRetryState() {
        assertEquals("Connection Error here", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(R.id.reaload_option))
        assertFalse(shown(R.id.listOpenButton))
    }

    /**
     * The HTML most recently passed to the WebView's loadDataWithBaseURL, read through its
     * Robolectric shadow.
     */
    private fun page(id: Int) = shadowOf(activity.findViewById<WebView>(id)).lastLoadDataWithBaseURL.data

    @Test
    fun offlineStart() {
        start(online = false)
        assertRetryState()
        // Offline, the load stops before making any request.
        assertTrue(server.requests.isEmpty())
        // the connection comes back, and the user taps refresh
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // The same active network now reports Wi-Fi, so the refresh tap finds the device online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        click(R.id.refresh_button)
        assertEquals("Dhaka", text(R.id.weather_val_station))
    }

    @Test
    fun forecastLoadFillsTheMainScreen() {
        // With no reading for Dhaka's stCode the server answers 404, so the forecast values stay
        // on screen.
        server.data["observed"].asJsonObject.remove("41923")
        start()
        // Query strings are dropped, so only the endpoint order is compared: the five chain
        // stages, then ObservedJson.
        assertEquals(chain + "ObservedJson", server.requests.map { it.substringBefore("?") })
        val screen = listOf(R.id.weather_val_station, R.id.weather_val_tempmax, R.id.weather_val_tempmin,
            R.id.weather_val_condition, R.id.weather_val_rh_morning, R.id.weather_val_rh_evenning,
            R.id.weather_val_wind_speed, R.id.weather_val_rainfall, R.id.weather_val_sunrise, R.id.weather_val_sunset,
            R.id.weather_val_date).map(::text)
        assertEquals(listOf("Dhaka", "34", "27", "Partly Cloudy", "85%", "70%", "12kph", "0mm", "5:12am", "6:48pm",
            activity.dayFormat(today.toString())), screen)
        // The icon and background follow the current UTC hour: day drawables before 12, night ones
        // from 12 on.
        assertEquals(if (hour < 12) R.drawable.cloud_4 else R.drawable.night_cloud_4, icon())
        assertEquals(if (hour < 12) R.drawable.bg_240 else R.drawable.bg_440, background())
    }

    @Test
    fun observedWeatherReplacesTheForecastAndIsCachedPerStation() {
        start()
        // The hour before now on the 24-hour clock, wrapping at midnight: hour 0 gives 23.
        val readingHour = (hour + 23) % 24
        assertTrue(shown(R.id.weather_val_temp))
        // The observed 26.1 replaces the forecast minimum only for a reading hour before 18. The
        // observed 33.2 replaces the maximum only in that case and when now is 12 or later.
        // Otherwise the forecast's 27 and 34 stay.
        assertEquals(listOf("31.4", "Light Rain", if (readingHour < 18) "26.1" else "27",
            if (readingHour < 18 && hour >= 12) "33.2" else "34"),
            listOf(R.id.weather_val_temp, R.id.weather_val_condition, R.id.weather_val_tempmin, R.id.weather_val_tempmax).map(::text))
        assertEquals(R.drawable.cloud_8r, icon())
        assertEquals(if (hour < 12) R.drawable.bg_14r else R.drawable.bg_44r, background())
        click(R.id.refresh_button)
        // Refresh reuses the cached reading for the station, so ObservedJson is still requested
        // only once.
        assertEquals(1, requests("ObservedJson"))
        assertEquals("Light Rain", text(R.id.weather_val_condition))
    }

    @Test
    fun chartsAreGivenTheStationsSeries() {
        // Station 1's third day gets a maximum that is not a number, which the chart data must
        // show as null.
        server.data["forecast"].asJsonObject["1"].asJsonArray[2].asJsonObject.addProperty("maxtemp", "--")
        start()
        // Three quoted labels, today and the next two days, each in "dd MMM" English form.
        val labels = (0L..2L).joinToString(", ", "[", "]") {
            "\"" + today.plusDays(it).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)) + "\""
        }
        val temperatures = page(R.id.graphView)
        for (part in listOf("var labelsArr =$labels;", "var maxtemps =[34.0, 33.0, null];",
                "var mintemps =[27.0, 26.0, 27.0];", "chart.js/dist/chart.min.js", "chart.js/script.js", "LoadChartJsTemp();"))
            // The part is the failure message, so a failure names the missing piece.
            assertTrue(part, temperatures.contains(part))
        val rainfall = page(R.id.rainGraphView)
        assertTrue(rainfall.contains("var rainfalls =[0.0, 8.0, 0.0];") && rainfall.contains("LoadChartJsRainfall();"))
        // The page's script and library references must name assets that exist and define the
        // functions it calls.
        val script = activity.assets.open("chart.js/script.js").reader().readText()
        assertTrue(script.contains("function LoadChartJsTemp()") && script.contains("function LoadChartJsRainfall()"))
        assertTrue(activity.assets.open("chart.js/dist/chart.min.js").reader().readText().contains("Chart.js v3.9.1"))
    }

    @Test
    fun pickingADayShowsItsForecastOnceFetched() {
        start()
        click(R.id.dateButton1)
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val day = { millis: Long -> Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate() }
        // The picker's bounds run from today to two days ahead, after converting epoch millis in
        // the system zone.
        assertEquals(listOf(today, today.plusDays(2)), listOf(day(picker.minDate), day(picker.maxDate)))
        pickDay(today.plusDays(1))
        assertEquals(listOf("Dhaka", "33", "26", "Cloudy", activity.dayFormat(today.plusDays(1).toString())),
            listOf(R.id.weather_val_station, R.id.weather_val_tempmax, R.id.weather_val_tempmin,
                R.id.weather_val_condition, R.id.weather_val_date).map(::text))
        assertEquals(activity.dayFormat(today.plusDays(1).toString()), text(R.id.dateButton1))
        assertFalse(shown(R.id.weather_val_temp))
        pickDay(today)
        assertEquals("34", text(R.id.weather_val_tempmax))
        pickDay(today.plusDays(1))
        assertEquals("33", text(R.id.weather_val_tempmax))
        // Only the first pick of the next day fetches. Picking today again and then the next day
        // is served from cache, so ForecastDataJson totals two with the start-up request.
        assertEquals(listOf(2, 1), listOf(requests("ForecastDataJson"), requests("ObservedJson")))
        // after a spell in the background, the last forecast day is still the picker's bound
        controller.pause().stop().restart().start().resume()
        // Lets the restarted activity finish any work it queues on resume.
        settle()
        click(R.id.dateButton2)
        // The second date button opens the same picker, and its upper bound survived the restart.
        assertEquals(today.plusDays(2), day((ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate))
    }

    @Test
    fun stationListGroupsStationsAndOpensOne() {
        start()
        click(R.id.listOpenButton)
        assertTrue(shown(R.id.theListScrollView))
        // Only top-level stations are listed at first.
        assertEquals(listOf("Chattogram 32 26", "Dhaka 34 27", "Sylhet 30 23"), cards())
        tapCard("Chattogram")
        // Tapping a parent lists it followed by its child stations.
        assertEquals(listOf("Chattogram 32 26", "Cox's Bazar 31 26"), cards())
        tapCard("Cox's Bazar")
        // Tapping a child returns to the main screen showing that child's forecast.
        assertTrue(shown(R.id.theMainScrollView))
        assertEquals(listOf("Cox's Bazar", "31", "Cloudy"),
            listOf(R.id.weather_val_station, R.id.weather_val_tempmax, R.id.weather_val_condition).map(::text))
    }

    @Test
    fun closeAndBackLeaveTheListThenExitAfterAsking() {
        start()
        // Both ways of leaving are tried with the same steps. The first leave goes from the child
        // list back to the three top-level cards, and the second closes the list.
        for (leave in listOf({ click(R.id.listCloseButton) }, { activity.onBackPressedDispatcher.onBackPressed(); settle() })) {
            click(R.id.listOpenButton)
            tapCard("Dhaka")
            assertEquals(listOf("Dhaka 34 27", "Gazipur 33 26"), cards())
            leave()
            assertEquals(3, cards().size)
            leave()
            assertTrue(shown(R.id.theMainScrollView) && !shown(R.id.theListScrollView))
        }
        // Back on the main screen asks before exiting, and the positive button finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Exit App", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshLoadsWhatFailedAndSkipsWhatIsLoaded() {
        // The chain stops at BMDGraphData, so ForecastDataJson is never reached on the first load.
        server.failing.add("BMDGraphData")
        start()
        assertRetryState()
        server.failing.clear()
        click(R.id.refresh_button)
        assertEquals("Dhaka", text(R.id.weather_val_station))
        // Refresh repeats only the failed stage and the one after it. The earlier three stay at
        // one request, and ForecastDataJson is first requested here.
        assertEquals(listOf(1, 1, 1, 2, 1), chain.map(::requests))
        assertTrue(page(R.id.graphView).contains("var maxtemps =[34.0, 33.0, 35.0];"))
    }

    @Test
    fun anOldAppVersionGetsTheServersNotice() {
        // The app sends vcode 21, below 22, so ForecastDays answers "update" instead of dates.
        server.data.addProperty("minAppVersion", 22)
        start()
        assertRetryState()
        assertTrue(shown(R.id.messegesInformations))
        assertEquals(server.baseUrl + "?ref=androidapp&dtype=vcode&vcode=21",
            shadowOf(activity.findViewById<WebView>(R.id.messegesWebView)).lastLoadedUrl)
        // Nothing after ForecastDays is requested once the update notice is shown.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun anUnsuccessfulAnswerEndsInTheRetryState() {
        // Each start is a fresh activity, but the request log builds up across starts, so its last
        // entry is the stage that failed this time.
        for (stage in chain) {
            server.failing.apply { clear(); add(stage) }
            start()
            assertRetryState()
            assertEquals(stage, server.requests.last().substringBefore("?"))
        }
        // A failed observation is not fatal: a different toast appears, the forecast stays on
        // screen and the list stays available.
        server.failing.apply { clear(); add("ObservedJson") }
        start()
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast())
        assertEquals("Dhaka", text(R.id.weather_val_station))
        assertTrue(shown(R.id.listOpenButton) && !shown(R.id.weather_val_temp))
    }

    @Test
    fun aChainThatThrowsWhileStartingOpensTheWebPage() {
        // A base URL that cannot be parsed makes the chain throw during start-up. The activity
        // then opens WebviewActivity and finishes itself.
        System.setProperty("bmd.baseUrl", "no url")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        assertTrue(main.isFinishing)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webview)
        assertEquals("https://weather-office.example/forecastapp/", shadowOf(web).lastLoadedUrl)
        // The page that is opened needs JavaScript enabled.
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun bindingsInflateAndBindTheirLayouts() {
        val inflater = Robolectric.buildActivity(MainActivity::class.java).create().get().layoutInflater
        assertEquals(R.id.weather_val_station, ActivityMainBinding.inflate(inflater).weatherValStation.id)
        assertEquals(R.id.webview, ActivityWebviewBinding.inflate(inflater).webview.id)
        assertNotNull(ActivitySplashBinding.inflate(inflater).imageView.drawable)
        assertTrue(SampleLineChartViewBinding.inflate(inflater).root is FrameLayout)
        val parent = FrameLayout(inflater.context)
        assertEquals(R.id.tempMin, WeatherStationCardBinding.inflate(inflater, parent, true).tempMin.id)
        // With attach set to true, the card is added to the given parent.
        assertEquals(1, parent.childCount)
        // Binding a view tree that lacks the main layout fails and names the first required id it
        // could not find.
        val missing = runCatching { ActivityMainBinding.bind(parent) }.exceptionOrNull()!!
        assertEquals("Missing required view with ID: bd.gov.bmd.app.weatherapp:id/creditsBox", missing.message)
    }
}
