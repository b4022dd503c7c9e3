/*
 * Supplies button builders for three BoomMenu menus: a left circle menu, a right ham menu and a
 * start-up dialog ham menu. Each builder call takes the next entry from that menu's parallel
 * resource arrays through static cursors, one per array. A cursor wraps to 0 once it passes the
 * end of its array. The nth builder call therefore gets the nth image and texts, but only while
 * the cursors of one menu move together. Calling a public getter on its own moves one cursor ahead
 * of the others and mismatches later buttons. The cursors are plain statics shared by all callers,
 * with no locking.
 */
package belletia.cardmaker;

import android.graphics.Color;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;

public class BootMenutextImages {//BoomMenuButton

    /**
     * These cursors live for the whole process. If a menu builds 3 of the 5 left buttons, the next
     * build starts at index 3 rather than 0.
     */
    private static int imageResourceIndexForLeftMenu = 0;
    private static int headerTextIndexForLeftMenu = 0;
    /**
     * The order here must match HeaderTextForLeftMenu, since both arrays are read at the same
     * index for one button; each array holds five entries.
     */
    private static int[] imageResourcesForLeftMenu = {
            R.drawable.img_drawable_add_message,
            R.drawable.img_drawable_add_background,
            R.drawable.img_drawable_add_image,
            R.drawable.img_drawable_help,
            R.drawable.img_drawable_aboutus,

    };
    private static int[] HeaderTextForLeftMenu = {
            R.string.text_add_msgview,
            R.string.text_background,
            R.string.text_add_image,
            R.string.text_add_tutorial,
            R.string.text_add_about_help,
    };
    /**
     * Each call advances both left cursors by one, producing the next button in sequence.
     */
    public static BoomButtonBuilder getLeftMenuCircle()
    {
        return new TextOutsideCircleButton.Builder()
                .normalImageRes(getImagesForLeftMenu())
                .normalTextRes(getHeaderTextForLeftMenu())
                .pieceColor(Color.WHITE);
    }

    public static int getImagesForLeftMenu() {
        // The wrap is checked before reading. With the index at 5 and a length of 5, it resets to
        // 0, returns entry 0 and leaves the index at 1.
        if (imageResourceIndexForLeftMenu >= imageResourcesForLeftMenu.length) {
            imageResourceIndexForLeftMenu = 0;
        }
        return imageResourcesForLeftMenu[imageResourceIndexForLeftMenu++];
    }
    public static int getHeaderTextForLeftMenu() {
        if (headerTextIndexForLeftMenu >= HeaderTextForLeftMenu.length) {
            headerTextIndexForLeftMenu = 0;
        }
        return HeaderTextForLeftMenu[headerTextIndexForLeftMenu++];
    }



    /**
     * Cursors for the right menu, with the same wrap rule as the left ones.
     */
    private static int imageResourceIndexForRightMenu = 0;
    private static int headerTextIndexForRightMenu = 0;
    private static int footerTextIndexForRightMenu = 0;
    /**
     * Four entries that line up with the header and footer arrays below.
     */
    private static int[] imageResourcesForRightMenu = {
            R.drawable.img_drawable_birthday,
            R.drawable.img_drawable_wedding,
            R.drawable.img_drawable_good_aniversary,
            R.drawable.img_drawable_good_morning,

    };
    private static int[] HeaderTextForRightMenu = {
            R.string.text_main_birthday,
            R.string.text_main_wedding,
            R.string.text_main_aniversary,
            R.string.text_main_goodmorning,
    };
    private static int[] FooterTextForRightMenu = {
            R.string.text_sub_birthday,
            R.string.text_sub_wedding,
            R.string.text_sub_aniversary,
            R.string.text_sub_goodmorning,
    };
    /**
     * Advances all three right cursors by one, so image, title and subtitle stay paired.
     */
    static HamButton.Builder getHamButtonBuilderRightMenu() {//RightMenu
        return new HamButton.Builder()
                .normalImageRes(getImageResourceForRightMenu())
                .normalTextRes(getHeaderTextForRightMenu())
                .subNormalTextRes(getFooterTextForRightMenu());
    }
    public static int getImageResourceForRightMenu() {
        // Same wrap-then-read step; after entry 3 the next call returns entry 0.
        if (imageResourceIndexForRightMenu >= imageResourcesForRightMenu.length) {
            imageResourceIndexForRightMenu = 0;
        }
        return imageResourcesForRightMenu[imageResourceIndexForRightMenu++];
    }
    public static int getHeaderTextForRightMenu() {
        if (headerTextIndexForRightMenu >= HeaderTextForRightMenu.length) {
            headerTextIndexForRightMenu = 0;
        }
        return HeaderTextForRightMenu[headerTextIndexForRightMenu++];
    }
    public static int getFooterTextForRightMenu() {
        if (footerTextIndexForRightMenu >= FooterTextForRightMenu.length) {
            footerTextIndexForRightMenu = 0;
        }
        return FooterTextForRightMenu[footerTextIndexForRightMenu++];
    }

    /**
     * Cursors for the start-up dialog menu, which are independent of the other two menus.
     */
    private static int imageResourceIndexForStartUpDialog = 0;
    private static int headerTextIndexForStartUpDialog = 0;
    private static int footerTextIndexForStartUpDialog = 0;
    private static int[] imageResourcesForStartUpDialog = {
            R.drawable.img_drawable_savegallery,
            R.drawable.img_drawable_whatsapp,
            R.drawable.img_drawable_facebook,
            R.drawable.img_drawable_share_other,

    };
    private static int[] HeaderTextForStartUpDialog = {
            R.string.text_main_savetogallery,
            R.string.text_main_sharetowhatsapp,
            R.string.text_main_sharetofacebook,
            R.string.text_main_shareother,
    };
    private static int[] FooterTextForStartUpDialog = {
            R.string.text_sub_savetogallery,
            R.string.text_sub_sharetowhatsapp,
            R.string.text_sub_sharetofacebook,
            R.string.text_sub_shareother,
    };
    /**
     * Each call moves the three start-up cursors together; the four entries cover save, two named
     * shares and other share.
     */
    public static BoomButtonBuilder getHamButtonBuilderForStartUpDialog() {
        return new HamButton.Builder()
                .normalImageRes(getImageResourceForStartUpDialog())
                .normalTextRes(getHeaderTextForStartUpDialog())
                .subNormalTextRes(getFooterTextForStartUpDialog());
    }
    public static int getImageResourceForStartUpDialog() {
        // Wraps after the fourth entry, like the other getters.
        if (imageResourceIndexForStartUpDialog >= imageResourcesForStartUpDialog.length) {
            imageResourceIndexForStartUpDialog = 0;
        }
        return imageResourcesForStartUpDialog[imageResourceIndexForStartUpDialog++];
    }
    public static int getHeaderTextForStartUpDialog() {
        if (headerTextIndexForStartUpDialog >= HeaderTextForStartUpDialog.length) {
            headerTextIndexForStartUpDialog = 0;
        }
        return HeaderTextForStartUpDialog[headerTextIndexForStartUpDialog++];
    }
    public static int getFooterTextForStartUpDialog() {
        if (footerTextIndexForStartUpDialog >= FooterTextForStartUpDialog.length) {
            footerTextIndexForStartUpDialog = 0;
        }
        return FooterTextForStartUpDialog[footerTextIndexForStartUpDialog++];
    }
}
