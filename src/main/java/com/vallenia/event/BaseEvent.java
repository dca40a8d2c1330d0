package com.vallenia.event;

/**
 * Base of the app's EventBus events; every BaseActivity subscribes to it.
 */
public class BaseEvent {
}
