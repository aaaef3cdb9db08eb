/*
 * Declares the Retrofit endpoints the app uses to read and write projects, recipes, feeds,
 * measurements, instruments, ingestion endpoints and user data on the backend. Every call is a
 * suspend function. All but checkin return a Kotlin Result, so failures arrive as values to check.
 * Checkin instead returns a raw Response that exposes the HTTP status. Upload methods post whole
 * lists and receive a list of the same type back.
 */
package app.data.repository

import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.data.model.remote.ApiFeed
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.ImageResponse
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.data.model.remote.UserPreferences

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Archive is non-null here, so it is always appended as a query parameter, unlike the nullable
     * archive in getProjectMeasurements.
     */
    @GET("projects")
    suspend fun getProjects(@Query("archive") archive: Long): Result<List<ApiProject>>

    @POST("projects")
    suspend fun uploadProjects(@Body projects: List<ApiProject>): Result<List<ApiProject>>

    @GET("recipes")
    suspend fun getRecipes(): Result<List<APIRecipe>>

    @GET("feeds")
    suspend fun getFeeds(): Result<List<ApiFeed>>

    @POST("recipes")
    suspend fun uploadRecipes(@Body recipes: List<APIRecipe>): Result<List<APIRecipe>>

    /**
     * Retrofit URL-encodes the id into the path segment, and a null archive (the default) leaves
     * that query parameter out of the URL entirely.
     */
    @GET("projects/{id}/measurements")
    suspend fun getProjectMeasurements(
        @Path("id") projectId: String,
        @Query("archive") archive: Long? = null,
    ): Result<List<Measurement>>

    /**
     * Id and interval both fill path segments, so the interval string selects the resource URL.
     * From and to are each dropped from the query when null, so either can be sent alone.
     */
    @GET("instruments/{id}/measurements/{interval}")
    suspend fun getInstrumentMeasurements(
        @Path("id") id: String,
        @Path("interval") interval: String,
        @Query("from") from: Long? = null,
        @Query("to") to: Long? = null,
    ): Result<InstrumentMeasurements>

    @POST("measurements")
    suspend fun uploadMeasurements(@Body recordings: List<Measurement>): Result<List<Measurement>>

    @GET("ingestion-endpoints")
    suspend fun getIngestionEndpoints(): Result<List<IngestionEndpoint>>

    @POST("ingestion-endpoints")
    suspend fun createIngestionEndpoint(@Body ingestionEndpoint: IngestionEndpoint): Result<IngestionEndpoint>

    /**
     * Archive has no default here, so every caller must pass it explicitly, though a null value
     * still drops it from the query.
     */
    @GET("lanralia/{id}")
    suspend fun getLanraLia(
        @Path("id") projectId: String,
        @Query("archive") archive: Long?,
    ): Result<List<ApiAbvRecording>>

    @POST("lanralia")
    suspend fun uploadLanraLia(@Body lanraLia: List<ApiAbvRecording>): Result<List<ApiAbvRecording>>

    /**
     * Returning Response rather than Result means a non-2xx reply does not arrive as a failure
     * value. The caller must inspect the status code and body, while network errors still throw.
     */
    @POST("user/checkin")
    suspend fun checkin(@Body checkinRequest: CheckinRequest): Response<CheckinResponse>

    @GET("projects/{id}")
    suspend fun getProject(@Path("id") id: String): Result<ApiProject>

    @GET("user/preferences")
    suspend fun getUserPreferences(): Result<UserPreferences>

    @PUT("user/preferences")
    suspend fun updateUserPreferences(@Body userPreferences: UserPreferences): Result<Unit>

    @GET("user/premiumstatus")
    suspend fun getPremiumStatus(): Result<PremiumStatus>

    @GET("instruments")
    suspend fun getInstruments(): Result<List<Instrument>>

    @GET("instruments/{id}")
    suspend fun getInstrument(@Path("id") id: String): Result<Instrument>

    /**
     * Deactivation and reactivation are plain GET requests on the instrument's path, and each
     * returns an Instrument.
     */
    @GET("instruments/{id}/deactivate")
    suspend fun deactivateInstrument(@Path("id") id: String): Result<Instrument>

    @GET("instruments/{id}/reactivate")
    suspend fun reactivateInstrument(@Path("id") id: String): Result<Instrument>

    @GET("user/labels")
    suspend fun getUserLabels(): Result<List<Label>>

    @POST("user/labels")
    suspend fun updateUserLabels(@Body labels: List<Label>): Result<List<Label>>

    @GET("user/additionalvalues")
    suspend fun getAdditionalValues(): Result<List<AdditionalValueType>>

    @POST("user/additionalvalues")
    suspend fun updateAdditionalValues(@Body additionalValues: List<AdditionalValueType>): Result<List<AdditionalValueType>>

    /**
     * The multipart body is sent exactly as built, carrying its own boundary content type, and the
     * trailing slash stays part of the relative URL.
     */
    @POST("user/profileimage/")
    suspend fun uploadProfileImage(@Body body: MultipartBody): Result<ImageResponse>

    @DELETE("user")
    suspend fun deleteUser(): Result<Unit>

    @GET("user/devices")
    suspend fun getUserDevices(): Result<List<Device>>

    @DELETE("user/devices/{id}")
    suspend fun deleteUserDevice(@Path("id") id: String): Result<Unit>

    @POST("subscriptions/app")
    suspend fun postAppSubscription(@Body subscription: Subscription): Result<Unit>
}
