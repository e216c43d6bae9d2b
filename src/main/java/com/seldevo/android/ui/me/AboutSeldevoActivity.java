/*
 * Shows the app version and update state received through intent extras, and opens an upgrade
 * dialog built from those same values. It also opens the user agreement and privacy policy pages
 * in ConcertActivity. The four fields are filled once in onCreate and then read by updateApk and
 * onActivityResult. When the screen gets back a result for request code 10007, the code that
 * openInstallSettings passes to startActivityForResult, it starts an AppUpdater download
 * configured from the same fields.
 */
package com.seldevo.android.ui.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityAboutSeldevoBinding;
import com.seldevo.android.entity.MainDialogEntity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.dialog.UpgradeDialog;
import com.quavifen.library.update.AppUpdater;
import com.quavifen.library.update.UpdateConfig;

public class AboutSeldevoActivity extends BaseActivity {
    private String version;
    /**
     * These initial values are replaced in onCreate, because getStringExtra returns null when an
     * extra is absent, so updateUrl and updateContent may be null afterwards.
     */
    private String updateUrl = "";
    private String updateContent = "";

    /**
     * Defaults to false when the "has_update" extra is missing. It decides whether firstText is
     * visible and is copied into both the dialog entity and the update config.
     */
    private boolean hasUpdate;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        version = getIntent().getStringExtra("update");
        updateUrl = getIntent().getStringExtra("update_url");
        updateContent = getIntent().getStringExtra("update_content");
        hasUpdate = getIntent().getBooleanExtra("has_update", false);
        ActivityAboutSeldevoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_seldevo);
        binding.setActivity(this);
        binding.setText("关于每日一乐");
        // A null or empty version leaves secondText with its layout text. For "2.3.1" it shows
        // "版本：V2.3.1".
        if (!TextUtils.isEmpty(version)) {
            binding.secondText.setText("版本：V" + version);
        }
        if (hasUpdate) {
            binding.firstText.setVisibility(View.VISIBLE);
        } else {
            binding.firstText.setVisibility(View.GONE);
        }

    }

    /**
     * 显示升级弹窗
     */
    @SuppressLint("NewApi")
    public void updateApk(View view) {
        // The entity carries the same four values read from the intent, so the dialog shows
        // exactly what this screen was started with.
        MainDialogEntity entity = new MainDialogEntity();
        entity.setContext(updateContent);
        entity.setHasUpdate(hasUpdate);
        entity.setUpdateUrl(updateUrl);
        entity.setVersionName(version);
        UpgradeDialog dialog = new UpgradeDialog(this,entity);
        dialog.onCreateView();
        dialog.setUiBeforShow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 用户协议
     *
     * @param view
     */
    public void onUserAgreementClick(View view) {
        // Both link handlers differ only in the page address put under "extra_key_url". Nothing
        // opens when ClickThrottle rejects the tap.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(AboutSeldevoActivity.this, ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://api.company.example/index/util/servicePolicy");
            startActivity(intent);
        }
    }

    /**
     * 隐私政策
     *
     * @param view
     */
    public void onPrivacyPolicyClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(AboutSeldevoActivity.this, ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://api.company.example/index/util/privacyPolicy");
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is passed to super only. For example, RESULT_CANCELED
        // with 10007 starts no download.
        if (resultCode == Activity.RESULT_OK && requestCode == 10007) {
            // 用户授权安装未知来源应用后开始下载
            Logger.logWarn("IS_OK","requestCode:"+requestCode+"resultCode:"+resultCode);
            Toast.makeText(this,"开始下载",Toast.LENGTH_SHORT).show();
            // The config repeats the screen's values, with ignorable, silent and forceUpdate all
            // set to false.
            AppUpdater appUpdater = new AppUpdater(this,updateUrl,false,false,999);
            UpdateConfig config = new UpdateConfig();
            config.hasUpdate = hasUpdate;
            config.updateContent = updateContent;
            config.versionName = version;
            config.updateUrl = updateUrl;
            config.ignorable = false;
            config.silent = false;
            config.forceUpdate = false;
            appUpdater.startUpdate(config);
        }
    }

    /**
     * 说明：判断是否可以安装第三方应用包。
     * @param context 上下文
     * @return true表示允许安装，false表示禁止安装
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean canInstallApks(Context context) {
        // A null context yields false without touching the package manager. The check needs API
        // 26, as the RequiresApi annotation states.
        if (context == null) return false;
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 说明：打开安装第三方应用设置界面，查看是否允许安装未知来源的apk。
     * @param context 上下文
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {
        // The context is cast to Activity to start the settings screen for a result, so callers
        // must pass an Activity. The result then returns to onActivityResult with code 10007.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(intent, 10007);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
