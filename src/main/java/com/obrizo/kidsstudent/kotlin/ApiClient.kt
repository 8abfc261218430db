/*
 * Supplies one shared Retrofit instance for the app's JSON-over-HTTP calls. It is built on the
 * first read of getClient and reused afterwards. Its OkHttp client allows one minute each to
 * connect, read and write, does not follow redirects, and logs basic request and response lines.
 * Gson is lenient when parsing bodies, and callbacks are posted to the main thread.
 */
package com.obrizo.kidsstudent.kotlin

import android.os.Handler
import android.os.Looper
import com.obrizo.kidsstudent.utils.URLs
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val BASE_URL: String = URLs.DOMAIN

    /**
     * Get Retrofit Instance
     */
    val getClient: Retrofit
        get() {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            val gson = GsonBuilder()
                    .setLenient()
                    .create()
            val client = OkHttpClient.Builder().followRedirects(false)
                    .followSslRedirects(false)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(logging)
                    .build()
            // Only the first read builds Retrofit. On later reads, the logging, Gson and OkHttp
            // objects created above are built but not used.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
            }
            return retrofit!!
        }

    private var retrofit: Retrofit? = null
}
