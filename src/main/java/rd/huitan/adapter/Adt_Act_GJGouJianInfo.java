/*
 * Shows measured rebar records, each held as a short array, as table rows. Each thickness is
 * marked as passing (white √) or failing (red ×) against a range read from the GangJinGJInfo
 * singleton. setData stores an X list, an optional Y list and a mode code, then asks RecyclerView
 * to rebind, and getItemCount and onBindViewHolder both branch on that code. Modes 16, 17 and 19
 * decode position, spacing and thickness per record, mode 17 adds a Y column, and mode 22 reads
 * records in groups of three and judges their average. Row backgrounds alternate between two
 * colors.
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

import java.util.ArrayList;

import rd.huitan.R;
import rd.huitan.bean.GangJinGJInfo;

/**
 * 钢筋构件 RecyclerView的适配器
 */

public class Adt_Act_GJGouJianInfo extends RecyclerView.Adapter<Adt_Act_GJGouJianInfo.MyHolder>{

    /**
     * Used for resources and colors while binding rows.
     */
    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Records for the X column; which indexes hold position and thickness depends on type.
     */
    private ArrayList<short[]> mXListData;

    /**
     * Records for the Y column, decoded only in mode 17; in mode 22 only whether it is null
     * matters, to getItemCount.
     */
    private ArrayList<short[]> mYListData;
    /**
     * Layout resource inflated for every row; MyHolder looks up its views in it.
     */
    private int mnResource;
    /**
     * Average thickness of the current three-record group in mode 22, carried from the switch to
     * the text setters below it.
     */
    private int jgjAvg = 0;
    /**
     * Background color chosen for the row being bound, applied at the end of onBindViewHolder.
     */
    private int mnBgColor = 0;
    /**
     * Mode code from setData; values other than 16, 17, 19 and 22 decode nothing, so such rows
     * show zeros and a red ×.
     */
    private int type;

    public Adt_Act_GJGouJianInfo(Context context, int textViewResourceId){
        mContext = context;
        mnResource = textViewResourceId;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * The lists are kept by reference, so later changes to them appear only after another notify
     * call.
     */
    public void setData(ArrayList<short[]> XListData, ArrayList<short[]> YListData,int type){
        this.type = type;
        mXListData = XListData;
        mYListData = YListData;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent here.
        View view = mInflater.inflate(mnResource, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Returns only when both lists are null, leaving the row with whatever text it had.
        if (mXListData == null && mYListData == null){
            return;
        }

        int weizhiX = 0;
        int houduX = 0;
        int jianjuX = 0;
        boolean isHeGeX = false;

        int weizhiY = 0;
        int houduY = 0;
        int jianjuY = 0;
        boolean isHeGeY = false;
        short[] sDataX = null;
        // In mode 17 the count can exceed the X list size, so sDataX stays null for the extra rows
        // and their X fields show 0 with a ×.
        if (position < mXListData.size()){
            sDataX = mXListData.get(position);
        }

        //合格厚度范围：设计厚度加正偏差为上限，减负偏差为下限
        int pNum = GangJinGJInfo.getInstance().getNDeviationP() + GangJinGJInfo.getInstance().getNXShejiHouDu();
        // Example: design 30, positive deviation 5 and negative deviation 3 give a pass range of
        // 27 to 35, both ends included.
        int nNum = GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN();
        switch (type){
            case 16:
            case 17:
                // The masks drop each short's sign extension, so bytes 0x01 and 0x2C give 256 + 44
                // = 300 even if a byte was stored as negative.
                if (sDataX != null){
                    //位置由前两个字节的高低位组成
                    weizhiX = (sDataX[0] << 8 & 0xFF00) + (sDataX[1] & 0xFF);
                    // Spacing is the distance from the previous record's position, e.g. 300 after
                    // 250 gives 50; the first row shows its own position.
                    if (position == 0){
                        jianjuX = weizhiX;
                    }else {
                        jianjuX = ((sDataX[0] << 8 & 0xFF00) + (sDataX[1] & 0xFF)) -
                                ((mXListData.get(position - 1)[0] << 8 & 0xFF00) + (mXListData.get(position-1)[1] & 0xFF));
                    }
                    // Thickness is the unsigned value at index 3; index 2 is not read in these
                    // modes.
                    houduX = sDataX[3]&0xFF;

                    if (houduX <= pNum && houduX >= nNum){
                        isHeGeX = true;
                    }else {
                        isHeGeX = false;
                    }
                }
                // Y decoding mirrors X but only runs when the Y list has a record at this row.
                if (type == 17){
                    if (position < mYListData.size()){
                        short[] sDataY = mYListData.get(position);
                        weizhiY = (int) ((sDataY[0] << 8 & 0xFF00) + (sDataY[1] & 0xFF));
                        if (position == 0){
                            jianjuY = weizhiY;
                        }else {
                            jianjuY =  ((sDataY[0] << 8 & 0xFF00) + (sDataY[1] & 0xFF)) -
                                    ((mYListData.get(position - 1)[0] << 8 & 0xFF00) + (mYListData.get(position - 1)[1] & 0xFF));
                        }
                        houduY = sDataY[3]&0xFF;
                        if (houduY <= pNum && houduY >= nNum){
                            isHeGeY = true;
                        }else {
                            isHeGeY = false;
                        }

                    }
                }
                break;
            case 19:
                if (sDataX != null){
                    // Mode 19 reads position from index 1 without a mask, so a negative short
                    // shows as negative; thickness comes from index 0.
                    weizhiX = sDataX[1];
                    if (position == 0){
                        jianjuX = weizhiX;
                    }else {
                        jianjuX = sDataX[1] - mXListData.get(position-1)[1];
                    }
                    houduX = sDataX[0]&0xFF;

                    if (houduX <= pNum && houduX >= nNum){
                        isHeGeX = true;
                    }else {
                        isHeGeX = false;
                    }
                }
                break;
            case 22:
                int FHeGe = 0;
                int nBacklight = 0;
                //每3行为一组，计算本组非零厚度的平均值
                int groupStart = position - position % 3;
                // jgjAvg is a field. Every row recomputes it from its own group's three
                // records.
                jgjAvg = 0;
                // For position 7, groupStart is 6 and records 6, 7 and 8 are read.
                for (int i = 0; i < 3; i++) {
                    // getItemCount cuts the count to a multiple of three when mYListData is
                    // set, so groupStart+1 and groupStart+2 exist.
                    FHeGe = mXListData.get(groupStart + i)[2] & 0xFF;
                    // Zero thicknesses are left out of both sum and count: 30, 0 and 32 give 62 /
                    // 2 = 31.
                    if (FHeGe != 0){
                        jgjAvg += FHeGe;
                        nBacklight++;
                    }
                }
                // If all three are zero, 0.0 / 0 is NaN and Math.round returns 0.
                jgjAvg = (int) Math.round(jgjAvg * 1.0 / nBacklight);

                if (jgjAvg <= pNum && jgjAvg >= nNum){
                    isHeGeX = true;
                }else {
                    isHeGeX = false;
                }
                break;
        }

        if (type == 22){
            if (sDataX != null){
                holder.tv_adt_GJInfoNum.setText((position-1) / 3 + 1 + "-" + ((position - 1) % 3 + 1));
                holder.et_adt_GJInfoHD1.setText((sDataX[0] & 0xff) + "");
                holder.et_adt_GJInfoHD2.setText((sDataX[1] & 0xff) + "");
                holder.et_adt_GJInfoHDAvg.setText("" + (sDataX[0] + sDataX[1]) / 2);
                if (position % 3 == 1){
                    holder.et_adt_GJInfoHDX.setText(jgjAvg + "");
                    if (isHeGeX){
                        holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                    }else {
                        holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
                    }
                    holder.adt_GJInfoHGX.setText( isHeGeX ? "√" : "×");
                }else {
                    holder.et_adt_GJInfoJJX.setText("");
                    holder.adt_GJInfoHGX.setText("");
                }

                // Color flips every three rows, so a group shares one background: rows 0–2 and 6–8
                // get 313131, rows 3–5 get 1E1E1E.
                if (position / 3 % 2 == 0){
                    mnBgColor = ContextCompat.getColor(mContext,R.color.color_313131);
                }else {
                    mnBgColor = ContextCompat.getColor(mContext,R.color.color_1E1E1E);
                }
                // These setters run after the ones above and so decide the shown text; the label
                // is group and member, 1-based, so position 4 gives 2-2.
                holder.tv_adt_GJInfoNum.setText((position / 3 + 1) + "-" + (position % 3 + 1));
                holder.et_adt_GJInfoHD1.setText((sDataX[0] & 0xff) + "");
                holder.et_adt_GJInfoHD2.setText((sDataX[1] & 0xff) + "");
                // Both bytes are read unsigned, so 200 and 210 average to 205 with integer
                // division.
                holder.et_adt_GJInfoHDAvg.setText("" + ((sDataX[0] & 0xff) + (sDataX[1] & 0xff)) / 2);
                holder.et_adt_GJInfoHDX.setText(jgjAvg + "");

                if (isHeGeX){
                    holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                }else {
                    holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
                }

                holder.adt_GJInfoHGX.setText(isHeGeX ? "√" : "×");
            }
        }else {
            // Zero-pads to two digits: position 0 shows 01, position 9 shows 10.
            holder.tv_adt_GJInfoNum.setText(position < 9 ? "0" +(position + 1) : (position + 1) + "");
            holder.et_adt_GJInfoPoX.setText(weizhiX+ "");
            holder.et_adt_GJInfoHDX.setText(houduX+ "");
            holder.et_adt_GJInfoJJX.setText(jianjuX+ "");

            if (isHeGeX){
                holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            }else {
                holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
            }
            holder.adt_GJInfoHGX.setText(isHeGeX ? "√" : "×");
            if (type == 17){
                holder.et_adt_GJInfoPoY.setText(weizhiY + "");
                holder.et_adt_GJInfoHDY.setText(houduY+ "");
                holder.et_adt_GJInfoJJY.setText(jianjuY+ "");

                if (isHeGeY){
                    holder.adt_GJInfoHGY.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                }else {
                    holder.adt_GJInfoHGY.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
                }
                holder.adt_GJInfoHGY.setText(isHeGeY ? "√" : "×");
            }

            // Outside mode 22 the color alternates row by row.
            if (position % 2 == 0){
                mnBgColor = ContextCompat.getColor(mContext,R.color.color_313131);
            }else {
                mnBgColor = ContextCompat.getColor(mContext,R.color.color_1E1E1E);
            }

        }
        holder.ll_Item.setBackgroundColor(mnBgColor);
    }

    @Override
    public int getItemCount() {
        // Mode 17 shows as many rows as the longer list; rows past the shorter list show zeros
        // there.
        if (mYListData != null && type == 17){
            if (mXListData.size() > mYListData.size()){
                return mXListData != null ? mXListData.size() : 0;
            }else {
                return mYListData != null ? mYListData.size() : 0;
            }
        }else if (mYListData != null && type == 22){
            // Example: 10 records give 9 rows; without a Y list, mode 22 falls to the last branch
            // and counts every X record.
            return mXListData != null ? mXListData.size() - mXListData.size() % 3 : 0;
        }else {
            return mXListData != null ? mXListData.size() : 0;
        }
    }

    /**
     * Caches a row's child views once per inflated layout so binding doesn't search the view tree;
     * ids the layout lacks leave their fields null.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_Item;//整个item

        TextView tv_adt_GJInfoNum;//编号

        TextView et_adt_GJInfoHD1;

        TextView et_adt_GJInfoHD2;
        TextView et_adt_GJInfoHDAvg;
        TextView et_adt_GJInfoHDX;

        TextView et_adt_GJInfoPoX;
        TextView et_adt_GJInfoJJX;
        TextView adt_GJInfoHGX;

        TextView et_adt_GJInfoPoY;
        TextView et_adt_GJInfoHDY;
        TextView et_adt_GJInfoJJY;
        TextView adt_GJInfoHGY;

        public MyHolder(View itemView) {
            super(itemView);

            ll_Item = (LinearLayout) itemView.findViewById(R.id.ll_Item);

            tv_adt_GJInfoNum = (TextView) itemView.findViewById(R.id.tv_adt_GJInfoNum);

            et_adt_GJInfoHD1 = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHD1);
            et_adt_GJInfoHD2 = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHD2);
            et_adt_GJInfoHDAvg = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDAvg);
            et_adt_GJInfoHDX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDX);

            et_adt_GJInfoPoX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoPoX);
            et_adt_GJInfoJJX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoJJX);
            adt_GJInfoHGX = (TextView) itemView.findViewById(R.id.adt_GJInfoHGX);


            et_adt_GJInfoPoY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoPoY);
            et_adt_GJInfoHDY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDY);
            et_adt_GJInfoJJY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoJJY);
            adt_GJInfoHGY = (TextView) itemView.findViewById(R.id.adt_GJInfoHGY);
        }
    }


}
