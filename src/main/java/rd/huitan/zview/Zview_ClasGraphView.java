/*
 * Draws a scrollable measurement chart into three off-screen bitmap layers, stacked as axes and
 * grid, data points, and the touch-selected highlight, and paints them onto the view in that order
 * in onDraw. A caller passes packed byte-pair lists and a mode number to setPointsAndDrawType. On
 * the next draw, onDraw clears the layers and runs one drawing routine and then one nearest-point
 * highlight routine for that mode. The modes plot per-sample thickness dots, crossing vertical and
 * horizontal lines, a smoothed dot plot, a filled waveform with marked bars, and averages over
 * groups of three samples. Axis ranges and marker sizes come from the GangJinGJInfo singleton.
 * Layout fields such as mfLeft, mfXGapS and mfXDesi are written by the drawing routine and read by
 * the highlight routine in the same pass, so the draw must run first; drags handled by a
 * GestureDetector shift the plot by a clamped offset and request a redraw.
 */
package rd.huitan.zview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import rd.common.base.Base_Application;
import rd.huitan.R;
import rd.huitan.bean.Bean_GJAnalyzePara;
import rd.huitan.bean.GangJinGJInfo;

/**
 *   詳細 ： gj用Zview_ClasGraphView
 */

@SuppressLint("HandlerLeak")
public class Zview_ClasGraphView extends View implements GestureDetector.OnGestureListener {
    /**
     * Receives every touch event forwarded from onTouchEvent and calls back into this view's
     * OnGestureListener methods; of those callbacks only onScroll changes any state.
     */
    private GestureDetector mGestureDetector = null;
    private Context m_appContext = null;
    private Base_Application mBase_Application = null; // Application

    /**
     * Each entry is a short array read byte-wise: elements 0 and 1 form a 16-bit position, high
     * byte first, so [1, 44, …] gives (1 << 8) + 44 = 300; element 3 holds the thickness in modes
     * 16 and 18, and the low byte of element 2 holds it in mode 22.
     */
    private ArrayList<short[]> mXListData = null;
    /**
     * Positions of the horizontal lines in mode 17, packed as two bytes in the same way as the x
     * list; only the mode-17 routines read it.
     */
    private ArrayList<short[]> mYListData = null;
    /**
     * Waveform samples for mode 19: element 0 is non-zero at a marked point and then carries that
     * point's thickness in its low byte, and the low byte of element 1 is the signal amplitude.
     */
    private ArrayList<short[]> mBxAllListData = null;

    /**
     * Selects the branch in onDraw; any value other than 16, 17, 18, 19 or 22 draws nothing onto
     * the layers, so only the blank bitmaps are painted.
     */
    private int mnDataType = 0; // 描画种别

    private float mfWidth = 0; // view的宽度
    private float mfHeight = 0; // view的高度
    private float mfLeft = 0; // 坐标left
    private float mfTop = 0; // 坐标top
    private float mfRight = 0; // 坐标right
    private float mfBottom = 0; // 坐标bottom
    /**
     * Pixel width of one major x tick, a tenth of the plot width; major ticks are labelled in
     * steps of 50 data units, so one minor tick (a fifth) stands for 10 units.
     */
    private float mfXGapB = 0; // x轴刻度大
    private float mfXGapS = 0; // x轴刻度小
    private float mfYGapB = 0; // y轴刻度大
    private float mfYGapS = 0; // y轴刻度小

    private float mXRadius = 0; // 圆X半径
    private float mYRadius = 0; // 圆Y半径

    // 坐标
    private float mfXPos = 0; // x坐标
    private float mfYHoudu = 0; // y坐标：厚度
    private float mfXPosBef = 0; // x坐标before
    private float mfYHouduBef = 0; // y坐标before：厚度
    private int mnYHouduVal = 0; // 厚度值
    /**
     * Distance from the touch point to the candidate being tested by a highlight routine.
     */
    private double mdGap1 = 0; // 触摸点距离
    /**
     * Smallest distance found so far in a highlight search; each highlight routine resets it to
     * mfWidth + mfHeight, which exceeds any on-screen distance, before it scans.
     */
    private double mdGap2 = mfWidth; // 最小距离

    private float mfEasureText = 0; // 文本宽度
    private float mfTouchX = 0; // 触摸点x座標
    private float mfTouchY = 0; // 触摸点y座標
    private float mfSheJiHoudu = 0; // 设计厚度
    /**
     * Thickness value placed at mfTop when the minimum thickness exceeds 10; it is subtracted from
     * data values before scaling, so the axis starts there instead of at 0.
     */
    private float mfYInitialCal = 0; // y初期坐标
    private float mfDeviationPLine = 0; // +偏差
    private float mfDeviationNLine = 0; // -偏差

    // wg
    private float mfXBefPos = 0; // x坐標值before
    private float mfYBefPos = 0; // y坐標值before
    private int mYnPos = 0; // y数据值
    private int mYnMaxPos = 0; // y最大数据值
    private float mfYPos = 0; // y坐标
    private int mnHouDuMin = 0; // HouDuMin
    private int mnHouDuMax = 0; // HouDuMax

    // 画笔
    private Paint mCoordPaint = null; // 画笔(网络)
    private Paint mPointPaint = null; // 通常画笔
    private Paint mTextPaint = null; // 数字文本画笔
    private Paint mRedTextPaint = null; // 数字文本画笔
    private Paint mDotteLinePaint = null; // 虚线画笔
    private Paint mRedDotteLinePaint = null; // 红虚线画笔
    private Paint mRedPointPaint = null; // 红色画笔
    private Path mRedPath = null; // 红路径画笔
    private Path mBxPath = null; // 波形路径
    private Path mPath = null; // 路径

    // bitmap/canvas
    private SoftReference<Bitmap> mCoordBitmap = null; // bitmap(网络)
    private SoftReference<Bitmap> mPointBitmap = null; // bitmap(点)
    private SoftReference<Bitmap> mRedPointBitmap = null; // bitmap(剪断点、抓取点)
    private Canvas mCoordCanvas = null; // bitmap画布(网络)
    private Canvas mPointCanvas = null; // bitmap画布(点)
    private Canvas mRedPointCanvas = null; // bitmap画布(剪断点、抓取点)

    /**
     * Index of the entry picked by the last highlight search; in mode 19 it counts only marked
     * points, and in mode 22 it is the number of the three-sample group.
     */
    private int m_nClickPosition = 0; // 操作点位置

    /**
     * When true and no scroll has happened, mode 18 redraws only the highlight layer and keeps the
     * other two layers as they are; onScroll sets it back to false.
     */
    private boolean mbRefreshPoint = false; // true:只重绘红点
    // x,y始终坐标点
    private int mnXFirstPos = -1;
    private int mnXLastPos = -1;
    private int mnYFirstPos = -1;
    private int mnYLastPos = -1;

    /**
     * Passed to DrawYCoord and checked in drawPmView, where it adds the dashed vertical grid
     * lines.
     */
    private boolean mbGridSetOn = true; //背景设定(true:有、false:无)

    /**
     * Dash pattern of 15 pixels on and 13 off, shared by both dashed paints.
     */
    private DashPathEffect m_Path50 = null; //虚线50
    private DashPathEffect m_Path60 = null; //虚线60

    //gj配色
    private String strColorRed = "#FF0000"; //红色
    private String strColorGrey = "#707070"; //灰色
    private String strColorGreen = "#06B416"; //緑色
    /**
     * Holds the same value as strColorRed; it strokes the marked-point bars in mode 19 and fills
     * the data dots in mode 18.
     */
    private String strColorBxBlueLine = "#FF0000"; //级厚直线
    private String strColorBxBlueWave = "#1390FC"; //蓝色（级厚波形）
    private String strColorJGJBlueLine = "#0000FF"; //蓝色（级厚直线）

    //x轴
    private float mfXDesi = 0; //x偏移后的起始坐标
    /**
     * Horizontal scroll offset in pixels, kept by onScroll between -(mfXGapB * (mnXCoordMax - 10))
     * and 0 and added to mfLeft to give mfXDesi.
     */
    private float mfXScrollDistance = 0; //x画面移动距离
    /**
     * Number of major x ticks needed by the data, never fewer than 10; onScroll allows horizontal
     * scrolling only when it exceeds 10, the number that fits the plot width.
     */
    private int mnXCoordMax = 0; //x最大坐标
    /**
     * Vertical counterpart of mnXCoordMax; only drawWgView sets it, and only drawWgView reads the
     * vertical scroll offset it limits.
     */
    private int mnYCoordMax = 0; //y最大坐标
    private float mfYDesi = 0; //y偏移后的起始坐标
    private float mfYScrollDistance = 0; //y画面移动距离
    private int mXnMaxPos = 0; //x最大数据值
    /**
     * Number of major y ticks; each major tick spans 5 thickness units and the y gaps are derived
     * from it.
     */
    private int m_nImax = 0;

    //GestureDetector
    private boolean mbScroll = false; //true：已移动画面、false：未移动

    /**
     * 初始化
     *
     * @param context
     *            context[Activity]
     * @param attrs
     *            属性
     */
    public Zview_ClasGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // context取得
        m_appContext = context;
        // GestureDetector初始化
        if (null == mGestureDetector) {
            // The view is its own gesture listener, so the detector's callbacks land in the
            // methods at the end of this class.
            mGestureDetector = new GestureDetector(context, this);
        }
        // Applicationインスタンス取得
        if (mBase_Application == null) {
            // Application singleton; DrawWgRedPoint writes bWgClickXData on it to report whether
            // the last mode-17 selection was an x line or a y line.
            mBase_Application = Base_Application.getInstance();
        }

    }

    /**
     * 设定数据并描画
     * @param XListData x数据
     * @param YListData y数据
     * @param BxAllListData 波形数据
     * @param nDataType
     *            描画種別【煤岩:16、wg:17、平滑処理:18、波形:19、频率分布:22】
     */
    public void setPointsAndDrawType(ArrayList<short[]> XListData, ArrayList<short[]> YListData,
                                     ArrayList<short[]> BxAllListData, int nDataType) {
        // 数据制定
        mXListData = XListData;
        // The three lists are stored by reference, so the drawing routines read whatever the
        // caller's lists hold at draw time.
        mYListData = YListData;
        mBxAllListData = BxAllListData;
        // 描画種別
        mnDataType = nDataType;
        // 描画
        invalidate();
    }

    /**
     * 设定列表項目选択事件并描画
     *
     * @param listener
     *            列表項目选択事件
     */
    public void SetOnItemClickListener(AdapterView.OnItemClickListener listener) {
        m_listener = listener;
        invalidate();
    }

    /**
     * 列表項目选択事件
     */
    AdapterView.OnItemClickListener m_listener = null;

    /**
     * Bitmap解放
     */
    @Override
    protected void onDetachedFromWindow() {
        // Bitmap解放
        if (mCoordBitmap != null && !mCoordBitmap.get().isRecycled()) {
            // Each layer bitmap is recycled and both it and its canvas are dropped, so the first
            // onDraw after the view is attached again rebuilds all three layers.
            mCoordBitmap.get().recycle();
            mCoordBitmap = null;
            mCoordCanvas = null;
        }
        if (mPointBitmap != null && !mPointBitmap.get().isRecycled()) {
            mPointBitmap.get().recycle();
            mPointBitmap = null;
            mPointCanvas = null;
        }
        if (mRedPointBitmap != null && !mRedPointBitmap.get().isRecycled()) {
            mRedPointBitmap.get().recycle();
            mRedPointBitmap = null;
            mRedPointCanvas = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 窗口可视状态变化
     *
     * @param visibility
     *            可视状态
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * View尺寸变化
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every pixel size used by the drawing routines is derived from these two fields,
        // including the size of the layer bitmaps created in onDraw.
        super.onSizeChanged(w, h, oldw, oldh);

        // view的宽度
        mfWidth = w;
        // view的高度
        mfHeight = h;
    }

    /**
     * 描画
     *
     * @param canvas
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {

        // 画布初始化(网络)
        if (mCoordCanvas == null) {
            // The layers are Canvas objects bound to their own ARGB bitmaps and are created lazily
            // on the first draw; Bitmap.createBitmap needs a non-zero size, so this relies on
            // onSizeChanged having set mfWidth and mfHeight.
            mCoordCanvas = new Canvas();
            mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // bitmap(网络)
        if (mCoordBitmap == null) {
            // The bitmap has the view's own size, so it can be drawn at (0, 0) onto the view
            // canvas without scaling.
            mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight,
                    Bitmap.Config.ARGB_8888));
            mCoordCanvas.setBitmap(mCoordBitmap.get());
        }

        // 画布初始化(通常)
        if (mPointCanvas == null) {
            mPointCanvas = new Canvas();
            mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // bitmap(通常)
        if (null == mPointBitmap) {
            mPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight,
                    Bitmap.Config.ARGB_8888));
            mPointCanvas.setBitmap(mPointBitmap.get());
        }

        // 画布初始化(剪断点、抓取点)
        if (mRedPointCanvas == null) {
            mRedPointCanvas = new Canvas();
            mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // bitmap(剪断点、抓取点)
        if (null == mRedPointBitmap) {
            mRedPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight,
                    Bitmap.Config.ARGB_8888));
            mRedPointCanvas.setBitmap(mRedPointBitmap.get());
        }
        // 画笔（网络）
        if (mCoordPaint == null) {
            mCoordPaint = new Paint();
            // Paint sizes scale with the view height: stroke height/600 and text height/35, so a
            // 600-pixel-tall view gets a 1-pixel stroke and text of about 17 pixels.
            SetPaint(mCoordPaint, Paint.Style.STROKE, mfHeight / 600, mfHeight / 35);
        }

        // 画笔（数字文本）
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);
        }
        // 画笔（绿色数字文本）
        if (mRedTextPaint == null) {
            mRedTextPaint = new Paint();
            SetPaint(mRedTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);
            // Text paint for the spacing labels; modes 16 and 17 later turn the green set here to
            // white.
            mRedTextPaint.setColor(Color.parseColor(strColorGreen));
        }
        //画笔（通常）
        if (mPointPaint == null) {
            mPointPaint = new Paint();
            // A stroke of height/300 is twice the width of the grid paint's stroke.
            SetPaint(mPointPaint, Paint.Style.FILL, mfHeight / 300, mfHeight / 35);
        }

        //画笔(红色)
        if (mRedPointPaint == null) {
            mRedPointPaint = new Paint();
            SetPaint(mRedPointPaint, Paint.Style.FILL, mfHeight / 300, mfHeight / 35);
            mRedPointPaint.setColor(Color.parseColor(strColorRed));
        }

        // 虚线效果
        if (m_Path50 == null) {
            m_Path50 = new DashPathEffect(new float[] { 15, 13 }, 0);
        }
        // 虚线画笔
        if (mDotteLinePaint == null) {
            mDotteLinePaint = new Paint();
            SetPaint(mDotteLinePaint, Paint.Style.STROKE, mfHeight / 1200, mfHeight / 35);
            mDotteLinePaint.setPathEffect(m_Path50);
        }

        // 红虚线画笔
        if (mRedDotteLinePaint == null) {
            mRedDotteLinePaint = new Paint();
            // A thicker dashed paint for the design-thickness line; drawHdView later turns it grey
            // and thins it for its separator line, and DrawYCoord sets its red again on each call.
            SetPaint(mRedDotteLinePaint, Paint.Style.STROKE, mfHeight / 200, mfHeight / 35);
            mRedDotteLinePaint.setColor(Color.parseColor(strColorRed));
            mRedDotteLinePaint.setPathEffect(m_Path50);
        }

        // 路径
        if (mPath == null) {
            mPath = new Path();
        }
        // 波形路径
        if (mBxPath == null) {
            mBxPath = new Path();
        }
        // 红色虚线路径
        if (mRedPath == null) {
            mRedPath = new Path();
        }

        // 按描画种别切替
        switch (mnDataType) {
            // 煤岩
            case 16:
                // Every full redraw clears all three layers first, because the drawing routines
                // only add pixels and would otherwise paint over the previous frame.
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawHdView();
                // The highlight is recomputed from the stored touch position unless a scroll has
                // taken place, in which case the highlight layer stays empty.
                if (!mbScroll) {
                    DrawHdRedPoint();
                }
                break;
            // wg
            case 17:
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawWgView();
                if (!mbScroll) {
                    DrawWgRedPoint();
                }
                break;
            // 平滑処理
            case 18:
                // Fast path: only the highlight layer is cleared and redrawn, relying on the grid
                // and point layers and the layout fields from the previous full draw.
                if (mbRefreshPoint && !mbScroll) {
                    // 只重绘红点
                    mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    DrawPmRedPoint();
                    break;
                }
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawPmView();
                if (!mbScroll) {
                    DrawPmRedPoint();
                }
                break;
            // 波形
            case 19:
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawBxView();
                if (!mbScroll) {
                    DrawBxRedPoint();
                }
                break;
            // 频率分布
            case 22:
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                DrawFcView();
                if (!mbScroll) {
                    DrawFcRedPoint();
                }
                break;
            default:
                break;
        }

        // 合成各图层
        canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
        canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
        canvas.drawBitmap(mRedPointBitmap.get(), 0, 0, mRedPointPaint);

        super.onDraw(canvas);
    }

    /**
     * 煤岩描画
     */
    private void drawHdView() {

        //y轴坐标描画
        DrawYCoord(mbGridSetOn);

        // Reset here so that an empty list leads to the minimum of 10 ticks below.
        mXnMaxPos = 0; //x最大数据值
        //x点半径
        if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            // The dot radius follows getNZhiJing1 clamped to the range 14 to 22 and scaled by
            // width/3000; a value of 30 on a 1500-pixel-wide view gives 1500/3000 * 22 = 11
            // pixels.
            mXRadius = mfWidth / 3000 * 14;
        } else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000 * 22;
        } else {
            mXRadius = mfWidth / 3000 * GangJinGJInfo.getInstance().getNZhiJing1();
        }

        //x轴刻度
        mfXGapB = (mfRight - mfLeft) / 10; //x轴刻度大
        mfXGapS = mfXGapB / 5; //x轴刻度小

        //x轴数据存在时
        if (mXListData.size() > 0) {
            // 最新Index
            int nMaxIndex = mXListData.size() - 1;
            // The position of the last entry is taken as the largest, so the list is read as
            // sorted by ascending position.
            mXnMaxPos = ((mXListData.get(nMaxIndex)[0] << 8) & 0xFF00) + (mXListData.get(nMaxIndex)[1] & 0x00FF);
        }
        //x轴坐标最大值
        if (mXnMaxPos / 500 < 1) {
            // Below 500 units the axis shows the fixed 10 major ticks (0 to 500); otherwise it
            // rounds up to whole 50-unit ticks, so 620 gives 620/50 + 1 = 13 ticks and 650 gives
            // exactly 13.
            mnXCoordMax = 10;
        } else if (mXnMaxPos % 50 != 0) {
            mnXCoordMax = mXnMaxPos / 50 + 1;
        } else {
            mnXCoordMax = mXnMaxPos / 50;
        }

        //x起始坐标
        mfXDesi = mfLeft + mfXScrollDistance;

        //文本画笔
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));

        //x轴刻度描画
        for (int j = 0; j < mnXCoordMax + 1; j++) {
            // 大刻度
            if (mfXDesi + (mfXGapB * j) >= mfLeft && (mfXDesi + (mfXGapB * j)) <= mfRight)
            {
                // x轴标线
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * j, mfTop, mfXDesi + mfXGapB * j,
                        mfHeight / 19, mCoordPaint);

                // 刻度文本
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * (j)));
                // Major ticks are labelled 0, 50, 100 and so on, and a tick is drawn only when its
                // scrolled position falls between mfLeft and mfRight.
                mCoordCanvas.drawText(String.valueOf(50 * j), mfXDesi + mfXGapB * j
                        - mfEasureText / 2, mfHeight / 21, mTextPaint);
            }

            //小刻度
            if (j < mnXCoordMax) {
                // Four minor ticks lie between neighbouring majors, and none follow the last major
                // tick.
                for (int k = 1; k < 5; k++) {
                    if (mfXDesi + mfXGapB * j + mfXGapS * k >= mfLeft && mfXDesi + mfXGapB * j + mfXGapS * k <= mfRight) {

                        // x轴标线
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * j + mfXGapS * k, mfTop,
                                mfXDesi + mfXGapB * j + mfXGapS * k, mfHeight / 16.2f, mCoordPaint);

                    }
                }
            }
        }

        if (mXListData == null) {
            return;
        }

        //x轴数据存在时画虚线
        if (mXListData.size() > 0) {
            // A grey dashed separator at mfTop + height/20 divides the tick labels above it from
            // the spacing labels drawn lower, at mfTop + height/12.
            mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_979797));
            mRedDotteLinePaint.setStrokeWidth(mfWidth / 600);
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfTop + mfHeight / 20);
            mRedPath.lineTo(mfRight, mfTop + mfHeight / 20);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
        }

        //x轴始终位置
        mnXFirstPos = -1;
        mnXLastPos = -1;
        //x前回坐标
        mfXBefPos = 0;

        //点文本画笔
        mPointPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));

        //画笔色白色
        mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        // The point paint is white with a 2-pixel stroke for the dots, the lines down to them and
        // their value text.
        mPointPaint.setStrokeWidth(2);
        //间距文本画笔
        mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        // Spacing labels in this mode are white and set at 8dp.
        mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8dp));

        //全数据描画
        for (int i = 0; i < mXListData.size(); i++) {
            // x轴坐标
            mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                    + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;
            // The position becomes value/10 minor ticks right of the scrolled origin, so 125 with
            // mfXGapS 16 and no scroll lands 200 pixels right of mfLeft; the first entry seeds
            // mfXBefPos with its own position.
            if (mfXBefPos == 0) {
                mfXBefPos = mfXPos;
            }

            //厚度坐标
            mnYHouduVal = mXListData.get(i)[3];
            // Thickness maps downward from mfTop at one minor y tick per unit; when the minimum is
            // above 10 the axis starts at mfYInitialCal, so a value of 27 with mfYInitialCal 15
            // and mfYGapS 8 sits 96 pixels below mfTop.
            if (mnHouDuMin > 10) {
                //厚度最小值10以上
                mfYHoudu = ((float) mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
            } else {
                //厚度最小值10以下
                mfYHoudu = (float) mnYHouduVal * mfYGapS + mfTop;
            }

            // Only visible entries are drawn and recorded as first and last; off-screen positions
            // are clamped to the nearest edge, so a spacing label between a hidden entry and a
            // visible one is centred inside the plot.
            if (mfXPos >= mfLeft && mfXPos <= mfRight) {

                //x始终坐标
                if (mnXFirstPos < 0) {
                    mnXFirstPos = i;
                }
                mnXLastPos = i;

                //圆点
                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
                //縦线
                mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);

                //厚度值
                mPointCanvas.drawText(String.valueOf(mnYHouduVal),
                        mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4, mPointPaint);

            } else {
                if (mfXPos > mfRight) {
                    mfXPos = mfRight;
                }
                if (mfXPos < mfLeft) {
                    mfXPos = mfLeft;
                }
            }
            //间距表示
            if (mfXBefPos != mfXPos && i > 0) {
                // The spacing label is the difference between the packed positions of this entry
                // and the previous one, centred between their pixel positions; it is skipped when
                // both are clamped to the same edge and their positions are therefore equal.
                mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                        + (mXListData.get(i - 1)[1] & 0x00FF))));

                mCoordCanvas.drawText(
                        String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                                + (mXListData.get(i - 1)[1] & 0x00FF))),
                        mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfTop + mfHeight / 12, mRedTextPaint);
            } else if (i == 0 && mnXFirstPos == 0) {
                // The first entry, when it is visible, is labelled with its own position, centred
                // between mfLeft and its dot.
                mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF)));

                mCoordCanvas.drawText(
                        String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                + (mXListData.get(i)[1] & 0x00FF)),
                        mfLeft + (mfXPos - mfLeft) / 2 - mfEasureText / 2, mfTop + mfHeight / 12, mRedTextPaint);
            }

            //坐标更新
            mfXBefPos = mfXPos;
        }
    }

    /**
     * 触摸点描画（煤岩）
     */
    private void DrawHdRedPoint() {
        // Selection state is reset so that a touch hitting nothing leaves mfXPosBef at 0 and draws
        // no marker. A candidate must lie within 4 dot radii of the touch in both x and y, the
        // smallest straight-line distance wins, ties go to the later entry, and the formulas
        // repeat drawHdView's, so its layout fields must come from the same pass.
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mnYHouduVal = 0;
        mfXPosBef = 0;
        mfYHouduBef = 0;

        // 无数据时回避
        if (mXListData == null) {
            return;
        }

        //红色画笔
        mRedPointPaint.setColor(Color.parseColor(strColorRed));
        //查找离触摸点最近的数据
        for (int i = 0; i < mXListData.size(); i++) {

            // x轴坐标
            mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                    + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;

            //厚度坐标
            if (mnHouDuMin > 10) {
                //厚度最小值10以上
                mfYHoudu = ((float) mXListData.get(i)[3] - mfYInitialCal) * mfYGapS + mfTop;
            } else {
                //厚度最小值10以下
                mfYHoudu = ((float) mXListData.get(i)[3]) * mfYGapS + mfTop;
            }

            //触摸点在范围内
            if ((mfXPos - (mXRadius * 4) <= mfTouchX) && (mfTouchX <= mfXPos + (mXRadius * 4)) &&
                    (mfYHoudu - (mXRadius * 4) <= mfTouchY) && (mfTouchY <= mfYHoudu + (mXRadius * 4))) {

                // 距离获取
                mdGap1 = Math.sqrt(
                        Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
                //与最小距离比较
                if (mdGap1 <= mdGap2) {

                    //mdGap2更新
                    mdGap2 = mdGap1;
                    // 触摸点x坐标保持
                    mfXPosBef = mfXPos;
                    // 触摸点y坐标保持
                    mfYHouduBef = mfYHoudu;
                    // 触摸点数据保持
                    mnYHouduVal = mXListData.get(i)[3];
                    // 触摸点index保持
                    m_nClickPosition =  i;
                }
            }
        }

        //指定点表示
        if (mfXPosBef > 0 && mfYHouduBef > 0) {
            //圆点
            mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
            // The selected thickness is written beside the red dot, offset one radius right and
            // one radius down.
            mRedPointCanvas.drawText(String.valueOf(mnYHouduVal),
                    mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
        }
    }

    /**
     * 波形描画
     */
    private void drawBxView() {
        //右侧留白
        float fTextLeft = mfWidth / 24;
        //x轴起点
        mfLeft = mfWidth / 12;
        //y轴起点
        mfTop = mfHeight / 14;
        //x轴终点
        mfRight = mfWidth - fTextLeft;
        //y轴终点
        mfBottom = mfHeight - (mfHeight / 8);
        //y轴刻度数
        m_nImax = ((GangJinGJInfo.getInstance().getNHouDuMax()-GangJinGJInfo.getInstance().getNHouDuMin()+10)/10)*2+2;
        //坐标轴刻度（y，大刻度）
        mfYGapB = (mfBottom - mfTop) / m_nImax;
        //坐标轴刻度（y，小刻度）
        mfYGapS = mfYGapB / 5;

        //坐标轴刻度（x，大刻度）
        mfXGapB = (mfRight - mfLeft) / 10;
        //坐标轴刻度（x，小刻度）
        mfXGapS = mfXGapB / 5;

        // 数字表示位置
        float fHouDuValBottom = mfBottom + mfHeight / 30;
        // 虚线起点
        float fHouDuLineBottom = mfBottom + mfHeight / 22;
        // 距离表示位置
        float fJianJuValBottom = mfBottom + mfHeight / 13;
        float fhongzitop = mfBottom + mfHeight / 11;
        //前回坐标
        mfXBefPos = 0;

        //坐标色
        mCoordPaint.setColor(Color.WHITE);

        //外框
        mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);
        //x轴线
        mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight, mfBottom, mCoordPaint);

        //x最大值
        mXnMaxPos = mBxAllListData.size()*2;
        // Each waveform sample takes 2 position units, so mXnMaxPos is twice the sample count; 400
        // samples give 800 units and 800/50 = 16 major ticks, 6 of which are reached by scrolling.
        if (mXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else if (mXnMaxPos % 50 != 0) {
            mnXCoordMax = mXnMaxPos / 50 + 1;
        } else {
            mnXCoordMax = mXnMaxPos / 50;
        }

        //x起始坐标
        mfXDesi = mfLeft + mfXScrollDistance;

        // This is the same scrolled tick ruler as in the other modes, labelled 0, 50, 100 and so
        // on along the top edge.
        for (int i = 0; i < mnXCoordMax + 1; i++) {

            // 大刻度
            if (mfXDesi + mfXGapB * i >= mfLeft && (mfXDesi + mfXGapB * i) <= mfRight) {

                //x轴标线
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i,
                        mfHeight / 19, mCoordPaint);

                // 刻度文本
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * (i )));
                mCoordCanvas.drawText(String.valueOf(50 * i ), mfXDesi + mfXGapB * i
                        - mfEasureText / 2, mfHeight / 21, mTextPaint);

            }

            // 小刻度
            if (i < mnXCoordMax) {
                for (int k = 1; k < 5; k++) {
                    if (mfXDesi + mfXGapB * i + mfXGapS * k >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * k <= mfRight) {
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * k, mfTop,
                                mfXDesi + mfXGapB * i + mfXGapS * k, mfHeight / 16.2f, mCoordPaint);
                    }
                }
            }
        }

        //波形用画笔(蓝色)
        mTextPaint.setColor(Color.parseColor(strColorBxBlueWave));
        //波形路径
        mBxPath.reset();
        // The filled wave area starts at the bottom-left corner of the plot frame.
        mBxPath.moveTo(mfLeft, mfBottom);
        if (mBxAllListData == null) {
            return;
        }
        //波形描画
        for (int i = 0; i < mBxAllListData.size(); i++) {
            //非级厚点
            if (mBxAllListData.get(i)[0] == 0){
                // x轴坐标
                mfXPos = (mfXGapB / 50)*2 * i + mfXDesi;
                //超出左侧时设为左侧
                if (mfXPos < mfLeft) {
                    mfXPos = mfLeft;
                }
                //超出右侧时设为右侧
                if (mfXPos > mfRight) {
                    mfXPos = mfRight;
                }
                // y轴坐标
                mfYPos = mfBottom - (((short) (mBxAllListData.get(i)[1] & 0x00FF)) * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal);

                // Unmarked samples trace the wave: x advances mfXGapB/50 * 2 pixels per sample and
                // is clamped to the frame, and the height is amplitude/fMaxBxSignal of the plot
                // height above mfBottom, so an amplitude equal to fMaxBxSignal reaches mfTop.
                mBxPath.lineTo(mfXPos, mfYPos);
            }

        }
        // The path drops back to the bottom at the last x and closes, and mTextPaint in FILL style
        // fills the enclosed area blue before SetPaint restores that paint.
        mBxPath.lineTo(mfXPos, mfBottom);
        mBxPath.close();
        mCoordCanvas.drawPath(mBxPath, mTextPaint);

        //文本画笔复原
        SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);

        //x始终位置
        mnXFirstPos = -1;
        mnXLastPos = -1;
        // nCount numbers the marked points in order, and nCountBef holds 2 * (index + 1) of the
        // previous marked sample for the spacing label.
        int nCount=0;
        int nCountBef=0;
        //级厚线宽
        mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
        // This second pass handles only marked samples and draws each as a bar from its wave
        // height down to mfBottom, getNZhiJing1 * width/4800 wide, so 16 on a 1200-pixel-wide view
        // gives 4 pixels.
        for (int i = 0; i < mBxAllListData.size(); i++) {
            if (mBxAllListData.get(i)[0]!= 0){
                // x轴坐标
                mfXPos = mfXGapB / 50*2 * i + mfXDesi;
                //超出左侧时设为左侧
                if (mfXPos < mfLeft) {
                    mfXPos = mfLeft;
                }
                //超出右侧时设为右侧
                if (mfXPos > mfRight) {
                    mfXPos = mfRight;
                }
                //前回坐标
                if (mfXBefPos == 0){
                    mfXBefPos = mfXPos;
                }
                //y轴坐标
                mfYPos = mfBottom - ( ((short)(mBxAllListData.get(i)[1] & 0x00FF ))  * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal );

                // 在显示范围内时描画（x始、x终保持）
                if (mfXPos > mfLeft && mfXPos < mfRight) {
                    // The first and last visible values stored here are marked-point ordinals, not
                    // sample indices.
                    if (mnXFirstPos < 0) {
                        mnXFirstPos = nCount;
                    }
                    mnXLastPos = nCount;

                    mRedPointPaint.setStrokeWidth(mXRadius);
                    mRedPointPaint.setColor(Color.parseColor(strColorBxBlueLine));
                    //级厚直线
                    mCoordCanvas.drawLine(mfXPos, mfYPos, mfXPos, mfBottom, mRedPointPaint);
                    // 厚度值
                    mfEasureText = mTextPaint.measureText(String.valueOf(mBxAllListData.get(i)[0]&0x00ff));
                    // The thickness, taken from the low byte of element 0, is centred under the
                    // bar.
                    mCoordCanvas.drawText(String.valueOf(mBxAllListData.get(i)[0]&0x00ff), mfXPos - mfEasureText / 2, fHouDuValBottom, mTextPaint);

                    // The dashed drop line under each bar is drawn only when the x list has more
                    // than one entry.
                    if (mXListData.size() > 1) {
                        // 虚线
                        mPath.reset();
                        mPath.moveTo(mfXPos, fHouDuLineBottom);
                        mPath.lineTo(mfXPos, fJianJuValBottom);
                        mPath.close();
                        mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    }
                }

                //前回点
                if (mfXBefPos == 0) {
                    mfXBefPos = mfXPos;
                }
                //横线画笔(绿色)
                mRedPointPaint.setColor(Color.parseColor(strColorGreen));
                mRedPointPaint.setStrokeWidth(mfWidth / 600);
                // A green baseline below the frame joins consecutive marked points; it uses the
                // clamped positions, so it stays within the frame's width.
                mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 15, mfXPos, mfBottom + mfHeight / 15, mRedPointPaint);
                //间距表示
                if (mfXBefPos != mfXPos) {
                    // The label is 2 * (i + 1) - nCountBef, twice the sample distance, so marks at
                    // samples 4 and 9 give 20 - 10 = 10; the first mark gets no label because
                    // mfXBefPos was seeded with its own position.
                    mfEasureText = mTextPaint.measureText(String.valueOf(2 * (i + 1) - nCountBef));
                    mCoordCanvas.drawText(String.valueOf(2 * (i + 1) - nCountBef),
                            mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, fJianJuValBottom - mfHeight / 25, mRedTextPaint);
                }
                nCountBef=2*(i+1);
                //坐标更新
                mfXBefPos = mfXPos;
                // Restores the red paint's usual stroke of width/300 after the thin baseline.
                mRedPointPaint.setStrokeWidth(mfWidth / 300);
                nCount++;
            }
        }
    }

    /**
     * 触摸点描画（波形）
     */
    private void DrawBxRedPoint() {
        // Resets the search state; a selection is shown only if mfXPosBef ends above 0.
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        //前回数据保持
        mfXPosBef = 0;
        mfYHouduBef = 0;

        // 无数据时回避
        if (mBxAllListData == null) {
            return;
        }

        //级厚线宽
        mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
        // The red stroke has the same width as the marked bars, so the red bar covers the bar it
        // selects.
        mRedPointPaint.setStrokeWidth(mXRadius);
        mRedPointPaint.setColor(Color.parseColor(strColorRed));

        //查找离触摸点最近的级厚点
        int nCount=0;
        // Only marked samples are tested: a hit needs the touch x within width/300 * 5 of the bar,
        // the vertical position is ignored, and the smallest horizontal gap wins, with ties going
        // to the later point.
        for (int i = 0; i < mBxAllListData.size(); i++) {
            //级厚点
            if (mBxAllListData.get(i)[0] != 0) {
                // x轴坐标
                mfXPos = (mfXGapB / 50 * 2) * i + mfXDesi;
                // y轴坐标
                mfYPos = mfBottom - (((short) (mBxAllListData.get(i)[1] & 0x00FF)) * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal);

                //触摸点在范围内
                if ((mfXPos - (mfWidth / 300 * 5) <= mfTouchX) && (mfTouchX <= mfXPos + (mfWidth / 300 * 5))) {

                    // 距离获取
                    mdGap1 = Math.abs(mfXPos - mfTouchX);
                    //与最小距离比较
                    if (mdGap1 <= mdGap2) {

                        //mdGap2更新
                        mdGap2 = mdGap1;
                        // 触摸点x坐标保持
                        mfXPosBef = mfXPos;
                        // 触摸点y坐标保持
                        mfYHouduBef = mfYPos;
                        // 触摸点index保持
                        m_nClickPosition = nCount;
                    }
                }
                // nCount supplies the marked-point ordinal that is stored in m_nClickPosition.
                nCount++;
            }
        }
        mRedPointPaint.setColor(Color.parseColor(strColorRed));

        //指定点表示
        if (mfXPosBef > 0) {
            // The chosen bar is redrawn in red from its wave height down to the bottom.
            mRedPointCanvas.drawLine(mfXPosBef, mfYHouduBef, mfXPosBef, mfBottom, mRedPointPaint);

        }
    }

    /**
     * 平滑処理描画
     */
    private void drawPmView() {
        //y轴坐标描画
        DrawYCoord(mbGridSetOn);

        //x轴刻度
        mfXGapB = (mfRight - mfLeft) / 10; //x轴刻度大
        mfXGapS = mfXGapB / 5; //x轴刻度小

        mXnMaxPos = 0; //x最大数据值
        //x点半径
        if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            mXRadius = mfWidth / 3000 * 14;
        } else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000 * 22;
        } else {
            mXRadius = mfWidth / 3000 * GangJinGJInfo.getInstance().getNZhiJing1();
        }

        //x轴数据存在时
        if (mXListData.size() > 0) {
            // 最新Index
            int nMaxIndex = mXListData.size() - 1;
            // The last position is doubled here; a last raw value of 300 gives 600, which is not
            // below 500 and divides evenly by 50, so the axis gets 12 major ticks.
            mXnMaxPos = (((mXListData.get(nMaxIndex)[0] << 8) & 0xFF00) + (mXListData.get(nMaxIndex)[1] & 0x00FF)) * 2;
        }
        //x轴坐标最大值
        if (mXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else if (mXnMaxPos % 50 != 0) {
            mnXCoordMax = mXnMaxPos / 50 + 1;
        } else {
            mnXCoordMax = mXnMaxPos / 50;
        }

        //x起始坐标
        mfXDesi = mfLeft + mfXScrollDistance;

        //x轴刻度描画
        for (int i = 0; i < mnXCoordMax + 1; i++) {
            // 大刻度
            if (mfXDesi + (mfXGapB * i) >= mfLeft && (mfXDesi + (mfXGapB * i)) <= mfRight) {
                // x轴标线
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19, mCoordPaint);

                // 刻度文本
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * (i)));
                mCoordCanvas.drawText(String.valueOf(50 * i), mfXDesi + mfXGapB * i - mfEasureText / 2, mfHeight / 21, mTextPaint);

                // With the grid on, dashed vertical lines cross the plot at the interior major
                // ticks only, not at the first or the last.
                if (i > 0 && i < mnXCoordMax && mbGridSetOn == true) {
                    mPath.reset();
                    mPath.moveTo(mfXDesi + mfXGapB * i, mfTop);
                    mPath.lineTo(mfXDesi + mfXGapB * i, mfBottom);
                    mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                }
            }

            //小刻度
            if (i < mnXCoordMax) {
                for (int k = 1; k < 5; k++) {
                    if (mfXDesi + mfXGapB * i + mfXGapS * k >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * k <= mfRight) {

                        // x轴标线
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * k, mfTop, mfXDesi + mfXGapB * i
                                + mfXGapS * k, mfHeight / 16.2f, mCoordPaint);
                    }
                }
            }
        }

        if (mXListData == null) {
            return;
        }

        //x轴始终位置
        mnXFirstPos = -1;
        mnXLastPos = -1;

        //x前回坐标
        mfXBefPos = 0;
        //数据描画
        for (int i = 0; i < mXListData.size(); i++) {
            // x轴坐标
            if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
            {
                // GY71 positions are doubled before scaling, while GY31 positions are used as they
                // are.
                mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF))*2 / 10 * mfXGapS + mfXDesi;
            }
            else if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31"))
            {
                mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;
            }


            // The first entry seeds mfXBefPos so that the first green spacing segment has zero
            // length.
            if (mfXBefPos == 0) {
                mfXBefPos = mfXPos;
            }

            //厚度坐标
            mnYHouduVal = mXListData.get(i)[3];
            // This is the same thickness-to-pixel mapping as in drawHdView, so the dots line up
            // with the axis from DrawYCoord.
            if (mnHouDuMin > 10) {
                //厚度最小值10以上
                mfYHoudu = ((float) mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
            } else {
                //厚度最小值10以下
                mfYHoudu = (float) mnYHouduVal * mfYGapS + mfTop;
            }

            //在显示范围内
            if (mfXPos >= mfLeft && mfXPos <= mfRight) {

                //x始终坐标
                if (mnXFirstPos < 0) {
                    mnXFirstPos = i;
                }
                mnXLastPos = i;

                //圆点
                mPointPaint.setColor(Color.parseColor(strColorBxBlueLine));
                // Dots are filled with strColorBxBlueLine, and each value is written in green
                // beside its dot.
                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);

                //厚度值
                mPointPaint.setColor(Color.parseColor(strColorGreen));
                mPointCanvas.drawText(String.valueOf(mnYHouduVal),
                        mfXPos + (float) mXRadius, mfYHoudu + (float) mXRadius, mPointPaint);
                //首个数据选中时画红点
                if (i == m_nClickPosition && m_nClickPosition == 0 && mbScroll==false ) {
                    // When the stored selection is the first entry and no scroll has happened, its
                    // red marker is drawn here too; DrawPmRedPoint still runs after this in
                    // onDraw.
                    mRedPointPaint.setColor(Color.parseColor(strColorRed));
                    //圆点
                    mRedPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mRedPointPaint);
                    //厚度值
                    mRedPointCanvas.drawText(String.valueOf(mnYHouduVal),
                            mfXPos + mXRadius, mfYHoudu + mXRadius, mRedPointPaint);
                }

                //垂直虚线
                if (mXListData.size() > 1) {
                    // A short green dashed tick below the frame marks each visible entry; the
                    // dashed paint is set back to white afterwards because the grid lines and
                    // other modes use it in white.
                    mDotteLinePaint.setColor(Color.parseColor(strColorGreen));
                    mPath.reset();
                    mPath.moveTo(mfXPos, mfBottom);
                    mPath.lineTo(mfXPos, mfBottom + mfBottom / 20);
                    mPath.close();
                    mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    mDotteLinePaint.setColor(Color.WHITE);
                }
            } else {
                if (mfXPos > mfRight) {
                    mfXPos = mfRight;
                }
                if (mfXPos < mfLeft) {
                    mfXPos = mfLeft;
                }
            }

            //间距横线
            mRedPointPaint.setColor(Color.parseColor(strColorGreen));
            // A green spacing line at mfBottom + height/20 runs from the previous position to this
            // one, both clamped to the frame.
            mRedPointPaint.setStrokeWidth(mfWidth / 600);
            mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);

            //间距表示
            if (mfXBefPos != mfXPos) {
                if (i > 0) {
                    // The label is the raw position difference times 2 for every device type, so
                    // raw positions 100 and 115 are labelled 30.
                    mfEasureText = mTextPaint.measureText(String.valueOf((((mXListData.get(i)[0] << 8) & 0xFF00)
                            + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                            + (mXListData.get(i - 1)[1] & 0x00FF))) * 2));

                    mCoordCanvas.drawText(
                            String.valueOf((((mXListData.get(i)[0] << 8) & 0xFF00)
                                    + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                                    + (mXListData.get(i - 1)[1] & 0x00FF))) * 2),
                            mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfBottom + mfHeight / 25, mRedTextPaint);
                }
            }

            //坐标更新
            mfXBefPos = mfXPos;
        }
        // Restores the red paint's usual stroke width for the highlight routine.
        mRedPointPaint.setStrokeWidth(mfWidth / 300);
    }

    /**
     * 触摸点描画（平滑処理）
     */
    private void DrawPmRedPoint() {
        // 初始化
        mnYHouduVal = 0;
        // Search state is reset, and the position formulas below repeat drawPmView's so that the
        // hit test agrees with the drawn dots.
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        //前回数据保持
        mfXPosBef = 0;
        mfYHouduBef = 0;

        // 无数据时回避
        if (mXListData == null) {
            return;
        }
        //查找离触摸点最近的数据
        for (int i = 0; i < mXListData.size(); i++) {

            // x轴坐标
            if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
            {
                mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF))*2 / 10 * mfXGapS + mfXDesi;
            }
            else if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31"))
            {
                mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;
            }

            //厚度坐标
            if (mnHouDuMin > 10) {
                //厚度最小值10以上
                mfYHoudu = ((float) mXListData.get(i)[3] - mfYInitialCal) * mfYGapS + mfTop;
            } else {
                //厚度最小值10以下
                mfYHoudu = ((float) mXListData.get(i)[3]) * mfYGapS + mfTop;
            }

            //触摸点在范围内
            if ((mfXPos - (mXRadius * 5) <= mfTouchX) && (mfTouchX <= mfXPos + (mXRadius * 5))
                    && (mfYHoudu - (mXRadius * 5) <= mfTouchY) && (mfTouchY <= mfYHoudu + (mXRadius * 5))) {
                // The hit box reaches 5 dot radii each way, one radius wider than in mode 16; the
                // nearest straight-line distance wins, with ties going to the later entry.
                mdGap1 = Math.sqrt(
                        Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
                //与最小距离比较
                if (mdGap1 <= mdGap2) {
                    mdGap2 = mdGap1;
                    mfXPosBef = mfXPos;
                    mfYHouduBef = mfYHoudu;
                    // 触摸点数据保持
                    mnYHouduVal = mXListData.get(i)[3];
                    m_nClickPosition = i;
                }
            }
        }

        //指定点表示
        if (mfXPosBef > 0 && mfYHouduBef > 0) {

            // The marker and its value are drawn only after a hit, using the radius set by
            // drawPmView in the same pass.
            mRedPointPaint.setColor(Color.parseColor(strColorRed));
            mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);

            mRedPointCanvas.drawText(String.valueOf(mnYHouduVal),
                    mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
        }
    }

    /**
     * wg描画
     */
    private void drawWgView() {

        //x轴
        mfLeft = mfWidth / 17; //x轴起点
        // Mode 17 sets its own frame margins instead of calling DrawYCoord, so its layout differs
        // from modes 16, 18 and 22.
        mfRight = mfWidth - (mfWidth / 12); //x轴终点

        //y轴
        mfTop = mfHeight / 14; //y轴起点
        mfBottom = mfHeight - (mfHeight / 10); //y轴终点

        // 坐标轴分割
        mfYGapB = (mfBottom - mfTop) / 10;
        // Both axes split the frame into 10 major ticks, each labelled 50 units, with five minor
        // ticks of 10 units.
        mfYGapS = mfYGapB / 5;

        mfXGapB = (mfRight - mfLeft) / 10;
        mfXGapS = mfXGapB / 5;

        //x点半径
        mXRadius = mfWidth / 170;

        //外框
        mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);

        //x轴数据存在时
        if (mXListData.size() > 0) {
            // 最新Index
            int nMaxIndex = mXListData.size() - 1;
            // As in mode 16, the last x entry supplies the largest position.
            mXnMaxPos = ((mXListData.get(nMaxIndex)[0] << 8) & 0xFF00) + (mXListData.get(nMaxIndex)[1] & 0x00FF);
        }
        //x轴坐标最大值
        if (mXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else if (mXnMaxPos % 50 != 0) {
            mnXCoordMax = mXnMaxPos / 50 + 1;
        } else {
            mnXCoordMax = mXnMaxPos / 50;
        }

        //y轴最大数据值
        mYnMaxPos = 0;
        // The y list, unlike the x list, is scanned for its largest packed value, so its order
        // does not affect the axis size.
        for (int j = 0; j < mYListData.size(); j++) {
            mYnPos = (((mYListData.get(j)[0] << 8) & (0xFF00)) + ((mYListData.get(j)[1]) & (0x00FF)));
            if (mYnPos >= mYnMaxPos) {
                mYnMaxPos = mYnPos;
            }
        }
        // y轴坐标最大值
        if (mYnMaxPos / 500 < 1) {
            // Same rounding as on the x axis: below 500 units the axis has 10 ticks, otherwise
            // whole 50-unit ticks, so a largest value of 730 gives 15.
            mnYCoordMax = 10;
        } else if (mYnMaxPos % 50 != 0) {
            mnYCoordMax = mYnMaxPos / 50 + 1;
        } else {
            mnYCoordMax = mYnMaxPos / 50;
        }

        //y起始坐标
        mfYDesi = mfTop + mfYScrollDistance;

        //文本画笔
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_6dp));

        //y轴刻度描画
        for (int j = 0; j < mnYCoordMax + 1; j++) {

            // 大刻度
            if (mfYDesi + mfYGapB * j >= mfTop && (mfYDesi + mfYGapB * j) <= mfBottom) {
                //y轴标线
                mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * j, mfWidth / 22, mfYDesi + mfYGapB * j, mCoordPaint);

                //刻度文本
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * (j)));
                // Y labels are right-aligned just left of width/22 and moved down by height/120 so
                // they sit centred on their tick.
                mCoordCanvas.drawText(String.valueOf(50 * j), mfWidth / 22 - mfEasureText * 1.1f, mfYDesi + mfYGapB * j + mfHeight / 120, mTextPaint);
            }

            // 小刻度
            if (j < mnYCoordMax) {
                for (int k = 1; k < 5; k++) {
                    if (mfYDesi + mfYGapB * j + mfYGapS * k >= mfTop && mfYDesi + mfYGapB * j + mfYGapS * k <= mfBottom) {
                        //y轴标线
                        mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * j + mfYGapS * k, mfWidth / 19, mfYDesi + mfYGapB * j + mfYGapS * k, mCoordPaint);
                    }
                }
            }
        }

        //x起始坐标
        mfXDesi = mfLeft + mfXScrollDistance;

        //x轴刻度描画
        for (int j = 0; j < mnXCoordMax + 1; j++) {
            // 大刻度
            if (mfXDesi + mfXGapB * j >= mfLeft && (mfXDesi + mfXGapB * j) <= mfRight) {

                // x轴标线
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * j, mfTop, mfXDesi + mfXGapB * j, mfHeight / 19, mCoordPaint);

                // 刻度文本
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * (j)));
                mCoordCanvas.drawText(String.valueOf(50 * j), mfXDesi + mfXGapB * j - mfEasureText / 2, mfHeight / 21, mTextPaint);

            }

            // 小刻度
            if (j < mnXCoordMax) {
                for (int k = 1; k < 5; k++) {
                    if (mfXDesi + mfXGapB * j + mfXGapS * k >= mfLeft && mfXDesi + mfXGapB * j + mfXGapS * k <= mfRight) {

                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * j + mfXGapS * k, mfTop, mfXDesi + mfXGapB * j
                                + mfXGapS * k, mfHeight / 16.2f, mCoordPaint);

                    }
                }
            }
        }

        //x始终位置
        mnXFirstPos =  -1;
        mnXLastPos = -1;

        // Vertical lines for the x entries span the full frame height with a stroke of
        // getNZhiJing1 * width/4800.
        if (mXListData != null) {
            //x线宽
            mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
            // 画笔
            mPointPaint.setStrokeWidth(mXRadius);
            mRedPointPaint.setStrokeWidth(mXRadius);
            //间距文本画笔
            mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
            // Spacing labels in this mode are white and set at 7dp.
            mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));

            // The position scale is the same as in mode 16: value/10 minor ticks from the scrolled
            // origin mfXDesi.
            for (int i = 0; i < mXListData.size(); i++) {

                // x轴坐标
                mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;

                if (mfXBefPos == 0) {
                    mfXBefPos = mfXPos;
                }

                //在显示范围内
                if (mfXPos >= mfLeft && mfXPos <= mfRight) {

                    //x始终坐标保持
                    if (mnXFirstPos < 0) {
                        mnXFirstPos = i;
                    }
                    mnXLastPos = i;

                    //縦线
                    mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfBottom, mPointPaint);

                    //垂直虚线
                    if (mXListData.size() > 1) {
                        // A short dashed tick below the frame marks each visible line, but only
                        // when there is more than one.
                        mPath.reset();
                        mPath.moveTo(mfXPos, mfBottom);
                        mPath.lineTo(mfXPos, mfBottom + mfBottom / 18);
                        mPath.close();
                        mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    }
                } else {
                    if (mfXPos > mfRight) {
                        mfXPos = mfRight;
                    }
                    if (mfXPos < mfLeft) {
                        mfXPos = mfLeft;
                    }
                }

                //间距横线
                mRedPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
                mRedPointPaint.setStrokeWidth(mfWidth / 600);
                // From the second entry on, a white spacing line under the frame joins the
                // previous position and the current one (both clamped), and it is labelled with
                // the position difference when the two differ.
                if (i > 0) {
                    //线
                    mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);
                    //间距表示
                    if (mfXBefPos != mfXPos) {
                        if (i > 0) {
                            mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                    + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                                    + (mXListData.get(i - 1)[1] & 0x00FF))));

                            mCoordCanvas.drawText(
                                    String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                            + (mXListData.get(i)[1] & 0x00FF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                                            + (mXListData.get(i - 1)[1] & 0x00FF))),
                                    mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfBottom + mfHeight / 25, mRedTextPaint);
                        }
                    }
                }
                //坐标更新
                mfXBefPos = mfXPos;
            }
        }

        //y始终位置
        mnYFirstPos = -1;
        mnYLastPos = -1;
        // Horizontal lines for the y entries mirror the x pass: value/10 minor y ticks below the
        // scrolled top mfYDesi, so 250 with mfYGapS 10 lies 250 pixels below it, and the stroke
        // comes from getNZhiJing2.
        if (mYListData != null) {
            //y线宽
            mYRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing2();
            // 画笔
            mPointPaint.setStrokeWidth(mYRadius);

            mRedPointPaint.setStrokeWidth(mYRadius);

            for (int i = 0; i < mYListData.size(); i++) {
                // y轴坐标
                mfYPos = (((mYListData.get(i)[0] << 8) & 0xFF00)
                        + (mYListData.get(i)[1] & 0x00FF)) / 10.0f * mfYGapS + mfYDesi;
                // 在显示范围内
                if (mfYPos >= mfTop && mfYPos <= mfBottom) {
                    // Visible lines record the first and last y indices; hidden ones are clamped
                    // to mfTop or mfBottom so that the spacing brackets stay within the frame.
                    if (mnYFirstPos < 0) {
                        mnYFirstPos = i;
                    }

                    mnYLastPos = i;

                    //横线
                    mPointCanvas.drawLine(mfLeft, mfYPos, mfRight, mfYPos, mPointPaint);

                    //水平虚线
                    if (mYListData.size() > 1) {
                        // A short dashed tick to the right of the frame marks each visible
                        // horizontal line.
                        mPath.reset();
                        mPath.moveTo(mfRight, mfYPos);
                        mPath.lineTo(mfRight + mfWidth / 20, mfYPos);
                        mPath.close();
                        mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    }

                } else {
                    // 超出上端时设为上端
                    if (mfYPos < mfTop) {
                        mfYPos = mfTop;
                    }
                    // 超出下端时设为下端
                    if (mfYPos > mfBottom) {

                        mfYPos = mfBottom;
                    }
                }

                //间距竖线
                mRedPointPaint.setColor(Color.parseColor(strColorGreen));
                // A green spacing bracket at mfRight + width/20 joins consecutive y positions, and
                // its difference label is centred at mfRight + width/40.
                mRedPointPaint.setStrokeWidth(mfWidth / 600);
                if (i > 0) {
                    //線
                    mCoordCanvas.drawLine(mfRight + mfWidth / 20, mfYBefPos, mfRight + mfWidth / 20, mfYPos, mRedPointPaint);
                    //间距表示
                    if (mfYBefPos != mfYPos) {
                        if (i > 0) {
                            mfEasureText = mTextPaint.measureText(String.valueOf(((mYListData.get(i)[0] << 8) & 0xFF00)
                                    + (mYListData.get(i)[1] & 0x00FF) - (((mYListData.get(i - 1)[0] << 8) & 0xFF00)
                                    + (mYListData.get(i - 1)[1] & 0x00FF))));

                            mCoordCanvas.drawText(
                                    String.valueOf(((mYListData.get(i)[0] << 8) & 0xFF00)
                                            + (mYListData.get(i)[1] & 0x00FF) - (((mYListData.get(i - 1)[0] << 8) & 0xFF00)
                                            + (mYListData.get(i - 1)[1] & 0x00FF))),
                                    mfRight + mfWidth / 40 - mfEasureText / 2, mfYBefPos + (mfYPos - mfYBefPos) / 2 + mfHeight / 120, mRedTextPaint);
                        }
                    }
                }
                //y坐标保持
                mfYBefPos = mfYPos;
            }
        }
        // Restores the red paint's usual stroke width.
        mRedPointPaint.setStrokeWidth(mfWidth / 300);
    }

    /**
     * 触摸线描画（wg）
     */
    private void DrawWgRedPoint() {

        // An x line takes priority: if any vertical line lies within height/50 of the touch x, it
        // is marked and the method returns before any y line is tested.
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mfXPosBef = 0;
        mfYHouduBef = 0;

        if (mXListData != null) {
            // 红色画笔
            mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
            // The red stroke matches the drawn line width, so the marker covers the line it
            // selects.
            mRedPointPaint.setStrokeWidth(mXRadius);
            mRedPointPaint.setColor(Color.parseColor(strColorRed));

            //查找离触摸点最近的x数据
            for (int i = 0; i < mXListData.size(); i++) {
                // x轴坐标
                if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
                {
                    // Both device types use the same unscaled formula as drawWgView, so the hit
                    // test matches the drawn lines.
                    mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                            + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;
                }
                else if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31"))
                {
                    mfXPos = ((float) ((mXListData.get(i)[0] << 8) & 0xFF00)
                            + (mXListData.get(i)[1] & 0x00FF)) / 10 * mfXGapS + mfXDesi;
                }

                //触摸点在范围内
                if ((mfXPos - mfHeight / 50) <= mfTouchX && (mfTouchX <= mfXPos + (mfHeight / 50))) {

                    // 距离获取
                    mdGap1 = Math.abs(mfXPos - mfTouchX);
                    //与最小距离比较
                    if (mdGap1 <= mdGap2) {
                        //mdGap2更新
                        mdGap2 = mdGap1;
                        // 触摸点x坐标保持
                        mfXPosBef = mfXPos;
                        // 触摸点index保持
                        m_nClickPosition = i;
                    }
                }
            }

            //x轴指定点表示
            if (mfXPosBef > 0) {

                // Records that the selection refers to the x list, so m_nClickPosition is an x
                // index.
                mBase_Application.bWgClickXData = true;
                mRedPointCanvas.drawLine(mfXPosBef, mfTop, mfXPosBef, mfBottom, mRedPointPaint);
                return;
            }
        }

        //y轴
        if (mYListData != null) {
            //y线宽
            mYRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing2();
            // 画笔
            mRedPointPaint.setStrokeWidth(mYRadius);

            //查找离触摸点最近的y数据
            for (int i = 0; i < mYListData.size(); i++) {
                // The y search repeats the x test against the touch y: a line must lie within
                // height/50, and the nearest wins, with ties going to the later index.
                if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71"))
                {
                    // y轴坐标
                    mfYPos = (((mYListData.get(i)[0] << 8) & 0xFF00)
                            + (mYListData.get(i)[1] & 0x00FF)) / 10.0f * mfYGapS + mfYDesi;
                }
                else if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31"))
                {
                    // y轴坐标
                    mfYPos = (((mYListData.get(i)[0] << 8) & 0xFF00)
                            + (mYListData.get(i)[1] & 0x00FF)) / 10.0f * mfYGapS + mfYDesi;
                }
                //触摸点在范围内
                if ((mfYPos - mfHeight / 50) <= mfTouchY && (mfTouchY <= mfYPos + (mfHeight / 50))) {

                    // 距离获取
                    mdGap1 = Math.abs(mfYPos - mfTouchY);
                    //与最小距离比较
                    if (mdGap1 <= mdGap2) {
                        //mdGap2更新
                        mdGap2 = mdGap1;
                        // 触摸点y坐标保持
                        mfYHouduBef = mfYPos;
                        // 触摸点index保持
                        m_nClickPosition = i;
                    }
                }
            }

            //指定点表示
            if (mfYHouduBef > 0) {
                // Records that m_nClickPosition now refers to the y list; the earlier x search
                // made no hit, so it did not change that field.
                mBase_Application.bWgClickXData = false;
                mRedPointCanvas.drawLine(mfRight, mfYHouduBef, mfLeft, mfYHouduBef, mRedPointPaint);
            }
        }
    }

    /**
     * 频率分布描画
     */
    private void DrawFcView() {
        // 坐标描画
        DrawFcCoord();

        // 无数据时回避
        if (mXListData == null) {
            return;
        }

        //x轴始终位置
        mnXFirstPos = -1;
        mnXLastPos = -1;

        //每3个数据求平均
        int nRem1Value = 3;
        // mfYHoudu first adds up a group's values and is then reused for that group's pixel y; it
        // is reset to 0 after each group.
        mfYHoudu = 0;
        mnYHouduVal = 0;
        // 非0数据个数
        int nWindowCnt = 0;

        // Each run of three entries becomes one point by averaging the non-zero low bytes of
        // element 2, so 20, 0, 22 give 42/2 = 21; three zeros give 0f/0, which is NaN, and
        // Math.round returns 0. A final group of fewer than three entries is not plotted.
        for (int i = 0; i < mXListData.size(); i++) {
            // 非0数据合计
            int nChkHoudu = mXListData.get(i)[2]&0x000000ff;
            if (nChkHoudu != 0) {
                mfYHoudu += nChkHoudu;
                nWindowCnt++;
            }
            // 每3个数据
            if ((i + 1) % nRem1Value == 0) {
                // 平均值算出&y坐标変換
                mnYHouduVal = Math.round(mfYHoudu / nWindowCnt);
                if (mnHouDuMin > 10) {
                    //厚度最小值10以上
                    mfYHoudu = ((float) mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
                } else {
                    //厚度最小值10以下
                    mfYHoudu = (float) mnYHouduVal * mfYGapS + mfTop;
                }

                // 计数复位
                nWindowCnt = 0;
                // x轴坐标
                float f1 = (float) (i / nRem1Value) * mfXGapB + mfXDesi;
                // Group k = i/3 sits k major ticks right of mfXDesi, which DrawFcCoord shifts by
                // half a tick, so group 0 lands on the tick labelled 1.
                mfXPos = f1;

                // 在显示范围内
                if (mfXPos >= mfLeft && mfXPos <= mfRight) {
                    //x始终坐标
                    if (mnXFirstPos < 0) {
                        // The first and last values recorded here are group numbers.
                        mnXFirstPos =  (int) i / nRem1Value;
                    }
                    mnXLastPos = (int) i / nRem1Value;

                    //圆点
                    mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
                    mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);

                    mPointPaint.setStrokeWidth(2);

                    //縦线
                    mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);

                    //平均值
                    mPointCanvas.drawText(String.valueOf(mnYHouduVal),
                            mfXPos - (float) mXRadius * 2, mfYHoudu + (float) mXRadius * 4, mPointPaint);

                }
                //合计复位
                mfYHoudu = 0;
            }
        }
    }

    /**
     * 触摸点描画（频率分布）
     */
    private void DrawFcRedPoint() {
        // Recomputes the same three-sample averages as DrawFcView so that each group's dot is
        // located exactly where it was drawn.
        int nRem1Value = 3; // 平均个数
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mfXPosBef = 0;
        mfYHouduBef = 0;
        mfYHoudu = 0;
        mnYHouduVal = 0; // 平均值

        // 无数据时回避
        if (mXListData == null) {
            return;
        }

        // 非0数据个数
        int nWindowCnt = 0;
        for (int i = 0; i < mXListData.size(); i++) {
            int nChkHoudu = mXListData.get(i)[2]&0x000000ff;
            if (nChkHoudu != 0) {
                mfYHoudu += nChkHoudu;
                nWindowCnt++;
            }
            // A running average is taken after every entry, but only the value at the end of each
            // group of three is used.
            int nReValue =Math.round( mfYHoudu / nWindowCnt );

            if ((i + 1) % nRem1Value == 0) {
                // y坐标変換
                if (mnHouDuMin > 10) {
                    //厚度最小值10以上
                    mfYHoudu = ((float) nReValue - mfYInitialCal) * mfYGapS + mfTop;
                } else {
                    //厚度最小值10以下
                    mfYHoudu = (float) nReValue * mfYGapS + mfTop;
                }

                float f1 = (float) (i / nRem1Value) * mfXGapB + mfXDesi;

                // x轴坐标
                mfXPos = f1;

                //触摸点在范围内
                if ((mfXPos - mXRadius * 5 <= mfTouchX) && (mfTouchX <= mfXPos + (mXRadius * 5)) &&
                        (mfYHoudu - mXRadius * 5 <= mfTouchY) && (mfTouchY <= mfYHoudu + (mXRadius * 5))) {
                    // 距离获取
                    mdGap1 = Math.sqrt(
                            Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
                    // mdGap1とmdGap2比较处理
                    if (mdGap1 <= mdGap2) {
                        // The nearest group within 5 radii each way is chosen, with ties going to
                        // the later group, and m_nClickPosition becomes its group number.
                        mdGap2 = mdGap1;
                        mfXPosBef = mfXPos;
                        mfYHouduBef = mfYHoudu;
                        // 触摸点index保持
                        m_nClickPosition = i / nRem1Value;
                        mnYHouduVal = nReValue;
                    }
                }

                //指定点表示
                if (mfXPosBef > 0 && mfYHouduBef > 0) {
                    // Because this runs inside the loop once any hit exists, the marker is
                    // repainted at each later group boundary with the best hit so far, and the
                    // last repaint shows the overall nearest.
                    mRedPointPaint.setColor(Color.parseColor(strColorRed));
                    //圆点
                    mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
                    //(数据値)
                    mRedPointCanvas.drawText(String.valueOf(mnYHouduVal),
                            mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
                }

                // The window count and total are reset for the next three entries.
                nWindowCnt = 0;
                mfYHoudu = 0;
            }
        }
    }

    /**
     * 频率分布の坐标描画
     */
    private void DrawFcCoord() {
        //y轴坐标描画
        DrawYCoord(mbGridSetOn);

        //x轴刻度（大刻度）
        mfXGapB = (mfRight - mfLeft) / 10;

        //x点半径
        if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            mXRadius = mfWidth / 3000 * 14;
        } else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000 * 22;
        } else {
            mXRadius = mfWidth / 3000 * GangJinGJInfo.getInstance().getNZhiJing1();
        }

        //数据数 / 3(3个数据为1点)
        if (mXListData.size() / 3 <= 10) {
            // There is one major tick per group of three entries, with at least 10; 40 entries
            // give 13 ticks, 3 of which are reached by scrolling.
            mnXCoordMax = 10;
        } else {
            int nRem1 = mXListData.size() / 3;
            mnXCoordMax = nRem1;
        }

        //x起始坐标
        mfXDesi = mfLeft + (float) (mfXGapB / 2) + mfXScrollDistance;

        // Ticks are labelled 1, 2, 3 and so on at the group positions, instead of 0, 50, 100.
        for (int i = 0; i < mnXCoordMax; i++) {
            //文本定义
            String strBuff = "";
            // x轴坐标
            float f1 = (float) (mfXGapB * i) + mfXDesi;
            if (f1 >= mfLeft && f1 <= mfRight) {
                // 标线
                mCoordCanvas.drawLine(f1, mfTop, f1, mfHeight / 19, mCoordPaint);
                strBuff = String.valueOf(i + 1);

                // x轴文本表示
                mfEasureText = mTextPaint.measureText(strBuff);
                mCoordCanvas.drawText(strBuff, f1 - mfEasureText / 2, mfHeight / 21, mTextPaint);
            }
        }
    }

    /**
     * y轴坐标描画
     *
     * @param bExistDotteLine
     *            背景设定(true:有、false:无)
     */
    private void DrawYCoord(boolean bExistDotteLine) {
        //x轴起点
        mfLeft = mfWidth / 18;
        //y轴起点
        mfTop = mfHeight / 14;
        //x轴终点
        mfRight = mfWidth - (mfWidth / 24);
        //y轴终点
        mfBottom = mfHeight - (mfHeight / 10);

        //厚度最小值
        mnHouDuMin = 0;
        //厚度最大值
        mnHouDuMax = 0;

        //y初期坐标
        mfYInitialCal =0;

        //上端x轴线
        mCoordCanvas.drawLine(mfLeft,  mfTop, mfRight,  mfTop, mCoordPaint);

        //y轴线
        mCoordCanvas.drawLine(mfLeft,  mfTop, mfLeft,  mfBottom, mCoordPaint);

        //最小厚度
        if ((GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() ) < GangJinGJInfo.getInstance().getNHouDuMin()) {
            // The range widens to include both the tolerance band around the design thickness and
            // the configured limits; a design of 30 with a negative deviation of 5 and a
            // configured minimum of 28 gives a minimum of 25.
            mnHouDuMin = GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN();

        }
        else {
            mnHouDuMin = GangJinGJInfo.getInstance().getNHouDuMin();
        }

        //最大厚度
        if ((GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP()) > GangJinGJInfo.getInstance().getNHouDuMax()) {
            // The upper limit is likewise the larger of design plus positive deviation and the
            // configured maximum.
            mnHouDuMax = GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP();

        }
        else {
            mnHouDuMax = GangJinGJInfo.getInstance().getNHouDuMax();
        }

        //y初期值（按5对齐）
        if ((mnHouDuMin - 5.0f) - mnHouDuMin%5 > 0) {
            // The axis start is rounded down to a multiple of 5 and then lowered by 5, so a
            // minimum of 23 gives 23 - 5 - 3 = 15; it is applied only when the result is positive.
            mfYInitialCal =  mnHouDuMin - 5.0f - mnHouDuMin%5;
        }

        int n5up;
        int n5wave;
        // m_nImax = ((max - min + 10) / 10) * 2 + 2 major ticks of 5 units, so 23 to 40 gives
        // (27/10) * 2 + 2 = 6 ticks spanning 30 units, from 15 to 45.
        n5up = mnHouDuMax;
        n5wave = mnHouDuMin;

        //y轴刻度数
        m_nImax = ((n5up - n5wave + 10) / 10) * 2 + 2 ;
        //y轴刻度（大刻度）
        mfYGapB = (mfBottom - mfTop) / m_nImax;
        //y轴刻度（小刻度）
        mfYGapS = mfYGapB / 5;

        // 偏差线复位
        mfDeviationPLine = 0;
        // The deviation line positions are set only when their limit is above 0; otherwise they
        // stay at 0.
        mfDeviationNLine = 0;

        //厚度最小值10以上
        if (mnHouDuMin > 10) {
            //设计厚度
            mfSheJiHoudu = (GangJinGJInfo.getInstance().getNXShejiHouDu() - mfYInitialCal) * mfYGapS + mfTop;
            //+偏差
            if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > 0) {
                mfDeviationPLine = ( (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP()) - mfYInitialCal) * mfYGapS + mfTop;
            }
            //-偏差
            if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() > 0) {
                mfDeviationNLine = ( (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN()) - mfYInitialCal) * mfYGapS + mfTop;
            }
        }
        else {
            //设计厚度
            mfSheJiHoudu = (GangJinGJInfo.getInstance().getNXShejiHouDu()) * mfYGapS + mfTop;
            //+偏差
            if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > 0) {
                mfDeviationPLine = ( GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP()) * mfYGapS + mfTop;
            }
            //-偏差
            if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() > 0) {
                mfDeviationNLine = ( GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN()) * mfYGapS + mfTop;
            }
        }

        //红虚线画笔
        mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));

        //设计厚度线
        if (mfSheJiHoudu > 0 && mfDeviationNLine >= 0 ) {
            // The design thickness is drawn as a red dashed line that stops 60 pixels short of
            // mfRight, with its value in red text starting at mfRight - 30.
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfSheJiHoudu);
            mRedPath.lineTo(mfRight - 60, mfSheJiHoudu);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

            //设计值数字（红色）
            mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));
            mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_10sp));
            //数值表示
            String zPstr = "";
            zPstr = "" + (int) (GangJinGJInfo.getInstance().getNXShejiHouDu());
            mCoordCanvas.drawText(zPstr, mfRight - 30 , mfSheJiHoudu, mTextPaint);
        }

        // 刻度index
        int n5tempus;

        // 刻度文本画笔
        mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        // Tick labels are white and set at 8sp.
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8sp));

        //y轴刻度&文本表示
        for (n5tempus = 0; n5tempus < m_nImax+1; n5tempus++) {
            // 大刻度
            mCoordCanvas.drawLine(mfLeft, mfTop + (n5tempus * mfYGapB), mfWidth / 25, mfTop + (n5tempus * mfYGapB),
                    mCoordPaint);
            // Labels step by 5: with a minimum above 10 the drawn labels start at min - 5 - min%5,
            // the same value as mfYInitialCal, otherwise at 0, matching the mapping used for the
            // data.
            if(mnHouDuMin>10){
                // 文本
                mfEasureText = mTextPaint.measureText(String.valueOf((n5tempus * 5) + mnHouDuMin - 5));
                mCoordCanvas.drawText(String.valueOf((n5tempus * 5) + mnHouDuMin - 5 - mnHouDuMin%5), mfWidth / 32 - mfEasureText * 0.9f , mfTop
                        + (n5tempus * mfYGapB) + mfHeight / 120, mTextPaint);
            }
            else{
                // 文本
                mfEasureText = mTextPaint.measureText(String.valueOf((n5tempus * 5)));
                mCoordCanvas.drawText(String.valueOf((n5tempus * 5)), mfWidth / 32 - mfEasureText * 0.9f , mfTop
                        + (n5tempus * mfYGapB) + mfHeight / 120, mTextPaint);
            }

            //小刻度
            if (n5tempus < m_nImax) {
                // Four minor ticks follow each major except the last, so each minor tick marks one
                // thickness unit.
                for (int j = 1; j < 5; j++) {
                    mCoordCanvas.drawLine(mfLeft, mfTop + (n5tempus * mfYGapB) + j * mfYGapS, mfWidth / 20, mfTop
                            + (n5tempus * mfYGapB) + j * mfYGapS, mCoordPaint);
                }
            }
        }
    }

    /**
     * Paint画笔设定
     * @param paint        画笔
     * @param nStyle       画笔样式
     * @param strokeWidth  线宽
     * @param size         文字大小（0时不设定）
     */
    public Paint SetPaint(Paint paint, Paint.Style nStyle, float strokeWidth, float size) {
        // Configures and returns the same Paint object; a size of 0 leaves the text size as it
        // was, and the colour is always reset to white, so callers set any other colour
        // afterwards.
        paint.setStyle(nStyle);
        paint.setStrokeWidth(strokeWidth);
        // 抗锯齿
        paint.setAntiAlias(true);
        // 防抖动
        paint.setDither(true);

        // 文字大小设定
        if (size != 0) {
            paint.setTextSize(size);
        }
        // 颜色设定
        paint.setColor(m_appContext.getResources().getColor(R.color.color_FFFFFF));

        return paint;
    }

    /**
     * タッチイベント
     *
     * @param event
     * @return 手势处理结果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result tells the framework whether to
        // keep delivering the rest of the gesture to this view.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * タッチダウン処理
     *
     * @param e
     * @return true
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here makes the DOWN event count as handled, without which the following
        // move events would not reach onScroll.
        return true;
    }

    /**
     * 按下未移动处理
     *
     * @param e
     */
    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * タップアップ処理
     *
     * @param e
     * @return true
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap is consumed but changes no selection state in this method.
        return true;
    }

    /**
     * 画面移动处理（1画面10区分，超出部分可移动）
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // x方向
        if (mnXCoordMax > 10) {
            // distanceX is positive when the finger moves left, so subtracting it moves the plot
            // with the finger; the offset is clamped to 0 at the left end and to -(mfXGapB *
            // (mnXCoordMax - 10)) at the right, so 13 ticks of 80 pixels allow -240.
            if (mfXScrollDistance - distanceX > 0) {
                if ((mfXScrollDistance - distanceX) >= 0) {
                    // 不超过左端
                    mfXScrollDistance = 0;
                }
                else {
                    mfXScrollDistance = mfXScrollDistance - distanceX;
                }
            }
            else {
                if ((mfXScrollDistance - distanceX) <= -(mfXGapB * (mnXCoordMax - 10))) {
                    // 不超过右端
                    mfXScrollDistance = -(mfXGapB * (mnXCoordMax - 10));
                }
                else {
                    mfXScrollDistance = mfXScrollDistance - distanceX;
                }
            }
            // A scroll invalidates the whole view rather than only the highlight layer.
            mbRefreshPoint = false;
            invalidate();
        }
        // y方向
        if (mnYCoordMax > 10) {
            // Vertical scrolling uses the same clamping with mfYGapB and mnYCoordMax, and only the
            // mode-17 plot reads the result.
            if (mfYScrollDistance - distanceY > 0) {
                if ((mfYScrollDistance - distanceY) >= 0) {
                    // 不超过上端
                    mfYScrollDistance = 0;
                }
                else {

                    mfYScrollDistance = mfYScrollDistance - distanceY;
                }
            }
            else {

                if ((mfYScrollDistance - distanceY) <= -(mfYGapB * (mnYCoordMax - 10))) {
                    // 不超过下端
                    mfYScrollDistance = -(mfYGapB * (mnYCoordMax - 10));
                }
                else {
                    mfYScrollDistance = mfYScrollDistance - distanceY;
                }
            }
            mbRefreshPoint = false;
            invalidate();
        }
        // This is set on every scroll, even when neither axis can move; while it is true, onDraw
        // skips the highlight routines.
        mbScroll = true;
        return true;
    }

    /**
     * 长按イベント
     *
     * @param e
     */
    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * 滑动イベント
     *
     * @param e1
     * @param e2
     * @param velocityX
     * @param velocityY
     * @return false
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Fling gestures are not handled, so only the drag offsets from onScroll move the plot.
        return false;
    }
}
