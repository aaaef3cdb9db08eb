package appconfig

import app.brewing.AppConfig
import com.jalrezo.masterapp.enums.JalreZoApp

/** The configuration of the app this build runs as. */
fun JalreZoApp.Companion.current(): AppConfig = currentApp.appConfig
