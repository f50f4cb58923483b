package com.dorreno.yuemian.base;

/**
 * 空View
 */

public interface EmptyView extends BaseView {
}
