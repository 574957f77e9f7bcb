package bd.gov.bmd.app.weatherapp

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bd.gov.bmd.app.weatherapp.stubs.BmdServer
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Starts MainActivity against the stand-in server, as the app joins its classes. */
abstract class AppTestBase {
    val server = BmdServer()
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>
    lateinit var connectivity: ConnectivityManager
    val today: LocalDate = LocalDate.now()
    /**
     * A getter, so every read takes the UTC hour afresh; the assertions compare against the hour
     * at the time they run.
     */
    val hour get() = ZonedDateTime.now(ZoneOffset.UTC).hour

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that a value set by one test, such as "no url", does not reach the next test.
        System.clearProperty("bmd.baseUrl")
    }

    fun start(online: Boolean = true): MainActivity {
        // Set before create(), so the activity is built against this server's address.
        System.setProperty("bmd.baseUrl", server.baseUrl)
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        // offline: the active network has no Wi-Fi, cellular or ethernet transport
        connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!online) shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        controller.start().resume().visible()
        settle()
        return activity
    }

    /**
     * Runs the main looper until the app, its calls and the server have all been quiet for a while.
     * OkHttp names the thread that runs a call, up to its callback's hand-over, "OkHttp <url>".
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 20_000
        // The loop needs 8 quiet rounds in a row of at least 25 ms each, so at least 200 ms of
        // quiet. It stops after 20 s without failing, and the test's assertions then see whatever
        // state was reached.
        while (quiet < 8 && System.currentTimeMillis() < end) {
            looper.idle()
            // The prefix matches any OkHttp call thread whose url starts with "http", so it covers
            // calls to baseUrl.
            val calling = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }
            // Any pending work resets the count, so the quiet rounds must be consecutive.
            if (server.busy.get() == 0 && !calling && looper.isIdle) quiet++ else quiet = 0
            Thread.sleep(25)
        }
    }

    fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun requests(endpoint: String) = server.requests.count { it.startsWith("$endpoint?") }

    /** The station cards as "name max min", laid out as the list shows them. */
    fun cards(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.theStationCardsView)
        // RecyclerView only creates child views during layout. The fixed 1080 px width and
        // unbounded height let every card be laid out, so childCount is the full list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { i ->
            val card = list.getChildAt(i)
            listOf(R.id.stationName, R.id.tempMax, R.id.tempMin).joinToString(" ") { card.findViewById<TextView>(it).text }
        }
    }

    fun tapCard(name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.theStationCardsView)
        // A name with no card gives -1, and getChildAt(-1) gives null.
        val index = cards().indexOfFirst { it.startsWith("$name ") }
        list.getChildAt(index).performClick()
        settle()
    }

    fun pickDay(day: LocalDate) {
        click(R.id.dateButton1)
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months run from 0, while LocalDate months run from 1.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    fun Dialog.press(which: Int) {
        (this as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        settle()
    }

    /** The drawables that the condition icon and the screen's background were made from. */
    fun icon() = shadowOf(activity.findViewById<ImageView>(R.id.weather_val_icon_image).drawable).createdFromResId
    fun background() = shadowOf((activity.findViewById<View>(R.id.theMainScrollView).parent as View).background).createdFromResId
}
