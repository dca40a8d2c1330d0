package com.vallenia.bean;

import com.google.gson.Gson;

/**
 * Login reply of the gapi host. Callers read data back with
 * Gson().fromJson(data.toString(), LoginBean.Data.class), so Data prints as its JSON.
 */
public class LoginBean extends HTGJBaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String access_token;
        private String auth_code;
        /** Non-null when the third-party account has no linked user yet. */
        private Object unbinding;
        private boolean isnew;

        public String getAccess_token() {
            return access_token;
        }

        public String getAuth_code() {
            return auth_code;
        }

        public Object getUnbinding() {
            return unbinding;
        }

        public boolean isIsnew() {
            return isnew;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
