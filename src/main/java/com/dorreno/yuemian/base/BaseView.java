/*
 * Empty marker type for views that get passed to a presenter's bindView.
 */
package com.dorreno.yuemian.base;

public interface BaseView {
}
