/*
 * Builds the UTM referral query, with the current app's name lowercased in a locale-independent
 * way as its source.
 */
package app.analytics

import com.jalrezo.masterapp.enums.JalreZoApp
import java.util.Locale

val utmQuery =
    "utm_source=" +
    JalreZoApp.currentApp.name.lowercase(Locale.ROOT) +
    "-android&utm_medium=referral" +
    "&utm_campaign=ABV_buydevice"
