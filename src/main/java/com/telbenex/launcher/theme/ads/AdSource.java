package com.telbenex.launcher.theme.ads;

/**
 * 可播插页广告要支持的基本功能
 */
public interface AdSource {
    /**
     * 广告缓存
     */
    void load();

    /**
     * 显示广告
     */
    void show();

    /**
     * 广告是否可现实
     */
    boolean isReady();

    /**
     * 释放资源
     */
    void release();

    /**
     * 广告的来源
     */
    String getAdType();

    /**
     * 广告的事件监听
     */
    void setListener(AdListener listener);
}
