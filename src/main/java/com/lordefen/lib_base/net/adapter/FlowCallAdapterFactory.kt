/*
 * Retrofit asks this factory once for each service method. For a Flow it builds a FlowCallAdapter
 * from the type inside the Flow and a flag saying whether the body or the whole Response is
 * wanted. Every adapter it builds gets the same isAsync flag.
 */
package com.lordefen.lib_base.net.adapter

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Serves service methods returning Flow<T> (emits the body) or Flow<Response<T>> (emits the whole
 * response); every other return type is left to the next factory.
 */
class FlowCallAdapterFactory private constructor(private val isAsync: Boolean) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // A bare Flow with no type argument fails here instead of being passed to the next
        // factory.
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // For Flow<List<User>> this is List<User>; for Flow<Response<User>> it is Response<User>.
        val flowType = getParameterUpperBound(0, returnType)
        if (getRawType(flowType) != Response::class.java) {
            return FlowCallAdapter(flowType, isBody = true, isAsync = isAsync)
        }
        require(flowType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        // Response<User> unwraps to User, with isBody false.
        return FlowCallAdapter(getParameterUpperBound(0, flowType), isBody = false, isAsync = isAsync)
    }

    companion object {
        /**
         * Lets Java callers use both create() and create(false).
         */
        @JvmStatic
        @JvmOverloads
        fun create(async: Boolean = true) = FlowCallAdapterFactory(async)
    }
}
