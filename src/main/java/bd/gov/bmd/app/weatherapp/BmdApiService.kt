/*
 * Declares a Retrofit GET request to the NextDays path that sends ref, dtype and vcode as query
 * parameters.
 */
package bd.gov.bmd.app.weatherapp

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BmdApiService {
    /**
     * The relative path is resolved against the base URL of whichever Retrofit instance builds
     * this service.
     */
    @GET("NextDays")
    fun getForecastDays(
        @Query("ref") ref: String,
        @Query("dtype") dtype: String,
        @Query("vcode") vcode: String
    ): Call<ForecastDays>
}
