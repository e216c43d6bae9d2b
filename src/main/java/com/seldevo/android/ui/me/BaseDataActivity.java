/*
 * Shows and edits the signed-in user's basic profile: avatar, nickname, gender, birthday, home
 * city and signature. onCreate wires the data-binding layout to a LoadSir state container, starts
 * loading the district tree and the user detail, and subscribes to UserBaseData events on RxBus.
 * Each edit goes through a dialog, picker or child activity, stores the chosen value in a field,
 * and then calls updateUserInfo with a numeric type. That call's success handler reads the field
 * back to refresh the matching view. Server requests are added to disposables, and unauthorized
 * replies are forwarded on RxBus as a CodeEvent.
 */
package com.seldevo.android.ui.me;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.BaseDataBinding;
import com.seldevo.android.entity.Address;
import com.seldevo.android.entity.BaseDataBody;
import com.seldevo.android.entity.Districts;
import com.seldevo.android.entity.UserBaseData;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.UploadPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.view.dialog.GenderDialog;
import com.seldevo.android.view.widget.ChangeNickDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.wheel.CustomListener;
import com.quavifen.library.wheel.OptionsPickerView;
import com.quavifen.library.wheel.TimePickerView;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description : 我的资料里面的基本资料
 */

public class BaseDataActivity extends BaseActivity implements ChangeNickDialog.OnNickConfirmListener {
    /**
     * Request code for WriteSignTextActivity; onActivityResult uses it to tell the signature
     * result apart from ImagePicker.REQUEST_CODE.
     */
    private static final int REQUEST_SIGN_TEXT = 1;
    private BaseDataBinding binding;
    //头像的uploader
    private UploadPresenter imageUploader;
    //更改昵称的对话框
    private ChangeNickDialog nicknameDialog;
    //性别对话框
    private GenderDialog genderDialog;
    //条目选项
    private String selectedCityName;
    //选中的性别
    private String gender;
    //出生日期选择器
    private TimePickerView pvCustomTime;
    /**
     * Holds year, zero-based month and day as strings after splitBirthday; it is reassigned,
     * possibly to null, each time the birthday picker opens.
     */
    private String[] birthdayArray = new String[3];
    //个性签名
    private String signText = "";
    //生日
    private String birthday = "";
    /**
     * Set by buildAddressLists after at least one province has been processed; onCityClick opens
     * the picker only when this is true, and otherwise it only shows a LoadingDialogManager
     * message.
     */
    private boolean addressesLoaded = false;

    /**
     * 汇总所有的地址
     */
    private List<Address> options1Items = new ArrayList<>();
    /**
     * Second level: options2Items.get(p) is the city list of province p, kept index-aligned with
     * options1Items.
     */
    private List<List<Address>> options2Items = new ArrayList<>();
    /**
     * Third level: options3Items.get(p).get(c) is the area list of city c in province p; it is
     * never empty because buildAddressLists inserts a blank Address when a city has no areas.
     */
    private List<List<List<Address>>> options3Items = new ArrayList<>();

    /**
     * Both permissions are requested together, and the avatar picker is opened only after both are
     * granted.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initLoadSir, which registers binding.frame as the area that
        // LoadSir swaps between states.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_data);
        binding.setUserId("");
        binding.setActivity(this);
        // Shares disposables, so upload requests are tracked with this activity's other requests.
        imageUploader = new UploadPresenter(this, disposables);
        initLoadSir();
        initData();
        subscribeBaseData();
        // showContent runs right after this, so the page shows its content state while the detail
        // request is still in flight, not a loading callback.
        loadUserDetail();
        showContent();
    }

    private void initLoadSir() {
        // Registers the four state callbacks on binding.frame; when one of them is showing and the
        // user taps reload, the user detail is requested again.
        loadService = new LoadSir.Builder().
                addCallback(new EmptyCallback()).
                addCallback(new ErrorCallback()).
                addCallback(new LoadingCallback()).
                addCallback(new LogoutCallback()).
                build().register(binding.frame, new Callback.OnReloadListener() {
            @Override
            public void onReload(View context) {
                loadUserDetail();
            }

        });
    }

    public void initData() {
        loadDistricts();
    }


    /**
     * 点击头像
     *
     * @param view
     */
    public void onAvatarClick(View view) {
        // The image picker opens only from the granted callback in requestPermissions, so nothing
        // more happens here when permission is denied.
        requestPermissions(permissions);
    }

    /**
     * 点击昵称,修改昵称
     *
     * @param view
     */
    public void onNicknameClick(View view) {
        // The dialog is created lazily once and reused; its nickname is refreshed from AppPrefs on
        // every open, so it reflects the last successful onSubmit.
        if (nicknameDialog == null) {
            nicknameDialog = new ChangeNickDialog(this);
            nicknameDialog.setListener(this);
        }
        nicknameDialog.setNickname(AppPrefs.getNickname(this));
        nicknameDialog.show();
    }

    /**
     * 点击修改性别
     *
     * @param view
     */
    public void onGenderClick(View view) {
        if (genderDialog == null) {
            genderDialog = new GenderDialog();
        }
        genderDialog.showDialog(getSupportFragmentManager());
    }

    public void onBirthdayClick(View view) {
        // The chosen date reaches the screen through updateUserInfo's success handler for type 5,
        // which sets binding.nickname.
        showBirthdayPicker(binding.nickname);
    }

    /**
     * 点击常住地
     *
     * @param view
     */
    public void onCityClick(View view) {
        // The district list loads asynchronously from onCreate; a tap before it arrives, or after
        // it has failed, shows a message instead of an empty picker.
        if (addressesLoaded) {
            showCityPicker();
        } else {
            LoadingDialogManager.getInstance().
                    showLoading(this, "", 2).show();
        }
    }

    /**
     * 点击个性签名
     *
     * @param view
     */
    public void onSignTextClick(View view) {
        Intent intent = new Intent(this, WriteSignTextActivity.class);
        // The current signature is passed in so the editor starts with it; the edited text comes
        // back in onActivityResult under the same key.
        intent.putExtra("extra_key_sign_text", signText);
        startActivityForResult(intent, REQUEST_SIGN_TEXT);
    }

    @Override
    public void onSubmit(String nickname) {
        // Called by ChangeNickDialog on confirm. On success the new nickname is saved to AppPrefs,
        // so the next onNicknameClick pre-fills it, and it is shown in binding.education.
        disposables.add(RxHelper.execute(
                ApiClient.getTokenService().updateNickname(nickname),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> objectResponse) {
                        onSuccess(objectResponse);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BaseDataActivity.this, response.getMsg(), 2).show();
                    }

                    public void onSuccess(Response<Object> response) {
                        AppPrefs.setNickname(BaseDataActivity.this, nickname);
                        binding.education.setText(nickname);
                        AppUtils.hideKeyboard(BaseDataActivity.this);
                    }
                }));
    }

    @Override
    public void onNegative() {
        // The negative choice switches the frame to the logout state.
        super.onNegative();
        loadService.showCallback(LogoutCallback.class);
    }

    @Override
    public void onPositive() {
        // The positive choice retries the user detail and puts the frame back into its content
        // state.
        super.onPositive();
        loadUserDetail();
        showContent();
    }

    public void showEmptyCallback() {
        loadService.showCallback(EmptyCallback.class);
    }

    public void showErrorCallback() {
        loadService.showCallback(ErrorCallback.class);
    }

    public void showContent() {
        loadService.showSuccess();
    }

    /**
     * 显示出生日期
     *
     * @param textView
     */
    public void showBirthdayPicker(final TextView textView) {
        //出生日期
        Calendar selectedDate = Calendar.getInstance();
        // Starts the picker on the stored birthday: "1990-05-12" becomes ["1990","4","12"] and
        // selects 12 May 1990. An invalid or empty birthday gives null and falls back to 1 January
        // 1996.
        birthdayArray = splitBirthday(birthday);

        if (birthdayArray != null) {
            // Calendar months are zero-based, which is why splitBirthday has already subtracted
            // one from the month.
            selectedDate.set(Integer.parseInt(birthdayArray[0]),
                    Integer.parseInt(birthdayArray[1]),
                    Integer.parseInt(birthdayArray[2]));
        } else {
            selectedDate.set(1996, 0, 1);
        }

        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1902 to the current moment, since endDate is
        // left at now, so future dates cannot be picked.
        startDate.set(1902, 0, 1);

        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // formatDate writes yyyy-MM-dd, the same format splitBirthday parses, so the next
                // open starts on this date. The field is set before the request because the type-5
                // success handler reads birthday, not the argument.
                birthday = formatDate(date);
                updateUserInfo(5, birthday);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_picker_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own cancel and confirm views, so both are
                        // wired by hand here.
                        TextView ivCancel = (TextView) v.findViewById(R.id.cancel);
                        TextView tvSubmit = (TextView) v.findViewById(R.id.confirm);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the wheel's
                                // current date, which starts the update; dismiss then closes the
                                // picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(ContextCompat.getColor(this, R.color.color_gray_cdcdcd))
                .build();

        // A new picker is built on each tap, so pvCustomTime refers to the one shown last, which
        // the button listeners above dismiss.
        pvCustomTime.show();
    }

    private String formatDate(Date date) {
        // A new formatter is made per call; a Date on 12 May 1990 gives "1990-05-12".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    //设置文字颜色为灰色
    public void setGrayText(TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_gray_999999));
    }


    /**
     * 加载地区列表
     */
    private void loadDistricts() {
        // On success the option lists are built from the province tree; on failure addressesLoaded
        // is cleared, so onCityClick keeps refusing to open the picker.
        disposables.add(RxHelper.execute(
                ApiClient.getDeviceService().getDistricts(),
                new FailureListener<Response<Districts>>() {
                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BaseDataActivity.this, response.getMsg(), 2).show();
                        addressesLoaded = false;
                    }

                    @Override
                    public void onResult(Response<Districts> response) {
                        // Top level: each province Address carries its cities in getDistricts(),
                        // and each city carries its areas the same way.
                        options1Items = response.data.getDistricts();
                        buildAddressLists(options1Items);
                    }
                }));
    }

    /**
     * 构造数据源
     *
     * @param options1Items
     */
    private void buildAddressLists(List<Address> options1Items) {
        // Flattens the tree into the parallel lists the picker uses. Example: one province with
        // city X (areas a, b) and city Y (no areas) gives options2Items [[X, Y]] and options3Items
        // [[[a, b], [blank]]].
        for (int pos = 0; pos < options1Items.size(); pos++) {
            List<Address> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<Address>> Province_AreaList = new ArrayList<>();//该省的所有地区列表(第三极)

            for (int c = 0; c < options1Items.get(pos).getDistricts().size(); c++) {//遍历该省份的所有城市
                Address CityName = options1Items.get(pos).getDistricts().get(c);
                CityList.add(CityName);//添加城市

                List<Address> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无市级地区,添加空字段
                if (options1Items.get(pos).getDistricts().get(c).getDistricts() == null ||
                        options1Items.get(pos).getDistricts().get(c).getDistricts().size() == 0) {
                    // The blank Address keeps a slot at every city index, so
                    // options3Items.get(p).get(c) exists for each city; showCityPicker skips it
                    // when its name is empty.
                    City_AreaList.add(new Address());
                } else {
                    for (int d = 0; d < options1Items.get(pos).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                        Address AreaName = options1Items.get(pos).getDistricts().get(c).getDistricts().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

            // Set inside the loop, so an empty province list leaves the flag false and the picker
            // unavailable.
            addressesLoaded = true;
        }
    }

    /**
     * 显示城市pickerView
     */
    private void showCityPicker() {
        //条件选择器
        OptionsPickerView<Address> pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three checks run in order and each overwrites the last, so the deepest level
                // with a non-empty name wins. Example: province "P", city "C" and a blank area
                // give selectedCityName "C" and the city's address_id.
                String cityId = "";
                //返回的分别是三个级别的选中位置
                if (options1 > -1 && !TextUtils.isEmpty(options1Items.get(options1).getName())) {
                    selectedCityName = options1Items.get(options1).getName() + " ";
                    cityId = options1Items.get(options1).getAddress_id() + "";
                }

                if (options1 > -1 && option2 > -1
                        && !TextUtils.isEmpty(options2Items.get(options1).get(option2).getName())) {
                    selectedCityName = options2Items.get(options1).get(option2).getName();
                    cityId = options2Items.get(options1).get(option2).getAddress_id() + "";
                }

                if (options1 > -1 && option2 > -1 && options3 > -1
                        && !TextUtils.isEmpty(options3Items.get(options1).get(option2).get(options3).getName())) {
                    selectedCityName = " " + options3Items.get(options1).get(option2).get(options3).getName();
                    cityId = options3Items.get(options1).get(option2).get(options3).getAddress_id() + "";
                }
                // selectedCityName is set before this call because the type-6 success handler
                // shows that field, not the id that is sent.
                updateUserInfo(6, cityId);
            }
        })
                .setSubmitText("")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_color_333333))
                .setCancelText("")
                .setCancelColor(ContextCompat.getColor(this, R.color.text_color_999999))
                .setDividerColor(getResources().getColor(R.color.divider_color)) //设置分隔线的颜色
                .setTextColorCenter(getResources().getColor(R.color.text_color_333333))
                .setContentTextSize(20).setOutSideCancelable(true)
                .build();

        pvCustomOptions.setPicker(options1Items, options2Items);
        pvCustomOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker and uploader references held by the activity.
        pvCustomTime = null;
        imageUploader = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the signature and avatar stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SIGN_TEXT) {
                // The returned text replaces signText first, because the type-4 success handler
                // redraws from this field.
                signText = data.getStringExtra("extra_key_sign_text");
                updateUserInfo(4, signText);
            }
            if (requestCode == ImagePicker.REQUEST_CODE) {
                // Only the first picked item is used; the compressed path is preferred when the
                // picker produced one, and the file is handed to UploadPresenter with the avatar
                // type.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    String realPath;
                    if (media.isCompressed()) {
                        realPath = media.getCompressPath();
                    } else {
                        realPath = media.getPath();
                    }
                    imageUploader.startUpload(UploadPresenter.TYPE_AVATAR, realPath);
                }
            }
        }
    }

    public void setSignText(String text) {
        signText = text;
        binding.industry.setText(signText);
        // getLineCount only has a value after layout, so the check is posted to run once the new
        // text is measured: a multi-line signature is left-aligned and a single line
        // right-aligned.
        binding.industry.post(new Runnable() {
            @Override
            public void run() {
                if (binding.industry.getLineCount() > 1) {
                    binding.industry.setGravity(Gravity.LEFT);
                } else {
                    binding.industry.setGravity(Gravity.RIGHT);
                }
            }
        });
    }

    public String[] splitBirthday(String birthday) {
        // Returns null for anything AppTextUtils.isValidBirthday rejects, which sends
        // showBirthdayPicker to its default date.
        if (AppTextUtils.isValidBirthday(birthday)) {
            String birthdayArray[] = birthday.split("-");
            // Converts the month to Calendar's zero-based form, e.g. "05" becomes "4"; year and
            // day stay as written.
            birthdayArray[1] = (Integer.parseInt(birthdayArray[1]) - 1) + "";
            return birthdayArray;
        }
        return null;
    }

    public void showConstellationIcon(String constellation) {
        // An empty sign leaves the icon in whatever state it already had; the icon is never hidden
        // here.
        if (!TextUtils.isEmpty(constellation)) {
            binding.genderIcon.setVisibility(View.VISIBLE);
            binding.genderIcon.setImageResource(AppTextUtils.getZodiacIcon(constellation));
        }
    }

    public void subscribeBaseData() {
        // Listens for UserBaseData posted on RxBus. A non-empty gender is stored in the field and
        // sent as a type-3 update using parseGender's number, and a non-empty avatar URL is loaded
        // into binding.avatar without a server call.
        disposables.add(RxBus.getInstance().subscribe(UserBaseData.class, new Consumer<UserBaseData>() {
            @Override
            public void accept(UserBaseData userBaseData) throws Exception {

                if (!TextUtils.isEmpty(userBaseData.gender)) {
                    gender = userBaseData.gender;
                    updateUserInfo(3, parseGender(userBaseData.gender) + "");
                }

                if (!TextUtils.isEmpty(userBaseData.avatar)) {
                    GlideHelper.getInstance().loadUserImage(
                            binding.avatar, userBaseData.avatar);
                }
            }
        }));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private void requestPermissions(String... permissions) {
        // Runtime request through AndPermission with a rationale dialog; on grant
        // ImagePicker.openCropPicker starts, and its result arrives in onActivityResult under
        // ImagePicker.REQUEST_CODE.
        AndPermission.with(BaseDataActivity.this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ImagePicker.openCropPicker(BaseDataActivity.this, 1, true);
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        // The explanation dialog appears only when a permission has been denied
                        // for good; an ordinary denial does nothing, so the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(BaseDataActivity.this, data)) {
                            new PermissionDeniedDialog(BaseDataActivity.this).show(BaseDataActivity.this, data);
                        }
                    }
                })
                .start();
    }

    /**
     * 查询用户信息
     */
    public void loadUserDetail() {
        // Fills every profile view from the server; a null data body leaves the views unchanged.
        // It also stores birthday, so the birthday picker starts on the server's value.
        disposables.add(RxHelper.execute(
                ApiClient.getTokenService().getUserDetail(null),
                new UnauthorizedListener<Response<UserDetailInfo>>() {
                    @Override
                    public void onResult(Response<UserDetailInfo> objectResponse) {
                        onSuccess(objectResponse);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BaseDataActivity.this, response.getMsg(), 2).show();
                    }

                    public void onSuccess(Response<UserDetailInfo> response) {
                        UserDetailInfo info = response.data;
                        if (info != null) {
                            GlideHelper.getInstance().loadUserImage(binding.avatar, info.getDetail().getHead_img());
                            binding.education.setText(info.getDetail().getNickname());
                            // The detail object turns its own sex code into display text.
                            binding.sign.setText(info.getDetail().getStrSex(info.getDetail().getSex()));
                            birthday = info.getDetail().getBirthday();
                            binding.nickname.setText(info.getDetail().getBirthday());
                            // The zodiac sign derived from the birthday string chooses the icon
                            // shown in binding.genderIcon.
                            showConstellationIcon(AppTextUtils.getZodiacSign(birthday));
                            if (TextUtils.isEmpty(info.getDetail().getCity())) {
                                binding.age.setText("");
                            } else {
                                binding.age.setText(info.getDetail().getCity());
                            }
                            // setSignText also updates signText, so the signature editor opens
                            // with the server's value.
                            setSignText(info.getDetail().getSignature());
                        }
                    }
                }));
    }

    /**
     * 更新用户信息
     *
     * @param type
     * @param value
     */
    public void updateUserInfo(int type, String value) {
        // The type picks the field on the server: 3 for gender, 4 for signature, 5 for birthday
        // and 6 for city, as used by the callers in this class. The success handler refreshes the
        // screen from fields (gender, signText, birthday, selectedCityName), not from value, so
        // callers set those first.
        disposables.add(RxHelper.execute(
                ApiClient.getTokenService().updateBaseData(new BaseDataBody(type, value)),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> objectResponse) {
                        onSuccess(objectResponse);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BaseDataActivity.this, response.getMsg(), 2).show();
                    }

                    public void onSuccess(Response<Object> response) {
                        String msg = "";
                        // A type outside these cases changes no view and shows an empty message.
                        switch (type) {
                            case 6:
                                msg = "修改城市成功";
                                binding.age.setText(selectedCityName);
                                break;
                            case 5:
                                msg = "修改生日成功";
                                binding.nickname.setText(birthday);
                                showConstellationIcon(AppTextUtils.getZodiacSign(birthday));
                                break;
                            case 3:
                                msg = "修改性别成功";
                                binding.sign.setText(gender);
                                break;
                            case 4:
                                msg = "修改个性签名成功";
                                setSignText(signText);
                                break;
                        }
                        LoadingDialogManager.getInstance().
                                showLoading(BaseDataActivity.this, msg, 3).show();
                    }
                }));
    }

    /**
     * 解析性别
     */
    public int parseGender(String gender) {
        // Gives the numeric code sent as a type-3 update value; text that matches no branch yields
        // 0.
        if (gender.equals("")) {
            return 1;
        } else if (gender.equals("")) {
            return 2;
        } else {
            return 0;
        }
    }
}
