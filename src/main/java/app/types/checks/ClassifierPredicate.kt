/*
 * Tests a classifier type by what its constructor's a() returns, with one shared instance per
 * kind.
 */
package app.types.checks

import Ja.Y_2
import app.descriptors.ClassifierType
import app.descriptors.ComponentInterface

class ClassifierPredicate(
    private val kind: Int,
) : (ClassifierType) -> Boolean {
    override fun invoke(it: ClassifierType): Boolean {
        val c = it.constructor.a()
        return when (kind) {
            // Kind 0 needs a Y_2 inside a ComponentInterface, while other kinds accept either
            // type. Null always fails.
            0 -> c != null && c is Y_2 && c.getContainingDeclaration_2() is ComponentInterface
            else -> c != null && (c is ComponentInterface || c is Y_2)
        }
    }

    companion object {
        val NESTED_CLASS_CHECK = ClassifierPredicate(0)
        val CLASSIFIER_CHECK = ClassifierPredicate(1)
    }
}
