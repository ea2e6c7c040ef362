/*
 * Shows library books in a RecyclerView, binding the title, language, author and a cover image for
 * each row. Row taps are reported, with the book and its position, to an optional listener. The
 * cover URL is the book's image path appended to one of two base addresses, chosen at bind time by
 * SessionStore.blobStorageStatus. A single set of Glide request options, built in the constructor,
 * is shared by every row.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCentralLibrary;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

/**
 * Adapter for the central library works
 */
public class AdapterCentralLibrary extends RecyclerView.Adapter<AdapterCentralLibrary.MyViewHolder> {

    List<ModelCentralLibrary> modelCentralLibraryList;
    private AdapterCentralLibrary.OnItemClickListener mListener = null;
    Context mContext;
    private RequestOptions rOptions;


    /**
     * Instantiates a new Adapter central library.
     *
     * @param modelCentralLibraryList the model central library list
     * @param mContext                the m context
     */
    public AdapterCentralLibrary(List<ModelCentralLibrary> modelCentralLibraryList, Context mContext) {
        this.modelCentralLibraryList = modelCentralLibraryList;
        this.mContext = mContext;
        // The central-library default image shows while a cover loads, and the category
        // placeholder shows if the load fails.
        rOptions = new RequestOptions();
        rOptions = rOptions.placeholder(R.mipmap.central_library_default);
        rOptions = rOptions.error(R.mipmap.category_placeholder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_central_library, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        ModelCentralLibrary modelCentralLibrary = modelCentralLibraryList.get(i);
        // A null entry leaves the recycled row's views as they were.
        if (modelCentralLibrary != null) {
            viewHolder.mCentralLibraryTitle.setText(modelCentralLibrary.getBookName());
            viewHolder.mLanguage.setText(modelCentralLibrary.getLanguage());
            viewHolder.mAuthor.setText(modelCentralLibrary.getAuthor());
            // Only logs the position; the image load below runs whether or not a path is present.
            if (modelCentralLibrary.getBookImage() != null && modelCentralLibrary.getBookImage().length() > 0) {
                LogPrint.d("Position : ", String.valueOf(i));
            }
            // When the status is true, the gadget Retrofit client's base URL is the prefix; when
            // false, the fixed non-blob content URL is. The image path is appended unchanged, so
            // it must be relative to either base.
            if (SessionStore.blobStorageStatus) {
                Glide.with(mContext).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelCentralLibrary.getBookImage()).apply(rOptions).into(viewHolder.mCentralLibraryImage);
            } else {
                Glide.with(mContext).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + modelCentralLibrary.getBookImage()).apply(rOptions).into(viewHolder.mCentralLibraryImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelCentralLibraryList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView mCentralLibraryCard;
        AppCompatImageView mCentralLibraryImage;
        AppCompatTextView mCentralLibraryTitle;
        AppCompatTextView mLanguage, mAuthor;

        /**
         * Instantiates a new My view holder.
         *
         * @param view the view
         */
        public MyViewHolder(View view) {
            super(view);
            mCentralLibraryCard = view.findViewById(R.id.centralLibraryCard);
            mCentralLibraryImage = view.findViewById(R.id.centralLibraryImage);
            mCentralLibraryTitle = view.findViewById(R.id.centralLibraryTitle);
            mAuthor = view.findViewById(R.id.author);
            mLanguage = view.findViewById(R.id.language);
            // The whole row view is the tap target; mCentralLibraryCard has no handler of its own.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Negative while the row is being removed or is not yet laid out, so such taps
                    // are ignored.
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelCentralLibraryList.get(position), position);
                    }

                }
            });


        }
    }

    /**
     * @param clicklistner on the recyclerview list item click listener
     */
    public void setClickListener(AdapterCentralLibrary.OnItemClickListener clicklistner) {
        this.mListener = clicklistner;
    }

    /**
     * Listener for the recyclerview list items for particular position in list
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCentralLibrary list, int position);
    }

}
