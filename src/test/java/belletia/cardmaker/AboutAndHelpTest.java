/*
 * Robolectric tests of the settings screen, ActivityMoreSettings, and the screens its rows open.
 * Each test clicks rows or dialog buttons and then checks the next started intent, the latest
 * dialog, or an activity built from the captured intent. tap pairs a click with reading the next
 * started activity, so its calls consume started intents in order. assertInvitation is the one
 * check used for the invite row and for both contact screens.
 */
package belletia.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own freshly created,
     * started and resumed settings screen.
     */
    ActivityMoreSettings settings = Robolectric.buildActivity(ActivityMoreSettings.class).setup().get();

    private Intent tap(int row) {
        settings.findViewById(row).performClick();
        // Returns null when the click started nothing.
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Checks that the chooser sends the invitation to WhatsApp. */
    private static void assertInvitation(Intent chooser) {
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // The invitation text must carry the app's store listing id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=belletia.cardmaker"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertInvitation(tap(R.id.txtInviteFriends));
        assertEquals(ContactDeveloper.class.getName(), tap(R.id.txtContactUs).getComponent().getClassName());
        assertEquals("market://details?id=belletia.cardmaker", tap(R.id.txtRateUs).getDataString());
        assertEquals(Intent.ACTION_VIEW, tap(R.id.txtMoreApps).getAction());
    }

    @Test
    public void rateOpensStoreWebPageWithoutStoreApp() {
        // With this setting, only intents that resolve to an activity can start; the market intent
        // resolves to nothing, so the row has to fall back to the web page, which resolves to the
        // registered browser.
        shadowOf(settings.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=belletia.cardmaker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tap(R.id.txtRateUs).getData());
    }

    @Test
    public void aboutAndLicenceShowTheirText() {
        // The About screen is built from the intent its row started, so the test covers both the
        // row and the screen's text.
        Activity about = Robolectric.buildActivity(AboutActivity.class, tap(R.id.txtAbout)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.txtText)).getText().toString().startsWith("Card Maker 1.0"));
        AppCompatActivity licence = Robolectric.buildActivity(LicenseAcvity.class, tap(R.id.txtLicence)).setup().get();
        assertTrue(((TextView) licence.findViewById(R.id.txtText)).getText().toString().contains("Apache License"));
        // The title comes from the titleRes that LicenseAcvity's constructor sets before onCreate
        // runs.
        assertEquals("Licence", licence.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void referencesAndHelpDialogsClose() {
        settings.findViewById(R.id.txtImageRefrences).performClick();
        Dialog references = ShadowDialog.getLatestDialog();
        // The two dialogs use different ids for their closing buttons.
        references.findViewById(R.id.txtDialogRetryCancel).performClick();
        assertFalse(references.isShowing());
        settings.findViewById(R.id.txtHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.txtDialogCANCEL).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void backShowsAdAndClosingItFinishes() {
        // Back does not finish at once; it first shows a dialog.
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Finishing happens only once the main looper runs the work queued by dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void contactScreensShareInvitation() {
        // The custom action is resolved through the package's manifest to get the component that
        // the test builds.
        Intent contact = new Intent("belletia.cardmaker.CONTACT");
        contact.setComponent(contact.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        Activity contactActivity = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        contactActivity.findViewById(R.id.linearInvite).performClick();
        assertInvitation(shadowOf(contactActivity).getNextStartedActivity());
        Activity developer = Robolectric.buildActivity(ContactDeveloper.class, tap(R.id.txtContactUs)).setup().get();
        developer.findViewById(R.id.linearInvite).performClick();
        assertInvitation(shadowOf(developer).getNextStartedActivity());
    }
}
