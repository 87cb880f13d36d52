// Gson's ObjectConstructor (com.google.gson.internal) under the readable name factory.ObjectFactory,
// whose construct() the copied default-implementation constructors write as create().
package factory

import com.google.gson.internal.ObjectConstructor

interface ObjectFactory<T> : ObjectConstructor<T> {
    fun create(): T
    override fun construct(): T = create()
}
