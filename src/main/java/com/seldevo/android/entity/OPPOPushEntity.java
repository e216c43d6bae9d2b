/*
 * Holds one pushed message: a task id, a title, a body, a byte type code and a nested N_extras.
 * The text getters turn null into an empty string, and the extras getter turns it into a new empty
 * N_extras, storing each default. Because of this, callers can chain
 * getN_extras().getAppActionParam() without null checks.
 */
package com.seldevo.android.entity;

public class OPPOPushEntity {
    private String msg_id;//	String	推送任务ID标识
    private String n_title;//通知标题
    private String n_content;//通知正文
    /**
     * A primitive byte, so an unset type reads as 0 rather than null.
     */
    private byte rom_type;//类型
    //扩展参数
    private N_extras n_extras;

    public String getMsg_id() {
        if(msg_id==null){
            msg_id="";
        }
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getN_title() {
        if(n_title==null)
            n_title="";
        return n_title;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public String getN_content() {
        if(n_content==null)
            n_content="";
        return n_content;
    }

    public void setN_content(String n_content) {
        this.n_content = n_content;
    }

    public byte getRom_type() {
        return rom_type;
    }

    public void setRom_type(byte rom_type) {
        this.rom_type = rom_type;
    }

    public N_extras getN_extras() {
        if(n_extras==null)
            n_extras=new N_extras();
        return n_extras;
    }

    public void setN_extras(N_extras n_extras) {
        this.n_extras = n_extras;
    }
}
