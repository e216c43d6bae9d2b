/*
 * Holds a list of advertising entries; the getter stores an empty list when none is set, so after
 * the first read the list is never null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品页面顶部轮播图
 */
public class ProductionBannerEntity implements Serializable {
    private List<AdvertisingEntity> ad_list;

    public List<AdvertisingEntity> getAd_list() {
        if(ad_list==null)
            ad_list=new ArrayList<>();
        return ad_list;
    }

    public void setAd_list(List<AdvertisingEntity> ad_list) {
        this.ad_list = ad_list;
    }
}
