package com.vallenia.bean;

/**
 * Login and register reply of the sp host.
 */
public class Login2Bean extends BaseBean<Login2Bean.Data> {

    public static class Data {
        private String redirectUrl;
        private String token;
        private boolean isHavePwd;

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getToken() {
            return token;
        }

        public boolean isHavePwd() {
            return isHavePwd;
        }
    }
}
