/*
 * Binds one row per measurement area (测区), showing its sixteen rebound readings, their min/max,
 * the carbonation and rebound averages, and a strength value limited to a range. onBindViewHolder
 * copies each reading and its original slot into the shared numbers table and sorts it ascending
 * with bubbleSort. setHTValText then reads that sorted table to colour the readings, so the sort
 * must come first. Negative values count as missing and show "--". Tapping a reading passes its
 * row and slot to the HTValModifyCallback when the stored flag bModifyData is set.
 */
package rd.huitan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import rd.common.base.Base_Application;
import rd.common.utils.Util_Sp;
import rd.huitan.R;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.utils.Math_RDCalculate;

public class Adt_Act_HuiTan_Analyze extends RecyclerView.Adapter<Adt_Act_HuiTan_Analyze.MyViewHolder> {

    private Context mContext;//上下文环境
    /**
     * 回弹值
     */
    private List<Bean_HuiTanInfo> m_HTDataList = null;
    /**
     * 碳化值
     */
    private List<Bean_HuiTanTanHuaInfo> m_THDataList;

    private int m_nPosition;//当前按下的item

    /**
     * Count of non-negative readings in the row being bound. It is reset and recounted on every
     * bind, and setHTValText also reads it.
     */
    private int m_nHTLength = 0; //回弹值有效数量
    /**
     * Scratch table shared by every bind; only columns 0 and 1 are used, holding a reading and its
     * original slot (0..15). After sorting, missing (negative) readings sit at the front and the
     * valid ones fill the last m_nHTLength rows.
     */
    byte[][] numbers = new byte[16][16];

    public Adt_Act_HuiTan_Analyze(Context mContext, List<Bean_HuiTanInfo> listHTData, List<Bean_HuiTanTanHuaInfo> THDataList) {
        this.mContext = mContext;
        m_HTDataList = listHTData;
        m_THDataList = THDataList;
    }

    /**
     * 设置回弹值
     */
    public void setData(List<Bean_HuiTanInfo> listHTData, List<Bean_HuiTanTanHuaInfo> THDataList) {
        // A null or empty rebound list is ignored and the current data is kept. Otherwise both
        // lists are replaced together; the carbonation list may then be null or shorter, which
        // onBindViewHolder tolerates.
        if (listHTData != null && listHTData.size() > 0) {
            this.m_HTDataList = listHTData;
            this.m_THDataList = THDataList;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前按下的item
     */
    public void setSelect(int nPosition) {
        this.m_nPosition = nPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row root gets no layout params from the RecyclerView.
        View view = View.inflate(mContext, R.layout.adt_act_huitan_analyze, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Shows position+1 over the valid-area total from GangJinGJInfo, e.g. the third row of 8
        // shows "3/8". It is set before the empty check, so it appears even without data.
        holder.tv_ceQuIndex.setText((position + 1) + "/" + (int) GangJinGJInfo.getInstance().getBValidCeQu());
        if (m_HTDataList == null || m_HTDataList.size() == 0) {
            return;
        }
        m_nHTLength = 0;
        // Listeners are replaced on each bind because a holder can be reused for another row; each
        // listener captures its own position and nHTIndex.
        for (int i = 0; i < m_HTDataList.get(position).bArrHuiTan.length; i++) {
            final int nHTIndex = i;
            holder.Tv_HT[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        // A tap does something only when a listener is registered and the stored
                        // preference bModifyData is true.
                        if (Util_Sp.getSpBoolean("bModifyData")) {
                            m_listener.onModifynPos(position, nHTIndex);
                        }
                    }
                }
            });
            numbers[i][0] = (m_HTDataList.get(position).bArrHuiTan[i]);
            numbers[i][1] = (byte) i;

            if (m_HTDataList.get(position).bArrHuiTan[i] >= 0) {
                m_nHTLength++;
            }
        }
        bubbleSort(numbers);//回弹值排序，小到大

        setHTValText(holder,position);//给回弹值每个TextView赋值
        if (m_nHTLength == 0) {
            holder.tv_HTMinAndMax.setText("--");
        } else if (m_nHTLength == 1) {
            holder.tv_HTMinAndMax.setText((int) numbers[numbers.length - 1][0] + "/" + (int) numbers[numbers.length - 1][0]);
        } else {
            // Valid readings fill the last m_nHTLength sorted rows, so the minimum is at row 16 -
            // m_nHTLength and the maximum at row 15. With 10 valid readings, the minimum comes
            // from row 6. The single-reading branch above reads row 15 twice, which gives the same
            // result.
            holder.tv_HTMinAndMax.setText((int) numbers[numbers.length - m_nHTLength][0] + "/" + (int) numbers[numbers.length - 1][0]);
        }

        // Carbonation depth is shown only if the list has an entry for this row and its average is
        // non-negative.
        if (m_THDataList != null && m_THDataList.size() > position && m_THDataList.get(position).fTanHuaAvg >= 0) {//碳化深度
            holder.tv_tanHuaAvg.setText(m_THDataList.get(position).fTanHuaAvg + "");
        } else {
            holder.tv_tanHuaAvg.setText("--");
        }

        if (m_HTDataList.get(position).fHTAvg >= 0) {
            holder.tv_HuiTanAvg.setText(m_HTDataList.get(position).fHTAvg + "");//回弹平均值
        } else {
            holder.tv_HuiTanAvg.setText("--");
        }

        // The starting bounds are -2. The Bean_QDJC is passed to getRuleQDJZ, and the bounds used
        // below are read back from its dQDLow and dQDHi fields.
        float dQDHi = -2;
        float dQDLow = -2;
        Bean_QDJC qdjc = new Bean_QDJC();
        qdjc.dQDHi = dQDHi;
        qdjc.dQDLow = dQDLow;
        // 根据曲线和是否泵送计算强度最大最小值
        Math_RDCalculate.getInstance().getRuleQDJZ(GangJinGJInfo.getInstance().getBQuXian(), GangJinGJInfo.getInstance().getBBengSong() == 1 ? true : false, qdjc);
        // 强度
        if (m_HTDataList.get(position).fCeQuQiangDu < 0) {
            // A negative strength shows "--". A value outside the range shows the crossed bound
            // with "<" or ">", e.g. 8.0 with a low bound of 10.0 shows "<10.0".
            holder.tv_QD.setText("--");
        } else if (m_HTDataList.get(position).fCeQuQiangDu < qdjc.dQDLow) {
            holder.tv_QD.setText("<" + qdjc.dQDLow);
        } else if (m_HTDataList.get(position).fCeQuQiangDu > qdjc.dQDHi) {
            holder.tv_QD.setText(">" + qdjc.dQDHi);
        } else {
            holder.tv_QD.setText(m_HTDataList.get(position).fCeQuQiangDu + "");
        }
    }

    /**
     * Fills the sixteen reading cells for one row. When GangJinGJInfo's discard option is on and
     * more than five readings are valid, it walks the sorted table and maps each sorted row back
     * to its cell through column 1: the three smallest valid readings turn red, the three largest
     * yellow and the rest grey. Otherwise cells are filled in slot order, all grey. Slots 0..15 of
     * bArrHuiTan are read, so each record needs at least sixteen readings.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setHTValText(MyViewHolder holder, int position) {
        if (GangJinGJInfo.getInstance().getBTiChuData() && m_nHTLength > 5) {
            for (int i = 0; i < numbers.length; i++) {
                if (numbers[i][0] >= 0) {
                    //根据去除最大值最小值，给回弹值TextView标红标黄
                    if (i >= 16 - m_nHTLength && i <= (16 - m_nHTLength + 2)) {
                        // The red band is the first three valid sorted rows. With 10 valid
                        // readings, rows 6..8 are red, rows 13..15 yellow and rows 9..12 grey.
                        // Needing more than five valid readings keeps the two bands from
                        // overlapping: with 6, red is rows 10..12 and yellow 13..15.
                        holder.Tv_HT[numbers[i][1]].setTextColor(Color.RED);
                    } else if (i > 12) {
                        holder.Tv_HT[numbers[i][1]].setTextColor(Color.YELLOW);
                    } else {
                        holder.Tv_HT[numbers[i][1]].setTextColor(Base_Application.getInstance().getColor(R.color.color_D8D8D8));
                    }
                    // Text comes from the record through the original slot, so each cell keeps its
                    // own value and only its colour depends on rank.
                    holder.Tv_HT[numbers[i][1]].setText(m_HTDataList.get(position).bArrHuiTan[numbers[i][1]] + "");
                } else {
                    // Missing readings are also reset to grey, since a reused holder may still
                    // carry red or yellow from another row.
                    holder.Tv_HT[numbers[i][1]].setTextColor(Base_Application.getInstance().getColor(R.color.color_D8D8D8));
                    holder.Tv_HT[numbers[i][1]].setText("--");
                }
            }
        }else {
            for (int i = 0; i < numbers.length; i++) {
                holder.Tv_HT[i].setTextColor(Base_Application.getInstance().getColor(R.color.color_D8D8D8));
                if (m_HTDataList.get(position).bArrHuiTan[i] >= 0) {
                    holder.Tv_HT[i].setText(m_HTDataList.get(position).bArrHuiTan[i] + "");
                } else {
                    holder.Tv_HT[i].setText("--");
                }
            }
        }
    }

    /**
     * Sorts the rows of numbers ascending by column 0 in place, swapping column 1 along with it so
     * each reading keeps its original slot. The strict > keeps equal readings in their original
     * order. Sixteen rows take fifteen passes.
     */
    public static void bubbleSort(byte[][] numbers) {
        int size = numbers.length;
        byte temp;
        byte tempIndex;
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - 1 - i; j++) {
                if (numbers[j][0] > (numbers[j + 1][0])) {
                    temp = numbers[j][0];
                    numbers[j][0] = numbers[j + 1][0];
                    numbers[j + 1][0] = temp;

                    tempIndex = numbers[j][1];
                    numbers[j][1] = numbers[j + 1][1];
                    numbers[j + 1][1] = tempIndex;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per rebound record; a null list gives zero rows.
        return m_HTDataList == null ? 0 : m_HTDataList.size();
    }

    /**
     * Looks up the row's views once; Tv_HT[i] is the cell for reading slot i.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ceQuIndex;//测区号
        TextView[] Tv_HT = new TextView[16];//回弹值
        TextView tv_tanHuaAvg;//碳化深度
        TextView tv_HuiTanAvg;//回弹平均值
        TextView tv_QD;//强度
        TextView tv_HTMinAndMax; //回弹最大最小值

        public MyViewHolder(View view) {
            super(view);
            tv_ceQuIndex = (TextView) view.findViewById(R.id.tv_ceQuIndex);
            Tv_HT[0] = (TextView) view.findViewById(R.id.tv_HT1);
            Tv_HT[1] = (TextView) view.findViewById(R.id.tv_HT2);
            Tv_HT[2] = (TextView) view.findViewById(R.id.tv_HT3);
            Tv_HT[3] = (TextView) view.findViewById(R.id.tv_HT4);
            Tv_HT[4] = (TextView) view.findViewById(R.id.tv_HT5);
            Tv_HT[5] = (TextView) view.findViewById(R.id.tv_HT6);
            Tv_HT[6] = (TextView) view.findViewById(R.id.tv_HT7);
            Tv_HT[7] = (TextView) view.findViewById(R.id.tv_HT8);
            Tv_HT[8] = (TextView) view.findViewById(R.id.tv_HT9);
            Tv_HT[9] = (TextView) view.findViewById(R.id.tv_HT10);
            Tv_HT[10] = (TextView) view.findViewById(R.id.tv_HT11);
            Tv_HT[11] = (TextView) view.findViewById(R.id.tv_HT12);
            Tv_HT[12] = (TextView) view.findViewById(R.id.tv_HT13);
            Tv_HT[13] = (TextView) view.findViewById(R.id.tv_HT14);
            Tv_HT[14] = (TextView) view.findViewById(R.id.tv_HT15);
            Tv_HT[15] = (TextView) view.findViewById(R.id.tv_HT16);
            tv_tanHuaAvg = (TextView) view.findViewById(R.id.tv_tanHuaAvg);
            tv_HuiTanAvg = (TextView) view.findViewById(R.id.tv_HuiTanAvg);
            tv_QD = (TextView) view.findViewById(R.id.tv_QD);
            tv_HTMinAndMax = (TextView) view.findViewById(R.id.tv_HTMinAndMax);
        }
    }

    /**
     * Set through setHTValModifyListener; while null, taps on readings are ignored.
     */
    public HTValModifyCallback m_listener = null;

    /**
     * 回弹值修改
     */
    public interface HTValModifyCallback {
        void onModifynPos(int nPos, int nHTIndex);
    }

    public void setHTValModifyListener(HTValModifyCallback callback) {
        this.m_listener = callback;
    }

}
