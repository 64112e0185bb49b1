// Stand-in for TUIKit's com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine (TUICore source module,
// not served): loads a picture into a view with Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {
    public static void loadImage(ImageView imageView, Object uri) {
        if (uri == null) return;
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }
}
