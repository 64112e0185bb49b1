// Stand-in for TUICore's ITUIThemeChangeable (com.tencent.qcloud.tuicore.interfaces, TUIKit's source module, not
// served): the mark of a screen that follows TUIKit's theme. The room screen carries it and calls none of it.
package com.tencent.qcloud.tuicore.interfaces;

public interface ITUIThemeChangeable {
}
