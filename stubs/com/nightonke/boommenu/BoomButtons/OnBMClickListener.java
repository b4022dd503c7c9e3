// Stand-in for BoomMenu's OnBMClickListener: told the index of the button tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
