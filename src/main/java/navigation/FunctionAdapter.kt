/*
 * Implements many two-argument functions in one class and selects the body by kind. Each branch
 * casts the inherited receiver b and both arguments to the types that branch expects. Navigation
 * kinds return Unit. The Energy kinds return the computed value, kind 8 returns and caches an
 * enabled flag, kind 9 returns the camera result, and kinds 10 and above return ordering answers.
 */
package navigation

import androidx.fragment.app.Fragment
import camera.CameraHelper
import capture.CameraRequest
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Energy
import directions.NavDirections
import directions.UserProvider
import frames.CameraResult
import functions.SuspendFunction
import indexed.IndexedSource
import keys.EncryptionKeyContinuation
import kotlin.jvm.internal.j_2
import labels.LabelViewModel
import ordering.OrderComparer
import ordering.OrderRelation
import ordering.OrderRelationDefaults
import ordering.OrderRelations
import util.navigateSafe

/**
 * Only kind is kept here. The remaining arguments go to j_2 in a different order from this
 * constructor's parameter list.
 */
internal class FunctionAdapter(size: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, private val kind: Int) : j_2(size, flags,
    owner, receiver, name, signature), SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 6 and 7 make the same call and then fall through to return Unit.
            0 -> navigateSafe(b as Fragment, p1 as NavDirections, p2 as UserProvider?)
            1 -> navigateSafe(b as Fragment, p1 as NavDirections, p2 as UserProvider?)
            // Both Numbers are widened first, so an Int argument such as 5 arrives as 5.0.
            2 -> return (b as Energy).beerKcalOxford((p1 as Number).toDouble(), (p2 as Number).toDouble())
            3 -> return (b as Energy).beerKcalMebak((p1 as Number).toDouble(), (p2 as Number).toDouble())
            4 -> return (b as Energy).beerKjOxford((p1 as Number).toDouble(), (p2 as Number).toDouble())
            5 -> return (b as Energy).beerKjMebak((p1 as Number).toDouble(), (p2 as Number).toDouble())
            6 -> navigateSafe(b as Fragment, p1 as NavDirections, p2 as UserProvider?)
            7 -> navigateSafe(b as Fragment, p1 as NavDirections, p2 as UserProvider?)
            8 -> {
                val index = p1 as IndexedSource<*>
                val position = (p2 as Number).toInt()
                val continuation = b as EncryptionKeyContinuation
                // Because && short-circuits, elementAt is never called for a skipped position. The
                // result is stored on the continuation before it is returned.
                continuation.flag = !index.isSkipped(position) && index.elementAt(position).isEnabled()
                return continuation.flag
            }
            9 -> return (b as CameraHelper).process(p1 as CameraRequest?, p2 as CameraResult?)
            10 -> {
                val x = p1 as LabelViewModel
                val y = p2 as LabelViewModel
                // receiver and companion are only checked and loaded; the shared default relation decides
                b as OrderComparer
                OrderRelations
                val elementWith = OrderRelationDefaults.standard
                // The result is true only when x is strictly before y. For example, if x is before
                // y and y is not before x, the result is true. If each is before the other, the
                // result is false.
                if (elementWith.isBefore(x, y)) {
                    return !elementWith.isBefore(y, x)
                } else {
                    return false
                }
            }
            else -> return (b as OrderRelation).compare(p1 as LabelViewModel, p2 as LabelViewModel)
        }
        return Unit
    }
}
