/*
 * Prepares the Android application process. It narrows the locale list before the base context is
 * attached and serves resources through a localized wrapper once a string repository exists. In
 * onCreate it creates and destroys a WebView, then sets the string repository, the storage paths
 * and the global Koin container. Until onCreate assigns LocaleHelper.stringRepository,
 * getResources returns plain resources, so earlier calls see unwrapped strings.
 */
package io.uad.template

import org.koin.core.error.KoinApplicationAlreadyStartedException

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.webkit.WebView

import androidx.webkit.WebViewCompat

import java.util.ArrayList
import java.util.Locale

import appsetup.StartKoinInitializer
import appsetup.LocaleHelper
import localization.LocalizedResources

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

import strings.StringRepository

import app.di2.StoragePaths

class UApplication : Application() {
    // Keeps only French and Dutch locales, falling back to fr-BE
    override fun attachBaseContext(base: Context) {
        // Works on a copy so the base context's own configuration object is left untouched.
        val configuration = Configuration(base.resources.configuration)
        val systemLocales = configuration.locales

        val list = ArrayList<Locale>()
        // Copies the LocaleList into a list and skips null entries so it can be filtered.
        for (i in 0 until systemLocales.size()) {
            val locale = systemLocales[i]
            if (locale != null) {
                list.add(locale)
            }
        }

        // Order is kept: for example [de-DE, nl-BE, fr-FR] becomes [nl-BE, fr-FR], while [en-US]
        // alone leaves nothing and falls back to fr-BE.
        val localesToKeep = list.filter { it.language == "fr" || it.language == "nl" }

        if (localesToKeep.isNotEmpty()) {
            configuration.setLocales(LocaleList(*localesToKeep.toTypedArray()))
        } else {
            configuration.setLocales(LocaleList(Locale("fr", "BE")))
        }

        // The new context carries the narrowed locales and becomes the application's base.
        val newBase = base.createConfigurationContext(configuration)
        super.attachBaseContext(newBase)
    }

    override fun getResources(): Resources {
        val applicationContext = applicationContext
        val superResources = super.getResources()
        // Before onCreate sets the repository, no wrapping happens.
        return if (LocaleHelper.stringRepository != null) {
            // An existing LocalizedResources is returned as is; otherwise a new wrapper is built on every
            // call.
            if (superResources is LocalizedResources) {
                superResources
            } else {
                LocalizedResources(
                    applicationContext,
                    superResources,
                    LocaleHelper.stringRepository
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property stringRepository has not been initialized"
                        )
                )
            }
        } else {
            superResources
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (WebViewCompat.getCurrentWebViewPackage(this.applicationContext) != null) {
            WebView(this).destroy()
        }

        // Once this is set, getResources starts returning LocalizedResources wrappers.
        LocaleHelper.stringRepository = StringRepository(StartKoinInitializer(this, 0))

        // These paths are set before Koin starts, so they are already in place when eager
        // instances are created below.
        StoragePaths.filesDirectory = this.applicationContext.filesDir
        StoragePaths.cacheDirectory = this.applicationContext.cacheDir

        // Registers the global Koin application, applies its declaration and creates eager instances
        val koinDeclaration = StartKoinInitializer(this, 1)
        // The lock makes the already-started check and the registration in GlobalContext one
        // step, so a second start throws KoinApplicationAlreadyStartedException.
        synchronized(GlobalContext) {
            // The application is created before the check, so if Koin is already running it is
            // thrown away unused.
            val koinApplication = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            koinDeclaration.invoke(koinApplication)
            // Comes after the declaration is applied, so eager definitions from its modules exist
            // by this point.
            koinApplication.createEagerInstances()
        }
    }

    companion object {
        const val FLAGS_NONE = 0
    }
}
