/*
 * Each invocation asks NetWorkClient.getInstance() to create a DynamicService implementation.
 */
package app.dynamic.square.vm

import app.api.DynamicService
import com.lordefen.common.net.NetWorkClient

object DynamicServiceFactory : Function0<DynamicService> {

    override fun invoke() = NetWorkClient.getInstance().create(DynamicService::class.java)

}
