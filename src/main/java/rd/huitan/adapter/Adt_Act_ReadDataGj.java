/*
 * Shows the rows of a data-reading list as a RecyclerView with a constant count of twenty rows.
 * Each row holds a two-digit sequence number in a check box, plus the same number and date text
 * for every row. MyHolder's views are bound by Butter Knife.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.GangJinGJInfo;

/**
 * 读取数据列表，目前显示固定的示例数据
 */

public class Adt_Act_ReadDataGj extends RecyclerView.Adapter<Adt_Act_ReadDataGj.MyHolder> {

    private List<GangJinGJInfo> data;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The inflater is created once from the context and reused for every row.
     */
    public Adt_Act_ReadDataGj(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<GangJinGJInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = mInflater.inflate(R.layout.adt_act_readdatagj, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Pads to two digits below 10: position 4 shows "05" and position 9 shows "10".
        holder.cb_readDateGjLNum.setText((position + 1) < 10 ? "0" + (position + 1) : (position + 1) + "");
        holder.tv_readDateGjNum.setText("RDS22508");
        holder.tv_readDateGjDate.setText("2019-13-32 25:61:61");
    }

    @Override
    public int getItemCount() {
        // The row count is a constant 20, whatever list was set.
        return 20;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_readDateGjLNum)
        CheckBox cb_readDateGjLNum;
        @BindView(R.id.tv_readDateGjNum)
        TextView tv_readDateGjNum;
        @BindView(R.id.tv_readDateGjDate)
        TextView tv_readDateGjDate;

        public MyHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated MyHolder binder.
            ButterKnife.bind(this, view);
        }
    }
}
