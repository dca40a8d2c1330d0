package com.vallenia.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps spaces out of a field: typed or pasted text loses its spaces.
 */
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // Returning null keeps the input as typed, so only text that holds a space is rewritten.
        return text.contains(" ") ? text.replace(" ", "") : null;
    }
}
