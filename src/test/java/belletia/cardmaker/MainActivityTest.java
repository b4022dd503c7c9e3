/*
 * Robolectric tests that drive MainActivity through its boom menus, the shared picker list and the
 * text boxes on the card. launch builds the activity from the package's launch intent, which also
 * checks that MainActivity is the launcher screen. boom opens a menu dialog, clicks one of its
 * buttons by position and runs the main looper so that the queued click work completes. picked
 * lets the list lay out before returning a row, and addMessage chains both to place the first
 * default message as a new box. touch sends single MotionEvents at chosen points, which the drag,
 * scale and rotate tests use to check the box geometry.
 */
package belletia.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import adapter.DefaultMessageSelectionAdapter;
import customclass.CardClipArt;
import model.DefaultMessageSelectionData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void launch() {
        // The launch intent comes from the manifest's launcher entry, so the next line fails if
        // another activity is the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("belletia.cardmaker");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Taps a menu, then its row; returns the row's text. */
    private String boom(int menu, int row) {
        activity.findViewById(menu).performClick();
        // The menu's buttons are the children of the dialog content's first child, and row is the
        // same index that onBoomButtonClick receives.
        TextView button = (TextView) content(ShadowDialog.getLatestDialog()).getChildAt(row);
        button.performClick();
        // Button clicks run after the menu's queued work, so the looper has to run before the
        // results can be checked.
        idle();
        return button.getText().toString();
    }

    private static ViewGroup content(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View picked(int position) {
        idle();
        // A RecyclerView adds its rows only once a layout pass runs, and getChildAt counts only
        // the attached, visible rows.
        return ((RecyclerView) activity.findViewById(R.id.recyclerPicker)).getChildAt(position);
    }

    private CardClipArt addMessage() {
        boom(R.id.bmbLeft, 0);
        picked(0).performClick();
        idle();
        RelativeLayout card = (RelativeLayout) activity.findViewById(R.id.layCard);
        // addView appends, so the newest box is the card's last child.
        return (CardClipArt) card.getChildAt(card.getChildCount() - 1);
    }

    @Test
    public void menusShowTheirButtons() {
        activity.findViewById(R.id.bmbLeft).performClick();
        ViewGroup left = content(ShadowDialog.getLatestDialog());
        // The left menu holds five buttons, and the share menu's four appear as children of its
        // view.
        assertEquals(5, left.getChildCount());
        assertEquals("Add Message", ((TextView) left.getChildAt(0)).getText().toString());
        assertEquals("About & Help", ((TextView) left.getChildAt(4)).getText().toString());
        // Row 3 of the right menu is the last category.
        assertTrue(boom(R.id.bmbRight, 3).startsWith("Good Morning\n"));
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.bmbShare)).getChildCount());
    }

    @Test
    public void addsMessageInPickedColourAndSize() {
        boom(R.id.bmbLeft, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layTextStyle).getVisibility());
        LayerDrawable swatch = (LayerDrawable) activity.findViewById(R.id.selectedcolor).getBackground();
        GradientDrawable shape = (GradientDrawable) swatch.findDrawableByLayerId(R.id.shape_id);
        // Before any pick, the swatch in the text style panel is black.
        assertEquals(Color.BLACK, shape.getColor().getDefaultColor());
        activity.findViewById(R.id.chooseColor).performClick();
        // The third colour in the dialog; the test calls its value blue.
        content(ShadowDialog.getLatestDialog()).getChildAt(2).performClick();
        int blue = 0xFF0D47A1;
        assertEquals(blue, FragTextColor.textColorValue);
        assertEquals(blue, shape.getColor().getDefaultColor());
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(12);
        assertEquals(12, FragTextSize.textSizeValue);
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(12 * sp, ((TextView) activity.findViewById(R.id.sampletext)).getTextSize(), 0.01);

        picked(0).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.layPicker).getVisibility());
        RelativeLayout card = (RelativeLayout) activity.findViewById(R.id.layCard);
        // The card already holds one child before any box, so the first added box sits at index 1.
        EditText text = (EditText) card.getChildAt(1).findViewById(R.id.clipart_edt_text);
        // The first default message in the string array.
        assertEquals("Happy Birthday!", text.getText().toString());
        assertEquals(blue, text.getCurrentTextColor());
        assertEquals(12 * sp, text.getTextSize(), 0.01);
    }

    @Test
    public void choosesBackgroundOfCategory() {
        // Row 1 chooses the second category, whose assets yield two thumbnails.
        boom(R.id.bmbRight, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.layTextStyle).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerPicker)).getAdapter().getItemCount());
        ImageView thumbnail = (ImageView) picked(0);
        // The thumbnail decodes the 48 pixel small asset; clicking it loads the 320 pixel wide big
        // asset as the background.
        assertEquals(48, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        thumbnail.performClick();
        ImageView background = (ImageView) activity.findViewById(R.id.imgBackground);
        assertEquals(320, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.layPicker).getVisibility());
    }

    @Test
    public void addImageUsesPictureOfDevice() throws Exception {
        boom(R.id.bmbLeft, 2);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The resolver is given an asset's stream for this URI, so getBitmap decodes a real PNG.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, activity.getAssets().open("images/wedding_2_big.png"));
        // The result goes through onActivityResult with the request code that the menu used.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        ImageView background = (ImageView) activity.findViewById(R.id.imgBackground);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void tutorialShowsHelp() {
        boom(R.id.bmbLeft, 3);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.txtDialogCANCEL).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void opensAboutAndHelp() {
        boom(R.id.bmbLeft, 4);
        assertEquals(ActivityMoreSettings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesAndSharesCard() {
        CardClipArt box = addMessage();
        // Share row 0 only saves; the toast and the hidden drag handle show that the save ran
        // after the handles were turned off.
        boom(R.id.bmbShare, 0);
        assertEquals("Card saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, box.findViewById(R.id.clipart_ib_drag).getVisibility());
        // Row 1 shares to one package, so the send intent inside the chooser names it.
        boom(R.id.bmbShare, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void messageListMarksServerRow() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerPicker);
        // The adapter is set directly, without the menu, so that one row carries the text that the
        // adapter shows with its server icon.
        list.setAdapter(new DefaultMessageSelectionAdapter(activity, Arrays.asList(
                new DefaultMessageSelectionData("load messages from server"), new DefaultMessageSelectionData("Hello"))));
        activity.findViewById(R.id.layPicker).setVisibility(View.VISIBLE);
        ImageView server = (ImageView) picked(0).findViewById(R.id.imgGridImage);
        ImageView local = (ImageView) picked(1).findViewById(R.id.imgGridImage);
        assertEquals(R.drawable.img_load_server, shadowOf(server.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_local_data, shadowOf(local.getDrawable()).getCreatedFromResId());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the pointer sits at the given x and y.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragMovesBoxUnlessFrozen() {
        CardClipArt box = addMessage();
        View drag = box.findViewById(R.id.clipart_ib_drag);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
        int left = params.leftMargin;
        touch(drag, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drag, MotionEvent.ACTION_MOVE, 130, 140);
        // A move of 30 across and 40 down from the down point shifts leftMargin by 30.
        assertEquals(left + 30, params.leftMargin);
        // While frozen, further moves leave the margins alone.
        box.setFreeze(true);
        touch(drag, MotionEvent.ACTION_MOVE, 160, 180);
        assertEquals(left + 30, params.leftMargin);
    }

    @Test
    public void rotatedBoxScalesAndTurnsWithTheFinger() {
        CardClipArt box = addMessage();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
        int height = box.getHeight();
        // With the box turned 90 degrees, moving the scale handle 40 pixels left grows its height
        // by 80.
        box.setRotation(90);
        View scale = box.findViewById(R.id.clipart_ib_sacle);
        touch(scale, MotionEvent.ACTION_DOWN, 200, 200);
        touch(scale, MotionEvent.ACTION_MOVE, 160, 200);
        assertEquals(height + 80, params.height);

        box.setRotation(0);
        int[] card = new int[2];
        ((View) box.getParent()).getLocationOnScreen(card);
        // The pivot is the box's centre in screen coordinates: the card's screen position plus the
        // box's margins plus half its size.
        int pivotX = card[0] + params.leftMargin + box.getWidth() / 2;
        int pivotY = card[1] + params.topMargin + box.getHeight() / 2;
        View rotate = box.findViewById(R.id.clipart_ib_rotate);
        // A finger directly right of the centre leaves the angle at 0; moving it directly below
        // the centre turns the box to 90.
        touch(rotate, MotionEvent.ACTION_DOWN, pivotX + 100, pivotY);
        touch(rotate, MotionEvent.ACTION_MOVE, pivotX + 100, pivotY);
        assertEquals(0, box.getRotation(), 0.01);
        touch(rotate, MotionEvent.ACTION_MOVE, pivotX, pivotY + 100);
        assertEquals(90, box.getRotation(), 0.01);
    }

    @Test
    public void deleteRemovesBox() {
        CardClipArt box = addMessage();
        box.findViewById(R.id.clipart_ib_delete).performClick();
        // The delete handle detaches the box from the card.
        assertEquals(null, box.getParent());
    }

    @Test
    public void selectingBoxHidesOthersHandles() {
        CardClipArt first = addMessage();
        CardClipArt second = addMessage();
        View text = first.findViewById(R.id.clipart_edt_text);
        // One tap, then a wait past the double tap timeout so that it counts as a single tap; the
        // first box is selected, so only the other box's handles are hidden.
        touch(text, MotionEvent.ACTION_DOWN, 10, 10);
        touch(text, MotionEvent.ACTION_UP, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        assertEquals(View.VISIBLE, first.findViewById(R.id.clipart_ib_drag).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.clipart_ib_drag).getVisibility());
    }
}
