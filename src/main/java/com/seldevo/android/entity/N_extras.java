/*
 * Holds the extra data of a push notification: an action string, its parameter object and a type
 * code.
 */
package com.seldevo.android.entity;

public class N_extras {
    private String appAction;//oppo intent 的intent-filter中的action属性值
    private AppActionParam appActionParam;//加参内容
    private Integer type;
    /**
     * The action and the type have no default and can return null; only the parameter object is
     * created empty on first read when unset.
     */
    public String getAppAction() {
        return appAction;
    }

    public void setAppAction(String appAction) {
        this.appAction = appAction;
    }

    public AppActionParam getAppActionParam() {
        if(appActionParam==null){
            appActionParam=new AppActionParam();
        }
        return appActionParam;
    }

    public void setAppActionParam(AppActionParam appActionParam) {
        this.appActionParam = appActionParam;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
