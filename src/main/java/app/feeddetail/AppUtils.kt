/*
 * Collects helpers that share no state: an abstract provider that finds an interval for an index
 * and calls its lambdas with a local index, argument checks, a camera id lookup, a dependency
 * graph check that rejects duplicate providers and cycles, a dp conversion for Compose, a mapping
 * from a remote ABV recording onto a local one, a flash availability probe, a buffered read, and a
 * two-pass copy of type parameters under a new substitution. Only the companion object holds
 * mutable static data.
 */
package app.feeddetail

import Ja.Y_2
import Ja.k_2
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.data.model.ABVRecording
import com.jalrezo.masterapp.account.ValueState
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.google.firebase.components.DependencyCycleException
import i2.Q_2
import java.nio.BufferUnderflowException
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.descriptors.impl.S_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2
import q1.U0_2
import yb.M_2
import yb.T_2
import yb.X_2
import yb.Z_2
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Subclasses supply only getIntervals; both lookups find an interval through h and pass its
 * lambdas the index minus that interval's a, so with a equal to 10, index 13 reaches the lambda as
 * 3.
 */
abstract class IntervalContentProvider : Q_2, U0_2 {

    override fun a() {}

    override fun c() {}

    fun getContentType(index: Int): Any? {
        val interval = getIntervals().h(index)
        val localIndex = index - interval.a
        return interval.c.type.invoke(localIndex)
    }

    fun getKey(index: Int): Any {
        val interval = getIntervals().h(index)
        val localIndex = index - interval.a
        // Fall back to a default key when the interval provides none
        return interval.c.key?.invoke(localIndex) ?: p0.e_2(index)
    }

    abstract fun getIntervals(): F3.s_2

    companion object {
        const val INITIAL_STATE = 0
        const val INITIAL_INDEX = 0

        @JvmField
        var sharedInstance: androidx.compose.ui.graphics.painter.Painter? = null
    }
}

/**
 * The message names both values unless they are equal, so size 0 with step 2 reports both, while
 * size 0 with step 0 reports only size.
 */
fun checkSizeAndStep(size: Int, step: Int) {
    if (size <= 0 || step <= 0) {
        val message = if (size != step) {
            "Both size $size and step $step must be greater than zero."
        } else {
            "size $size must be greater than zero."
        }
        throw IllegalArgumentException(message)
    }
}


/**
 * Gives an id only when both "0" and "1" are listed: lensFacing 1 returns "1" if camera "0"
 * reports LENS_FACING 1, and lensFacing 0 returns "0" if camera "1" reports 0. Every other case,
 * including a null lensFacing, returns null.
 */
@Throws(CameraAccessExceptionCompat::class)
fun selectCameraIdByLensFacing(cameraManager: t.m_2, lensFacing: Int?, cameraIds: List<String>): String?  {
    if(lensFacing == null){
        return null
    }
    if(cameraIds.contains("0") && cameraIds.contains("1")){
        if(lensFacing == 1){
            if(cameraManager.b("0").a(CameraCharacteristics.LENS_FACING)==1){
                return "1"
            }
        }else{
            if(lensFacing==0){
                if(cameraManager.b("1").a(CameraCharacteristics.LENS_FACING)==0){
                    return "0"
                }
            }
        }
    }
    return null
}


/**
 * Returns nothing and only throws: IllegalArgumentException when two components whose e is 0 list
 * the same api, or DependencyCycleException when the sort below cannot consume every component.
 */
fun ArrayList<j8.b_2>.resolveDependencyGraph() {

    val graph = HashMap<j8.i_2, HashSet<j8.h>>(size)
    for (component in this) {
        val node = j8.h(component)
        for (api in component.b) {
            // Components with e other than 0 are keyed with true and may share an api; those with
            // e equal to 0 are keyed with false, so a second one for the same api throws.
            val isSetCapability = component.e == 0
            val dependencyNodes: HashSet<j8.h> =
                graph.getOrPut(j8.i_2(api, !isSetCapability)) { HashSet() }
            if (dependencyNodes.isNotEmpty() && isSetCapability) {
                throw IllegalArgumentException("Multiple components provide $api.")
            }
            dependencyNodes.add(node)
        }
    }
    for (nodes in graph.values) {
        for (node in nodes) {
            for (dependency in node.a.c) {
                // Only dependencies whose c is 0 add edges, and a dependency with no registered
                // provider adds none.
                if (dependency.c == 0) {
                    val nodes2: Set<j8.h>? = graph[j8.i_2(
                        dependency.a,
                        dependency.b == 2
                    )]
                    if (nodes2 != null) {
                        for (dependencyNode in nodes2) {
                            // Links are kept both ways: node.b gains each provider, and each
                            // provider's c gains node, which the sort below empties again.
                            node.b.add(dependencyNode)
                            dependencyNode.c.add(node)
                        }
                    }
                }
            }
        }
    }
    // A component listing several apis sits in several sets, so nodes are merged into one set to
    // count each once.
    val allNodes = HashSet<j8.h>()
    for (item in graph.values) {
        allNodes.addAll(item)
    }
    val edgelessNodes = HashSet<j8.h>()
    for (node in allNodes) {
        if (node.c.isEmpty()) {
            edgelessNodes.add(node)
        }
    }
    // Topological sort: every node must be reachable without a cycle
    var visitedNodes = 0
    while (!edgelessNodes.isEmpty()) {
        val node = edgelessNodes.iterator().next()
        edgelessNodes.remove(node)
        visitedNodes++
        for (dependencyNode in node.b) {
            dependencyNode.c.remove(node)
            if (dependencyNode.c.isEmpty()) {
                edgelessNodes.add(dependencyNode)
            }
        }
    }
    // A shortfall means some nodes kept a non-empty c. Example: A depends on B and B on A, so
    // neither starts with an empty c and visitedNodes stays 0 against a size of 2; both still have
    // b and c entries and are reported.
    if (visitedNodes != this.size) {
        val components = ArrayList<j8.b_2>()
        for (node in allNodes) {
            if (node.c.isNotEmpty()
                && node.b.isNotEmpty()
            ) {
                components.add(node.a)
            }
        }
        throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(components.toArray()))
    }

}

/**
 * getDimension returns pixels, so dividing by density gives dp: 48 px at density 3 yields 16.
 */
@Composable
fun getDimensionInDp(id: Int): Float {
    val context = LocalContext.current
    val density: Density = LocalDensity.current
    val valueInPixel = context.resources.getDimension(id)
    return (valueInPixel / density.density)
}

/**
 * An existing recording keeps its id, project and calculation method and is updated in place; only
 * a new one takes those from this response. Either way the result is marked synced.
 */
fun ApiAbvRecording.applyRecording(existing: ABVRecording?): ABVRecording {
    val abvRecording = existing
        ?: ABVRecording(
            id = id,
            project = projectId,
            abvCalculationMethod = abvCalculationMethod
        )
    abvRecording.density = density
    abvRecording.densitometerTemperature = temperatureDensity
    abvRecording.refractiveIndex = refractiveIndex
    abvRecording.refractometerTemperature = temperatureRefractiveIndex
    abvRecording.createdAt = createdAt
    abvRecording.updatedAt = updatedAt
    abvRecording.deletedAt = deletedAt
    abvRecording.syncState = SyncState.synced
    return abvRecording
}

private const val TAG = "FlashAvailability"

/**
 * Returns false when the key is missing or the read throws BufferUnderflowException; the log
 * message depends on whether FlashAvailabilityBufferUnderflowQuirk is found, and only the
 * unexpected case logs the exception too.
 */
fun ValueState.isFlashAvailable(): Boolean {
    var isFlashAvailable: Boolean?
    try {
        isFlashAvailable =
            (characteristicsCompat as androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat).a(CameraCharacteristics.FLASH_INFO_AVAILABLE)
    } catch (e: BufferUnderflowException) {
        if (v.a_2.a.b(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            i0.j_2.j(TAG, String.format(
                "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
            ))
        } else {
            i0.j_2.m(
                TAG, String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ), e)
        }
        isFlashAvailable = false
    }

    // Null here can only come from the read itself, since the catch sets false.
    if (isFlashAvailable == null) {
        i0.j_2.A(TAG, "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }

    return isFlashAvailable ?: false
}

/**
 * Reading runs inside use, so the receiver is closed when reading ends or throws; the whole
 * content is held in memory.
 */
suspend fun w3.v_2.readAllBuffered(): okio.Buffer {
    val output = okio.Buffer()
    use {
        a.readAll(output)
    }
    return output
}


/**
 * A failed substitution of any upper bound becomes an AssertionError instead of null.
 */
fun List<Y_2>.substituteTypeParameters(
    originalSubstitution: X_2,
    newContainingDeclaration: k_2,
    result: ArrayList<i_2>
): Z_2 = substituteTypeParametersChecked(originalSubstitution, newContainingDeclaration, result, null)
    ?: throw AssertionError("Substitution failed")

/**
 * All copies must exist before bounds are substituted, because a bound may refer to any parameter
 * in the list, including later ones. changed[0] turns true when any bound is replaced by a
 * different instance. A null return leaves result already filled with copies whose bounds may be
 * partly set.
 */
fun List<Y_2>.substituteTypeParametersChecked(
    originalSubstitution: X_2,
    newContainingDeclaration: k_2,
    result: ArrayList<i_2>,
    changed: BooleanArray?
): Z_2? {
    val parameterNameCollisions = HashMap<Any, Any>()
    val parametersToNewDescriptors = HashMap<Y_2, i_2>()

    // Create a copy of every type parameter in the new containing declaration
    forEachIndexed { index, parameterDescriptor ->
        val stub = S_2.i0(
            newContainingDeclaration,
            parameterDescriptor.annotations,
            parameterDescriptor.y(),
            parameterDescriptor.g(),
            parameterDescriptor.name,
            index,
            parameterDescriptor.Q()
        )
        parameterNameCollisions[parameterDescriptor.r()] = T_2(stub.i())
        parametersToNewDescriptors[parameterDescriptor] = stub
        result.add(stub)
    }

    val substitution = M_2(parameterNameCollisions, false)
    // The second substitutor uses a non-approximating form of the original substitution; it serves
    // every bound except those whose classifier is a Y_2 for which h1.c_2.C is true.
    val substitutorWithoutApproximation =
        Z_2.f(originalSubstitution, substitution)
    val substitutor =
        Z_2.f(originalSubstitution.replaceWithNonApproximating(), substitution)

    forEach { parameterDescriptor ->
        val newDescriptor = parametersToNewDescriptors[parameterDescriptor] as S_2
        for (upperBound in parameterDescriptor.upperBounds) {
            val classifierDescriptor = upperBound.constructor.a()
            val typeSubstitutorForUpperBound =
                if (classifierDescriptor is Y_2 && h1.c_2.C(
                        classifierDescriptor,
                        null,
                        null
                    )
                ) substitutorWithoutApproximation
                else substitutor

            val substitutedUpperBound = typeSubstitutorForUpperBound.j(
                upperBound, Variance.OUT_VARIANCE
            )
                ?: return null

            if (substitutedUpperBound !== upperBound) {
                changed?.set(0, true)
            }
            // f0 is set once a copy's bounds are done, so a parameter listed twice maps to one
            // copy and the second pass over it throws.
            if (newDescriptor.f0) {
                throw IllegalStateException("Type parameter descriptor is already initialized: ${newDescriptor.o0()}")
            }
            if (!ha.e_2.m(substitutedUpperBound)) {
                newDescriptor.Z.add(substitutedUpperBound)
            }
        }
        if (newDescriptor.f0) {
            throw IllegalStateException("Type parameter descriptor is already initialized: ${newDescriptor.o0()}")
        }
        newDescriptor.f0 = true
    }

    return substitutorWithoutApproximation
}
