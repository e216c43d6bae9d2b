/*
 * Robolectric tests for the profile editing screen and the signature screen. Most tests sign up a
 * fresh account through myData, so each one edits its own defaults. A test edits a value through a
 * dialog, a wheel or a child activity, waits for the new value to appear on screen, and then reads
 * it back from the server with me(). The binding names do not match what the rows hold: signLayout
 * opens the nickname dialog and education shows the nickname, avatarLayout opens the birthday
 * wheel, and ageLayout opens the picture picker. The avatar test replaces the device's media store
 * with the nested Gallery provider, which serves one generated PNG.
 */
package com.seldevo.android.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelectorActivity;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.BaseDataBinding;
import com.seldevo.android.databinding.WriteSignTextBinding;
import com.seldevo.android.entity.BaseDataBody;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.me.BaseDataActivity;
import com.seldevo.android.ui.me.WriteSignTextActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** 我的资料: the avatar, the nickname, gender, birthday and city, and the signature, each on a new account. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest {
    /**
     * A single backend, started once, serves every test of the class.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /**
     * Reads the logged-in user's details from the server, so the checks see what was saved and not
     * only what the screen shows.
     */
    private static UserDetailInfo.UserDetail me() {
        return ApiClient.getTokenService().getUserDetail(null).blockingFirst().data.getDetail();
    }

    /**
     * Each call signs up a new mobile number, so no test sees another test's edits.
     */
    private static BaseDataActivity myData() {
        Profiles.signUp(Profiles.newMobile());
        BaseDataActivity data = AppRobot.start(BaseDataActivity.class);
        // as a user does, the tests wait for the screen to show the loaded data: a load answered after
        // an edit would write the old value back over the edited one
        BaseDataBinding b = AppRobot.binding(data);
        AppRobot.await(() -> b.education.length() > 0);
        return data;
    }

    @Test
    public void nicknameIsChangedInTheDialog() {
        BaseDataActivity data = myData();
        BaseDataBinding b = AppRobot.binding(data);
        // signLayout opens the nickname dialog; the saved nickname then shows in the education
        // view.
        AppRobot.click(b.signLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("新的昵称");
        AppRobot.click(dialog.findViewById(R.id.sure));
        // The screen is awaited first so that the server read comes after the update has
        // completed.
        AppRobot.await(() -> "新的昵称".contentEquals(b.education.getText()));
        assertEquals("新的昵称", me().getNickname());
    }

    @Test
    public void nicknameUnderFourCharactersIsNotSent() {
        BaseDataActivity data = myData();
        String before = me().getNickname();
        AppRobot.click(((BaseDataBinding) AppRobot.binding(data)).signLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("abc");
        AppRobot.click(dialog.findViewById(R.id.sure));
        // abc has three characters, one short of the four the message asks for; the dialog stays
        // open and the server keeps the old nickname.
        assertTrue(Profiles.says("请输入4-12位的昵称!"));
        assertTrue(dialog.isShowing());
        assertEquals(before, me().getNickname());
    }

    @Test
    public void birthdayIsPickedOnTheWheel() {
        BaseDataActivity data = myData();
        BaseDataBinding b = AppRobot.binding(data);
        // avatarLayout opens the birthday wheel; confirming without turning it picks 1996-01-01,
        // which shows in the nickname view.
        AppRobot.click(b.avatarLayout);
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        AppRobot.await(() -> "1996-01-01".contentEquals(b.nickname.getText()));
        assertEquals("1996-01-01", me().getBirthday());
    }

    @Test
    public void secretGenderIsPickedInTheDialog() {
        Profiles.signUp(Profiles.newMobile());
        // Gender is set on the server before the screen opens, so it loads 男 into the sign view
        // and the test then changes that known value.
        ApiClient.getTokenService().updateBaseData(new BaseDataBody(3, "1")).blockingFirst();
        BaseDataBinding b = AppRobot.binding(AppRobot.start(BaseDataActivity.class));
        AppRobot.await(() -> "男".contentEquals(b.sign.getText()));
        AppRobot.click(b.industryLayout);
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.secret));
        AppRobot.await(() -> "保密".contentEquals(b.sign.getText()));
        // Choosing 保密 in the dialog stores sex 0 on the server.
        assertEquals(0, (int) me().getSex());
    }

    @Test
    public void cityIsPickedAndShownOnReopening() {
        BaseDataActivity data = myData();
        BaseDataBinding b = AppRobot.binding(data);
        // addressesLoaded is a private field read through Profiles.field; waiting for it ensures
        // that the city wheels have their data before the dialog opens.
        AppRobot.await(() -> Profiles.<Boolean>field(data, "addressesLoaded"));
        AppRobot.click(b.heightLayout);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the wheels show the places' names
        assertNotNull(Profiles.find(wheels, "北京"));
        assertNotNull(Profiles.find(wheels, "北京市"));
        Profiles.clickText(wheels, "确定");
        AppRobot.await(() -> "北京市".contentEquals(b.age.getText()));
        // A new screen loads its values from the server, so 北京市 appearing there proves that the
        // city was saved and not only displayed.
        BaseDataBinding again = AppRobot.binding(AppRobot.start(BaseDataActivity.class));
        AppRobot.await(() -> "北京市".contentEquals(again.age.getText()));
    }

    @Test
    public void signatureIsWrittenOnItsOwnScreen() {
        BaseDataActivity data = myData();
        BaseDataBinding b = AppRobot.binding(data);
        AppRobot.click(b.genderLayout);
        // peek leaves the request in the queue for startNext to launch, and the request is kept so
        // that the result can be delivered to it later.
        Intent request = shadowOf(data).peekNextStartedActivityForResult().intent;
        WriteSignTextActivity sign = (WriteSignTextActivity) AppRobot.startNext();
        WriteSignTextBinding s = AppRobot.binding(sign);
        s.signatureEdit.setText("今天也要开心");
        // The title bar's subtitle view saves the text, and the screen then finishes with a result
        // intent.
        AppRobot.click(s.titleLayout.subtitleView);
        AppRobot.await(sign::isFinishing);
        // Robolectric does not hand results back by itself; receiveResult passes the signature
        // screen's result intent to the data screen.
        shadowOf(data).receiveResult(request, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        AppRobot.await(() -> "今天也要开心".contentEquals(b.industry.getText()));
        assertEquals("今天也要开心", me().getSignature());
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        // A real 40 by 30 PNG is written to the app's files directory, giving the picker a
        // readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path must be set before the picker queries the provider, which reads it from this
        // static field.
        Gallery.path = photo.getPath();
        // Registering under MediaStore.AUTHORITY routes media queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granting these permissions up front lets the picker open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        BaseDataActivity data = myData();
        String before = me().getHead_img();
        AppRobot.click(((BaseDataBinding) AppRobot.binding(data)).ageLayout);
        Intent request = shadowOf(data).peekNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = (PictureSelectorActivity) AppRobot.startNext();
        // The picker's private list is reached by reflection; item 0 is the only image that
        // Gallery serves.
        android.widget.ListView list = Profiles.field(picker, "list");
        list.setItemChecked(0, true);
        Profiles.clickText(picker.getWindow().getDecorView(), "完成");
        shadowOf(data).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The upload succeeded once the server's head image differs from the one read before the
        // pick.
        AppRobot.await(() -> !before.equals(me().getHead_img()));
        assertNotEquals(before, me().getHead_img());
    }

    /** The device's pictures: one image file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric constructs the provider itself; the test sets the path
         * before the provider is registered.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns, and the row supplies three
            // values in order, so it fits a projection of three columns.
            MatrixCursor c = new MatrixCursor(projection);
            // Only URIs containing images get the one row; any other query gets an empty cursor.
            if (uri.toString().contains("images")) {
                c.addRow(new Object[]{path, "image/png", 0});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
