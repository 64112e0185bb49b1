/*
 * Each method wraps one NobleService call in a cold flow, so the request runs only when the flow
 * is collected, and each collection sends it again. The flow emits the answer once, and an
 * exception from the call reaches the collector.
 */
package app.repository

import app.api.NobleService
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.base.BaseRepository
import kotlinx.coroutines.flow.flow

/** Noble grades, opening and renewing them with diamonds, and the noble's privilege switches. */
class NobilityRepository : BaseRepository() {

    /**
     * This is built on the first collection of any of these flows, because each one reads it
     * inside its flow block.
     */
    private val nobleService: NobleService by lazy { NetWorkClient.getInstance().create(NobleService::class.java) }

    fun getNobleConfigList() = flow { emit(nobleService.getNobleConfigList()) }

    fun getNoblePrivilegeConfigList(nobleId: Int) = flow { emit(nobleService.getNoblePrivilegeList(nobleId)) }

    fun getOpenInfo() = flow { emit(nobleService.getOpenInfo()) }

    fun openNoble(nobleId: Int, time: Int) = flow { emit(nobleService.openNoble(nobleId, time)) }

    fun renewNoble(nobleId: Int, time: Int) = flow { emit(nobleService.renewNoble(nobleId, time)) }

    /**
     * The flow carries whatever renewReturnCalc answers for this grade.
     */
    fun diamondsReturn(nobleId: Int) = flow { emit(nobleService.renewReturnCalc(nobleId)) }

    fun getPrivilegeSwitchList() = flow { emit(nobleService.getPrivilegeSwitchList()) }

    fun togglePrivilege(privilegeId: Int, onOffState: Int) = flow { emit(nobleService.privilegeSwitch(privilegeId, onOffState)) }
}
