/*
 * Adapts a random-join room result to a ChannelInstanceBean callback, forwarding only its
 * channelInstanceBo and the error.
 */
package app.main.vm

import com.lordefen.common.bean.ChannelInstanceBean
import com.lordefen.common.bean.RandomJoinRoom
import com.lordefen.lib_base.net.ApiException

import app.pay.ApiCallback

class RandomJoinCallback(val callback: ApiCallback<ChannelInstanceBean>?) :
    app.pay.google.ApiCallback<RandomJoinRoom>() {
    override fun handleResult(room: RandomJoinRoom?, e: ApiException?) {
        // A null callback drops the result.
        callback?.onResult(room?.channelInstanceBo, e)
    }
}
