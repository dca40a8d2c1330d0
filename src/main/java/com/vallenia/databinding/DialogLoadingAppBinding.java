/*
 * Turns the dialog_loading_app layout into an object that holds its root LinearLayout and two
 * child views as typed fields, so callers skip lookups by ID. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each required child and throws a NullPointerException
 * naming the first one it cannot find; otherwise it returns an instance whose fields never change.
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

public final class DialogLoadingAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView loadingJindu;

    private DialogLoadingAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading,
            @NonNull TextView loadingJindu) {
        this.rootView = rootView;
        this.loading = loading;
        this.loadingJindu = loadingJindu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
        // is done by hand below, which means attachToParent true with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_loading_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so after a break it still holds the missing view's ID. If
        // loading is absent, loading_jindu is never searched for.
        missingId: {
            id = R.id.loading;
            ImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loading_jindu;
            TextView loadingJindu = ViewBindings.findChildViewById(rootView, id);
            if (loadingJindu == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new DialogLoadingAppBinding((LinearLayout) rootView, loading, loadingJindu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
