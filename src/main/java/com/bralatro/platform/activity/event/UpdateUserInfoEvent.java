package com.bralatro.platform.activity.event;

/**
 * Describe: 更新用户信息
 */

public class UpdateUserInfoEvent {
}
