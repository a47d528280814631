/*
 * Shows a list of GangJinGJInfo records as RecyclerView rows and reports taps on each row to one
 * OnCliclStyle listener. setData replaces the list and setChoiceShowView switches checkbox mode,
 * and both force a full rebind. onBindViewHolder fills a row with the record's names, zone count,
 * estimated strength checked against limits from Math_RDCalculate, design level and type taken
 * from Const_TestPara tables, upload state, date, photo and a two-digit index. Clicks map to style
 * codes 1 to 4 and are passed on together with the row position; in choice mode every click
 * reports code 3 and long presses are not consumed.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.utils.Math_RDCalculate;

public class Adt_Frag_GJGouJian extends RecyclerView.Adapter<Adt_Frag_GJGouJian.MyHodler> {

    private LayoutInflater mInflater;
    private List<GangJinGJInfo> data;
    private Context mContext;
    /**
     * When true, rows show their checkbox, every click reports style 3, and long presses return
     * false without calling the listener.
     */
    private boolean isShowChoice = false;
    /**
     * Replaced on each bind that has a photo, so it only refers to the most recently decoded
     * drawable.
     */
    private BitmapDrawable mDrawable;

    /**
     * Keeps the caller's list reference rather than copying it; a null list yields zero rows.
     */
    public void setData(List<GangJinGJInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public Adt_Frag_GJGouJian(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Switches choice mode and rebinds every row so that checkbox visibility and click codes
     * follow the new mode.
     */
    public void setChoiceShowView(boolean is){
        isShowChoice = is;
        notifyDataSetChanged();
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_gjgoujianlist1,parent,false);
        MyHodler hodler = new MyHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {

        // data is non-null here because getItemCount reports zero rows when it is null.
        final GangJinGJInfo info = data.get(position);
        holder.tv_itemGJGouJianNum.setText(info.getStrGjName());
        holder.tv_itemWeituoNum.setText(info.getStrWeiTuoNO());
        // The zone count is shown truncated to int; zero or a negative value shows "--" instead.
        if (info.getBValidCeQu() > 0) {
            holder.tv_recordNum.setText("测区数："+(int) info.getBValidCeQu());
        }else {
            holder.tv_recordNum.setText("测区数：--");
        }

        // Both limits start at -2 and are handed to getRuleQDJZ inside qdjc, which may overwrite
        // them; whatever values it leaves are used below.
        float dQDHi = -2;
        float dQDLow = -2;
        Bean_QDJC qdjc = new Bean_QDJC();
        qdjc.dQDHi = dQDHi;
        qdjc.dQDLow = dQDLow;
        Math_RDCalculate.getInstance().getRuleQDJZ(info.getBQuXian(), info.getBBengSong() == 1 ? true : false, qdjc);

        Log.d("ljh", "onBindViewHolder: dQDHi = "+qdjc.dQDHi+"    dQDLow = "+qdjc.dQDLow);
        Log.d("ljh", "onBindViewHolder: 推定値 = "+info.getFQDTsDing());
        // Order matters: a negative estimate shows "--" before it is compared with the lower
        // limit. For example, with limits 10 and 60, an estimate of 8 shows "<" with 10, 75 shows
        // ">" with 60, and 30 shows "=" with 30.
        if (info.getFQDTsDing()<0) {
            holder.tv_tuiDingVal.setText("推定强度:--MPa    ");
        } else if (info.getFQDTsDing()<qdjc.dQDLow){
            holder.tv_tuiDingVal.setText("推定强度<"+qdjc.dQDLow+"MPa");
        }else if (info.getFQDTsDing()>qdjc.dQDHi){
            holder.tv_tuiDingVal.setText("推定强度>"+qdjc.dQDHi+"MPa");
        }else {
            holder.tv_tuiDingVal.setText("推定强度="+info.getFQDTsDing()+"MPa");
        }

        // Both values index fixed arrays, so a design level or type outside the array bounds
        // throws ArrayIndexOutOfBoundsException during the bind.
        holder.tv_SheJiQD.setText(Const_TestPara.RD_QD_LEVEL[info.getBSheJiQiangDu()]+"");
        holder.tv_GJType.setText(Const_TestPara.RD_GJTYPE[info.getBLeiXing()]+"");

        // Only status 2 counts as uploaded; every other value shows the not-uploaded text.
        if (info.getNUpLoadStatu() == 2) {

            holder.tv_itemGJGouJianIsUp.setText("已上传");
        }else {
            holder.tv_itemGJGouJianIsUp.setText("未上传");
        }
        // Keeps the part before the first space and turns slashes into dashes, so "yyyy/MM/dd
        // HH:mm" displays as "yyyy-MM-dd". The test time must be non-null.
        String time = info.getStrTestTime();
        if (time.contains(" ")) {
            time = time.split(" ")[0];
        }

        time=time.replace("/","-");

        holder.tv_itemGJGouJianDate.setText(time);
        String pic = info.getStrPicAdress1();

        // A non-empty path is decoded from file on every bind. The else branch resets both the
        // text and the background because recycled holders still carry the previous row's photo.
        if (pic != null && !pic.equals("")) {
            mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(pic));
            holder.bt_itemGJGouJianPic.setBackground(mDrawable);
            holder.bt_itemGJGouJianPic.setText("");
        }else {
            holder.bt_itemGJGouJianPic.setText("拍照");
            holder.bt_itemGJGouJianPic.setBackgroundColor(mContext.getResources().getColor(R.color.color_E5E5E5));
        }
        // The checked state is set explicitly in both cases because a recycled holder keeps the
        // checkbox state of the row it last showed.
        holder.cb_GJGouJianNum.setVisibility(isShowChoice?View.VISIBLE:View.GONE);
        if (info.getBSelect()) {
            holder.cb_GJGouJianNum.setChecked(true);
        } else {
            holder.cb_GJGouJianNum.setChecked(false);
        }

        // Each listener reports the position passed to this bind and checks isShowChoice when
        // clicked, so a mode change takes effect even before the rebind completes.
        holder.cb_GJGouJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3,position);
                    }else {
                        mOnCliclStyle.onClick(1,position);
                    }
                }
            }
        });

        holder.ll_GJGouJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3,position);
                    }else {
                        mOnCliclStyle.onClick(1,position);
                    }
                }
            }
        });

        holder.ll_itemGJGouJianCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3,position);
                    }else {
                        mOnCliclStyle.onClick(1,position);
                    }
                }
            }
        });

        // Unlike the other three click targets, the photo button reports style 2 outside choice
        // mode.
        holder.bt_itemGJGouJianPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3,position);
                    }else {
                        mOnCliclStyle.onClick(2,position);
                    }
                }
            }
        });

        // Returns true, consuming the long press, only when a listener exists and choice mode is
        // off; otherwise returns false and leaves the event unconsumed.
        holder.ll_GJGouJianNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isR = false;
                if (mOnCliclStyle != null && !isShowChoice) {
                    isR = true;
                    mOnCliclStyle.onClick(4,position);
                }
                return isR;
            }
        });

        holder.ll_itemGJGouJianCon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isR = false;
                if (mOnCliclStyle != null && !isShowChoice) {
                    isR = true;
                    mOnCliclStyle.onClick(4,position);
                }
                return isR;
            }
        });

        holder.bt_itemGJGouJianPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isR = false;
                if (mOnCliclStyle != null && !isShowChoice) {
                    isR = true;
                    mOnCliclStyle.onClick(4,position);
                }
                return isR;
            }
        });

        // Shows a one-based index padded to two digits: position 0 shows "01", position 9 shows
        // "10", and position 99 shows "100".
        int i = position+1;
        holder.tv_itemGJGouJianLNum.setText((i<10?"0"+i:i+""));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from being called before
        // setData.
        return data == null?0:data.size();
    }

    /**
     * Its constructor calls ButterKnife.bind, which fills these fields through the generated
     * MyHodler ViewBinder and fails if the row layout lacks any of these ids.
     */
    class MyHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_GJGouJianNum)
        LinearLayout ll_GJGouJianNum;
        @BindView(R.id.cb_GJGouJianNum)
        CheckBox cb_GJGouJianNum;
        @BindView(R.id.tv_itemGJGouJianLNum)
        TextView tv_itemGJGouJianLNum;
        @BindView(R.id.tv_itemWeituoNum)
        TextView tv_itemWeituoNum;
        @BindView(R.id.tv_itemGJGouJianNum)
        TextView tv_itemGJGouJianNum;
        @BindView(R.id.tv_itemGJGouJianIsUp)
        TextView tv_itemGJGouJianIsUp;
        @BindView(R.id.tv_itemGJGouJianDate)
        TextView tv_itemGJGouJianDate;
        @BindView(R.id.bt_itemGJGouJianPic)
        Button bt_itemGJGouJianPic;
        @BindView(R.id.ll_itemGJGouJianCon)
        LinearLayout ll_itemGJGouJianCon;
        @BindView(R.id.tv_recordNum)
        TextView tv_recordNum;
        @BindView(R.id.tv_tuiDingVal)
        TextView tv_tuiDingVal;
        @BindView(R.id.tv_SheJiQD)
        TextView tv_SheJiQD;
        @BindView(R.id.tv_GJType)
        TextView tv_GJType;

        public MyHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * The single receiver of row events; while it is null, clicks do nothing and long presses
     * return false.
     */
    private OnCliclStyle mOnCliclStyle;

    public void setOnCliclStyle(OnCliclStyle mOnClickStyle){
        this.mOnCliclStyle = mOnClickStyle;
    }

    public interface OnCliclStyle{
        /**
         * @param style
         * 1 点击条目 2 点击照片 3 选择模式下点击 4 长按
         *
         */
        void onClick(int style,int position);
    }
}
