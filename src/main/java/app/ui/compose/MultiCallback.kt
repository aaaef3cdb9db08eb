/*
 * A single class implements many unrelated callback and builder interfaces, and each constructor
 * fixes an integer kind plus a delegate object that each method casts to the type it expects.
 * Calls pass through to that delegate: sync-engine events go to a ComponentProvider's sync engine,
 * future callbacks complete a FutureChain or Completer, editor value changes push formatted
 * colours to listeners, and offset mapping reads a SeparatorMask. Only onValueChanged, onFailure
 * and onSuccess branch on kind. Every other method assumes delegate holds its matching type and
 * fails at the cast otherwise. The CopyBuilder setters return this without storing anything, so
 * build returns only the delegate descriptor.
 */
package app.ui.compose

import android.media.MediaCodec
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.intent.ActivityResult
import activityresult.ActivityResultCallback
import adapters.SourceAdapter
import annotations.Annotations
import camera.ErrorListener
import codec.EncoderCallback
import collection.DocumentKeySet
import colors.ColorFormatter
import com.android.billingclient.api.ProxyBillingActivityV2
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.model.ResourcePath
import components.ComponentSet
import components.ComponentSource
import coordinator.CoordinatorLayoutParams
import dialog.navigation.ComponentProvider
import core.OnlineState
import descriptors.CopyBuilder
import descriptors.DeclarationOwner
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.Substitution
import descriptors.Visibility
import editors.BackgroundColorEditor
import editors.PresetColorEditor
import editors.ShapeColorEditor
import editors.TextColorEditor
import editors.ToggleEditor
import errors.ErrorFunctionDescriptor
import extras.ExtraPart
import futures.FutureCallback
import futures.FutureChain
import handlers.FallbackHandler
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonObjectEncoderContext
import lists.ItemClickListener
import loaders.ListLoader
import menu.MenuBuilder
import menu.MenuCallback
import mutation.MutationBatchResult
import names.Name
import parts.InputPart
import parts.OutputPart
import parts.ProcessPart
import pickers.ValueChangeListener
import preconditions.Preconditions
import projectlist.ProjectItem
import remote.RemoteEvent
import remote.RemoteStoreCallback
import resets.ResetListener
import io.grpc.Status
import screens.MeasurementFragment
import screens.MeasurementTask
import sizing.SizedPart
import textinput.OffsetTranslator
import types.KotlinType
import updates.UpdateListener
import util.Assert
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.WindowInsetsCompat
import widgets.TextViewWrapper

import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.HashMap
import java.util.HashSet

// Shared callback; which behaviour applies depends on kind and on what delegate holds.
class MultiCallback : CopyBuilder, ItemClickListener, ValueChangeListener, UpdateListener,
    SuccessContinuation<Any?, List<*>?>, ResetListener, CallbackToFutureAdapter.Resolver<Any?>, FutureCallback,
    ActivityResultCallback, MenuCallback, RemoteStoreCallback, OffsetTranslator, OnApplyWindowInsetsListener {
    /**
     * Selects behaviour in the kind-branching methods. In onValueChanged, 3, 4, 5 and 6 pick a
     * specific editor and any other value falls through to the preset editor; in onFailure and
     * onSuccess, 13 routes to a Completer.
     */
    val kind: Int
    /**
     * Untyped target that each method casts to its own expected type; it is mutable so takeStream
     * can clear it after handing the stream out.
     */
    var delegate: Any? = null

    /**
     * The flag only keeps this signature apart from the one-argument constructor, which would
     * create a collection; delegate stays null until assigned, so only methods that never read it
     * are usable.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind to 8 and keeps the loader; neither integer argument is read.
     */
    constructor(loader: ListLoader, @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") i: Int) {
        kind = 8
        delegate = loader
    }

    constructor(delegate: Any?, mode: Int) {
        kind = mode
        this.delegate = delegate
    }

    /**
     * addToCollectionGroupIndex needs an instance built here with kind 21, because it casts
     * delegate to a map of sets.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kinds 18 and 21 keep a set or a map; every other kind keeps a sparse array.
        delegate = when (kind) {
            18 -> HashSet<Any>()
            21 -> HashMap<Any, Any>()
            else -> SparseArray<Any>(10)
        }
    }

    /**
     * Kind 9 holds a TextViewWrapper around the view rather than the bare TextView.
     */
    constructor(view: TextView) {
        kind = 9
        delegate = TextViewWrapper(view)
    }

    /**
     * Each CopyBuilder setter in this class discards its argument and returns this, so chained
     * calls succeed but change nothing that build returns.
     */
    override fun setSubstitution(substitution: Substitution): CopyBuilder = this

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder = this

    /**
     * Records parentPath under the collection id and ignores duplicates. Example:
     * rooms/r1/messages has 3 segments, so the id is messages and the parent is rooms/r1; a repeat
     * call with the same path returns false because the set already holds rooms/r1.
     */
    fun addToCollectionGroupIndex(collectionPath: ResourcePath): Boolean {
        // An odd segment count marks a collection; a document path such as rooms/r1 has two
        // segments and fails here.
        Assert.hardAssert(collectionPath.length() % 2 == 1, "Expected a collection path.")
        val collectionId = collectionPath.lastSegment
        val parentPath = collectionPath.popLast()
        @Suppress("UNCHECKED_CAST")
        val del = delegate as HashMap<String, HashSet<ResourcePath>>
        // A missing set is created and stored before the add, so after any call the id maps to a
        // set holding parentPath.
        var set = del[collectionId]
        if (set == null) {
            set = HashSet()
            del[collectionId] = set
        }
        return set.add(parentPath)
    }

    /**
     * Encodes o with the encoders and the null-value setting taken from the delegate config, and
     * returns the text written.
     */
    fun toJson(o: Any?): String {
        val out = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val context = JsonObjectEncoderContext(
                out, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues
            )
            context.add(o)
            // The context is closed and the writer flushed before toString, so buffered output is
            // not left out of the result.
            context.close()
            context.jsonWriter.flush()
        } catch (ignored: IOException) {
        }
        // If encoding throws IOException, whatever reached the StringWriter before the failure is
        // returned, possibly partial JSON.
        return out.toString()
    }

    /**
     * Each call builds new parts; only the ComponentSource taken from delegate is shared between
     * calls.
     */
    fun createComponents(): ComponentSet {
        val sourceAdapter = SourceAdapter(delegate as ComponentSource, 1)
        val inputPart = InputPart()
        val sizedPart = SizedPart(7)
        val processPart = ProcessPart()
        val extraPart = ExtraPart()
        val outputPart = OutputPart()
        val fallbackHandler = FallbackHandler()
        return ComponentSet(
            inputPart, sourceAdapter, sizedPart,
            processPart, extraPart, outputPart,
            fallbackHandler
        )
    }

    /**
     * Hands the stream out once: clearing delegate makes any later call return null, leaving the
     * caller as the only holder of the stream here.
     */
    fun takeStream(): InputStream? {
        val s = delegate as InputStream?
        delegate = null
        return s
    }

    /**
     * Returns the descriptor supplied at construction; none of the setters affect it.
     */
    override fun build(): FunctionDescriptor = delegate as ErrorFunctionDescriptor

    override fun setValueParameters(parameters: List<*>): CopyBuilder = this

    /**
     * Sends the parsed response code and the result's extras to resultReceiver when that is
     * non-null, logs any unexpected outcome, then ends the activity.
     */
    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val activity = delegate as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val resultReceiver = activity.d
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data?.extras)
        }
        val appResultCode = result.resultCode
        // Example: resultCode -1 (Activity.RESULT_OK) with response code 0 skips the log, while a
        // cancelled dialog with resultCode 0 is logged even when the response code is 0.
        if (appResultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $appResultCode and billing's responseCode: $responseCode"
            )
        }
        // finish runs on every path, including when no receiver is set.
        activity.finish()
    }

    override fun setKind(kind: Int): CopyBuilder = this

    override fun setPreserveSourceElement(): CopyBuilder = this

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Stores the completer in the chain so the chain can later complete the future; the returned
     * string only labels that future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val chain = delegate as FutureChain
        // A second attach on the same chain fails here, because its future may be completed only
        // once.
        Preconditions.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * This method and the handle methods below fetch the sync engine on every call instead of
     * caching it, so they follow whatever engine the provider currently returns.
     */
    override fun getRemoteKeysForTarget(i: Int): DocumentKeySet {
        return (delegate as ComponentProvider).getSyncEngine().getRemoteKeysForTarget(i)
    }

    /**
     * Inverse of originalToTransformed, removing the two extra characters. Example with
     * firstSeparator 3, secondSeparator 6 and maxLength 8: 2 stays 2, 4 becomes 3, 7 becomes 5,
     * and 12 is past maxLength + 1, so it is clamped to 8.
     */
    override fun transformedToOriginal(i: Int): Int {
        val layout = delegate as SeparatorMask
        var index = i
        if (index > layout.firstSeparator - 1) {
            if (index <= layout.secondSeparator - 1) index-- else {
                if (index <= layout.maxLength + 1) index -= 2 else index = layout.maxLength
            }
        }
        return index
    }

    override fun handleOnlineStateChange(onlineState: OnlineState) {
        (delegate as ComponentProvider).getSyncEngine().handleOnlineStateChange(onlineState)
    }

    override fun handleRejectedListen(i: Int, status: Status) {
        (delegate as ComponentProvider).getSyncEngine().handleRejectedListen(i, status)
    }

    override fun handleRejectedWrite(i: Int, status: Status) {
        (delegate as ComponentProvider).getSyncEngine().handleRejectedWrite(i, status)
    }

    override fun handleRemoteEvent(remoteEvent: RemoteEvent) {
        (delegate as ComponentProvider).getSyncEngine().handleRemoteEvent(remoteEvent)
    }

    override fun handleSuccessfulWrite(batchResult: MutationBatchResult) {
        (delegate as ComponentProvider).getSyncEngine().handleSuccessfulWrite(batchResult)
    }

    override fun setDropOriginalInContainingParts(): CopyBuilder = this

    override fun setSignatureChange(): CopyBuilder = this

    /**
     * Kinds 3 to 5 format the picker colour and pass it to the editor's listener, and kind 6
     * copies the checkbox state to a target; a null listener or target is skipped. Every other
     * kind is treated as a preset editor, so delegate must be one.
     */
    override fun onValueChanged() {
        when (kind) {
            3 -> {
                val textEditor = delegate as TextColorEditor
                val v = ColorFormatter.format(textEditor.colorPicker)
                textEditor.listener?.onColorChanged(v)
            }
            4 -> {
                val backgroundEditor = delegate as BackgroundColorEditor
                val color = ColorFormatter.format(backgroundEditor.colorPicker)
                val colorChangeListener = backgroundEditor.listener
                if (colorChangeListener != null) colorChangeListener.onColorChanged(color)
            }
            5 -> {
                val shapeEditor = delegate as ShapeColorEditor
                val v = ColorFormatter.format(shapeEditor.colorPicker)
                val shapeListener = shapeEditor.listener
                if (shapeListener != null) shapeListener.onColorChanged(v)
            }
            6 -> {
                val toggleEditor = delegate as ToggleEditor
                val checked = toggleEditor.checkBox.isChecked()
                val target = toggleEditor.target
                if (target != null) target.setSelected(checked)
            }
            else -> {
                val presetEditor = delegate as PresetColorEditor
                val color = ColorFormatter.format(presetEditor.colorPicker)
                val presetName = presetEditor.presetName
                // The preset editor applies the colour itself rather than notifying a listener.
                presetEditor.applyColor(color)
            }
        }
    }

    override fun onReset() {
    }

    /**
     * Work happens only when the insets differ from those already stored on the coordinator;
     * otherwise nothing is redrawn or laid out again, and the input insets are returned.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinator = delegate as CoordinatorLayout
        var applied = insets
        if (coordinator.m0 != insets) {
            coordinator.m0 = insets
            val shouldDrawSystemInsets = insets.getSystemWindowInsetTop() > 0
            coordinator.n0 = shouldDrawSystemInsets
            // Drawing stays enabled while the top inset is positive or a background exists; with
            // neither, setWillNotDraw(true) lets the view skip onDraw.
            coordinator.setWillNotDraw(
                !shouldDrawSystemInsets && coordinator.getBackground() == null
            )
            // Children are offered the insets in order, each behaviour receiving what the previous
            // one returned. The loop stops once they are consumed, so later children get nothing.
            if (!insets.impl.isConsumed()) {
                val childCount = coordinator.getChildCount()
                for (i in 0 until childCount) {
                    val child = coordinator.getChildAt(i)
                    if (child.getFitsSystemWindows()) {
                        val lp = child.getLayoutParams() as CoordinatorLayoutParams
                        val behavior = lp.behavior
                        if (behavior != null) {
                            applied = behavior.onApplyWindowInsets(coordinator, child, applied)
                            if (applied.impl.isConsumed()) break
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if a behaviour consumed them.
            coordinator.requestLayout()
        }
        return applied
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder = this

    /**
     * Returns false when no handler is set; otherwise it returns the negation of onItemSelected
     * for the item.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val helper = (delegate as BottomNavigationView).e
        return helper != null && !helper.onItemSelected(item)
    }

    /**
     * Kind 13 fails the completer. Every other kind reports to the encoder's listener, passing 1
     * for a MediaCodec.CodecException and 0 for any other error.
     */
    override fun onFailure(e: Throwable) {
        if (kind != 13) {
            val codecEx = e is MediaCodec.CodecException
            val encoder = delegate as EncoderCallback
            if (codecEx) (encoder.listener as ErrorListener).onError((e as MediaCodec.CodecException).message, 1, e)
            else (encoder.listener as ErrorListener).onError(e.message, 0, e)
        } else {
            (delegate as CallbackToFutureAdapter.Completer<Any?>).setException(e)
        }
    }

    /**
     * For kind 13, completes the future with o; if set throws, that throwable fails the future
     * instead, so a waiting caller still gets an outcome.
     */
    override fun onSuccess(o: Any?) {
        if (kind != 13) {
            // Other kinds ignore the result.
        } else {
            @Suppress("UNCHECKED_CAST")
            val settableFuture = delegate as CallbackToFutureAdapter.Completer<Any?>
            try {
                settableFuture.set(o)
            } catch (th: Throwable) {
                settableFuture.setException(th)
            }
        }
    }

    override fun setOwner(owner: DeclarationOwner): CopyBuilder = this

    override fun setCopyOverrides(): CopyBuilder = this

    override fun setReturnType(type: KotlinType): CopyBuilder = this

    override fun setJustForTypeSubstitution(): CopyBuilder = this

    override fun setModality(modality: Modality): CopyBuilder = this

    /**
     * Casts the previous task's result and wraps it in an already completed task, so the
     * continuation adds no asynchronous step; a null result stays null.
     */
    override fun then(result: Any?): Task<List<*>?> {
        val acts = result as List<*>?
        return Tasks.forResult(acts)
    }

    override fun setVisibility(visibility: Visibility): CopyBuilder = this

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder = this

    /**
     * Shifts raw positions past each separator boundary. With firstSeparator 3, secondSeparator 6
     * and maxLength 8: 2 stays 2, 4 becomes 5, 7 becomes 9, and 11 exceeds maxLength, so it
     * becomes 10, the end of the transformed text.
     */
    override fun originalToTransformed(i: Int): Int {
        val layout = delegate as SeparatorMask
        var index = i
        if (index < layout.firstSeparator) return index
        if (index < layout.secondSeparator) return index + 1
        if (index > layout.maxLength) index = layout.maxLength + 2
        else index += 2
        return index
    }

    /**
     * Passes the clicked item's measure type and project to the fragment; o must be a ProjectItem.
     */
    override fun onItemClick(o: Any?) {
        val item = o as ProjectItem
        (delegate as ChooseProjectFragment).selectProject(
            item.measureType,
            item.project
        )
    }

    /**
     * Posts a MeasurementTask to the UI thread; when the fragment has no activity, such as after
     * it is detached, the update is dropped.
     */
    override fun onUpdate() {
        val fragment = delegate as MeasurementFragment
        val activity = fragment.getActivity()
        if (activity != null) {
            activity.runOnUiThread(
                MeasurementTask(fragment, 2)
            )
        }
    }

    override fun setName(name: Name): CopyBuilder = this
}
