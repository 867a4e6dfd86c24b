/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birth date, address, a
 * QR code card and per-tenant employee details in tabs. The cached Union record from UnionTask is
 * the shared state: initData renders it, and each successful edit request writes the changed field
 * back by clearing the table and inserting the updated record. Row clicks open a dialog or another
 * activity; picker results come back through onActivityResult, and edits go to the server through
 * appService with callbacks that update the labels. Every network edit shows a wait dialog first
 * and dismisses it in both callbacks.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.wheel.activity.MainActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.media.ImageUtil;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.UserUpdateHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class MineMoreActivity extends BaseNetworkActivity {
    /**
     * Request code for the photo picker launched from the avatar row; onActivityResult matches it
     * to start the avatar upload.
     */
    public static final int REQUEST_CODE = 1;
    private static final int LAYOUT_ID = R.layout.layout_mine_more;
    /**
     * Pattern used to parse birth dates for the range check, so the formatted birth date strings
     * must follow this year-month-day form.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @Bind(R.id.rl_mine_more_avatar)
    RelativeLayout rlMineMoreAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickName;
    @Bind(R.id.rl_mine_more_nickname)
    RelativeLayout rlMineMoreNickName;
    @Bind(R.id.rl_mine_more_qrcode)
    RelativeLayout rlMineMoreQrcode;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rl_mine_more_gender)
    RelativeLayout rlMineMoreGender;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthDate;
    @Bind(R.id.rl_mine_more_birthdate)
    RelativeLayout rlMineMoreBirthDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_mine_more_address)
    RelativeLayout rlMineMoreAddress;
    /**
     * Created only when the employee profile request succeeds; the tab change listener restyles it
     * afterwards.
     */
    private TabHost tabHost;
    /**
     * Set each time the QR dialog opens, and filled later by LoadImageViewTask once the QR bitmap
     * is ready.
     */
    private ImageView ivQrcode = null;
    /**
     * Snapshot read in initData; the QR task reads its IM id, while edit handlers re-read the
     * cache through getUnion.
     */
    private Union union = null;
    private AlertDialog dialog = null;
    private AlertDialog nickNameDialog = null;
    private AlertDialog genderDialog = null;
    /**
     * Validation rules for the nickname input: required, with a length from 1 to 15.
     */
    @CheckField(order = 1, name = R.string.nickname_s, notNull = true, min = 1, max = 15)
    private EditText nickNameEditText = null;
    /**
     * Gender code, "M" or "W", currently chosen in the dialog; it is the value sent to the server
     * on confirm.
     */
    private String genderStr = "";
    /**
     * Gender code as stored when the dialog opened, used to restore genderStr on cancel.
     */
    private String lastGenderStr = "";
    private DatePickerDialog datePickerDialog = null;

    /**
     * Reads the nickname dialog's input, so it only works after initEditNickNameDialog has created
     * nickNameEditText.
     */
    public String getNickName() {
        return nickNameEditText.getText().toString().trim();
    }

    public void setNickName(String nickName) {
        this.nickNameEditText.setText(nickName);
    }

    /**
     * The birth date label doubles as the pending value: updateBirthDate sends whatever this
     * returns.
     */
    public String getBirthday() {
        return tvBirthDate.getText().toString().trim();
    }

    public void setBirthday(String birthday) {
        this.tvBirthDate.setText(birthday);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must happen before doInit so that the annotated view fields are non-null for the
        // setup that follows.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Shows the back arrow and makes it finish this activity; the right-side title bar actions
        // are hidden.
        this.viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        this.viewCommonTitleBar.setLeftClickFinish(this);
        this.viewCommonTitleBar.setTitle(getString(R.string.information));
        this.viewCommonTitleBar.setRightVisibility(false);
        this.viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        this.rlMineMoreQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
        this.rlMineMoreNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditNickNameDialog();
            }
        });
        this.rlMineMoreGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditGenderDialog();
            }
        });
        this.rlMineMoreBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditBirthDateDialog();
            }
        });
        this.rlMineMoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker seeded with the current label text; its result returns
                // under request code 100.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivityForResult(intent, 100);
            }
        });
        this.rlMineMoreAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to a single photo with the camera allowed, since
                // onActivityResult only uploads the first selected path.
                PhotoPickerIntent intent = new PhotoPickerIntent(MineMoreActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                MineMoreActivity.this.startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing is rendered when no user record is cached.
        this.union = getUnion();
        if (this.union != null) {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(this.union.getImId()));
            // The avatar from the IM user profile is used only if it is non-empty; otherwise a
            // placeholder is drawn from the nickname.
            if (userInfo != null && userInfo.getAvatar() != null && (!"".equals(userInfo.getAvatar()))) {
                LoadImageUtils.loadImage(ivAvatar, userInfo.getAvatar(), "");
            } else {
                // The placeholder color is looked up per union id and stored on first use, so the
                // same user keeps the same color across screens and launches.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(this.union.getId()));
                if (null == color) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(this.union.getId()), color));
                }
                LoadImageUtils.loadImage(appContext, ivAvatar, R.dimen.space_18, 180, 180, this.union.getNickName(), color, 2);
            }
            this.tvNickName.setText(this.union.getNickName());
            // Gender code "M" shows male, any other code shows female, and a missing gender also
            // shows male.
            this.tvGender.setText(this.union.getGender() != null ? (this.union.getGender().equals("M") ? SysConstant.MALE : SysConstant.FEMALE) : SysConstant.MALE);
            this.tvBirthDate.setText(this.union.getBirthDate());
            // Province and city are joined with "-", and each missing part is replaced by its
            // unknown placeholder.
            this.tvAddress.setText((this.union.getProvinceName() != null ? this.union.getProvinceName() : SysConstant.UNKNOWN_PROVINCE) + "-" +
                    (this.union.getCityName() != null ? this.union.getCityName() : SysConstant.UNKNOWN_CITY));
            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                List<Tenant> tenantList = TenantTask.getInstance().getList();
                // The profile is requested only when tenants are cached, and only for the first
                // tenant's id.
                if (tenantList != null && tenantList.size() > 0) {
                    UIUtil.showWaitDialog(this);
                    EmployeeProfileGetRequest request = new EmployeeProfileGetRequest();
                    request.setUnionId(this.union.getId());
                    request.setTenantId(tenantList.get(0).getId());
                    appService.getEmployeeProfile(request, new ActionCallbackListener<EmployeeProfileGetResponse>() {
                        @Override
                        public void onSuccess(final EmployeeProfileGetResponse data) {
                            UIUtil.dismissDlg();
                            try {
                                tabHost = (TabHost) findViewById(R.id.tabHost);
                                tabHost.setup();

                                // One tab per profile entry; the label at the same index comes
                                // from the cached tenant list, preferring the alternate name.
                                for (int index = 0; index < data.getResult().size(); index++) {
                                    // A final copy of the index is needed so the content factory
                                    // below can read the matching profile entry when the tab is
                                    // built.
                                    final int finalI = index;
                                    View tabIndicator = LayoutInflater.from(appContext).inflate(R.layout.tabmini, null);
                                    TextView tab_lable = ((TextView) tabIndicator.findViewById(R.id.tab_lable));
                                    tab_lable.setText(tenantList.get(index).getNameAlt() != null ? tenantList.get(index).getNameAlt() : tenantList.get(index).getName());
                                    tabHost.addTab(tabHost.newTabSpec("tab_" + (index + 1))
                                            .setContent(new TabHost.TabContentFactory() {
                                                @Override
                                                public View createTabContent(String tag) {
                                                    View view = View.inflate(appContext, R.layout.view_mine_tenant_data, null);
                                                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                                    TextView tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
                                                    TextView tvTel = (TextView) view.findViewById(R.id.tv_tel);
                                                    TextView tvEmail = (TextView) view.findViewById(R.id.tv_email);
                                                    // The full name is last name followed directly by
                                                    // first name, with no separator.
                                                    tvName.setText(data.getResult().get(finalI).getLastName() + data.getResult().get(finalI).getFirstName());
                                                    tvMobile.setText(data.getResult().get(finalI).getMobilePhone());
                                                    tvTel.setText(data.getResult().get(finalI).getWorkPhone());
                                                    tvEmail.setText(data.getResult().get(finalI).getWorkEmail());

                                                    return view;
                                                }
                                            }).setIndicator(tabIndicator));
                                }
                                //初始化时选定第一个tab
                                tabHost.setCurrentTab(0);
                                // Styles the tabs once for the initial selection; the listener
                                // only handles later changes.
                                updateTab(tabHost);

                                tabHost.setOnTabChangedListener(new tabChangedListener());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(MineMoreActivity.this, message);
                        }
                    });
                }
            } else {
                ToastUtils.showToast(this, R.string.network_is_not_available);
            }
        }
    }

    private void updateTab(TabHost tabHost) {
        // Restyles every tab so that only the current one shows its indicator bar and black label,
        // and the others hide the bar and use gray text.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            final TextView tv = (TextView) view.findViewById(R.id.tab_lable);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.SERIF, 0);
            View view_color = view.findViewById(R.id.my_indicater);
            if (tabHost.getCurrentTab() == i) {
                view_color.setVisibility(View.VISIBLE);
                tv.setTextColor(getResources().getColorStateList(android.R.color.black));
            } else {
                view_color.setVisibility(View.GONE);
                tv.setTextColor(getResources().getColorStateList(android.R.color.darker_gray));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled picker results are ignored, so the avatar and address stay unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        // Only the first selected path is uploaded, matching the picker's
                        // single-photo limit.
                        uploadPictures(photos.get(0));
                    }
                    break;
                case 100:
                    if (data != null) {
                        // The picked address only replaces the label text here.
                        String unionAddress = data.getStringExtra("data");
                        this.tvAddress.setText(unionAddress);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the encoded image list for the union id stored in shared preferences, with 0 used when
     * none is stored.
     */
    private void uploadAvatar(List<String> intList) {
        FileUploadRequest request = new FileUploadRequest();
        request.setContents(intList);
        request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
        appService.updateFile(request, new ActionCallbackListener<FileUploadResponse>() {

            @Override
            public void onSuccess(FileUploadResponse data) {
                // The stored record's avatar id is replaced, and the record is rewritten by
                // clearing the table and inserting it again.
                Union tempUnion = getUnion();
                tempUnion.setAvatarId(data.getId());
                UnionTask.getInstance().deleteAll();
                UnionTask.getInstance().insertOrReplace(tempUnion);
                LoadImageUtils.loadImage(ivAvatar, data.getUrl(), "");
                // The new image URL is also pushed to the IM user profile; only code 200 counts as
                // success for the toast.
                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, data.getUrl(), new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            Toast.makeText(MineMoreActivity.this, R.string.head_update_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineMoreActivity.this, R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(MineMoreActivity.this, message);
            }
        });
    }

    private void initEditBirthDateDialog() {
        // A one-element array keeps the label's value from before the edit, so the button listener
        // can restore it when the new date is rejected.
        final String[] birthday = new String[]{getBirthday()};
        int year;
        int monthOfYear;
        int day;
        Calendar c = Calendar.getInstance();
        Date nowDate = new Date();
        c.setTime(nowDate);
        // With no stored date, the picker opens ten years before today, which is the latest date
        // the range check accepts.
        if (birthday[0] == null || birthday[0].length() <= 0) {
            year = c.get(Calendar.YEAR) - 10;
            monthOfYear = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            // A stored date is split on "-" into year, month and day, and the month is reduced by
            // one because the picker counts months from 0, so month "05" opens as 4.
            String[] array = birthday[0].split("-");
            year = Integer.parseInt(array[0].toString());
            monthOfYear = Integer.parseInt(array[1].toString()) - 1;
            day = Integer.parseInt(array[2].toString());
        }
        // The date-set listener is empty; the positive button set below reads the picker directly
        // and does the work.
        datePickerDialog = new DatePickerDialog(
                this.appContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yearSet, int monthOfYearSet,
                                  int dayOfMonthSet) {
            }
        }, year, monthOfYear, day);
        //设置按钮显示
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        DatePicker dp = datePickerDialog.getDatePicker();
                        int year = dp.getYear();
                        int monthOfYear = dp.getMonth();
                        int day = dp.getDayOfMonth();
                        // The label is set before validation because updateBirthDate sends the
                        // label's text; every rejected path writes the previous value back.
                        tvBirthDate.setText(getString(R.string.local_time, year, monthOfYear + 1, day));
                        String currDateStr = tvBirthDate.getText().toString().trim();
                        // The bounds are built from the calendar captured when the dialog opened:
                        // exactly ten and exactly one hundred years before that day.
                        String tenYearStr = getString(R.string.local_time, (c.get(Calendar.YEAR) - 10), (c.get(Calendar.MONTH) + 1), c.get(Calendar.DAY_OF_MONTH));
                        String hundeedYearStr = getString(R.string.local_time, (c.get(Calendar.YEAR) - 100), (c.get(Calendar.MONTH) + 1), c.get(Calendar.DAY_OF_MONTH));
                        if (currDateStr != null && !TextUtils.isEmpty(currDateStr)) {
                            Date tenYearDate = null, hundeedYearDate = null;
                            SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
                            Date currDate = null;
                            try {
                                currDate = sdf.parse(currDateStr);
                                tenYearDate = sdf.parse(tenYearStr);
                                hundeedYearDate = sdf.parse(hundeedYearStr);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Accepts only dates strictly between the two bounds; for example, a
                            // date five years back is later than the ten-year bound, so the label
                            // reverts and a wrong-date toast appears.
                            if (tenYearDate.getTime() > currDate.getTime() && currDate.getTime() > hundeedYearDate.getTime()) {
                                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                                    updateBirthDate();
                                } else {
                                    tvBirthDate.setText(birthday[0]);
                                    ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                                }
                            } else {
                                tvBirthDate.setText(birthday[0]);
                                ToastUtils.showToast(MineMoreActivity.this, R.string.date_not_right);
                            }
                        }
                    }
                });
        // Cancel does nothing extra, since the label is changed only when the positive button is
        // pressed.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        datePickerDialog.show();
    }

    /**
     * Sends the birth date currently in the label, so callers must set the label before calling.
     */
    private void updateBirthDate() {
        UIUtil.showWaitDialog(this);
        UnionUpdateBirthDateRequest request = new UnionUpdateBirthDateRequest();
        request.setBirthDate(getBirthday());
        appService.updateUnionBirthDate(request, new ActionCallbackListener<UnionUpdateBirthDateResponse>() {
            @Override
            public void onSuccess(UnionUpdateBirthDateResponse data) {
                UIUtil.dismissDlg();
                // A positive result count means the update was accepted; the cached record then
                // takes the label's date.
                if (data.getResult() != null && data.getResult() > 0) {
                    Union union = getUnion();
                    union.setBirthDate(tvBirthDate.getText().toString().trim());
                    UnionTask.getInstance().deleteAll();
                    UnionTask.getInstance().insertOrReplace(union);
                } else {
                    // On rejection or failure, the label goes back to the cached record's date, or
                    // to empty when nothing is cached.
                    Union stored = getUnion();
                    tvBirthDate.setText(stored != null ? stored.getBirthDate() : "");
                    ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                Union stored = getUnion();
                tvBirthDate.setText(stored != null ? stored.getBirthDate() : "");
                ToastUtils.showToast(MineMoreActivity.this, message);
            }
        });
    }

    private void initEditGenderDialog() {
        final String[] gender = new String[]{SysConstant.MALE, SysConstant.FEMALE};
        int selected = 0;
        // Reads the cached record without a null check, so a cached record is required when this
        // dialog opens.
        Union union = getUnion();
        if (null != union.getGender()) {
            // "M" preselects the first item; any other stored code preselects the second item and
            // is remembered as "W".
            if (union.getGender().equals("M")) {
                selected = 0;
                lastGenderStr = "M";
            } else {
                selected = 1;
                lastGenderStr = "W";
            }
        }
        // start from the preselected item so confirming without a change keeps it
        genderStr = selected == 0 ? "M" : "W";
        genderDialog = new AlertDialog.Builder(appContext).setTitle(getString(R.string.modify_sex))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(gender,
                        selected,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Item positions map to codes in the same order as the gender
                                // array: 0 is "M" and 1 is "W".
                                switch (which) {
                                    case 0:
                                        genderStr = "M";
                                        break;
                                    case 1:
                                        genderStr = "W";
                                        break;
                                }
                            }
                        }
                )
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                            UIUtil.showWaitDialog(MineMoreActivity.this);
                            UnionUpdateGenderRequest request = new UnionUpdateGenderRequest();
                            request.setGender(genderStr);
                            appService.updateUnionGender(request, new ActionCallbackListener<UnionUpdateGenderResponse>() {
                                @Override
                                public void onSuccess(UnionUpdateGenderResponse data) {
                                    UIUtil.dismissDlg();
                                    // The label and cache change only on a positive result count;
                                    // a rejection or failure leaves both showing the previous
                                    // gender.
                                    if (data.getResult() != null && data.getResult() > 0) {
                                        Union union = getUnion();
                                        union.setGender(genderStr);
                                        UnionTask.getInstance().deleteAll();
                                        UnionTask.getInstance().insertOrReplace(union);
                                        tvGender.setText(genderStr.equals("M") ? SysConstant.MALE : SysConstant.FEMALE);
                                    } else {
                                        ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(MineMoreActivity.this, message);
                                }
                            });
                        } else {
                            ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        genderDialog.dismiss();
                        // Puts the chosen code back to the value from when the dialog opened, so a
                        // cancelled choice is not kept in genderStr.
                        if (!lastGenderStr.equals(genderStr)) {
                            genderStr = lastGenderStr;
                        }
                    }
                })
                .show();
    }


    private void initEditNickNameDialog() {
        View tempView = LayoutInflater.from(this.appContext).inflate(R.layout.common_dialog_layout, null);
        TextView messageTextView = (TextView) tempView.findViewById(R.id.common_dialog_tv);
        messageTextView.setText(getString(R.string.modify_nickname));
        nickNameEditText = (EditText) tempView.findViewById(R.id.common_dialog_et);
        // The input starts with the nickname shown on screen rather than the cached record.
        nickNameEditText.setText(tvNickName.getText());


        nickNameDialog = new AlertDialog.Builder(appContext)
                .setView(tempView)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wait dialog opens before validation, so each path that sends no
                        // request dismisses it itself.
                        UIUtil.showWaitDialog(MineMoreActivity.this);
                        if (doValidate()) {
                            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                                UnionUpdateNickNameRequest request = new UnionUpdateNickNameRequest();
                                request.setNickName(nickNameEditText.getText().toString().trim());
                                appService.updateUnionNickName(request, new ActionCallbackListener<UnionUpdateNickNameResponse>() {
                                    @Override
                                    public void onSuccess(UnionUpdateNickNameResponse data) {
                                        UIUtil.dismissDlg();
                                        if (data.getResult() != null && data.getResult() > 0) {
                                            Union union = getUnion();
                                            // On a positive result, the trimmed input goes into
                                            // the cache and the label, and the dialog is closed.
                                            union.setNickName(nickNameEditText.getText().toString().trim());
                                            UnionTask.getInstance().deleteAll();
                                            UnionTask.getInstance().insertOrReplace(union);
                                            nickNameDialog.dismiss();
                                            tvNickName.setText(getNickName());
                                        } else {
                                            ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String message) {
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(MineMoreActivity.this, message);
                                    }
                                });
                            } else {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                            }
                        } else {
                            UIUtil.dismissDlg();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nickNameDialog.dismiss();
                    }
                })
                .show();
        // Button colors can only be set after show(), because the buttons do not exist until the
        // dialog is displayed.
        nickNameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(android.graphics.Color.parseColor("#ff3399ff"));
        nickNameDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(android.graphics.Color.parseColor("#ff3399ff"));
    }

    private class tabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            // Selects the tab by tag and then restyles all tabs so the indicator follows the
            // selection.
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);
        }
    }

    /**
     * Builds the QR card dialog. Its views are looked up only after show(), because the dialog's
     * content view is created at that point.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(this.appContext)
                .setView(R.layout.layout_my_qrcode)
                .setCancelable(true)
                .show();
        dialog.setCanceledOnTouchOutside(true);
        SimpleDraweeView ivIcon = (SimpleDraweeView) dialog.findViewById(R.id.iv_icon);
        TextView tvUnionName = (TextView) dialog.findViewById(R.id.tv_union_name);
        TextView tvUnionAddress = (TextView) dialog.findViewById(R.id.tv_union_address);
        ivQrcode = (ImageView) dialog.findViewById(R.id.iv_qrcode);
        Union tempUnion = getUnion();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(tempUnion.getImId()));
        // Uses the same avatar choice as initData: the IM avatar if present, otherwise the colored
        // placeholder stored per union id.
        if (userInfo != null && userInfo.getAvatar() != null && (!"".equals(userInfo.getAvatar()))) {
            LoadImageUtils.loadImage(ivIcon, userInfo.getAvatar(), "");
        } else {
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(tempUnion.getId()));
            if (null == color) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(tempUnion.getId()), color));
            }
            LoadImageUtils.loadImage(appContext, ivIcon, R.dimen.space_18, 180, 180, tempUnion.getNickName(), color, 2);
        }
        tvUnionName.setText(tempUnion.getNickName());
        // Country, province and city are joined with no separator, and each missing part becomes
        // an empty string.
        tvUnionAddress.setText((tempUnion.getCountryName() != null ? tempUnion.getCountryName() : "") + (tempUnion.getProvinceName() != null ? tempUnion.getProvinceName() : "")
                + (tempUnion.getCityName() != null ? tempUnion.getCityName() : ""));

        // QR generation runs on a background thread; the image is set on ivQrcode when the task
        // finishes.
        new LoadImageViewTask().execute(tempUnion);
    }

    /**
     * Reads the cached record each time it is called, so callers get the state saved by the latest
     * successful edit.
     */
    private Union getUnion() {
        return UnionTask.getInstance().get();
    }

    private void uploadPictures(String fileImg) {
        // The image is loaded scaled down and rotated when needed before being compressed to JPEG
        // at quality 30.
        Bitmap cameraBitmap = Utility.lessenUriImage(fileImg);
        cameraBitmap = ImageUtil.rotateBitmapInNeeded(fileImg, cameraBitmap);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
        byte[] bytes = outputStream.toByteArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int index = 0; index < bytes.length; index++) {
            stringBuffer.append(bytes[index]);
        }
        // Base64.DEFAULT output contains line breaks; the encoded image is sent as the only item
        // of the upload list.
        String strBase64 = new String(Base64.encode(bytes, Base64.DEFAULT));
        List<String> stringList = new ArrayList<>();
        stringList.add(strBase64);
        uploadAvatar(stringList);
    }

    private class LoadImageViewTask extends AsyncTask<Union, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(Union... params) {

            // Side length, in pixels, of the square QR bitmap.
            int dimension = 600;

            // The QR content is the xn_union_qrcode string formatted with the IM id of the union
            // snapshot taken in initData.
            return QRCodeEncoder.syncEncodeQRCode(getString(R.string.xn_union_qrcode, union.getImId()), dimension);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread and fills the image view of the QR dialog that was opened
            // most recently.
            ivQrcode.setImageBitmap(bitmap);
        }
    }

}
