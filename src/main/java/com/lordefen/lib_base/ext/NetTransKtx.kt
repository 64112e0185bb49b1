/*
 * Extension helpers that turn Flow or single ApiResponse values into plain data or Unit, throwing
 * ApiException when the response is not successful. bindLoading shows loading through onStart and
 * hides it through onCompletion, and onCatch passes caught errors through
 * ApiException.handleException.
 */
package com.lordefen.lib_base.ext

import com.lordefen.lib_base.base.IBaseView
import com.lordefen.lib_base.base.IViewModel
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import com.lordefen.lib_base.net.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**可用于取出 [ApiResponse] 中的 [ApiResponse.data]
 *
 * 在请求非成功或数据为空时抛出error
 * */
fun <T : Any?> Flow<ApiResponse<T>>.asResponse(): Flow<T> = transform { response ->
    if (response.isSuccess && response.data != null) {
        emit(response.data!!)
    } else if (response.isSuccess && (response.data == null || (response.data is List<*> && (response.data as? List<*>)?.isEmpty() == true))) {
        // A successful response with null data becomes DATA_NULL_ERROR, so collectors never
        // receive null.
        throw ApiException(NetworkError.DATA_NULL_ERROR)
    } else {
        // A failure keeps the server's code, and a null msg becomes an empty string.
        throw ApiException(response.code, response.msg ?: "")
    }
}

/**专用于一些不需要响应返回有效数据，只需知道是否成功与错误信息的情况
 *
 * 在请求非成功时抛出error
 * */
fun <T : Any?> Flow<ApiResponse<T>>.asSuccess(): Flow<Unit> = transform { response ->
    if (response.isSuccess) {
        // The data is ignored here, so a success with null data still emits.
        emit(Unit)
    } else {
        throw ApiException(response.code, response.msg ?: "")
    }
}

/**异步处理中对页面与控件的绑定 */
fun <T> Flow<T>.bindLoading(view: IBaseView, text: String = ""): Flow<T> = onStart { view.showLoading(text) }.onCompletion { view.dismissLoading() }

/**
 * onCompletion runs on normal end, error or cancellation, so the model's loading is dismissed in
 * each case.
 */
fun <T> Flow<T>.bindLoading(model : IViewModel, text: String = ""): Flow<T> = onStart { model.showLoading(text) }.onCompletion { model.dismissLoading() }

/**检测 [ApiResponse] 中的状态，成功则不做任何操作，不成功则抛出 ApiError 错误 */
fun <T : Any?> ApiResponse<T>.check() =
    if (isSuccess) {
        //成功则什么都不做
    } else {
        //不成功则抛出错误
        throw ApiException(code,msg ?: "")
    }


/**检测 [ApiResponse] 中的状态，成功则返回数据，数据为空或不成功则抛出 ApiError 错误 */
fun <T : Any> ApiResponse<T>.getOrThrow() =
    if (isSuccess && data!=null) {
        data!!
    } else if(isSuccess && data==null) {
        // Unlike asResponse, an empty list counts as valid data here.
        throw ApiException(NetworkError.DATA_NULL_ERROR)
    }else{
        throw ApiException(code,msg ?: "")
    }

/**对于flow中错误信息的捕获与处理 */
fun <T> Flow<T>.onCatch(action: suspend FlowCollector<T>.(ApiException) -> Unit): Flow<T> = catch {
    // Only errors thrown upstream are caught, and the action may emit fallback values because it
    // runs on the collector.
    action(ApiException.handleException(it))
}
