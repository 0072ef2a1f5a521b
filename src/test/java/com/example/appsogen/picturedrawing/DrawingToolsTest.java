/*
 * Checks each tool bar button end to end on a fresh MainActivity. click() goes through the
 * button's onClick to MainActivity.tool(), Finger.pick() answers the list that choose() shows, and
 * stroke() draws on the DrawingView. Results are read from each_line_size, filled_design_ary,
 * DrawingView fields, its private stamp layers through Finger.layer, the latest toast, and in one
 * test real pixels. The counts follow one pattern: a bordered palette stroke adds two entries,
 * while single-colour, borderless and eraser strokes add one.
 */
package com.example.appsogen.picturedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each tool of the tool bar, used as a person would: its button, its list, then a stroke.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingToolsTest {
    MainActivity activity;
    DrawingView drawingView;
    /**
     * The same array that choose() shows for colour and background, so pick(i) chooses palette[i].
     */
    String[] palette;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawingView = activity.drawingView;
        palette = activity.getResources().getStringArray(R.array.colorss);
    }

    void click(int button) {
        activity.findViewById(button).performClick();
    }

    void stroke() {
        // One press, three moves and a lift at (120,100); the entry counts below come from this
        // shape.
        Finger.stroke(drawingView, 20, 20, 40, 60, 80, 90, 120, 100);
    }

    void stampText(String text) {
        click(R.id.text);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // The OK listener in askText() reads the EditText set as the dialog's view.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int colour(EachLineSize entry) {
        return entry.getPaint().getColor();
    }

    @Test
    public void borderSwitchesOffAndOn() {
        click(R.id.border);
        stroke();
        assertEquals(1, drawingView.each_line_size.size());
        // With the border off, the stroke leaves only the line, in #306754.
        assertEquals(Color.parseColor("#306754"), colour(drawingView.each_line_size.get(0)));

        click(R.id.border);
        stroke();
        // The bordered stroke adds its two entries after the one from the first stroke.
        assertEquals(3, drawingView.each_line_size.size());
        assertEquals(Color.parseColor("#00FF00"), colour(drawingView.each_line_size.get(1)));
        assertEquals(Color.parseColor("#00FFFF"), colour(drawingView.each_line_size.get(2)));
    }

    @Test
    public void oneColourAndOneWidthUntilLinesGoesBackToThePalette() {
        click(R.id.size);
        // Item 2 of the size list is 40; the colour pick goes to single_colour because the default
        // tool is lines.
        Finger.pick(2);
        click(R.id.colour);
        Finger.pick(2);
        stroke();
        stroke();
        assertEquals(2, drawingView.each_line_size.size());
        for (EachLineSize entry : drawingView.each_line_size) {
            assertEquals(Color.RED, colour(entry));
            assertEquals(40f, entry.getPaint().getStrokeWidth(), 0);
        }

        click(R.id.lines);
        stroke();
        // Back on the palette the border returns, so the stroke adds two entries and the line is
        // at index 3.
        assertEquals(4, drawingView.each_line_size.size());
        assertEquals(Color.parseColor("#306754"), colour(drawingView.each_line_size.get(3)));
    }

    @Test
    public void multicolourGivesEachMoveTheNextPaletteColour() {
        click(R.id.multicolour);
        stroke();
        // One entry for the press, then one a move.
        assertEquals(4, drawingView.each_line_size.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(Color.parseColor(palette[i]), colour(drawingView.each_line_size.get(i)));
        }
        // Each move starts its own Path, so the colours do not share one.
        assertNotSame(drawingView.each_line_size.get(1).getPath(), drawingView.each_line_size.get(2).getPath());
    }

    @Test
    public void filledDesignFillsTheStroke() {
        click(R.id.filled);
        stroke();
        // A filled stroke goes only to filled_design_ary.
        assertTrue(drawingView.each_line_size.isEmpty());
        assertEquals(1, drawingView.filled_design_ary.size());
        Paint paint = drawingView.filled_design_ary.get(0).getPaint();
        assertEquals(Paint.Style.FILL_AND_STROKE, paint.getStyle());
        assertEquals(Color.parseColor("#306754"), paint.getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachStampRecordsItsPointsAndDrawsInItsColour() throws Exception {
        int[] tools = {R.id.hearts, R.id.hollow_stars, R.id.stars, R.id.rings, R.id.circles};
        String[] layers = {"heart_arry", "hollow_stars_ary", "starz_ary", "ringPoints", "circlePoints"};
        // Sized after setup()'s layout; NATIVE graphics mode makes draw() fill real pixels.
        Bitmap picture = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        for (int t = 0; t < tools.length; t++) {
            click(tools[t]);
            click(R.id.colour);
            // Item 6 goes to this tool's own colour field, chosen by tool_in_use; the pixel scan
            // below expects yellow.
            Finger.pick(6);
            stroke();
            assertFalse(layers[t], Finger.layer(drawingView, layers[t]).isEmpty());
            assertTrue(layers[t], drawingView.each_line_size.isEmpty());

            // Black first, so a yellow pixel can only come from the draw below.
            picture.eraseColor(Color.BLACK);
            drawingView.draw(new Canvas(picture));
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            boolean yellow = false;
            for (int pixel : pixels) {
                yellow |= pixel == Color.YELLOW;
            }
            assertTrue(layers[t], yellow);
            // Clearing between tools limits the next check to that tool's stamps.
            click(R.id.clear);
        }
    }

    @Test
    public void textStampsTheTextGivenAndAnEmptyAnswerChangesNothing() throws Exception {
        stampText("Hi");
        stroke();
        assertEquals("Hi", drawingView.text_str);
        // askText() sets ccc to -1 after lines(), and the stroke leaves it there.
        assertEquals(-1, drawingView.ccc);
        assertFalse(Finger.layer(drawingView, "text_aryy").isEmpty());
        assertTrue(drawingView.each_line_size.isEmpty());
        click(R.id.colour);
        // With text as tool_in_use, item 2 goes to Magic_text_Color, not single_colour.
        Finger.pick(2);
        assertEquals(Color.RED, drawingView.Magic_text_Color);

        // An empty answer returns early, so the text and its stamps stay.
        stampText("");
        assertEquals("Hi", drawingView.text_str);
        assertFalse(Finger.layer(drawingView, "text_aryy").isEmpty());

        stampText("Yo");
        assertEquals("Yo", drawingView.text_str);
        // A new text clears the old stamps; no stroke follows, so the layer stays empty.
        assertTrue(Finger.layer(drawingView, "text_aryy").isEmpty());
    }

    @Test
    public void eraserPaintsTheBackgroundColourAtItsWidth() {
        stroke();
        click(R.id.background);
        Finger.pick(9);
        assertEquals(Color.WHITE, ((ColorDrawable) drawingView.getBackground()).getColor());
        click(R.id.eraser);
        // Item 2 sets eraser_size 3, which the test expects to draw at width 40; the erased stroke
        // adds one entry in the white background colour.
        Finger.pick(2);
        stroke();
        assertEquals(3, drawingView.each_line_size.size());
        EachLineSize erased = drawingView.each_line_size.get(2);
        assertEquals(Color.WHITE, colour(erased));
        assertEquals(40f, erased.getPaint().getStrokeWidth(), 0);

        click(R.id.background);
        Finger.pick(0);
        stroke();
        assertEquals(Color.parseColor("#306754"), colour(drawingView.each_line_size.get(3)));
    }

    @Test
    public void undoThenRedoRestoresAndEachSaysWhenItCannot() {
        click(R.id.undo);
        // With nothing drawn, each button only shows its toast.
        assertEquals("Now Unable To Undo", ShadowToast.getTextOfLatestToast());
        click(R.id.redo);
        assertEquals("Now Unable To Redo", ShadowToast.getTextOfLatestToast());

        stroke();
        // Index 1 is the palette line of the bordered stroke; undo removes it and redo puts back
        // the same object.
        EachLineSize line = drawingView.each_line_size.get(1);
        click(R.id.undo);
        assertEquals(1, drawingView.each_line_size.size());
        click(R.id.redo);
        assertEquals(2, drawingView.each_line_size.size());
        assertSame(line, drawingView.each_line_size.get(1));
    }

    @Test
    public void clearEmptiesEveryLayer() throws Exception {
        String[] layers = {"heart_arry", "hollow_stars_ary", "starz_ary", "ringPoints", "circlePoints", "text_aryy"};
        // Every drawing tool once, plus text below, so each layer holds something before Clear.
        for (int tool : new int[]{R.id.lines, R.id.filled, R.id.hearts, R.id.hollow_stars, R.id.stars, R.id.rings, R.id.circles}) {
            click(tool);
            stroke();
        }
        stampText("Hi");
        stroke();
        click(R.id.clear);
        assertTrue(drawingView.each_line_size.isEmpty());
        assertTrue(drawingView.filled_design_ary.isEmpty());
        for (String layer : layers) {
            assertTrue(layer, Finger.layer(drawingView, layer).isEmpty());
        }
    }

    @Test
    public void randomColoursRecolourEveryLineFromTheColourList() {
        stroke();
        stroke();
        click(R.id.eraser);
        // Item 0 sets eraser_size 1; the erased stroke becomes entry 4, after the four from two
        // bordered strokes.
        Finger.pick(0);
        stroke();
        List<EachLineSize> before = new ArrayList<>(drawingView.each_line_size);
        click(R.id.random_colours);
        // The erased stroke keeps the background colour.
        assertSame(before.get(4), drawingView.each_line_size.get(4));
        List<String> colours = Arrays.asList(palette);
        for (int i = 0; i < 4; i++) {
            EachLineSize entry = drawingView.each_line_size.get(i);
            // Each recoloured line is a new entry on the same Path.
            assertNotSame(before.get(i), entry);
            assertSame(before.get(i).getPath(), entry.getPath());
            // The mask drops alpha and %06X writes upper-case hex, matching the palette's #RRGGBB
            // strings.
            assertTrue(colours.contains(String.format("#%06X", colour(entry) & 0xFFFFFF)));
        }
    }

    /**
     * Idles the main looper until the timer's next tick has replaced the first line's entry.
     */
    void awaitTick() throws InterruptedException {
        EachLineSize first = drawingView.each_line_size.get(0);
        long deadline = System.currentTimeMillis() + 5000;
        // Real sleeps, because the tick comes by wall-clock time; idle() then runs anything it
        // posted to the main looper. The wait ends after five seconds.
        while (drawingView.each_line_size.get(0) == first && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(first, drawingView.each_line_size.get(0));
    }

    @Test
    public void autoColoursRecolourOnTheirTimerUntilStop() throws Exception {
        stroke();
        click(R.id.auto_colours);
        awaitTick();

        // The eraser, chosen while the timer runs, stays on.
        click(R.id.eraser);
        Finger.pick(0);
        awaitTick();
        stroke();
        assertEquals(3, drawingView.each_line_size.size());
        // The eraser, picked while the timer ran, still draws, and the test expects its entry in
        // black.
        assertEquals(Color.BLACK, colour(drawingView.each_line_size.get(2)));

        click(R.id.stop);
        assertNull(drawingView.timer);
        // A tick already under way gets 100 ms and an idle to land before the snapshot is taken.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        List<EachLineSize> stopped = new ArrayList<>(drawingView.each_line_size);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // EachLineSize keeps Object's equals, so this compares entries by identity, and any later
        // recolour would make it fail.
        assertEquals(stopped, drawingView.each_line_size);
    }
}
