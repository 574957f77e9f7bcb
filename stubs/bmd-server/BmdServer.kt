// Stand-in for the app's JSON server (theBaseURL in MainActivity), which these machines cannot
// reach: a small HTTP server that answers the endpoints of BmdWebDataApiInterface and the
// messages page, computing each answer from the request and from a data file (data.json beside
// this file). It is not the real server; the README names it.
package bd.gov.bmd.app.weatherapp.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves on 127.0.0.1 at [port] (0: a free one). The data file holds `minAppVersion`, the
 * `stations` (id, name, pointparent, stCode), each station's `forecast`, one entry a day from the
 * server's today on (null: none that day), and the latest `observed` reading by stCode, with
 * `hoursAgo` telling how old it is. Endpoints named in [failing] answer 500.
 */
class BmdServer(dataFile: File = File("stubs/bmd-server/data.json"), port: Int = 0) {
    val data: JsonObject = Gson().fromJson(dataFile.readText(), JsonObject::class.java)
    val failing = mutableSetOf<String>()
    val requests = mutableListOf<String>()
    val busy = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/json/"

    init {
        server.createContext("/json/") { exchange -> busy.incrementAndGet(); try { serve(exchange) } finally { busy.decrementAndGet() } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.removePrefix("/json/")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        synchronized(requests) { requests.add(endpoint + "?" + (exchange.requestURI.rawQuery ?: "")) }
        val body: Any? = if (endpoint in failing) null else when (endpoint) {
            "ForecastDays" -> mapOf("NextDays" to
                if ((query["vcode"]?.toIntOrNull() ?: 0) < data["minAppVersion"].asInt) listOf("update")
                else days().map { it.toString() })
            "BmdStationJson" -> mapOf("stations" to stations().map {
                mapOf("id" to it["id"], "name" to it["name"], "pointparent" to it["pointparent"], "stCode" to it["stCode"])
            })
            "StationJson" -> mapOf("stations" to stations().map {
                mapOf("id" to it["id"], "pointname" to it["name"], "pointparent" to it["pointparent"], "stCode" to it["stCode"])
            })
            "BMDGraphData" -> {
                // the app sends its today as "E dd MMM", with no year
                val from = days().indexOfFirst { it.format(DateTimeFormatter.ofPattern("E dd MMM", Locale.ENGLISH)) == query["date"] }
                mapOf("GraphData" to if (from < 0) emptyList() else forecasts { it >= from })
            }
            "ForecastDataJson" -> {
                val day = days().indexOfFirst { it.toString() == query["date"] }
                mapOf("ForecastData" to if (day < 0) emptyList() else forecasts { it == day })
            }
            "ObservedJson" -> data["observed"].asJsonObject[query["stCode"]]?.asJsonObject?.let { reading ->
                val obs = reading.deepCopy().apply { remove("hoursAgo") }
                val hour = Math.floorMod(ZonedDateTime.now(ZoneOffset.UTC).hour - reading["hoursAgo"].asInt, 24)
                mapOf("observed" to mapOf("r_hour" to hour.toString(), "obsData" to listOf(obs)))
            }
            "" -> if (query["dtype"] == "vcode") "<html><body><h3>App version ${query["vcode"]} is no longer served.</h3>" +
                "<p>Please install the latest version of the app.</p></body></html>" else null
            else -> null
        }
        val text = if (body is String) body else Gson().toJson(body)
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is String) "text/html" else "application/json")
        exchange.sendResponseHeaders(if (body == null) (if (endpoint in failing) 500 else 404) else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun stations() = data["stations"].asJsonArray.map { it.asJsonObject }

    /** The forecast days: the server's today on, as many as the longest forecast list. */
    private fun days(): List<LocalDate> {
        val count = data["forecast"].asJsonObject.entrySet().maxOfOrNull { it.value.asJsonArray.size() } ?: 0
        return (0 until count).map { LocalDate.now().plusDays(it.toLong()) }
    }

    /** Each station's forecasts on the days that [dayWanted] takes, in the shape of ForecastData. */
    private fun forecasts(dayWanted: (Int) -> Boolean): List<JsonObject> {
        val days = days()
        return data["forecast"].asJsonObject.entrySet().flatMap { (id, list) ->
            (list as JsonArray).mapIndexedNotNull { day, entry ->
                if (!dayWanted(day) || entry.isJsonNull) null else entry.asJsonObject.deepCopy().apply {
                    addProperty("id", "$id-$day")
                    addProperty("pointCode", id)
                    addProperty("timeUpdate", days[day].toString())
                    val condition = remove("condition")
                    add("mapicon", JsonObject().apply { add("fileName", condition) })
                }
            }
        }
    }
}
