/*
 * Shows one permission-explanation dialog at a time from a process-wide singleton, and offers
 * three ready-made permission arrays. ShowDialog closes any dialog still showing. It then builds a
 * non-cancelable AlertDialog with the dialog_power layout stretched across the top of the screen.
 * For two exact permission sets, it swaps in a matching title and explanation. The dialog field is
 * the only shared state: ShowDialog sets it, dismissPermissionsDialog closes it, and the dismiss
 * listener clears it.
 */
package com.vallenia.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenia.R;

import java.util.Arrays;

public class PermissionsDialogManager {

    /**
     * Only permissionsCAMERA2 matches a text branch in ShowDialog; passing either of the other two
     * arrays leaves the layout's own text.
     */
    public String[] permissionsREAD = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissionsCAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissionsCAMERA2 = new String[]{Manifest.permission.CAMERA};

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile PermissionsDialogManager mInstance;
    private AlertDialog dialog;

    private PermissionsDialogManager() {
    }

    public static PermissionsDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionsDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionsDialogManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Dismisses any previous dialog before this one takes its place.
     */
    public void ShowDialog(Activity activity, String[] permissions) {
        dismissPermissionsDialog();
        dialog = new AlertDialog.Builder(activity).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown; content set afterwards replaces it.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // With both turned off, neither the back key nor an outside tap closes the dialog, so it
        // stays until dismissPermissionsDialog or another dismiss call.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_power);
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, zero horizontal margin and the zeroed decor padding together make the layout
        // span the screen edge to edge at the top.
        WindowManager.LayoutParams lp = window.getAttributes();
//设置宽度

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.horizontalMargin = 0f;

//设置生效
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets the dialog window take focus and bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        TextView dialog_power_shuoming = window.findViewById(R.id.dialog_power_shuoming);
        TextView dialog_power_title = window.findViewById(R.id.dialog_power_title);
        LinearLayout dialog_power_permissions2 = window.findViewById(R.id.dialog_power_permissions2);
        LinearLayout dialog_power_permissions1 = window.findViewById(R.id.dialog_power_permissions1);
        View dialog_power_line = window.findViewById(R.id.dialog_power_line);


        // Arrays.equals needs the same length and order, so only a one-element array matches;
        // permissionsCAMERA, with three entries, keeps the layout's default text.
        if (Arrays.equals(permissions, new String[]{Manifest.permission.READ_MEDIA_IMAGES})) {
            dialog_power_title.setText("读取相片权限");
            dialog_power_shuoming.setText("用于访问设备上的图片文件");

        }
        if (Arrays.equals(permissions, new String[]{Manifest.permission.CAMERA})) {
            dialog_power_title.setText("获取相机权限");
            dialog_power_shuoming.setText("用于扫描二维码、拍照");

        }

        // Clearing the field on dismiss stops the singleton from holding a destroyed Activity's
        // dialog; a replaced dialog's late dismiss leaves its successor in place.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Compares identity, so the dismiss of an older, replaced dialog does not clear
                // the field that now points to its successor.
                if (PermissionsDialogManager.this.dialog == dialog) {
                    PermissionsDialogManager.this.dialog = null;
                }

            }
        });

    }


    /**
     * Only a dialog that is still showing gets dismissed; the listener then clears the field.
     */
    public void dismissPermissionsDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
