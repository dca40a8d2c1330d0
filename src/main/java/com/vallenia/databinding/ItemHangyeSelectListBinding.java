/*
 * Binds the item_hangye_select_list layout: a root LinearLayout with an ImageView and a TextView
 * as final public fields. inflate creates the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves the image first and then the text. It returns an instance only
 * when both are found; otherwise it throws a NullPointerException that names the missing ID.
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

public final class ItemHangyeSelectListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemHangyeSelectListImage;

    @NonNull
    public final TextView itemHangyeSelectListText;

    /**
     * Private; instances come only from bind, after both children have been checked as non-null.
     */
    private ItemHangyeSelectListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemHangyeSelectListImage,
            @NonNull TextView itemHangyeSelectListText) {
        this.rootView = rootView;
        this.itemHangyeSelectListImage = itemHangyeSelectListImage;
        this.itemHangyeSelectListText = itemHangyeSelectListText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHangyeSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no layout parameters taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHangyeSelectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters, since attachToRoot is fixed at false; the
        // manual addView below fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_hangye_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHangyeSelectListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a break, id still holds the ID whose lookup failed. If both views are missing, only
        // the image ID is reported, because the text lookup never runs.
        missingId: {
            id = R.id.item_hangye_select_list_image;
            ImageView itemHangyeSelectListImage = ViewBindings.findChildViewById(rootView, id);
            if (itemHangyeSelectListImage == null) {
                break missingId;
            }

            id = R.id.item_hangye_select_list_text;
            TextView itemHangyeSelectListText = ViewBindings.findChildViewById(rootView, id);
            if (itemHangyeSelectListText == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
            return new ItemHangyeSelectListBinding((LinearLayout) rootView,
                    itemHangyeSelectListImage, itemHangyeSelectListText);
        }
        // Converts the missing ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
