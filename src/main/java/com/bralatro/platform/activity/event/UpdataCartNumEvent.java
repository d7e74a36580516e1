package com.bralatro.platform.activity.event;

/**
 * Describe: 更新购物车商品数量
 */

public class UpdataCartNumEvent {
}
