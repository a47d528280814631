/*
 * Lists PhNumInfo entries as RecyclerView rows, showing three text fields each, and highlights the
 * one row whose index equals select. A tap on a row only reports its position to
 * OnItemClickChoice. The caller then decides whether to call setSelect, which redraws every row
 * with the new highlight. Both setData and setSelect trigger a full rebind.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.PhNumInfo;

public class Adt_GetTask extends RecyclerView.Adapter<Adt_GetTask.MyHolder> {

    private LayoutInflater mInflater;
    private List<PhNumInfo> data;
    private Context mContext;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted at first.
     */
    private int select = -1;

    public Adt_GetTask(Context context){
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    public void setData(List<PhNumInfo> datas ) {
        data = datas;
        notifyDataSetChanged();
    }

    public List<PhNumInfo> getData(){
        return data;
    }

    /**
     * The value is not range-checked: an index outside the list simply highlights nothing.
     */
    public void setSelect(int sel){
        select = sel;
        notifyDataSetChanged();
    }

    public int getSelect(){
        return select;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_get_tsk, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.tvProName.setText(data.get(position).getProName());
        holder.tvGjName.setText(data.get(position).getWtName());
        holder.tvPhNum.setText(data.get(position).getPhName());
        // The non-selected branch sets its background explicitly because a recycled holder would
        // otherwise keep the highlight from the row it showed earlier.
        if (select == position) {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckbt_selcet));
        } else {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckdate));
        }

        // The listener only reports the position and leaves select unchanged, so the highlight
        // moves only if the receiver calls setSelect.
        holder.ll_adt_GJUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickChoice != null) {
                    mOnItemClickChoice.onChoice(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from reading data before
        // setData is called.
        return data == null?0:data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.tv_gj_name)
        TextView tvGjName;
        @BindView(R.id.tv_ph_num)
        TextView tvPhNum;
        @BindView(R.id.ll_adt_GJUp)
        LinearLayout ll_adt_GJUp;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    private OnItemClickChoice mOnItemClickChoice;

    public void setOnItemClickChoice(OnItemClickChoice onItemClickChoice) {
        mOnItemClickChoice = onItemClickChoice;
    }

    public interface OnItemClickChoice {
        void onChoice(int position);
    }
}
