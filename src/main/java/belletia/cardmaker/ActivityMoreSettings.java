/*
 * Shows the about-and-help screen. It loads a banner ad and an interstitial ad, then sends clicks
 * on eight text rows to one handler that switches on the view id. The rows open other screens, the
 * store, a sharing chooser or one of two dialogs. Back presses, including the toolbar home button,
 * show the interstitial if it is ready, and closing that ad finishes the activity. The banner
 * follows the activity lifecycle: it is paused, resumed and destroyed with the activity. The help
 * dialog is a static method, so other activities can show it as well.
 */
package belletia.cardmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityMoreSettings extends AppCompatActivity implements View.OnClickListener {
    /**
     * fetchXMLid fills these fields, and onCreate attaches listeners only after it returns; the
     * fields stay null until then.
     */
    TextView txtInviteFriends,txtImageRefrences,txtContactUs,txtRateUs,txtMoreApps,txtAbout,txtHelp,txtLicence;
    private AdView mAdView;
    /**
     * Loaded once in onCreate and shown only from onBackPressed; its close listener is what ends
     * the activity in that path.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation pair; onPause installs the reverse pair for the exit.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.activity_more_settings);
        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("BF96AFC394D56B288A0051A053C52F86").
                addTestDevice("E1D29C2E3EC20F3410D54A9EED37E669").
                addTestDevice("48A7E19CE28CDBDC1A6459D9F6A2AC97").
                build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // code.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_full_ad));
        mInterstitialAd.loadAd(new AdRequest.Builder().
                addTestDevice("BF96AFC394D56B288A0051A053C52F86").
                addTestDevice("E1D29C2E3EC20F3410D54A9EED37E669").
                addTestDevice("48A7E19CE28CDBDC1A6459D9F6A2AC97").
                build());
        // When the interstitial is shown, it takes the place of the normal back step, so closing
        // it must call finish; without this the user would return to this screen after dismissing
        // the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

        // Enables the toolbar home arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About and Help");
        // Must run before the setOnClickListener calls below, otherwise they would be made on null
        // fields and throw.
        fetchXMLid();
        txtInviteFriends.setOnClickListener(this);
        txtImageRefrences.setOnClickListener(this);
        txtContactUs.setOnClickListener(this);
        txtRateUs.setOnClickListener(this);
        txtMoreApps.setOnClickListener(this);
        txtAbout.setOnClickListener(this);
        txtHelp.setOnClickListener(this);
        txtLicence.setOnClickListener(this);
    }

    private void fetchXMLid() {
        txtImageRefrences=(TextView)findViewById(R.id.txtImageRefrences);
        txtInviteFriends=(TextView)findViewById(R.id.txtInviteFriends);
        txtContactUs=(TextView)findViewById(R.id.txtContactUs);
        txtRateUs=(TextView)findViewById(R.id.txtRateUs);
        txtMoreApps=(TextView)findViewById(R.id.txtMoreApps);
        txtAbout=(TextView)findViewById(R.id.txtAbout);
        txtHelp=(TextView)findViewById(R.id.txtHelp);
        txtLicence=(TextView)findViewById(R.id.txtLicence);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed instead of finishing directly, so the toolbar arrow also
        // gets the interstitial check.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Every row shares this listener, and an id not listed here does nothing.
        switch (view.getId())
        {

            case R.id.txtInviteFriends:
                InviteFriends();
                break;
            case R.id.txtContactUs:
                startActivity(new Intent(ActivityMoreSettings.this,ContactDeveloper.class));
                break;
            case R.id.txtRateUs:
                // The market scheme opens the store app; without one the store's web page opens.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" +getPackageName()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Runs when nothing can handle the market scheme, and opens the same details
                    // page over https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.txtMoreApps:
                // Opens the developer's store listing in whichever app handles https ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                break;
            case R.id.txtHelp:
                HelpDialog(this);
                break;
            case R.id.txtLicence:
                startActivity(new Intent(ActivityMoreSettings.this,LicenseAcvity.class));
                break;
            case R.id.txtImageRefrences:
                ShowAlertDialogMSG();
                break;
            case R.id.txtAbout:
                startActivity(new Intent(ActivityMoreSettings.this,AboutActivity.class));
                break;
        }
    }

    /**
     * Builds an untitled dialog from its own layout that closes on an outside tap or on its cancel
     * view; any exception while building it is swallowed, so a failure simply shows nothing.
     */
    private void ShowAlertDialogMSG() {
        try {
            final Dialog dialog = new Dialog(ActivityMoreSettings.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.demo_dashboard_view_firstdemo);
            // A transparent window background means only the shapes drawn by the layout itself are
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            TextView txtDialogRetryCancel=(TextView)dialog.findViewById(R.id.txtDialogRetryCancel);
            txtDialogRetryCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Full-screen help page in a light theme with no title bar. It closes through its own cancel
     * view. MainActivity shows it from its Tutorial button.
     */
    static void HelpDialog(Activity activity) {
        final Dialog helpDialog= new Dialog(activity, android.R.style.Theme_Light_NoTitleBar);
        // The view is inflated with a null parent, so its root's layout_ attributes are not
        // applied; the dialog's theme sizes the content instead.
        View helpView = activity.getLayoutInflater().inflate(R.layout.help_layout, null);
        helpDialog.setContentView(helpView);
        // The window animation is set through the window attributes before show, so it applies
        // when the dialog opens and closes.
        helpDialog.getWindow().getAttributes().windowAnimations = R.style.animation_pushup_out;
        TextView txtDialogCANCEL=(TextView)helpView.findViewById(R.id.txtDialogCANCEL);
        txtDialogCANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpDialog.dismiss();
            }
        });
        helpDialog.show();
    }
    /**
     * Shares the promo text through ACTION_SEND, limited to a single package and wrapped in a
     * chooser. For a package name of belletia.cardmaker, the link ends in
     * "details?id=belletia.cardmaker".
     */
    private void InviteFriends() {
        String StrTopText = "Card Maker(Wedding,Birthday,Anniversary) is similar to a postcard, with the primary difference being that it is created using digital media instead of paper or other traditional materials.\n\n"+"using Card Maker(Wedding,Birthday,Anniversary) app you create E-Card of BirthDay, Aniversary, GoodMorning, weddingCard.\n\n" +
                "E-cards are made available by publishers usually on various Internet sites, where they can be sent to a recipient, usually via e-mail. It is also considered more environmentally friendly compared to traditional paper cards. E-card businesses are considered environmentally friendly because their carbon footprint is generally much lower compared to paper card companies because paper is not used in the end product.\n\n\nDownload Card Maker(Wedding,Birthday,Anniversary)  App on\n\nhttp://play.google.com/store/apps/details?id="+getPackageName();
        String shareBody = StrTopText + "\n";
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage limits the send to one fixed package, and the chooser then lists only
        // activities from that package that accept text/plain.
        intent.setPackage("com.whatsapp");	intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Card Maker(Wedding,Birthday,Anniversary)");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share via"));

    }
    @Override
    public void onPause() {
        // Pauses the banner before super.onPause and then sets the exit animation that mirrors the
        // one set in onCreate.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // mInterstitialAd is created in onCreate, so this depends on onCreate having run; if the
        // ad is loaded, finishing is left to onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            super.onBackPressed();
        }
    }
}
