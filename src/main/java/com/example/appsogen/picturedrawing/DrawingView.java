/*
 * A touch-driven drawing surface that records each stroke as an entry pairing the current Path
 * with a copied Paint, keeps separate point lists for stamped shapes, and repaints all of them on
 * every draw. Touch handling picks a mode from a set of flags and counters: an eraser that paints
 * with the background colour, a colour cycle that adds a wider border entry under each line, a
 * per-segment multicolour mode, a filled-design mode, and stamp modes for rings, circles, hearts,
 * stars and text. Entries recorded at touch down hold a reference to m_Path, so they grow as the
 * finger moves until touch_up swaps in a new Path. Undo and redo move line entries between two
 * lists. A one-second timer, or a single call, can repaint every recorded entry with random
 * colours taken from a string-array resource.
 */
package com.example.appsogen.picturedrawing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

// Implement View and add onTouchListener to listen to touches
public class DrawingView extends View implements View.OnTouchListener

{
    /**
     * Assigned on each ring drawn in drawLayers; only used there to log a stored ring colour.
     */
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    public ArrayList<Pair<Path, Paint>> paths;

    /**
     * dx and dy are written only in touch_move's text branch, because the other branches declare
     * locals of the same name. diffx and diffy hold the touch point relative to the view's own
     * getX() and getY().
     */
    float dx, dy, diffx, diffy;
    /**
     * Colour fields such as hearts_Color count as unset when 0, and drawLayers swaps in a default
     * colour. A size and single_colour of 0 steer touch_start into its cycling branches.
     */
    int hearts_Color, size;
    String colour, text_data;
    int single_colour;
    int stars_Color;
    int starz_variable;
    int hollow_stars_Color;
    int Magic_text_Color;
    String bgcolour_;
    int circles_Color;
    int rings_Color;
    // --------------Timer--------------
    Timer timer;
    /**
     * The task scheduled on timer; each run recolours every entry.
     */
    MyTimerTask myTimerTask;
    private float mX, mY;
    /**
     * Minimum move in pixels along either axis before touch_move adds a curve. Smaller moves leave
     * mX and mY unchanged, so jitter is ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;

    /**
     * Holds the eleven random colours picked by cstmColourChanger or the timer task. Each rebuild
     * clears it first, so indices 0 to 10 are always the current picks.
     */
    List<ColourA> mcolourList = new ArrayList<>();
    /**
     * Ordered line layer. drawLayers paints it in list order, so a later entry covers an earlier
     * one. Undo removes from its end and redo appends back to it.
     */
    List<EachLineSize> each_line_size = new ArrayList<>();
    /**
     * Filled-design entries, painted after every other layer.
     */
    List<EachLineSizeFilledDesign> filled_design_ary = new ArrayList<>();
    /**
     * Stack of entries removed by undo; redo pops from its end. New strokes and Clear_Screen leave
     * it as it is, so redo can still bring an undone entry back on top of later work.
     */
    List<EachLineSize> undonePaths = new ArrayList<>();

    /**
     * Both counters start at -1 because each cycle method increments before choosing, so the first
     * call uses colour index 0.
     */
    int ccount = -1, ccount2 = -1;
    /**
     * Stroke width handed to the colour-cycling methods; 0 asks ChangeLineColour for its default
     * of 25.
     */
    int single_colour_size = 0;
    /**
     * Eraser size selector read by touch_start: values 1 to 6 map to widths 15, 25, 40, 55, 70 and
     * 150. Any other value skips the eraser branches even when the eraser is active.
     */
    int eraser_size = 0;
    /**
     * ccc switches stroke handling. At 0 whole strokes are recorded, with borders when
     * without_border is 0. At 1, set by multiColourOnOneLine, each stroke is split into per-move
     * segments of changing colour. line_count_for_undo drops on undo and is set back to
     * line_count_for_Redo on redo.
     */
    int ccc = 0, line_count_for_undo = 0, line_count_for_Redo = 0, line_count_for_undo2 = 0,
            line_count_for_Redo2 = 0, for_initial_give_path = 0, touch = 0, index_pass = -1, without_border = 0;
    Boolean screen_changer = false,
            magic_rings = false, magic_circle = false, filled_design = false, hollow_stars = false,
            starz = false, heart = false;
    /**
     * Current stroke path. Entries store this reference rather than a copy, so every entry
     * recorded since the last touch_up follows the finger as the path grows.
     */
    public Path m_Path;
    /**
     * Text stamped in text mode; onTouch only records text points while it is non-null.
     */
    String text_str = null;
    /**
     * touch_up draws the finished path onto this canvas. What reaches the screen comes from onDraw
     * replaying the recorded entries.
     */
    private Canvas m_Canvas;
    EachLineSizeFilledDesign els_filled_design;
    /**
     * Point lists for the stamp modes, filled by onTouch and replayed by drawLayers.
     */
    private List<Point> erazer_ary, ringPoints, circlePoints, hollow_stars_ary, text_aryy, starz_ary, heart_arry;
    float x;
    float y;
    int count = 0, pathcounter = 0;
    /**
     * random_colour_position indexes mcolourList for cstmColourChanger, and counter does the same
     * for the timer task. Both wrap from 11 to 0 and keep their value between calls.
     */
    int random_colour_position = 0, counter = 0;
    int for_array = 0;
    String random_colours = null;
    /**
     * Set by activateEraser. It is cleared by deactivateEraser and by the colour-setting methods,
     * so choosing a colour leaves eraser mode.
     */
    private boolean isEraserActive = false;
    Paint _paintBlur;
    Paint _paintSimple;
    Context context;
    /**
     * Throttle counter for stamp modes. touch_move raises it, touch_up zeroes it, and onDraw folds
     * 10 back to 1 (2 in text mode). onTouch only records a throttled stamp point when it reads 0
     * or 9.
     */
    int speed_controler = 0;
    /**
     * m_Paint is the working paint for lines and erasing, and m_paintSecond the one for filled
     * designs. Entries store copies, so later changes to these paints do not alter recorded
     * strokes.
     */
    Paint m_Paint, m_paintSecond, newPaint, newPaint2;
    TextOnLine textOnLineclassobject = new TextOnLine();
    /**
     * Scratch entry that many methods reassign; only the fresh instance a method builds is
     * appended by that method.
     */
    EachLineSize els = new EachLineSize();

    public DrawingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Log.e("in_constructor", "in_constructor");
        // Paths, lists and the canvas are all created here, so onTouch and onDraw can use them
        // from the first event.
        _paintBlur = new Paint();
        _paintSimple = new Paint();
        m_Paint = new Paint();
        m_paintSecond = new Paint();
        m_Path = new Path();
        paths = new ArrayList<Pair<Path, Paint>>();
        m_Canvas = new Canvas();
        erazer_ary = new ArrayList<Point>();
        ringPoints = new ArrayList<Point>();
        circlePoints = new ArrayList<Point>();
        hollow_stars_ary = new ArrayList<Point>();
        text_aryy = new ArrayList<Point>();
        starz_ary = new ArrayList<Point>();
        heart_arry = new ArrayList<Point>();
        this.setFocusable(true);
        this.context = context;
        this.setFocusableInTouchMode(true);
        // Registering this view as its own listener sends every touch to onTouch.
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Coordinates are kept in fields x and y. Stamp points are rounded to whole pixels with
        // rint, which rounds halves to even: 12.5 becomes 12 and 13.5 becomes 14.
        x = event.getX();
        y = event.getY();
        // Each touch shows the toolbar and deselects clips through the MainActivity instance
        // before drawing.
        MainActivity.instance().showToolBar();
        MainActivity.instance().deselectClips();
        int action = event.getAction();
        // Only the first active stamp flag takes the point, in the order heart, text, hollow
        // stars, stars, rings, circles. The stroke handling in the switch below still runs
        // afterwards in every mode.
        if (heart)
        {
            // A point is recorded at gesture start (counter 0) and whenever the counter has
            // climbed to 9. In a long drag where onDraw runs between moves, that is about one
            // heart every ninth move.
            if (speed_controler == 9 || speed_controler == 0)
            {
                Point point = new Point((int) Math.rint(x), (int) Math.rint(y));
                heart_arry.add(point);
                postInvalidate();
            }
        }
        else if (text_str != null && magic_rings == false && magic_circle == false && filled_design == false && starz == false &&
                hollow_stars == false && ccc != 1 && ccc == -1)
        {
            // Text stamps need text_str set and every other stamp flag off; they also need ccc to
            // be -1.
            if (speed_controler == 9 || speed_controler == 0)
            {
                Point point = new Point((int) Math.rint(x), (int) Math.rint(y));
                text_aryy.add(point);
                postInvalidate();
            }
        }
        else if (hollow_stars)
        {
            if (speed_controler == 9 || speed_controler == 0)
            {
                Point point = new Point((int) Math.rint(x), (int) Math.rint(y));
                hollow_stars_ary.add(point);
                postInvalidate();
            }
        }
        else if (starz)
        {
            if (speed_controler == 9 || speed_controler == 0)
            {
                Point point = new Point((int) Math.rint(x), (int) Math.rint(y));
                starz_ary.add(point);
                postInvalidate();
            }
        }
        else if (magic_rings)
        {
            // Rings are not throttled, so every down, move and up event adds a ring point.
            Point point = new Point((int) Math.rint(x), (int) Math.rint(y));
            ringPoints.add(point);
            postInvalidate();
        }
        else if (magic_circle)
        {
            if (speed_controler == 9 || speed_controler == 0)
            {
                // Circles use Math.round, so 12.5 becomes 13, whereas the other stamps use rint
                // and give 12.
                Point point = new Point(Math.round(x), Math.round(y));
                circlePoints.add(point);
                postInvalidate();
            }
        }
        // The switch runs in every mode, so stamp gestures also build strokes. invalidate after
        // each step repaints the shared path as it grows.
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("ACTION_MOVE", "ACTION_MOVE");
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("ACTION_UP", "ACTION_UP");
                // touch is cleared at each lift, and touch_up then ends the stroke.
                touch = 0;
                touch_up();
                invalidate();
                break;
        }
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }

    /**
     * Records the entries a new stroke will be drawn with, then starts m_Path at the touch point.
     * The first matching branch wins: eraser sizes first, then the colour cycle when nothing
     * specific is chosen, then multicolour, then a single chosen colour. Each recorded entry holds
     * m_Path, so it shows the whole stroke once touch_move extends the path.
     */
    private void touch_start(float x, float y)
    {
        if (isEraserActive == true && eraser_size == 1)
        {
            // Erasing sets ccc to 0, which turns off per-segment multicolour mode for later
            // strokes.
            ccc = 0;
            eraseWithBackgroundColour(15);
        }
        else if (isEraserActive == true && eraser_size == 2)
        {
            ccc = 0;
            eraseWithBackgroundColour(25);
        }
        else if (isEraserActive == true && eraser_size == 3)
        {
            ccc = 0;
            eraseWithBackgroundColour(40);
        }
        else if (isEraserActive == true && eraser_size == 4)
        {
            ccc = 0;
            eraseWithBackgroundColour(55);
        }
        else if (isEraserActive == true && eraser_size == 5)
        {
            ccc = 0;
            eraseWithBackgroundColour(70);
        }
        else if (isEraserActive == true && eraser_size == 6)
        {
            ccc = 0;
            eraseWithBackgroundColour(150);
            Log.e("erser_activate_on_6", "erser_activate_on_6///" + eraser_size);
        }
        else if (single_colour == 0 && size == 0 && ccc == 0 && starz_variable == 0 && magic_rings == false && magic_circle == false && hollow_stars == false && starz == false && heart == false)
        {
            // Default branch: no single colour, no size, ccc at 0 and no stamp mode. The stroke
            // takes the next colour in the cycle, as a filled shape when filled_design is set.
            Log.e("indefault", "indefault...");
            ccc = 0;
            if (filled_design)
            {
                forAllChangeLineColourFilledStorke(single_colour_size);
            }
            else
            {
                forAllChangeLineColour(single_colour_size);
            }
        }
        else if (single_colour == 0 && size == 0 && ccc == 1)
        {
            // Multicolour case (ccc 1). touch_move calls back into this branch on each segment,
            // and a size of 0 becomes 25.
            Log.d("colour__null", "colour__null");
            if (single_colour_size == 0)
            {
                forAllChangeLineColour(25);
            }
            else
            {
                forAllChangeLineColour(single_colour_size);
            }
        }
        else if (single_colour != 0 && ccc == 0)
        {
            // A chosen colour records one entry directly, 25 wide when no size was set. For
            // example, single_colour_size 40 gives a 40-wide stroke and stores size 40 for later
            // recolouring.
            Log.d("colour2", "colour2");
            ccc = 0;
            els = new EachLineSize();
            if (single_colour_size == 0)
            {
                m_Paint.setStrokeWidth(25);
                els.setSize(25);
            }
            else
            {
                m_Paint.setStrokeWidth(single_colour_size);
                els.setSize(single_colour_size);
            }
            // Picking a colour turns the eraser off.
            isEraserActive = false;
            m_Paint.setColor(single_colour);
            m_Paint.setStrokeCap(Paint.Cap.ROUND);
            m_Paint.setAntiAlias(true);
            m_Paint.setDither(true);
            m_Paint.setStyle(Paint.Style.STROKE);
            // Copying the paint means the transparent colour set below does not reach this entry.
            Paint newPaint = new Paint(m_Paint);
            els.setPath(m_Path);
            els.setPaint(newPaint);
            each_line_size.add(els);
        }
        // The working paint turns transparent after the entries have taken their copies.
        // touch_up's canvas drawing and any copy made from m_Paint before the next colour call are
        // therefore invisible.
        m_Paint.setColor(Color.TRANSPARENT);
        m_Path.moveTo(x, y);
        // mX and mY seed the smoothing in touch_move and the closing line in touch_up.
        mX = x;
        mY = y;
    }

    private void touch_move(float x, float y)
    {
        // Extends m_Path toward the new touch point with quadratic curves. The branch depends on
        // text mode and ccc.
        if (text_str != null && filled_design == false && ccc != 1 && ccc == -1)
        {
            speed_controler++;
            dx = Math.abs(x - mX);
            dy = Math.abs(y - mY);
            // A curve is added only after a move of at least TOUCH_TOLERANCE on either axis. From
            // (100,100) to (110,104) it adds a quadTo with control (100,100) ending at the
            // midpoint (105,102), then remembers (110,104). A move to (102,101) adds nothing and
            // keeps the old point.
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
            {
                m_Path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                diffx = x - this.getX();
                diffy = y - this.getY();
            }
            // The straight lineTo joins the exact finger position, so the line reaches it even
            // when the curve was skipped.
            m_Path.lineTo(x, y);
        }
        else if (ccc == 1)
        {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
            {
                m_Path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
            m_Path.lineTo(x, y);
            touch_start(mX, mY);
            touch_up();
        }
        else if (ccc == 0)
        {
            // With ccc at 0, moves are counted for the stamp throttle and the path is smoothed.
            // There is no lineTo here, so the curve ends at the last midpoint until touch_up adds
            // the final line.
            speed_controler++;
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
            {
                m_Path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }
    }

    /**
     * Finishes the stroke and detaches it from later drawing.
     */
    private void touch_up()
    {
        // Zeroing the counter makes the next gesture's first event record a throttled stamp point.
        speed_controler = 0;
        els = new EachLineSize();
        // The closing lineTo to the last kept point completes the curve that touch_move left at a
        // midpoint.
        m_Path.lineTo(mX, mY);
        m_Canvas.drawPath(m_Path, m_Paint);
        // Swapping in a new Path freezes every entry that held the old one; without it, the next
        // stroke would extend them. The new path starts at the last point.
        m_Path = new Path();
        Paint newPaint = new Paint(m_Paint);
        els.setPaint(newPaint);
        els.setPath(m_Path);
        m_Path.moveTo(mX, mY);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // When ccc is 1, the line entries are drawn here and again inside drawLayers(). Every
        // branch ends with drawLayers() drawing all layers; the branches differ only in how they
        // fold speed_controler.
        if (ccc==1){
            for (int l = 0; l < each_line_size.size(); l++)
            {
                EachLineSize elsO = each_line_size.get(l);
                Path path_ = elsO.getPath();
                Paint paint_ = elsO.getPaint();
                canvas.drawPath(path_, paint_);
            }
            drawLayers(canvas);
        }
        else if (heart)
        {
            // In heart, hollow-star, star and circle modes, a counter of 10 is folded back to 1
            // when drawing, which spaces the stamp points out. The drawing itself is the same
            // either way.
            if (speed_controler == 10 || speed_controler == 0)
            {
                drawLayers(canvas);
                if (speed_controler == 10)
                {
                    speed_controler = 1;
                }
            }
            else
            {
                drawLayers(canvas);
            }
        }
        else if (hollow_stars)
        {
            if (speed_controler == 10 || speed_controler == 0)
            {
                drawLayers(canvas);
                if (speed_controler == 10)
                {
                    speed_controler = 1;
                }
            }
            else
            {
                drawLayers(canvas);
            }
        }
        else if (starz)
        {
            if (speed_controler == 10 || speed_controler == 0)
            {
                drawLayers(canvas);
                if (speed_controler == 10)
                {
                    speed_controler = 1;
                }
            }
            else
            {
                drawLayers(canvas);
            }
        }
        else if (text_str != null && magic_rings == false && magic_circle == false && filled_design == false && starz == false && hollow_stars == false)
        {
            // Text mode folds 10 back to 2 instead of 1, so each cycle reaches 9 one move sooner
            // than in the other stamp modes.
            if (speed_controler == 10 || speed_controler == 2)
            {
                drawLayers(canvas);
                if (speed_controler == 10)
                {
                    speed_controler = 2;
                }
            }
            else
            {
                drawLayers(canvas);
            }
        }
        else if (magic_circle)
        {
            if (speed_controler == 10 || speed_controler == 0)
            {
                drawLayers(canvas);
                if (speed_controler == 10)
                {
                    speed_controler = 1;
                }
            }
            else
            {
                drawLayers(canvas);
            }
        }
        else if (magic_rings)
        {
            // Rings, filled designs and plain strokes just draw all layers. The counter is left
            // alone, so in these modes only touch_up resets it.
            drawLayers(canvas);
        }
        else if (filled_design)
        {
            drawLayers(canvas);
        }
        else
        {
            drawLayers(canvas);
        }
    }

    /**
     * Paints every layer in a fixed order: line entries, rings, circles, hearts, hollow stars,
     * stars, text, then filled designs. Later layers cover earlier ones.
     */
    public void drawLayers(Canvas canvas)
    {
        // Entries are painted oldest first. A border entry added just before its line lies
        // underneath it, and eraser entries cover whatever came before them.
        for (int l = 0; l < each_line_size.size(); l++)
        {
            EachLineSize elsO = each_line_size.get(l);
            Path path_ = elsO.getPath();
            Paint paint_ = elsO.getPaint();
            canvas.drawPath(path_, paint_);
        }
        for (Point pp : ringPoints)
        {
            // The preference is read for every ring but only logged; the colour drawn is the
            // rings_Color field.
            sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            Paint drawPaint_magicRings = new Paint();
            drawPaint_magicRings.setStyle(Paint.Style.STROKE);
            drawPaint_magicRings.setColor(rings_Color);
            Log.e("colorcode_Preferences", "colorcode_Preferences" + sharedpreferences.getInt("P_rings_Color", rings_Color));
            // Rings are outlines with a 20-pixel radius; the circles below use the same radius but
            // are filled.
            canvas.drawCircle(pp.x, pp.y, 20, drawPaint_magicRings);
        }
        for (Point p : circlePoints)
        {
            Paint drawPaint = new Paint();
            drawPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            drawPaint.setAntiAlias(true);
            drawPaint.setDither(true);
            drawPaint.setColor(circles_Color);
            canvas.drawCircle(p.x, p.y, 20, drawPaint);
        }
        Paint drawPaint_heart = new Paint();
        for (Point pointarray : heart_arry)
        {
            // Glyph size scales with the view at 8% of its width, so a 1080-pixel-wide view gives
            // 86.4-pixel glyphs.
            drawPaint_heart.setTextSize(getWidth() * 0.08f);
            // A colour of 0 counts as unset and becomes red for hearts and white for the other
            // glyphs and text. Because 0 is also fully transparent, transparent cannot be chosen
            // for these.
            if (hearts_Color == 0)
            {
                drawPaint_heart.setColor(Color.RED);
            }
            else
            {
                drawPaint_heart.setColor(hearts_Color);
            }
            canvas.drawText("♥", pointarray.x, pointarray.y, drawPaint_heart);
        }
        Paint drawPaint_hollow_stars = new Paint();
        for (Point p_hollow_star : hollow_stars_ary)
        {
            if (hollow_stars_Color == 0)
            {
                drawPaint_hollow_stars.setColor(Color.WHITE);
            }
            else
            {
                drawPaint_hollow_stars.setColor(hollow_stars_Color);
            }
            drawPaint_hollow_stars.setTextSize(getWidth() * 0.08f);
            canvas.drawText("☆", p_hollow_star.x, p_hollow_star.y, drawPaint_hollow_stars);
        }
        for (Point pointarray_star : starz_ary)
        {
            Paint drawPaint_starz = new Paint();
            drawPaint_starz.setTextSize(getWidth() * 0.08f);
            if (stars_Color == 0)
            {
                drawPaint_starz.setColor(Color.WHITE);
            }
            else
            {
                drawPaint_starz.setColor(stars_Color);
            }
            canvas.drawText("★", pointarray_star.x, pointarray_star.y, drawPaint_starz);
        }
        for (Point pointarray : text_aryy)
        {
            Paint drawPaint_text_str = new Paint();
            drawPaint_text_str.setTextSize(getWidth() * 0.08f);
            if (Magic_text_Color == 0)
            {
                drawPaint_text_str.setColor(Color.WHITE);
            }
            else
            {
                drawPaint_text_str.setColor(Magic_text_Color);
            }
            // Every text point draws the current text_str, so changing the text changes all
            // stamped text.
            canvas.drawText(text_str, pointarray.x, pointarray.y, drawPaint_text_str);
        }

        // Filled designs come last, so they cover lines and stamps.
        for (int l = 0; l < filled_design_ary.size(); l++)
        {
            EachLineSizeFilledDesign elsOo = filled_design_ary.get(l);
            Path path_ = elsOo.getPath();
            Paint paint_ = elsOo.getPaint();
            canvas.drawPath(path_, paint_);
        }
    }

    public void activateEraser()
    {
        Log.e("erser_activated", "erser_activated");
        // Only sets the flag; touch_start reads it together with eraser_size on the next touch
        // down.
        isEraserActive = true;
    }

    public void eraseWithBackgroundColour(int ersize)
    {
        // Maps bgcolour_, a six-digit hex text without '#', to a colour string for
        // forBackgroundColour. When none of the listed colours matches, the eraser uses black.
        colour = null;
        if (bgcolour_ == "00FFFF")
        {
            forBackgroundColour("#00FFFF", ersize);
        }
        else if (bgcolour_ == "FF0000")
        {
            forBackgroundColour("#FF0000", ersize);
        }
        else if (bgcolour_ == "0000FF")
        {
            forBackgroundColour("#0000FF", ersize);
        }
        else if (bgcolour_ == "ADD8E6")
        {
            forBackgroundColour("#ADD8E6", ersize);
        }
        else if (bgcolour_ == "306754")
        {
            forBackgroundColour("#306754", ersize);
        }
        else if (bgcolour_ == "800080")
        {
            forBackgroundColour("#800080", ersize);
        }
        else if (bgcolour_ == "FFFF00")
        {
            forBackgroundColour("#FFFF00", ersize);
        }
        else if (bgcolour_ == "00FF00")
        {
            forBackgroundColour("#00FF00", ersize);
        }
        else if (bgcolour_ == "FF00FF")
        {
            forBackgroundColour("#FF00FF", ersize);
        }
        else if (bgcolour_ == "FFFFFF")
        {
            forBackgroundColour("#FFFFFF", ersize);
        }
        else if (bgcolour_ == "C0C0C0")
        {
            forBackgroundColour("#C0C0C0", ersize);
        }
        else if (bgcolour_ == "808080")
        {
            forBackgroundColour("#808080", ersize);
        }
        else if (bgcolour_ == "000000")
        {
            forBackgroundColour("#000000", ersize);
        }
        else if (bgcolour_ == "FFA500")
        {
            forBackgroundColour("#FFA500", ersize);
        }
        else if (bgcolour_ == "A52A2A")
        {
            forBackgroundColour("#A52A2A", ersize);
        }
        else if (bgcolour_ == "800000")
        {
            forBackgroundColour("#800000", ersize);
        }
        else if (bgcolour_ == "008000")
        {
            forBackgroundColour("#008000", ersize);
        }
        else if (bgcolour_ == "0000A0")
        {
            forBackgroundColour("#0000A0", ersize);
        }
        else if (bgcolour_ == "505050")
        {
            forBackgroundColour("#505050", ersize);
        }
        else if (bgcolour_ == "808000")
        {
            forBackgroundColour("#808000", ersize);
        }
        else if (bgcolour_ == "6960EC")
        {
            forBackgroundColour("#6960EC", ersize);
        }
        else if (bgcolour_ == "E4ED61")
        {
            forBackgroundColour("#E4ED61", ersize);
        }
        else
        {
            forBackgroundColour("#000000", ersize);
        }
    }

    public void forBackgroundColour(String comparebg, int bgerasersize)
    {
        // Records an eraser entry: the current m_Path drawn in the background colour at the given
        // width. No size is stored on it, which lets utile_Colour leave eraser entries alone when
        // recolouring.
        els = new EachLineSize();
        Log.d("comparebg", "comparebg//" + comparebg);
        // parseColor needs the leading '#', which the caller supplies.
        m_Paint.setColor(Color.parseColor(comparebg));
        m_Paint.setStrokeWidth(bgerasersize);
        // The eraser paint keeps its other settings, such as stroke cap and style, from the last
        // colour call on m_Paint.
        Paint newPaint = new Paint(m_Paint);
        els.setPath(m_Path);
        els.setPaint(newPaint);
        each_line_size.add(els);
    }

    public void multiColourOnOneLine()
    {
        // Turns on per-segment colouring: ccc goes from 0 to 1 and stays at 1 on further calls.
        // The eraser is switched off and size is zeroed, which is one of the conditions
        // touch_start's multicolour branch checks.
        isEraserActive = false;
        size = 0;
        colour = null;
        if (ccc >= 1)
        {
            ccc = 1;
        }
        else
        {
            ccc = ccc + 1;
        }
    }

    /**
     * Filled-design entries use FILL_AND_STROKE, so a closed path is filled. They go into
     * filled_design_ary, which drawLayers() draws after all other layers.
     */
    public void ChangeLineColourFilledStork(String Strokecolour, int strokesize)
    {
        els_filled_design = new EachLineSizeFilledDesign();
        isEraserActive = false;
        m_paintSecond.setColor(Color.parseColor(Strokecolour));
        m_paintSecond.setStrokeWidth(strokesize);
        m_paintSecond.setStrokeCap(Paint.Cap.ROUND);
        m_paintSecond.setStyle(Paint.Style.FILL_AND_STROKE);
        Paint newPaintt = new Paint(m_paintSecond);
        // Size is stored so recolouring can redraw with the same width.
        els_filled_design.setSize(strokesize);
        els_filled_design.setPath(m_Path);
        els_filled_design.setPaint(newPaintt);
        filled_design_ary.add(els_filled_design);
        // These counters track filled entries. undo and redo act only on line entries.
        line_count_for_undo2++;
        line_count_for_Redo2++;
        invalidate();
    }

    public void ChangeLineColour(String Strokecolour, int strokesize)
    {
        // Records one stroke entry in the given colour on the current path and repaints. The
        // colour cycle calls it once per stroke or segment, after the border entry when borders
        // apply.
        els = new EachLineSize();
        isEraserActive = false;
        m_Paint.setColor(Color.parseColor(Strokecolour));
        // A size of 0 means default: the stroke is drawn and recorded 25 wide. Recolouring later
        // redraws with the recorded size.
        if (strokesize==0){
            m_Paint.setStrokeWidth(25);
        }else{
            m_Paint.setStrokeWidth(strokesize);
        }
        m_Paint.setStrokeCap(Paint.Cap.ROUND);
        m_Paint.setStyle(Paint.Style.STROKE);
        m_Paint.setAntiAlias(true);
        m_Paint.setDither(true);
        // The copy stored in els is independent of m_Paint, so later colour calls leave this entry
        // unchanged.
        newPaint = new Paint(m_Paint);
        if (strokesize==0){
            els.setSize(25);
        }else{
            els.setSize(strokesize);
        }
        els.setPath(m_Path);
        els.setPaint(newPaint);
        each_line_size.add(els);
        // Both counters rise with each entry. undo lowers only line_count_for_undo, and redo
        // copies line_count_for_Redo back into it.
        line_count_for_undo++;
        line_count_for_Redo++;
        invalidate();
    }

    public void ChangeLineColourBorder(String Strokecolour, int strokesize)
    {
        // Records the wider underlay of a bordered stroke. forAllChangeLineColour calls it just
        // before ChangeLineColour on the same path, so the line is drawn over it and leaves a
        // 7.5-pixel edge on each side.
        els = new EachLineSize();
        isEraserActive = false;
        m_Paint.setColor(Color.parseColor(Strokecolour));
        // This follows the same default rule as ChangeLineColour, 15 wider. Size 0 draws and
        // records 40; size 20 draws and records 35.
        if (strokesize==0){
            m_Paint.setStrokeWidth(40);
        }else{
            m_Paint.setStrokeWidth(strokesize + 15);
        }
        m_Paint.setStrokeCap(Paint.Cap.ROUND);
        m_Paint.setStyle(Paint.Style.STROKE);
        m_Paint.setAntiAlias(true);
        m_Paint.setDither(true);
        newPaint = new Paint(m_Paint);
        if (strokesize==0){
            els.setSize(40);
        }else{
            els.setSize(strokesize + 15);
        }
        els.setPath(m_Path);
        els.setPaint(newPaint);
        each_line_size.add(els);
        line_count_for_undo++;
        line_count_for_Redo++;
        invalidate();
    }

    public void forAllChangeLineColourFilledStorke(int ownsize)
    {
        // Cycles through 22 colours, one per call, each as a filled-design entry. After index 21
        // the counter is set to 0, so the next call increments it to 1; index 0 only comes on the
        // first pass.
        ccount2++;
        if (ccount2 == 0)
        {
            ChangeLineColourFilledStork("#306754", ownsize);
        }
        else if (ccount2 == 1)
        {
            ChangeLineColourFilledStork("#00FFFF", ownsize);
        }
        else if (ccount2 == 2)
        {
            ChangeLineColourFilledStork("#FF0000", ownsize);
        }
        else if (ccount2 == 3)
        {
            ChangeLineColourFilledStork("#0000FF", ownsize);
        }
        else if (ccount2 == 4)
        {
            ChangeLineColourFilledStork("#ADD8E6", ownsize);
        }
        else if (ccount2 == 5)
        {
            ChangeLineColourFilledStork("#800080", ownsize);
        }
        else if (ccount2 == 6)
        {
            ChangeLineColourFilledStork("#FFFF00", ownsize);
        }
        else if (ccount2 == 7)
        {
            ChangeLineColourFilledStork("#00FF00", ownsize);
        }
        else if (ccount2 == 8)
        {
            ChangeLineColourFilledStork("#FF00FF", ownsize);
        }
        else if (ccount2 == 9)
        {
            ChangeLineColourFilledStork("#FFFFFF", ownsize);
        }
        else if (ccount2 == 10)
        {
            ChangeLineColourFilledStork("#C0C0C0", ownsize);
        }
        else if (ccount2 == 11)
        {
            ChangeLineColourFilledStork("#808080", ownsize);
        }
        else if (ccount2 == 12)
        {
            ChangeLineColourFilledStork("#000000", ownsize);
        }
        else if (ccount2 == 13)
        {
            ChangeLineColourFilledStork("#FFA500", ownsize);
        }
        else if (ccount2 == 14)
        {
            ChangeLineColourFilledStork("#A52A2A", ownsize);
        }
        else if (ccount2 == 15)
        {
            ChangeLineColourFilledStork("#800000", ownsize);
        }
        else if (ccount2 == 16)
        {
            ChangeLineColourFilledStork("#008000", ownsize);
        }
        else if (ccount2 == 17)
        {
            ChangeLineColourFilledStork("#0000A0", ownsize);
        }
        else if (ccount2 == 18)
        {
            ChangeLineColourFilledStork("#505050", ownsize);
        }
        else if (ccount2 == 19)
        {
            ChangeLineColourFilledStork("#808000", ownsize);
        }
        else if (ccount2 == 20)
        {
            ChangeLineColourFilledStork("#6960EC", ownsize);
        }
        else if (ccount2 == 21)
        {
            ChangeLineColourFilledStork("#E4ED61", ownsize);
            ccount2 = 0;
        }
    }

    public void forAllChangeLineColour(int ownsize)
    {
        // Each call takes the next of 22 line colours. With ccc at 0 and without_border at 0, it
        // first adds a border entry in a different colour. In every other case the line is
        // recorded alone. The wrap works as in the filled cycle: after 21 the next call lands on
        // 1.
        ccount++;
        if (ccount == 0)
        {
            // Borders apply only to whole-stroke mode, so multicolour segments (ccc 1) and strokes
            // with without_border set get a line alone.
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#00FFFF", ownsize);
                ChangeLineColour("#306754", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#306754", ownsize);
            }
            else
            {
                ChangeLineColour("#306754", ownsize);
            }
        }
        else if (ccount == 1)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#00FF00", ownsize);
                ChangeLineColour("#00FFFF", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#00FFFF", ownsize);
            }
            else
            {
                ChangeLineColour("#00FFFF", ownsize);
            }
        }
        else if (ccount == 2)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#0000FF", ownsize);
                ChangeLineColour("#FF0000", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#FF0000", ownsize);
            }
            else
            {
                ChangeLineColour("#FF0000", ownsize);
            }
        }
        else if (ccount == 3)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#ADD8E6", ownsize);
                ChangeLineColour("#0000FF", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#0000FF", ownsize);
            }
            else
            {
                ChangeLineColour("#0000FF", ownsize);
            }
        }
        else if (ccount == 4)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#800080", ownsize);
                ChangeLineColour("#ADD8E6", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#ADD8E6", ownsize);
            }
            else
            {
                ChangeLineColour("#ADD8E6", ownsize);
            }
        }
        else if (ccount == 5)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#FFFF00", ownsize);
                ChangeLineColour("#800080", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#800080", ownsize);
            }
            else
            {
                ChangeLineColour("#800080", ownsize);
            }
        }
        else if (ccount == 6)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#00FF00", ownsize);
                ChangeLineColour("#FFFF00", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#FFFF00", ownsize);
            }
            else
            {
                ChangeLineColour("#FFFF00", ownsize);
            }
        }
        else if (ccount == 7)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#FF00FF", ownsize);
                ChangeLineColour("#00FF00", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#00FF00", ownsize);
            }
            else
            {
                ChangeLineColour("#00FF00", ownsize);
            }
        }
        else if (ccount == 8)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#FFFFFF", ownsize);
                ChangeLineColour("#FF00FF", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#FF00FF", ownsize);
            }
            else
            {
                ChangeLineColour("#FF00FF", ownsize);
            }
        }
        else if (ccount == 9)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#C0C0C0", ownsize);
                ChangeLineColour("#FFFFFF", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#FFFFFF", ownsize);
            }
            else
            {
                ChangeLineColour("#FFFFFF", ownsize);
            }
        }
        else if (ccount == 10)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#808080", ownsize);
                ChangeLineColour("#C0C0C0", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#C0C0C0", ownsize);
            }
            else
            {
                ChangeLineColour("#C0C0C0", ownsize);
            }
        }
        else if (ccount == 11)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#000000", ownsize);
                ChangeLineColour("#808080", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#808080", ownsize);
            }
            else
            {
                ChangeLineColour("#808080", ownsize);
            }
        }
        else if (ccount == 12)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#FFA500", ownsize);
                ChangeLineColour("#000000", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#000000", ownsize);
            }
            else
            {
                ChangeLineColour("#000000", ownsize);
            }
        }
        else if (ccount == 13)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#A52A2A", ownsize);
                ChangeLineColour("#FFA500", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#FFA500", ownsize);
            }
            else
            {
                ChangeLineColour("#FFA500", ownsize);
            }
        }
        else if (ccount == 14)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#800000", ownsize);
                ChangeLineColour("#A52A2A", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#A52A2A", ownsize);
            }
            else
            {
                ChangeLineColour("#A52A2A", ownsize);
            }
        }
        else if (ccount == 15)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#008000", ownsize);
                ChangeLineColour("#800000", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#800000", ownsize);
            }
            else
            {
                ChangeLineColour("#800000", ownsize);
            }
        }
        else if (ccount == 16)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#0000A0", ownsize);
                ChangeLineColour("#008000", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#008000", ownsize);
            }
            else
            {
                ChangeLineColour("#008000", ownsize);
            }
        }
        else if (ccount == 17)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#505050", ownsize);
                ChangeLineColour("#0000A0", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#0000A0", ownsize);
            }
            else
            {
                ChangeLineColour("#0000A0", ownsize);
            }
        }
        else if (ccount == 18)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#808000", ownsize);
                ChangeLineColour("#505050", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#505050", ownsize);
            }
            else
            {
                ChangeLineColour("#505050", ownsize);
            }
        }
        else if (ccount == 19)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#6960EC", ownsize);
                ChangeLineColour("#808000", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#808000", ownsize);
            }
            else
            {
                ChangeLineColour("#808000", ownsize);
            }
        }
        else if (ccount == 20)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#E4ED61", ownsize);
                ChangeLineColour("#6960EC", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#6960EC", ownsize);
            }
            else
            {
                ChangeLineColour("#6960EC", ownsize);
            }
        }
        else if (ccount == 21)
        {
            if (ccc == 0 && without_border == 0)
            {
                ChangeLineColourBorder("#0000A0", ownsize);
                ChangeLineColour("#E4ED61", ownsize);
            }
            else if (without_border == 1)
            {
                ChangeLineColour("#E4ED61", ownsize);
            }
            else
            {
                ChangeLineColour("#E4ED61", ownsize);
            }
            // Reset after the last colour, so the increment at the top of the next call gives 1.
            ccount = 0;
        }
    }

    public void Clear_text_aryy()
    {
        // Removes text stamps only. text_str stays set, so new touches in text mode keep stamping
        // it.
        text_aryy.clear();
    }

    public void Clear_Screen()
    {
        // Empties every drawn layer and repaints. undonePaths and the undo and colour-cycle
        // counters keep their values.
        filled_design_ary.clear();
        text_aryy.clear();
        each_line_size.clear();
        ringPoints.clear();
        circlePoints.clear();
        hollow_stars_ary.clear();
        text_data = null;
        starz_ary.clear();
        this.clearFocus();
        // character_count is declared further down; this is the only place here that writes it.
        character_count = 0;
        heart_arry.clear();
        invalidate();
    }

    public void undo()
    {
        // Moves the newest line entry to undonePaths. A bordered stroke is two entries, so the
        // first undo removes the line and leaves its border. Stamps and filled designs are not
        // affected.
        if (each_line_size.size() > 0)
        {
            undonePaths.add(each_line_size.remove(each_line_size.size() - 1));
            line_count_for_undo--;
            invalidate();
        }
        else
        {
            // When there is nothing to undo, the counter is reset to 0 and a short toast tells the
            // user.
            line_count_for_undo = 0;
            Toast.makeText(context, "Now Unable To Undo", Toast.LENGTH_SHORT).show();
        }
    }

    public void redo()
    {
        // Restores the most recently undone entry to the top of the line layer, so undo and redo
        // work as a stack. for_initial_give_path is set to 1 and the undo count jumps back to
        // line_count_for_Redo.
        if (undonePaths.size() > 0)
        {
            for_initial_give_path = 1;
            line_count_for_undo = line_count_for_Redo;
            each_line_size.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
        else
        {
            Toast.makeText(context, "Now Unable To Redo", Toast.LENGTH_SHORT).show();
        }
    }

    public void deactivateEraser()
    {
        isEraserActive = false;
    }

    int character_count;

    public void setcolour(String colr)
    {
        // Stores the colour text; eraseWithBackgroundColour and multiColourOnOneLine reset it to
        // null.
        colour = colr;
    }

    /**
     * Builds eleven random colours from R.array.colorss and puts them in mcolourList. It then
     * recolours each line entry, and then each filled-design entry, in place.
     * random_colour_position is a field, so it carries on across both lists and between calls,
     * wrapping at 11.
     */
    public void cstmColourChanger()
    {
        int custom_sending_index_size_filled_design = 0;
        int custom_auto_colourr = 0;
        int custom_sending_index_size = 0;
        int custom_auto_colourr_filled_design = 0;
        int ccountt = 0;
        String[] array = context.getResources().getStringArray(R.array.colorss);
        // Each pick is independent, so the same colour can appear more than once among the eleven.
        String randomStr = array[new Random().nextInt(array.length)];
        String str2 = array[new Random().nextInt(array.length)];
        String str3 = array[new Random().nextInt(array.length)];
        String str4 = array[new Random().nextInt(array.length)];
        String str5 = array[new Random().nextInt(array.length)];
        String str6 = array[new Random().nextInt(array.length)];
        String str7 = array[new Random().nextInt(array.length)];
        String str8 = array[new Random().nextInt(array.length)];
        String str9 = array[new Random().nextInt(array.length)];
        String str10 = array[new Random().nextInt(array.length)];
        String str11 = array[new Random().nextInt(array.length)];
        String[] random_colour_string = {randomStr, str2, str3, str4, str5, str6, str7, str8, str9, str10,
                str11};
        mcolourList.clear();
        // Copies the eleven picks into ColourA objects in order. ccountt is raised before use, so
        // the indices read run from 0 to 10.
        while (ccountt < random_colour_string.length)
        {
            ccountt++;
            String colrset = random_colour_string[ccountt - 1];
            ColourA custom_cla = new ColourA();
            custom_cla.setColr(colrset);
            mcolourList.add(custom_cla);
        }
        for (int customautocolour = 0; customautocolour < each_line_size.size(); customautocolour++)
        {
            // This check always holds because custom_auto_colourr rises in step with the loop
            // index. custom_sending_index_size likewise equals the index, so each entry is
            // replaced in place.
            if (custom_auto_colourr < each_line_size.size())
            {
                Log.d("In_forloop_of_custom", "In_forloop_of_custom.." + each_line_size.size());
                ColourA clcheck = mcolourList.get(random_colour_position);
                utile_Colour(each_line_size.get(customautocolour).getSize(), custom_sending_index_size,
                        each_line_size.get(customautocolour).getPath(), clcheck.getColr());
                custom_auto_colourr++;
                custom_sending_index_size = custom_sending_index_size + 1;
                // For example, with 14 line entries starting at position 0, the entries take
                // colours 0 to 10 and then 0 to 2, and the filled designs continue from 3.
                random_colour_position++;
                if (random_colour_position == 11)
                {
                    random_colour_position = 0;
                }
            }
        }
        for (int customautocolour_filled_design = 0; customautocolour_filled_design < filled_design_ary.size(); customautocolour_filled_design++)
        {
            // Filled-design recolouring mirrors the loop above with its own index.
            if (custom_auto_colourr_filled_design < filled_design_ary.size())
            {
                ColourA clcheck = mcolourList.get(random_colour_position);
                utile_Colour_Filled_Design(filled_design_ary.get(customautocolour_filled_design).getSize(), custom_sending_index_size_filled_design,
                        filled_design_ary.get(customautocolour_filled_design).getPath(), clcheck.getColr());
                custom_auto_colourr_filled_design++;
                custom_sending_index_size_filled_design = custom_sending_index_size_filled_design + 1;
                random_colour_position++;
                if (random_colour_position == 11)
                {
                    random_colour_position = 0;
                }
            }
        }
    }

    public void autoColourChangeMethod()
    {
        // Starts recolouring after one second and then once a second until stop() cancels the
        // timer.
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        timer.schedule(myTimerTask, 1000, 1000);
    }

    public void utile_Colour(int custom_line_size, int path_index, Path pathh, String ar)
    {
        // Eraser entries (forBackgroundColour records no size) keep the background colour.
        if (custom_line_size == 0)
        {
            return;
        }
        // Replaces the entry at path_index with a new one that has the same path and size but a
        // new colour. Other settings come from m_Paint as it stands, so round caps are set here
        // while the style follows the last colour call.
        els = new EachLineSize();
        m_Paint.setAntiAlias(true);
        m_Paint.setDither(true);
        m_Paint.setStrokeCap(Paint.Cap.ROUND);
        m_Paint.setColor(Color.parseColor(ar));
        m_Paint.setStrokeWidth(custom_line_size);
        Paint newPaint = new Paint(m_Paint);
        els.setPaint(newPaint);
        els.setPath(pathh);
        els.setSize(custom_line_size);
        // set keeps the list's size and order, so callers can loop by index while replacing
        // entries.
        each_line_size.set(path_index, els);
        // invalidate only schedules a redraw, so recolouring a whole list this way does not draw
        // once per entry.
        this.invalidate();
    }

    public void utile_Colour_Filled_Design(int custom_line_size, int path_index, Path pathh, String ar)
    {
        // Works like utile_Colour for filled_design_ary, but without the zero-size skip. The
        // copied m_paintSecond keeps the FILL_AND_STROKE style set when filled entries were first
        // recorded.
        els_filled_design = new EachLineSizeFilledDesign();
        m_paintSecond.setAntiAlias(true);
        m_paintSecond.setDither(true);
        m_paintSecond.setStrokeCap(Paint.Cap.ROUND);
        m_paintSecond.setColor(Color.parseColor(ar));
        m_paintSecond.setStrokeWidth(custom_line_size);
        Paint newPaint = new Paint(m_paintSecond);
        els_filled_design.setPaint(newPaint);
        els_filled_design.setPath(pathh);
        els_filled_design.setSize(custom_line_size);
        filled_design_ary.set(path_index, els_filled_design);
        this.invalidate();
    }

    public void stop()
    {
        // Cancels the timer and drops the reference, so a second call does nothing and a later
        // autoColourChangeMethod starts fresh.
        if (timer != null)
        {
            // cancel stops future runs; a run already in progress still finishes.
            timer.cancel();
            timer = null;
        }
    }

    public class MyTimerTask extends TimerTask
    {
        /**
         * Runs on the Timer's own thread and hands the recolouring to the UI thread, where the
         * view and its lists are drawn. context must be an Activity for the cast to succeed.
         */
        @Override
        public void run()
        {
            // Recolour all lines on the UI thread with fresh random colours
            ((Activity) context).runOnUiThread(new Runnable()
            {
                public void run()
                {
                    int countt = 0,
                            autocolourr = 0, autocolourr_filled_design = 0;
                    int indexcounter = 0, indexcounter_filled_design = 0;

                    // Same eleven-colour draw as cstmColourChanger, but the colour index is the
                    // counter field, so the two recolourers keep separate positions.
                    String[] array = context.getResources().getStringArray(R.array.colorss);
                    String randomStr = array[new Random().nextInt(array.length)];
                    String str2 = array[new Random().nextInt(array.length)];
                    String str3 = array[new Random().nextInt(array.length)];
                    String str4 = array[new Random().nextInt(array.length)];
                    String str5 = array[new Random().nextInt(array.length)];
                    String str6 = array[new Random().nextInt(array.length)];
                    String str7 = array[new Random().nextInt(array.length)];
                    String str8 = array[new Random().nextInt(array.length)];
                    String str9 = array[new Random().nextInt(array.length)];
                    String str10 = array[new Random().nextInt(array.length)];
                    String str11 = array[new Random().nextInt(array.length)];
                    String[] option = {randomStr, str2, str3, str4, str5, str6, str7, str8, str9, str10,
                            str11};
                    mcolourList.clear();
                    while (countt < option.length)
                    {
                        countt++;
                        String colrset = option[countt - 1];
                        ColourA cla = new ColourA();
                        cla.setColr(colrset);
                        mcolourList.add(cla);
                    }

                    // The loop starts at -1, one more pass than there are entries. autocolourr,
                    // not the loop variable, picks the entry, and the size checks skip the extra
                    // pass. With 3 entries the loop runs 4 times and recolours entries 0, 1 and 2.
                    for (int autocolour = -1; autocolour < each_line_size.size(); autocolour++)
                    {
                        if (autocolourr < each_line_size.size())
                        {
                            if (indexcounter < each_line_size.size())
                            {
                                ColourA clcheck = mcolourList.get(counter);
                                utile_Colour(each_line_size.get(autocolourr).getSize(), autocolourr,
                                        each_line_size.get(autocolourr).getPath(), clcheck.getColr());
                                indexcounter++;
                                autocolourr++;
                                counter = counter + 1;
                                if (counter == 11)
                                {
                                    counter = 0;
                                }
                            }
                        }
                    }
                    // Same pattern for filled designs, with counter continuing from where the line
                    // loop left it.
                    for (int autocolour_for_filled_design = -1; autocolour_for_filled_design < filled_design_ary.size(); autocolour_for_filled_design++)
                    {
                        if (autocolourr_filled_design < filled_design_ary.size())
                        {
                            if (indexcounter_filled_design < filled_design_ary.size())
                            {
                                ColourA clcheck_filled_design = mcolourList.get(counter);
                                utile_Colour_Filled_Design(filled_design_ary.get(autocolourr_filled_design).getSize(), autocolourr_filled_design,
                                        filled_design_ary.get(autocolourr_filled_design).getPath(), clcheck_filled_design.getColr());
                                indexcounter_filled_design++;
                                autocolourr_filled_design++;
                                counter = counter + 1;
                                if (counter == 11)
                                {
                                    counter = 0;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
