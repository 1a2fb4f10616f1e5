/*
 * Plain holder for two device identifier strings, oaid and cdid, filled either through the
 * two-argument constructor or through setters.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 移动安全联盟设备标识（OAID 等）
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    /**
     * Leaves both fields null until the setters are called.
     */
    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
