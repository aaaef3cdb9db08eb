package app.ui.widgets

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.room.RoomDatabase
import binding.ClickBindingListener
import channels.CancellableChannel
import channels.DeviceNameContinuation
import channels.LabelViewModel
import channels.OverflowPolicy
import colors.ColorAlpha
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.account.InstanceFactory
import com.jalrezo.masterapp.enums.FontEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.o_2
import com.squareup.picasso.Picasso
import components.ComponentDefinition
import components.ComponentDependency
import databinding.BindingBase
import databinding.BindingRegistry
import app.density.DensityWithConverter
import density.LinearFontScaleConverter
import descriptorchecks.FunctionCheck
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import app.services.ServiceDispatcher
import encoding.Assertions
import enumsupport.StringBuilders
import factories.ContextValueFactory
import firestoreproto.ProtoValue
import fonts.FontResources
import font.scale.DensityConverter
import formatting.StringFormat
import app.tools.freezingpoint.FreezingPointViewModel
import geometry.SizeBits
import imagecallbacks.DocumentOverlayStore
import imagestyles.DefaultImageTransformation
import app.di.ExifRotationTransformation
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.PrimitiveJvmType
import material.BasicDialog
import material.TimePicker
import material.TimePickerState
import modifiers.DeviceRepository
import primitives.ClassNames
import shapes.TempDeltaWarningTask
import sizes.NumberFormatter
import sqlite.DeleteAllRecipesStatement
import app.measure.SwitchCallback
import textinput.BaseComposeFragment
import textstate.ValueState
import toolui.ToolItemContent
import types.ConstructorSubstitution
import types.PreferenceRawContinuation
import typeutils.TypeProjections
import variance.EncryptionKeyContinuation
import versions.DelayedTask
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max

const val DEFAULT_COUNT: Int = 0

const val DEFAULT_FLAGS: Int = 0

const val DEFAULT_LEVEL: Int = 0

const val DEFAULT_MODE: Int = 0

fun getCheckDescription(check: FunctionCheck, functionDescriptor: FunctionDescriptor): String? {
    // Returns the description only when the check fails; null means it passed.
    return if (!check.check(functionDescriptor)) check.description else null
}

fun applyFont(textView: TextView, font: FontEnum) {
    try {
        textView.typeface = FontResources.getFont(textView.context, font.fontRes)
    } catch (e: Throwable) {
        // Keep the current typeface if the font cannot be loaded.
    }
}

fun buildComponent(key: String, value: String): ComponentDefinition {
    val task = DelayedTask(key, value)
    val builder = ComponentDefinition.builder(DelayedTask::class.java)
    builder.type = 1
    builder.factory = InstanceFactory(task, 10)
    return builder.build()
}

fun buildContextComponent(key: String, dispatcher: ServiceDispatcher): ComponentDefinition {
    val builder = ComponentDefinition.builder(DelayedTask::class.java)
    builder.type = 1
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = ContextValueFactory(10, key, dispatcher)
    return builder.build()
}

fun isEqualInt(first: Int, second: Int): Boolean {
    return first == second
}

fun createTypeSubstitutor(from: ClassDescriptor, to: ClassDescriptor): ConstructorSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    val typeConstructors = from.declaredTypeParameters.map { it.typeConstructor }
    val typeProjections = to.declaredTypeParameters.map { TypeProjections.asProjection(it.defaultType) }
    // Parameters pair by position, and zip stops at the shorter list, so extra parameters stay
    // unmapped.
    val map = typeConstructors.zip(typeProjections).toMap()
    return ConstructorSubstitution(map, false)
}

// Bit 1 of defaultsMask selects the default capacity, bit 2 the default overflow policy.
fun createChannel(capacity: Int, defaultsMask: Int, overflowPolicy: OverflowPolicy): CancellableChannel {
    var channelCapacity = capacity
    // Bit 1 forces capacity 0 whatever capacity was passed.
    if ((defaultsMask and 1) != 0) {
        channelCapacity = 0
    }
    val policy = if ((defaultsMask and 2) != 0) OverflowPolicy.SUSPEND else overflowPolicy
    return when (channelCapacity) {
        -2 -> if (policy == OverflowPolicy.SUSPEND) {
            CancellableChannel(DeviceNameContinuation.defaultCapacity, null)
        } else {
            LabelViewModel(1, policy, null)
        }
        -1 -> {
            // Capacity -1 only accepts SUSPEND and always builds a one-slot buffer that drops the
            // oldest element.
            if (policy != OverflowPolicy.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            LabelViewModel(1, OverflowPolicy.DROP_OLDEST, null)
        }
        0 -> if (policy == OverflowPolicy.SUSPEND) {
            CancellableChannel(0, null)
        } else {
            // Capacity 0 with a non-suspending policy becomes a one-slot buffer using that policy.
            LabelViewModel(1, policy, null)
        }
        // Int.MAX_VALUE ignores the overflow policy.
        Int.MAX_VALUE -> CancellableChannel(Int.MAX_VALUE, null)
        else -> if (policy == OverflowPolicy.SUSPEND) {
            CancellableChannel(channelCapacity, null)
        } else {
            LabelViewModel(channelCapacity, policy, null)
        }
    }
}

fun createDensity(context: Context): DensityWithConverter {
    val fontScale = context.resources.configuration.fontScale
    return DensityWithConverter(
        context.resources.displayMetrics.density,
        fontScale,
        DensityConverter.forFontScale(fontScale) ?: LinearFontScaleConverter(fontScale)
    )
}

fun getDescriptorType(possiblyPrimitiveType: Any, boxPrimitive: Boolean): Any {
    var type = possiblyPrimitiveType
    if (boxPrimitive) {
        // With boxPrimitive the argument must be a JvmType or this cast throws; primitives become
        // their wrapper object type.
        type = type as JvmType
        if (type is PrimitiveJvmType) {
            val primitiveKind = type.primitiveKind
            if (primitiveKind != null) {
                val internalName = ClassNames.byName(primitiveKind.wrapperName).internalName
                type = JvmTypeFactory.objectType(internalName)
            }
        }
    }
    return type
}

fun throwIfNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun getAppContext(): Context {
    return MasterApp.context
}

fun intToLittleEndianBytes(value: Int): ByteArray {
    val buffer = ByteBuffer.allocate(4)
    // The order must be set before putInt: 1 becomes [1, 0, 0, 0] instead of the default
    // big-endian [0, 0, 0, 1].
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    buffer.putInt(value)
    return buffer.array()
}

fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

fun loadEmojiConsistencySet(): Set<*> {
    try {
        // Looked up by reflection, so a missing class or method falls through to the empty set.
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
            ?: return Collections.emptySet<Any>()
        val set = result as Set<*>
        for (item in set) {
            // One element that is not an IntArray discards the whole set.
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

fun withDefaultGraphicsLayer(modifier: DeviceRepository): DeviceRepository {
    return androidx.compose.ui.graphics.GraphicsLayerModifierKt.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
}

@Composable
fun ImportCalculateSection(
    viewModel: FreezingPointViewModel,
    onImportItemClicked: (Any?) -> Unit,
    onCalculateClicked: (Any?) -> Unit
) {
    val selectedMethod = remember { mutableStateOf(FreezingPointNaClMethod.celsius) }
    // Keyed on viewModel, so the callback is rebuilt when a different view model arrives.
    val onMethodSelected = remember(viewModel) { SwitchCallback(viewModel, 21) }
    ToolItemContent(
        FreezingPointNaClTool,
        selectedMethod,
        viewModel.resultStore,
        onCalculateClicked,
        onMethodSelected,
        onImportItemClicked
    )
}

fun inflateItems(viewGroup: ViewGroup, items: List<*>, selectedItem: Any?, layoutId: Int, onItemClick: (Any?) -> Unit) {
    // Previous children are removed so repeated calls do not stack rows.
    viewGroup.removeAllViews()
    val inflater = LayoutInflater.from(viewGroup.context)
    for (item in items) {
        val itemBinding: BindingBase = BindingRegistry.inflate(inflater, layoutId, viewGroup, true)
        itemBinding.setVariable(60, item)
        // Selection uses equals; unselected rows never have this variable set.
        if (selectedItem == item) {
            itemBinding.setVariable(99, true)
        }
        itemBinding.root.setOnClickListener(ClickBindingListener(onItemClick, item, viewGroup, itemBinding))
    }
}

fun isNullOrEmpty(str: String?): Boolean {
    return str == null || str.isEmpty()
}

fun loadImageInto(imageView: ImageView, uri: Uri?, callbackUri: Uri?, placeholder: Drawable?) {
    val request = Picasso.get().load(uri)
    if (placeholder != null) {
        request.placeholder(placeholder)
    }
    request.transform(DefaultImageTransformation())
    if (uri != null) {
        // The Exif rotation needs the source uri, so it is only added for a non-null uri and runs
        // after the default transformation.
        request.transform(ExifRotationTransformation(imageView.context, uri))
    }
    request.into(imageView, DocumentOverlayStore(21, callbackUri, imageView, placeholder))
}

fun lenientFormat(template: String?, vararg args: Any?): String {
    // A null template formats as the text "null".
    val templateText = template.toString()
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // Each argument is stringified once and written back into args, so a throwing toString
        // cannot abort formatting.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Failure text uses the class name and identity hash instead of toString, so the
                // failing call is not repeated.
                val objectName = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectName", e)
                "<$objectName threw ${e.javaClass.name}>"
            }
        }
    }
    // Estimates 16 characters per argument; the builder grows if that is exceeded.
    val builder = StringBuilder(values.size * 16 + templateText.length)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        // Placeholders are filled left to right. "a %s b %s" with (1) gives "a 1 b %s", and "x=%s"
        // with (1, 2) gives "x=1 [2]".
        val placeholderStart = templateText.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(templateText, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(templateText, templateStart, templateText.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (index in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[index])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun queryNonWindowedCursor(db: RoomDatabase, sqLiteQuery: DeleteAllRecipesStatement, copyToMemory: Boolean): Cursor {
    val cursor = db.query(sqLiteQuery, null)
    if (copyToMemory && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        // Without a window the count is taken as fitting, so no copy is made.
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
        // Example: 5,000 rows with a window holding 2,000 triggers the copy; when all rows fit,
        // the original cursor is returned open.
        if (rowsInWindow < count) {
            // Copy the rows into memory when the window cannot hold the whole result.
            return cursor.use { source ->
                val matrixCursor = MatrixCursor(source.columnNames, source.count)
                // The source cursor is closed by use after copying; the caller only gets the
                // in-memory cursor.
                while (source.moveToNext()) {
                    val row = arrayOfNulls<Any>(source.columnCount)
                    val columnCount = source.columnCount
                    for (column in 0 until columnCount) {
                        // Codes follow Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB;
                        // any other code throws.
                        row[column] = when (source.getType(column)) {
                            0 -> null
                            1 -> source.getLong(column)
                            2 -> source.getDouble(column)
                            3 -> source.getString(column)
                            4 -> source.getBlob(column)
                            else -> throw IllegalStateException()
                        }
                    }
                    matrixCursor.addRow(row)
                }
                matrixCursor
            }
        }
    }
    return cursor
}

// Reads the 4-byte value stored at offset 60 of the database header.
fun readDatabaseVersion(file: File): Int {
    FileInputStream(file).channel.use { channel ->
        val buffer = ByteBuffer.allocate(4)
        // Takes a shared lock on just those 4 bytes; if another process holds a conflicting lock,
        // tryLock returns null and the read still proceeds. The lock ends when the channel closes.
        channel.tryLock(60L, 4L, true)
        channel.position(60L)
        // A file too short to supply the 4 bytes throws here.
        if (channel.read(buffer) != 4) {
            throw IOException("Bad database header, unable to read 4 bytes at offset 60")
        }
        buffer.rewind()
        // ByteBuffer defaults to big-endian, the byte order of the SQLite file header.
        return buffer.int
    }
}

fun setViewHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    // Fractions truncate, so 12.9 becomes 12; reassigning layoutParams requests a new layout.
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}

fun setTopMargin(view: View, margin: Float) {
    // Views without margin params are left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = margin.toInt()
    view.layoutParams = params
}

fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun shrinkSize(packedSize: Long, amount: Float): Long {
    // Each side is clamped at zero; 10x4 shrunk by 5 becomes 5x0.
    return NumberFormatter.pack(
        max(0.0f, SizeBits.width(packedSize) - amount),
        max(0.0f, SizeBits.height(packedSize) - amount)
    )
}

fun toHexColor(color: Int): String {
    // Alpha is masked off, so 0x80FF0000 becomes "#FF0000".
    return String.format(Locale.US, "#%06X", color and 0xFFFFFF)
}

fun setTextDimmingLastChar(target: TextView, text: String?, dimLastChar: Boolean, dimEnabled: Boolean) {
    if (text == null) {
        target.text = null
        return
    }
    if (text.isNotEmpty() && text != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && dimEnabled && dimLastChar) {
        val spannable = SpannableString(text)
        // The last character gets the current text color at alpha 127; the non-empty check keeps
        // text.length - 1 valid, and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable.setSpan(
            ForegroundColorSpan(ColorAlpha.withAlpha(target.currentTextColor, 127)),
            text.length - 1,
            text.length,
            33
        )
        target.text = spannable
        return
    }
    target.text = text
}

fun formatMicrosAsDuration(micros: Long): String {
    // Sub-millisecond micros are truncated; 3,723,004,500 micros gives 01:02:03.004.
    val millis = TimeUnit.MICROSECONDS.toMillis(micros)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
    )
    val remainingMillis = millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) -
        TimeUnit.SECONDS.toMillis(seconds)
    // Hours do not wrap at 24; 100 hours prints as "100:00:00.000".
    return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, remainingMillis)
}

// Applies the 4x4 column-major values to the matrix and leaves the array unchanged.
fun transposeAndSetMatrix(matrix: Matrix, values: FloatArray) {
    val m0 = values[0]
    val m1 = values[1]
    val m2 = values[2]
    val m3 = values[3]
    val m4 = values[4]
    val m5 = values[5]
    val m6 = values[6]
    val m7 = values[7]
    val m8 = values[8]
    val m12 = values[12]
    val m13 = values[13]
    val m15 = values[15]
    // Picks the x, y and w rows and columns of the 4x4 in row-major 3x3 order; entries 2, 6, 8 to
    // 11 and 14 are ignored.
    values[0] = m0
    values[1] = m4
    values[2] = m12
    values[3] = m1
    values[4] = m5
    values[5] = m13
    values[6] = m3
    values[7] = m7
    values[8] = m15
    matrix.setValues(values)
    // setValues reads only the first 9 entries, and only those were overwritten, so restoring them
    // is enough.
    values[0] = m0
    values[1] = m1
    values[2] = m2
    values[3] = m3
    values[4] = m4
    values[5] = m5
    values[6] = m6
    values[7] = m7
    values[8] = m8
}

// Expands the 3x3 matrix into a 4x4 column-major array.
fun transposeMatrixValues(matrix: Matrix, values: FloatArray) {
    // values needs at least 16 entries; getValues fills only the first 9, in row-major order.
    matrix.getValues(values)
    val m0 = values[0]
    val m1 = values[1]
    val m2 = values[2]
    val m3 = values[3]
    val m4 = values[4]
    val m5 = values[5]
    val m6 = values[6]
    val m7 = values[7]
    val m8 = values[8]
    values[0] = m0
    values[1] = m3
    values[2] = 0.0f
    values[3] = m6
    values[4] = m1
    values[5] = m4
    values[6] = 0.0f
    values[7] = m7
    values[8] = 0.0f
    values[9] = 0.0f
    values[10] = 1.0f
    values[11] = 0.0f
    // Translation at 3x3 indices 2 and 5 moves to 12 and 13, the column-major 4x4 translation
    // slots; the z row and column are set to identity.
    values[12] = m2
    values[13] = m5
    values[14] = 0.0f
    values[15] = m8
}

@Composable
fun TimePickerDialog(timePickerState: TimePickerState, onDismiss: () -> Unit) {
    BasicDialog(onDismiss) {
        TimePicker(timePickerState)
    }
}

fun toExtractedText(state: ValueState): ExtractedText {
    val extractedText = ExtractedText()
    val text = state.content.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // A partialStartOffset of -1 reports the whole text as changed.
    extractedText.partialStartOffset = -1
    val selection = state.selection
    extractedText.selectionStart = BaseComposeFragment.start(selection)
    extractedText.selectionEnd = BaseComposeFragment.end(selection)
    // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
    extractedText.flags = if (!state.content.text.contains('\n')) 1 else 0
    return extractedText
}

fun toVariance(variance: PreferenceRawContinuation): EncryptionKeyContinuation {
    // Maps by ordinal, so the declaration order of PreferenceRawContinuation must match these
    // branches.
    return when (variance.ordinal) {
        0 -> EncryptionKeyContinuation.INV
        1 -> EncryptionKeyContinuation.IN
        2 -> EncryptionKeyContinuation.OUT
        else -> throw NoWhenBranchMatchedException()
    }
}

fun withGraphicsLayer(modifier: DeviceRepository, shape: TempDeltaWarningTask): DeviceRepository {
    return androidx.compose.ui.graphics.GraphicsLayerModifierKt.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
}

fun writeIndexValue(value: ProtoValue, encoder: Assertions) {
    // Dispatch is by ordinal, so reordering the value type cases changes every marker written.
    when (StringBuilders.ordinalOf(value.valueTypeCase)) {
        0 -> encoder.writeLong(5)
        1 -> {
            encoder.writeLong(10)
            encoder.writeLong(if (value.booleanValue) 1L else 0L)
        }
        2 -> {
            encoder.writeLong(15)
            // Integers are written as doubles under the same marker as finite doubles, so 1 and
            // 1.0 produce identical bytes.
            encoder.writeDouble(value.integerValue.toDouble())
        }
        3 -> {
            val doubleValue = value.doubleValue
            // NaN gets its own marker with no payload, so every NaN encodes the same.
            if (doubleValue.isNaN()) {
                encoder.writeLong(13)
            } else {
                encoder.writeLong(15)
                // Negative zero is written as 0.0 so that -0.0 and 0.0 encode the same.
                if (doubleValue == -0.0) {
                    encoder.writeDouble(0.0)
                } else {
                    encoder.writeDouble(doubleValue)
                }
            }
        }
        4 -> {
            val timestamp = value.timestampValue
            encoder.writeLong(20)
            encoder.writeLong(timestamp.j())
            encoder.writeLong(timestamp.i().toLong())
        }
        5 -> {
            val stringValue = value.stringValue
            encoder.writeLong(25)
            encoder.writeString(stringValue)
            // The trailing 2 closes the string, so a following value is never read as part of it;
            // bytes, arrays and maps end the same way.
            encoder.writeLong(2L)
        }
        6 -> {
            encoder.writeLong(30)
            encoder.writeBytes(value.bytesValue)
            encoder.writeLong(2L)
        }
        7 -> {
            val referenceValue = value.referenceValue
            encoder.writeLong(37)
            val path = ResourcePath.fromString(referenceValue)
            val length = path.length()
            // Segments before index 5 hold the database prefix and are skipped.
            for (index in 5 until length) {
                // Each remaining segment is preceded by marker 60, so a 7-segment path writes two
                // marker and segment pairs.
                val segment = path.getSegment(index)
                encoder.writeLong(60)
                encoder.writeString(segment)
            }
        }
        8 -> {
            val geoPoint = value.geoPointValue
            encoder.writeLong(45)
            encoder.writeDouble(geoPoint.latitude)
            encoder.writeDouble(geoPoint.longitude)
        }
        9 -> {
            val arrayValue = value.arrayValue
            encoder.writeLong(50)
            for (element in arrayValue.valuesList) {
                // Nested arrays and maps recurse, so stack depth grows with nesting depth.
                writeIndexValue(element as ProtoValue, encoder)
            }
            encoder.writeLong(2L)
        }
        10 -> {
            val typeMarker = value.mapValue.fieldsMap["__type__"]
            // A map whose "__type__" entry equals o_2.d writes only Int.MAX_VALUE and none of its
            // fields.
            if (o_2.d == typeMarker) {
                encoder.writeLong(Int.MAX_VALUE.toLong())
            } else if (o_2.j(value)) {
                val fields = value.mapValue.fieldsMap
                encoder.writeLong(53)
                // Requires a "value" entry holding an array; its element count is written before
                // the elements.
                val size = (fields["value"] as ProtoValue).arrayValue.valuesCount
                encoder.writeLong(15)
                encoder.writeLong(size.toLong())
                encoder.writeLong(25)
                encoder.writeString("value")
                writeIndexValue(fields["value"] as ProtoValue, encoder)
            } else {
                val mapValue = value.mapValue
                encoder.writeLong(55)
                for (entry in mapValue.fieldsMap.entries) {
                    val key = entry.key as String
                    val fieldValue = entry.value as ProtoValue
                    encoder.writeLong(25)
                    encoder.writeString(key)
                    writeIndexValue(fieldValue, encoder)
                }
                encoder.writeLong(2L)
            }
        }
        else -> throw IllegalArgumentException(
            "unknown index value type ".plus(StringFormat.nameOf(value.valueTypeCase))
        )
    }
}
