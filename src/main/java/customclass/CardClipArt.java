/*
 * A text box the user can drag, resize, rotate and delete over a parent RelativeLayout, which
 * every handle listener casts getParent() to. It inflates a layout with an AutoResizeEditText,
 * four handle buttons and a border image. The handle listeners change this view's own LayoutParams
 * margins, width and height, or its rotation. The int fields carry each gesture's start state from
 * ACTION_DOWN to ACTION_MOVE. While freeze is true, dragging, scaling, rotating and deleting do
 * nothing, and tap gestures change nothing. The TextRemoveListener hears "del" after a delete and
 * "other" after a confirmed single tap.
 */
package customclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import belletia.cardmaker.R;

public class CardClipArt extends RelativeLayout {
    public LayoutInflater mInflater;
    Activity cntx;
    boolean freeze = false;
    AutoResizeEditText edtText;
    ImageButton btndel, btnscl, btnrot, btnDrag;
    RelativeLayout clip, layBg;
    RelativeLayout layGroup;
    ImageView imgring;
    /**
     * basex and basey mean different things per handle: drag stores the touch-to-margin offset,
     * scale the raw down point, rotate the down vector from the pivot with y flipped. Whichever
     * handle's ACTION_DOWN ran last has set them, so a move without its own down reads stale
     * values.
     */
    int basex, basey, pivx, pivy, basew, baseh, margl, margt;
    String[] values;
    RelativeLayout.LayoutParams layoutParams;
    TextRemoveListener textRemoveListener;
    /**
     * Rotation of the box when the rotate handle went down; each move adds its angle to this
     * rather than to the current rotation.
     */
    float startDegree;

    public CardClipArt(Activity context, TextRemoveListener textRemoveListener) {
        super(context);
        cntx = context;
        layGroup = this;
        basex = 10;
        basey = 10;
        pivx = 0;
        pivy = 0;
        this.textRemoveListener = textRemoveListener;

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_drag_text, this, true);

        edtText = (AutoResizeEditText) findViewById(R.id.clipart_edt_text);
        edtText.setHint("message");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Verdana.ttf");

        edtText.setTypeface(tf);
        edtText.setFocusable(true);
        edtText.setFocusableInTouchMode(true);
        edtText.setClickable(true);
        edtText.setSelected(true);
        edtText.setCursorVisible(true);

        btndel = (ImageButton) findViewById(R.id.clipart_ib_delete);
        btnrot = (ImageButton) findViewById(R.id.clipart_ib_rotate);
        btnscl = (ImageButton) findViewById(R.id.clipart_ib_sacle);
        imgring = (ImageView) findViewById(R.id.clipart_iv_border);
        btnDrag = (ImageButton) findViewById(R.id.clipart_ib_drag);

        // Starts at 300 by 200 pixels; the drag handle keeps mutating this same params object.
        layoutParams = new RelativeLayout.LayoutParams(300, 200);
        layoutParams.addRule(RelativeLayout.END_OF);
        layGroup.setLayoutParams(layoutParams);

        // Text touches go to the gesture detector first, and when it reports the event handled the
        // edit text's own touch handling is skipped.
        edtText.setOnTouchListener(new OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(cntx, new ClipArtGestureListener());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        btnDrag.setOnTouchListener(new OnTouchListener() {

            final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handles and the cursor are shown on any touch of the drag handle, even while
                // frozen.
                visiball();

                if (!freeze) {

                    edtText.setVisibility(VISIBLE);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            layGroup.invalidate();
                            layGroup.bringToFront();
                            layGroup.performClick();
                            // Offset between finger and margins, so moves keep the grab point.
                            // Example: down at raw (500,400) with margins (100,50) gives base
                            // (400,350); a move to (520,410) sets margins to (120,60).
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);
                            break;

                        case MotionEvent.ACTION_UP:
                            int x_cord1 = (int) event.getRawX();
                            int y_cord1 = (int) event.getRawY();
                            Log.e("x", "" + x_cord1);
                            Log.e("y", "" + y_cord1);

                            break;

                        case MotionEvent.ACTION_MOVE:
                            int x_cord = (int) event.getRawX();
                            int y_cord = (int) event.getRawY();
                            layBg = (RelativeLayout) getParent();
                            // A margin is only accepted if at most two thirds of the box leaves
                            // the left or top and at least a third stays inside the right or
                            // bottom. Example: width 300 in a 1000 wide parent allows left margins
                            // between -200 and 900, exclusive.
                            if (x_cord - basex > -(layGroup.getWidth() * 2 / 3) && x_cord - basex < layBg.getWidth() - (layGroup.getWidth() / 3)) {
                                layoutParams.leftMargin = x_cord - basex;
                            }
                            if (y_cord - basey > -(layGroup.getHeight() * 2 / 3) && y_cord - basey < layBg.getHeight() - (layGroup.getHeight() / 3)) {
                                layoutParams.topMargin = y_cord - basey;
                            }
                            // Large negative right and bottom margins keep the parent's far edges
                            // from squeezing the box when it is dragged near them.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            Log.e("hight", "" + layGroup.getHeight());
                            Log.e("width", "" + layGroup.getWidth());
                            layGroup.setLayoutParams(layoutParams);
                            break;
                    }
                }
                return true;
            }
        });


        btnscl.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View view, MotionEvent event) {
                if (!freeze) {
                    int nowx = (int) event.getRawX();
                    int nowy = (int) event.getRawY();
                    // Reloaded from the view because another handle may have replaced the shared
                    // field.
                    layoutParams = (RelativeLayout.LayoutParams) layGroup
                            .getLayoutParams();

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:

                            layGroup.invalidate();
                            basex = nowx;
                            basey = nowy;

                            basew = layGroup.getWidth();
                            baseh = layGroup.getHeight();
                            margl = layoutParams.leftMargin;
                            margt = layoutParams.topMargin;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // Direction of the finger's travel since the down, brought into 0 to
                            // 360 degrees.
                            float angle = (float) Math.toDegrees(Math.atan2(
                                    nowy - basey, nowx - basex));
                            if (angle < 0) {
                                angle += 360;
                            }
                            nowx = nowx - basex;
                            nowy = nowy - basey;
                            // The travel is projected onto the box's own axes by subtracting its
                            // rotation. Example: rotation 0 and travel (30,40) give distance 50 at
                            // about 53.13 degrees, so growWidth 30 and growHeight 40.
                            int growWidth = (int) (Math.sqrt((nowx * nowx) + (nowy * nowy)) * Math.cos(Math
                                    .toRadians(angle - layGroup.getRotation())));
                            int growHeight = (int) (Math.sqrt((nowx * nowx) + (nowy * nowy)) * Math.sin(Math
                                    .toRadians(angle - layGroup.getRotation())));
                            // Growth is doubled and the margin moved back by one growth, so the
                            // box grows evenly around its centre: the example gives width basew+60
                            // and leftMargin margl-30.
                            int newWidth = basew + 2 * growWidth;
                            int newHeight = baseh + 2 * growHeight;
                            // Each side has a 150 pixel floor; below it that side's size and
                            // margin stay as they were.
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = margl - growWidth;
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = margt - growHeight;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            // Any long-click listener is triggered on every move step.
                            layGroup.performLongClick();
                            break;

                    }
                    return true;
                }
                // Reached only when frozen, so the touch is still consumed.
                return freeze;
            }

        });


        btnrot.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            public boolean onTouch(View view, MotionEvent event) {
                if (!freeze) {
                    layoutParams = (RelativeLayout.LayoutParams) layGroup
                            .getLayoutParams();
                    layBg = (RelativeLayout) getParent();
                    int gloc[] = new int[2];
                    layBg.getLocationOnScreen(gloc);

                    // Raw coordinates are shifted into the parent's space so they compare with the
                    // margins.
                    int nowx = (int) event.getRawX() - gloc[0];
                    int nowy = (int) event.getRawY() - gloc[1];
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:

                            layGroup.invalidate();

                            startDegree = layGroup.getRotation();

                            // The pivot is the box centre in parent space, margins plus half the
                            // size; basey is flipped so upward counts positive for atan2.
                            pivx = layoutParams.leftMargin + getWidth() / 2;
                            pivy = layoutParams.topMargin + getHeight() / 2;
                            basex = nowx - pivx;
                            basey = pivy - nowy;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // Start angle minus current angle, so clockwise finger motion gives a
                            // positive angle, the same sense as setRotation. Example: down
                            // straight right of the pivot is 0 degrees, a move straight below is
                            // -90, so angle is 90 and the box turns a quarter clockwise. The int
                            // cast drops fractions of a degree.
                            int angle = (int) (Math.toDegrees(Math.atan2(
                                    basey, basex)) - Math.toDegrees(Math.atan2(
                                    pivy - nowy, nowx - pivx)));
                            if (angle < 0) {
                                angle += 360;
                            }
                            // The modulo keeps the stored rotation's size below 360 as turns
                            // accumulate.
                            layGroup.setRotation((startDegree + angle) % 360);

                            break;

                    }
                    return true;
                }
                return freeze;
            }
        });


        btndel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!freeze) {
                    // The parent gets a click before the box is removed, and only then is the
                    // listener told "del".
                    layBg = (RelativeLayout) getParent();
                    layBg.performClick();
                    layBg.removeView(layGroup);
                    textRemoveListener.getDeleteAction("del");
                }
            }
        });

    }

    /**
     * Hides every handle and the border and stops the text from taking focus or showing a cursor;
     * visiball undoes all of it.
     */
    public void disableAll() {
        btnDrag.setVisibility(View.INVISIBLE);
        btndel.setVisibility(View.INVISIBLE);
        btnrot.setVisibility(View.INVISIBLE);
        btnscl.setVisibility(View.INVISIBLE);
        imgring.setVisibility(View.INVISIBLE);

        edtText.setCursorVisible(false);
        edtText.setSelected(false);
        edtText.setFocusable(false);
        edtText.setFocusableInTouchMode(false);
        edtText.setClickable(false);
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;

    }

    /**
     * Picks random margins within the parent size minus 400, so the parent must already be laid
     * out. Example: a 1080 wide parent gives a left margin from 0 up to 680; a parent under 400
     * gives a negative margin.
     */
    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.layGroup
                .getLayoutParams();
        localLayoutParams.topMargin = (int) (Math.random() * (layBg
                .getHeight() - 400));
        localLayoutParams.leftMargin = (int) (Math.random() * (layBg
                .getWidth() - 400));
        this.layGroup.setLayoutParams(localLayoutParams);
    }

    public void setTextColor(int textColor) {
        edtText.setHintTextColor(textColor);
        edtText.setTextColor(textColor);

        // The shadow uses the text colour, blur radius 24 and offset (2,5).
        edtText.setShadowLayer(24f, 2.0f, 5.0f, textColor);

    }

    public void setText(String text) {
        edtText.setText(text);
    }

    public void setTextSize(int textSize) {
        // The size is taken in scaled pixels, so it follows the user's font scale.
        edtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTypeFace(Typeface tf) {
        // Resetting to the default normal typeface first clears any bold or italic style; reAdjust
        // then lets the auto-resizing text refit for the new font.
        edtText.setTypeface(null, Typeface.NORMAL);
        edtText.setTypeface(tf);
        edtText.reAdjust();
    }

    /**
     * A confirmed single tap shows the handles, raises the box and reports "other" but leaves
     * editing as it was; a double tap shows the handles and re-enables editing without raising the
     * box or reporting. While frozen both return true and change nothing.
     */
    class ClipArtGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!freeze) {
                btnDrag.setVisibility(View.VISIBLE);
                btndel.setVisibility(View.VISIBLE);
                btnrot.setVisibility(View.VISIBLE);
                btnDrag.setVisibility(View.VISIBLE);
                btnscl.setVisibility(View.VISIBLE);
                imgring.setVisibility(View.VISIBLE);
                layGroup.invalidate();
                layGroup.bringToFront();
                layGroup.performClick();
                textRemoveListener.getDeleteAction("other");
                return super.onSingleTapConfirmed(e);
            }

            return freeze;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!freeze) {
                btnDrag.setVisibility(View.VISIBLE);
                btndel.setVisibility(View.VISIBLE);
                btnrot.setVisibility(View.VISIBLE);
                btnDrag.setVisibility(View.VISIBLE);
                btnscl.setVisibility(View.VISIBLE);
                imgring.setVisibility(View.VISIBLE);
                edtText.setFocusable(true);
                edtText.setFocusableInTouchMode(true);
                edtText.setClickable(true);
                edtText.setSelected(true);
                edtText.setCursorVisible(true);

                return super.onDoubleTap(e);
            }

            return freeze;
        }
    }

    public interface DoubleTapListener {
        public void onDoubleTap();
    }

    /**
     * Makes the same handle and text changes as a double tap, but without any gesture or freeze
     * check.
     */
    public void visiball() {
        btnDrag.setVisibility(VISIBLE);
        btndel.setVisibility(VISIBLE);
        btnrot.setVisibility(VISIBLE);
        btnscl.setVisibility(VISIBLE);
        imgring.setVisibility(VISIBLE);
        edtText.setCursorVisible(true);
        edtText.setSelected(true);
        edtText.setFocusable(true);
        edtText.setFocusableInTouchMode(true);
        edtText.setClickable(true);
    }
}
