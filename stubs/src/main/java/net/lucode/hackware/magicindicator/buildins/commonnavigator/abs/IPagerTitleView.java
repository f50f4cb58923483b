// Stand-in for MagicIndicator (not served): a tab title; told how selected it is as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** 1 = fully selected, 0 = not selected, in between while the pager is scrolling. */
    void onSelectionFraction(float fraction);
}
