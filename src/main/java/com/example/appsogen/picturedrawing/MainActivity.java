/*
 * Connects the tool bar to the DrawingView and manages the clips laid over it. Every tool button
 * lands in tool(). Buttons that open a list go through choose(), and the item picked reaches
 * chosen(). Drawing tools call lines() first, so at most one stamp or mode flag is on. tool_in_use
 * is shared by tool(), chosen() and askText(), and decides which colour field a colour pick
 * changes. Clips are added to drawing_area; the text box and both seek bars edit the clip whose id
 * ClipArt.id holds, found through selectedClip().
 */
package com.example.appsogen.picturedrawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * The launcher activity: a tool bar over a black drawing area that holds the DrawingView and the
 * clips. Each tool only puts the DrawingView into the state that its touch and draw code tests for.
 */
public class MainActivity extends Activity {
    /**
     * Set in onCreate, so instance() returns the activity created last; being static, it keeps
     * that reference after the activity is gone.
     */
    static MainActivity mainActivity;
    LinearLayout linear_layout;
    EditText textedit;
    SeekBar seek, rotseek;
    RelativeLayout drawing_area;
    DrawingView drawingView;
    /**
     * The drawing tool last chosen; a colour choice goes to this tool's colour.
     */
    int tool_in_use = R.id.lines;

    /**
     * The running activity, for the views that show and hide its controls.
     */
    public static MainActivity instance() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        linear_layout = findViewById(R.id.linear_layout);
        textedit = findViewById(R.id.textedit);
        seek = findViewById(R.id.seek);
        rotseek = findViewById(R.id.rotseek);
        drawing_area = findViewById(R.id.drawing_area);
        drawingView = findViewById(R.id.drawing_view);

        // Every keystroke copies the whole text into the clip that ClipArt.id names, so the box
        // edits only the selected clip; ClipArtTest checks that a second clip keeps its text.
        textedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectedClip().tv.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // One listener serves both bars and tells them apart by identity: seek sets the selected
        // clip's text size, any other bar its rotation. Progress goes in unchanged, so 40 gives
        // text size 40 (sp, as TextView.setTextSize takes it) and 90 a rotation of 90 degrees.
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == seek) {
                    selectedClip().tv.setTextSize(progress);
                } else {
                    selectedClip().setRotation(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seek.setOnSeekBarChangeListener(seekListener);
        rotseek.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * The clip last touched, whose id ClipArt.id holds.
     */
    ClipArt selectedClip() {
        // findViewById searches drawing_area and its descendants, so the generated id from addClip
        // is found however many clips were added after it.
        return drawing_area.findViewById(ClipArt.id);
    }

    /**
     * Undoes what ClipArt.visiball does to this activity.
     */
    public void showToolBar() {
        textedit.setVisibility(View.GONE);
        linear_layout.setVisibility(View.VISIBLE);
    }

    public void deselectClips() {
        // Only direct children are checked; the DrawingView in the same area fails the instanceof
        // test and is skipped.
        for (int i = 0; i < drawing_area.getChildCount(); i++) {
            if (drawing_area.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) drawing_area.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Palette lines: no eraser, no stamps, no single colour.
     */
    void lines() {
        // Resetting every flag here keeps the tools exclusive: tool() and askText() call this
        // first and then turn on at most one stamp or mode.
        DrawingView d = drawingView;
        d.deactivateEraser();
        d.ccc = 0;
        d.single_colour = 0;
        d.heart = d.hollow_stars = d.starz = d.magic_rings = d.magic_circle = d.filled_design = false;
    }

    /**
     * Called by every button of the tool bar (android:onClick in the Tool style).
     */
    public void tool(View v) {
        DrawingView d = drawingView;
        switch (v.getId()) {
            case R.id.border:
                // Flips 0 to 1 and back. DrawingToolsTest expects one entry per stroke while it is
                // 1, and a border entry plus the line while it is 0.
                d.without_border = 1 - d.without_border;
                return;
            case R.id.colour:
            case R.id.background:
                // Both buttons show the same colour array; chosen() tells them apart by the button
                // id passed as list.
                choose(v.getId(), getResources().getStringArray(R.array.colorss));
                return;
            case R.id.size:
                // Widths as text, parsed in chosen(), so item 2 sets single_colour_size to 40.
                choose(v.getId(), new String[]{"15", "25", "40", "55", "70"});
                return;
            case R.id.eraser:
                // The pick is parsed into an eraser_size from 1 to 6 before the eraser is turned
                // on.
                choose(v.getId(), new String[]{"1", "2", "3", "4", "5", "6"});
                return;
            case R.id.text:
                askText();
                return;
            case R.id.undo:
                d.undo();
                return;
            case R.id.redo:
                d.redo();
                return;
            case R.id.clear:
                d.Clear_Screen();
                return;
            case R.id.random_colours:
                d.cstmColourChanger();
                return;
            case R.id.auto_colours:
                d.autoColourChangeMethod();
                return;
            case R.id.stop:
                d.stop();
                return;
            case R.id.clip:
                addClip();
                return;
        }
        // The rest are drawing tools.
        tool_in_use = v.getId();
        // lines() must run before the flag is set; run after, it would clear the flag again.
        // R.id.lines matches no case below, so it only resets.
        lines();
        switch (v.getId()) {
            case R.id.multicolour:
                d.multiColourOnOneLine();
                break;
            case R.id.filled:
                d.filled_design = true;
                break;
            case R.id.hearts:
                d.heart = true;
                break;
            case R.id.hollow_stars:
                d.hollow_stars = true;
                break;
            case R.id.stars:
                d.starz = true;
                break;
            case R.id.rings:
                d.magic_rings = true;
                break;
            case R.id.circles:
                d.magic_circle = true;
                break;
        }
    }

    /**
     * Shows a list of items; the one picked goes to chosen().
     */
    void choose(final int list, final String[] items) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items, so the pick maps back to its string.
                chosen(list, items[which]);
            }
        }).show();
    }

    void chosen(int list, String item) {
        DrawingView d = drawingView;
        switch (list) {
            case R.id.size:
                d.single_colour_size = Integer.parseInt(item);
                break;
            case R.id.eraser:
                d.eraser_size = Integer.parseInt(item);
                d.activateEraser();
                break;
            case R.id.background:
                d.setBackgroundColor(Color.parseColor(item));
                // eraseWithBackgroundColour compares with ==, so the name must be the interned
                // string.
                d.bgcolour_ = item.substring(1).intern();
                break;
            case R.id.colour:
                int colour = Color.parseColor(item);
                // tool_in_use picks the field: each stamp tool and text keeps its own colour, so a
                // pick while hearts is the tool recolours only the hearts.
                switch (tool_in_use) {
                    case R.id.hearts:
                        d.hearts_Color = colour;
                        break;
                    case R.id.hollow_stars:
                        d.hollow_stars_Color = colour;
                        break;
                    case R.id.stars:
                        d.stars_Color = colour;
                        break;
                    case R.id.text:
                        d.Magic_text_Color = colour;
                        break;
                    case R.id.rings:
                        d.rings_Color = colour;
                        break;
                    case R.id.circles:
                        d.circles_Color = colour;
                        break;
                    default:
                        // Every other tool, multicolour and filled included, falls back to plain
                        // lines: lines() clears filled_design and the pick becomes single_colour,
                        // which DrawingToolsTest expects to draw at single_colour_size.
                        tool_in_use = R.id.lines;
                        lines();
                        d.single_colour = colour;
                }
                break;
        }
    }

    /**
     * Asks for the text to stamp; an empty answer changes nothing.
     */
    void askText() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this).setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString();
                        // Returning before lines() leaves the current tool, the text and its
                        // stamps as they were.
                        if (text.isEmpty()) {
                            return;
                        }
                        tool_in_use = R.id.text;
                        lines();
                        // Stamps of the previous text are cleared before the new text is stored,
                        // so a new text empties text_aryy.
                        drawingView.Clear_text_aryy();
                        drawingView.text_str = text;
                        // Set after lines(), which resets ccc to 0; DrawingToolsTest expects -1
                        // while text is the tool.
                        drawingView.ccc = -1;
                    }
                }).show();
    }

    /**
     * Adds a clip to the drawing area and selects it. Touching its body clicks it, which shows
     * the seek bars for its text size and rotation.
     */
    void addClip() {
        ClipArt clip = new ClipArt(this);
        // A generated id lets selectedClip() find this clip through findViewById once ClipArt.id
        // holds it.
        clip.setId(View.generateViewId());
        clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bars are shown here and never hidden here; ClipArtTest expects a stroke
                // on the drawing to hide them.
                seek.setVisibility(View.VISIBLE);
                rotseek.setVisibility(View.VISIBLE);
            }
        });
        drawing_area.addView(clip);
        // Runs after addView, so it disables the new clip too; visiball() then turns the new clip
        // back on, leaving it the only selected one.
        deselectClips();
        clip.visiball();
    }
}
