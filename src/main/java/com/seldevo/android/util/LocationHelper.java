/*
 * Returns the device location as a "longitude,latitude" string, or an empty string when no
 * coordinate is known. getLocation checks the fine-location permission through AndPermission,
 * prefers the network provider over GPS, and reads that provider's last known location. When
 * nothing is cached, it starts updates through the shared listener, which fills the same latitude
 * and longitude fields for later calls. The coordinates persist across calls, so a later call can
 * return a value delivered by an earlier update. stopLocation removes that listener.
 */
package com.seldevo.android.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.seldevo.android.App;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class LocationHelper {

    private final String tag = "TestLocation";
    private LocationManager locationManager;
    private String provider;
    /**
     * Null rather than 0.0 means no fix has been stored yet; both are assigned together.
     */
    private Double latitude = null, longitude = null;//纬度，经度
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * One listener instance is reused, so the updates requested by getLocation and the removal in
     * stopLocation refer to the same object.
     */
    private LocationListener locationListener = new LocationListener() {

        /**
         * 重写定位回调方法
         * @param location 当前的位置对象
         */
        @Override
        public void onLocationChanged(Location location) {
            //获取纬度
            if (location != null) {
                // Overwrites the cached pair that the next getLocation call returns.
                latitude = location.getLatitude();
                //获取经度
                longitude = location.getLongitude();
                Logger.logWarn(tag,
                        "onLocationChanged:" + latitude + "," + longitude);
            } else {
                Logger.logWarn(tag, "onLocationChanged:location为null");
            }
        }

        /**
         * 监听状态
         * @param provider 服务提供者
         * @param status 状态
         * @param extras Bundle 对象
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        /**
         * 重写 Provider 使用状态改变回到方法（ProviderDisabled，ProviderEnabled）
         * @param provider String 服务供应商
         */
        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public LocationHelper() {
        initLocationManager();
    }

    /**
     * 获取LocationManager的实例
     */
    private void initLocationManager() {
        locationManager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 获取当前所在位置的经纬度
     */
    public String getLocation() {
        try {
            // Without the permission nothing is queried, and the cached pair, if any, is returned
            // below.
            if (AndPermission.hasPermissions(App.getInstance(), permissions)) {//动态权限检查
                //查询位置提供器是否可用，它将决定了定位的方式
                List<String> providers = locationManager.getProviders(true);
                // getProviders(true) lists only enabled providers; network wins even when GPS is
                // also enabled.
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    //如果是网络定位
                    Logger.logWarn(tag, "如果是网络定位");
                    provider = LocationManager.NETWORK_PROVIDER;
                } else {
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        //如果是GPS定位
                        Logger.logWarn(tag, "如果是GPS定位");
                        provider = LocationManager.GPS_PROVIDER;
                    } else {
                        //没有可用的位置提供器
                        Logger.logWarn(tag, "没有可用的位置提供器");

                        // This returns coordinates cached by an earlier call or update, or "" if none.
                        return latitude == null || longitude == null ? "" : longitude + "," + latitude;
                    }
                }
                //获取Location 如果不为null则刷新经纬度信息
                Location location = locationManager.getLastKnownLocation(provider);
                Logger.logWarn(tag, "获取权限成功");
                if (location != null) {
                    Logger.logWarn(tag, "location不为空");
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    Logger.logWarn(tag, "location为空");
                    //监视地理位置变化
                    locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from the manager is swallowed, and the cached pair is still
            // returned below.
            e.printStackTrace();
        }
        if (latitude == null || longitude == null) {
            return "";
        } else {
            // Longitude comes first: latitude 31.2 and longitude 121.5 give "121.5,31.2".
            return longitude + "," + latitude;
        }
    }

    /**
     * 关闭位置监听器
     */
    public void stopLocation() {
        if (locationManager != null) {
            //移除监听器
            locationManager.removeUpdates(locationListener);
        }
    }
}
