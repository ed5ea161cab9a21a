/*
 * A text span that draws and measures its range with a Typeface object it is given, rather than
 * one looked up by family name.
 */
package com.lanrilin;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        // The family string only reaches the superclass; both overrides below set the typeface
        // without consulting it.
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same typeface as drawing, so the widths laid out match the glyphs
        // painted.
        paint.setTypeface(newType);
    }
}
