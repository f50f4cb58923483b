/*
 * Gives each RecyclerView grid cell a bottom gap of space pixels and a right gap on every cell
 * except the first of each row, for rows num cells wide.
 */
package com.dorreno.yuemian.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置子item的间距和列数
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    int space;

    /**
     * 列数
     */
    int num;

    /**
     * num must be nonzero, because getItemOffsets takes the position modulo num.
     */
    public SpacesItemDecoration(int space, int num) {
        this.space = space;
        this.num = num;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.i("whTest", "parent.getChildLayoutPosition(view)"+parent.getChildLayoutPosition(view));
        // 每行第一个item不设右间距
        if (parent.getChildLayoutPosition(view) % num == 0){
            outRect.set(0, 0, 0, space);
        }else {
            outRect.set(0, 0, space, space);
        }
    }
}
