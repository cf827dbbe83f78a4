/*
 * Binds a list of GetMyNetworkUser records to RecyclerView rows inflated from cust_district,
 * showing id, type description, coin and date in four text views. The view holder looks up its
 * text views once when a row is created, and onBindViewHolder only refills them for each position,
 * so recycled rows are reused with new data. Row clicks are meant to reach an ItemClickListener
 * through the holder, together with the adapter position.
 */
package com.qualano.Adepter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualano.R;

import java.util.ArrayList;

public class Distict_list_adep extends RecyclerView.Adapter<Distict_list_adep.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference and read on every bind and size query, so changes to this list appear only
     * after the adapter is notified.
     */
    private ArrayList<GetMyNetworkUser> transactionList;
    private ItemClickListener mListener;
    public static String Distric_name;

    public Distict_list_adep(Context mContext, ArrayList<GetMyNetworkUser> transactionList) {
        this.mContext = mContext;
        this.transactionList = transactionList;

    }

    @Override
    public Distict_list_adep.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cust_district, parent, false);
        return new Distict_list_adep.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GetMyNetworkUser transaction = transactionList.get(position);
        // Concatenating with an empty string turns the id into a String before it is shown.
        holder.txt_id.setText(""+transaction.getId());
        holder.txt_discription.setText(transaction.getType_dis());
        holder.txt_coin.setText(transaction.getCoin());
        holder.txt_date_time.setText(transaction.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_id, txt_discription,txt_coin,txt_date_time;


        public MyViewHolder(View view) {
            super(view);
            txt_id = view.findViewById(R.id.txt_id);
            txt_discription = view.findViewById(R.id.txt_discription);
            txt_coin = view.findViewById(R.id.txt_coin);
            txt_date_time = view.findViewById(R.id.txt_date_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click is forwarded only when a listener is present, and getAdapterPosition gives
            // the row's current place in the list.
            if (mListener != null) {
                mListener.OnItemClick(v, getAdapterPosition());
            }
        }
    }
}
