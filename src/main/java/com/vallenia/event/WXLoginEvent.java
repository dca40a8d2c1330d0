package com.vallenia.event;

/**
 * Third-party login result: the auth code and the platform (App.WEIXIN, App.DINGDING).
 */
public class WXLoginEvent extends BaseEvent {
    private final String code;
    private final int type;

    public WXLoginEvent(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
