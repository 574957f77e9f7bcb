/*
 * Shows a weather forecast for one chosen station or for a grouped list of stations, with charts
 * and the latest observation. A chain of Retrofit stages runs in order: forecast days, station
 * list, station data, graph data, and then the forecast for theForecastDate. Each stage skips its
 * request once its loaded flag is set (for the forecast, once the date is cached) and hands on to
 * the next stage. A failed request or an unusable response ends in failedToLOadForecastData. The
 * first fetch of a day caches it and calls fetchData again, so the second pass serves the day from
 * cache into either setViewToBmdWebJsonData or loadStationCardsLayout. The single-station view
 * then draws two charts and, for the first forecast day only, lays the latest observation over the
 * forecast.
 */
package bd.gov.bmd.app.weatherapp

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bd.gov.bmd.app.weatherapp.databinding.ActivityMainBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All state lives in this activity's fields, so the caches and loaded flags last only as long as
 * this instance.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Lazily inflated on first access, which is the setContentView call in onCreate; every later
     * binding use reads the same inflated views.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * These three WebViews are assigned in doOnStartWorks, so showVersionPagesMessege and
     * getGraphDataRainfalls must only run after it.
     */
    private lateinit var graphWebView: WebView
    private lateinit var rainGraphWebView: WebView
    private lateinit var messagesWebView: WebView
    var isForecastDataLoaded: Boolean = false
    /**
     * Each of these flags is set when its stage's response succeeds and is never reset in this
     * class, so later fetchData passes skip that request for the rest of the activity's life.
     */
    var isForecastDaysLoaded: Boolean = false
    var isStationListLoaded: Boolean = false
    var isStationDataLoaded: Boolean = false
    var isGraphDataLoaded: Boolean = false
    private var isStationCardLoaded: Boolean = false
    /**
     * Selects which branch fetchData takes; doOnStartWorks clears it before the first fetch, and
     * dateButton1 sets it.
     */
    private var isSecondOption = true

    //Application Logs Variable
    val theTAG = "BMD_APP"

    // Application Meta Data
    private var appVERSIONS: String = "21"
    /**
     * Comes from the bmd.baseUrl system property when that is set, otherwise from the fixed
     * default; every Retrofit builder and the version page use it, and Retrofit needs it to end
     * with a slash.
     */
    private val theBaseURL: String = System.getProperty("bmd.baseUrl") ?: "https://www.bmd.gov.bd/json/"

    //Date Calendar Parameter
    var theStationCode: String = "41923"
    /**
     * Replaced in doOnStartWorks by the "E dd MMM" label for today, and the graph request sends
     * that label.
     */
    private var theTodayDate: String = "2024-06-08"
    /**
     * Held as yyyy-MM-dd; it is the cache key in forecastDaysLoaded and is compared with
     * forecastDays[0] to decide whether observations apply.
     */
    var theForecastDate: String = "2024-06-08"
    /**
     * Matched against ForecastData.pointCode in setViewToBmdWebJsonData to pick the station shown
     * in the single view.
     */
    private var theStationId: String = "1"
    /**
     * "0" means the list shows top-level stations; any other value is the id of the parent whose
     * own card and child stations are listed.
     */
    var theStationParentID: String = "0"
    private var theStationName: String = "Dhaka"
    /**
     * Decides which scroll view is revealed after a load: the single-station view when true, the
     * station list when false.
     */
    var isStationSingleTabOpen = true

    //Data Store Objects
    var stationJsonList = StationJson()
    var bmdStationList = BmdStationJson()
    /**
     * The point codes in the day currently shown, rebuilt each time a cached day is served; the
     * list and the single view hide stations whose code is missing.
     */
    var dataAvailableIds = mutableListOf<String>()
    var forecastDays = mutableListOf<String>()
    /**
     * Dates whose forecast response is stored in forecastDataJsonList; both lists grow together in
     * one callback, one entry per newly fetched date.
     */
    var forecastDaysLoaded = mutableListOf<String>()
    var forecastDataJsonList = mutableListOf<ForecastDataJsonList>()
    /**
     * Observations cached per station code; observedStationLoaded holds the codes that have an
     * entry here, and both are appended in the same callback.
     */
    var observedJsonList = mutableListOf<ObservedJsonList>()
    var observedStationLoaded = mutableListOf<String>()

    /**
     * The forecast for the day on screen; loadStationCardsLayout and getStationForecastByPointID
     * dereference it with !!, so a day must be loaded before either runs.
     */
    var simpleDataStore: ForecastDataJson? = null
    /**
     * The graph response; getGraphDataRainfalls dereferences it with !!, so the graph stage must
     * have succeeded first.
     */
    var graphDataStore: BMDGraphData? = null

    /**
     * Set by changeWeatherConditions; when it equals the current station code and no cache entry
     * exists, fetchBmdObservedData restores the views without a new request.
     */
    private var lastObservedCode = "0"

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(theTAG, "start of on create function")
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(binding.root)
        Log.d(theTAG, "onCreate: Activity opened")
        // An empty adapter gives the RecyclerView a layout manager and adapter before any data
        // arrives; loadStationCardsLayout replaces both.
        val data = ArrayList<ItemsViewModel>()
        val adapter = CustomAdapter(data)
        binding.theStationCardsView.layoutManager = LinearLayoutManager(this)
        binding.theStationCardsView.adapter = adapter
        Log.d(theTAG, "end of on create function")

    }
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStart() {
        super.onStart()
        // Check if internet is available
        if (isInternetAvailable(this)) {
            doOnStartWorks()
        } else {
            // While offline, this shows the error state, and the refresh button either starts
            // everything or shows the error again.
            failedToLOadForecastData()
            // A refresh once the connection is back runs the start's works.
            binding.refreshButton.setOnClickListener {
                if (isInternetAvailable(this)) doOnStartWorks() else failedToLOadForecastData()
            }
        }

    }
    /**
     * Inspects only the transports of the active network, not whether a server can be reached. It
     * returns false when there is no active network or no capabilities for it, and for any
     * transport other than Wi-Fi, cellular or Ethernet. Reading the active network needs the
     * ACCESS_NETWORK_STATE permission.
     */
    fun isInternetAvailable(context: Context): Boolean {
        // Get the ConnectivityManager from the system services
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // Check if the device is connected to WiFi, Cellular, or Ethernet
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun doOnStartWorks() {
        // Prepares the WebViews, wires every button, seeds the date list and starts the first
        // fetch. It must run before any fetch callback touches the WebViews.
        graphWebView = binding.graphView
        rainGraphWebView = binding.rainGraphView
        messagesWebView = binding.messegesWebView
        // JavaScript is needed because the chart pages draw through scripts; a transparent
        // background lets the root's condition background show through.
        graphWebView.settings.javaScriptEnabled = true
        graphWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        graphWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        rainGraphWebView.settings.javaScriptEnabled = true
        rainGraphWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        rainGraphWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        messagesWebView.settings.javaScriptEnabled = true
        messagesWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        messagesWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

        //Show Loading Bar
        binding.messegesInformations.visibility = View.INVISIBLE;
        binding.loadingBar.visibility=View.VISIBLE;
        binding.theListScrollView.visibility=View.INVISIBLE

        // Today's date in yyyy-MM-dd form, taken from the device clock in its default time zone;
        // theTodayDate keeps the "E dd MMM" label form of it.
        val get_today_date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        theTodayDate = dayFormat(get_today_date)
        // This seeds an empty forecastDays with today, so the date picker has an upper bound before
        // the server list arrives. A successful forecast-days response replaces the whole list.
        if (forecastDays.isEmpty()) forecastDays.add(get_today_date);

        // A view keeps a single click listener, so this replaces the one set in onStart's offline
        // branch.
        binding.refreshButton.setOnClickListener {
            fetchData()
        }

        // Switches to the list at the current parent level. The list renderer reads
        // simpleDataStore with !!, so a day must already be loaded.
        binding.listOpenButton.setOnClickListener {
            binding.theListScrollView.visibility=View.VISIBLE
            binding.theMainScrollView.visibility=View.INVISIBLE
            isStationSingleTabOpen=false
            loadStationCardsLayout();
        }
        // At the top level this closes the list and redraws the single view. Inside a parent it
        // returns to the top-level list instead.
        binding.listCloseButton.setOnClickListener {
            if(theStationParentID=="0"){
                binding.theListScrollView.visibility=View.INVISIBLE
                binding.theMainScrollView.visibility=View.VISIBLE
                isStationSingleTabOpen=true
                setViewToBmdWebJsonData();
            }else{
                theStationParentID="0"
                loadStationCardsLayout();
            }
        }
        // Register callback to handle the back button
        onBackPressedDispatcher.addCallback(this , object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(theTAG, "onBackPressedDispatcher: load handleOnBackPressed...")
                if (shouldShowExitConfirmation()) {
                    showExitConfirmationDialog()
                } else {
                    if(binding.theListScrollView.visibility==View.VISIBLE){
                        if(theStationParentID=="0"){
                            binding.theListScrollView.visibility=View.INVISIBLE
                            binding.theMainScrollView.visibility=View.VISIBLE
                            isStationSingleTabOpen=true
                        }else{
                            theStationParentID="0"
                            loadStationCardsLayout();
                        }
                    }
                }
            }
        })
        //datepicker option 2
        binding.dateButton2.setOnClickListener {
            loadDatepickerSetup()
        }
        //datepicker option 1
        binding.dateButton1.setOnClickListener {
            loadDatepickerSetup()
            isSecondOption=true;
        }
        // The first fetch runs with isSecondOption false, so fetchForecastDays goes through
        // fetchData's try/catch.
        isSecondOption= false
        var exceptionDates = mutableListOf<String>("2024-06-11","2024-06-12","2024-06-13")
        exceptionDates = mutableListOf()
        Log.d(theTAG, "theTodayDateSt: "+get_today_date)
        if(exceptionDates.contains(get_today_date)){
            binding.loadingBar.visibility=View.INVISIBLE
         }else{

            fetchData()
        }

    }
    /**
     * Takes a 1-based month and subtracts one for Calendar, so month 7 becomes Calendar month 6.
     * Both date buttons get the "E dd MMM" label. A fetch starts only when the formatted date
     * differs from theForecastDate, so picking the date already shown just relabels the buttons.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun changeDateSetup(y:Int,m:Int,d:Int){
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.set(y, m - 1, d)
        val selectedDate = selectedCalendar.time
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDate)
        val selectedDayFormat=dayFormat(formattedDate)
        binding.dateButton1.text = selectedDayFormat
        binding.dateButton2.text = selectedDayFormat
        if(theForecastDate!=formattedDate){
            theForecastDate=formattedDate
            Log.d(theTAG, "changeDateSetup: Date changed: "+theForecastDate)
            fetchData()
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun loadDatepickerSetup(){
        Log.d(theTAG, "loadDatepickerSetup")
        val minCalendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()
        val datesParts = theForecastDate.split("-")
        Log.d(theTAG, "onResponse: dates_parts: "+datesParts)
        val y = Integer.parseInt(datesParts[0])
        // Calendar months start at 0, so "07" parses to 7 and is stored as 6.
        val m = Integer.parseInt(datesParts[1]) -1
        val d = Integer.parseInt(datesParts[2])
        todayCalendar.set(y, m, d)
        val maxDateParts = forecastDays[forecastDays.size - 1].split("-")
        Log.d(theTAG, "onResponse: dates_parts: " + maxDateParts)
        val maxCalendar = Calendar.getInstance()
        maxCalendar.set(   Integer.parseInt(maxDateParts[0]),
                     Integer.parseInt(maxDateParts[1]) - 1,
                     Integer.parseInt(maxDateParts[2]))

        // Create a DatePickerDialog with a date selection listener
        val datePickerDialog = DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
               changeDateSetup(  year,
                                    month + 1,
                                    dayOfMonth)
            },  y,  m,  d
        )

        // Set the minimum date to today's date
        datePickerDialog.datePicker.minDate = minCalendar.timeInMillis
        // Set the maximum date to the last forecast day
        datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
        // Show the DatePickerDialog
        datePickerDialog.show()
        Log.d(theTAG, "load Date picker Setup loaded ")
    }

    private fun showExitConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle("Exit App")
            .setMessage("Are you sure you want to exit?")
            .setPositiveButton("Yes") { _, _ ->
                finish() // Exit the app
            }
            .setNegativeButton("No", null) // Do nothing and dismiss the dialog
            .show()
    }

    /**
     * The single view counts as the root, so back there asks for confirmation and back in the list
     * navigates instead.
     */
    private fun shouldShowExitConfirmation(): Boolean {
        // Check if at the root page of the app
        return binding.theListScrollView.visibility != View.VISIBLE
    }
    //Functions
    @RequiresApi(Build.VERSION_CODES.O)
    private fun fetchData() {
        Log.d(theTAG, "fetchData: Checking...")
        hideItemsWhileLoading();

         if(isSecondOption){
            fetchForecastDays();
        }else{
             // This catch sees only exceptions thrown while building or enqueuing the request;
             // response failures arrive in the callbacks. On such an exception the WebviewActivity
             // takes over.
             try {
                 fetchForecastDays();
             } catch (e: Exception) {
                 runOnUiThread() {
                     Log.d(theTAG, "Failure: " + e.message)
                     openWebviewActivity()
                 }
             }
        }

        Log.d(theTAG, "fetch completed")
    }
    /**
     * Starts WebviewActivity and finishes this one, so back does not return here; a failure to
     * start is only logged.
     */
    private fun openWebviewActivity() {
        Log.d(theTAG, "openWebviewActivity")
        try {
            val intent = Intent(
                this, // Current context
                WebviewActivity::class.java // Destination activity
            )

            startActivity(intent) // Start the new activity
            finish() // End the current activity

        } catch (e: Exception) {
            runOnUiThread() {
                Log.d(theTAG, "openWebviewActivity: " + e.message)
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun hideItemsWhileLoading() {
        binding.messegesInformations.visibility = View.INVISIBLE;
        binding.searchViewWrap.visibility = View.INVISIBLE;
        binding.weatherGraphRow.visibility = View.INVISIBLE;
        binding.realoadOption.visibility = View.INVISIBLE;
        binding.weatherInfoBox.visibility = View.INVISIBLE;
        binding.flow.visibility = View.INVISIBLE;
        binding.loadingBar.visibility=View.VISIBLE;
        binding.theMainScrollView.visibility=View.INVISIBLE;
        binding.weatherDaysRow.visibility=View.INVISIBLE;
        binding.weatherValTemp.visibility=View.INVISIBLE;
        binding.theListScrollView.visibility=View.INVISIBLE
        binding.dateButton1.visibility=View.INVISIBLE
        binding.dateButton2.visibility=View.INVISIBLE
        binding.listCloseButton.visibility=View.INVISIBLE
        binding.listOpenButton.visibility=View.INVISIBLE
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun hideItemsCompleteLoad() {
        binding.searchViewWrap.visibility = View.VISIBLE;
        binding.loadingBar.visibility=View.INVISIBLE;
        binding.topBoxTab.visibility = View.VISIBLE;
        binding.flowframe.visibility = View.VISIBLE;
        binding.creditsBox.visibility = View.VISIBLE;
        binding.theMainScrollView.visibility =View.VISIBLE;
        binding.theListScrollView.visibility =View.INVISIBLE;
        binding.dateButton1.visibility=View.VISIBLE
        binding.dateButton2.visibility=View.VISIBLE
        binding.listCloseButton.visibility=View.VISIBLE
        binding.listOpenButton.visibility=View.VISIBLE

        Toast.makeText(this, "Connection Error here", Toast.LENGTH_SHORT).show()
        binding.realoadOption.visibility = View.VISIBLE;
    }


    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IOException::class)
    private fun nFetchForecastDays() {
        Log.d(theTAG, "nFetchForecastDays")
        if(isForecastDaysLoaded){
            Log.d(theTAG, "isForecastDaysLoaded true")
            Toast.makeText(this, "Forecast Days Loaded", Toast.LENGTH_SHORT).show()
        }else{
            Log.d(theTAG, "getForecastDays loading ")
            val retrofit: Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService: BmdApiService = retrofit.create(BmdApiService::class.java)
            val call = apiService.getForecastDays("androidapp","dates",appVERSIONS)
            val response = call.execute()
            if (response.isSuccessful()) {
                Log.d(theTAG, "response successfull")
                val forecastDay = response.body()
                if (forecastDay != null) {
                    val getDate = forecastDay.NextDays[0]
                    Log.d(theTAG, "Date: " + getDate)
                    binding.weatherValStation.text = getDate

                } else {
                    Log.d(theTAG, "response invalid days")
                }
            } else {
                Log.d(theTAG, "response failed")
            }
        }

    }
    /**
     * Logs the message and shows it as a long toast.
     */
    private fun showTextOnTop(msg: String) {
        Log.d(theTAG, "showTextOnTop: "+msg)
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    //Retrofit call

    @RequiresApi(Build.VERSION_CODES.O)
    private fun fetchForecastDays() {
        Log.d(theTAG, "fetchForecastDays")
        if(isForecastDaysLoaded){
            Log.d(theTAG, "isForecastDaysLoaded true")
            fetchBmdWebStationList()
        }else{
            Log.d(theTAG, "fetchForecastDays: processing data")
            val retrofit : Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService: BmdWebDataApiInterface = retrofit.create(BmdWebDataApiInterface::class.java)
            Log.d(theTAG, "fetchForecastDays: loading data")
            // The app version travels with the request, and the server answers with the date list
            // or the "update" marker.
            val call : Call<ForecastDays> = apiService.getForecastDays("androidapp","dates",appVERSIONS)
            call.enqueue(object : Callback<ForecastDays?> {
                override fun onResponse(call: Call<ForecastDays?>, response: Response<ForecastDays?>) {
                    val forecastDay = response.body()
                    if(response.isSuccessful() && forecastDay!=null) {
                        // A first entry of "update" stops the chain, shows the error state and
                        // loads the version page in the messages WebView.
                        if(forecastDay.NextDays[0]=="update"){
                            failedToLOadForecastData()
                            showVersionPagesMessege();
                        }else{
                            // Start a new list of forecast days
                            forecastDays = mutableListOf()

                            // Copy the incoming days into the list
                            for (day in forecastDay.NextDays) {
                                forecastDays.add(day);
                            }
                            // The dates are zero-padded yyyy-MM-dd strings, so sorting them as
                            // text also sorts them by date, and the first entry is the earliest.
                            forecastDays.sort()
                            // theForecastDate is set to the server's first entry before
                            // changeDateSetup runs. As a result, changeDateSetup only relabels the
                            // buttons when that entry is also the earliest. If the sorted first
                            // day differs, it sets that day and starts another fetch.
                            theForecastDate=forecastDay.NextDays[0]

                            val datesParts = forecastDays[0].split("-")
                            Log.d(theTAG, "onResponse: dates_parts: "+datesParts)
                            changeDateSetup( Integer.parseInt(datesParts[0]),
                                                    Integer.parseInt(datesParts[1]),
                                                    Integer.parseInt(datesParts[2]))


                            Log.d(theTAG, "onResponse: forecastDays:" + forecastDay.NextDays)
                            isForecastDaysLoaded = true
                            // isForecastDaysLoaded is set before moving on, so later passes skip
                            // this request.
                            fetchBmdWebStationList()
                        }
                    }else{
                        Log.d(theTAG, "fetchForecastDays invalid")
                        failedToLOadForecastData();
                    }
                }

                override fun onFailure(call: Call<ForecastDays?>, t: Throwable) {
                    Log.d(theTAG, "fetchForecastDays failed")
                    Log.d(theTAG, "onFailure: Failed to load BMD Data")
                    failedToLOadForecastData();
                }
            })
        }

    }
    /**
     * Reveals the messages area and loads the server's page for the current app version into the
     * messages WebView.
     */
    private fun showVersionPagesMessege() {
        binding.messegesInformations.visibility = View.VISIBLE
        messagesWebView.loadUrl(theBaseURL+"?ref=androidapp&dtype=vcode&vcode="+appVERSIONS)
    }

    /**
     * Second stage: loads the station list once, stores it in bmdStationList, then continues to
     * fetchBmdWebStationJsonData.
     */
    private fun fetchBmdWebStationList() {
        Log.d(theTAG, "fetchBmdWebStationList")
        if(isStationListLoaded){
            Log.d(theTAG, "isStationListLoaded true")
            fetchBmdWebStationJsonData()
        }else{
            Log.d(theTAG, "fetchBmdWebStationList: processing data")
            val retrofit: Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService: BmdWebDataApiInterface = retrofit.create(BmdWebDataApiInterface::class.java)
            Log.d(theTAG, "fetchBmdWebStationList: loading data")
            val call : Call<BmdStationJson> = apiService.getBmdStationsList("androidapp","list")
            call.enqueue(object : Callback<BmdStationJson> {
                override fun onResponse(call: Call<BmdStationJson>, response: Response<BmdStationJson> ) {

                    val responseBody = response.body()
                    if(response.isSuccessful() && responseBody!=null) {
                        bmdStationList = responseBody
                        val pointname=responseBody.stations[0].name
                        Log.d(theTAG, "onResponse: pointname:" + pointname)
                        isStationListLoaded = true
                        fetchBmdWebStationJsonData()
                    }else{
                        Log.d(theTAG, "fetchBmdWebStationList invalid")
                        failedToLOadForecastData();
                    }
                }

                override fun onFailure(call: Call<BmdStationJson>, t: Throwable) {
                    Log.d(theTAG, "fetchBmdWebStationList failed")
                    Log.d(theTAG, "onFailure: Failed to load BMD Data")
                    failedToLOadForecastData();
                }
            })
        }

    }

    /**
     * Third stage: loads the station records that the lookups by id search, stores them in
     * stationJsonList, then continues to the graph stage.
     */
    private fun fetchBmdWebStationJsonData() {
        Log.d(theTAG, "fetchBmdWebStationJsonData")
        if(isStationDataLoaded){
            Log.d(theTAG, "isStationDataLoaded true")
            fetchBMDGraphJsonData()
        }else{
            Log.d(theTAG, "fetchBmdWebStationJsonData: processing data")
            val retrofit : Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService : BmdWebDataApiInterface = retrofit.create(BmdWebDataApiInterface::class.java)
            Log.d(theTAG, "fetchBmdWebStationJsonData: loading data")
            val call : Call<StationJson> = apiService.getBmdStationsJsonData("androidapp","stations")
            call.enqueue(object : Callback<StationJson> {
                override fun onResponse(call: Call<StationJson>, response: Response<StationJson> ) {
                    val responseBody = response.body()
                    if(response.isSuccessful() && responseBody!=null) {
                        stationJsonList = responseBody
                        val pointname=responseBody.stations[0].pointname
                        Log.d(theTAG, "onResponse: pointname:" + pointname)
                        isStationDataLoaded = true
                        // The first load continues to the graph stage, as does the branch above
                        // once station data is cached; the graph stage skips itself once loaded.
                        fetchBMDGraphJsonData()
                    } else {
                        Log.d(theTAG, "fetchBmdWebStationJsonData invalid")
                        failedToLOadForecastData();
                    }
                }

                override fun onFailure(call: Call<StationJson>, t: Throwable) {
                    Log.d(theTAG, "onFailure: Failed to load BMD Data")
                    failedToLOadForecastData();
                }
            })
        }
    }

    /**
     * Fourth stage: loads the chart series for every station in a single request, sent with the
     * theTodayDate label. A successful response with an empty GraphData still counts as loaded,
     * and the charts are then drawn with empty arrays.
     */
    private fun fetchBMDGraphJsonData() {
        Log.d(theTAG, "fetchBMDGraphJsonData")
        if(isGraphDataLoaded){
            Log.d(theTAG, "isGraphDataLoaded true")
            fetchBmdWebJsonData()
        }else{
            Log.d(theTAG, "fetchBMDGraphJsonData: processing data")
            val retrofit : Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService : BmdWebDataApiInterface = retrofit.create(BmdWebDataApiInterface::class.java)
            Log.d(theTAG, "fetchBMDGraphJsonData: loading data")
            val call : Call<BMDGraphData> = apiService.getBmdGraphData("androidapp","graph",theTodayDate)
            call.enqueue(object : Callback<BMDGraphData> {
                override fun onResponse(call: Call<BMDGraphData>, response: Response<BMDGraphData> ) {
                    val responseBody = response.body()
                    if(response.isSuccessful() && responseBody!=null) {
                        graphDataStore = responseBody
                        if (responseBody.GraphData.isNotEmpty()) {
                            val pointId = responseBody.GraphData[0].pointCode;
                            Log.d(theTAG, "onResponse: pointId:" + pointId)

                        }
                        isGraphDataLoaded = true
                        fetchBmdWebJsonData()

                    } else {
                        Log.d(theTAG, "fetchBMDGraphJsonData invalid")
                        failedToLOadForecastData();
                    }
                }

                override fun onFailure(call: Call<BMDGraphData>, t: Throwable) {
                    Log.d(theTAG, "onFailure: Failed to load BMD Graph Data")
                    failedToLOadForecastData();
                }
            })
        }
    }

    /**
     * Last stage. A date already in forecastDaysLoaded is served from forecastDataJsonList and
     * rendered. Any other date is requested, cached and followed by a second fetchData, which
     * every earlier stage skips on its flag, so this method then takes the cached branch.
     */
    private fun fetchBmdWebJsonData() {
        Log.d(theTAG, "fetchBmdWebJsonData")
        if(forecastDaysLoaded.contains(theForecastDate)){
            Log.d(theTAG, "$theForecastDate already have  processed data")
            // Only the first cached entry for the date is used. If it holds one point or none, the
            // break leads to the error state.
            for (data  in forecastDataJsonList) {
                if (theForecastDate == data.thedate) {
                      // A day needs more than one forecast entry; the network branch applies the
                      // same rule before caching.
                      if(data.forecastDataJson.ForecastData.size>1) {
                          simpleDataStore=data.forecastDataJson.copy()
                          // The ids are those of the day shown, rebuilt each time it is served.
                          dataAvailableIds= mutableListOf()
                          for (forecast in simpleDataStore!!.ForecastData) {
                              dataAvailableIds.add(forecast.pointCode)
                          }
                          // Visibility is set from isStationSingleTabOpen first. The two checks
                          // below then read it back, so only the matching view is drawn.
                          if (isStationSingleTabOpen) {
                              binding.theMainScrollView.visibility = View.VISIBLE;
                              binding.theListScrollView.visibility = View.INVISIBLE;
                          } else {
                              binding.theMainScrollView.visibility = View.INVISIBLE;
                              binding.theListScrollView.visibility = View.VISIBLE;
                          }
                          if(binding.theListScrollView.visibility==View.VISIBLE){
                              loadStationCardsLayout()
                          }

                          if (binding.theMainScrollView.visibility==View.VISIBLE) {
                              setViewToBmdWebJsonData()
                          }
                          return
                      }
                      break
                }
            }
            failedToLOadForecastData();
        }else{
            Log.d(theTAG, "fetchBmdWebJsonData: processing data")
            val retrofit : Retrofit =  Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(theBaseURL)
                .build()
            val apiService : BmdWebDataApiInterface = retrofit.create(BmdWebDataApiInterface::class.java)
            Log.d(theTAG, "fetchBmdWebJsonData: loading data")
            val call : Call<ForecastDataJson> = apiService.getBmdWebJsonData("androidapp","forecast",theForecastDate)
            call.enqueue(object : Callback<ForecastDataJson> {
                override fun onResponse(call: Call<ForecastDataJson>, response: Response<ForecastDataJson> ) {
                    val responseBody = response.body()
                    if(response.isSuccessful() && responseBody!=null) {
                        // With zero or one entry, the response is neither cached nor shown.
                        if(responseBody.ForecastData.size>1) {
                            simpleDataStore = responseBody
                            forecastDataJsonList.add(ForecastDataJsonList(theForecastDate,responseBody))
                            forecastDaysLoaded.add(theForecastDate)
                            isForecastDataLoaded = true;
                            Log.d(theTAG, "fetchBmdWebJsonData: Successfully loaded")
                            if (binding.theListScrollView.visibility == View.VISIBLE) {
                                loadStationCardsLayout()
                            }
                            if (isStationSingleTabOpen == true) {
                                binding.theMainScrollView.visibility = View.VISIBLE;
                                binding.theListScrollView.visibility = View.INVISIBLE;
                            } else {
                                binding.theMainScrollView.visibility = View.INVISIBLE;
                                binding.theListScrollView.visibility = View.VISIBLE;
                            }
                            // This second pass reaches this method again through the skipped
                            // stages and takes the cached branch, which sets dataAvailableIds and
                            // renders.
                            fetchData()
                        }else{
                            failedToLOadForecastData()
                        }
                    } else {
                        Log.d(theTAG, "fetchBmdWebJsonData invalid: "+theForecastDate)
                        failedToLOadForecastData();
                    }
                }

                override fun onFailure(call: Call<ForecastDataJson>, t: Throwable) {
                    Log.d(theTAG, "onFailure: Failed to load BMD Data")
                    failedToLOadForecastData();
                }
            })
            }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun loadStationCardsLayout() {
        Log.d(theTAG, "loadStationCardsLayout")
        isStationCardLoaded=true;
        binding.searchView2.setSubmitButtonEnabled(false)
        val itemViewModel=ArrayList<ItemsViewModel>() ;
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val current_hour = now.hour
        val sortKeys = mutableListOf<String>()
        // Iterate over the list of names
        Log.d(theTAG, "searchStation: checking..: ")
        // For a child station (pointparent above 0), the parent's name leads the sort key, so
        // children sort beside their parent; a top-level station uses its own name twice.
        for (data in simpleDataStore!!.ForecastData) {
            val station = getStationByPointID(data.pointCode)
            var searchName=station.pointname
            if( Integer.parseInt( station.pointparent)>0){
                val parentStation = getStationByPointID(station.pointparent)
                searchName=parentStation.pointname
            }
            // Only entries whose timeUpdate contains theForecastDate count as having a forecast
            // for the chosen day.
            val hasForecastData = data.timeUpdate.contains(theForecastDate)
            if (hasForecastData) {
                sortKeys.add(searchName+","+station.pointname+","+data.pointCode)
            }
        }
        sortKeys.sort()
        for (sortKey in sortKeys) {
            // The key is split on commas, so the third part is the point code only when neither
            // name contains a comma.
            val keyParts = sortKey.split(",")
            val the_point_code = keyParts[2]
            if(dataAvailableIds.contains(the_point_code)) {
                val stationData = getStationByPointID(the_point_code)
                val forecastDataCal = getStationForecastByPointID(the_point_code)
                // At the top level ("0"), this admits stations whose pointparent is "0". Inside a
                // parent, it admits the parent itself (its id matches) and its children.
                if (stationData.pointparent == theStationParentID || stationData.id == theStationParentID) {
                    // The hour is UTC, so any hour before 12 UTC picks the day icons.
                    val isMorning=current_hour<12;
                    var isThunder=false;
                    val isRain= forecastDataCal.rainfall.toFloat()>0f;
                    var isFullCloud=false;
                    var isNoCloud=false;
                    // The checks run in order: a name with both "Partly" and "Cloudy" sets no flag
                    // and gets a partly-cloudy icon. Any other "Cloudy" name is full cloud, even
                    // if it also mentions thunder. Then come "Clear" and "Thunder".
                    if (forecastDataCal.mapicon.fileName.contains("Partly") && forecastDataCal.mapicon.fileName.contains("Cloudy") ) {
                    } else if (forecastDataCal.mapicon.fileName.contains("Cloudy")) {
                        isFullCloud=true;
                    } else if (forecastDataCal.mapicon.fileName.contains("Clear")) {
                        isNoCloud=true;
                    } else if (forecastDataCal.mapicon.fileName.contains("Thunder")) {
                        isThunder=true;
                    }
                    val conditionIcon=getConditionDrawableIcon(isMorning, isFullCloud, isNoCloud, isRain, isThunder);
                    var stationNameVal=""+ stationData.pointname
                    // Any name containing "Cox" gets one fixed label; searhStationByName matches
                    // that label back by the same substring.
                    if(stationNameVal.contains("Cox")){
                        stationNameVal="Cox's Bazar"
                    }
                    itemViewModel.add(
                       ItemsViewModel(
                           conditionIcon,
                           stationNameVal,
                           forecastDataCal.mintemp,
                           forecastDataCal.maxtemp,
                           stationData.pointparent,
                           stationData.id,
                           stationData.stCode
                       )
                    );
                }
                }
        }
        //load into view
        val adapter = CustomAdapter(itemViewModel)
        binding.theStationCardsView.layoutManager = LinearLayoutManager(this)
        binding.theStationCardsView.adapter = adapter
        adapter.setOnClickListener(object : CustomAdapter.OnClickListener {
            // At the top level, a tap stores the card's pid as the parent and redraws one level
            // down. Inside a parent, a tap switches to the single view and looks the station up by
            // name.
            override fun onClick(position: Int, model: ItemsViewModel) {
                Log.d(theTAG, "customAdapter: clicked ..."+model.stationName)
                if(theStationParentID=="0"){
                    theStationParentID=model.pid
                    loadStationCardsLayout()
                }else{
                    binding.theListScrollView.visibility=View.INVISIBLE
                    binding.theMainScrollView.visibility=View.VISIBLE
                    isStationSingleTabOpen=true;
                    searhStationByName(model.stationName)

                }
            }
        })



    }
    /**
     * Returns a copy of the first forecast entry with the given point code. When no entry matches,
     * it returns a default ForecastData().
     */
    private fun getStationForecastByPointID(pointCode:String):ForecastData{
        var stationForecastData=ForecastData()
        for (data in simpleDataStore!!.ForecastData ) {
            if(pointCode==data.pointCode){
                stationForecastData=data.copy()
                break
            }
        }
        return stationForecastData
    }

    /**
     * Terminal path for every failed stage. It drops the loading bar, shows the reload option and
     * a toast, and hides the top box, the forecast frame and the list-open button, so the list
     * cannot be opened without data.
     */
    private fun failedToLOadForecastData(){
        binding.searchViewWrap.visibility = View.VISIBLE;
        binding.loadingBar.visibility=View.INVISIBLE;
        binding.topBoxTab.visibility = View.INVISIBLE;
        binding.flowframe.visibility = View.INVISIBLE;
        binding.creditsBox.visibility = View.VISIBLE;
        binding.theMainScrollView.visibility =View.VISIBLE;
        binding.theListScrollView.visibility =View.INVISIBLE;
        binding.dateButton1.visibility=View.VISIBLE
        binding.dateButton2.visibility=View.VISIBLE
        binding.listCloseButton.visibility=View.VISIBLE
        binding.listOpenButton.visibility=View.INVISIBLE
        Toast.makeText(this, "Connection Error here", Toast.LENGTH_SHORT).show()
        binding.realoadOption.visibility = View.VISIBLE;
    }
    /**
     * Linear search of stationJsonList by id. It returns the matching element itself (unlike
     * getStationByPointID, which copies), or a default Station() when none matches.
     */
    private fun  searchStationById(pointID: String):Station{
        var stationData= Station()
        for (station in stationJsonList.stations ) {
            if (pointID == station.id) {
                stationData= station;
                break
            }
        }
        return stationData
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setViewToBmdWebJsonData() {
        Log.d(theTAG, "setViewToBmdWebJsonData: checking...")
        binding.weatherInfoBox.visibility = View.VISIBLE;
        binding.flow.visibility = View.VISIBLE;
        binding.searchViewWrap.visibility = View.VISIBLE;
        simpleDataStore?.let {
            Log.d(theTAG, "setViewToBmdWebJsonData: checking simpleDataStore..."+theStationId)
            // Iterate over the list of BmdWebJsonDataList items
            var hasData=false;
            var xindex=0;
            // xindex ends at the position of the first entry with the matching point code; it is
            // only used when hasData is true.
            for (item in it.ForecastData) {
                if(item.pointCode==theStationId){
                    hasData=true;
                    break
                }
                xindex++;
            }
            if(hasData){

                Log.d(theTAG, "setViewToBmdWebJsonData: checking hasData...")
                val jdata=simpleDataStore!!.ForecastData[xindex]
                // The forecast point code is looked up as a station id, so the two share one set
                // of values.
                val stationData=searchStationById(jdata.pointCode);
                if (dataAvailableIds.contains(stationData.id)) {
                    var stationNameVal=""+ stationData.pointname
                    if(stationNameVal.contains("Cox")){
                        stationNameVal="Cox's Bazar"
                    }
                    binding.weatherValStation.text = stationNameVal
                    binding.weatherValTempmax.text = jdata.maxtemp
                    binding.weatherValTempmin.text = jdata.mintemp
                    binding.weatherValCondition.text = jdata.mapicon.fileName
                    // The unit suffixes are appended as plain text, so an empty value shows as the
                    // bare unit, such as "%".
                    binding.weatherValRhMorning.text = jdata.mHumidity + "%"
                    binding.weatherValRhEvenning.text = jdata.eHumidity + "%"
                    binding.weatherValWindSpeed.text = jdata.wind + "kph"
                    binding.weatherValRainfall.text = jdata.rainfall + "mm"
                    binding.weatherValSunrise.text = jdata.sunrise + "am"
                    binding.weatherValSunset.text = jdata.sunset + "pm"
                    // timeUpdate must be yyyy-MM-dd here, because dayFormat parses it strictly.
                    binding.weatherValDate.text =dayFormat( jdata.timeUpdate)
                    val now = ZonedDateTime.now(ZoneOffset.UTC)
                    val current_hour = now.hour

                    val isMorning=current_hour<12;
                    // These flags use the UTC hour. At 3 UTC all of the first two are true; at 12
                    // UTC all three are false.
                    val isEvenning=current_hour<5;
                    val isNight=current_hour>12;
                    var isThunder=false;
                    val isRain= jdata.rainfall.toFloat()>0f;
                    var isFullCloud=false;
                    var isNoCloud=false;

                    if (jdata.mapicon.fileName.contains("Partly") && jdata.mapicon.fileName.contains("Cloudy") ) {
                    } else if (jdata.mapicon.fileName.contains("Cloudy")) {
                        isFullCloud=true;
                    } else if (jdata.mapicon.fileName.contains("Clear")) {
                        isNoCloud=true;
                    } else if (jdata.mapicon.fileName.contains("Thunder")) {
                        isThunder=true;
                    }

                    //Set Icon
                    val conditionIcon=getConditionDrawableIcon(isMorning, isFullCloud, isNoCloud, isRain, isThunder);
                    binding.weatherValIconImage.setImageResource(conditionIcon)
                    // The three time flags fill getConditionDrawableBG's first three parameters in
                    // this order: before 12, before 5, after 12 (UTC hours).
                    val conditionBackground=getConditionDrawableBG(isMorning, isEvenning, isNight, isFullCloud, isNoCloud, isRain, isThunder)
                    binding.root.setBackgroundResource(conditionBackground)


                    binding.topBoxTab.visibility = View.VISIBLE;
                    binding.flowframe.visibility = View.VISIBLE;
                    binding.creditsBox.visibility = View.VISIBLE;
                    binding.loadingBar.visibility=View.INVISIBLE;
                    if (isStationSingleTabOpen == true) {
                        binding.theMainScrollView.visibility = View.VISIBLE;
                        binding.theListScrollView.visibility = View.INVISIBLE;
                    } else {
                        binding.theMainScrollView.visibility = View.INVISIBLE;
                        binding.theListScrollView.visibility = View.VISIBLE;
                    }
                    // The charts take the station id, matched against the graph's point codes.
                    getGraphDataRainfalls(stationData.id);
                    // Observations are layered on only for the earliest forecast day. Any other
                    // day goes to failedToLoadObservedData, which hides the observed temperature
                    // and shows no toast.
                    if(theForecastDate==forecastDays[0]) {
                        fetchBmdObservedData()
                    } else {
                        failedToLoadObservedData();
                    }

                }  else {
                    Toast.makeText(this, theStationName+": data not available", Toast.LENGTH_SHORT).show()
                    binding.loadingBar.visibility=View.INVISIBLE;
                    if (isStationSingleTabOpen == true) {
                        binding.theMainScrollView.visibility = View.VISIBLE;
                        binding.theListScrollView.visibility = View.INVISIBLE;
                    } else {
                        binding.theMainScrollView.visibility = View.INVISIBLE;
                        binding.theListScrollView.visibility = View.VISIBLE;
                    }
                }

            } else {
                Toast.makeText(this, theStationName+": data not available", Toast.LENGTH_SHORT).show()
                binding.loadingBar.visibility=View.INVISIBLE;
                if (isStationSingleTabOpen == true) {
                    binding.theMainScrollView.visibility = View.VISIBLE;
                    binding.theListScrollView.visibility = View.INVISIBLE;
                } else {
                    binding.theMainScrollView.visibility = View.INVISIBLE;
                    binding.theListScrollView.visibility = View.VISIBLE;
                }
            }
    }

    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getGraphDataRainfalls(pointCode:String) {
        val labelsArr = mutableListOf<String>()
        val rainfalls  = mutableListOf<String>()
        val maxtemps    = mutableListOf<String>()
        val mintemps = mutableListOf<String>()
        graphDataStore!!.let {
            if (it.GraphData.isNotEmpty()) {
                for (data in it.GraphData) {
                    if(data.pointCode==pointCode){
                        // Labels are wrapped in double quotes so the list's text form reads as an
                        // array of JavaScript strings; the "dd MMM" label never holds a quote.
                        labelsArr.add("\"" + dayMonthFormat(data.timeUpdate) + "\"")
                        rainfalls.add(toJsNumber(data.rainfall))
                        maxtemps.add(toJsNumber(data.maxtemp))
                        mintemps.add(toJsNumber(data.mintemp))
                    }
                }
            }
        }
        Log.d(theTAG, "getGraphDataRainfalls: dates_array:"+labelsArr)
        Log.d(theTAG, "getGraphDataRainfalls: rain_array:"+rainfalls)
        binding.weatherGraphRow.visibility=View.VISIBLE

        // Both pages get the same four arrays; the Kotlin list's text form, such as [12.0, null],
        // is written straight into the script.
        val tempChartHtml =generateTempChartHtml(   labelsArr,
                                                rainfalls,
                                                maxtemps,
                                                mintemps )
        val rainfallChartHtml =generateRainfallChartHtml( labelsArr,
                                                   rainfalls,
                                                   maxtemps,
                                                   mintemps )

        // Load the HTML content into the first WebView
        rainGraphWebView.loadDataWithBaseURL(null, rainfallChartHtml, "text/html", "UTF-8", null)
        graphWebView.loadDataWithBaseURL(null, tempChartHtml, "text/html", "UTF-8", null)

    }
    /**
     * Turns a numeric string into a JavaScript number and anything else into null. For example, "
     * 12.5 " gives "12.5", "30" gives "30.0", and "" or a word gives "null", so one bad value
     * leaves a gap instead of breaking the array literal.
     */
    private fun toJsNumber(value: String): String {
        return value.trim().toDoubleOrNull()?.toString() ?: "null"
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun dayMonthFormat(inputDate: String): String {
        // Convert the date string to LocalDate
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val date = LocalDate.parse(inputDate, formatter)

        // Define the desired output format
        val outputFormatter = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)
        return  date.format(outputFormatter)
    }
    /**
     * Returns a page that defines labelsArr, maxtemps, mintemps and rainfalls as globals, loads
     * the bundled chart library and script, and then calls LoadChartJsTemp(). That function must
     * come from the asset script loaded just before it.
     */
    private fun generateTempChartHtml(  datesArray : MutableList<String>,
                                      rainArray : MutableList<String>,
                                      maxTemp         : MutableList<String>,
                                      minTemp         : MutableList<String>
    ): String {
        // Template for the HTML content
        val template = """
<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <script>
    var labelsArr =$datesArray;
    </script>
    <script>
    var maxtemps =$maxTemp;
    </script>
    <script>
    var mintemps =$minTemp;
    </script>
    <script>
    var rainfalls =$rainArray;
    </script>
    <script src="file:///android_asset/chart.js/dist/chart.min.js"></script>
    <style>
        /* Add custom styles here */
        body,html{
        background:none;
        overflow:auto;
        }
        #chart-container {
            display:block;
            margin: 0px auto;
            max-width: 100%;
        }
        #chart-container canvas{v
        }
    </style>
</head>
<body>
    <div id="chart-container"> 
        <canvas id="tempChart"></canvas>  
    </div>
<script src="file:///android_asset/chart.js/script.js"></script>
<script>LoadChartJsTemp();</script>
</body>
</html>
        """

        // Format the template with the data
        return template
    }


    /**
     * Same page as the temperature chart, with a canvas of id rainChart and a call to
     * LoadChartJsRainfall() at the end.
     */
    private fun generateRainfallChartHtml(datesArray : MutableList<String>,
                                     rainArray : MutableList<String>,
                                     maxTemp         : MutableList<String>,
                                     minTemp         : MutableList<String>
    ): String
    {
        // Template for the HTML content
        val template = """
<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <script>
    var labelsArr =$datesArray;
    </script>
    <script>
    var maxtemps =$maxTemp;
    </script>
    <script>
    var mintemps =$minTemp;
    </script>
    <script>
    var rainfalls =$rainArray;
    </script>
    <script src="file:///android_asset/chart.js/dist/chart.min.js"></script>
    <style>
        /* Add custom styles here */
        body,html{
        background:none;
        overflow:auto;
        }
        #chart-container {
            display:block;
            margin: 0px auto;
            max-width: 100%;
        }
        #chart-container canvas{v
        }
    </style>
</head>
<body>
    <div id="chart-container">  
        <canvas id="rainChart"></canvas>  
    </div>
<script src="file:///android_asset/chart.js/script.js"></script>
<script>LoadChartJsRainfall();</script>
</body>
</html>
        """

        // Format the template with the data
        return template
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun dayFormat(inputDate: String): String {
        // Convert the date string to LocalDate
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val date = LocalDate.parse(inputDate, formatter)

        // Define the desired output format
        val outputFormatter = DateTimeFormatter.ofPattern("E dd MMM", Locale.ENGLISH)
        return  date.format(outputFormatter)
    }
    /**
     * Returns a copy of the first station whose id equals the given code, or a default Station()
     * when none matches.
     */
    private fun getStationByPointID(pointCode: String):Station {
        var station = Station()
        for (stationD in stationJsonList.stations ) {
            if(stationD.id==pointCode){
                station= stationD.copy()
                break
            }
        }
        return station
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun searhStationByName(selectedItem:String) {
        var isAvailable=false;
        var ix =0;
        for (station in stationJsonList.stations ) {
            var stationName= station.pointname;
            var stationParentID=station.pointparent;
            // The "Cox" test undoes the fixed label used on the cards and in the single view.
            if (stationName==selectedItem || (stationName.contains("Cox") && selectedItem.contains("Cox"))) {
                if(stationParentID=="0" || stationParentID==theStationParentID){
                    isAvailable=true;
                    break;
                }
            }
            ix++;
        }
        // The search box is cleared whether or not a station is found.
        binding.searchView.setQuery("", false)
        if (isAvailable) {
            // ix stops at the matched station, because the loop breaks before incrementing.
            val station =stationJsonList.stations[ix]
            theStationCode=station.stCode;
            theStationId=station.id;
            // The parent becomes the new station's own parent, so the list reopens at that
            // station's level.
            theStationParentID=station.pointparent;
            theStationName=station.pointname;
            //Show Loading Bar
            binding.loadingBar.visibility=View.VISIBLE;
            binding.theMainScrollView.visibility=View.INVISIBLE;
            binding.listView.visibility=View.INVISIBLE
            binding.topBoxTab.visibility = View.VISIBLE;
            binding.flowframe.visibility = View.VISIBLE;
            binding.creditsBox.visibility = View.VISIBLE;
            // fetchData redraws the single view for the new station; its later stages reuse the
            // loaded data.
            fetchData()
        } else {
            Toast.makeText(this, selectedItem+": data not available", Toast.LENGTH_SHORT).show()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun fetchBmdObservedData() {
        binding.dateButton1.visibility=View.INVISIBLE
        binding.dateButton2.visibility=View.INVISIBLE
        binding.listCloseButton.visibility=View.INVISIBLE
        binding.listOpenButton.visibility=View.INVISIBLE
        // Check if the data is already loaded for the current station code
        Log.d(theTAG, "fetchBmdObservedData: checking...")
        if (observedStationLoaded.contains(theStationCode)) {
            Log.d(theTAG, "fetchBmdObservedData: $theStationCode data checking...")
            // Only the first cached entry for the station code is applied.
            for (jsondata in observedJsonList) {
                if (theStationCode == jsondata.stCode) {
                    binding.loadingBar.visibility=View.INVISIBLE;
                        binding.theMainScrollView.visibility = View.VISIBLE;
                    changeWeatherConditions(jsondata.observedJson)
                    break
                }
            }
            binding.dateButton1.visibility=View.VISIBLE
            binding.dateButton2.visibility=View.VISIBLE
            binding.listCloseButton.visibility=View.VISIBLE
            binding.listOpenButton.visibility=View.VISIBLE
        } else {
            // When no cache entry exists but this station was the last one applied, the views are
            // restored and no request is made.
            if (lastObservedCode != theStationCode) {
                // Show loading bar
                binding.loadingBar.visibility = View.VISIBLE
                Log.d(theTAG, "fetchBmdObservedData: processing data")

                // Log the values
                Log.d(theTAG, "onResponse: theStationCode $theStationCode")

                // Build the retrofit call
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(theBaseURL)
                    .build()
                val apiService = retrofit.create(BmdWebDataApiInterface::class.java)
                Log.d(theTAG, "fetchBmdObservedData: loading data")

                // Execute the API call
                val call = apiService.getBmdObservedData("androidapp", "obs", theStationCode)
                call.enqueue(object : Callback<ObservedJson> {
                    override fun onResponse(call: Call<ObservedJson>, response: Response<ObservedJson>) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            Log.d(theTAG, "Susseccfully load BMD ObservedJson")
                            // Cache the observed data for this station
                            observedJsonList.add(ObservedJsonList(theStationCode,responseBody));
                            observedStationLoaded.add(theStationCode);
                            changeWeatherConditions(responseBody)

                            // Hide the loading bar and show the relevant views
                            binding.loadingBar.visibility = View.INVISIBLE
                            binding.theMainScrollView.visibility = View.VISIBLE
                            binding.dateButton1.visibility = View.VISIBLE
                            binding.dateButton2.visibility = View.VISIBLE
                            binding.listCloseButton.visibility = View.VISIBLE
                            binding.listOpenButton.visibility = View.VISIBLE

                        } else {
                            // Handle failure
                            Log.d(theTAG, "onFailure: Failed to get BMD ObservedJson")
                            failedToLoadObservedData()
                        }
                    }

                    override fun onFailure(call: Call<ObservedJson>, t: Throwable) {
                        Log.d(theTAG, "onFailure: Failed to load BMD ObservedJson")
                        failedToLoadObservedData()
                    }
                })
            } else {
                Log.d(theTAG, "Exists load BMD ObservedJson")
                // Hide the loading bar and show the relevant views
                binding.loadingBar.visibility = View.INVISIBLE
                binding.theMainScrollView.visibility = View.VISIBLE
                binding.dateButton1.visibility = View.VISIBLE
                binding.dateButton2.visibility = View.VISIBLE
                binding.listCloseButton.visibility = View.VISIBLE
                binding.listOpenButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ends an observation attempt without data: it hides the observed temperature, brings back the
     * buttons and the view chosen by isStationSingleTabOpen, and shows a toast only on the first
     * forecast day.
     */
    private fun failedToLoadObservedData() {
        binding.loadingBar.visibility=View.INVISIBLE
        binding.weatherValTemp.visibility = View.INVISIBLE;
        binding.loadingBar.visibility=View.INVISIBLE
        binding.dateButton1.visibility=View.VISIBLE
        binding.dateButton2.visibility=View.VISIBLE
        binding.listCloseButton.visibility=View.VISIBLE
        binding.listOpenButton.visibility=View.VISIBLE
        if(isStationSingleTabOpen==true) {
            binding.theMainScrollView.visibility = View.VISIBLE;
            binding.theListScrollView.visibility = View.INVISIBLE;
        }else{
            binding.theMainScrollView.visibility = View.INVISIBLE;
            binding.theListScrollView.visibility = View.VISIBLE;
        }
        if(theForecastDate==forecastDays[0]){
            Toast.makeText(this, "Connection Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * r_hour is the UTC hour of the reading. The age is the hours from r_hour to the current UTC
     * hour on the 24-hour clock, for example 9 - 6 = 3, and across midnight 1 - 21 + 24 = 4. The
     * temperature is shown when the age is under 6 hours. The condition, icon and background are
     * replaced only when it is under 3 hours, so an age of 3 updates the temperature but keeps the
     * forecast icon.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun changeWeatherConditions(responseBody:ObservedJson) {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val current_hour = now.hour
        // Uses the first entry of obsData; every reading below comes from it.
        val lastObservedSet = responseBody.observed.obsData[0]
        val r_hour =  Integer.parseInt( responseBody.observed.r_hour)
        val observed_age = (current_hour - r_hour + 24) % 24;
        if (observed_age < 6) {
            binding.weatherValTemp.text = lastObservedSet.drybulb
            // The observed temperature becomes visible only on the earliest forecast day, although
            // its text is set for any fresh reading.
            if(theForecastDate==forecastDays[0]) {
                binding.weatherValTemp.visibility = View.VISIBLE;
            }
            if(isStationSingleTabOpen==true) {
                Toast.makeText(this, "Observed data from UTC: "+ r_hour, Toast.LENGTH_SHORT).show()
            }
        }else{
            if(isStationSingleTabOpen==true){
                Toast.makeText(this, "Data was toot old: "+ r_hour, Toast.LENGTH_SHORT).show()
            }
        }
        // lastObservedCode is set whatever the reading's age, so fetchBmdObservedData treats this
        // station as handled.
        lastObservedCode=theStationCode;
        // A reading before 18 UTC replaces the minimum temperature, and from 12 UTC the maximum as
        // well. For example, r_hour 9 at 13 UTC replaces both, and r_hour 18 replaces neither.
        if (r_hour < 18) {
            binding.weatherValTempmin.text = lastObservedSet.minimum_t
            if(current_hour>=12) {
                binding.weatherValTempmax.text = lastObservedSet.maximum_t
            }
        }
        val clouds=lastObservedSet.clouds
        // rainfall_3 and rainfall_6 must be numeric strings, because toFloat throws otherwise.
        val rainfall3=lastObservedSet.rainfall_3.toFloat()
        val rainfall6=lastObservedSet.rainfall_6.toFloat()
        val thunder=lastObservedSet.thunder
        val rain=lastObservedSet.rain
        if(observed_age<3) {
            val isMorning=current_hour<12;
            val isEvenning=current_hour<5;
            val isNight=current_hour>12;
            var isThunder=false;
            var isRain=false;
            var isFullCloud=false;
            var isNoCloud=false;
            if(rainfall3>0f || rainfall6>0f){
                isRain=true;
            }
            var cloudval="";
            // The cloud thresholds split the value three ways: 6 and up is "Cloudy", 2 to 5 is
            // "Partly Cloudy", and under 2 is "Clear". For example, clouds 4 with rainfall_6 1.2
            // gives rain over partly cloudy. At 9 UTC that picks the cloud_4r icon, and a
            // non-empty rain text replaces the condition label.
            if(clouds>=6){
                cloudval="Cloudy";
                isFullCloud=true;
            }
            if(clouds in 2..5){
                cloudval="Partly Cloudy";
            }
            if(clouds<2){
                cloudval="Clear";
                isNoCloud=true;
            }
            if(isRain && rain!=""){
                cloudval=rain;
            }
            if(thunder>0){
                isThunder=true;
            }

            binding.weatherValCondition.text = cloudval

            val conditionIcon=getConditionDrawableIcon(isMorning, isFullCloud, isNoCloud, isRain, isThunder);
            binding.weatherValIconImage.setImageResource(conditionIcon)
            val conditionBackground=getConditionDrawableBG(isMorning, isEvenning, isNight, isFullCloud, isNoCloud, isRain, isThunder)
            binding.root.setBackgroundResource(conditionBackground)
        }
    }

    /**
     * The icon follows cloud first: full cloud ignores the time of day, while clear and partly
     * cloudy have day and night versions. Thunder outranks rain. For example, full cloud with both
     * rain and thunder gives cloud_8t, and partly cloudy with rain at night gives night_cloud_4r.
     * The first parameter receives the caller's hour-before-12 flag, so 12 UTC and later pick
     * night icons.
     */
    private fun getConditionDrawableIcon(isDay: Boolean, isFullCloud: Boolean, isNoCloud: Boolean, isRain: Boolean, isThunder: Boolean): Int {
        if (isFullCloud) {
//            cloudy
            return if (isRain || isThunder) {
                if (isThunder) {
//                    thunder
                    R.drawable.cloud_8t
                } else {
//                    rainy
                    R.drawable.cloud_8r
                }
            } else {
//                no rain
                R.drawable.cloud_8
            }
        } else if (isNoCloud) {
//            no cloud
            return if (isDay) {
//                day
                R.drawable.cloud_0
            } else {
//                night
                R.drawable.night_cloud_0
            }
        } else {
//            partly cloudy
            return if (isDay) {
//                day
                if (isRain || isThunder) {
                    if (isThunder) {
//                        thunder
                        R.drawable.cloud_4t
                    } else {
//                        rainy
                        R.drawable.cloud_4r
                    }
                } else {
//                    no rain
                    R.drawable.cloud_4
                }
            } else {
//                night
                if (isRain || isThunder) {
                    if (isThunder) {
//                        thunder
                        R.drawable.night_cloud_4t
                    } else {
//                        rainy
                        R.drawable.night_cloud_4r
                    }
                } else {
//                    no rain
                    R.drawable.night_cloud_4
                }
            }
        }
    }


    /**
     * The background follows cloud, then the first flag, then the second and third flags, with
     * thunder above rain. Callers pass UTC hour before 12, before 5 and after 12 into these
     * parameters. So at 3 UTC, clear sky gives bg_200 through the second flag. At 8 UTC, partly
     * cloudy and dry gives bg_240. At 15 UTC, clear gives bg_4000 and full cloud with rain gives
     * bg_44r.
     */
    private fun getConditionDrawableBG(isDay: Boolean, isMorning: Boolean, isEvenning: Boolean, isFullCloud: Boolean, isNoCloud: Boolean, isRain: Boolean, isThunder: Boolean): Int {
        if (isFullCloud) {
//            cloudy
            return if (isDay) {
//                cloudy day
                if (isRain || isThunder) {
                    if (isThunder) {
//                        thunder
                        R.drawable.bg_14t
                    } else {
//                        rainy
                        R.drawable.bg_14r
                    }
                } else {
//                    no rain
                    R.drawable.bg_240
                }
            } else {
//                night
                if (isRain || isThunder) {
                    if (isThunder) {
//                        thunder
                        R.drawable.bg_44t
                    } else {
//                        rainy
                        R.drawable.bg_44r
                    }
                } else {
//                    no rain
                    R.drawable.bg_440
                }
            }
        } else if (isNoCloud) {
//            no cloud
            return if (isDay) {
//                day
                if (isMorning) {
//            morning
                    R.drawable.bg_200
                } else if (isEvenning) {
//            evening
                    R.drawable.bg_300
                } else {
                    R.drawable.bg_200
                }
            } else {
//                night
                R.drawable.bg_4000
            }
        } else {
//            partly cloudy
            return if (isDay) {
//                day
                if (isMorning) {
//                    morning
                    if (isRain || isThunder) {
                        if (isThunder) {
//                        thunder
                            R.drawable.bg_14t
                        } else {
//                        rainy
                            R.drawable.bg_14r
                        }
                    } else {
//                    no rain
                        R.drawable.bg_240
                    }
                } else if (isEvenning) {
//            evening
                    if (isRain || isThunder) {
                        if (isThunder) {
//                        thunder
                            R.drawable.bg_34t
                        } else {
//                        rainy
                            R.drawable.bg_34r
                        }
                    } else {
//                    no rain
                        R.drawable.bg_240
                    }
                } else {
//            day time
                    if (isRain || isThunder) {
                        if (isThunder) {
//                        thunder
                            R.drawable.bg_24t
                        } else {
//                        rainy
                            R.drawable.bg_24r
                        }
                    } else {
//                    no rain
                        R.drawable.bg_240
                    }
                }
            } else {
//                night
                if (isRain || isThunder) {
                    if (isThunder) {
//                        thunder
                        R.drawable.bg_44t
                    } else {
//                        rainy
                        R.drawable.bg_44r
                    }
                } else {
//                    no rain
                    R.drawable.bg_440
                }
            }
        }
    }

}
