/*
 * Shows each area's carbonation record as a row of radio buttons: three depth readings and their
 * average, each with two decimals, or "--" when negative. The selection is kept in the adapter as
 * a row (m_nPosition) and a button index 0..3 (m_nTanHuaIndex). A click stores the button's tag
 * and row, then notifyDataSetChanged redraws every row, so only the selected row shows a checked
 * button and all others are cleared. Callers can set the selection through setnTanHuaIndex and
 * read it back with the getters.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;

/**
 * 测区详情，碳化值adapter
 */

public class Adt_Act_HuiTan_TanHua extends BaseAdapter {

    private List<Bean_HuiTanTanHuaInfo> m_THDataList;
    private Context mContext;
    private int m_nQuXian;
    //碳化深度
    private float m_fTanHuaAvg;
    private float m_fTanHua1;
    private float m_fTanHua2;
    private float m_fTanHua3;
    private float m_fTanHua4;

    private int m_nPosition;//当前按下的item,表示第几个测区
    /**
     * Index of the checked button in the selected row: 0..2 for the readings, 3 for the average,
     * matching the tags set in getView.
     */
    private int m_nTanHuaIndex;

    public Adt_Act_HuiTan_TanHua(Context context, List<Bean_HuiTanTanHuaInfo> listTanHuaData, int nQuXian) {
        this.mContext = context;
        this.m_THDataList = listTanHuaData;
        this.m_nQuXian = nQuXian;
    }

    /**
     * 设置碳化值
     */
    public void setData(List<Bean_HuiTanTanHuaInfo> taHuaDataList) {
        // A null or empty list is ignored and the previous data is kept.
        if (taHuaDataList != null && taHuaDataList.size() > 0) {
            this.m_THDataList = taHuaDataList;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前按下的item并刷新
     */
    public void setSelect(int nPosition) {
        // The redraw is needed because the check state is applied only in getView.
        this.m_nPosition = nPosition;
        notifyDataSetChanged();
    }

    public int getnSelectPos() {
        return m_nPosition;
    }

    /**
     * 点击的是第几个测区的碳化值第几个
     */
    public void setnTanHuaIndex(int nPosition, int nTanHuaIndex) {
        this.m_nPosition = nPosition;
        this.m_nTanHuaIndex = nTanHuaIndex;
        notifyDataSetChanged();
    }

    public int getnTanHuaIndex() {
        return m_nTanHuaIndex;
    }

    @Override
    public int getCount() {
        return m_THDataList == null ? 0 : m_THDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return m_THDataList == null ? null : m_THDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder of the row currently being built; reassigned at the start of every getView.
     */
    ViewHolder holder;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New views get a holder stored as their tag; recycled views read it back instead of
        // looking the views up again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_act_huitan_tanhua, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (m_THDataList == null) {
            return convertView;
        }
        if (m_THDataList.size() == 0) {
            return convertView;
        }
        holder.tv_ceQuIndex.setText(position + 1 + "");//测区

        // Reads slots 0..2 of fArrData, so each record needs at least three values; these fields
        // hold them only for this call.
        m_fTanHua1 = m_THDataList.get(position).fArrData[0];
        m_fTanHua2 = m_THDataList.get(position).fArrData[1];
        m_fTanHua3 = m_THDataList.get(position).fArrData[2];
        m_fTanHuaAvg = m_THDataList.get(position).fTanHuaAvg;

        if (m_fTanHua1 >= 0) {
            // Two-decimal formatting, e.g. 1.5 shows "1.50".
            holder.rb_TH1.setText(String.format("%.2f", m_fTanHua1) + "");
        } else {
            holder.rb_TH1.setText("--");
        }

        if (m_fTanHua2 >= 0) {
            holder.rb_TH2.setText(String.format("%.2f", m_fTanHua2) + "");
        } else {
            holder.rb_TH2.setText("--");
        }

        if (m_fTanHua3 >= 0) {
            holder.rb_TH3.setText(String.format("%.2f", m_fTanHua3) + "");
        } else {
            holder.rb_TH3.setText("--");
        }

        if (m_fTanHuaAvg >= 0) {
            holder.rb_THAvg.setText(String.format("%.2f", m_fTanHuaAvg) + "");
        } else {
            holder.rb_THAvg.setText("--");
        }

        // The tags are boxed Integers that the click listener unboxes into m_nTanHuaIndex.
        holder.rb_TH1.setTag(0);
        holder.rb_TH2.setTag(1);
        holder.rb_TH3.setTag(2);
        holder.rb_THAvg.setTag(3);

        setRBSelect(position, holder.rb_TH1);
        setRBSelect(position, holder.rb_TH2);
        setRBSelect(position, holder.rb_TH3);
        setRBSelect(position, holder.rb_THAvg);

        // Recycled views can still carry an old check, so rows other than the selected one are
        // cleared explicitly.
        if (m_nPosition != position) {
            holder.rg_tanHua.clearCheck();
        } else if (m_nPosition == position) {
            if (m_nTanHuaIndex == 0) {
                holder.rb_TH1.setChecked(true);
            } else if (m_nTanHuaIndex == 1) {
                holder.rb_TH2.setChecked(true);
            } else if (m_nTanHuaIndex == 2) {
                holder.rb_TH3.setChecked(true);
            } else if (m_nTanHuaIndex == 3) {
                holder.rb_THAvg.setChecked(true);
            }
        }
        return convertView;
    }

    /**
     * 碳化按钮的选择功能
     */
    private void setRBSelect(final int nPosition, final RadioButton radioButton) {
        // The listener is replaced on each bind; nPosition is the row captured at bind time.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //得到点击按钮的标签值（得到按的是第几个测区的哪一个碳化点）
                m_nTanHuaIndex = (int) radioButton.getTag();
                setSelect(nPosition);
            }
        });
    }

    static class ViewHolder {
        TextView tv_ceQuIndex;//测区号
        RadioGroup rg_tanHua;
        RadioButton rb_TH1;//碳化值1
        RadioButton rb_TH2;
        RadioButton rb_TH3;
        RadioButton rb_THAvg;

        public ViewHolder(View view) {
            tv_ceQuIndex = (TextView) view.findViewById(R.id.tv_ceQuIndex);
            rg_tanHua = (RadioGroup) view.findViewById(R.id.rg_tanHua);
            rb_TH1 = (RadioButton) view.findViewById(R.id.rb_TH1);
            rb_TH2 = (RadioButton) view.findViewById(R.id.rb_TH2);
            rb_TH3 = (RadioButton) view.findViewById(R.id.rb_TH3);
            rb_THAvg = (RadioButton) view.findViewById(R.id.rb_THAvg);
        }
    }
}
