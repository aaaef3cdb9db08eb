package appconfig

import app.brewing.AppConfig
import com.jalrezo.masterapp.enums.JalreZoApp

/** The configuration of the app this build runs as. */
fun JalreZoApp.Companion.current(): AppConfig = currentApp.appConfig

/** The app this build runs as. */
val JalreZoApp.Companion.current: JalreZoApp get() = currentApp

/** Name of the drawable a project shows while it has no style icon of its own. */
val JalreZoApp.projectPlaceholderImage: String get() = "ic_beer_mug"
