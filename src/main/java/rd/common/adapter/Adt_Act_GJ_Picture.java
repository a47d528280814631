/*
 * Shows picture thumbnails from a list of Bean_PicInfo, loading each strPicPath into its row
 * through Glide, with an optional checkbox on each row for picking pictures to delete.
 * setShowCheckBox makes the checkboxes visible or gone, and setData swaps the list. Selection
 * lives in each item's bSelect field and is flipped through setnPosition, which the checkbox click
 * calls. mnPosition stays -1 until the first click, and while it is negative getView clears
 * bSelect on every row it draws.
 */
package rd.common.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import rd.R;
import rd.common.bean.Bean_PicInfo;

/*
 * 功能：添加的图片
 *
 * */
public class Adt_Act_GJ_Picture extends BaseAdapter {
    private Context mContext;
    private List<Bean_PicInfo> mPicAddresList;
    private BitmapDrawable mDrawable;
    private boolean mbIsDel;   //判断是不是删除
    /**
     * -1 means no row has been clicked yet; any value of 0 or more makes getView show each item's
     * stored bSelect.
     */
    private int mnPosition =-1;
    public Adt_Act_GJ_Picture(Context context, List<Bean_PicInfo> picAddresList) {
        this.mContext = context;
        this.mPicAddresList = picAddresList;
    }

    /**
     * 方法：初始化选择框
     */
    public void setShowCheckBox(boolean bIsDel) {
        this.mbIsDel=bIsDel;
        notifyDataSetChanged();
    }

    /**
     * 方法：更新数据
     */
    public void setData(List<Bean_PicInfo> picAddresList) {
        this.mPicAddresList = picAddresList;
        notifyDataSetChanged();
    }

    /**
     * Called by the row click handler. Toggles the selection of the clicked row once, then redraws.
     */
    public void setnPosition(int nPosition) {
        this.mnPosition = nPosition;
        // A negative value toggles nothing and puts getView back into its clearing mode, so
        // setnPosition(-1) resets the checkboxes of the rows that get drawn.
        if (nPosition >= 0)
            mPicAddresList.get(nPosition).bSelect = !mPicAddresList.get(nPosition).bSelect;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (mPicAddresList == null)
            return 0;
        return mPicAddresList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPicAddresList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder is a field shared across calls, so it is only valid within the getView call that
     * set it.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_act_gj_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the image asynchronously into the image view that is being reused.
        Glide.with(mContext).load(mPicAddresList.get(position).strPicPath).into(holder.iv_gjImage);
        if (mbIsDel) {  //判断是不是删除 显示选择框
            holder.cb_Pic.setVisibility(View.VISIBLE);
        } else {
            holder.cb_Pic.setVisibility(View.GONE);
        }
        // The click toggles bSelect in setnPosition. Each drawn row shows its own bSelect state.
        if(mnPosition>=0) {
            if (mPicAddresList.get(position).bSelect) {
                holder.cb_Pic.setBackgroundResource(R.mipmap.checkbox_all_true);
            } else {
                holder.cb_Pic.setBackgroundResource(R.mipmap.checkbox_false);
            }
        }else{
            // Before any click, the row shows unchecked and its bSelect is forced to false, so
            // selections left in the data are discarded for the rows that get drawn.
            holder.cb_Pic.setBackgroundResource(R.mipmap.checkbox_false);
            mPicAddresList.get(position).bSelect = false;
        }
        // A new listener is set at each bind so that a recycled checkbox reports its current
        // position and not the one it was inflated for.
        holder.cb_Pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setnPosition(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_Pic1;
        ImageView iv_gjImage;
        CheckBox cb_Pic;

        public ViewHolder(View view) {
            rl_Pic1 = (RelativeLayout) view.findViewById(R.id.rl_Pic1);
            iv_gjImage = (ImageView) view.findViewById(R.id.iv_gjImage);
            cb_Pic = (CheckBox) view.findViewById(R.id.cb_Pic);
        }
    }
}
