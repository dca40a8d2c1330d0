/*
 * Binds the dialog_power layout: its root LinearLayout plus five children (a plain View, two
 * LinearLayouts and two TextViews) exposed as final public fields. An inflate overload creates the
 * tree and passes it to bind, or a caller passes an already-inflated root straight to bind. bind
 * looks up the children in a fixed order and constructs the instance only when all five are found.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * missing child.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogPowerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts a view of any class that carries
     * dialog_power_line.
     */
    @NonNull
    public final View dialogPowerLine;

    @NonNull
    public final LinearLayout dialogPowerPermissions1;

    @NonNull
    public final LinearLayout dialogPowerPermissions2;

    @NonNull
    public final TextView dialogPowerShuoming;

    @NonNull
    public final TextView dialogPowerTitle;

    private DialogPowerBinding(@NonNull LinearLayout rootView, @NonNull View dialogPowerLine,
            @NonNull LinearLayout dialogPowerPermissions1,
            @NonNull LinearLayout dialogPowerPermissions2, @NonNull TextView dialogPowerShuoming,
            @NonNull TextView dialogPowerTitle) {
        this.rootView = rootView;
        this.dialogPowerLine = dialogPowerLine;
        this.dialogPowerPermissions1 = dialogPowerPermissions1;
        this.dialogPowerPermissions2 = dialogPowerPermissions2;
        this.dialogPowerShuoming = dialogPowerShuoming;
        this.dialogPowerTitle = dialogPowerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same tree as
        // attaching during inflation, but the root is what gets passed to bind. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPowerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run top to bottom and stop at the first miss. For example, if
        // dialog_power_permissions2 is absent, id still holds R.id.dialog_power_permissions2 when
        // the break runs, the exception names that view, and shuoming and title are never searched
        // for.
        missingId: {
            id = R.id.dialog_power_line;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, so the root's own ID cannot satisfy a lookup.
            View dialogPowerLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerLine == null) {
                break missingId;
            }

            id = R.id.dialog_power_permissions1;
            LinearLayout dialogPowerPermissions1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerPermissions1 == null) {
                break missingId;
            }

            id = R.id.dialog_power_permissions2;
            LinearLayout dialogPowerPermissions2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerPermissions2 == null) {
                break missingId;
            }

            id = R.id.dialog_power_shuoming;
            TextView dialogPowerShuoming = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerShuoming == null) {
                break missingId;
            }

            id = R.id.dialog_power_title;
            TextView dialogPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast needs the root to be a
            // LinearLayout.
            return new DialogPowerBinding((LinearLayout) rootView, dialogPowerLine,
                    dialogPowerPermissions1, dialogPowerPermissions2, dialogPowerShuoming,
                    dialogPowerTitle);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
