/*
 * Runs QQ, WeChat and Weibo authorization through UMShareAPI, then signs in to the app's own
 * service with the platform token. An authorize method checks that the platform app is installed
 * and starts getPlatformInfo with authListener. On completion, dispatchUserInfo turns the returned
 * map into a user-info object and either hands it to a listener or calls loginWithToken. A
 * successful login saves the user and flags in preferences, posts login_success on RxBus and
 * starts AppDataSyncManager.
 */
package com.seldevo.android.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.LoginInfoEntity;
import com.seldevo.android.entity.QQUserInfo;
import com.seldevo.android.entity.WBUserInfo;
import com.seldevo.android.entity.WXUserInfo;
import com.seldevo.android.maininterface.ShareView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppDataSyncManager;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdPartyLoginPresenter {

	/**
	 * Each login request's subscription is added here, so disposing this caller-owned composite
	 * stops pending login callbacks.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables;
	/**
	 * May be null; every use checks it before calling.
	 */
	private ShareView view;
	/**
	 * Receives WeChat user info only when listener is not set.
	 */
	private WeChatLoginListener wxListener;
	/**
	 * When set, this receives user info for all three platforms, and loginWithToken is not called.
	 */
	private LoginListener listener;
	/**
	 * Must be an Activity for the authorize methods and a BaseActivity for a successful login,
	 * because both cast it.
	 */
	private Context context;

	/**
	 * 用于接收微信登录回调的接口
	 */
	public interface WeChatLoginListener {
		void onWeChatUserInfo(WXUserInfo wxUserInfo);
	}

	/**
	 * 用于接收各平台登录回调的接口
	 */
	public interface LoginListener {

		/**
		 * 接收QQ登录回调
		 */
		void onQqUserInfo(QQUserInfo qqUserInfo);

		/**
		 * 接收微信登录回调
		 */
		void onWeChatUserInfo(WXUserInfo wxUserInfo);

		/**
		 * 接收微博登录回调
		 */
		void onWeiboUserInfo(WBUserInfo wbUserInfo);

	}

	/**
	 * 平台授权回调
	 */
	private UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
			// onShareFinish marks the end of platform authorization; login success or failure
			// reaches the view separately through onLoginShare or onShareCancel.
			dispatchUserInfo(platform, data);
			if (view != null) {
				view.onShareFinish();
			}
		}

		// Errors and cancellation both report onShareCancel to the view.
		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			ToastUtils.getInstance().showToast("授权出错啦");
			if (view != null) {
				view.onShareCancel(share_media);
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			ToastUtils.getInstance().showToast("授权取消");
			if (view != null) {
				view.onShareCancel(share_media);
			}
		}
	};

	/**
	 * Leaves all fields null, so on an instance built this way only toSharePlatform and
	 * setListener can run.
	 */
	public ThirdPartyLoginPresenter() {
	}

	public ThirdPartyLoginPresenter(Context context, io.reactivex.disposables.CompositeDisposable disposables, ShareView view) {
		this(context, disposables, view, null);
	}

	public ThirdPartyLoginPresenter(Context context, io.reactivex.disposables.CompositeDisposable disposables, ShareView view,
	                                WeChatLoginListener weChatLoginListener) {
		this.context = context;
		this.disposables = disposables;
		this.view = view;
		this.wxListener = weChatLoginListener;
	}

	/**
	 * 分发回调各个第三方信息
	 *
	 * @param platform 平台
	 * @param data     数据
	 */
	private void dispatchUserInfo(SHARE_MEDIA platform, Map<String, String> data) {
		// The string map is written to JSON and read back into the platform's user-info class, so
		// the map's keys must match that class's field names.
		String jsonString = new Gson().toJson(data);
		// Only WEIXIN, QQ and SINA are handled; any other platform produces no callback and no
		// login.
		switch (platform) {
			// WeChat checks listener first, then wxListener, and otherwise logs in as type 1 with
			// the access token and openid.
			case WEIXIN:
				WXUserInfo wxUserInfo = new Gson().fromJson(jsonString, WXUserInfo.class);
				if (listener != null) {
					listener.onWeChatUserInfo(wxUserInfo);
				} else {
					if (wxListener != null) {
						wxListener.onWeChatUserInfo(wxUserInfo);
					} else {
						loginWithToken(1, wxUserInfo.getAccessToken(), wxUserInfo.getOpenid());
					}
				}
				break;

			case QQ:
				QQUserInfo qqUserInfo = new Gson().fromJson(jsonString, QQUserInfo.class);
				if (listener != null) {
					listener.onQqUserInfo(qqUserInfo);
				} else {
					loginWithToken(0, qqUserInfo.getAccess_token(), qqUserInfo.getOpenid());
				}
				break;
			case SINA:
				WBUserInfo wbUserInfo = new Gson().fromJson(jsonString, WBUserInfo.class);

				if (listener != null) {
					listener.onWeiboUserInfo(wbUserInfo);
				} else {
					// Weibo logs in as type 2, with the uid as the third-party id.
					loginWithToken(2, wbUserInfo.getAccess_token(), wbUserInfo.getUid());
				}

				break;
		}
	}

	/**
	 * 第三方授权登录
	 */
	public void authorizeWeChat() {
		// When the app is missing, the view gets onShareCancel for this platform and no
		// authorization starts.
		if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
			ToastUtils.getInstance().showToast("请先安装微信!");
			if (view != null) {
				view.onShareCancel(SHARE_MEDIA.WEIXIN);
			}
			return;
		}
		UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
	}

	public void authorizeQQ() {
		if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
			ToastUtils.getInstance().showToast("请先安装QQ!");
			if (view != null) {
				view.onShareCancel(SHARE_MEDIA.QQ);
			}
			return;
		}
		UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
	}

	public void authorizeWeibo() {
		if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
			ToastUtils.getInstance().showToast("请先安装微博!");
			if (view != null) {
				view.onShareCancel(SHARE_MEDIA.SINA);
			}
			return;
		}
		UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.SINA, authListener);
	}

	/**
	 * 平台授权后使用第三方id登录
	 *
	 * @param tp_type     登录的类型 0-QQ登录 1-微信登录 2-微博登录
	 * @param thirdPartId 第三方id
	 */
	public void loginWithToken(final Integer tp_type, String tp_access_token, String thirdPartId) {

		// Sends the type, platform token, third-party id and an app signature to the device
		// service's login.
		disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().login(
				tp_type,
				tp_access_token,
				thirdPartId,
				AppUtils.generateAppSign()), new UnauthorizedListener() {

			@Override
			public void onResult(Object data) {
				handleLoginResponse((Response) data);
			}

			@Override
			public void onFailure(Response error) {
				ToastUtils.getInstance().showToast(error.getMsg());
				if (view != null) {
					// The platform is recovered from tp_type, so a type outside 0 to 2 reaches the
					// view as null.
					view.onShareCancel(toSharePlatform(tp_type));
				}
			}

			// A null payload, or a payload without a user, counts as failure: a toast is shown,
			// onShareCancel is called and nothing is saved.
			public void handleLoginResponse(Response<LoginInfoEntity> data) {
				if (data.data == null) {
					ToastUtils.getInstance().showToast("登录失败");
					if (view != null) {
						view.onShareCancel(toSharePlatform(tp_type));
					}
					return;
				}
				if (data.data.getUser() == null) {
					ToastUtils.getInstance().showToast("登录失败");
					if (view != null) {
						view.onShareCancel(toSharePlatform(tp_type));
					}
					return;
				}

				ToastUtils.getInstance().showToast("登录成功");
				//保存用户信息
				AppPrefs.saveUserEntity(context, data.data.getUser(), "", data.data.getAccess_token(), true);

				// These keys are written before login_success is posted, so code reacting to that
				// event can already read them.
				PrefsHelper.putBoolean("extra_key_is_login", true);
				PrefsHelper.putString("extra_key_user_info", new Gson().toJson(data.data));

				// Grade 2 sets the VIP flag and any other grade clears it, so a flag from a
				// previous login does not persist.
				if (data.data.getUser().getUser_grade() == 2) {
					PrefsHelper.putBoolean("extra_key_vip", true);
				} else {
					PrefsHelper.putBoolean("extra_key_vip", false);
				}

				RxBus.getInstance().post("login_success");
				if (view != null) {
					view.onLoginShare(data.data.getUser(), toSharePlatform(tp_type));
				}
				AppDataSyncManager.getInstance().attach((BaseActivity) context);

			}

			@Override
			public void onUnauthorized(Response data) {

			}
		}));
	}

	/**
	 * Reverses the tp_type codes: 0 is QQ, 1 is WeChat and 2 is Weibo. Any other value returns
	 * null, and a null Integer throws NullPointerException when the switch unboxes it.
	 */
	public SHARE_MEDIA toSharePlatform(Integer type) {
		switch (type) {
			case 0:
				return SHARE_MEDIA.QQ;
			case 1:
				return SHARE_MEDIA.WEIXIN;
			case 2:
				return SHARE_MEDIA.SINA;
		}
		return null;
	}

	/**
	 * 设置登录回调
	 */
	public void setListener(LoginListener listener) {
		// Once set, listener takes precedence over wxListener and over the built-in token login.
		this.listener = listener;
	}


	/**
	 * The hosting activity must call this from its own onActivityResult, so UMShareAPI can finish
	 * the authorization started by getPlatformInfo and report to authListener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
	}

}
