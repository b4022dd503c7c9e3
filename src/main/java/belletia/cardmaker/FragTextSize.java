/*
 * Lets the user pick a text size with a discrete seek bar. Its numeric transformer resizes a
 * sample text in sp and stores the value in the static textSizeValue, which other classes read.
 * When the view is recreated, the bar is restored to that value unless it is still 0.
 */
package belletia.cardmaker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FragTextSize extends Fragment
{
    DiscreteSeekBar seekBar;
    TextView sampletext;
    /**
     * 0 means no size has been chosen yet, so the bar keeps its layout default.
     */
    public static int textSizeValue =0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragtextsize_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sampletext=(TextView)view.findViewById(R.id.sampletext);
        seekBar=(DiscreteSeekBar)view.findViewById(R.id.seekBar);
        // Restores the last chosen size, because the static outlives this view.
        if (FragTextSize.textSizeValue != 0)//if not selected
        {
            seekBar.setProgress(FragTextSize.textSizeValue);
        }


        // The transformer is called with each value the bar shows, and it returns the value
        // unchanged. At 18, for example, the indicator shows 18 and the sample text becomes 18sp.
        seekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int i) {

                Log.e("vaLLS",""+i);
                sampletext.setTextSize(TypedValue.COMPLEX_UNIT_SP, i);
                textSizeValue = i;
                return i;
            }
        });

    }
}
