/*
 * Holds the coin home-page summary in boxed fields so a missing value can be told apart from zero.
 * Each getter replaces null with a default and stores it, so the first read fixes the value until
 * a setter changes it.
 */
package com.seldevo.android.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 仙币主页信息
 */
public class CoinIndexInfo implements Serializable {
    private Integer coin;
    private Integer today_coin;
    private String today_top;
    private List<MissionEntitiy> mission_list;
    private String coin_to_price;

    public Integer getCoin() {
        if (coin == null) {
            coin = 0;
        }
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getToday_coin() {
        if (today_coin == null) {
            today_coin = 0;
        }
        return today_coin;
    }

    public void setToday_coin(Integer today_coin) {
        this.today_coin = today_coin;
    }

    public String getToday_top() {
        if (today_top == null) {
            today_top = "";
        }
        return today_top;
    }

    public void setToday_top(String today_top) {
        this.today_top = today_top;
    }

    public List<MissionEntitiy> getMission_list() {
        // The new empty list is kept, so items a caller adds to it stay in this object.
        if (mission_list == null) {
            mission_list = new ArrayList<>();
        }
        return mission_list;
    }

    public void setMission_list(List<MissionEntitiy> mission_list) {
        this.mission_list = mission_list;
    }

    public String getCoin_to_price() {
        // TextUtils.isEmpty treats both null and an empty string as missing, so either reads as
        // "0.00"; this default is returned without being stored in the field.
        return !TextUtils.isEmpty(coin_to_price) ? coin_to_price : "0.00";
    }

    public void setCoin_to_price(String coin_to_price) {
        this.coin_to_price = coin_to_price;
    }
}
