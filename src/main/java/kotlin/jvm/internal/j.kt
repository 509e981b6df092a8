package kotlin.jvm.internal

import java.io.Serializable

/**
 * Base class for lambdas.
 * @property e the number of parameters of this function
 */
abstract class j<out R>(private val e: Int) : g<R>, Serializable {
    /**
     * The arity is fixed at construction; q.b compares it with 2.
     */
    final override fun c(): Int = e

    final override fun toString(): String = Reflection.renderLambdaToString(this)
}
