/*
 * Binds the dialog_register2_hint layout: a root LinearLayout with two TextViews (add and cancel)
 * and an ImageView (close) as typed final fields. inflate creates the tree, optionally adds it to
 * a parent, and passes it to bind. bind resolves the three children in the order add, cancel,
 * close. Every field of a returned instance refers to a found view; if any child is absent, bind
 * throws a NullPointerException instead.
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

public final class DialogRegister2HintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogRegister2Add;

    @NonNull
    public final TextView dialogRegister2Cancel;

    @NonNull
    public final ImageView dialogRegister2Close;

    /**
     * Private; bind is the only path that calls it, and bind does so only once all three views are
     * found.
     */
    private DialogRegister2HintBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogRegister2Add, @NonNull TextView dialogRegister2Cancel,
            @NonNull ImageView dialogRegister2Close) {
        this.rootView = rootView;
        this.dialogRegister2Add = dialogRegister2Add;
        this.dialogRegister2Cancel = dialogRegister2Cancel;
        this.dialogRegister2Close = dialogRegister2Close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegister2HintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegister2HintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. The attachToParent flag decides only whether addView runs
        // next, and a null parent with that flag set throws there.
        View root = inflater.inflate(R.layout.dialog_register2_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegister2HintBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first failed lookup breaks out with id still set to its resource ID. If cancel is
        // missing, for example, close is never looked up and the exception names
        // dialog_register2_cancel.
        missingId: {
            id = R.id.dialog_register2_add;
            TextView dialogRegister2Add = ViewBindings.findChildViewById(rootView, id);
            if (dialogRegister2Add == null) {
                break missingId;
            }

            id = R.id.dialog_register2_cancel;
            TextView dialogRegister2Cancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogRegister2Cancel == null) {
                break missingId;
            }

            id = R.id.dialog_register2_close;
            // The same ID searched for in a layout whose view has another type would give a
            // ClassCastException at this assignment, not a null.
            ImageView dialogRegister2Close = ViewBindings.findChildViewById(rootView, id);
            if (dialogRegister2Close == null) {
                break missingId;
            }

            // Reached only when add, cancel and close were all found; rootView must be a
            // LinearLayout for the cast to pass.
            return new DialogRegister2HintBinding((LinearLayout) rootView, dialogRegister2Add,
                    dialogRegister2Cancel, dialogRegister2Close);
        }
        // getResourceName gives the readable name of the missing ID for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
