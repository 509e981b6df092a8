package kotlin.jvm.internal

import java.util.Iterator
import java.util.NoSuchElementException
import kotlin.jvm.internal.markers.KMappedMarker

/**
 * A read-only iterator over an array.
 */
internal class a<T>(array: Array<T>) : Iterator<T>, KMappedMarker {
    private var f = 0
    private val e: Array<T> = array
    override fun hasNext(): Boolean = f < e.size
    override fun next(): T {
        try {
            return e[f++]
        }
        catch (ex: ArrayIndexOutOfBoundsException) { // report the end of the array as NoSuchElementException
            // Undoing the increment keeps f equal to the size, so further next calls keep throwing
            // NoSuchElementException.
            f--
            throw NoSuchElementException(ex.message)
        }
    }
    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
