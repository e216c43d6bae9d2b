/*
 * Holds a push action string, its parameter object and a type code, with the same three fields and
 * defaults as N_extras.
 */
package com.seldevo.android.entity;

public class PushEntity {
    private String appAction;
    private AppActionParam appActionParam;
    private Integer type;

    /**
     * appAction and type may return null; only getAppActionParam creates and stores an empty
     * object when unset.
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
