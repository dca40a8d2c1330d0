/*
 * Binds the layout_line layout, which has no child views with IDs to look up, so the binding holds
 * just its root as a plain View. inflate creates the root and passes it to bind, which wraps it
 * after a null check.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenia.R;

public final class LayoutLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true, addView attaches the root and
        // throws if parent is null.
        View root = inflater.inflate(R.layout.layout_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLineBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is the only failure bind can detect, and it is
        // reported as a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any View is accepted, because the root is not cast to a narrower type.
        return new LayoutLineBinding(rootView);
    }
}
