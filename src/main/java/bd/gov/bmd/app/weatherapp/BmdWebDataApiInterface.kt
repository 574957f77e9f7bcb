/*
 * Declares the Retrofit GET calls for station lists, observed readings, graph data, forecast data
 * and forecast days. Every call sends ref and dtype; the later four add a station code, date or
 * vcode. Each method returns an unexecuted Call that the caller must enqueue or execute.
 */
package bd.gov.bmd.app.weatherapp

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BmdWebDataApiInterface {
    /**
     * StationJson and BmdStationJson are separate paths with different response types.
     */
    @GET("StationJson")
    fun getBmdStationsJsonData(@Query("ref") ref: String, @Query("dtype") dtype: String): Call<StationJson>

    @GET("BmdStationJson")
    fun getBmdStationsList(@Query("ref") ref: String, @Query("dtype") dtype: String): Call<BmdStationJson>

    @GET("ObservedJson")
    fun getBmdObservedData(@Query("ref") ref: String, @Query("dtype") dtype:String, @Query("stCode") stCode:String): Call<ObservedJson>

    @GET("BMDGraphData")
    fun getBmdGraphData(@Query("ref") ref: String, @Query("dtype") dtype:String, @Query("date") date:String): Call<BMDGraphData>

    @GET("ForecastDataJson")
    fun getBmdWebJsonData(@Query("ref") ref: String, @Query("dtype") dtype:String, @Query("date") date:String): Call<ForecastDataJson>

    /**
     * Yields the same ForecastDays type as BmdApiService.getForecastDays, but from the
     * ForecastDays path rather than NextDays.
     */
    @GET("ForecastDays")
    fun getForecastDays(@Query("ref") ref: String, @Query("dtype") dtype:String, @Query("vcode") vcode:String): Call<ForecastDays>
}
