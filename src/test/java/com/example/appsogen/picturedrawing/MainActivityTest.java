/*
 * Starts MainActivity and checks its first screen and one stroke with the default tool. The
 * DrawingView sits in the black drawing_area with only the tool bar shown, and the stroke adds a
 * border entry followed by the line.
 */
package com.example.appsogen.picturedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheDrawingAndAStrokeLeavesABorderedPaletteLine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawingView drawingView = activity.findViewById(R.id.drawing_view);
        // instance() returns the activity just set up.
        assertSame(activity, MainActivity.instance());
        assertSame(activity.drawing_area, drawingView.getParent());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.drawing_area.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.linear_layout.getVisibility());
        assertEquals(View.GONE, activity.textedit.getVisibility());
        assertEquals(View.GONE, activity.seek.getVisibility());
        assertEquals(View.GONE, activity.rotseek.getVisibility());

        Finger.stroke(drawingView, 20, 20, 40, 60, 80, 90, 120, 100);

        assertEquals(2, drawingView.each_line_size.size());
        EachLineSize border = drawingView.each_line_size.get(0);
        EachLineSize line = drawingView.each_line_size.get(1);
        // Border and line share one Path and differ only in paint: the border entry comes first,
        // wider and in #00FFFF, then the line in #306754.
        assertSame(border.getPath(), line.getPath());
        assertEquals(Color.parseColor("#00FFFF"), border.getPaint().getColor());
        assertEquals(Color.parseColor("#306754"), line.getPaint().getColor());
        assertTrue(border.getPaint().getStrokeWidth() > line.getPaint().getStrokeWidth());
    }
}
