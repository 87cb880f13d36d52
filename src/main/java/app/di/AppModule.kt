/*
 * Lazily builds one Retrofit whose OkHttp client runs GeneralInterceptor and then AuthInterceptor,
 * and creates the API services from it. ApplicationComponent and DriverApplication call the
 * provide functions. The first context passed is the one used, because later calls reuse the
 * cached Retrofit.
 */
package app.di

import android.content.Context
import app.api.ApiService
import app.api.FuelApiService
import app.auth.AuthInterceptor
import com.brisato.commercial_drivers.android.service.DetailErrorConverterFactory
import com.brisato.commercial_drivers.android.service.GeneralInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services, once per process, on the backend base URL: the
 * `backend.url` system property, by default the backend on this machine.
 */
object AppModule {
    @JvmStatic
    val baseUrl: String get() = System.getProperty("backend.url", "http://127.0.0.1:8080/")

    private var retrofit: Retrofit? = null
    private var apiService: ApiService? = null

    /**
     * The also block caches the new Retrofit and then gives the interceptor its own ApiService.
     */
    private fun retrofit(context: Context): Retrofit = retrofit ?: run {
        val authInterceptor = AuthInterceptor(context)
        val client = OkHttpClient.Builder()
            .addInterceptor(GeneralInterceptor())
            .addInterceptor(authInterceptor)
            .build()
        // DetailErrorConverterFactory is added before Gson, so Retrofit asks it first for each
        // body type.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(DetailErrorConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { r ->
                retrofit = r
                // This is a separate proxy from the one provideApiService caches.
                authInterceptor.apiService = r.create(ApiService::class.java)
            }
    }

    @JvmStatic
    fun provideApiService(context: Context): ApiService =
        apiService ?: retrofit(context).create(ApiService::class.java).also { apiService = it }

    /**
     * Not cached: each call creates a new proxy on the shared Retrofit.
     */
    @JvmStatic
    fun provideFuelApiService(context: Context): FuelApiService = retrofit(context).create(FuelApiService::class.java)
}
