/*
 * Binds the dialog_yinsi_zhengce layout: a root LinearLayout and seven children (a plain View,
 * three TextViews and three ImageViews) held in final public fields. The inflate overloads create
 * the tree and then call bind; bind can also be given a root inflated elsewhere. bind looks up the
 * seven IDs in the fixed order shown and stops at the first one not found. It then throws a
 * NullPointerException carrying that ID's resource name, so a returned instance always has all
 * seven views set.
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

public final class DialogYinsiZhengceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so a view of any class with dialog_layout_status_height satisfies
     * the lookup.
     */
    @NonNull
    public final View dialogLayoutStatusHeight;

    @NonNull
    public final TextView dialogYinsiNook;

    @NonNull
    public final TextView dialogYinsiOk;

    @NonNull
    public final TextView dialogYinsiSelecttext;

    @NonNull
    public final ImageView dialogYinsiZhengceImage1;

    @NonNull
    public final ImageView dialogYinsiZhengceImage2;

    @NonNull
    public final ImageView dialogYinsiZhengceLogo;

    /**
     * Private, so callers cannot build an instance with null fields; bind is the only caller.
     */
    private DialogYinsiZhengceBinding(@NonNull LinearLayout rootView,
            @NonNull View dialogLayoutStatusHeight, @NonNull TextView dialogYinsiNook,
            @NonNull TextView dialogYinsiOk, @NonNull TextView dialogYinsiSelecttext,
            @NonNull ImageView dialogYinsiZhengceImage1,
            @NonNull ImageView dialogYinsiZhengceImage2, @NonNull ImageView dialogYinsiZhengceLogo) {
        this.rootView = rootView;
        this.dialogLayoutStatusHeight = dialogLayoutStatusHeight;
        this.dialogYinsiNook = dialogYinsiNook;
        this.dialogYinsiOk = dialogYinsiOk;
        this.dialogYinsiSelecttext = dialogYinsiSelecttext;
        this.dialogYinsiZhengceImage1 = dialogYinsiZhengceImage1;
        this.dialogYinsiZhengceImage2 = dialogYinsiZhengceImage2;
        this.dialogYinsiZhengceLogo = dialogYinsiZhengceLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYinsiZhengceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYinsiZhengceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root, not the parent, is what gets passed to bind.
        // Attaching is done by hand next and throws if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_yinsi_zhengce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYinsiZhengceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups share one exit. Because id is assigned before each search, a break leaves
        // id on the view that was not found. For example, if dialog_yinsi_selecttext is missing,
        // the first three lookups succeed, the fourth breaks, and the three ImageViews are never
        // looked up.
        missingId: {
            id = R.id.dialog_layout_status_height;
            // findChildViewById searches below rootView, so an ID set on the root itself is not
            // matched.
            View dialogLayoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayoutStatusHeight == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_nook;
            TextView dialogYinsiNook = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiNook == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_ok;
            TextView dialogYinsiOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiOk == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_selecttext;
            TextView dialogYinsiSelecttext = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiSelecttext == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_zhengce_image1;
            ImageView dialogYinsiZhengceImage1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiZhengceImage1 == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_zhengce_image2;
            ImageView dialogYinsiZhengceImage2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiZhengceImage2 == null) {
                break missingId;
            }

            id = R.id.dialog_yinsi_zhengce_logo;
            ImageView dialogYinsiZhengceLogo = ViewBindings.findChildViewById(rootView, id);
            if (dialogYinsiZhengceLogo == null) {
                break missingId;
            }

            // Reached only once all seven views are found; the cast needs the layout's root to be
            // a LinearLayout.
            return new DialogYinsiZhengceBinding((LinearLayout) rootView, dialogLayoutStatusHeight,
                    dialogYinsiNook, dialogYinsiOk, dialogYinsiSelecttext,
                    dialogYinsiZhengceImage1, dialogYinsiZhengceImage2, dialogYinsiZhengceLogo);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
