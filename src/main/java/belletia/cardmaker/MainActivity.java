/*
 * The card editor: onCreate fills three boom menus whose button clicks lead to onLeftMenu, to a
 * category change plus showBackgrounds, or to shareCard. The left menu either fills the one shared
 * horizontal list with default messages or background thumbnails, opens an image picker, or opens
 * help or settings. Picking a message adds a CardClipArt text box to layCard, styled from the
 * static colour and size values held by FragTextColor and FragTextSize. Picking a thumbnail or a
 * device image replaces the bitmap of imgBackground. shareCard turns off the boxes' handles before
 * it draws layCard into a bitmap, so the saved picture holds only the card.
 */
package belletia.cardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adapter.DefaultMessageSelectionAdapter;
import adapter.MovableImagesSelectionAdapter;
import customclass.CardClipArt;
import customclass.TextRemoveListener;
import model.DefaultMessageSelectionData;
import model.MovableImagesSelectionData;

/**
 * The card editor: the card with its background and text boxes, the left, right and share menus,
 * and the panel that lists messages or backgrounds.
 */
public class MainActivity extends AppCompatActivity implements TextRemoveListener {
    /**
     * Request code for the image picker started by the left menu; onActivityResult acts only on
     * results that carry it.
     */
    static final int PICK_IMAGE = 1;
    /** The right menu's categories, in its order; they prefix the pictures in assets/images. */
    static final String[] categories = {"birthday", "wedding", "anniversary", "goodmorning"};
    /**
     * Holds the card's views; new text boxes are appended to it as children, and it is the view
     * that shareCard draws.
     */
    RelativeLayout layCard;
    ImageView imgBackground;
    /**
     * layPicker wraps the shared list; layTextStyle holds the colour and size controls, which are
     * shown only while messages are listed.
     */
    LinearLayout layPicker, layTextStyle;
    RecyclerView recyclerPicker;
    /**
     * Set only by the right menu, so the left menu's backgrounds row shows whichever category was
     * picked last, or the first one.
     */
    String category = categories[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layCard = (RelativeLayout) findViewById(R.id.layCard);
        imgBackground = (ImageView) findViewById(R.id.imgBackground);
        layPicker = (LinearLayout) findViewById(R.id.layPicker);
        layTextStyle = (LinearLayout) findViewById(R.id.layTextStyle);
        recyclerPicker = (RecyclerView) findViewById(R.id.recyclerPicker);
        // A single horizontal list serves both messages and backgrounds; each show method swaps in
        // its own adapter and click listener.
        recyclerPicker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        BoomMenuButton bmbLeft = (BoomMenuButton) findViewById(R.id.bmbLeft);
        BoomMenuButton bmbRight = (BoomMenuButton) findViewById(R.id.bmbRight);
        BoomMenuButton bmbShare = (BoomMenuButton) findViewById(R.id.bmbShare);
        // Each menu takes one whole round of its round-robin supplier, so the next build starts at
        // index 0 again.
        for (int i = 0; i < 5; i++) {
            // Each call hands out the next button of the round, and the index later passed to the
            // listener is that button's position, 0 to 4.
            BoomButtonBuilder builder = BootMenutextImages.getLeftMenuCircle();
            builder.listener(new OnBMClickListener() {
                @Override
                public void onBoomButtonClick(int index) {
                    onLeftMenu(index);
                }
            });
            bmbLeft.addBuilder(builder);
        }
        // The index is used directly on categories, so this count must not exceed the array's
        // length; four buttons give indexes 0 to 3.
        for (int i = 0; i < 4; i++) {
            bmbRight.addBuilder(BootMenutextImages.getHamButtonBuilderRightMenu().listener(new OnBMClickListener() {
                @Override
                public void onBoomButtonClick(int index) {
                    category = categories[index];
                    showBackgrounds();
                }
            }));
        }
        // Index 0 of this menu only saves the card; indexes 1 to 3 also share it.
        for (int i = 0; i < 4; i++) {
            BoomButtonBuilder builder = BootMenutextImages.getHamButtonBuilderForStartUpDialog();
            builder.listener(new OnBMClickListener() {
                @Override
                public void onBoomButtonClick(int index) {
                    shareCard(index);
                }
            });
            bmbShare.addBuilder(builder);
        }
    }

    /**
     * Maps the left menu's button positions: 0 messages, 1 backgrounds, 2 device image, 3 help
     * dialog, 4 the settings screen.
     */
    private void onLeftMenu(int index) {
        switch (index) {
            case 0:
                showMessages();
                break;
            case 1:
                showBackgrounds();
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The chosen image comes back through onActivityResult with PICK_IMAGE.
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case 3:
                ActivityMoreSettings.HelpDialog(this);
                break;
            case 4:
                startActivity(new Intent(MainActivity.this, ActivityMoreSettings.class));
                break;
        }
    }

    /**
     * The list is rebuilt from the string array on every call, one row per entry, in the array's
     * order.
     */
    private void showMessages() {
        List<DefaultMessageSelectionData> messages = new ArrayList<>();
        for (String message : getResources().getStringArray(R.array.default_messages)) {
            messages.add(new DefaultMessageSelectionData(message));
        }
        DefaultMessageSelectionAdapter adapter = new DefaultMessageSelectionAdapter(this, messages);
        adapter.setOnItemClickListener(new DefaultMessageSelectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, int type, String msg) {
                layPicker.setVisibility(View.GONE);
                // The activity is passed both as the context and as the box's TextRemoveListener,
                // so its selections reach getDeleteAction.
                CardClipArt cardClipArt = new CardClipArt(MainActivity.this, MainActivity.this);
                layCard.addView(cardClipArt);
                cardClipArt.setText(msg);
                cardClipArt.setTextColor(FragTextColor.textColorValue);
                // A size value of 0 means that no size has been picked yet, so the box keeps its
                // default; a seek progress of 12 is applied as 12.
                if (FragTextSize.textSizeValue != 0) {
                    cardClipArt.setTextSize(FragTextSize.textSizeValue);
                }
                cardClipArt.setLocation();
            }
        });
        recyclerPicker.setAdapter(adapter);
        // The text style controls are shown only while messages are listed; showBackgrounds hides
        // them again.
        layTextStyle.setVisibility(View.VISIBLE);
        layPicker.setVisibility(View.VISIBLE);
    }

    /** Lists the current category's pictures, read from assets/images. */
    private void showBackgrounds() {
        List<MovableImagesSelectionData> images = new ArrayList<>();
        try {
            // Asset names are relative to images; for category wedding, wedding_2_small.png is
            // kept and paired with wedding_2_big.png, and the empty server paths mark the picture
            // as local.
            for (String file : getAssets().list("images")) {
                if (file.startsWith(category + "_") && file.endsWith("_small.png")) {
                    images.add(new MovableImagesSelectionData(file, file.replace("_small", "_big"), "", ""));
                }
            }
        } catch (IOException e) {
            // If the folder cannot be listed, the list stays empty and the panel opens with no
            // rows.
            e.printStackTrace();
        }
        MovableImagesSelectionAdapter adapter = new MovableImagesSelectionAdapter(this, images);
        adapter.setOnItemClickListener(new MovableImagesSelectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, int type, String imgurl) {
                layPicker.setVisibility(View.GONE);
                try {
                    // imgurl is read as an asset name inside images; BitmapFactory.decodeStream
                    // returns null for data it cannot decode, which leaves the view without a
                    // bitmap.
                    InputStream picture = getAssets().open("images/" + imgurl);
                    imgBackground.setImageBitmap(BitmapFactory.decodeStream(picture));
                    picture.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerPicker.setAdapter(adapter);
        layTextStyle.setVisibility(View.GONE);
        layPicker.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the current background unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                imgBackground.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves a picture of the card to the gallery; indexes 1 to 3 of the share menu then send it to
     * WhatsApp, Facebook or any app.
     */
    private void shareCard(int index) {
        // All children are passed, so every box loses its handles before the drawing, and none of
        // them appear in the picture.
        disableBoxes(layCard.getChildCount());
        // The bitmap matches layCard's current size, so layCard must already be laid out;
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap card = Bitmap.createBitmap(layCard.getWidth(), layCard.getHeight(), Bitmap.Config.ARGB_8888);
        layCard.draw(new Canvas(card));
        // insertImage returns the new gallery entry's URI as a string, or null when the save
        // fails; that string is shared below.
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), card, "Card", "Card Maker");
        Toast.makeText(this, url != null ? "Card saved to the gallery" : "The card could not be saved", Toast.LENGTH_SHORT).show();
        // A failed save shares nothing, and index 0 stops after saving.
        if (url == null || index == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        // Indexes 1 and 2 limit the send to one package; index 3 sets none, so the chooser lists
        // every app that accepts image/png.
        if (index == 1) {
            intent.setPackage("com.whatsapp");
        } else if (index == 2) {
            intent.setPackage("com.facebook.katana");
        }
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Hides the handles of the text boxes among the card's first count children. */
    private void disableBoxes(int count) {
        // Only the first count children are visited, so a caller can leave the last child's
        // handles as they are.
        for (int i = 0; i < count; i++) {
            if (layCard.getChildAt(i) instanceof CardClipArt) {
                ((CardClipArt) layCard.getChildAt(i)).disableAll();
            }
        }
    }

    @Override
    public void getDeleteAction(String action) {
        // A selected box has just been brought to the front, so it is the card's last child.
        if (action.equals("other")) {
            // Leaving out the last child keeps the selected box's handles and hides all the
            // others; "del" changes nothing here.
            disableBoxes(layCard.getChildCount() - 1);
        }
    }
}
