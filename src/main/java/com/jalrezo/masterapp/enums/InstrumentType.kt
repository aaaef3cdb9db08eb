package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import app.brewing.ISpindelHintLambda
import app.brewing.InstrumentTypeContentLambda
import app.brewing.SetupUnits
import app.ui.instrument.copyUrlCard
import app.ui.instrument.endpointIdCard
import com.jalrezo.masterapp.AppResources

/** Cloud hydrometers an app can pair with. */
@Keep
enum class InstrumentType {
    tilt,
    raptPill,
    iSpindel;

    /** The name the backend uses for this type. */
    val apiName: String get() = name

    /** The device type its recordings are stored under. */
    val deviceType: DeviceType
        get() = when (this) {
            tilt -> DeviceType.TILT
            raptPill -> DeviceType.RAPTPILL
            iSpindel -> DeviceType.ISPINDEL
        }

    /** The name shown for this type. */
    val nameStringId: Int
        get() = when (this) {
            tilt -> AppResources.string.tilt_hydrometer
            raptPill -> AppResources.string.rapt_pill
            iSpindel -> AppResources.string.ispindel
        }

    /** The short name the connect step puts into its first instruction. */
    val nameStringShortId: Int
        get() = when (this) {
            tilt -> AppResources.string.tilt_short
            raptPill -> AppResources.string.rapt_short
            iSpindel -> AppResources.string.ispindel
        }

    /** What the connect step tells about setting up this type: its app, or for the iSpindel its own set-up. */
    val appDescription: Int
        get() = when (this) {
            tilt -> AppResources.string.tilt_app_description
            raptPill -> AppResources.string.raptpill_app_description
            iSpindel -> AppResources.string.ispindel_instruction
        }

    /** The icon of the maker's app; the iSpindel has no app. */
    val launchIcon: Int?
        get() = when (this) {
            tilt -> AppResources.drawable.ic_tilt_app_launch
            raptPill -> AppResources.drawable.ic_rapt_pill_launch
            iSpindel -> null
        }

    /** The package of the maker's app that "Open app" starts; none is known, so the card leaves the button out. */
    val bundleId: String? get() = null

    /**
     * The connect screen's numbered steps, each drawn with its number: open the maker's app (the
     * iSpindel its own configuration), then [address] in a share card to enter there.
     */
    fun setupSteps(address: String?): List<@Composable (Int) -> Unit> = listOf(
        (if (this == iSpindel) ISpindelHintLambda(this) else InstrumentTypeContentLambda(this, ordinal)) as @Composable (Int) -> Unit,
        { index -> if (this == raptPill) endpointIdCard(address.orEmpty(), index) else copyUrlCard(address.orEmpty(), index) },
    )

    /** The icon drawn for this type: its device type's, a vector tinted with the text colour. */
    val iconResId: Int get() = deviceType.getDeviceIcon()!!
    val usesVector: Boolean get() = true

    /** The unit setting sent with the instrument: the temperature unit its readings come in. */
    val setupUnits: SetupUnits?
        get() = SetupUnits.temperature
}
