package com.mirotro.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotro.app.R;

/**
 * <pre>
 *     desc   : 确认对话框：图标、提示语、取消/确定两个按钮
 * </pre>
 * 按钮点击先执行调用方的监听，再关闭对话框；没有设置监听的按钮只关闭对话框。
 */
public class CustomDialog extends Dialog {

    private final ImageView mIconView;
    private final TextView mMessageView;
    private final TextView mOkBtn;
    private final TextView mCancelBtn;
    private final View mDivider;

    public CustomDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mIconView = findViewById(R.id.custom_dialog_icon);
        mMessageView = findViewById(R.id.custom_dialog_message);
        mOkBtn = findViewById(R.id.custom_dialog_ok);
        mCancelBtn = findViewById(R.id.custom_dialog_cancel);
        mDivider = findViewById(R.id.custom_dialog_divider);
        mOkBtn.setOnClickListener(wrap(null));
        mCancelBtn.setOnClickListener(wrap(null));
    }

    public void setTitleIconVisibility(boolean visible) {
        mIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
    }

    public void setOkBtn(@StringRes int textRes, View.OnClickListener listener) {
        mOkBtn.setText(textRes);
        mOkBtn.setOnClickListener(wrap(listener));
    }

    public void setCancelBtn(@StringRes int textRes, View.OnClickListener listener) {
        mCancelBtn.setText(textRes);
        mCancelBtn.setOnClickListener(wrap(listener));
    }

    public void setCancelBtnVisible(boolean visible) {
        mCancelBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener wrap(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        };
    }
}
