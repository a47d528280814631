/*
 * Shows a list of strings as RecyclerView rows, one check box per string. setData swaps in a new
 * list and redraws every row. Each row is inflated from one layout, its holder binds the check box
 * when created, and binding a position copies that position's string into the check box label.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.huitan.R;

public class Adt_Act_ReadDataStyle extends RecyclerView.Adapter<Adt_Act_ReadDataStyle.MyHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> data;


    public Adt_Act_ReadDataStyle(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> _DATA){
        data = _DATA;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_act_readdatastyle,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // With a null list or a position past its end the label is not set, so a recycled row
        // keeps the text it last showed.
        if(data == null || data.size() <= position){
            return;
        }
        ((MyHolder)holder).cb_RDStyleChioce.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Until setData gives a list, zero rows are shown.
        if(data == null){
            return 0;
        }
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_RDStyleChioce)
        CheckBox cb_RDStyleChioce;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
