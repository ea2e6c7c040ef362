/*
 * Shows publications as cards with a title, a reformatted publish date, a volume label and a cover
 * image that Glide loads. The constructor stores the context and the list. A host registers an
 * OnItemClickListener through setClickListener, and each row tap passes the publication and its
 * adapter position. The image base URL is chosen at bind time from the shared
 * SessionStore.blobStorageStatus flag.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPublication;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterPublication extends RecyclerView.Adapter<AdapterPublication.MyViewHolder> {
    private Context mContext;
    private List<ModelPublication> modelPublicationList;
    private OnItemClickListener mListener = null;
    /**
     * Rebuilt on every bind, so the field holds the options of the row bound last.
     */
    private RequestOptions rOptions;

    public interface OnItemClickListener {
        /**
         * Receives the tapped publication together with its adapter position, so the host can act
         * on either.
         */
        void onItemClick(ModelPublication modelPublication, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mPublicationCard;
        AppCompatImageView mPublicationImage;
        AppCompatTextView mPublicationTitle, mVolumeNumber, mPublicationDate;

        public MyViewHolder(View view) {
            super(view);
            mPublicationCard = view.findViewById(R.id.publicationCard);
            mPublicationImage = view.findViewById(R.id.publicationImage);
            mPublicationTitle = view.findViewById(R.id.publicationTitle);
            mVolumeNumber = view.findViewById(R.id.volumeNo);
            mPublicationDate = view.findViewById(R.id.publicationDate);

            // The listener sits on the root item view, so a tap anywhere in the row counts.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps while the row has no adapter position, which is -1 during removal
                    // or before layout.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        // The position passed is the current adapter position. It can differ from
                        // the one given to onBindViewHolder if items have moved since.
                        mListener.onItemClick(modelPublicationList.get(position), position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterPublication.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_publication, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPublication.MyViewHolder holder, int position) {
        ModelPublication modelPublication = modelPublicationList.get(position);

        if (modelPublication != null) {
            try {

                String date = modelPublication.getPublishedDate();

                String text = modelPublication.getPublication();

                holder.mPublicationTitle.setText(text);

                // CommonFunctions converts the stored date from the yyyy-MM-dd HH:mm:ss pattern to
                // the MMM dd, yyyy pattern. The text variable is reused for each field.
                text = CommonFunctions.getDateFromDiffFormat(date, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy");
                holder.mPublicationDate.setText(text);

                // A volume number of 3 is shown as Volume : 3.
                text = "Volume : " + modelPublication.getVolumeNumber();
                holder.mVolumeNumber.setText(text);

                // The PDF icon is shown while the cover loads and stays if the load fails.
                rOptions = new RequestOptions()
                        .placeholder(R.mipmap.pdf_icon_with_bg)
                        .error(R.mipmap.pdf_icon_with_bg);

                if (modelPublication.getIcon() != null && modelPublication.getIcon().length() > 0) {
                    LogPrint.d("Position : ", String.valueOf(position));
                }
                // With blob storage, the host comes from the Retrofit client's base URL; without
                // it, from CONTENT_BASE_URL_WITHOUT_BLOB. In both cases one leading slash is
                // removed, so /covers/a.png is appended as covers/a.png.
                if (SessionStore.blobStorageStatus) {
                    Glide.with(mContext)
                            .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.removeStart(modelPublication.getIcon(), "/"))
                            .apply(rOptions)
                            .into(holder.mPublicationImage);
                } else {
                    Glide.with(mContext)
                            .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(modelPublication.getIcon(), "/"))
                            .apply(rOptions)
                            .into(holder.mPublicationImage);
                }
            } catch (Exception e) {

            }
        }
    }

    public AdapterPublication(Context mContext, List<ModelPublication> modelPublicationList) {
        this.mContext = mContext;
        this.modelPublicationList = modelPublicationList;
    }

    public void filterList(List<String> filterModeList) {
        List<String> Filtered = new ArrayList<>();

        for (ModelPublication modelPublication : modelPublicationList) {
            Filtered.add(modelPublication.getPublication());
        }

        // Asks the RecyclerView to rebind every row from modelPublicationList.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return modelPublicationList.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class PublicationFilter extends Filter {
        public AdapterPublication mAdapter;

        public PublicationFilter(AdapterPublication adapter) {
            mAdapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraints) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraints, FilterResults results) {

        }
    }

}
