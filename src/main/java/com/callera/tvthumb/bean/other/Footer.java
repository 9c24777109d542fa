package com.callera.tvthumb.bean.other;

/**
 * 加载更多
 */

public class Footer {
}
