/*
 * Six-digit code entry. The constructor inflates the layout, builds six equal-width boxes into
 * ver_code_boxes, and attaches a watcher to ver_code_edit, which holds the real text. After every
 * edit, showCode redraws the boxes and, at exactly six characters, the listener receives the text.
 * The listener can be set at any time, and it fires again whenever the text returns to six
 * characters.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotro.app.R;
import com.mirotro.app.utils.ResourceUtils;
import com.mirotro.app.utils.Utils;

/**
 * <pre>
 *     desc   : 验证码输入框：一排数字格，输入由盖在上面的透明EditText接收
 * </pre>
 * 输满 CODE_LENGTH 位时回调 OnCompleteListener。
 */
public class VerCodeInputView extends FrameLayout {

    /**
     * 验证码位数
     */
    private static final int CODE_LENGTH = 6;

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    private final EditText mEditText;
    /**
     * Filled once in the constructor; showCode indexes all CODE_LENGTH entries, so it may only run
     * after the loop below.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private OnCompleteListener mOnCompleteListener;

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ver_code_input_layout, this, true);
        LinearLayout boxLayout = findViewById(R.id.ver_code_boxes);
        int gap = Utils.dip2px(context, 8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(ContextCompat.getColor(context, R.color.black));
            // Width 0 with weight 1 splits the row evenly, and only boxes after the first get a
            // left margin, so six boxes share five gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            boxLayout.addView(box, params);
            mBoxes[i] = box;
        }
        mEditText = findViewById(R.id.ver_code_edit);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                // Only an exact length of six triggers the callback; characters past the sixth
                // would not be drawn by showCode.
                if (s.length() == CODE_LENGTH && mOnCompleteListener != null) {
                    mOnCompleteListener.onComplete(s.toString());
                }
            }
        });
        // The first draw with empty text leaves every box blank and outlines box 0; it must follow
        // the box loop.
        showCode("");
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.mOnCompleteListener = listener;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return mEditText.getText().toString();
    }

    /**
     * 每格显示一位；下一个要输入的格子用主题色描边
     */
    private void showCode(String code) {
        int radius = Utils.dip2px(getContext(), 4);
        int stroke = Utils.dip2px(getContext(), 1);
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int normal = ContextCompat.getColor(getContext(), R.color.grey_light);
        int active = ContextCompat.getColor(getContext(), R.color.colorAccent);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The outlined box is the next one to fill: "12" outlines index 2, and with all six
            // digits min(6, 5) keeps the last box outlined.
            boolean current = i == Math.min(code.length(), CODE_LENGTH - 1);
            // A new background shape is made for every box on each redraw.
            mBoxes[i].setBackground(ResourceUtils.createShape(white, current ? active : normal, radius, stroke));
        }
    }
}
