/*
 * Shows a fixed privacy-policy text with a back icon. The base activity gets its layout and
 * transparent-bar choice from setLayoutId and setTransparencyBar, and initDatas puts the text into
 * tvPrivacy. PrivacyActivity_ViewBinding fills iconBack and tvPrivacy and routes back-icon taps to
 * onViewClicked.
 */
package com.lorronia.weatherapp.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.base.BaseTextView;

/**
 * Privacy policy: what the app collects and why. The back icon closes it.
 */
public class PrivacyActivity extends BaseAppCompatActivity {

    /**
     * Set by PrivacyActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_privacy)
    BaseTextView tvPrivacy;

    /**
     * Plain text with \n line breaks, shown exactly as written.
     */
    final static String privacy = "隐私政策\n\n" +
            "1、位置信息\n" +
            "首次使用时，经您授权，我们获取一次您的位置，用于确定并添加您所在的城市，提供当地天气；拒绝授权时默认添加广州。\n\n" +
            "2、设备标识\n" +
            "我们使用设备标识登录天气服务，并在服务器上保存您添加的城市列表。\n\n" +
            "3、推送标识\n" +
            "我们使用推送服务的设备令牌，向您发送天气预警等消息。\n\n" +
            "我们不会将上述信息用于其他目的。如有疑问，请通过邮箱service@app.example与我们联系。\n";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initDatas() {
        // tvPrivacy must already be bound when this runs, or this throws a NullPointerException.
        tvPrivacy.setText(privacy);
    }

    @OnClick(R.id.icon_back)
    public void onViewClicked() {
        finish();
    }
}
