/*
 * Looks up the platform's lifecycle owner local by reflection once, when the property is
 * initialized.
 */
package app.ui.lifecycle

import androidx.compose.runtime.r0_2
import androidx.compose.runtime.x1_2
import androidx.lifecycle.LifecycleOwner

import core.ConstantLocalMarker

// Reuses the platform's local when it can be found, else a local that fails on read.
val defaultLifecycleOwner: r0_2<LifecycleOwner> = runCatching {
    // Any reflection failure, such as a missing class or method, is caught by runCatching and
    // leads to the fallback.
    val androidCompositionLocals =
        LifecycleOwner::class.java.classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
    val getAccessor =
        androidCompositionLocals.getMethod("getLocalLifecycleOwner")

    val isStatic = getAccessor.annotations
        .any { it is ConstantLocalMarker }

    // An accessor carrying ConstantLocalMarker yields null, which also selects the fallback.
    if (isStatic) {
        null
    } else {
        // A result of another type becomes null through the safe cast.
        @Suppress("UNCHECKED_CAST")
        getAccessor.invoke(null) as? r0_2<LifecycleOwner>
    }
}.getOrNull() ?: x1_2 {
    error("CompositionLocal LocalLifecycleOwner not present")
}
