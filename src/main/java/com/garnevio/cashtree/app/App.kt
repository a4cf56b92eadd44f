package com.garnevio.cashtree.app

import android.app.Application
import com.garnevio.cashtree.di.AppModules
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application: initialises Firebase (push messages, sign-out) from the google_* resources, and starts Koin with the application context and the five modules of di/, before the first
 * screen, so that view models, services and field initialisers resolve through Koin's global context.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@App)
            modules(
                AppModules.cacheModule,
                AppModules.networkModule,
                AppModules.apiModule,
                AppModules.repoModule,
                AppModules.viewModelModule
            )
        }
    }
}
