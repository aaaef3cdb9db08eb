/*
 * Gathers many unrelated callbacks and helpers into one class, TypeDispatcher. Each instance picks
 * its role from the constructor: an Int kind plus a target object. Every method casts target to
 * the collaborator it needs, so an instance only works with the methods that match its target. The
 * main paths are a ScatterTable multimap (putValue, removeValue, removeScope), a TreeMap that
 * merges query view changes, and decoders that turn stored protos and values into document,
 * mutation and target objects through a ProtoSerializer or FirebaseFirestore target. Other methods
 * pass calls to an image reader, build reflection callables from descriptors, resolve audio
 * settings, finish encoder input buffers and handle UI selections.
 */
package app.codec

import abvrecording.ABVRecordingViewModel
import abvrecording.UpdateCalculationMethodTask
import activityresult.ActivityOutcome
import activityresult.ResultCallback
import android.media.MediaCodec
import android.os.Build
import android.os.ResultReceiver
import android.util.Size
import android.view.Surface
import android.widget.EditText
import androidx.compose.runtime.W_2
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.x0_2
import argchecks.Require
import assertions.Invariants
import audiosettings.AudioSettingsBuilder
import base.ListenerRelay
import base.PlatformImageReader
import base.TimestampBehaviors
import binaryclass.AnnotationScanner
import binaryclass.ArgumentScanner
import callables.DeclarationContainer
import callables.FunctionCallable
import callables.MutablePropertyCallable0
import callables.MutablePropertyCallable1
import callables.MutablePropertyCallable2
import callables.PropertyCallable0
import callables.PropertyCallable1
import callables.PropertyCallable2
import callables.ReflectionError
import cameracore.ImageAvailableListener
import cameracore.ImageReaderSource
import cameracore.TagSet
import capture.EmptyCaptureResult
import classmapping.ClassMapper
import clocks.UptimeClock
import com.android.billingclient.api.ProxyBillingActivityV2
import com.jalrezo.masterapp.AppDirections
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.internal.play_billing.zze
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.model.e_2
import com.google.firebase.firestore.model.j_2
import com.google.firebase.firestore.model.l_2
import com.google.firebase.firestore.model.o_2
import com.google.protobuf.Timestamp
import concurrency.Checks
import concurrency.PendingResult
import coroutinesupport.ContextHandle
import coroutinesupport.Launchers
import debugging.ToggleListener
import debugtasks.DebugToggleTask
import descriptors.ClassDesc
import descriptors.ClassifierDesc
import descriptors.DescriptorVisitor
import descriptors.FunctionDesc
import descriptors.SourceRef
import documents.BlobData
import documents.DocumentRef
import documents.GeoCoordinate
import documents.VectorData
import encoding.EncoderCore
import encoding.InputBufferSlot
import enumnames.ValueTypeNames
import enums.IntEnums
import fontloading.FontLoader
import fontstate.LoadStateCallback
import futures.AsyncTransform
import futures.CompletionCallback
import futures.FutureUtils
import futures.ListResultFuture
import graphs.NeighborProvider
import helpers.CommonUtils
import imageinfo.FrameInfo
import imaging.DelayedTasks
import imaging.ImageFrame
import imaging.SettableImageFrame
import indexes.IndexDefinition
import indexes.IndexField
import indexes.IndexOrder
import java.nio.Buffer
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import jvmnames.KnownAnnotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.A_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.D_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.K_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.L_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.U_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2
import lambdas.DispatcherCallback
import localstore.TargetPurpose
import localstore.TargetRecord
import logs.CameraLog
import mapping.ValueFunction
import markers.Dispatchable
import mutations.MutationGroup
import naming.ClassIdentifier
import navigation.NavigationHelper
import protos.ArrayValueProto
import protos.DocumentProto
import protos.FieldTransformProto
import protos.ValueProto
import protos.WriteProto
import protos.WriteProtoBuilder
import querycore.QueryTarget
import querycore.ViewChange
import querycore.ViewChangeType
import recordings.RecordingState
import remote.ProtoSerializer
import scatter.ScatterSet
import scatter.ScatterTable
import scopes.ContainerProvider
import screens.NameEditorDialog
import screens.NameEditorScreen
import screens.NameEntryScreen
import selection.ItemSelectionListener
import servertime.PendingTimestamps
import shapes.CompatShape
import statevalues.FixedState
import storedproto.StoredMaybeDocument
import storedproto.StoredNoDocument
import storedproto.StoredTarget
import storedproto.StoredUnknownDocument
import storedproto.StoredWriteBatch
import suppliers.ValueSupplier
import textfields.EditTextHelper
import textinput.NameChangeListener
import textutil.TextReader
import timing.PointInTime
import tracking.UiFeedback
import types.TypeRef
import unitdialog.DialogTask
import unitdialog.ObserverBridge
import unitdialog.UnitChangeObserver
import units.SelectableUnit
import vision.ModuleCheck

/**
 * kind is only read inside notifyNameChanged, onFailure, onSuccess and onItemSelected, and each
 * picks one branch for one value and a shared else branch for the rest. Every other method relies
 * on target having the right runtime type. If the cast does not match, the method throws
 * ClassCastException instead of doing nothing.
 */
class TypeDispatcher : ImageReaderSource, Dispatchable, ValueSupplier, CompletionCallback, NameChangeListener, zzwo, ContainerProvider, DescriptorVisitor, AsyncTransform, CallbackToFutureAdapter.Resolver, ResultCallback, AnnotationScanner, NeighborProvider, ItemSelectionListener, ToggleListener
{
    // Set exactly once by every constructor and never changed afterwards, so the branch an
    // instance takes is fixed for its lifetime.
    val kind: Int;
    // Holds the collaborator each method casts to. It stays null after the first constructor, and
    // every other constructor assigns it.
    var target: Any? = null;

    // Records only kind and leaves target null, so any method that casts target fails until target
    // is assigned from outside.
    constructor(kindedObj: Int, objectInd: Boolean) {
        this.kind = kindedObj;
    }

    constructor(target: Any?, kindedObj: Int) {
        this.kind = kindedObj;
        this.target = target;
    }

    // Kind 12 with a DeclarationContainer target. This is the form that visitClassifier and
    // visitProperty need, because they pass the container into every callable they create.
    constructor(container: DeclarationContainer) {
        this.kind = 12;
        this.target = container;
    }

    // Creates its own target from kind. Kind 15's ScatterTable serves putValue, removeValue and
    // removeScope, and kind 22's TreeMap serves mergeChange. Any kind without a case, for example
    // 0, gets an empty HashSet.
    constructor(kindedObj: Int) {
        this.kind = kindedObj;

        when(this.kind) {
            // The shape class depends on the platform: API 28 and above uses one implementation
            // and older releases use CompatShape, and both get the same argument.
            10 -> this.target = if(Build.VERSION.SDK_INT >= 28){com.google.android.material.shape.f_2(4)} else { CompatShape(4) };
            15 -> this.target = ScatterTable<Any?, Any?>();
            22 -> this.target = TreeMap<Any,Any>();
            else -> this.target = HashSet<Any>();
        }
    }

    // Kind 8 wraps the given EditText in an EditTextHelper, which becomes the target.
    constructor(kindedObj: EditText) {
        this.kind = 8;
        this.target = EditTextHelper(kindedObj);
    }

    companion object {
        @Volatile
        var instance: TypeDispatcher? = null;

        /**
         * Returns null for a null frame. Otherwise it wraps the frame with its own width and
         * height as the size, and with an empty capture result that carries an empty tag set and
         * the frame's own image-info timestamp.
         */
        fun wrapImageProxy(image: ImageFrame?): SettableImageFrame? {
            return if (image == null) {
                null;
            } else {
                val type = TagSet.EMPTY;
                val imageSize = Size(image.width, image.height);
                SettableImageFrame(image, imageSize, FrameInfo(EmptyCaptureResult(null, type, image.imageInfo().timestamp())));
            }
        }

        /**
         * Produces one order-by entry per index field, in the index's field order. The
         * array-config check comes first, so an array field gets direction 3 whatever its order.
         * For example, fields [a ascending, b descending] give [(1, a), (2, b)], and a field whose
         * array config matches 2 gives (3, field).
         */
        fun buildOrderBy(index: IndexDefinition): ArrayList<com.google.firebase.firestore.model.d_2> {
            val orderBys = ArrayList<com.google.firebase.firestore.model.d_2>();
            for (segment in index.fields() as Iterable<IndexField>) {
                val fieldPath = j_2.a(segment.fieldPath());
                val arrayConfig = segment.arrayConfig();
                val direction: Int = if (IntEnums.isSame(arrayConfig, 2)) {
                    3;
                } else if (segment.order() == IndexOrder.ASCENDING) {
                    1;
                } else {
                    2;
                }
                orderBys.add(com.google.firebase.firestore.model.d_2(direction, fieldPath));
            }
            return orderBys;
        }
    }

    // Stores one value per key as a bare object and switches to a ScatterSet once a second
    // distinct value arrives. For example, put(k, a) stores a, and put(k, a) again keeps a because
    // the check is by identity. put(k, b) then stores {a, b}, and put(k, c) adds c to that set.
    // Two equal but distinct objects count as different here, because the test uses !== and not
    // equals.
    fun putValue(key: Any?, value: Any?) {
        val map = target as ScatterTable<Any?, Any?>;
        val idx: Int = map.findInsertIndex(key);
        // findInsertIndex returns a negative number when the key is absent. That number is the
        // bitwise inverse of the free slot where the key should go.
        val insert: Boolean = (idx < 0);

        // An absent key is treated like a null current value, so the new value is stored as it is
        // and no set is created.
        var currentValue: Any? = if (insert) null else map.values[idx];

        var finalValue: Any?;

        if (currentValue != null) {
            // Once a key holds a set, later values are always added to it, and the set's own add
            // handles duplicates.
            if (currentValue is ScatterSet<*>) {
                (currentValue as ScatterSet<Any?>).add(value);
                finalValue = currentValue;
            } else {
                if (currentValue !== value) {
                    val newFastMV = ScatterSet<Any?>();
                    newFastMV.add(currentValue);
                    newFastMV.add(value);
                    finalValue = newFastMV;
                } else {
                    finalValue = currentValue;
                }
            }
        } else {
            finalValue = value;
        }

        // idx.inv() turns the negative marker back into a slot index. For example, -6 becomes 5,
        // and the key and value are written into that slot together.
        if (insert) {
            map.keys[idx.inv()] = key
            map.values[idx.inv()] = finalValue
        } else {
            map.values[idx] = finalValue
        }
    }

    // Keeps at most one pending change per document key in the TreeMap target by folding each new
    // change into the earlier one. Traces: ADDED then MODIFIED stays ADDED with the newer
    // document. ADDED then REMOVED drops the key entirely. MODIFIED then REMOVED stays REMOVED but
    // keeps the earlier document. REMOVED then ADDED becomes MODIFIED. The branches are tested in
    // order, so the first one that matches wins.
    fun mergeChange(change: ViewChange){
        val document = change.document;
        val key = document.a;
        val oldChange = this.target as TreeMap<com.google.firebase.firestore.model.h, ViewChange>;
        val existingChange = oldChange[key]
        // The first change seen for a key is stored as it is, with no merging.
        if (existingChange == null) {
            oldChange[key] = change
            return
        }
        val startingOldType: ViewChangeType = existingChange.type;
        val newType = change.type;
        val previousChange = change

        // An earlier METADATA change is overwritten by any later change except ADDED.
        if (newType != ViewChangeType.ADDED && startingOldType == ViewChangeType.METADATA) {
            oldChange[key] = change
        } else if (newType == ViewChangeType.METADATA && startingOldType != ViewChangeType.REMOVED) {
            oldChange[key] =
                ViewChange(startingOldType, previousChange.document)
        } else if (newType == ViewChangeType.MODIFIED && startingOldType == ViewChangeType.MODIFIED) {
            oldChange[key] =
                ViewChange(ViewChangeType.MODIFIED, previousChange.document)
        } else if (newType == ViewChangeType.MODIFIED && startingOldType == ViewChangeType.ADDED) {
            oldChange[key] = ViewChange(ViewChangeType.ADDED, previousChange.document)
        } else if (newType == ViewChangeType.REMOVED && startingOldType == ViewChangeType.ADDED) {
            oldChange.remove(key)
        } else if (newType == ViewChangeType.REMOVED && startingOldType == ViewChangeType.MODIFIED) {
            oldChange[key] = ViewChange(ViewChangeType.REMOVED, existingChange.document)
        } else if (newType == ViewChangeType.ADDED && startingOldType == ViewChangeType.REMOVED) {
            // Document was removed then added, so it is modified.
            oldChange[key] =
                ViewChange(ViewChangeType.MODIFIED, previousChange.document)
        } else {
            // This includes these cases, which should be impossible:
            // ADDED -> ADDED
            // METADATA -> ADDED
            // MODIFIED -> METADATA
            // METADATA -> METADATA
            Invariants.fail("Unsupported combination of changes %s after %s", newType, startingOldType)
            // The explicit throw means this branch can never fall through and leave the map in an
            // unmerged state.
            throw NullPointerException()
        }
    }
    // Decodes every entry through decodeValue, so nested maps become nested HashMaps and arrays
    // become ArrayLists. An empty input gives an empty HashMap.
    fun decodeMap(v1Dict: Map<String, ValueProto>): HashMap<String, Any?>{
        val result = HashMap<String, Any?>()

        for ((key, value) in v1Dict) {
            result[key] = decodeValue(value)
        }

        return result
    }

    // This visit and the other visit methods that return null produce no callable for their
    // descriptor kind. Only the function, accessor and property visits below build one.
    override fun visitIgnored(p0: i_2?, p1: Any?): Any? {
        return null;
    }

    // Dispatches on the value's type order.
    fun decodeValue(value: ValueProto): Any?{
        // Both the number branch and the array and map branches call back into decodeValue or
        // decodeMap, so a value of any depth is decoded in one pass.
        return when (o_2.k(value)) {
            0 -> null

            1 -> value.booleanValue()

            2 -> {
                // A number keeps its stored kind: a value type case equal to 3 returns the
                // integer, and anything else returns the double.
                if(IntEnums.isSame(value.valueTypeCase(), 3)){
                    value.integerValue()
                }else{
                    value.doubleValue()
                }
            }
            3 -> {
                val timestamp = value.timestampValue()
                // Copies the proto timestamp's two parts into a PointInTime in the same order.
                PointInTime(timestamp.i(), timestamp.j())
            }
            4 -> {
                // The behaviour comes from the ordinal of TimestampBehaviors.DEFAULT rather than
                // from the value. Ordinal 1 gives the local write time, 2 gives the previous
                // value, and any other ordinal gives null.
                val serverTimeStamp = IntEnums.ordinalOf(TimestampBehaviors.DEFAULT);
                when(serverTimeStamp){
                    1 -> {
                        // local write time of the pending server timestamp
                        val timeStamp = PendingTimestamps.localWriteTime(value)
                        PointInTime(timeStamp.i(), timeStamp.j())
                    }
                    2 -> {
                        // previous value, if there is one
                        val p = PendingTimestamps.previousValue(value)
                        if(p != null)
                            // The previous value is decoded recursively, so it can itself be any
                            // supported type. It is null when the pending timestamp has no
                            // previous value.
                            decodeValue(p)
                        else
                            null;
                    }
                    else -> {
                        null
                    }
                    }
            }
            5 -> value.stringValue()
            6 -> {
                val bytesStr = value.bytesValue()
                // Rejects a null byte string before wrapping it, so BlobData never holds null.
                Checks.checkNotNull(bytesStr, "Provided ByteString must not be null.")
                BlobData(bytesStr)
            }
            7 -> {
                // The reference is a slash-separated resource name. It must have more than three
                // segments, with "projects" first and "databases" third. For example,
                // projects/p/databases/d/documents/c/x gives project p and database d.
                val resourceName: e_2 = com.google.firebase.firestore.model.m_2.fromString(value.referenceValue())
                Invariants.hardAssert(
                    resourceName.length() > 3 && resourceName.getSegment(0) == "projects" && resourceName.getSegment(2) == "databases",
                    "Tried to parse an invalid resource name: %s", resourceName
                )
                val projectId = resourceName.getSegment(1)
                val databaseName = resourceName.getSegment(3)
                val databaseId = com.google.firebase.firestore.model.f_2(projectId, databaseName)
                val key = com.google.firebase.firestore.model.h.c(value.referenceValue())
                // Reference decoding needs a FirebaseFirestore target, and its database id is
                // compared with the one parsed from the name.
                val firestore = this.target as FirebaseFirestore
                val currentDatabaseId = firestore.c
                // A reference to a different database is not rejected. It is logged, and the
                // returned DocumentRef still points into the current database.
                if (databaseId != currentDatabaseId) {
                    val args = arrayOf<Any?>(key.a, projectId, databaseName, currentDatabaseId.a, currentDatabaseId.b)
                    CommonUtils.logAt(
                        2, "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        args
                    )
                }
                DocumentRef(key, firestore)
            }
            8 -> {
                val latitude = value.geoPointValue().latitude()
                val longitude = value.geoPointValue().longitude()
                GeoCoordinate(latitude, longitude)
            }
            9 -> {
                val values: ArrayValueProto = value.arrayValue()
                // Pre-sized to the element count, and elements are decoded in their original
                // order.
                val result = ArrayList<Any?>(values.valuesCount())
                for (element in values.valuesList()) {
                    result.add(decodeValue(element))
                }
                result
            }
            10 -> {
                val vectorValues = value.mapValue()
                val fields = vectorValues.fieldsMap()
                // The vector's numbers sit under the "value" key of the map. If that field is
                // missing, the cast of null fails and throws.
                val vectorMap = fields["value"] as ValueProto
                val underlyingArrayValues = vectorMap.arrayValue()
                val underlyingArrayList = underlyingArrayValues.valuesList()
                val vectorAsDoubleArray = DoubleArray(underlyingArrayList.size)
                for (i in underlyingArrayList.indices) {
                    // Each element is read with doubleValue, so the resulting array has exactly as
                    // many entries as the stored array.
                    vectorAsDoubleArray[i] = (underlyingArrayList[i] as ValueProto).doubleValue()
                }

                VectorData(vectorAsDoubleArray)
            }
            11 -> decodeMap(value.mapValue().fieldsMap())
            else -> {
                Invariants.fail("Unknown value type: " + ValueTypeNames.nameOf(value.valueTypeCase()))
                throw NullPointerException()
            }
        }
    }

    // The target must be a ProtoSerializer, which decodes keys and versions. The ordinal of the
    // stored document-type case selects among three cases: 0 for an unknown document built from
    // its name and read time, 1 for a full document with its update time and fields, and 2 for a
    // no-document built from its read time. In all three cases, f is set to 2 only when the stored
    // record flags committed mutations, and any other ordinal fails.
    fun decodeMaybeDocument(bMaybeDocument: StoredMaybeDocument): com.google.firebase.firestore.model.k_2{
        when (IntEnums.ordinalOf(bMaybeDocument.documentTypeCase())) {
            0 -> {
                val doc: StoredUnknownDocument = bMaybeDocument.unknownDocument()
                val result: com.google.firebase.firestore.model.k_2 = com.google.firebase.firestore.model.k_2.f(
                    (this.target as ProtoSerializer).decodeKey(doc.name()),
                    (this.target as ProtoSerializer).decodeVersion(doc.getReadTime())
                )
                if (bMaybeDocument.hasCommittedMutations()) {
                    result.f = 2;
                }
                return result
            }


            1 -> {
                val proto: DocumentProto = bMaybeDocument.document()
                val hasCommittedMutations: Boolean = bMaybeDocument.hasCommittedMutations()
                val key: com.google.firebase.firestore.model.h = (this.target as ProtoSerializer).decodeKey(proto.name())
                val version: com.google.firebase.firestore.model.n_2 = (this.target as ProtoSerializer).decodeVersion(proto.updateTime())
                val data: l_2 = l_2.d(proto.fieldsMap())
                val result = com.google.firebase.firestore.model.k_2(key)
                // The version and field data are applied to the result in one call, after the
                // key-only object is created.
                result.a(version, data)
                if (hasCommittedMutations) {
                    result.f = 2;
                }
                return result
            }


            2 -> {
                val noDocument: StoredNoDocument = bMaybeDocument.noDocument()
                val key: com.google.firebase.firestore.model.h = (this.target as ProtoSerializer).decodeKey(noDocument.name())
                val version: com.google.firebase.firestore.model.n_2 = (this.target as ProtoSerializer).decodeVersion(noDocument.readTime())
                val result = com.google.firebase.firestore.model.k_2(key)
                result.c = version
                // A stored no-document always gets empty data. f is set to 2 only when committed
                // mutations are flagged.
                result.b = 4
                result.e = l_2()
                if (bMaybeDocument.hasCommittedMutations()) {
                    result.f = 2
                }
                return result
            }

            else -> {
                Invariants.fail("Unknown MaybeDocument %s", bMaybeDocument)
                throw NullPointerException()
            }
        }
    }

    // Rebuilds a mutation batch from storage. Base writes are decoded one for one. In the main
    // writes, a write that is followed by a transform-only write is merged with it into a single
    // mutation. For example, [set A, transform A, delete B] decodes to two mutations: set A
    // carrying A's field transforms, then delete B.
    fun decodeWriteBatch(j2: StoredWriteBatch): MutationGroup{
        val batchId: Int = j2.batchId()
        val localWriteTimeProto: Timestamp = j2.localWriteTime()
        val localWriteTime: PointInTime = (this.target as ProtoSerializer).decodeTimestamp(localWriteTimeProto)
        val baseMutationCount: Int = j2.baseWritesCount()
        val baseMutations = ArrayList<Any?>(baseMutationCount)
        for (i in 0 until baseMutationCount) {
            baseMutations.add((this.target as ProtoSerializer).decodeMutation(j2.baseWrites(i)))
        }
        val mutations = ArrayList<Any?>(j2.writesCount())
        var i = 0
        while (i < j2.writesCount()) {
            val mutation: WriteProto = j2.writes(i)
            val nextMutationIndex : Int = i + 1;
            // Looks one write ahead. The merge only happens when that next write exists and
            // carries a transform.
            if (nextMutationIndex < j2.writesCount() && j2.writes(nextMutationIndex).hasTransform()) {
                // The write that absorbs the transforms must have an update, otherwise the
                // assertion fires.
                Invariants.hardAssert(j2.writes(i).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation")
                val mutationBuilder: WriteProtoBuilder = WriteProto.newBuilder(mutation)
                val transforms = j2.writes(nextMutationIndex).transform().fieldTransformsList()
                // Copies the next write's field transforms, in order, onto the current write's
                // update transforms.
                for (transform in transforms) {
                    val fieldTransform: FieldTransformProto = transform as FieldTransformProto
                    mutationBuilder.addUpdateTransforms(fieldTransform)
                }
                mutations.add((this.target as ProtoSerializer).decodeMutation(mutationBuilder.build_2() as WriteProto))
                // Moves i to the transform write, and the i++ below then skips past it, so the
                // transform is never decoded on its own.
                i = nextMutationIndex
            } else {
                mutations.add((this.target as ProtoSerializer).decodeMutation(mutation))
            }
            i++
        }
        return MutationGroup(batchId, localWriteTime, baseMutations, mutations)
    }

    // Restores a stored query target: its id, its snapshot and last limbo-free versions, its
    // resume token and its last listen sequence number. The ordinal of the target-type case picks
    // the decoder: 0 decodes a query and 1 decodes a documents target. The purpose is always
    // LISTEN and the final constructor argument is always null.
    fun decodeTarget(targetProto: StoredTarget): TargetRecord{
        val targetId = targetProto.targetId()

        val version: com.google.firebase.firestore.model.n_2 = (this.target as ProtoSerializer).decodeVersion(targetProto.snapshotVersion());
        val lastLimboFreeSnapshotVersion: com.google.firebase.firestore.model.n_2 = (this.target as ProtoSerializer).decodeVersion(
            targetProto.lastLimboFreeSnapshotVersion()
        );
        val resumeToken: com.google.protobuf.ByteString = targetProto.resumeToken();
        val sequenceNumber = targetProto.lastListenSequenceNumber();
        val targetType: QueryTarget?;

        targetType = when (targetProto.targetTypeCase().ordinal) {
            0 -> {
                (this.target as ProtoSerializer).decodeQueryTarget(targetProto.query())
            }
            1 -> {
                (this.target as ProtoSerializer).decodeDocumentsTarget(targetProto.documents());
            }
            else -> {
                Invariants.fail("Unknown targetType %d", targetProto.targetTypeCase());
                throw NullPointerException();
            }
        }

        val purpose: TargetPurpose = TargetPurpose.LISTEN

        return TargetRecord(
            targetType, targetId, sequenceNumber, purpose,
            version, lastLimboFreeSnapshotVersion, resumeToken,
            null
        )
    }

    // When the loader reports state 1, the result is a fixed true state. Otherwise it returns a
    // mutable state that starts false and registers a LoadStateCallback holding that state and
    // this instance, so the callback can update the state the caller already has.
    fun loadedState(): State {
        val loader = FontLoader.get();
        val state: State;
        if (loader.loadState() == 1) {
            state = FixedState(true);
        } else {
            val mutableState: androidx.compose.runtime.i0_2 = androidx.compose.runtime.d_2.M(false, W_2.f);
            loader.registerInitCallback(LoadStateCallback(mutableState, this));
            state = mutableState;
        }
        return state;
    }

    // Undoes putValue for one key and value, and returns true only if something was removed. A set
    // that becomes empty takes its key with it, so no key is left mapped to an empty set. A bare
    // value is compared with ==, which uses equals, whereas putValue compares by identity.
    fun removeValue(key: Any?, value: Any?): Boolean{
        val map = this.target as ScatterTable<Any?, Any?>;

        val oldValue : Any? = map.get(key)
        if (oldValue == null) {
            return false
        }

        if (oldValue is ScatterSet<*>) {
            val b = oldValue as ScatterSet<Any?>
            val itemRemoved : Boolean =  b.remove(value)
            if (itemRemoved && b.isEmpty()) {
                map.remove(key)
            }

            return itemRemoved
        } else if (oldValue == value) {
            map.remove(key)
            return true
        }
        return false
    }

    // Removes the given object wherever it appears among the table's values. Values that are sets
    // drop it and are deleted once empty. A bare value is deleted only when it is that same
    // object. The loop walks the metadata longs, where each long covers eight slots with one byte
    // per slot.
    fun removeScope(key: Any?) {
        val table = this.target as ScatterTable<Any?, Any?>

        val array: LongArray = table.metadata
        val last = array.size - 2
        // A metadata array shorter than two longs leaves no group to scan, so the method returns
        // immediately.
        if (last < 0) {
            return
        }
        var i = 0
        while (true) {
            var word = array[i]
            // skip metadata groups that hold no full slot
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This limits how many slots the group walk covers. For a group before last, i -
                // last is negative, its inverse is not negative, and ushr 31 gives 0, so the limit
                // is 8. When i equals last, 0.inv() is -1, ushr 31 gives 1, and the limit becomes
                // 7.
                val limit = 8 - ((i - last).inv() ushr 31)
                for (j in 0 until limit) {
                    // A slot byte below 128, meaning its high bit is clear, marks a full slot.
                    // Only those slots are read.
                    if ((word and 0xFFL) < 128L) {
                        // The group number times eight plus the byte position gives the slot
                        // index. For example, group 2 and byte 3 give slot 19.
                        val index = (i shl 3) + j

                        val value = table.values[index];
                        val verif: Boolean = if (value is ScatterSet<*>) {
                            val scopes = value as ScatterSet<Any?>
                            scopes.remove(key);
                            scopes.isEmpty();
                        } else {
                            (value === key);
                        }
                        if (verif) table.removeValueAt(index);
                    }
                    // Shifts the next slot's byte into the low eight bits for the following check.
                    word = word shr 8
                }
                // A shortened limit only happens on the final group, so the scan ends there.
                if (limit != 8) {
                    return
                }
            }
            if (i == last) {
                return
            }
            i++
        }
    }


    // For a class descriptor, collects each supertype's classifier, moves to its original
    // descriptor and keeps only class descriptors. Supertypes whose classifier is null or is not a
    // class are dropped. Each kept class is then passed through the ClassMapper target, and the
    // class itself is used when the mapper returns null. The result keeps the order of the
    // supertypes.
    override fun superclassesOf(it: Any?): Iterable<*> {
        val cd = it as ClassDesc
        return cd.typeConstructor().supertypes
            .asSequence()
            .mapNotNull { supertype ->
                val classifier: ClassifierDesc? = (supertype as TypeRef)
                    .getConstructor()
                    .declarationDescriptor()
                val original = classifier?.original

                original as? ClassDesc            // only class descriptors are kept
            }
            .map { ordinaryClass ->
                (this.target as ClassMapper).mapClass(ordinaryClass) ?: ordinaryClass
            }
            .toCollection(ArrayList())
    }

    override fun apply(p0: Any?): PendingResult {
        // The function runs synchronously before the future is made, so any exception it throws
        // leaves this method directly and does not become a failed future.
        return FutureUtils.immediate((this.target as ValueFunction).apply(p0));
    }

    override fun toImageProxy(): ImageFrame? {
        // The reader's frame is passed through wrapImageProxy, so a null frame stays null and any
        // other frame gets a size and timestamp attached.
        return wrapImageProxy((this.target as PlatformImageReader).toImageProxy());
    }

    override fun onBillingResult(p0: Any?) {
        val result = p0 as ActivityOutcome;

        val target = (this.target as ProxyBillingActivityV2);

        // The result code and the extras both come from the returned data. The receiver gets them
        // only when it is present.
        val data = result.data;
        val resultCode = zze.zzf(data, "ProxyBillingActivityV2").a;
        val resultReceiver : ResultReceiver? = target.c;
        resultReceiver?.send(resultCode, data?.extras);

        val billingResultCode = result.resultCode;
        // -1 is the platform's RESULT_OK. The message is logged unless the outcome is OK and the
        // extracted code is 0, and the activity is finished in every case.
        if (billingResultCode != -1 || resultCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $billingResultCode and billing's responseCode: $resultCode");
        }

        target.finish();
    }

    override fun close() {
        (this.target as PlatformImageReader).close();
    }

    // This and the other reader methods here simply forward to the PlatformImageReader target, so
    // an instance used as an image source must have one.
    override fun getImageFormat(): Int {
        return (this.target as PlatformImageReader).getImageFormat();
    }

    override fun cancel() {
        return (this.target as PlatformImageReader).cancel();
    }

    override fun visitPropertyGetter(p0: kotlin.reflect.jvm.internal.impl.descriptors.impl.y_2?, data: Any?): Any? {
        return null;
    }

    // Connects a completer to the ListResultFuture target exactly once. A second call fails the
    // state check because completer is no longer null. The returned string is only a label that
    // includes this instance.
    override fun g(p0: CallbackToFutureAdapter.Completer): Any {
        val taskName = this.target as ListResultFuture
        Require.checkState("The result can only set once!", taskName.completer == null)
        taskName.completer = p0
        return "ListFuture[${this}]"
    }

    // Resolves audio settings from the target spec, whose d and e values drive the result. A
    // channel count of -1 falls back to 1. A d equal to the static g falls back to 44100 Hz.
    // Otherwise the rate comes from resolveSampleRate, which gets d, the channel count, the format
    // and d's upper bound. The built settings always carry the four resolved values.
    override fun get(): Any {
        val dMediaSpec = this.target as androidx.camera.video.d_2;

        val resolvedSource: Int = CommonUtils.audioSourceOf(dMediaSpec);
        val resolvedFormat: Int  = CommonUtils.audioFormatOf(dMediaSpec);

        var actualCountLog = dMediaSpec.e;
        if(actualCountLog == -1) {
            CameraLog.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            actualCountLog = 1;
        } else {
            CameraLog.debug("DefAudioResolver", "Using supplied AUDIO channel count: $actualCountLog");
        }

        val resolvedSampleRate: Int;
        if (androidx.camera.video.d_2.g == dMediaSpec.d) {
            CameraLog.debug("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
            resolvedSampleRate = 44_100;
        } else {
            resolvedSampleRate = CommonUtils.resolveSampleRate(dMediaSpec.d,actualCountLog,resolvedFormat,dMediaSpec.d.upper as Int);
            CameraLog.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: ${resolvedSampleRate}Hz");
        }

        // Each field is first set to -1 and then overwritten. The values that end up in the built
        // object are the source, format, channel count and sample rate resolved above.
        return AudioSettingsBuilder().apply {
            this.audioSource = -1;
            this.sampleRate = -1;
            this.channelCount = -1;
            this.audioFormat = -1;
            this.audioSource = resolvedSource;
            this.audioFormat = resolvedFormat;
            this.channelCount = actualCountLog;
            this.sampleRate = resolvedSampleRate;
        }.build();
    }

    override fun getHeight(): Int {
        return (this.target as PlatformImageReader).height;
    }

    override fun getWidth(): Int {
        return (this.target as PlatformImageReader).width;
    }

    override fun visitConstructorDescriptor(p0: kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2?, p1: Any?): Any? {
        return null;
    }

    override fun visitValueParameter(p0: A_2?, p1: Any?): Any? {
        return null;
    }

    override fun visitTypeAliasDescriptor(p0: kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2?, p1: Any?): Any? {
        return null;
    }

    // Kind 5 reads the dialog's name field and submits the text through the holder's sink. The
    // safe calls skip the submit silently when the holder or the sink is null. Every other kind
    // reads the entry screen's field and applies the text directly.
    override fun notifyNameChanged() {
        when(this.kind) {
            5-> {
                val second: NameEditorScreen = this.target as NameEditorDialog
                val textTemp = TextReader.read(second.nameField);

                second.nameHolder?.nameSink?.submit(textTemp);
            }
            else -> {
                val first = this.target as NameEntryScreen;
                val textTemp = TextReader.read(first.nameField);

                first.applyName(textTemp);
            }
        }
    }

    override fun visitTypeParameter(p0: U_2?, p1: Any?): Any? {
        return null;
    }

    // Hands the debug fragment and the new flag to a DebugToggleTask, which is run through
    // Launchers.runBlockingTask.
    override fun setDebugEnabled(p0: Boolean) {
        Launchers.runBlockingTask(DebugToggleTask((this.target as DebugFragment),p0,null));
    }

    override fun addListener(p0: ImageAvailableListener, p1: Executor) {
        // The caller's listener is wrapped in a ListenerRelay built with kind 0 and this instance,
        // and that relay is what the reader registers on the given executor.
        val fragSafe = ListenerRelay(0,this, p0);
        return (this.target as PlatformImageReader).addListener(fragSafe, p1);
    }

    override fun getSurface(): Surface {
        return (this.target as PlatformImageReader).getSurface();
    }

    // Kind 4 turns a timeout into a failed completer, and any other failure completes it with an
    // empty list, so only timeouts surface as errors. Every other kind reports the failure to the
    // EncoderCore target with the message "Unable to acquire InputBuffer." and code 0.
    override fun onFailure(p0: Throwable) {
        when(this.kind){
            4 -> {
                if(p0 is TimeoutException) {
                    (this.target as CallbackToFutureAdapter.Completer).setException(p0)
                }else {
                    val emptyList = Collections.emptyList<Any>()
                    (this.target as CallbackToFutureAdapter.Completer).set(emptyList)
                }
            }
            else -> {
                (this.target as EncoderCore).reportError("Unable to acquire InputBuffer.", 0, p0)
            }
        }
    }

    override fun onSuccess(p0: Any?) {
        when(this.kind){
            4 -> {
                // Kind 4 copies the incoming list into a new ArrayList before completing, so the
                // completer holds its own list instance.
                val result = ArrayList<Any?>(p0 as List<*>)
                (this.target as CallbackToFutureAdapter.Completer).set(result)

            }
            else -> {
                // The input buffer is stamped with the current uptime in microseconds and marked
                // as the end of the stream. Because endOfStream is set to true just before
                // queueing, the flags below always resolve to BUFFER_FLAG_END_OF_STREAM.
                val inputBuffer: InputBufferSlot = p0 as InputBufferSlot;
                val inputBufferTemp = this.target as EncoderCore
                val durationUs: Long = UptimeClock.uptimeUs();
                // The terminated checks before and after stamping stop a buffer that was already
                // submitted or cancelled from being changed.
                if (inputBuffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // A negative timestamp is rejected before it is stored.
                Require.checkArgument(durationUs >= 0L)
                inputBuffer.presentationTimeUs = durationUs;
                if (inputBuffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }

                inputBuffer.endOfStream = true
                val resultCompleter: CallbackToFutureAdapter.Completer = inputBuffer.completer;
                val inputBufferData : Buffer  = inputBuffer.buffer;
                // getAndSet(true) lets only the first caller queue the buffer. If the buffer was
                // already terminated, nothing is queued and the completer is left untouched.
                if (!inputBuffer.terminated.getAndSet(true)) {
                    try {
                        // The buffer's position is used as the offset and its limit as the size,
                        // so the buffer must be positioned before this call.
                        inputBuffer.codec.queueInputBuffer(
                            /* index = */ inputBuffer.index
                            , /* offset = */ inputBufferData.position()
                            , /* size = */  inputBufferData.limit()
                            , /* presentationTimeUs = */ inputBuffer.presentationTimeUs
                            , /* flags = */  if (inputBuffer.endOfStream) {
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            } else {
                                0;
                            },
                        );
                        resultCompleter.set(null);
                    } catch (e: IllegalStateException) {
                        // If the codec rejects the buffer with IllegalStateException, the
                        // completer fails with that exception instead of it being thrown out of
                        // onSuccess.
                        resultCompleter.setException(e);
                    }
                }
                // A callback is attached to the buffer's termination future on the encoder's
                // executor in every case, including when this call did not queue the buffer. The
                // nonCancellable wrapper keeps cancellation of the returned future from cancelling
                // the underlying termination future.
                FutureUtils.addCallback(
                    FutureUtils.nonCancellable(inputBuffer.terminationFuture),
                    DispatcherCallback(this, 24),
                    inputBufferTemp.encoderExecutor
                )
            }
        }

    }

    override fun visitReceiver(p0: D_2?, p1: Any?): Any? {
        return null;
    }

    // Setters, simple functions and property accessors all go to visitClassifier, so each of them
    // produces a FunctionCallable bound to the same container.
    override fun visitSetterDescriptor(p0: L_2, p1: Any?): Any? {
        return this.visitClassifier(p0, p1);
    }

    override fun getContainer(): ContextHandle {
        return this.target as ContextHandle;
    }

    override fun visitPackageFragment(p0: kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2?, p1: Any?): Any? {
        return null;
    }

    override fun visitSimpleFunction(p0: kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2, p1: Any?): Any? {
        return this.visitClassifier(p0, p1)
    }

    override fun getSensorRotation(): Int {
        return (this.target as PlatformImageReader).getSensorRotation();
    }

    // Requires the DeclarationContainer target from the kind 12 constructor. The descriptor may be
    // null and is passed to FunctionCallable unchanged.
    override fun visitClassifier(p0: FunctionDesc?, p1: Any?): Any {
        return FunctionCallable(this.target as DeclarationContainer, p0)
    }

    // Sets the BooleanRef target to true when the tracked annotation is seen, and never clears it,
    // so one match in the scan leaves it true. Returning null means no annotation's arguments are
    // ever scanned.
    override fun visitAnnotation(classId: ClassIdentifier, source: SourceRef): ArgumentScanner? {
        if (classId == KnownAnnotations.TRACKED_ANNOTATION) {
            (this.target as kotlin.jvm.internal.Ref.BooleanRef).element = true
        }
        return null;
    }

    override fun visitEnd() {
        return;
    }

    override fun visitPropertyAccessor(p0: K_2, p1: Any?): Any? {
        return visitClassifier(p0, p1)
    }

    // Kind 3 handles a unit picked in the measurement-unit dialog, and every other kind handles an
    // ABV calculation method picked on the recording screen. Both branches call
    // UiFeedback.onItemPicked before anything else.
    override fun onItemSelected(p0: Any?) {
        when(this.kind){
            3 -> {
                val item = p0 as SelectableUnit;

                UiFeedback.onItemPicked();
                val targetTemp = target as MeasurementUnitDialogFragment;

                // The feedback has already fired when a detached fragment, one whose context is
                // null, returns here without any other effect.
                if (targetTemp.context == null) return
                if (item is UnitEnum && item.isSunsettedCoffeePetcareUnit()) {
                    UnitEnum.Companion.launchMeasurementUnitPostcard(
                        targetTemp.mainActivity(), item
                    )
                } else {
                    val hasPro = CommonUtils.currentValue(targetTemp.viewModel.settings.proState) as Boolean
                    // A user without pro is blocked when the dialog is pro-only or when the picked
                    // unit is a pro unit. The pro state's current value is cast straight to
                    // Boolean.
                    if (!hasPro && (targetTemp.dialogArgs().proOnly || UnitEnum.Companion.getUnitById(item.id)
                            .isPro)
                    ) {
                        if (targetTemp.dialogArgs().proOnly) {
                            val dialogTask = DialogTask(targetTemp,0)
                            // Only a pro-only dialog schedules DialogTask, 100 ms later. In both
                            // blocked cases the picked unit is kept in pendingUnit before
                            // navigating to the pro offer.
                            DelayedTasks.runAfter(x0_2.h(targetTemp), 100L, dialogTask)
                        }

                        targetTemp.pendingUnit = item
                        NavigationHelper.navigate(targetTemp,AppDirections.toProOffer(),null)
                        return
                    }
                    val measurementTimelineLiveData =
                        targetTemp.selectUnit(item)
                    // selectUnit may return null, in which case nothing is observed. Otherwise the
                    // result is observed for the view's lifecycle through an ObserverBridge that
                    // wraps a UnitChangeObserver.
                    if (measurementTimelineLiveData != null) {
                        val lifecycleOwner: LifecycleOwner =
                            targetTemp.viewLifecycleOwner

                        val unitObserver = UnitChangeObserver(
                            targetTemp,item, 1
                        );
                        measurementTimelineLiveData.observe(lifecycleOwner,ObserverBridge(2,unitObserver))
                    }
                }

            }
            else -> {
                val item = p0 as ABVCalculationMethod;

                UiFeedback.onItemPicked();
                val targetTemp = this.target as ABVRecordingFragment;
                val abvRecordingViewModel: ABVRecordingViewModel = targetTemp.viewModel;
                // Without a current recording state the pick has no effect beyond the feedback.
                // Otherwise the recording is changed in place, with updatedAt set to the current
                // epoch milliseconds, and then handed to UpdateCalculationMethodTask on the view
                // model's io context.
                val oldRecording = abvRecordingViewModel.recordingState.getValue() as RecordingState?
                if (oldRecording != null) {
                    val newRecording = oldRecording.recording
                    newRecording.calculationMethod = item
                    newRecording.updatedAt = Date().time
                    Launchers.launchTask(x0_2.j(abvRecordingViewModel), abvRecordingViewModel.io, null, UpdateCalculationMethodTask(abvRecordingViewModel, newRecording, item, null), 2);
                }
            }
        }

        return;
    }

    override fun toFrameProxy(): ImageFrame? {
        return wrapImageProxy((this.target as PlatformImageReader).toFrameProxy());
    }

    // Chooses the callable class from two facts: how many of n0 and o0 are non-null, which is 0, 1
    // or 2, and whether d is set, which selects the mutable family. For example, d false with only
    // n0 set gives PropertyCallable1, and d true with both set gives MutablePropertyCallable2.
    override fun visitProperty(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.J_2,
        data: Any?
    ): Any {
        val accessorCount = (if (descriptor.n0 != null) 1 else 0) +
                (if (descriptor.o0 != null) 1 else 0);

        return if (!descriptor.d) {
            when (accessorCount) {
                0 -> PropertyCallable0(this.target as DeclarationContainer, descriptor)
                1 -> PropertyCallable1(this.target as DeclarationContainer, descriptor)
                2 -> PropertyCallable2(this.target as DeclarationContainer, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        } else {
            when (accessorCount) {
                0 -> MutablePropertyCallable0(this.target as DeclarationContainer, descriptor)
                1 -> MutablePropertyCallable1(this.target as DeclarationContainer, descriptor)
                2 -> MutablePropertyCallable2(this.target as DeclarationContainer, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        }
    }

    // Builds an event whose type is TYPE_THICK or TYPE_THIN according to
    // ModuleCheck.isThickModule. Options are built from the zzrb target and attached to the event,
    // and zzws.zzf turns the event into the returned zzwe.
    override fun zza(): zzwe {
        val eventBuilder: zzrd = zzrd()
        eventBuilder.zze(
            if (ModuleCheck.isThickModule()) {
                zzra.TYPE_THICK
            } else {
                zzra.TYPE_THIN
            }
        )
        val optionsBuilder: zzrs = zzrs()
        optionsBuilder.zzb(this.target as zzrb)
        eventBuilder.zzh(optionsBuilder.zzc())
        return zzws.zzf(eventBuilder)
    }
}
