// Stand-in for BoomMenu's HamButton: a button with a text and a sub-text.
package com.nightonke.boommenu.BoomButtons;

public class HamButton {
    public static class Builder extends BoomButtonBuilder<Builder> {
        public Builder subNormalTextRes(int subNormalTextRes) {
            this.subNormalTextRes = subNormalTextRes;
            return this;
        }
    }
}
