package reflect.builtins

import app.util.findSupertypes
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2
import reflect.scopes.ScopeBase
import reflect.storage.StorageManager

/**
 * A scope whose declared members depend on the kind of the containing class:
 * only the [ClassKind.Any] and [ClassKind.Collection] kinds get a member.
 */
class ClassSupertypesScope(
    storageManager: StorageManager,
    classDescriptor: b_2,
) : ScopeBase(storageManager, classDescriptor) {

    /**
     * containingClass must be a LazyClassDescriptor, or the cast throws. The Any and Collection
     * kinds differ only in the flag passed to findSupertypes.
     */
    override fun computeDeclaredMembers(): List<Any> {
        val descriptor = containingClass as LazyClassDescriptor
        return when (descriptor.kind) {
            ClassKind.Any -> listOf(findSupertypes(descriptor, false))
            ClassKind.Collection -> listOf(findSupertypes(descriptor, true))
            else -> emptyList()
        }
    }
}
