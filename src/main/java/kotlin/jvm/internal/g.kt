package kotlin.jvm.internal

/**
 * Function object that reports its arity.
 */
interface g<out R> : Function<R> {
    /**
     * Returns the number of parameters of this function.
     */
    fun c(): Int
}
