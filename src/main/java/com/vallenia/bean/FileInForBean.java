package com.vallenia.bean;

/**
 * One found file, saved as JSON by SearchFilesRunnable.
 */
public class FileInForBean {
    private String name;
    private String path;
    private long size;
    private long time;
    private String origin;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
