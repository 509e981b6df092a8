/*
 * Runtime cast checks that throw a ClassCastException naming the target type. a rejects objects
 * that carry KMappedMarker but not markers.b, then casts to List. b accepts null or a function of
 * arity 2. c builds and throws the error.
 */
package kotlin.jvm.internal

import kotlin.jvm.internal.markers.KMappedMarker

object q {

    /**
     * Casts the given instance [o] to a mutable list or throws [ClassCastException] if the cast is not possible.
     */
    @JvmStatic
    public fun <T> a(o: Any?): List<T>? {
        if (o is KMappedMarker && o !is kotlin.jvm.internal.markers.b) {
            c(o, "kotlin.collections.MutableList")
        }

        try {
            // Casting null succeeds, so null input returns null.
            return o as List<T>?
        } catch (e: ClassCastException) {
            Intrinsics.sanitizeStackTrace(e, q::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun b(o: Any?): Any? {
        // Arity comes from c() for g, otherwise from the first FunctionN interface matched in
        // order 0 to 22, and is -1 for other functions; g is tested first, so its own count wins
        // even if it also implements a FunctionN. Example: a Function1 gives 1, which is not 2, so
        // c throws; a String is not a Function and throws too; null passes.
        if (o != null && (o !is Function<*> || when (o) {
                is g<*> -> o.c()
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                is Function7<*, *, *, *, *, *, *, *> -> 7
                is Function8<*, *, *, *, *, *, *, *, *> -> 8
                is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
                is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
                else -> -1
            } != 2)
        ) {
            c(o, "kotlin.jvm.functions.Function2")
        }
        return o
    }

    @JvmStatic
    fun c(o: Any?, jName: String) {
        // The message reads, for example, "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function2", and a null argument appears as "null".
        val e = ClassCastException((if (o == null) "null" else o.javaClass.name) + " cannot be cast to " + jName)
        Intrinsics.sanitizeStackTrace(e, q::class.java.name)
        throw e
    }
}
