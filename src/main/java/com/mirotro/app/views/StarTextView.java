/*
 * Text view that draws a star bitmap at its right edge, after the text. Each instance decodes the
 * bitmap once in init. The right padding reserved there keeps the text out of the star's strip,
 * and onDraw paints the star into that strip after the text is drawn.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mirotro.app.R;

public class StarTextView extends AppCompatTextView {

    private Bitmap bitmap;

    /**
     * Width in raw pixels reserved for the star. It is not scaled by screen density.
     */
    private static final int STAR_WIDTH = 60;

    private Paint paint;

    public StarTextView(Context context) {
        super(context);
        init(context);
    }

    public StarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_publish_video_label_star);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // reserve room on the right for the star drawn in onDraw
        setPadding(0,0,STAR_WIDTH,0);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // x is the left edge of the reserved strip plus 10, and y sits 20 below the top padding.
        // For example, a 300 px wide view with no top padding draws the star from x = 250, y = 20.
        canvas.drawBitmap(bitmap,getWidth()-STAR_WIDTH+10,getPaddingTop()+20, paint);

    }


}
