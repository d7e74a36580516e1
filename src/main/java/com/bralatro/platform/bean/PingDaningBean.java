/*
 * Adds nothing to BaseBean, so it holds only code and msg.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class PingDaningBean extends BaseBean {
}
