/*
 * Wraps a Java Class so two k objects are equal, and hash alike, exactly when they wrap the same
 * Class; a() returns it.
 */
package kotlin.jvm.internal

class k(jClass: Class<*>) : d {
    private val a: Class<*> = jClass

    override fun equals(other: Any?): Boolean {
        return other is k && a == other.a
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }

    override fun toString(): String {
        return a.toString() + " (Kotlin reflection is not available)"
    }

    override fun a(): Class<*> {
        return a
    }
}
