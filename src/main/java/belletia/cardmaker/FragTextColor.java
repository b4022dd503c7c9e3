/*
 * Lets the user pick a text color. A swatch layer inside the preview view's background shows the
 * current color. When the view is created, the swatch is tinted from the "TextColor" preference,
 * unless that value is black. A color chosen in the picker, from the rainbow array resource,
 * retints the swatch and stores the color in the static textColorValue, where other classes read
 * it. Nothing here writes the preference.
 */
package belletia.cardmaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorPicker;

public class FragTextColor extends Fragment {
    TextView selectedcolor;
    Button chooseColor;
    ArrayList<String> colorsHexList = new ArrayList<>();
    SharedPreferences prefUserLoginData;
    SharedPreferences.Editor editorUserLoginData;
    /**
     * Static, so it is shared across all instances and survives fragment recreation for the life
     * of the process; it starts as black.
     */
    public static int textColorValue = Color.BLACK;// BLACK is default

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Predefined colors
        colorsHexList.add("b71c1c");
        colorsHexList.add("0D47A1");
        colorsHexList.add("004D40");
        colorsHexList.add("33691E");
        colorsHexList.add("FF6F00");
        colorsHexList.add("BF360C");


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragtextcolor_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference file is read through the application context, so it does not depend on
        // which activity hosts the fragment.
        prefUserLoginData = getActivity().getApplicationContext().getSharedPreferences("UserLogInPref", Context.MODE_PRIVATE);
        selectedcolor=(TextView)view.findViewById(R.id.selectedcolor);
        chooseColor=(Button)view.findViewById(R.id.chooseColor) ;
        // The cast requires the view's background to be a LayerDrawable with a GradientDrawable
        // layer of id shape_id; any other background throws here.
        GradientDrawable swatch =    (GradientDrawable)((LayerDrawable) selectedcolor.getBackground()).findDrawableByLayerId(R.id.shape_id);
        // Black counts as "nothing saved". When the key is missing and textColorValue is still
        // black, getInt returns black, and the swatch keeps its layout color.
        if (prefUserLoginData.getInt("TextColor",textColorValue) != Color.BLACK)
        {
            swatch.setColor(prefUserLoginData.getInt("TextColor",textColorValue));
        }
        chooseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ColorPicker colorPicker = new ColorPicker(getActivity());

                colorPicker.setColors(R.array.rainbow)
                        .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                            @Override
                            public void onChooseColor(int position,int color) {
                                // The swatch is looked up again from the current background
                                // instead of reusing the one found when the view was created.
                                GradientDrawable swatch =    (GradientDrawable)((LayerDrawable) selectedcolor.getBackground()).findDrawableByLayerId(R.id.shape_id);
                                swatch.setColor(color);
                                // Only the shared static changes; the preference is left
                                // untouched, so the saved color does not change here.
                                textColorValue = color;



                            }

                            @Override
                            public void onCancel(){
                            }
                        });
                colorPicker.show();

            }
        });

    }
}
