package com.lordefen.common.provider

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.NobleUserBo

/** The room module's services to other modules (route /Room/ChannelProvider). */
interface IChannelProvider : IProvider {

  /** The room the user is in, or null. */
  val currentChannel: ChannelInfo?

  /** Opens the room the user is in again. */
  fun back2Room()

  /** Quits the room the user is in (the floating room's close). */
  fun clearRoom()

  /** The user's seat in the current room, or null when not seated. */
  fun findInSeats(userId: String): Any?

  /** Opens the report dialog for a user (reportType: where the report comes from, e.g. VOICE). */
  fun navigateReportDialog(reportType: String, targetUid: String, manager: FragmentManager)

  /** The user opened or renewed a noble: the room shows the new one. */
  fun updateNobleInfo(nobleUserBo: NobleUserBo)

  /** The noble's anonymous privilege (1018) was switched (1 on, 0 off). */
  fun updateAnonymousFlag(onOffState: Int)
}
