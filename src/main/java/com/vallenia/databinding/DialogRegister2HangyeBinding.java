/*
 * Binds the dialog_register2_hangye layout, exposing its root LinearLayout, an ImageView and a
 * RecyclerView. The inflate overloads create the view tree and pass it to bind. bind then resolves
 * the two children by ID, close first and rv second, and builds an instance that holds them. If
 * either child is missing, no instance is made and a NullPointerException names the missing ID.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogRegister2HangyeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogRegister2HangyeClose;

    @NonNull
    public final RecyclerView dialogRegister2HangyeRv;

    /**
     * Private, so instances come only from bind, after every field has been checked as non-null.
     */
    private DialogRegister2HangyeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogRegister2HangyeClose,
            @NonNull RecyclerView dialogRegister2HangyeRv) {
        this.rootView = rootView;
        this.dialogRegister2HangyeClose = dialogRegister2HangyeClose;
        this.dialogRegister2HangyeRv = dialogRegister2HangyeRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegister2HangyeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegister2HangyeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent afterwards only on request. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_register2_hangye, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegister2HangyeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block with breaks stands in for separate throw sites. The single exit below
        // reads id, which still holds whichever lookup failed last.
        missingId: {
            id = R.id.dialog_register2_hangye_close;
            ImageView dialogRegister2HangyeClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogRegister2HangyeClose == null) {
                break missingId;
            }

            id = R.id.dialog_register2_hangye_rv;
            // If the close view was missing, this lookup never runs, so the message always names
            // the earlier of two missing views.
            RecyclerView dialogRegister2HangyeRv = ViewBindings.findChildViewById(rootView, id);
            if (dialogRegister2HangyeRv == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is some
            // other view type.
            return new DialogRegister2HangyeBinding((LinearLayout) rootView,
                    dialogRegister2HangyeClose, dialogRegister2HangyeRv);
        }
        // Builds the message from the resource name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
