/*
 * Registers one shared ApiService, generated from the Koin-supplied Retrofit instance.
 */
package com.garnevio.cashtree.di

import network.ApiService
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module {
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}
