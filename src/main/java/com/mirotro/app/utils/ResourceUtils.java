package com.mirotro.app.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * <pre>
 *     desc   : 颜色与形状（CommonButton的背景）
 * </pre>
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 按比例调整颜色的透明度，factor 0..1
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 圆角矩形：填充色、描边色、圆角半径(px)、描边宽度(px)
     */
    public static GradientDrawable createShape(int fillColor, int strokeColor, int radius, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        shape.setCornerRadius(radius);
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        return shape;
    }
}
