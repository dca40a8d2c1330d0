/*
 * Serves as the shared base for the app's screens, handling setup and teardown, a reusable loading
 * dialog, a verification-code request and small view helpers. onCreate registers the activity with
 * EventBus, the notch manager and ActivityCollector, builds the presenter through createPresenter
 * and then styles the status and navigation bars. onDestroy undoes these registrations, ends the
 * presenter's subscriptions and any pending code request, and closes the loading dialog. The
 * loading dialog lives in one field that showDialog, setDialogProgressBar, dismissDialog and the
 * code request's callbacks all act on.
 */
package com.vallenia.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.kt.InPutCodeActivity;
import com.vallenia.bean.HTGJBaseBean;
import com.vallenia.event.BaseEvent;
import com.vallenia.manager.ActivityCollector;
import com.vallenia.manager.MyAlertDialogManager;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyToastUtils;
import com.vallenia.utils.MyUtils;
import com.smarx.notchlib.NotchScreenManager;
import com.tuo.customview.VerificationCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type that subclasses supply through createPresenter. It runs once inside
 * onCreate, so mvpPresenter is already set when a subclass's own onCreate continues after calling
 * super.
 */
public abstract class BaseActivity<P extends BasePresent> extends AppCompatActivity {
    protected App mApp;
    /**
     * SPUtils.getInstance() gives the default preferences store, taken when the activity object is
     * constructed.
     */
    public SPUtils spUtils = SPUtils.getInstance();
    public P mvpPresenter;
    protected String mDeviceId;
    private static AlertDialog dialog;
    private AlertDialog dlg;
    private PowerManager.WakeLock wakeLock = null;
    private AlertDialog piliangDlg, numberDlg,imageCodeDialog,loginDlg,vipHintDlg,sizeHintDlg,decodeDlg;
    private int time = 0;
    /**
     * Each getHTGJCode call overwrites this, so onDestroy disposes only the most recent request.
     */
    Disposable subscribe = null;
    private boolean mIsLoaded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus refuses to register a class with no
        // @Subscribe method, and baseEvent supplies one for every subclass.
        EventBus.getDefault().register(this);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        mApp = App.getApp();
        ActivityCollector.addActivity(this);
        mvpPresenter = createPresenter();
        initWindows();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when createPresenter returned null, so screens without a presenter still tear down.
        if (mvpPresenter != null) {
            mvpPresenter.unSubscribe();
        }
        ActivityCollector.removeActivity(this);
        MyAlertDialogManager.getInstance().remove(BaseActivity.this);
        // A code request still running ends with the screen, and so does its loading dialog.
        if (subscribe != null) {
            subscribe.dispose();
        }
        dismissDialog();
    }
    protected abstract P createPresenter();
    /**
     * Runs on the main thread for each posted BaseEvent. It is empty here, and subclasses override
     * it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {

    }

    public void showDialog() {
            // Built once per activity and reused, so repeated calls show one window instead of
            // stacking dialogs.
            if (dlg == null) {
                dlg = new AlertDialog.Builder(BaseActivity.this).create();
            }
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so nothing is shown then.
        if (!isFinishing()) {
            dlg.show();
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            Window window = dlg.getWindow();
            // The layout is set anew on every call, so the views found below are fresh each time,
            // and the dismiss listener is replaced to point at them.
            window.setContentView(R.layout.dialog_loading_app);
            window.setBackgroundDrawableResource(R.color.transparency);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ImageView imageView = window.findViewById(R.id.loading);
            TextView loading_jindu = window.findViewById(R.id.loading_jindu);
            // Because the memory cache is skipped, the loading3 animation is loaded again on each
            // show instead of being reused from Glide's memory cache.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).placeholder(R.drawable.loading3);
            Glide.with(this).load(R.drawable.loading3).apply(options).into(imageView);
            // Clears the animation, resets the progress text to "0%" and hides it, so a later show
            // starts without a percentage until setDialogProgressBar is called.
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    imageView.setImageBitmap(null);
                    imageView.setBackground(null);
                    imageView.setImageDrawable(null);
                    imageView.setImageResource(0);
                    loading_jindu.setText("0%");
                    if(loading_jindu.getVisibility()==View.VISIBLE){
                        loading_jindu.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    public void getHTGJCode(int type,String phone,String userType,boolean isDD,String ddCode){
        // Asks the API for a code for phone and userType, with an empty second argument. The
        // request runs on the io scheduler, and its callbacks run on the main thread, where they
        // can close the dialog, show toasts and start activities.
        subscribe = ApiManage.getApi().getCode(phone,"",userType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<HTGJBaseBean>() {
                    @Override
                    public void accept(HTGJBaseBean codeBean) throws Exception {
                        // The loading dialog closes on every response, whether or not it reports
                        // success.
                        dismissDialog();
                        if(codeBean!=null){
                            // An errcode of 0 marks success; all five arguments are then passed as
                            // extras to InPutCodeActivity.
                            if(codeBean.getErrcode()==0){
                                Intent intent = new Intent(BaseActivity.this, InPutCodeActivity.class);
                                intent.putExtra("type",type);
                                intent.putExtra("phone",phone);
                                intent.putExtra("userType",userType);
                                intent.putExtra("isDD",isDD);
                                intent.putExtra("ddCode",ddCode);
                                startActivity(intent);
                            }else {
                                // Any other errcode shows the server's errmsg text as a toast.
                                MyToastUtils.showToast(codeBean.getErrmsg());
                            }

                        }else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                MyToastUtils.showToast("服务异常!");
            }
        }).onErrorReturn(throwable -> new HTGJBaseBean())
                .subscribe();
    }

    /**
     * Every layout passed here must contain R.id.layout_status_height. Its height is set to the status
     * bar height to reserve that strip; otherwise findViewById returns null and this throws.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // MyUtils.getStatusBarHeight gives the pixel height that the placeholder view takes.
        int statusBarHeight = MyUtils.getStatusBarHeight(this);
        MyLogUtils.testLog("statusBarHeight=="+statusBarHeight);
        View main_layout = findViewById (R.id.layout_status_height);
        main_layout.getLayoutParams().height = statusBarHeight;
    }

    public void  showImageCodeDialog(int type, String phone){
        // Created once and reused. Setting a fresh content view after show() rebuilds its views on
        // each call.
        if (imageCodeDialog == null) {
            imageCodeDialog = new AlertDialog.Builder(BaseActivity.this).create();
        }
        // Shown before its content is set, as in showDialog, or show() would replace the layout.
        imageCodeDialog.show();
        imageCodeDialog.setCanceledOnTouchOutside(false);
        imageCodeDialog.setCancelable(false);
        Window window = imageCodeDialog.getWindow();
        window.setContentView(R.layout.dialog_image_code);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView imageView=window.findViewById(R.id.dialog_image_code_image);
        LinearLayout linearLayout=window.findViewById(R.id.dialog_image_code_image_layout);
        TextView okTv=window.findViewById(R.id.dialog_image_code_ok);
        VerificationCodeView codeView=window.findViewById(R.id.dialog_image_code_code);
        // The OK button opens InPutCodeActivity with only type and phone as extras.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, InPutCodeActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setDialogProgressBar(String title) {
        // Acts only while the loading dialog is visible; a call before showDialog or after
        // dismissal does nothing.
        if (dlg != null&&dlg.isShowing()) {
            TextView loading_jindu = dlg.getWindow().findViewById(R.id.loading_jindu);
            // title is shown as given, such as "45%", and the view is made visible on the first
            // update. The dismiss listener hides it again.
            loading_jindu.setText(title);
            if(loading_jindu.getVisibility()== View.GONE){
                loading_jindu.setVisibility(View.VISIBLE);
            }
        }
    }
    public void dismissDialog() {
        // Any exception from dismiss, such as when the dialog's window is no longer attached, is
        // ignored, so teardown in onDestroy can go on.
        try {
            if (dlg != null&&dlg.isShowing()) {
                dlg.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    public AlertDialog getDlg() {
        return dlg;
    }

    /**
     * A dialog set here becomes the one showDialog reuses, and showDialog then replaces its
     * content with the loading layout.
     */
    public void setDlg(AlertDialog dlg) {
        this.dlg = dlg;
    }

    private boolean mHasShowDownloadActive = false;

    private void initWindows() {

        final Window window = getWindow();
        final View decorView = window.getDecorView();
        int color = getResources().getColor(R.color.transparency);
        // There are two paths. The usual one draws the app behind a transparent status bar with
        // light-mode icons; the other keeps a translucent status bar and adds its own coloured
        // strip.
        if (!MyUtils.isPhoneScreenException()) {


            // With a navigation bar, the flags also hide it in immersive mode; without one, only
            // layout-fullscreen and light status icons are set.
            int flag = MyUtils.checkDeviceHasNavigationBar(this)
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            //清除状态栏半透明Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(flag);
            if (MyUtils.checkDeviceHasNavigationBar(this)) {
                // When the system changes UI visibility, such as showing the navigation bar again
                // after a swipe, this reapplies the hide flags with IMMERSIVE_STICKY.
                decorView.setOnSystemUiVisibilityChangeListener(visibility -> decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
            }
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // When this runs during onCreate before a layout is set, the content root has no child
            // yet, so the null check skips this step.
            View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                //注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View . 预留出系统 View 的空间.
                mChildView.setFitsSystemWindows(true);
            }
            //这里设置你自己的statusbar颜色
            View statusBarView = new View(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.getStatusBarHeight());
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(color);
            // Added as the last child of the content root, so it is drawn over the top strip of
            // the layout, at the height of the status bar.
            mContentView.addView(statusBarView);
        }
    }

    /**
     * 用于去除手机底部虚拟键
     */
    public void hideBottomUIMenu() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again without
        // any listener.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }



    /**
     * 设置布局完整的圆角按键
     */
    public GradientDrawable getGradientDrawable(float[] floats, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // floats holds eight radii, an x and y pair for each corner clockwise from top-left. For
        // example, {20,20,20,20,0,0,0,0} rounds only the top corners.
        gradientDrawable.setCornerRadii(floats);
        // color must be a form that Color.parseColor accepts, such as "#FF5722", or an
        // IllegalArgumentException is thrown.
        gradientDrawable.setColor(Color.parseColor(color));
        return gradientDrawable;
    }



    /**
     * dp转换成px
     */
    public int dpTopx(int dpValue) {
        // Uses the display density; for example, 10 at density 3.0 gives 30 px.
        return ConvertUtils.dp2px(dpValue);
    }

    /**
     * px转换成sp
     */
    public int pxTosp(int pxValue) {
        return ConvertUtils.px2sp(pxValue);
    }

    /**
     * sp转换px
     */
    public int spTopx(int spValue) {
        return ConvertUtils.sp2px(spValue);
    }


    public void hidden() {
        // peekDecorView returns null when the window has no decor yet, and a null token means the
        // window is not attached. In either case there is no keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            if (v.getWindowToken() != null) {
                // If no view has focus, getCurrentFocus returns null; the resulting exception is
                // caught, and the call does nothing.
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
            }
        }
    }


}
