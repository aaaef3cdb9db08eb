package app.ui.instrument

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.SupportUrls
import com.jalrezo.masterapp.enums.InstrumentType

/** The learn-more links of the connect step's instrument description and numbered steps: the help centre. */
fun openInstrumentLearnMore(context: Context) = openLink(context, SupportUrls.url)

fun openStepLearnMore(context: Context) = openLink(context, SupportUrls.url)

/** Starts the maker's app when it is installed, else opens its store page; a type without an app opens nothing. */
fun openInstrumentApp(context: Context, instrumentType: InstrumentType) {
    val bundleId = instrumentType.bundleId ?: return
    val launchIntent = context.packageManager.getLaunchIntentForPackage(bundleId)
    openLink(context, "https://play.google.com/store/apps/details?id=$bundleId", launchIntent)
}

private fun openLink(context: Context, url: String, intent: Intent? = null) =
    context.startActivity(intent ?: Intent(Intent.ACTION_VIEW, Uri.parse(url)))
