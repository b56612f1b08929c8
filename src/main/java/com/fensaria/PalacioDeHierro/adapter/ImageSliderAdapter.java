/*
 * Turns a list of drawable resource ids into RecyclerView pages. Each holder keeps its inflated
 * image_item binding, so binding a position only sets that id on the page's ImageView, and the
 * page count follows the list's size.
 */
package com.fensaria.PalacioDeHierro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaria.PalacioDeHierro.databinding.ImageItemBinding;

import java.util.List;

/**
 * ViewPager2 adapter of the welcome slider, one image_item
 * page per drawable id.
 */
public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder> {

    /**Ids de los drawables a mostrar.*/
    private final List<Integer> arrImages;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it are shown only
     * after the caller notifies the adapter.
     */
    public ImageSliderAdapter(List<Integer> arrImages) {
        this.arrImages = arrImages;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the page itself.
        return new ImageViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.binding.imageView.setImageResource(arrImages.get(position));
    }

    @Override
    public int getItemCount() {
        return arrImages.size();
    }

    /**
     * Página del slider.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageItemBinding binding;

        ImageViewHolder(ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
