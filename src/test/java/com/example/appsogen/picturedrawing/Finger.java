package com.example.appsogen.picturedrawing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * What the tests do as a person would: touches, and a pick in the list a tool shows.
 */
class Finger {

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Presses at the first point, moves through the others and lifts at the last: x, y pairs.
     */
    static void stroke(View view, float... points) {
        touch(view, MotionEvent.ACTION_DOWN, points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
    }

    static void pick(int item) {
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * One of DrawingView's private stamp layers, by its field name.
     */
    static List<?> layer(DrawingView drawingView, String name) throws Exception {
        Field field = DrawingView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<?>) field.get(drawingView);
    }
}
