// Stand-in for BoomMenu's TextOutsideCircleButton: a round button with its text.
package com.nightonke.boommenu.BoomButtons;

public class TextOutsideCircleButton {
    public static class Builder extends BoomButtonBuilder<Builder> {
    }
}
