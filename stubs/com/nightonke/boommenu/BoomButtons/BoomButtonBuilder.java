// Stand-in for BoomMenu's BoomButtonBuilder: the image, texts, colour and listener of one button
// of a BoomMenuButton.
package com.nightonke.boommenu.BoomButtons;

import android.graphics.Color;

@SuppressWarnings("unchecked")
public abstract class BoomButtonBuilder<T> {
    public int normalImageRes;
    public int normalTextRes;
    public int subNormalTextRes;
    public int pieceColor = Color.WHITE;
    public OnBMClickListener listener;

    public T normalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
        return (T) this;
    }

    public T normalTextRes(int normalTextRes) {
        this.normalTextRes = normalTextRes;
        return (T) this;
    }

    public T pieceColor(int pieceColor) {
        this.pieceColor = pieceColor;
        return (T) this;
    }

    public T listener(OnBMClickListener listener) {
        this.listener = listener;
        return (T) this;
    }
}
