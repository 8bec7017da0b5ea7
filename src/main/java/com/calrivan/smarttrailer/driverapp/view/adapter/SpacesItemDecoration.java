/*
 * Turns a dimension resource into a pixel inset once, when constructed, and RecyclerView then asks
 * for that inset for every item while it lays out the list.
 */
package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space on every side of each item, so neighbouring items are two spaces apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpacesItemDecoration(Context context, @DimenRes int spaceRes) {
        // getDimensionPixelSize rounds to whole pixels, so the inset is an integer pixel count.
        mSpace = context.getResources().getDimensionPixelSize(spaceRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
