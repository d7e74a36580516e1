package com.bralatro.platform.activity.event;

/**
 * Describe: 要跳转去主页的事件
 */

public class ToMainActivityEvent {
}
