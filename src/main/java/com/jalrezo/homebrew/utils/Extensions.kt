/*
 * Extension helpers for byte buffers, colors, sizes, number and text formatting, keyboard focus,
 * analytics and AES text encryption. The byte helpers each build a fresh array through an
 * ArrayList and can be chained, for example extentArray to add a header, getPreambel and
 * removePreambel to cut one off, and split to chunk the rest. The formatting, analytics and
 * Firebase helpers read MainActivity.instance, so that instance must be set before they are
 * called.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Each byte becomes an upper-case two-digit string with a 0x prefix; negative bytes are formatted
 * as unsigned, so -1 gives "0xFF".
 */
fun ByteArray.toHex() : ArrayList<String> {
    var retVList=ArrayList<String>()
    for(v in this){
        retVList.add("0x%02X".format(v))
    }
    return retVList
}

/**
 * Concatenates two arrays: with atStart true, bytes goes first, so [1,2].extentArray([9]) gives
 * [9,1,2]; with false it gives [1,2,9].
 */
fun ByteArray.extentArray(bytes:ByteArray,atStart:Boolean=true):ByteArray{
    val retVList=ArrayList<Byte>()
    if(atStart){
        for (arrayVal in bytes) {
            retVList.add(arrayVal)
        }
    }
    for (thisVal in this) {
        retVList.add(thisVal)
    }
    if(!atStart){
        for (arrayVal in bytes) {
            retVList.add(arrayVal)
        }
    }
    return retVList.toByteArray()
}

/**
 * Drops the first length bytes; an array shorter than length is returned as the same instance, and
 * one of exactly length bytes gives an empty array.
 */
fun ByteArray.removePreambel(length:Int=2):ByteArray{
    if(this.size<length) return this
    val retVList=ArrayList<Byte>()
    for(c in length until this.size){
        retVList.add(this[c])
    }
    return retVList.toByteArray()
}

/**
 * Returns the first length bytes as a new array, or the receiver itself when it is shorter than
 * length.
 */
fun ByteArray.getPreambel(length:Int=2):ByteArray{
    if(this.size<length)return this
    val retVList=ArrayList<Byte>()
    for(c in 0 until length){
        retVList.add(this[c])
    }
    return retVList.toByteArray()
}


/**
 * Chunks are cut when counter reaches every, just before the next byte is added, so 7 bytes with
 * every=3 give sizes [3,3,1]; an empty receiver or a non-positive every gives an empty list.
 */
fun ByteArray.split(every:Int):ArrayList<ByteArray>{
    if (every<=0) return ArrayList()
    var counter=0
    var subCounter=every
    val retVArray=ArrayList<ByteArray>()
    var currArr=ArrayList<Byte>()
    for(b in this){
        if(counter==subCounter){
            retVArray.add(currArr.toByteArray())
            currArr=ArrayList()
            counter=0
        }
        currArr.add(b)
        counter+=1
    }
    // Keeps the trailing partial chunk, which is also the only chunk when the array has every
    // bytes or fewer.
    if(currArr.size>0){
        retVArray.add(currArr.toByteArray())
    }
    return retVArray
}

fun Context.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * Each of these color properties resolves the same colorPrimary resource.
 */
val Context.primaryColor: Int
    get() = ContextCompat.getColor(this,R.color.colorPrimary)

val Context.toastSuccess: Int
    get() =  ContextCompat.getColor(this,R.color.colorPrimary)

val Context.toastError: Int
    get() =  ContextCompat.getColor(this,R.color.colorPrimary)

val Context.toastInfo: Int
    get() =  ContextCompat.getColor(this,R.color.colorPrimary)

val Context.toastInfo2: Int
    get() =  ContextCompat.getColor(this,R.color.colorPrimary)

val Context.toastWarning: Int
    get() =  ContextCompat.getColor(this,R.color.colorPrimary)


/**
 * Gives the application context, not the activity, so it outlives the activity and cannot be used
 * for themed UI.
 */
val Activity.ctx: Context
    get() =  applicationContext

/**
 * Returns the first child of the content frame; the casts throw if that child is missing or is not
 * a ViewGroup.
 */
val Activity.rootViewGroup: ViewGroup
    get() =  (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup

/**
 * Adds 0.5 before truncating to round to the nearest pixel, so 10.dp at density 2.0 gives 20.5,
 * which becomes 20.
 */
val Int.dp: Int
    get() = ( Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

val Float.dp: Int
    get() = ( Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

/**
 * The detailed-measurement preference overrides digits with detailedMeasurementDigits; the locale
 * decides the decimal separator, so 1.234 with two digits gives "1.23" or "1,23".
 */
fun Double.stringify(digits:Int=2,detailedMeasurementDigits: Int = UnitDecimalConstants.DETAILED, locale: Locale = Locale.getDefault()) : String {
    return if(SharedPreferencesUtil.getIsDetailedMeasurement(MainActivity.instance)){
        String.format(locale,"%.${detailedMeasurementDigits}f",this)
    } else {
        String.format(locale,"%.${digits}f",this)
    }
}

/**
 * Maps a measurement unit to its decimal count and defers to the overload above; any unit not
 * listed falls back to two digits.
 */
fun Double.stringify(unit : String, detailedMeasurementDigits: Int = UnitDecimalConstants.DETAILED, locale: Locale = Locale.getDefault()) : String {
    if (unit == MeasurementUnitUtil.MODE_PLATO){
        return this.stringify(UnitDecimalConstants.PLATO, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_BRIX){
        return this.stringify(UnitDecimalConstants.BRIX, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_ALCOHOL_WEIGHT){
        return this.stringify(UnitDecimalConstants.ALCOHOL_WEIGHT, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME){
        return this.stringify(UnitDecimalConstants.ALCOHOL_VOLUME, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_SPIRITS){
        return this.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF){
        return this.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP){
        return this.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_DENSITY){
        return this.stringify(UnitDecimalConstants.DENSITY, detailedMeasurementDigits, locale)
    } else if (unit == MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA){
        return this.stringify(UnitDecimalConstants.ALCOHOL_VOLUME, detailedMeasurementDigits, locale)
    } else {
        return this.stringify(2, detailedMeasurementDigits, locale)
    }
}

/**
 * Scales by 10^decimals, rounds half to even, then scales back, so 3.14159.round(2) gives 314.159,
 * which rounds to 314 and becomes 3.14.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Waits 100 ms on a Handler bound to the calling thread's Looper before focusing and showing the
 * keyboard; a null activity does nothing.
 */
fun EditText.focus(activity : Activity?) {
    if(activity != null) {
        Handler().postDelayed({
            this.isFocusableInTouchMode = true
            this.requestFocus()
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        },100)
    }
}

fun String.toSpanned(): Spanned {
    // On API 24 and later the legacy HTML mode is passed explicitly; older versions use the
    // one-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Packs dotted parts as base-1000 digits, so "1.2.3" gives ((1)*1000+2)*1000+3 = 1002003; the
 * return inside fold leaves the whole function, giving 0 if any part is not a number.
 */
fun String.versionSum(): Int {
    return if(this.isEmpty()) 0 else this.split(".").fold(0) { acc, part -> acc * 1000 + (part.toIntOrNull() ?: return 0) }
}

@Throws(IOException::class)
fun ByteArray.toHexString() : String {
    return joinToString("") { "%02x".format(it)}
}

/**
 * The receiver is not used; logging goes through the instance obtained for MainActivity.instance.
 */
fun FirebaseAnalytics.log(eventName: String, params: Bundle?) {
    FirebaseAnalytics.getInstance(MainActivity.instance).logEvent(eventName, params)
}


/**
 * Encrypts the string's bytes and returns them as lower-case hex; the key bytes must make a valid
 * AES key length (16, 24 or 32), otherwise init throws and null is returned.
 */
fun String.aesEncrypt(aes_key: String): String? {
    try{
        val skeyspec = SecretKeySpec(aes_key.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, skeyspec)
        val encrypted = cipher.doFinal(this.toByteArray())
        return encrypted.toHexString()
    }
    catch (e: Exception){
        e.printStackTrace()
        return null
    }
}
