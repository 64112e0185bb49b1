// Stand-in for TUIKit's com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog (TUICore source module, not
// served): a confirmation dialog with a title and two buttons, built here over the platform's AlertDialog.
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class TUIKitDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private boolean cancelOutside;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public TUIKitDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public TUIKitDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The listener gets null instead of the clicked button view that TUIKit's dialog passes.
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(null));
        return this;
    }

    public TUIKitDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (dialog, which) -> listener.onClick(null));
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }
}
