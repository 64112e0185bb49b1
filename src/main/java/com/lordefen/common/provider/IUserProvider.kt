/*
 * Declares the user module's service contract, found through ARouter's IProvider, covering the
 * logged-in user's identity, IM and SW credentials, profile fields, room and channel state, and
 * risk, admin and noble flags, plus account actions. autoLogin and cancelAccount are suspend
 * functions and must run inside a coroutine. autoLogin, uploadLogUrl, queryOnline and logout
 * report their results through callbacks.
 */
package com.lordefen.common.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.lordefen.common.bean.AreaInfo
import com.lordefen.common.bean.ExitChannelInfo
import com.lordefen.common.bean.UserInfo
import com.lordefen.lib_base.base.IBaseView
import com.lordefen.lib_base.net.ApiException

/**
 * <pre>
 * desc: 用户Service
 * </pre>
 */
interface IUserProvider : IProvider {

  /**
   * IM 用户ID
   */
  fun getLoginUserId(): String

  /**
   * 当前登录用户
   */
  fun getLoginUser(): UserInfo?

  /**
   * im用户签名
   */
  fun getIMUserSign(): String

  /**
   * 用户基础信息更新
   */
  fun updateUserInfo(
    nickName: String,
    gender: Int,
    avatarUrl: String,
    birthday: String,
    area: AreaInfo?,
    signature: String,
    voiceSignature: String
  )

  /**
   * 用户等级更新
   */
  fun updateUserLevel(userLevel: Int)

  /**
   * 用户地区更新
   */
  fun updateUserRegion(userRegion: String)

  /**
   * 用户地区状态
   */
  fun getAreaStatus(): Int

  /**
   * 用户是否开启语音匹配推荐
   */
  fun getLorsaFenRecom(): Int

  /**
   * 用户设置是否开启语音匹配推荐
   */
  fun updateLorsaFenRecom(isLorsaFenRecom: Boolean)

  /**
   * 获取用户是否开启语音匹配推荐状态
   */
  fun getIsLorsaFenRecom(): Boolean

  /**
   * im群组ID
   */
  fun getSWGlobalChannelId(): String

  /**
   * 当前用户有无动态管理员资格
   */
  fun isDynamicAdmin(): Boolean

  /**
   * 当前用户是否为风险用户
   */
  fun isRiskUser(): Boolean

  /**
   * 获取登录用户token
   */
  fun getLoginUserToken(): String

  /**
   * 自动登录
   */
  suspend fun autoLogin(userId: String, uToken: String, callback: (success: Boolean) -> Unit)


  /**
   * 登录用户昵称
   */
  fun getLoginNickName(): String

  /** 用户等级 */
  fun getLoginUserLevel(): Int

  /**
   * 获取倾需要上传压缩日志的文件名
   */
  fun getUploadLogId(): String?

  /**
   * 上报压缩日志的url
   */
  fun uploadLogUrl(urls:String,uploadLogId: String, onCompletion: (ApiException?) -> Unit = {})

  /**
   * 获取我的房间ID
   */
  fun getMyRoomId(): String

  /**
   * 更新当前的房间属性
   */
  fun updateMyRoomId(roomId: String)

  /**
   * 检查是否加入全局频道
   */
  fun checkJoinGlobalChannel()

  /**
   * 获取SW相关属性
   */
  fun getSWToken(): String


  /**
   * 查询用户在线状态
   */
  fun queryOnline(id: Set<String>, onResult: (map: Map<String, Boolean>?) -> Unit)

  /**
   * 查询实名认证
   */
  fun getCertType(): Int
  /**
   * Read together with getCertType as the real-name certification query.
   */
  fun getCertContent(): String

  /**
   * updateNobleInfo below gives both arguments null defaults, so callers can pass only nobleId or
   * only invisibleFlag.
   */
  fun getNobleId(): Int
  //更新用户的贵族ID
  fun updateNobleInfo(nobleId: Int? = null, invisibleFlag: Int? = null)
  //是否可以被封禁
  fun canBanUser(): Boolean

  /**
   * Suspending, and needs an IBaseView, so it can only be called from a coroutine with a view at
   * hand.
   */
  suspend fun cancelAccount( v: IBaseView)
  /**
   * onCompletion defaults to an empty lambda, so callers with no follow-up can just call logout().
   */
  fun logout(onCompletion: (() -> Unit) = {})

  fun getLevelLightStatus():String //是否点亮等级

  //更新风险用户状态
  fun updateRiskStatus(isChatRiskUser:Int)
  //获取可用频道信息
  fun getExitChannelInfo(): ExitChannelInfo?

  fun getLoginGuideUserType(): Int //登录引导图页面

  fun isFirstLogin(): Boolean  //判断是否第一次登录

  fun isNewUser(): Boolean  //判断是不是新用户

  /**
   * Returns an Int, the same type updateNobleInfo accepts as invisibleFlag.
   */
  fun getInvisibleFlag(): Int  //判断是否开启隐身

  fun getUserRegion(): String  //获取用户地区中数据
}
