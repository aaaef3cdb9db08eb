package app.capture

import app.brewing.AppConfig
import com.jalrezo.masterapp.enums.JalreZoApp

/** The configuration of the app variant that is running. */
fun JalreZoApp.Companion.getAppConfig(): AppConfig = currentApp.appConfig

/** Same as [getAppConfig], under the name some callers use. */
fun JalreZoApp.Companion.appConfig(): AppConfig = currentApp.appConfig
