/*
 * Drives MainActivity under Robolectric and checks clips through view visibility and layout
 * params: selection after adding, moving by the body, resizing by btnscl, opening the adbbvv panel
 * on a quick second press, editing only the selected clip, and deselection by a drawing stroke.
 * Each test starts a fresh activity and adds clips through the Clip button, so every clip comes
 * from MainActivity.addClip.
 */
package com.example.appsogen.picturedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Clips on the drawing, handled as a person would: the Clip button, then touches on a clip, its
 * handle, the clip controls and the drawing.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipArtTest {
    MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, resume and layout, so drawing_area has the
        // width the edge check uses.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    ClipArt addClip() {
        activity.findViewById(R.id.clip).performClick();
        // Runs any work the click posted to the main looper before the clip is read.
        shadowOf(Looper.getMainLooper()).idle();
        // addView appends, so the newest clip is the last child.
        return (ClipArt) activity.drawing_area.getChildAt(activity.drawing_area.getChildCount() - 1);
    }

    RelativeLayout.LayoutParams params(ClipArt clip) {
        // The cast holds because the clips' parent, drawing_area, is a RelativeLayout.
        return (RelativeLayout.LayoutParams) clip.getLayoutParams();
    }

    @Test
    public void theClipButtonAddsASelectedClip() {
        ClipArt clip = addClip();
        assertNotEquals(View.NO_ID, clip.getId());
        assertEquals(clip.getId(), ClipArt.id);
        assertEquals(View.VISIBLE, clip.btnscl.getVisibility());
        assertEquals(View.VISIBLE, clip.imgBorder.getVisibility());
        assertEquals(View.VISIBLE, activity.textedit.getVisibility());
        assertEquals(View.GONE, activity.linear_layout.getVisibility());
    }

    @Test
    public void draggingTheBodyMovesTheClipAndStopsAtTheEdge() {
        ClipArt clip = addClip();
        // The press alone already counts as a click and shows both seek bars.
        Finger.touch(clip, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals(View.VISIBLE, activity.seek.getVisibility());
        assertEquals(View.VISIBLE, activity.rotseek.getVisibility());
        // Margins follow the finger: 50 right and 30 down from the press give leftMargin 50 and
        // topMargin 30.
        Finger.touch(clip, MotionEvent.ACTION_MOVE, 150, 80);
        assertEquals(50, params(clip).leftMargin);
        assertEquals(30, params(clip).topMargin);

        // This move would put the left edge at the area's width; the test expects it refused,
        // leftMargin staying 50.
        Finger.touch(clip, MotionEvent.ACTION_MOVE, 100 + activity.drawing_area.getWidth(), 80);
        assertEquals(50, params(clip).leftMargin);
    }

    @Test
    public void draggingTheHandleResizesAndNeverBelow150() {
        ClipArt clip = addClip();
        Finger.touch(clip.btnscl, MotionEvent.ACTION_DOWN, 300, 150);
        Finger.touch(clip.btnscl, MotionEvent.ACTION_MOVE, 320, 150);
        // A 20-pixel drag right grows the width by 40 to 340 and moves leftMargin out by 20, with
        // the height unchanged at 150.
        assertEquals(340, params(clip).width);
        assertEquals(-20, params(clip).leftMargin);
        assertEquals(150, params(clip).height);

        // A 200-pixel drag back to the left is refused outright: width stays 340 rather than being
        // clamped to 150.
        Finger.touch(clip.btnscl, MotionEvent.ACTION_MOVE, 100, 150);
        assertEquals(340, params(clip).width);

        // On a clip turned 90 degrees, a drag to the left is a drag down in its own frame.
        ClipArt turned = addClip();
        // The bar goes through MainActivity's listener to selectedClip(), which is turned because
        // addClip selected it last.
        activity.rotseek.setProgress(90);
        Finger.touch(turned.btnscl, MotionEvent.ACTION_DOWN, 300, 150);
        Finger.touch(turned.btnscl, MotionEvent.ACTION_MOVE, 280, 150);
        // 20 pixels down in the turned frame grows the height by 40, from 150 to 190, and width
        // keeps 300.
        assertEquals(190, params(turned).height);
        assertEquals(300, params(turned).width);
    }

    @Test
    public void aSecondPressOnTheHandleWithin500msOpensThePanel() {
        ClipArt clip = addClip();
        View panel = clip.findViewById(R.id.adbbvv);
        Finger.touch(clip.btnscl, MotionEvent.ACTION_DOWN, 300, 150);
        Finger.touch(clip.btnscl, MotionEvent.ACTION_UP, 300, 150);
        // idleFor advances Robolectric's clock by 600 ms, past the 500 ms window, so the next
        // press counts as a first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Finger.touch(clip.btnscl, MotionEvent.ACTION_DOWN, 300, 150);
        assertEquals(View.GONE, panel.getVisibility());

        Finger.touch(clip.btnscl, MotionEvent.ACTION_UP, 300, 150);
        // No time passes after the last press, so this one opens the panel and hides the handle.
        Finger.touch(clip.btnscl, MotionEvent.ACTION_DOWN, 300, 150);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, clip.btnscl.getVisibility());
    }

    @Test
    public void textSizeAndRotationChangeTheSelectedClipOnly() {
        ClipArt first = addClip();
        ClipArt second = addClip();
        // Touching the first clip makes it the selected one, so textedit and both seek bars act on
        // it alone.
        Finger.touch(first, MotionEvent.ACTION_DOWN, 100, 50);
        Finger.touch(first, MotionEvent.ACTION_UP, 100, 50);
        // Read before the edits, to show afterwards that the second clip is unchanged.
        CharSequence secondText = second.tv.getText();
        float secondSize = second.tv.getTextSize();

        activity.textedit.setText("Hi");
        activity.seek.setProgress(40);
        activity.rotseek.setProgress(90);

        assertEquals("Hi", first.tv.getText().toString());
        assertEquals(40f, first.tv.getTextSize(), 0);
        assertEquals(90f, first.getRotation(), 0);
        assertEquals(secondText, second.tv.getText());
        assertEquals(secondSize, second.tv.getTextSize(), 0);
        assertEquals(0f, second.getRotation(), 0);
    }

    @Test
    public void touchingTheDrawingDeselectsEveryClip() {
        ClipArt clip = addClip();
        Finger.touch(clip, MotionEvent.ACTION_DOWN, 100, 50);
        Finger.touch(clip, MotionEvent.ACTION_UP, 100, 50);
        // The stroke lands on the DrawingView, not the clip, and must undo the selection and bring
        // the tool bar back.
        Finger.stroke(activity.drawingView, 10, 300, 20, 310);
        assertEquals(View.GONE, clip.btnscl.getVisibility());
        assertEquals(View.GONE, clip.imgBorder.getVisibility());
        assertEquals(View.GONE, activity.seek.getVisibility());
        assertEquals(View.GONE, activity.rotseek.getVisibility());
        assertEquals(View.GONE, activity.textedit.getVisibility());
        assertEquals(View.VISIBLE, activity.linear_layout.getVisibility());
    }
}
