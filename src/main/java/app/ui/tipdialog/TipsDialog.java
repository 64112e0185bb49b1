/*
 * Shows a full-width, centered tip dialog with an optional title, content text, left icon, and
 * confirm and cancel buttons; the cancel button can be locked behind a countdown. Fluent setters
 * store their values in fields and also update the views once onCreate has found them. onCreate
 * inflates the layout, applies every stored value and builds the countdown timer. onStart starts
 * that timer and onStop cancels it, so until the count finishes each onStart restarts it from the
 * full duration. A click on either button first cancels the dialog and then calls the matching
 * listener.
 */
package app.ui.tipdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a1;
import c.b.m0;
import c.b.u;

import com.lordefen.lib_base.R;
import com.ruffian.library.widget.RTextView;

import app.emoji.model.AppInitHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

public class TipsDialog extends Dialog {

    // 控制按钮显示/隐藏
    private boolean showConfirm = true;
    private boolean showCancel = true;
    /**
     * 0 means no icon; onCreate shows the icon view only for a nonzero value.
     */
    private int iconRes = 0;

    public Context context;
    private String confirmText;
    private String cancelText;
    private String title;
    private String content;
    /**
     * Total countdown length in ms; only the countdown constructor sets it, and it matters only
     * when countdownEnabled is true.
     */
    private long countdownMillis;
    private boolean countdownEnabled = false;

    /**
     * These view references are null until onCreate runs, which is why each setter checks them
     * before touching a view.
     */
    private RTextView confirmButton;
    private RTextView cancelButton;
    private ImageView iconView;
    private TextView contentView;
    private TextView titleView;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    /**
     * Built in onCreate only when countdownEnabled is true; set back to null when the count
     * finishes, so a later onStart does not run it again.
     */
    private CountDownTimer countDownTimer = null;

    public TipsDialog(@m0 Context context) {
        super(context, R.style.SelectStyle);
        this.context = context;
    }

    public TipsDialog(@m0 Context context, long countdownMillis, boolean countdownEnabled) {
        super(context, R.style.SelectStyle);
        this.context = context;
        this.countdownEnabled = countdownEnabled;
        this.countdownMillis = countdownMillis;
    }

    public TipsDialog(@m0 Context context, boolean showConfirm, boolean showCancel) {
        super(context, R.style.SelectStyle);
        this.context = context;
        this.showConfirm = showConfirm;
        this.showCancel = showCancel;
    }

    /**
     * 功能：按钮点击事件
     */
    public void onButtonClicked(View v) {
        // Cancels before dispatching, so either button closes the dialog even when no listener is
        // set.
        super.cancel();
        int id = v.getId();
        if (id == R.id.button_sure) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (id == R.id.button_cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    /**
     * 功能：点击确认按钮监听
     */
    public TipsDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * 功能：设置左侧图标资源
     */
    public TipsDialog setIconRes(@u int resId) {
        // Before onCreate iconView is null, so only iconRes is stored and onCreate applies it;
        // after onCreate this changes the image but not the view's visibility.
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
        this.iconRes = resId;
        return this;
    }

    /**
     * 功能：设置 LeftButton 的文字
     */
    public TipsDialog setConfirmText(@a1 int resId) {
        if (confirmButton != null) {
            confirmButton.setText(resId);
        }
        // Resolves the string now so onCreate can apply it later as plain text.
        this.confirmText = super.getContext().getString(resId);
        return this;
    }

    /**
     * 功能：设置 LeftButton 的文字
     */
    public TipsDialog setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
        this.confirmText = text;
        return this;
    }

    /**
     * 功能：点击取消按钮监听
     */
    public TipsDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * 功能：设置 RightButton 的文字
     */
    public TipsDialog setCancelText(@a1 int resId) {
        if (cancelButton != null) {
            cancelButton.setText(resId);
        }
        this.cancelText = super.getContext().getString(resId);
        return this;
    }

    /**
     * 功能：设置 RightButton 的文字
     */
    public TipsDialog setCancelText(String content) {
        if (cancelButton != null) {
            cancelButton.setText(content);
        }
        this.cancelText = content;
        return this;
    }

    /**
     * 功能：设置文本
     */
    public TipsDialog setContentText(@a1 int resId) {
        if (contentView != null) {
            contentView.setText(resId);
        }
        this.content = super.getContext().getString(resId);
        return this;
    }

    /**
     * 功能：设置文本
     */
    public TipsDialog setContentText(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
        this.content = content;
        return this;
    }

    /**
     * 功能：设置 标题文本
     */
    public TipsDialog setTitleText(@a1 int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
        this.title = super.getContext().getString(resId);
        return this;
    }

    /**
     * 功能：设置 标题文本
     */
    public TipsDialog setTitleText(String content) {
        if (titleView != null) {
            titleView.setText(content);
            // Only this String overload makes the title visible directly; the resource-id overload
            // leaves visibility unchanged.
            titleView.setVisibility(View.VISIBLE);
        }
        this.title = content;
        return this;
    }

    /**
     * 功能：弹窗创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(1);
        Window dialogWindow = super.getWindow();
        if (dialogWindow != null) {
            // Zero decor padding plus MATCH_PARENT width lets the dialog span the whole screen
            // width, centered.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        confirmButton = (RTextView) dialogView.findViewById(R.id.button_sure);
        cancelButton = (RTextView) dialogView.findViewById(R.id.button_cancel);
        titleView = (TextView) dialogView.findViewById(R.id.title);
        contentView = (TextView) dialogView.findViewById(R.id.textview);
        iconView = (ImageView) dialogView.findViewById(R.id.iv_left_icon);
        // Debouncing ignores a rapid repeat tap, so one double tap does not trigger a listener
        // twice.
        ClickUtils.applySingleDebouncing(confirmButton, v -> onButtonClicked(v));
        ClickUtils.applySingleDebouncing(cancelButton, v -> onButtonClicked(v));
        super.setContentView(dialogView);

        // Confirm text is set as plain text, while the title, content and cancel text below go
        // through emoji parsing.
        confirmButton.setText(confirmText);

        // 标题不为空时显示
        if (title != null && !title.equals("")) {
            titleView.setVisibility(View.VISIBLE);
        }

        // 内容不为空时显示
        if (content != null && !content.equals("")) {
            contentView.setVisibility(View.VISIBLE);
        }

        // 处理表情解析
        SpannableStringBuilder ssbTitle = AppInitHelper.parseEmoji(title, SizeUtils.sp2px(16.0F));
        titleView.setText(ssbTitle);
        SpannableStringBuilder ssbContent = AppInitHelper.parseEmoji(content, SizeUtils.sp2px(16.0F));
        contentView.setText(ssbContent);
        SpannableStringBuilder ssbCancelText = AppInitHelper.parseEmoji(cancelText, SizeUtils.sp2px(16.0F));
        cancelButton.setText(ssbCancelText);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }
        // 控制按钮显示/隐藏
        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        if (countdownEnabled) {
            // onStart starts it, as it restarts it after onStop.
            countDownTimer = new CountDownTimer(countdownMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新界面上的倒计时文本
                    cancelButton.setEnabled(false);
                    // Integer division floors the remaining time: with cancelText "Skip" and 4600
                    // ms left this shows Skip(4s).
                    cancelButton.setText(cancelText + "(" + millisUntilFinished / 1000L + "s)");
                    cancelButton.setTextColor(ColorUtils.getColor(R.color.color_434F67));
                    cancelButton.getHelper().setBackgroundColorNormal(ColorUtils.getColor(R.color.color_F2F5F5));
                }

                @Override
                public void onFinish() {
                    // 倒计时结束，恢复取消按钮
                    cancelButton.setEnabled(true);
                    // Restores the raw cancelText, not the emoji-parsed version that onCreate
                    // applied.
                    cancelButton.setText(cancelText);
                    cancelButton.setTextColor(ColorUtils.getColor(R.color.color_white));
                    cancelButton.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(com.lordefen.common.R.array.array_continue_edit));
                    // Nulling the field stops onStart from restarting a finished countdown when
                    // the dialog comes back.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            };
        } else {
            // Without a countdown the cancel button gets, at once, the same enabled styling that
            // onFinish applies.
            cancelButton.setTextColor(ColorUtils.getColor(R.color.color_white));
            cancelButton.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(com.lordefen.common.R.array.array_continue_edit));
        }

        /**
         * 点击弹窗外部不可消失
         * */
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (countDownTimer != null) {
            // CountDownTimer.start begins from the full duration each time, so a count interrupted
            // by onStop starts over.
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        if (countDownTimer != null) {
            // Cancelling here stops ticks from updating views while the dialog is stopped; the
            // field is kept so onStart can restart the timer.
            countDownTimer.cancel();
        }
        super.onStop();
    }
}
