/*
 * Builds a set of c_2 values from six y_2 entries, with duplicates dropped by toSet, plus one c_2
 * for y_2.g built the same way.
 */
package app.annotations

import Ra.y_2
import hb.c_2
import kotlin.collections.n_2

abstract class AnnotationNames {
    companion object {
        val annotationNames: Set<c_2> =
            n_2.F(arrayOf(y_2.a, y_2.h_2, y_2.i, y_2.c, y_2.d, y_2.f))
                .map { c_2(it.b(), it.a.f()) }
                .toSet()

        val repeatableAnnotationName: c_2 =
            c_2(y_2.g.b(), y_2.g.a.f())
    }
}
