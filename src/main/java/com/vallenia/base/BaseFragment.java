/*
 * Gives fragments a shared base with a loading dialog built from the same layout as the activity
 * one, a typed view lookup and a keyboard-hiding helper. The dialog is created on the first
 * showDialog, bound to the host activity of that moment, and reused by later calls.
 */
package com.vallenia.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenia.App;
import com.vallenia.R;

public class BaseFragment extends Fragment{
    protected App mApp;
    public SPUtils spUtils = SPUtils.getInstance();
    private AlertDialog dlg;

    public BaseFragment() {
        // App.getApp() is read at construction, before the fragment is attached.
        mApp =App.getApp();
    }
    public void showDialog() {
        if (dlg == null) {
            // getActivity() must be non-null here, so showDialog needs the fragment to be
            // attached.
            dlg = new AlertDialog.Builder(getActivity()).create();
        }
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);


        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_loading_app);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView imageView = window.findViewById(R.id.loading);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.loading3).skipMemoryCache(true);
        Glide.with(this).load(R.drawable.loading3).apply(options).into(imageView);
        // Clears the animation on dismiss; unlike the activity version, there is no progress text
        // to reset.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imageView.setImageBitmap(null);
                imageView.setBackground(null);
                imageView.setImageDrawable(null);
                imageView.setImageResource(0);
            }
        });
    }

    public void dismissDialog() {
        if (dlg != null&&dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    /**
     * V is inferred from the caller's assignment, and the cast is unchecked, so a wrong type
     * throws ClassCastException where the result is used. The method returns null before the view
     * is created or after it is destroyed.
     */
    public  <V extends View> V findView(int id) {
        if (getView() == null) {
            return null;
        }
        return (V) getView().findViewById(id);
    }

    public void hidden() {
        // getActivity() must be non-null. As in the activity version, any failure of the keyboard
        // call, such as no focused view, is caught.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            if (v.getWindowToken() != null) {
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
            }
        }
    }
}
