/*
 * Builds the HTTP stack as singletons. Logger2 receives the logging interceptor's output. An
 * OkHttpClient chains that interceptor with the token-refresh interceptor, and Retrofit is built
 * on that client.
 */
package com.garnevio.cashtree.di

import app.auth2.TokenLogTags
import app.auth2.TokenRefreshInterceptor
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {
    single { TokenRefreshInterceptor(get()) }

    single {
        val tokenRefreshInterceptor = get<TokenRefreshInterceptor>()
        val loggingInterceptor = get<HttpLoggingInterceptor>()
        // OkHttp runs application interceptors in the order they are added. Logging therefore sees
        // each request before the token-refresh interceptor does, and sees each response after it.
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(tokenRefreshInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build()
    }

    single {
        val client = get<OkHttpClient>()
        // The cashtree.api.url system property overrides the default base URL. Retrofit requires
        // the URL to end in a slash.
        Retrofit.Builder().baseUrl(System.getProperty("cashtree.api.url", "https://api-live.service.example/")).addConverterFactory(GsonConverterFactory.create()).client(client).build()
    }

    single {
        HttpLoggingInterceptor()
        val interceptor = HttpLoggingInterceptor { message -> Logger2.log(2, TokenLogTags.TAG, message) }
        // BODY logs headers and full bodies of every call.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor
    }

    // Each request for Interceptor gets a new instance, separate from the client's singleton.
    factory<Interceptor> { TokenRefreshInterceptor(get()) }
}
