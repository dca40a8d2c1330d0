/*
 * Receives the DingTalk share SDK's callback after an auth or share request, shows a toast for the
 * outcome and closes itself. onCreate builds the API object and hands it the launching intent with
 * this activity as handler, which leads to onReq or onResp. onResp ends in finish(), and onDestroy
 * then posts any successful auth code on the EventBus default bus as a login event tagged
 * App.DINGDING.
 */
package com.vallenia.ddshare;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.vallenia.App;
import com.vallenia.event.WXLoginEvent;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DDShareActivity extends AppCompatActivity implements IDDAPIEventHandler {

    ImageView back;
    TextView hint;

    /**
     * Stays null if the factory throws, and then handleIntent is never reached.
     */
    private IDDShareApi mIDDShareApi;

    /**
     * Starts empty so onDestroy posts nothing unless onResp saw a successful auth response, the
     * only place it is set.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            mIDDShareApi = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true );

            // Dispatches the intent's payload to this handler; an exception from creation or
            // dispatch is only printed, and finish() is not called on that path.
            mIDDShareApi.handleIntent(getIntent(), this);
        } catch (Exception e)  {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {

        MyLogUtils.testLog("errorCode==========>"+req.getType());

    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth and share results share one code scheme: 0 success, -2 user cancel, anything else
        // failure.
        int errorCode = resp.mErrCode;
        String errorMsg = resp.mErrStr;

        // 100: 授权登录的回调类型
        if(resp.getType() == 100 && resp instanceof SendAuth.Resp) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;
            switch (errorCode) {
                case 0:
                    //正常返回，开发者可以继续后续操作，比如拿到authCode后向开发者服务器请求
                    MyToastUtils.showToast("授权成功");
                    code=sendAuthResp.code;
                    break;
                case -2:
                    //用户取消导致的结果，开发者无需处理
                    MyToastUtils.showToast("授权取消");
                    break;
                default:
                    MyToastUtils.showToast("授权异常");
                    break;
            }
        }
        else{
            switch (errorCode) {
                case 0:
                    MyToastUtils.showToast("分享成功");
                    break;
                case -2:
                    MyToastUtils.showToast("分享取消");
                    break;
                default:
                    MyToastUtils.showToast("分享失败"+resp.mErrStr);
                    break;
            }
        }

        // Reached for every response, so onDestroy follows and delivers any stored code.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sending from onDestroy means subscribers get the code after this activity is torn down;
        // a cancelled or failed auth leaves code empty and sends nothing.
        if(!TextUtils.isEmpty(code)) {
            EventBus.getDefault().post(new WXLoginEvent(code, App.DINGDING));
        }
    }
}
