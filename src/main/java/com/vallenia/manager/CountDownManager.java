package com.vallenia.manager;

/**
 * Records when the 60 second resend countdown of the SMS code last started; the screens run their
 * own ticks for the labels.
 */
public class CountDownManager {
    private static final CountDownManager instance = new CountDownManager();
    private long startTime;

    public static CountDownManager getInstance() {
        return instance;
    }

    public void startCountDown() {
        startTime = System.currentTimeMillis();
    }
}
