/*
 * Wraps an XmlResourceParser while reading vector attributes. It ORs each TypedArray's
 * changing-configuration bits into configFlags and keeps a reusable PathBuffer backed by a
 * 64-float array.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.bluetooth.ui2.PathBuffer
import app.res.AttributeUtils

internal class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    val pathBuffer = PathBuffer(9).apply { buffer = FloatArray(64) }

    /**
     * Reads the array value only when AttributeUtils.hasAttribute reports the name in the XML;
     * otherwise it returns defaultValue. The array's configuration bits are recorded in both
     * cases.
     */
    fun readFloatAttribute(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float = (if (AttributeUtils.hasAttribute(xmlParser, name)) array.getFloat(index, defaultValue) else defaultValue)
        .also { addConfigFlags(array.changingConfigurations) }

    fun addConfigFlags(flags: Int) {
        configFlags = configFlags or flags
    }

    var configFlags = 0

    /**
     * Equality and hashCode compare only the parser and configFlags; pathBuffer is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }

        if (xmlParser != other.xmlParser) {
            return false
        }
        if (configFlags != other.configFlags) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$configFlags)"
    }
}
