/*
 * Base for function objects whose toString shows their first implemented interface without the
 * functions package prefix.
 */
package unnamed

import java.io.Serializable

public abstract class Lambda(arity: Int) : Serializable {
    override fun toString(): String {
        val reflected = javaClass.genericInterfaces[0]
        return reflected.toString().removePrefix("kotlin.jvm.functions.")
    }
}
