/*
 * Application.onCreate runs once per process, so Koin is started and the interstitial is requested
 * once for each process.
 */
package com.qualetec.gcamatorv5

import android.app.Application
import app.ads.NativeAdHolder
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with the app's module and begins loading the interstitial ad. */
class GCamatorApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registers the Application with Koin, so definitions can resolve it as their Context.
            androidContext(this@GCamatorApp)
            modules(AppModules.getAppModule())
        }
        // Runs after startKoin has returned, so every module is registered before the ad load
        // begins.
        NativeAdHolder.loader.loadInterstitial(this)
    }
}
