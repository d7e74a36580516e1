package com.bralatro.platform.service;

import com.igexin.sdk.PushService;

/**
 * The app's push connection service, handed to PushManager.initialize in StartAct. Declared in
 * the manifest; all its work is the push SDK's.
 */
public class YwbPushService extends PushService {
}
