/*
 * Maps a Kotlin type to the class it erases to. jvmErasure dispatches on the type's classifier,
 * and erasureOfClassifier resolves a type parameter through its upper bounds, calling back into
 * jvmErasure until a KClass is reached.
 */
package app.bridge2

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * Returns the JVM class (erasure) for this KType, resolved through its classifier.
 */
fun KType.jvmErasure(): KClass<*> = when (val c = classifier) {
    // A type with no classifier cannot be erased, so it throws instead of guessing.
    null                 -> throw B8.a_2("Cannot calculate JVM erasure for type: $this", 1)
    is KClass<*>         -> c
    is KTypeParameter    -> erasureOfClassifier(c)
    else                 -> throw B8.a_2("Cannot calculate JVM erasure for type: $c", 1)
}

/**
 * Computes the JVM erasure of [c].
 * - For [KClass]: returns the class directly.
 * - For [KTypeParameter]: returns the erasure of the first upper bound that is neither
 *   an interface nor an annotation class, else of the first upper bound, else [Any].
 */
fun erasureOfClassifier(c: KClassifier): KClass<*> = when (c) {
    is KClass<*> -> c
    is KTypeParameter -> {
        // Find the first non-interface, non-annotation upper bound class,
        // then fall back to the first upper bound.
        val bound = c.upperBounds.firstOrNull { bf ->
            val cd = (bf as N8.p0_2).a.c0().o()
            cd is T8.f_2 && cd.i() != T8.g_2.INTERFACE && cd.i() != T8.g_2.ANNOTATION_CLASS
        } ?: c.upperBounds.firstOrNull()
        // Recursion handles chained parameters: for T : U with U : Number, T erases through U to
        // Number. A parameter with no bounds at all yields Any.
        bound?.jvmErasure() ?: Any::class
    }
    else -> throw B8.a_2("Cannot calculate JVM erasure for type: $c", 1)
}
