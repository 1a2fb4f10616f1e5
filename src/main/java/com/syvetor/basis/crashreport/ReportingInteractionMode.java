package com.syvetor.basis.crashreport;

/**
 * 崩溃上报时与用户的交互方式
 */
public enum ReportingInteractionMode {
    /**
     * 不提示，交给系统默认处理
     */
    SILENT,
    /**
     * 弹出提示后重启
     */
    TOAST,
    /**
     * 发通知后重启
     */
    NOTIFICATION
}
