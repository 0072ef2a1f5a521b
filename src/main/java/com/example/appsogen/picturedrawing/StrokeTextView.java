package com.example.appsogen.picturedrawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a clip. Its text is drawn twice: first as a white outline, then filled in the text
 * colour on top of it.
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layout draws with getPaint(), so the outline is drawn from it directly; setting the
        // text colour here instead would invalidate the view again.
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
