/*
 * Draws the pictures of the given list as grid cells, plus one add cell at the end while the list
 * is shorter than selectMax. A tap on the add cell calls onAddPicClick. Each picture cell has a
 * delete control that removes its entry from the list, redraws the grid and then tells the delete
 * listener. None of the setters refresh the grid, so notifyDataSetChanged is needed after changing
 * them once the grid is shown.
 */
package com.bralatro.platform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralatro.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add cell while fewer than selectMax are picked. The
 * adapter works on the caller's list itself, so a delete here also removes the picture there.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Called when the add cell is tapped. It is used without a null check, so the constructor must
     * receive one.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called after the picture at position has been removed from the list.
     */
    public interface OnDeleteClickListener {
        void onDelete(int position, View v);
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * May stay null; a delete then only changes the list and the grid.
     */
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * With the default empty list, the grid shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Up to 9 pictures unless setSelectMax changes it.
     */
    private int selectMax = 9;
    private int deleteResourse;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Picture shown in the add cell.
     */
    public void setDeleteResourse(int deleteResourse) {
        this.deleteResourse = deleteResourse;
    }

    public void setOndeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 there are 4 cells, the last being the add cell. With 9
        // pictures there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The index list.size() exists only when an add cell is counted, so this position is
        // always the add cell.
        if (position == list.size()) {
            holder.img.setImageResource(deleteResourse);
            holder.del.setVisibility(View.GONE);
            holder.delWord.setVisibility(View.GONE);
            holder.addWord.setVisibility(View.VISIBLE);
            holder.img.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // The early return keeps the picture setup below from running on the add cell.
            return;
        }
        Glide.with(mContext).load(list.get(position).getCompressPath()).into(holder.img);
        // Recycled holders may have been the add cell. Its click listener and visibilities are
        // reset here so a picture cell does not open the picker.
        holder.img.setOnClickListener(null);
        holder.del.setVisibility(View.VISIBLE);
        holder.delWord.setVisibility(View.VISIBLE);
        holder.addWord.setVisibility(View.GONE);
        holder.del.setOnClickListener(v -> {
            // The position is read at click time, not bind time, because earlier deletes shift
            // later items. A stale or pending position is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= list.size()) return;
            // The entry is removed from the caller's own list. The grid is fully redrawn, so the
            // add cell reappears when the count drops below selectMax.
            list.remove(pos);
            notifyDataSetChanged();
            // The listener gets the index the picture had before it was removed.
            if (mOnDeleteClickListener != null) mOnDeleteClickListener.onDelete(pos, v);
        });
    }

    /**
     * Looks up the four views once per holder, so binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;
        TextView addWord;
        TextView delWord;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.iv_img);
            del = view.findViewById(R.id.iv_del);
            addWord = view.findViewById(R.id.tv_add);
            delWord = view.findViewById(R.id.tv_del);
        }
    }
}
