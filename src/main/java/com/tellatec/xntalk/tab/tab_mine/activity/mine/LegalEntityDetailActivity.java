/*
 * Shows the details of one invoicing company, which the previous screen passes in as intent
 * extras. It slides the details panel in with an animation and sets the window brightness to
 * maximum. It can also read the company name aloud using the Baidu speech synthesizer. Setup
 * copies the offline model files from assets to external storage before the synthesizer is
 * configured with their paths, authorized and initialized in mixed online/offline mode. The
 * activity is registered as the synthesizer listener, and every callback only logs.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.android.common.logging.Log;
import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.utils.Utility;

import java.io.File;

/**
 * 用于显示选定的发票公司的具体信息的界面
 */
public class LegalEntityDetailActivity extends BaseNetworkActivity implements SpeechSynthesizerListener {
    private static final int LAYOUT_ID = R.layout.layout_my_company_invoice_detail;
    /**
     * Holds the company name from LEGAL_ENTITY_NAME; unlike the fields below it is not passed
     * through validateFun, and it is the text the voice button speaks.
     */
    String companyId = null;
    String bankAccountNameId;
    String bankAccountNumberId;
    String legalEntityAddressId;
    String phoneNumberId;
    String creitCode;
    @Bind(R.id.my_company_name)
    TextView myCompanyName;
    @Bind(R.id.bank_account_name_tv)
    TextView bankAccountNameTv;
    @Bind(R.id.bank_account_number_tv)
    TextView bankAccountNumberTv;
    @Bind(R.id.legalentity_address_tv)
    TextView legalEntityAddressTv;
    @Bind(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @Bind(R.id.creit_code_tv)
    TextView creitCodeTv;
    @Bind(R.id.my_company_voice)
    ImageView myCompanyVoice;
    @Bind(R.id.my_company_quit)
    ImageView myCompanyQuit;
    @Bind(R.id.detail_message_ll)
    LinearLayout detailMessageLl;
    private SpeechSynthesizer mSpeechSynthesizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must run before startTTS, which builds the model file paths from the mSampleDirPath set
        // here.
        initialEnv(); // 初始化模型
        LoggerProxy.printable(true); // 日志打印在logcat中，baidu
        startTTS();// 初始化合成器
        // 255 is the top of the range and maps to screenBrightness 1.0.
        setLight(this, 255);//最大亮度
    }

    @Override
    protected void bindEvent() {
        myCompanyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks only the company name, using the synthesizer that startTTS initialized.
                mSpeechSynthesizer.speak(companyId);
            }
        });
        myCompanyQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        companyId = getIntent().getStringExtra("LEGAL_ENTITY_NAME");
        // Missing or empty extras are shown as the placeholder text rather than a blank after the
        // label.
        bankAccountNameId = validateFun(getIntent().getStringExtra("BANK_ACCOUNT_NAME"));
        bankAccountNumberId = validateFun(getIntent().getStringExtra("BANK_ACCOUNT_NUMBER"));
        legalEntityAddressId = validateFun(getIntent().getStringExtra("LEGAL_ENTITY_ADDRESS"));
        phoneNumberId = validateFun(getIntent().getStringExtra("PHONE_NUMBER"));
        creitCode = validateFun(getIntent().getStringExtra("CREDIT_CODE"));
        myCompanyName.setText(companyId);
        bankAccountNameTv.setText("账户名称：" + bankAccountNameId);
        bankAccountNumberTv.setText("银行账号：" + bankAccountNumberId);
        legalEntityAddressTv.setText("单位地址：" + legalEntityAddressId);
        phoneNumberTv.setText("电话号码：" + phoneNumberId);
        creitCodeTv.setText("信用代码：" + creitCode);
        // The details panel is animated in after its texts are set.
        detailMessageLl.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.popshow_anim));
    }

    /**
     * 设置屏幕亮度，亮度范围（0-255）
     *
     * @param context    上下文
     * @param brightness 亮度
     */
    private void setLight(Activity context, int brightness) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Scales 0–255 to the 0–1 window range, for example 128 * (1/255) ≈ 0.502.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        context.getWindow().setAttributes(lp);
    }


    private String validateFun(String str) {
        // Both null and the empty string return the placeholder.
        if (TextUtils.isEmpty(str)) {
            return "无信息";
        }
        return str;
    }

    // --------------------引入百度文字转语音sdk以后的代码

    private String mSampleDirPath = null; // 合成模型的路径


    /**
     * 初始化模型路径，并将模型文件复制到该路径
     */
    private void initialEnv() {
        // The directory is worked out only once; later calls reuse the stored path.
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/baiduTTS";
        }
        makeDir(mSampleDirPath);
        // The destination file names must match the ones startTTS passes as the text and speech
        // model paths.
        Utility.copyFromAssetsToSdcard(false, "bd_etts_speech_female.dat",
                mSampleDirPath + "/bd_etts_speech_female.dat");
        Utility.copyFromAssetsToSdcard(false, "bd_etts_text.dat", mSampleDirPath + "/bd_etts_text.dat");
    }

    /**
     * 创建文件夹路径
     *
     * @param dirPath 文件夹路径
     */
    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories; an existing directory is left as
            // it is.
            file.mkdirs();
        }
    }


    /**
     * 引入百度sdk，初始化合成引擎，设置参数
     */
    private void startTTS() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(appContext);
        // 设置语音合成状态监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);
        // 设置在线appId，appKey，secretKey
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        // 文本模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/bd_etts_text.dat");
        // 声学模型文件路径 (离线引擎使用)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                mSampleDirPath + "/bd_etts_speech_female.dat");
        // The mix-mode setting controls how the synthesizer chooses between the network and the
        // local models.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        // 授权，这里是在线和离线混合模式
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        // The authorization result is only logged; initTts below runs whether or not it succeeded.
        if (authInfo.isSuccess()) {
            Log.i("authInfo", "isSuccess");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            Log.i("authInfo", errorMsg);
        }
        // 初始化ttsSpeechSynthesizer
        mSpeechSynthesizer.initTts(TtsMode.MIX);
    }

    /**
     * Each listener callback only logs its event name and ignores its arguments.
     */
    @Override
    public void onError(String arg0, SpeechError arg1) {
        Log.i("msg", "onError");
    }

    @Override
    public void onSpeechFinish(String arg0) {
        Log.i("msg", "onSpeechFinish");
    }

    @Override
    public void onSpeechProgressChanged(String arg0, int arg1) {
        Log.i("msg", "onSpeechProgressChanged");
    }

    @Override
    public void onSpeechStart(String arg0) {
        Log.i("msg", "onSpeechStart");
    }

    @Override
    public void onSynthesizeDataArrived(String arg0, byte[] arg1, int arg2) {
        Log.i("msg", "onSynthesizeDataArrived");
    }

    @Override
    public void onSynthesizeFinish(String arg0) {
        Log.i("msg", "onSynthesizeFinish");
    }

    @Override
    public void onSynthesizeStart(String arg0) {
        Log.i("msg", "onSynthesizeStart");
    }
}
