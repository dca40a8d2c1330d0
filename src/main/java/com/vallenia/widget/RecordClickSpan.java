package com.vallenia.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable agreement link in the app's blue, without underline. Callers supply onClick.
 */
public abstract class RecordClickSpan extends ClickableSpan {
    /**
     * Replaces the theme's link colour with the fixed blue and drops the default underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#2C6BE8"));
        ds.setUnderlineText(false);
    }
}
