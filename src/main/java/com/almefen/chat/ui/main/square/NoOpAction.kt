package com.almefen.chat.ui.main.square

/**
 * 空操作 Lambda：无任何实际行为。
 */
object NoOpAction : () -> Unit {
    // 空操作函数，无任何实现
    override fun invoke() {}}
