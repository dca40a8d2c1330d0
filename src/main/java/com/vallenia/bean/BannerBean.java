package com.vallenia.bean;

/**
 * Start page banner item.
 */
public class BannerBean {

    public static class Data {
        /** Link opened on tap; empty means no link. */
        private String url = "";

        public String getUrl() {
            return url;
        }
    }
}
