/*
 * Lists deviation rules by name, with their positive and negative values each in its own clickable
 * cell. One int, choicePosition, names both the row and the cell: the row is the value / 2, an
 * even value is the positive cell and an odd one the negative. Clicks report that same code and
 * the cell's value through OnClickPosition, and the caller passes it back with setChoicePosition
 * or setData to move the highlight.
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
import rd.huitan.bean.Bean_GJSetRuleList;

/**
 * 偏差值 适配器
 */

public class Adt_Act_GJSetPRule extends RecyclerView.Adapter<Adt_Act_GJSetPRule.MyHoder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<Bean_GJSetRuleList> data;

    /**
     * 选中第几个
     */
    private int choicePosition = 0;

    /**
     * Sets list and selection before one notify, so rows are not redrawn with a selection from the
     * old list.
     */
    public void setData(List<Bean_GJSetRuleList> data, int position){
        this.data = data;
        this.choicePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since both the old and the new selected row change color.
     */
    public void setChoicePosition(int choicePosition){
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    public int getChoicePosition(){
        return choicePosition;
    }

    public Adt_Act_GJSetPRule(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_act_gjsetprule, parent, false);
        MyHoder holder = new MyHoder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHoder holder, final int position) {
        // data is read only when getItemCount is above zero, which needs a non-null list.
        final Bean_GJSetRuleList pRuleList = data.get(position);
        holder.tv_GJSetRuleName.setText(pRuleList.getName());
        holder.tv_GJSetRuleZ.setText(pRuleList.getzPiancha() + "");
        holder.tv_GJSetRuleF.setText(pRuleList.getfPianCha() + "");
        //判断是否选中这项
        if (choicePosition >= 0){
            // Example: choicePosition 5 gives 5 / 2 = 2, so row 2 matches; 5 is odd, so its
            // negative cell gets 313131 and the positive cell 1E1E1E.
            if (choicePosition / 2 == position){
                if ((choicePosition) % 2 == 0){
                    holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_313131));
                    holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
                }else {
                    holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
                    holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_313131));
                }
            }else {
                // Non-selected rows reset both cells, which recycled views need because they may
                // still carry a highlight from an earlier bind.
                holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
                holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
            }

        }else {
            holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
            holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_1E1E1E));
        }

        // The listener captures this bind's position and rule; each rebind replaces it.
        holder.ll_GJSetRuleZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setOnClickPosition has been called.
                if (mOnClickPosition != null){
                    // 正偏差按钮的标识为偶数
                    mOnClickPosition.onPosition(position * 2 , pRuleList.getzPiancha());
                }
            }
        });

        holder.ll_GJSetRuleF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null){
                    // 负偏差按钮的标识为奇数
                    mOnClickPosition.onPosition(position * 2 + 1 , pRuleList.getfPianCha());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 选中的是第几个 值 的回调
     */
    public interface OnClickPosition{
        /**
         * position uses the row * 2 + cell code; value is the deviation of the clicked cell.
         */
        void onPosition(int position, int value);
    }
    private OnClickPosition mOnClickPosition;

    public void setOnClickPosition(OnClickPosition onClickPosition){
        mOnClickPosition = onClickPosition;
    }

    class MyHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_GJSetRuleName)
        TextView tv_GJSetRuleName;
        @BindView(R.id.tv_GJSetRuleZ)
        TextView tv_GJSetRuleZ;
        @BindView(R.id.ll_GJSetRuleZ)
        LinearLayout ll_GJSetRuleZ;
        @BindView(R.id.tv_GJSetRuleF)
        TextView tv_GJSetRuleF;
        @BindView(R.id.ll_GJSetRuleF)
        LinearLayout ll_GJSetRuleF;

        public MyHoder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binder.
            ButterKnife.bind(this,itemView);
        }
    }
}
