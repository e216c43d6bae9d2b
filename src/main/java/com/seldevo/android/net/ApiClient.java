/*
 * Builds two lazily created Retrofit services for the same backend base URL, each parsing JSON
 * with Gson and returning RxJava 2 types. The two differ only in the headers their interceptor
 * sets on every request. The token service sends an Authorization value plus device, version-name,
 * origin and channel headers. The device service omits Authorization and sends the numeric version
 * code instead. Header values are read at request time, not when the service is built, so a cached
 * service keeps working across login and logout.
 */
package com.seldevo.android.net;

import retrofit2.Retrofit;

import com.seldevo.android.App;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.DeviceUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {


    /**
     * Header names set by the interceptors below; Builder.header() replaces any header of the same
     * name, compared case-insensitively, so a value set by an ApiService annotation is
     * overwritten.
     */
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String DEVICE_ID_HEADER = "deviceid";
    public static final String APP_VERSION_HEADER = "app-version";
    public static final String FROM_HEADER = "From";
    public static final String CHANNEL_HEADER = "channel";
    public static final String USER_AGENT_HEADER = "User-Agent";
    public static final String CLIENT_USER_AGENT = "Android xzx client 1.0";
    /**
     * Volatile so the unsynchronized first null check in each getter sees a fully built instance
     * published by another thread.
     */
    private static volatile ApiService tokenService;
    private static volatile ApiService deviceService;
    /**
     * Dates use year-month-day, a literal T, hours:minutes:seconds and an RFC 822 zone offset such
     * as +0800.
     */
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

    /**
     * Double-checked locking: the outer check skips the lock once the service is built, and the
     * inner check stops a thread that waited on the lock from building a second client.
     */
    public static ApiService getTokenService() {
        if (tokenService == null) {
            synchronized (ApiClient.class) {
                if (tokenService == null) {
                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read on every request, so a token saved after login is used by the
                            // already cached service.
                            String token = AppPrefs.getAccessToken(App.getContext());
                            String deviceId = DeviceUtil.getDeviceId(App.getContext());
                            Request.Builder builder = chain.request().newBuilder();
                            // 没有token时用设备id代替
                            if (token == null) {
                                // With no stored token the device id is sent as Authorization, or
                                // an empty string if that is null too, because header() throws on
                                // a null value.
                                token = deviceId != null ? deviceId : "";
                            }
                            builder.header(AUTHORIZATION_HEADER, token);
                            builder.header(DEVICE_ID_HEADER, deviceId != null ? deviceId : "");
                            builder.header(APP_VERSION_HEADER, App.getVersionName());
                            builder.header(FROM_HEADER, "app");
                            builder.header(CHANNEL_HEADER, CommonUtils.getChannel(App.getContext()));
                            return chain.proceed(builder.build());
                        }
                    };

                    // As a network interceptor it runs for each real network call, including
                    // redirects and retries, but not for cached responses; only the connect
                    // timeout is set, and read and write timeouts keep OkHttp defaults.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).addNetworkInterceptor(headerInterceptor);


                    // The base URL ends in a slash, which Retrofit needs so that relative endpoint
                    // paths resolve under v1/.
                    tokenService = new Retrofit.Builder().baseUrl("https://api.backend.example/v1/")
                            .client(builder.build())
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return tokenService;
    }


    // 不带Authorization头的服务
    public static ApiService getDeviceService() {
        if (deviceService == null) {
            // Same lock as getTokenService, so building one service blocks building the other;
            // each still gets its own OkHttpClient and connection pool.
            synchronized (ApiClient.class) {
                if (deviceService == null) {


                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            String deviceId = DeviceUtil.getDeviceId(App.getContext());
                            Request.Builder builder = chain.request().newBuilder();
                            builder.header(DEVICE_ID_HEADER, deviceId != null ? deviceId : "");
                            // Sends the integer version code as a decimal string, where the token
                            // service sends the version name.
                            builder.header(APP_VERSION_HEADER, "" + App.getVersionCode());
                            builder.header(FROM_HEADER, "app");
                            builder.header(CHANNEL_HEADER, CommonUtils.getChannel(App.getContext()));
                            return chain.proceed(builder.build());
                        }
                    };
                    OkHttpClient.Builder builder  =


                             new OkHttpClient.Builder() .retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).addNetworkInterceptor(headerInterceptor);

                   deviceService = new Retrofit.Builder().baseUrl("https://api.backend.example/v1/")
                                         .client(builder.build())
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return deviceService;
    }
}
