/*
 * Checks two rules: the static menu suppliers wrap after one full round, and AutoResizeEditText
 * shrinks text that does not fit. Each supplier is left at the start of its round, as static state
 * lasts into later tests in the same process.
 */
package belletia.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import customclass.AutoResizeEditText;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void menuSuppliersWrapRoundRobin() {
        // The left menu supplier has five entries, so its sixth call returns the first entry
        // again.
        int first = BootMenutextImages.getImagesForLeftMenu();
        for (int i = 1; i < 5; i++) {
            BootMenutextImages.getImagesForLeftMenu();
        }
        assertEquals(first, BootMenutextImages.getImagesForLeftMenu());
        // Four more calls end the round, so the menus built later start at their first entry.
        for (int i = 1; i < 5; i++) {
            BootMenutextImages.getImagesForLeftMenu();
        }
        // The right menu's header and footer suppliers each wrap after four calls.
        int header = BootMenutextImages.getHeaderTextForRightMenu();
        int footer = BootMenutextImages.getFooterTextForRightMenu();
        for (int i = 1; i < 4; i++) {
            BootMenutextImages.getHeaderTextForRightMenu();
            BootMenutextImages.getFooterTextForRightMenu();
        }
        assertEquals(header, BootMenutextImages.getHeaderTextForRightMenu());
        assertEquals(footer, BootMenutextImages.getFooterTextForRightMenu());
        for (int i = 1; i < 4; i++) {
            BootMenutextImages.getHeaderTextForRightMenu();
            BootMenutextImages.getFooterTextForRightMenu();
        }
    }

    @Test
    public void editTextShrinksLongTextToFit() {
        AutoResizeEditText text = new AutoResizeEditText(RuntimeEnvironment.getApplication(), null);
        // This sets the size ceiling to 40 px; with no padding, the full 200 by 100 box is
        // available.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        text.setPadding(0, 0, 0, 0);
        text.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
        // Measuring and laying out give the view a real width and height; reAdjust does nothing
        // while either is zero.
        text.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 200, 100);
        text.setText("Hi");
        // Two letters fit at the full size.
        assertEquals(40, text.getTextSize(), 0.01);
        text.setText("Many\nhappy\nreturns\nof the day");
        // Four lines at 40 px are taller than 100 px, so the size must drop.
        assertTrue(text.getTextSize() < 40);
    }
}
