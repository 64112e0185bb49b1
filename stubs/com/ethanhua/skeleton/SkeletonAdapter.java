// Stand-in for Skeleton (com.ethanhua:skeleton, JitPack only); see Skeleton. Rows of one placeholder layout.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inflates itemCount rows of the one layout and binds nothing to them, whereas the library's
 * adapter can wrap each row in a shimmer layout and start its animation on bind.
 */
public class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutReference;
    private final int itemCount;

    SkeletonAdapter(int layoutReference, int itemCount) {
        this.layoutReference = layoutReference;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutReference, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
