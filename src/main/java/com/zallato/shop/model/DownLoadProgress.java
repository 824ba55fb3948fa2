package com.zallato.shop.model;

/**
 * 安装包下载进度事件
 * Both values are byte counts; current == max, or max <= 0, means the download is over.
 */
public class DownLoadProgress {

    private long current;
    private long max;

    /**
     * Check max <= 0 before dividing current by max for a percentage.
     */
    public DownLoadProgress(long current, long max) {
        this.current = current;
        this.max = max;
    }

    public long getCurrent() {
        return current;
    }

    public long getMax() {
        return max;
    }
}
