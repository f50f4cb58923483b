package com.dorreno.yuemian.profile.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorreno.yuemian.profile.view.BigPhotoFragment;

import java.util.List;

/**
 * Pages of the big photo / video viewer. The list is the caller's own: after it removes a page
 * and calls notifyDataSetChanged, the ids below let the pager drop exactly that page's fragment.
 */
public class MyFragmentStateAdapter extends FragmentStateAdapter {
    private final List<BigPhotoFragment> mFragments;

    public MyFragmentStateAdapter(@NonNull FragmentActivity activity, List<BigPhotoFragment> fragments) {
        super(activity);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (BigPhotoFragment f : mFragments) {
            if (System.identityHashCode(f) == itemId) return true;
        }
        return false;
    }
}
