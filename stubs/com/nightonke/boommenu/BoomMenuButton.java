// Stand-in for BoomMenu's BoomMenuButton: a round button that shows one dot per added button in
// that button's piece colour. A tap opens a dialog that lists the buttons in the order added, each
// with its image, text and sub-text; tapping a row closes the dialog and tells that button's
// listener the row's index.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends LinearLayout {
    private final List<BoomButtonBuilder> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground(oval(Color.DKGRAY));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boom();
            }
        });
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
        View dot = new View(getContext());
        dot.setBackground(oval(builder.pieceColor));
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 6, 0, size / 6, 0);
        addView(dot, params);
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }

    /**
     * Lists the added buttons as rows of a plain dialog, unlike BoomMenu, which animates the boom
     * buttons out over the screen.
     */
    private void boom() {
        final Dialog dialog = new Dialog(getContext());
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final BoomButtonBuilder builder = builders.get(i);
            final int index = i;
            TextView row = new TextView(getContext());
            CharSequence text = getResources().getText(builder.normalTextRes);
            if (builder.subNormalTextRes != 0) {
                text = text + "\n" + getResources().getText(builder.subNormalTextRes);
            }
            row.setText(text);
            row.setCompoundDrawablesWithIntrinsicBounds(builder.normalImageRes, 0, 0, 0);
            row.setCompoundDrawablePadding(24);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (builder.listener != null) {
                        builder.listener.onBoomButtonClick(index);
                    }
                }
            });
            rows.addView(row);
        }
        dialog.setContentView(rows);
        dialog.show();
    }
}
