/*
 * Shows the photos attached to the component record held in GangJinGJInfo, as a thumbnail grid and
 * as a full-size pager with dot indicators, and lets the user add up to two photos or delete them.
 * onCreate sets up the title, loads the photo list from the database, builds the pager pages and
 * dots, and starts the camera through the presenter when no photo exists. The shared list
 * mPicAddresList feeds both adapters; every add or delete rebuilds the pages, then writes the
 * first two paths to the singleton and the database. The flags mbIsSuoXiao (grid or pager) and
 * mbIsDel (selection mode) decide what back, the buttons and grid taps do.
 */
package rd.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Act_GJ_Picture;
import rd.common.adapter.Adt_Act_GJ_PicturePager;
import rd.common.base.Base_Activity;
import rd.common.bean.Bean_PicInfo;
import rd.common.constant.Const_ActResult;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.presenter.Per_Act_Picture;
import rd.common.utils.Util_BitmapUtils;
import rd.common.utils.Util_Sp;
import rd.huitan.bean.GangJinGJInfo;

/**
 * 相册浏览
 */

public class Act_Picture extends Base_Activity<Act_Picture, Per_Act_Picture> implements ViewPager.OnPageChangeListener,
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.ll_PicFangDa)
    LinearLayout m_ll_PicFangDa;

    @BindView(R.id.viewGroup)
    LinearLayout m_viewGroup;

    /**
     * Full-size pages, one per listed photo whose file exists. The same list object is handed to
     * the pager adapter in initData and refilled in place by InitImageData afterwards.
     */
    private ArrayList<View> mImageViews;
    /**
     * Dot indicators below the pager, index-aligned with mImageViews.
     */
    private List<ImageView> mImageList;
    /**
     * One LayoutParams instance reused for every dot, created on first use as an 18dp square.
     */
    private LinearLayout.LayoutParams mLp;

    @BindView(R.id.gr_Pic)
    GridView m_gr_Pic;
    @BindView(R.id.viewPager)
    ViewPager m_ViewPager;
    @BindView(R.id.bt_delPic)
    Button m_bt_delPic;
    @BindView(R.id.bt_xuPai)
    Button m_bt_xuPai;

    @BindView(R.id.ll_ShuiYin_HT)
    LinearLayout m_ll_ShuiYin_HT;
    @BindView(R.id.ll_ShuiYin_GJ)
    LinearLayout m_ll_ShuiYin_GJ;
    @BindView(R.id.ll_ShuiYin_LB)
    LinearLayout m_ll_ShuiYin_LB;

    /**
     * Set by initGJView to the GJ watermark panel; setShuiYinVisible and DelImage hide it.
     */
    private LinearLayout m_ll_ShuiYin;
    private LinearLayout m_ll_GJNum;
    private LinearLayout m_ll_ZhouXianNum;
    private LinearLayout m_ll_WeiTuoNumber;
    private LinearLayout m_ll_Address;
    private LinearLayout m_ll_JingWeiDu;
    private LinearLayout m_ll_Test_Date;
    private LinearLayout m_ll_tuiDingQD;
    private LinearLayout m_ll_proName;

    private TextView m_tv_GJNum;
    private TextView m_tv_ZhouXianNum;
    private TextView m_tv_WeiTuoNumber;
    private TextView m_tv_Address;
    private TextView m_tv_JingWeiDu;
    private TextView m_tv_Test_Date;
    private TextView m_tv_tuiDingQD;
    private TextView m_tv_proName;

    private Adt_Act_GJ_PicturePager mImageAdapter = null;
    private Adt_Act_GJ_Picture mSuoXiaoImageAdapter;

    private String m_strPicAdress;

    /**
     * Pager index used when deleting in pager mode and when restoring the pager after a rebuild.
     */
    private int nCurrentPos;

    /**
     * Fixed file the camera writes into; onActivityResult copies a scaled version to a timestamped
     * file, so every shot can reuse this path.
     */
    private String m_strPicPath;

    private List<Bean_PicInfo> mPicAddresList = new ArrayList<>();

    //删除状态
    private boolean mbIsDel = false;
    //缩放状态
    private boolean mbIsSuoXiao = true;

    /**
     * Time in ms of the last accepted or dropped continue-photo click, used to drop clicks less
     * than 300 ms apart.
     */
    private long frontTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.act_picture;
    }

    @Override
    protected Per_Act_Picture createPresenter() {
        return new Per_Act_Picture();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();
        initData();
        initView();


        // Always opens in grid mode, even when initData has just launched the camera.
        setPicSuoXiaoVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the watermark whenever the activity comes back to the foreground, including after
        // the camera returns.
        setShuiYinVisible();
    }

    private void initView() {
        initGJView();

        setShuiYinVisible();
    }




    /**
     * Caches the rows and text views inside the GJ watermark panel and fills them from the
     * GangJinGJInfo singleton. Coordinates are shown only when both longitude and latitude are
     * above zero, so 0 and 30.5 leave the row blank.
     */
    private void initGJView() {
        m_ll_ShuiYin = m_ll_ShuiYin_GJ;
        m_ll_ShuiYin.setVisibility(View.GONE);

        m_ll_GJNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        m_ll_Address = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Address);
        m_tv_Address = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Address);
        m_ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_JingWeiDu);
        m_tv_JingWeiDu = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_JingWeiDu);
        m_ll_Test_Date = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);

        m_tv_GJNum.setText("" + GangJinGJInfo.getInstance().getStrGjNo());
        m_tv_Address.setText("" + GangJinGJInfo.getInstance().getStrAddr());
        if (GangJinGJInfo.getInstance().getDJingDu() > 0
                && GangJinGJInfo.getInstance().getDWeiDu() > 0) {
            m_tv_JingWeiDu.setText(GangJinGJInfo.getInstance().getDJingDu()
                    + ", " + GangJinGJInfo.getInstance().getDWeiDu());
        } else {
            m_tv_JingWeiDu.setText("");
        }
        m_tv_Test_Date.setText(GangJinGJInfo.getInstance().getStrTestTime());

    }

    private void setShuiYinVisible() {
        /**
         * 默认状态不显示
         */
        m_ll_ShuiYin.setVisibility(View.GONE);
    }

    /**
     * Each row is shown when Util_Sp.getSpBoolean returns true for its key, called with true as
     * the fallback value; the panel itself follows the GJShuiYin key.
     */
    private void setGJShuiYin() {
        /**
         * 国检水印
         */
        m_ll_ShuiYin.setVisibility(Util_Sp.getSpBoolean("GJShuiYin", true) ? View.VISIBLE : View.GONE);
        m_ll_GJNum.setVisibility(Util_Sp.getSpBoolean("GJGouJianNum", true) ? View.VISIBLE : View.GONE);
        m_ll_Address.setVisibility(Util_Sp.getSpBoolean("GJAdress", true) ? View.VISIBLE : View.GONE);
        m_ll_JingWeiDu.setVisibility(Util_Sp.getSpBoolean("GJJingWeiDu", true) ? View.VISIBLE : View.GONE);
        m_ll_Test_Date.setVisibility(Util_Sp.getSpBoolean("GJDate", true) ? View.VISIBLE : View.GONE);

    }

    /**
     * True shows the thumbnail grid, false the full-size pager panel; the mode is recorded in
     * mbIsSuoXiao, which back, onClick and DelImage consult.
     */
    public void setPicSuoXiaoVisible(boolean bPicSuoXiaoVisible) {
        mbIsSuoXiao = bPicSuoXiaoVisible;
        if (bPicSuoXiaoVisible){
            m_gr_Pic.setVisibility(View.VISIBLE);
            m_ll_PicFangDa.setVisibility(View.GONE);
        } else {
            m_gr_Pic.setVisibility(View.GONE);
            m_ll_PicFangDa.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        m_zview_Act_Title.setTitle("照片浏览");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setFunctionVisible(true, 0, "设置", 0, 0);

        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The function button enabled a few lines above is hidden again here, so the title ends
        // with only the back controls active.
        m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);
    }

    /**
     * Unwinds one state per call: the pager returns to the grid; the grid in selection mode leaves
     * it and clears every bSelect flag; otherwise the paths are saved, ACT_PICTURE_SAVE is set as
     * result and the activity finishes. The title back controls and the hardware back key all come
     * here.
     */
    public void back() {
        /**
         * 如果处于大图状态，返回到列表显示
         */
        if (!mbIsSuoXiao) {
            setPicSuoXiaoVisible(true);
        } else if (mbIsDel) {//列表状态下,退出选择及删除状态
            showDelCheckBox(false);
            for (Bean_PicInfo bean_PicInfo : mPicAddresList) {
                bean_PicInfo.bSelect = false;
            }
            // -1 clears the grid adapter's highlighted position.
            mSuoXiaoImageAdapter.setnPosition(-1);
            //如果处于选中状态，返回到取消选中状态
        } else {
            savePicToDB();
            setResult(Const_ActResult.ACT_PICTURE_SAVE);
            finish();
        }
    }

    /**
     * Counts entries that are non-null and have a non-empty path, so paths [a.jpg, ""] give 1. The
     * two-photo limit and the first camera launch use this count, not the list size.
     */
    public int getImageNum() {
        int nImageNum = 0;
        if (mPicAddresList != null) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i) != null && !mPicAddresList.get(i).strPicPath.equals("")) {
                    nImageNum++;
                }
            }
        }
        return nImageNum;
    }





    /**
     * 物理删除图片
     */
    private void DelImage() {
        if (mbIsSuoXiao) {
            // In grid mode the files of all selected entries are deleted first, then the selected
            // entries are removed from the list.
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    m_strPicAdress = mPicAddresList.get(i).strPicPath;
                    delPicFile(m_strPicAdress);
                }
            }

            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }

        } else {
            //删除时使用当前使用的位置
            nCurrentPos = m_ViewPager.getCurrentItem();
            // Guards an empty list: with no pages getCurrentItem is 0 and size is 0, so nothing is
            // deleted.
            if (nCurrentPos >= 0 && nCurrentPos < mPicAddresList.size()) {
                m_strPicAdress = mPicAddresList.get(nCurrentPos).strPicPath;
                delPicFile(m_strPicAdress);
                //删除列表中图片的路径
                mPicAddresList.remove(nCurrentPos);
            }
        }
        //重新计算pager的位置，防止按删除后超出范围

        nCurrentPos = m_ViewPager.getCurrentItem();

        // nCurrentPos was read back after removal so the rebuilt pager reopens near the same
        // index; ViewPager clamps an index past its last page. Reattaching the adapter makes the
        // pager recreate its pages from the refilled list.
        if (mImageAdapter != null && m_ViewPager != null) {
            InitImageData();
            m_ViewPager.setAdapter(mImageAdapter);
            m_ViewPager.setCurrentItem(nCurrentPos);
        }

        mSuoXiaoImageAdapter.setnPosition(-1);

        // With no photo left, selection mode is turned off so the grid shows no checkboxes.
        if (mPicAddresList.size() == 0){
            showDelCheckBox(false);

            /**
             * 隐藏水印
             */
            m_ll_ShuiYin.setVisibility(View.GONE);
        }

        // Saves after every deletion so the stored paths match the files still on disk.
        savePicToDB();

    }

    /**
     * A missing file is skipped; the result of delete is not checked.
     */
    private void delPicFile(String strPicAdress) {
        File oldPic = new File(strPicAdress);
        if (oldPic.exists()) {
            oldPic.delete();
        }
    }


    /**
     * Rebuilds the pager pages and the dot row from mPicAddresList. An entry whose file is gone
     * gets no page, so page indices can differ from list indices. Glide loads each image into its
     * ImageView asynchronously. The continue-photo button is disabled and greyed at two or more
     * pages and enabled in white otherwise, e.g. 2 pages gives disabled, 1 gives enabled.
     */
    private void InitImageData() {
        if (mImageViews == null) {
            mImageViews = new ArrayList<>();
        }
        mImageViews.clear();
        if (mPicAddresList != null) {

            for (int i = 0; i < mPicAddresList.size(); i++) {

                File file = new File(mPicAddresList.get(i).strPicPath);//以路径建立文件对像

                if (file.exists()) {

                    ImageView imageView = new ImageView(this);

                    Glide.with(this).load(mPicAddresList.get(i).strPicPath).into(imageView);

                    imageView.setAdjustViewBounds(true);

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    mImageViews.add(imageView);

                }
            }
        }

        if (mImageViews.size() >= 2){
            m_bt_xuPai.setEnabled(false);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            m_bt_xuPai.setEnabled(true);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }


        if (mLp == null){
            mLp = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp),
                    getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp));
        }

        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        mImageList.clear();
        m_viewGroup.removeAllViews();

        for (int i = 0; i < mImageViews.size(); i++) {
            //初始化位置
            if (i == 0){
                // The first dot gets a 10dp right margin and each later dot a 10dp left margin.
                mLp.rightMargin = getResources().getDimensionPixelSize(
                        R.dimen.xhdpi_10dp);
            } else {
                mLp.leftMargin = getResources().getDimensionPixelSize(
                        R.dimen.xhdpi_10dp);
            }

            ImageView imageView = new ImageView(this);

            imageView.setLayoutParams(mLp);
            mImageList.add(imageView);
            //把底部的小圆点赋值给数组
            if (i == 0) {
                // The first dot starts selected, matching page 0.
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);
            } else {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
            m_viewGroup.addView(imageView);
        }
    }

    /**
     * Loads this component's photos by its id into mPicAddresList, builds the pages, attaches the
     * grid and pager adapters over that list and registers this activity as their listener.
     */
    private void initData() {
        /**
         * 指定照片地址
         */
        m_strPicPath = Environment.getExternalStorageDirectory()
                + File.separator + "image.jpg";

        DaoUtils.getSingleTon().queryGJGouJianPic(GangJinGJInfo.getInstance().getLGjId(), mPicAddresList);

        InitImageData();

        mSuoXiaoImageAdapter = new Adt_Act_GJ_Picture(this, mPicAddresList);
        m_gr_Pic.setAdapter(mSuoXiaoImageAdapter);
        m_gr_Pic.setOnItemClickListener(this);
        m_gr_Pic.setOnItemLongClickListener(this);

        //初始化ViewPager
        mImageAdapter = new Adt_Act_GJ_PicturePager(this, mImageViews);

        m_ViewPager.setAdapter(mImageAdapter);
        m_ViewPager.setOnPageChangeListener(this);

        nCurrentPos = m_ViewPager.getCurrentItem();

        // Guards the empty list: size 0 gives 0 <= -1, which is false, so get(0) is not reached.
        if (nCurrentPos <= mPicAddresList.size() - 1) {
            m_strPicAdress = mPicAddresList.get(nCurrentPos).strPicPath;
        }

        /**
         * 如果没有图片，转向拍照
         */
        if (getImageNum() == 0) {
            // With no usable photo the camera opens at once, writing to m_strPicPath; its result
            // arrives in onActivityResult.
            m_strPicAdress = "";
            mPresenter.StartPhotoGraph(m_strPicPath);
        }
    }


    private void savePicToDB() {
        savaGJPicToDB();
    }

    /**
     * Copies up to the first two list paths into the singleton's two slots, blanking unused slots,
     * then updates the record in the database. With 1 entry, slot 1 gets its path and slot 2 gets
     * ""; with more than two entries neither slot is changed but the update still runs.
     */
    private void savaGJPicToDB() {

        if (mPicAddresList.size() == 0) {
            GangJinGJInfo.getInstance().setStrPicAdress1("");
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 1) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 2) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2(mPicAddresList.get(1).strPicPath);
        }

        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
    }

    /**
     * The two-photo limit is checked with getImageNum before the camera is started.
     */
    public void PhotographContinue() {
        if (getImageNum() >= 2) {
            Dlg_AlertManager.getInstance().alertDialog(this, "最多添加两张构件照片");
        } else {
            mPresenter.StartPhotoGraph(m_strPicPath);
        }
    }

    /**
     * 删除按钮
     */
    private void delPic() {
        /**
         * 如果选中有图，提示确认删除
         */
        if (checkIsSelect()) {
            showDelDlg();
        } else {//如果没有选中的图，提示选择
            Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Yes deletes and then dismisses, No only dismisses; DelImage itself chooses between the grid
     * selection and the current pager page.
     */
    private void showDelDlg() {
        Dlg_AlertManager.getInstance().alertYesOrNoDialog(this, "确定删除？", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    DelImage();
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                } else {
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                }
            }
        });
    }


    /**
     * 检测是否有已经选中的图像
     * @return
     */
    private boolean checkIsSelect(){
        boolean ExistSelect = false;
        for (Bean_PicInfo bean_PicInfo : mPicAddresList){
            if (bean_PicInfo.bSelect){
                ExistSelect = true;
                break;
            }
        }
        return ExistSelect;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) runs back and consumes the key; repeats of a held
        // back key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                back();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }


        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    @OnClick({R.id.bt_xuPai, R.id.bt_delPic})
    public void onClick(View v) {
        // Reached through the listeners the binder sets on both buttons.
        switch (v.getId()) {
            case R.id.bt_xuPai:
                // Clicks under 300 ms apart are dropped, and a dropped click also moves frontTime.
                // Clicks at 0, 200 and 450 ms: the second is dropped (200 ms) and so is the third
                // (250 ms after the second).
                if ((System.currentTimeMillis() - frontTime < 300)) {
                    frontTime = System.currentTimeMillis();
                    break;
                }
                frontTime = System.currentTimeMillis();

                //点击添加按钮，保证状态的正确性
                mSuoXiaoImageAdapter.setnPosition(-1);
                // Leaves selection mode before adding, so the grid doesn't keep showing checkboxes
                // when the new photo arrives.
                showDelCheckBox(false);
                PhotographContinue();
                break;
            case R.id.bt_delPic:
                /**
                 * 进入删除状态，缩放状态不删除
                 */
                if (!mbIsDel) {
                    // In grid mode the first press only enters selection mode and the next press
                    // deletes the checked items; in pager mode the current page is deleted after
                    // confirmation.
                    if (mbIsSuoXiao) {
                        //如果不是删除状态，设置为删除状态
                        showDelCheckBox(true);
                    } else {
                        showDelDlg();
                    }
                } else {
                    delPic();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the dot for the selected page; the modulo maps the page index into the dot
        // range.
        setImageBitmap(position % mImageViews.size());
    }


    /**
     * 设置选中的tip的背景
     *
     * @param selectItems
     */
    private void setImageBitmap(int selectItems) {

        for (int i = 0; i < mImageList.size(); i++) {
            if (i == selectItems) {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);
            } else {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK means the camera has written m_strPicPath; any other
        // result is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            /**
             * 转换为固定路径
             */
            String strPicPath = DataPath.IMAGE_PATH + File.separator
                    + DateFormat.format("yyyyMMdd_kkmmss", Calendar
                    .getInstance(Locale.CHINA))
                    + ".jpg";


            // Each shot is stored under a timestamp name in DataPath.IMAGE_PATH (kk is the 1–24
            // hour), and an existing file with the same name is replaced.
            File f = new File(strPicPath);
            if (f.exists()) {
                f.delete();
            }

            Bitmap newBitmap = null;

            // The camera file is decoded at reduced size using the 411dp and 600dp dimensions,
            // then written as a JPEG at quality 100 into the new file.
            newBitmap = Util_BitmapUtils.decodeSampledBitmapFromFile(m_strPicPath,
                    getResources().getDimensionPixelSize(R.dimen.xhdpi_411dp),
                    getResources().getDimensionPixelSize(R.dimen.xhdpi_600dp));

            FileOutputStream fos = null;
            try {
                f.createNewFile();
                fos = new FileOutputStream(f);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();

            } catch (IOException e) {
                e.printStackTrace();
                // On a write error the method returns before the list or the database is touched,
                // so no entry is added for this shot.
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            setPicSuoXiaoVisible(true);


            Bean_PicInfo bean_PicInfo = new Bean_PicInfo();
            bean_PicInfo.strPicPath = strPicPath;
            bean_PicInfo.bSelect = false;
            // The new entry is appended, then the pages are rebuilt, both adapters refreshed and
            // the pager moved to the last page before the paths are saved.
            mPicAddresList.add(bean_PicInfo);


            InitImageData();



            mSuoXiaoImageAdapter.notifyDataSetChanged();
            mImageAdapter.notifyDataSetChanged();
            m_ViewPager.setCurrentItem(mPicAddresList.size() - 1);

            savePicToDB();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //如果不是删除状态
        if (!mbIsDel) {
            // Outside selection mode a tap opens the pager at that position; in selection mode the
            // position goes to the grid adapter.
            m_ViewPager.setCurrentItem(position);
            setPicSuoXiaoVisible(false);
        } else {//如果选中状态
            mSuoXiaoImageAdapter.setnPosition(position);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        //如果不是删除状态
        if (!mbIsDel) {
            // A long press only enters selection mode; returning true consumes it so no item click
            // follows.
            showDelCheckBox(true);
        }


        return true;
    }

    private void showDelCheckBox(boolean bIsDel) {
        // Only place that sets mbIsDel, keeping the flag and the adapter's checkbox display in
        // step; the null check covers calls made before initData creates the adapter.
        this.mbIsDel = bIsDel;
        if (mSuoXiaoImageAdapter != null) {
            mSuoXiaoImageAdapter.setShowCheckBox(mbIsDel);
        }
    }
}
