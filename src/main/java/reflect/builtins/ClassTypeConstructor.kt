/*
 * Supplies the type constructor for a lazily described built-in class, using that class's
 * descriptor and type parameters and computing its supertypes on demand. Supertypes are chosen by
 * class kind as class ids. They are resolved in the module that holds the class's containing
 * declaration, and each becomes a simple type whose arguments are the class's own trailing type
 * parameters.
 */
package reflect.builtins

import kotlin.reflect.jvm.internal.impl.builtins.o_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.D_2
import reflect.descriptors.ClassDescriptor
import reflect.descriptors.ClassifierType
import reflect.descriptors.SupertypeLoopChecker
import reflect.descriptors.TypeParameterDescriptor
import reflect.descriptors.findClassInModule
import reflect.names.ClassId
import reflect.types.TypeAttributes
import reflect.types.TypeConstructorBase
import reflect.types.TypeFactory
import reflect.types.TypeInfo
import reflect.types.TypeParameterType

class ClassTypeConstructor(val classDescriptor: LazyClassDescriptor) : TypeConstructorBase(classDescriptor.storage) {
    override fun getDeclarationDescriptor(): ClassifierType = classDescriptor

    override fun getParameters(): List<TypeParameterDescriptor> = classDescriptor.parameters

    override fun isDenotable(): Boolean = true

    override fun computeSupertypes(): Collection<TypeInfo> {
        // Only four kinds are accepted and any other kind throws. Nothing and Array get two
        // supertypes, the second named from the Any or Collection kind at this class's arity.
        val supertypeIds = when (classDescriptor.kind) {
            ClassKind.Any -> listOf(LazyClassDescriptor.BASE_CLASS_ID)
            ClassKind.Nothing -> listOf(
                LazyClassDescriptor.SECONDARY_BASE_CLASS_ID,
                ClassId(o_2.l, ClassKind.Any.className(classDescriptor.arity)),
            )
            ClassKind.Collection -> listOf(LazyClassDescriptor.BASE_CLASS_ID)
            ClassKind.Array -> listOf(
                LazyClassDescriptor.SECONDARY_BASE_CLASS_ID,
                ClassId(o_2.f, ClassKind.Collection.className(classDescriptor.arity)),
            )
            else -> throw IllegalStateException("should not be called")
        }
        // The containing declaration must be a D_2, and the module is one level above it.
        val module = (classDescriptor.containingDeclaration as D_2).containingDeclaration
        return supertypeIds.map { name ->
            val builtInClassDescriptor = findClassInModule(module, name)
                ?: throw IllegalStateException("Built-in class $name not found")
            // The last N own parameters become the arguments, where N is the found class's
            // parameter count. With 3 own parameters and a 2-parameter supertype, parameters 2 and
            // 3 are used; a parameterless supertype gets none.
            val arguments = classDescriptor.parameters
                .takeLast(builtInClassDescriptor.typeConstructor.parameters.size)
                .map { TypeParameterType(it.typeInfo) }
            TypeFactory.simpleType(TypeAttributes.EMPTY, builtInClassDescriptor, arguments)
        }.toList()
    }

    override fun getSupertypeLoopChecker(): SupertypeLoopChecker = SupertypeLoopChecker.DEFAULT

    override fun getClassDescriptor(): ClassDescriptor = classDescriptor

    override fun toString(): String = classDescriptor.toString()
}
