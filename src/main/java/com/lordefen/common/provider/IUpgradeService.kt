package com.lordefen.common.provider

import android.content.Context
import androidx.lifecycle.LiveData
import com.lordefen.common.bean.UpdateBean

/** Installs a newer app version (found through d.s.f.b_2). */
interface IUpgradeService {

  /** Starts getting the version of [bean]. */
  fun upgrade(context: Context, bean: UpdateBean)

  /** Installed from Google Play: the store does the update, and there is no download progress. */
  fun isGooglePlayChannel(): Boolean

  /** Download progress in percent. */
  fun getUpgradeProgress(): LiveData<Int>
}
