/*
 * Binds the layout_toast2 layout: a root LinearLayout with an ImageView and a TextView as typed
 * final fields. Either inflate overload creates the tree and passes it to bind. bind finds the
 * image and then the text by ID and returns an instance only if both exist; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class LayoutToast2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView layoutToast2Image;

    @NonNull
    public final TextView layoutToast2Text;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only with both views
     * found.
     */
    private LayoutToast2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView layoutToast2Image, @NonNull TextView layoutToast2Text) {
        this.rootView = rootView;
        this.layoutToast2Image = layoutToast2Image;
        this.layoutToast2Text = layoutToast2Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToast2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToast2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView afterwards means a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_toast2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToast2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search and is not changed on a break, so the exit below reports
        // the view that was missing. If layout_toast2_image is absent, the text lookup never runs.
        missingId: {
            id = R.id.layout_toast2_image;
            ImageView layoutToast2Image = ViewBindings.findChildViewById(rootView, id);
            if (layoutToast2Image == null) {
                break missingId;
            }

            id = R.id.layout_toast2_text;
            TextView layoutToast2Text = ViewBindings.findChildViewById(rootView, id);
            if (layoutToast2Text == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutToast2Binding((LinearLayout) rootView, layoutToast2Image,
                    layoutToast2Text);
        }
        // The exception message uses the resource name of the missing ID, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
