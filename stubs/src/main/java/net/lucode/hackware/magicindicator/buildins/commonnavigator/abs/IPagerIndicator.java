// Stand-in for MagicIndicator (not served): the mark under the selected tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** Places the mark under titles[position], moved {@code offset} of the way towards the next title. */
    void onPageScrolled(List<View> titles, int position, float offset);
}
