/*
 * Shows the contact screen opened from the settings contact row, using its own layout, with a
 * toolbar titled Contact and an invite row. Tapping the row shares the promotional text with the
 * app's store link, through an ACTION_SEND limited to one package and shown in a chooser. The up
 * arrow acts as back, and entry and exit use paired transitions.
 */
package belletia.cardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class ContactDeveloper extends AppCompatActivity {
    LinearLayout linearInvite;
    Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.actvity_contact_devloper);
        // Both views come from the developer contact layout, which must contain the mainToolbar
        // and linearInvite ids.
        toolbar=(Toolbar)findViewById(R.id.mainToolbar);
        linearInvite=(LinearLayout)findViewById(R.id.linearInvite);

        toolbar.setTitle("Contact");
        // getSupportActionBar is only usable after the toolbar has been installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        linearInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link suffix is the running package name, so a package named
                // belletia.cardmaker gives details?id=belletia.cardmaker.
                String StrTopText = "Card Maker(Wedding,Birthday,Anniversary) is similar to a postcard, with the primary difference being that it is created using digital media instead of paper or other traditional materials.\n\n"+"using Card Maker(Wedding,Birthday,Anniversary) app you create E-Card of BirthDay, Aniversary, GoodMorning, weddingCard.\n\n" +
                        "E-cards are made available by publishers usually on various Internet sites, where they can be sent to a recipient, usually via e-mail. It is also considered more environmentally friendly compared to traditional paper cards. E-card businesses are considered environmentally friendly because their carbon footprint is generally much lower compared to paper card companies because paper is not used in the end product.\n\n\nDownload Card Maker(Wedding,Birthday,Anniversary)  App on\n\nhttp://play.google.com/store/apps/details?id="+getPackageName();
                String shareBody = StrTopText + "\n";
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The send is restricted to one package, and the chooser then lists only
                // activities from that package that accept plain text.
                intent.setPackage("com.whatsapp");	intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Bright Labs");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share via"));

            }
        });


    }
    @Override  public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar up arrow as a back press.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Exit transition, the reverse of the pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }
}
