/*
 * Opens one private SharedPreferences file and wraps it as the ResourceManager singleton. Koin
 * resolves definitions lazily, so their order here is not significant.
 */
package com.garnevio.cashtree.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.prefs.ResourceManager
import app.prefs.SessionPreferences

val cacheModule = module {
    single<ResourceManager> { SessionPreferences(get<SharedPreferences>()) }

    single { androidContext().getSharedPreferences("sp_cashtree", Context.MODE_PRIVATE) }
}
