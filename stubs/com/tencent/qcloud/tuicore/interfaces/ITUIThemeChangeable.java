package com.tencent.qcloud.tuicore.interfaces;

/**
 * Stand-in for TUIKit's marker of a screen that follows the kit's theme (TUIKit's source modules are served nowhere).
 * The room screen implements it and calls none of it.
 */
public interface ITUIThemeChangeable {
}
