/*
 * Shows one titled text screen that slides in on open and plays the reverse animation on pause.
 * onCreate reads titleRes and textRes into the action bar and the layout's text view, so a
 * subclass must set them in its constructor, before onCreate runs, as LicenseAcvity does.
 */
package belletia.cardmaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * About screen: the app's name, version and what it makes. LicenseAcvity shows its own title and
 * text on the same screen.
 */
public class AboutActivity extends AppCompatActivity {
    int titleRes = R.string.text_about;
    int textRes = R.string.text_about_body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.activity_text);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(titleRes);
        ((TextView)findViewById(R.id.txtText)).setText(textRes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated as back.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }
}
