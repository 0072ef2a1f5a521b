/*
 * A draggable, resizable overlay: the view inflates its child layout into itself, then a touch
 * listener on the whole view moves it by changing its left and top margins inside its parent, and
 * a listener on the btnscl handle changes its width and height. Both listeners share layoutParams,
 * the basex and basey anchor fields and the freeze flag, and both do nothing while freeze is true.
 * Each touch on the body first calls visiball to show the handle and border. disableAll hides that
 * editing chrome again and leaves only the text and image visible.
 */
package com.example.appsogen.picturedrawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ClipArt extends RelativeLayout {
    Context cntx;
    /**
     * Static, so it is shared by every instance; visiball sets it to the id of whichever ClipArt
     * was touched last.
     */
    public static int id;
    RelativeLayout.LayoutParams layoutParams;

    int basex, basey;
    int basew, baseh;
    LayoutInflater mInflater;
    ImageButton btnscl;

    ImageView imgBorder;
    ImageView imageView;

    int margl, margt;
    Button  btnYellow, btnBlue,  btnBlack,btnCyan, btnSilver,btnRed;
    StrokeTextView tv;
    RelativeLayout layGroup;
    RelativeLayout layBg;
    /**
     * When true, both listeners still consume touches but neither moves nor resizes; visiball
     * still runs on each body touch.
     */
    boolean freeze = false;
    boolean handlePressedOnce = false;

    boolean firstTouch = false;
    @SuppressLint("ClickableViewAccessibility")
    public ClipArt(final Context context) {
        super(context);
        cntx = context;
        this.layGroup = this;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mInflater.inflate(R.layout.pattren_clipart, this, true);

        btnscl = findViewById(R.id.sacle);
        imgBorder = findViewById(R.id.image);
        imageView = findViewById(R.id.imageview);
        btnYellow = findViewById(R.id.btnYellow);
        btnBlue = findViewById(R.id.btnBlue);
        btnBlack = findViewById(R.id.btnBlack);
        btnCyan = findViewById(R.id.btnCyan);
        btnSilver = findViewById(R.id.btnSilver);
        btnRed = findViewById(R.id.btnRed);
        // The view starts at a fixed 300 by 150 pixels; later moves and resizes edit this same
        // params object.
        layoutParams = new RelativeLayout.LayoutParams(300, 150);
        layGroup.setLayoutParams(layoutParams);

        tv = findViewById(R.id.cliparttxt);

        tv.setTextColor(getResources().getColor(R.color.red));

        this.setOnTouchListener(new View.OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                visiball();
                // While the adbbvv panel is showing, the handle that visiball just made visible is
                // hidden again.
                LinearLayout layout = findViewById(R.id.adbbvv);
                if(layout.getVisibility()==View.VISIBLE)
                {
                    btnscl.setVisibility(View.GONE);
                }

                if (!freeze) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:

                            layGroup.invalidate();

                            gestureDetector.onTouchEvent(event);
                            layGroup.bringToFront();

                            layGroup.performClick();
                            // Stores the finger's offset from the current margins so the grab
                            // point stays under the finger: margin 100 and raw x 250 give basex
                            // 150, and moving to 300 sets the margin to 150.
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);

                            break;

                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();



                            // The parent must be a RelativeLayout or this cast throws.
                            layBg = (RelativeLayout) getParent();

                            // Parent width 1000 and view width 300 accept a left margin only
                            // between -200 and 900, so at most two thirds of the view can leave
                            // each side.
                            if (x - basex > -layGroup.getWidth() * 2 / 3 && x - basex < layBg.getWidth() - layGroup.getWidth() / 3)
                                layoutParams.leftMargin = x - basex;

                            if (y - basey > -layGroup.getHeight() * 2 / 3 && y - basey < layBg.getHeight() - layGroup.getHeight() / 3)
                                layoutParams.topMargin = y - basey;

                            // Large negative right and bottom margins stop the parent from
                            // shrinking the fixed width and height when the view is pushed past
                            // its right or bottom edge.
                            layoutParams.rightMargin = -99999;
                            layoutParams.bottomMargin = -99999;
                            layGroup.setLayoutParams(layoutParams);
                            break;
                    }



                }

                // Returning true claims the gesture, so the later move events keep arriving here.
                return true;
            }
        });


        btnscl.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint({"NewApi","ClickableViewAccessibility"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    // Re-reads the params each event so that resizing starts from whatever margins
                    // and size are currently applied.
                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // a second press within 500 ms shows the adbbvv panel
                            if(handlePressedOnce)
                            {
                                btnscl.setVisibility(View.GONE);
                                LinearLayout layout = findViewById(R.id.adbbvv);
                                layout.setVisibility(View.VISIBLE);
                            }
                            // Each press sets the flag and posts its own reset 500 ms later on
                            // this thread's looper.
                            handlePressedOnce = true;
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    handlePressedOnce=false;
                                }
                            }, 500);

                            layGroup.invalidate();

                            basex = x;
                            basey = y;

                            // Size and margins are captured once at press time, so each move is
                            // computed from this baseline and does not compound earlier steps.
                            basew = layGroup.getWidth();
                            baseh = layGroup.getHeight();

                            int[] l = new int[2];
                            layGroup.getLocationOnScreen(l);



                            margl = layoutParams.leftMargin;
                            margt = layoutParams.topMargin;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            float dgre = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            // This only keeps the angle in 0 to 360; the cosine and sine below
                            // give the same rx and ry either way.
                            if (dgre < 0) dgre += 360;

                            int dx = x - basex;
                            int dy = y - basey;

                            // Projects the drag onto the view's own rotated axes. At rotation 0,
                            // dx 30 and dy 10 give rx 30 and ry 10. At rotation 90 the same drag
                            // gives rx 10 and ry -30.
                            int rx = (int) (Math.sqrt(dx * dx + dy * dy) * Math.cos(Math.toRadians(dgre - layGroup.getRotation())));
                            int ry = (int) (Math.sqrt(dx * dx + dy * dy) * Math.sin(Math.toRadians(dgre - layGroup.getRotation())));

                            // The size grows by twice the drag while the margin moves back by the
                            // drag, so the centre stays put: rx 30 widens the view by 60 and moves
                            // it left by 30.
                            int neww = basew + 2 * rx;
                            int newh = baseh + 2 * ry;
                            // Each axis is updated only while its new size exceeds 150; a smaller
                            // result leaves that axis's size and margin unchanged.
                            if (neww > 150) {
                                layoutParams.width = neww;
                                layoutParams.leftMargin = margl - rx;
                            }
                            if (newh > 150) {
                                layoutParams.height = newh;
                                layoutParams.topMargin = margt - ry;
                            }



                            layGroup.setLayoutParams(layoutParams);
                            // Fires any long-click listener on every resize step.
                            layGroup.performLongClick();
                            break;
                    }

                }
                return true;
            }

        });

    }
    /**
     * Returns the clip art to its display state by hiding the panel, handle, border and colour
     * buttons and showing the text and image, then hides MainActivity's seek and rotseek controls.
     */
    public void disableAll()
    {
        LinearLayout layout = findViewById(R.id.adbbvv);
        layout.setVisibility(View.GONE);
        btnscl.setVisibility(View.GONE);
        imgBorder.setVisibility(View.GONE);

        tv.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        btnBlack.setVisibility(View.GONE);
        btnBlue.setVisibility(View.GONE);
        btnCyan.setVisibility(View.GONE);
        btnRed.setVisibility(View.GONE);
        btnSilver.setVisibility(View.GONE);
        btnYellow.setVisibility(View.GONE);
        MainActivity.instance().seek.setVisibility(View.GONE);
        MainActivity.instance().rotseek.setVisibility(View.GONE);

}
    /**
     * Enters editing state by showing the handle and border while keeping the six colour buttons
     * hidden, records this view as the current ClipArt.id, and switches MainActivity from
     * linear_layout to textedit.
     */
    public void visiball()
    {

        btnscl.setVisibility(View.VISIBLE);
        imgBorder.setVisibility(View.VISIBLE);

        btnBlack.setVisibility(View.GONE);
        btnBlue.setVisibility(View.GONE);
        btnCyan.setVisibility(View.GONE);
        btnRed.setVisibility(View.GONE);
        btnSilver.setVisibility(View.GONE);
        btnYellow.setVisibility(View.GONE);
        ClipArt.id=ClipArt.this.getId();

        MainActivity.instance().textedit.setVisibility(View.VISIBLE);
        MainActivity.instance().linear_layout.setVisibility(View.GONE);


    }

}
