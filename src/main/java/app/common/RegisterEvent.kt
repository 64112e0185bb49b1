package app.common

//注册事件点
object RegisterEvent {
    /**
     * The values are the Chinese labels themselves. Rewording a label changes the value.
     */
    const val REGION_SWITCHING = "注册_地区切换"//地区切换
    const val INFORMATION_COMPLETED = "注册_资料填写完成进入首页" //注册结束
    const val FIRST_REGISTERED =  "进入注册填写资料页"//进入注册资料页
    const val CLOSE_DIALOG = "悬浮窗关闭点击" //关闭悬浮窗
}
