/*
 * Static helpers with no state. They map small integer codes to values or names, build strings by
 * concatenation or by appending to a caller's StringBuilder, and guard Bundle and Bluetooth reads
 * with Kotlin's parameter null checks. They also end Compose groups and reach the app
 * configuration. Helpers that take a StringBuilder append to that same builder and return all of
 * its contents, including anything it already held.
 */
package app.capture

import app.brewing.AppConfig
import app.brewing.AppStateAccessor
import com.jalrezo.masterapp.enums.JalreZoApp
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Bundle
import androidx.compose.runtime.Composer
import java.util.Date
import java.util.Iterator
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object CaptureUtils {
    @JvmField
    val DEFAULT_MODE = 1

    /**
     * Maps code 1 to +1 and code 2 to -1. For example, toSignedDirection(2) returns -1. Any other
     * code throws NullPointerException instead of returning a default.
     */
    @JvmStatic
    fun toSignedDirection(i: Int): Int =
        when (i) {
            1 -> 1
            2 -> -1
            else -> throw NullPointerException()
        }

    /**
     * Only codes 3 and 4 are final. Codes 1 and 2 return false, and any code outside 1..4 throws
     * NullPointerException.
     */
    @JvmStatic
    fun isFinalState(i: Int): Boolean =
        when (i) {
            1 -> false
            2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }

    @JvmStatic
    fun currentTimeMillis(): Long = Date().time

    /**
     * Wraps the given class, property name, signature and flags in a PropertyReference1Impl and
     * returns it through Reflection.property1.
     */
    @JvmStatic
    fun getKotlinProperty(clazz: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
        Reflection.property1(PropertyReference1Impl(clazz, name, signature, flags))

    @JvmStatic
    fun getAppConfig(app: JalreZoApp.Companion): AppConfig = app.getAppConfig()

    /**
     * The accessor argument is only dereferenced. The config is read from
     * AppStateAccessor.getCurrentApp(), not from the instance passed in.
     */
    @JvmStatic
    fun getAppConfig2(accessor: AppStateAccessor): AppConfig {
        accessor.javaClass
        return AppStateAccessor.getCurrentApp().appConfig
    }

    /**
     * Consumes one element from the iterator, and a null element throws through !!. Otherwise it
     * returns a new ClassCastException without throwing it.
     */
    @JvmStatic
    fun getElement(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * Both checks run before the lookup. A null bundle or value throws NullPointerException, and
     * bundleName or valueName serves as the parameter name in the message. The returned value may
     * be null if the key is absent.
     */
    @JvmStatic
    fun getBundleValue(
        bundle: Bundle?,
        bundleName: String,
        value: String?,
        valueName: String,
        key: String,
    ): Any? {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return bundle!!.get(key)
    }

    @JvmStatic
    fun concatWithInt(
        value: Int,
        prefix: String,
        middle: String,
    ): String = prefix + middle + value

    /**
     * Appends to the caller's builder, so the result includes whatever the builder held before.
     * For example, a builder holding "id=" with n=7 and s=";" returns "id=7;".
     */
    @JvmStatic
    fun concat3(
        n: Long,
        s: String,
        builder: StringBuilder,
    ): String {
        builder.append(n)
        builder.append(s)
        return builder.toString()
    }

    /**
     * s is only the expression name used in the null-check message. The UUID's string form is
     * returned unchanged.
     */
    @JvmStatic
    fun getCharacteristicUuid(
        characteristic: BluetoothGattCharacteristic,
        s: String,
    ): String {
        val uuid = characteristic.uuid.toString()
        Intrinsics.checkNotNullExpressionValue(uuid, s)
        return uuid
    }

    @JvmStatic
    fun concatFiveParts(
        a: String,
        n: Int,
        b: String,
        m: Int,
        c: String,
    ): String = StringBuilder(a).append(n).append(b).append(m).append(c).toString()

    @JvmStatic
    fun concatWithLong(
        prefix: String,
        value: Long,
    ): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun concatStrings(
        left: String,
        right: String,
    ): String = left + right

    @JvmStatic
    fun concatThree(
        a: String,
        b: String,
        c: String,
    ): String = StringBuilder(a).append(b).append(c).toString()

    @JvmStatic
    fun concatUuid(
        builder: StringBuilder,
        n: UUID,
        s: String,
    ): String {
        builder.append(n)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun concatBoolean(
        builder: StringBuilder,
        data: Boolean,
        suffix: Char,
    ): String {
        builder.append(data)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder().append(prefix)

    @JvmStatic
    fun newBuilderWith(
        prefix: String,
        middle: String,
    ): StringBuilder = StringBuilder().append(prefix).append(middle)

    /**
     * Throws only when value is exactly 0. A null message becomes the text "null" through
     * toString.
     */
    @JvmStatic
    fun requireNonNull(
        value: Int,
        message: String?,
    ) {
        if (value == 0) throw NullPointerException(message.toString())
    }

    /**
     * Ends three groups in the order a, b, c. True ends a node, false ends a replace group, so the
     * flags must match the reverse of how those groups were opened.
     */
    @JvmStatic
    fun recordThreeFlags(
        composer: Composer,
        a: Boolean,
        b: Boolean,
        c: Boolean,
    ) {
        composer.end(a)
        composer.end(b)
        composer.end(c)
    }

    // ComposerImpl.end(isNode) through the public Composer API.
    private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    @JvmStatic
    fun appendFourStrings(
        builder: StringBuilder,
        a: String,
        b: String,
        c: String,
        d: String,
    ) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * The class loader is set on the bundle before containsKey. Bundle contents are unparcelled on
     * first access and need a loader that can resolve the caller's classes. This changes the
     * bundle's loader for later reads as well.
     */
    @JvmStatic
    fun hasBundleKey(
        bundle: Bundle?,
        bundleName: String,
        clazz: Class<*>,
        key: String,
    ): Boolean {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        bundle!!.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun concatThreeStrings(
        a: String,
        b: String,
        c: String,
    ): String = a + b + c

    /**
     * Codes 1..9 map to anchor names, for example 4 to "RIGHT". Anything else throws
     * NullPointerException.
     */
    @JvmStatic
    fun getAnchorName(i: Int): String =
        when (i) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }

    /**
     * Unlike getAnchorName, an unknown code does not throw: it returns the four-letter string
     * "null".
     */
    @JvmStatic
    fun getDeclarationKindName(i: Int): String =
        when (i) {
            1 -> "DECLARATION"
            2 -> "FAKE_OVERRIDE"
            3 -> "DELEGATION"
            4 -> "SYNTHESIZED"
            else -> "null"
        }
}
