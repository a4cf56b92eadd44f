/*
 * Builds a new Retrofit per invocation, with Gson conversion, thirty-second OkHttp timeouts and a
 * base URL taken from a system property when set.
 */
package com.garnevio.cashtree.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitDailymotionBuilder : Function0<Retrofit> {
    override fun invoke(): Retrofit {
        // The logging interceptor is configured but never attached to the client.
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        return Retrofit.Builder()
            .baseUrl(System.getProperty("cashtree.api.url")?.plus("api/") ?: "https://api.dailymotion.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }
}
