package com.bralatro.platform.activity.event;

/**
 * Describe: 更新我的门店页
 */

public class UpdateMyStoreEvent {
}
