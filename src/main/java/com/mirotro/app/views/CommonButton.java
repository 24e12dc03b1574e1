/*
 * Button whose background is either a drawable set in XML or a state selector of rounded, stroked
 * shapes built from colour attributes. Its onDraw shifts the canvas so that a left or right
 * compound drawable and the text are centred together. The constructor reads the CommonButton
 * styleable once, and createSelector turns the colours into one shape per state through
 * ResourceUtils.
 */
package com.mirotro.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

import com.mirotro.app.R;
import com.mirotro.app.utils.ResourceUtils;

/**
 * <p>
 * 可自定义颜色的button
 */
@SuppressLint("AppCompatCustomView")
public class CommonButton extends Button {
	public CommonButton(Context context) {
		this(context, null, 0);
	}

	public CommonButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommonButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.mirotro.app.R.styleable.CommonButton, defStyle, 0);
		// A cb_a_background drawable takes priority; the colour, stroke and radius attributes are
		// read only when it is absent.
		Drawable drawable = a.getDrawable(R.styleable.CommonButton_cb_a_background);
		if (drawable != null) {
			setBackgroundDrawable(drawable);
		} else {
			int strokeWidth = a.getDimensionPixelSize(R.styleable.CommonButton_cb_d_stroke_width, 0);
			int normal = a.getColor(R.styleable.CommonButton_cb_b_normal, 0xffffffff);
			int disEnable=a.getColor(R.styleable.CommonButton_cb_g_disabled, 0xffffffff);
			int stroke = a.getColor(R.styleable.CommonButton_cb_e_stroke_color, 0xffffffff);
			int pressed = a.getColor(R.styleable.CommonButton_cb_c_pressed, 0xffffffff);
			int radius = a.getDimensionPixelSize(R.styleable.CommonButton_cb_f_radius, 0);
			// White 0xffffffff is the default for an unset colour. So a missing pressed colour, or
			// one set explicitly to white, is replaced by normal passed through adjustAlpha with a
			// factor of 0.6.
			if (pressed == 0xffffffff) {
				pressed = ResourceUtils.adjustAlpha(normal, 0.6f);
			}
			setBackgroundDrawable(createSelector(normal,disEnable, pressed, stroke, radius, strokeWidth));
		}
		// The TypedArray is recycled only after every value has been read from it.
		a.recycle();
	}

	private StateListDrawable createSelector(int normal, int disEnable,int pressed, int stroke, int radius, int strokeWidth) {
		final StateListDrawable sld = new StateListDrawable();

		// StateListDrawable picks the first entry whose states match, so the order matters.
		// Disabled comes first so it beats selected, pressed or focused, and the enabled entry is
		// last as the ordinary fallback.
		sld.addState(new int[] { -android.R.attr.state_enabled }, ResourceUtils.createShape(disEnable, stroke, radius, strokeWidth));
		sld.addState(new int[] { android.R.attr.state_selected }, ResourceUtils.createShape(pressed, stroke, radius, strokeWidth));
		sld.addState(new int[] { android.R.attr.state_pressed }, ResourceUtils.createShape(pressed, stroke, radius, strokeWidth));
		sld.addState(new int[] { android.R.attr.state_focused }, ResourceUtils.createShape(pressed, stroke, radius, strokeWidth));
		sld.addState(new int[] { android.R.attr.state_enabled }, ResourceUtils.createShape(normal, stroke, radius, strokeWidth));

		return sld;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] ds = getCompoundDrawables();

		if (ds != null) {
			Drawable drawableLeft = ds[0];
			Drawable drawableRight = ds[2];
			if (drawableLeft != null || drawableRight != null) {
				String text = getText().toString();
				TextPaint textPaint = getPaint();
				// 获取文字宽度
				float textWidth = textPaint.measureText(text);
				int drawablePadding = getCompoundDrawablePadding();
				// 获取图标宽度
				int drawableWidth = 0;
				if (drawableLeft != null) {
					drawableWidth = drawableLeft.getIntrinsicWidth();
				} else if (drawableRight != null) {
					drawableWidth = drawableRight.getIntrinsicWidth();
				}
				// Width of the icon-plus-text group, counting one icon: the left one if present.
				// Example: a 300px view with 100px text, a 24px icon, 8px drawable padding and
				// 10px side paddings gives 152, so the canvas shifts right by (300-152)/2 = 74.
				float width = textWidth + drawableWidth + drawablePadding + getPaddingLeft() + getPaddingRight();
				canvas.translate((getWidth() - width) / 2f, 0);
			}
		}

		super.onDraw(canvas);
	}
}
