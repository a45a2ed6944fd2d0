package io.uad.template

import a0.n_2

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.webkit.WebView

import androidx.lifecycle.d1_2

import java.util.ArrayList
import java.util.Locale

import nk.c_2 as StartKoinInitializer
import nk.d_2 as LocaleHelper

import o30.b_2

import tk.c_2 as StringRepository

import yu.a_2 as StoragePaths

class UApplication : Application() {
    // Keeps only French and Dutch locales, falling back to fr-BE
    override fun attachBaseContext(base: Context) {
        val configuration = Configuration(base.resources.configuration)
        val systemLocales = configuration.locales

        val list = ArrayList<Locale>()
        for (i in 0 until systemLocales.size()) {
            val locale = systemLocales[i]
            if (locale != null) {
                list.add(locale)
            }
        }

        // Keeps the system's priority order among the French and Dutch locales.
        val localesToKeep = list.filter { it.language == "fr" || it.language == "nl" }

        if (localesToKeep.isNotEmpty()) {
            configuration.setLocales(LocaleList(*localesToKeep.toTypedArray()))
        } else {
            configuration.setLocales(LocaleList(Locale("fr", "BE")))
        }

        // This must be built before super.attachBaseContext so that the base context takes the
        // restricted locales.
        val newBase = base.createConfigurationContext(configuration)
        super.attachBaseContext(newBase)
    }

    override fun getResources(): Resources {
        val applicationContext = applicationContext
        val superResources = super.getResources()
        // Until onCreate sets stringRepository, plain resources are returned without a wrapper.
        return if (LocaleHelper.stringRepository != null) {
            // An existing ok.e_2 is returned as is; otherwise a new wrapper is built on every
            // call.
            if (superResources is ok.e_2) {
                superResources
            } else {
                ok.e_2(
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

        if (wa.c_2.b(this.applicationContext) != null) {
            WebView(this).destroy()
        }

        // This is set before Koin starts, so later getResources calls wrap resources with this
        // repository.
        LocaleHelper.stringRepository = StringRepository(d1_2(StartKoinInitializer(this, 0)))

        StoragePaths.filesDirectory = this.applicationContext.filesDir
        StoragePaths.cacheDirectory = this.applicationContext.cacheDir

        // Registers the global Koin application, applies its declaration and creates eager instances
        val koinDeclaration = StartKoinInitializer(this, 1)
        // The lock makes the already-started check and the assignment to p30.a_2.b one step, so a
        // second start throws n_2.
        synchronized(p30.a_2.a) {
            val koinApplication = b_2()
            if (p30.a_2.b != null) {
                throw n_2("A Koin Application has already been started")
            }
            p30.a_2.b = koinApplication.a
            koinDeclaration.invoke(koinApplication)
            koinApplication.a.a()
        }
    }

    companion object {
        const val FLAGS_NONE = 0
    }
}
