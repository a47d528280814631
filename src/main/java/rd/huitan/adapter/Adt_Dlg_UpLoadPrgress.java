/*
 * Lists Bean_GJYunRenWu.DataBean records in a RecyclerView with one highlighted row and passes row
 * taps to a listener. setData replaces the list and setSelect stores the highlighted index, and
 * each of them redraws every row. Binding a row sets two text values from its record, picks the
 * selected or plain background, and attaches a click handler that passes the position to the
 * registered OnItemClickChoice. A tap does not move the highlight by itself; the listener has to
 * call setSelect.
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
import rd.huitan.bean.Bean_GJYunRenWu;

public class Adt_Dlg_UpLoadPrgress extends RecyclerView.Adapter<Adt_Dlg_UpLoadPrgress.MyHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Bean_GJYunRenWu.DataBean> data;
    /**
     * Index of the highlighted row; the start value -1 matches no row.
     */
    private int select = -1;
    public Adt_Dlg_UpLoadPrgress(Context context){
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(List<Bean_GJYunRenWu.DataBean> _DATA){
        data = _DATA;
        notifyDataSetChanged();
    }

    public List<Bean_GJYunRenWu.DataBean> getData(){
        return data;
    }

    public void setSelect(int nPos){
        select = nPos;
        notifyDataSetChanged();
    }

    public int getSelect(){
        return select;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_dlg_uploadprgress,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // This reads data without a null check; while data is null the item count is zero, so no
        // row is bound.
        holder.tv_adt_GJUpweituoNo.setText(data.get(position).getJy_rwbh());
        holder.tv_adt_GJUpOpName.setText(data.get(position).getJc_gcxmmc());
        if(select == position){
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gjcheckbt_selcet));
        }else{
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckdate));
        }
        // Each bind sets a new click handler, so a recycled row reports the position it was last
        // bound to. mOnItemClickChoice is read at click time, so a listener set after binding
        // still gets taps, and while it is null taps are ignored.
        holder.ll_adt_GJUp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(mOnItemClickChoice != null){
                    mOnItemClickChoice.onChoice(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(data == null){
            return 0;
        }
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_adt_GJUp)
        LinearLayout ll_adt_GJUp;
        @BindView(R.id.tv_adt_GJUpweituoNo)
        TextView tv_adt_GJUpweituoNo;
        @BindView(R.id.tv_adt_GJUpOpName)
        TextView tv_adt_GJUpOpName;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickChoice{
        void onChoice(int nPos);
    }
    private OnItemClickChoice mOnItemClickChoice;

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnItemClickChoice(OnItemClickChoice onItemClickChoice){
        mOnItemClickChoice = onItemClickChoice;
    }
}
