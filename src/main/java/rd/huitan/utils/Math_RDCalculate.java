/*
 * Turns raw rebound-hammer readings and carbonation depths into per-area concrete strength values
 * and summary statistics for one member. reHandleData drives the pipeline. It loads the selected
 * rule's strength, angle and facet tables from an asset into the RuleStr singleton and sets
 * strength and carbonation bounds. It then averages each area's 16 readings, adds angle and facet
 * corrections, converts to strength by a regression formula or a table lookup, and writes minimum,
 * mean, standard deviation and estimated value into the GangJinGJInfo singleton. readAngleXZ,
 * readFacetXZ and readConverQD read RuleStr, so readRuleFile must run before them. Carry's
 * round-half-to-even is used throughout, and the remaining methods compute batch K coefficients
 * and limits and check carbonation input.
 */
package rd.huitan.utils;

import android.util.Log;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import rd.common.base.Base_Application;
import rd.common.utils.Util_BytesTransUtil;
import rd.common.utils.Util_File;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.Bean_QDJC;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.RuleStr;

/**
 * Its own state is only the constant K table and two row counters. Everything about a measurement
 * is read from and written to the GangJinGJInfo and RuleStr singletons, so every instance sees and
 * changes the same global data.
 */
public class Math_RDCalculate {
    private static final String TAG = "Math_RDCalculate";

    private static Math_RDCalculate	mInstance = null;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards. The
     * constructor is public, so callers can still make separate instances, and those reach the
     * same singletons.
     */
    public static Math_RDCalculate getInstance(){
        if (mInstance == null){
            mInstance = new Math_RDCalculate();
        }
        return mInstance;
    }

    /**
     * Tiny bias added before casting a double to int or long, so a product that comes out as
     * 249.99999999 still truncates to 250 instead of 249.
     */
    public static final double DTOI_XZ	=	5e-8;	// 浮点数变换成整数的修正值
    /**
     * A carbonation value of 255 marks an area with no carbonation measurement. Such entries are
     * left out of the member average and, in reHandleData, are replaced by that average or passed
     * through depending on the input status.
     */
    public static final int	TH_NULL	=	255;	// 没有碳化
    /**
     * Upper bound on test areas. reHandleData sizes its per-area arrays with it, and
     * checkTanHuaJiChaAndValidCount starts its running minimum there.
     */
    public static final int MAX_CEQU = 99;
    /**
     * Coarser tolerance for float comparisons and index truncation in table lookups; a carbonation
     * value counts as present when it is greater than -0.0005.
     */
    public static final double FTOI_XZ = 5e-4;	// 浮点数变换成整数的修正值

    /**
     * Each row pairs an area count in column 0 with six coefficients. Counts run 5 to 50 in steps
     * of 1, then 60 to 200 in steps of 10, then 250, 300, 400 and 500, for 65 rows.
     * calcPiChuLiKVal picks two columns and interpolates between rows for counts not listed.
     */
    public double[][]	dPresumeXS = new double[][] // 第一列为测区数，其余各列为推定计算系数
            {	{	5.0,	0.95339,	0.68567,	0.81778,	4.20268,	0.98218	,	3.39983		}
                    ,{		6.0,	0.82264,	0.60253,	0.87477,	3.70768,	1.02822	,	3.09188		}
                    ,{		7.0,	0.73445,	0.54418,	0.92037,	3.39947,	1.06516	,	2.89380		}
                    ,{		8.0,	0.66983,	0.50025,	0.95803,	3.18729,	1.09570	,	2.75428		}
                    ,{		9.0,	0.61985,	0.46561,	0.98987,	3.03124,	1.12153	,	2.64990		}
                    ,{		10.0,	0.57968,	0.43735,	1.01730,	2.91096,	1.14378	,	2.56837		}
                    ,{		11.0,	0.54648,	0.41373,	1.04127,	2.81499,	1.16322	,	2.50262		}
                    ,{		12.0,	0.51843,	0.39359,	1.06247,	2.73634,	1.18041	,	2.44825		}
                    ,{		13.0,	0.49432,	0.37615,	1.08141,	2.67050,	1.19576	,	2.40240		}
                    ,{		14.0,	0.47330,	0.36085,	1.09848,	2.61443,	1.20958	,	2.36311		}
                    ,{		15.0,	0.45477,	0.34729,	1.11397,	2.56600,	1.22213	,	2.32898		}
                    ,{		16.0,	0.43826,	0.33515,	1.12812,	2.52366,	1.23358	,	2.29900		}
                    ,{		17.0,	0.42344,	0.32421,	1.14112,	2.48626,	1.24409	,	2.27240		}
                    ,{		18.0,	0.41003,	0.31428,	1.15311,	2.45295,	1.25379	,	2.24862		}
                    ,{		19.0,	0.39782,	0.30521,	1.16423,	2.42304,	1.26277	,	2.22720		}
                    ,{		20.0,	0.38665,	0.29689,	1.17458,	2.39600,	1.27113	,	2.20778		}
                    ,{		21.0,	0.37636,	0.28921,	1.18425,	2.37142,	1.27893	,	2.19007		}
                    ,{		22.0,	0.36686,	0.28210,	1.19330,	2.34896,	1.28624	,	2.17385		}
                    ,{		23.0,	0.35805,	0.27550,	1.20181,	2.32832,	1.29310	,	2.15891		}
                    ,{		24.0,	0.34984,	0.26933,	1.20982,	2.30929,	1.29956	,	2.14510		}
                    ,{		25.0,	0.34218,	0.26357,	1.21739,	2.29167,	1.30566	,	2.13229		}
                    ,{		26.0,	0.33499,	0.25816,	1.22455,	2.27530,	1.31143	,	2.12037		}
                    ,{		27.0,	0.32825,	0.25307,	1.23135,	2.26005,	1.31690	,	2.10924		}
                    ,{		28.0,	0.32189,	0.24827,	1.23780,	2.24578,	1.32209	,	2.09881		}
                    ,{		29.0,	0.31589,	0.24373,	1.24395,	2.23241,	1.32704	,	2.08903		}
                    ,{		30.0,	0.31022,	0.23943,	1.24981,	2.21984,	1.33175	,	2.07982		}
                    ,{		31.0,	0.30484,	0.23536,	1.25540,	2.20800,	1.33625	,	2.07113		}
                    ,{		32.0,	0.29973,	0.23148,	1.26075,	2.19682,	1.34055	,	2.06292		}
                    ,{		33.0,	0.29487,	0.22779,	1.26588,	2.18625,	1.34467	,	2.05514		}
                    ,{		34.0,	0.29024,	0.22428,	1.27079,	2.17623,	1.34862	,	2.04776		}
                    ,{		35.0,	0.28582,	0.22092,	1.27551,	2.16672,	1.35241	,	2.04075		}
                    ,{		36.0,	0.28160,	0.21770,	1.28004,	2.15768,	1.35605	,	2.03407		}
                    ,{		37.0,	0.27755,	0.21463,	1.28441,	2.14906,	1.35955	,	2.02771		}
                    ,{		38.0,	0.27368,	0.21168,	1.28861,	2.14085,	1.36292	,	2.02164		}
                    ,{		39.0,	0.26997,	0.20884,	1.29266,	2.13300,	1.36617	,	2.01583		}
                    ,{		40.0,	0.26640,	0.20612,	1.29657,	2.12549,	1.36931	,	2.01027		}
                    ,{		41.0,	0.26297,	0.20351,	1.30035,	2.11831,	1.37233	,	2.00494		}
                    ,{		42.0,	0.25967,	0.20099,	1.30399,	2.11142,	1.37526	,	1.99983		}
                    ,{		43.0,	0.25650,	0.19856,	1.30752,	2.10481,	1.37809	,	1.99493		}
                    ,{		44.0,	0.25343,	0.19622,	1.31094,	2.09846,	1.38083	,	1.99021		}
                    ,{		45.0,	0.25047,	0.19396,	1.31425,	2.09235,	1.38348	,	1.98567		}
                    ,{		46.0,	0.24762,	0.19177,	1.31746,	2.08648,	1.38605	,	1.98130		}
                    ,{		47.0,	0.24486,	0.18966,	1.32058,	2.08081,	1.38854	,	1.97708		}
                    ,{		48.0,	0.24219,	0.18761,	1.32360,	2.07535,	1.39096	,	1.97302		}
                    ,{		49.0,	0.23960,	0.18563,	1.32653,	2.07008,	1.39331	,	1.96909		}
                    ,{		50.0,	0.23710,	0.18372,	1.32939,	2.06499,	1.39559	,	1.96529		}
                    ,{		60.0,	0.21574,	0.16732,	1.35412,	2.02216,	1.41536	,	1.93327		}
                    ,{		70.0,	0.19927,	0.15466,	1.37364,	1.98987,	1.43095	,	1.90903		}
                    ,{		80.0,	0.18608,	0.14449,	1.38959,	1.96444,	1.44366	,	1.88988		}
                    ,{		90.0,	0.17521,	0.13610,	1.40294,	1.94376,	1.45429	,	1.87428		}
                    ,{		100.0,	0.16604,	0.12902,	1.41433,	1.92654,	1.46335	,	1.86125		}
                    ,{		110.0,	0.15818,	0.12294,	1.42421,	1.91191,	1.47121	,	1.85017		}
                    ,{		120.0,	0.15133,	0.11764,	1.43289,	1.89929,	1.47810	,	1.84059		}
                    ,{		130.0,	0.14531,	0.11298,	1.44060,	1.88827,	1.48421	,	1.83222		}
                    ,{		140.0,	0.13995,	0.10883,	1.44750,	1.87852,	1.48969	,	1.82481		}
                    ,{		150.0,	0.13514,	0.10510,	1.45372,	1.86984,	1.49462	,	1.81820		}
                    ,{		160.0,	0.13080,	0.10174,	1.45938,	1.86203,	1.49911	,	1.81225		}
                    ,{		170.0,	0.12685,	0.09868,	1.46456,	1.85497,	1.50321	,	1.80686		}
                    ,{		180.0,	0.12324,	0.09588,	1.46931,	1.84854,	1.50697	,	1.80196		}
                    ,{		190.0,	0.11992,	0.09330,	1.47370,	1.84265,	1.51044	,	1.79746		}
                    ,{		200.0,	0.11685,	0.09092,	1.47777,	1.83724,	1.51366	,	1.79332		}
                    ,{		250.0,	0.10442,	0.08127,	1.49443,	1.81547,	1.52683	,	1.77667		}
                    ,{		300.0,	0.09526,	0.07415,	1.50687,	1.79964,	1.53665	,	1.76454		}
                    ,{		400.0,	0.08243,	0.06418,	1.52453,	1.77776,	1.55057	,	1.74773		}
                    ,{		500.0,	0.07370,	0.05739,	1.53671,	1.76305,	1.56017	,	1.73641		}

            };

    /**
     * Row counts of the last tables passed to CalcAngleXZVal and CalcFacetXZVal. Each call
     * overwrites its field, so the fields only reflect the most recent table.
     */
    private int				nARowCnt = 8;
    private int				nFRowCnt = 8;

    public Math_RDCalculate(){

    }


    /*************************************************************************************/

    // 功　　能：计算回弹平均值
    // 参　　数：fHT---测区回弹值
    // 返  回 值：回弹平均值
    /*************************************************************************************/
    public float caluHTAvgValue(byte[] fHT){
        // Readings are signed bytes, and any negative value counts as empty. Null input, or no
        // non-negative reading, gives -1. Fewer than 7 valid readings use the plain mean. With 7
        // or more, the array is sorted and the three lowest and three highest are dropped, so 7
        // readings keep only the middle one.
        if (fHT == null){
            return -1;
        }
        int nCnt1 = 0;
        double dAverageValue = 0;
        double dDataSum = 0;
        for (int i = 0; i < fHT.length; i++) {
            if (fHT[i] >= 0) {
                nCnt1++;
            }
        }
        if (nCnt1 == 0) {
            return -1;
        }

        // The second pass copies only the valid readings into a dense array, so sorting and
        // trimming by index see no empty slots.
        double[] dTemp = new double[nCnt1];
        int nIdx = 0;
        for (int i = 0; i < fHT.length; i++) {
            if (fHT[i] >= 0){
                dTemp[nIdx++] = (double)fHT[i];
            }
        }

        if (nCnt1 < 7) {
            for (int i = 0; i < dTemp.length; i++) {
                dDataSum += dTemp[i];
            }
            dAverageValue = dDataSum / dTemp.length;
            dAverageValue = Carry(dAverageValue, 1);
        } else {
            Arrays.sort(dTemp);
            for (int i = 3; i < dTemp.length - 3; i++) {
                dDataSum += dTemp[i];
            }
            dAverageValue = dDataSum / (dTemp.length - 6);
            dAverageValue = Carry(dAverageValue, 1);
        }

        return (float)dAverageValue;
    }

    /*************************************************************************************/

    // 功  能：检查碳化检测数据的极差及有效测区数是否合法
    // 参  数：thDataList---碳化值
    // 返  回 值：true---合法, false---不合法
    /*************************************************************************************/
    public boolean checkTanHuaJiChaAndValidCount(List<Bean_HuiTanTanHuaInfo> thDataList){
        // A null or empty list fails. Only areas with a non-negative average take part. The check
        // fails when their range exceeds 2, or when they number fewer than 30% of the valid area
        // count from GangJinGJInfo; for example, 10 areas need at least 3 measured ones.
        if (thDataList == null){
            return false;
        }
        boolean bResult = false;
        // fMin starts at 99 and fMax at 0, so the first valid average replaces both.
        float fMin = MAX_CEQU, fMax = 0;
        int bValidCount = 0;
        int nAllCnt;
        nAllCnt = thDataList.size();
        if (nAllCnt < 1){
            return false;
        }
        for (int i = 0; i < nAllCnt; i++) {
            if (thDataList.get(i).fTanHuaAvg >= 0) {
                if (fMin > thDataList.get(i).fTanHuaAvg){
                    fMin = thDataList.get(i).fTanHuaAvg;
                }
                if (fMax < thDataList.get(i).fTanHuaAvg){
                    fMax = thDataList.get(i).fTanHuaAvg;
                }
                bValidCount++;
            }
        }

        if (fMax - fMin > 2 || bValidCount < GangJinGJInfo.getInstance().getBValidCeQu() * 0.3F) {
            return bResult;
        } else {
            bResult = true;
        }

        return bResult;
    }

    /*************************************************************************************/

    // 功　　能：计算批处理推定系数K值
    // 参　　数：nTuiDingYJ---推定依据, nZhiXingDu---置信度, nFenWeiZhi---分位值
    // 返  回 值：K值
    /*************************************************************************************/
    public double[] calcPiChuLiKVal(int nTuiDingYJ, int nZhiXingDu, int nFenWeiZhi){
        // The column pair comes from the rule flag and the confidence and quantile selectors.
        // nTuiDingYJ 0 uses columns 3 and 4; otherwise one of six listed (nZhiXingDu, nFenWeiZhi)
        // pairs picks them. Later, calcPiChuLiLimitVal uses dArrKVal[0] for the upper limit and
        // dArrKVal[1] for the lower limit.
        int nColK1 = 0, nColK2 = 0;
        double[] dArrKVal = new double[2];
        // The area count is read from GangJinGJInfo rather than passed in, so the valid area count
        // must be stored there before this call.
        int nCnt = GangJinGJInfo.getInstance().getBValidCeQu();

        if (nTuiDingYJ == 0) {
            nColK1 = 3;
            nColK2 = 4;
        } else {
            if (nZhiXingDu == 0 && nFenWeiZhi == 0) {
                nColK1 = 1;
                nColK2 = 1;
            } else if (nZhiXingDu == 1 && nFenWeiZhi == 0) {
                nColK1 = 1;
                nColK2 = 2;
            } else if (nZhiXingDu == 2 && nFenWeiZhi == 0) {
                nColK1 = 2;
                nColK2 = 2;
            } else if (nZhiXingDu == 0 && nFenWeiZhi == 1) {
                nColK1 = 3;
                nColK2 = 4;
            } else if (nZhiXingDu == 1 && nFenWeiZhi == 1) {
                nColK1 = 3;
                nColK2 = 6;
            } else if (nZhiXingDu == 2 && nFenWeiZhi == 1) {
                nColK1 = 5;
                nColK2 = 6;
            }
        }

        // Counts below 5 are clamped to the first row, and counts above 500 to the last row (index
        // 64).
        if (nCnt < 5) {	// 测区数量<5
            dArrKVal[0] = dPresumeXS[0][nColK1];
            dArrKVal[1] = dPresumeXS[0][nColK2];
            return dArrKVal;
        }
        if (nCnt > 500) {	// 测区数量>500
            dArrKVal[0] = dPresumeXS[64][nColK1];
            dArrKVal[1] = dPresumeXS[64][nColK2];
            return dArrKVal;
        }
        // Rows ascend, so the first row whose count is not below nCnt is either an exact match or
        // the upper neighbour for interpolation. Here i is never 0, because counts under 5 have
        // already returned. Example: nCnt 55 lies between rows 50 and 60 with gap 10, so column 1
        // gives 0.21574 + (0.21574 − 0.23710) / 10 · (55 − 60) = 0.22642.
        for (int i = 0; i < 65; i++) {
            if (nCnt == dPresumeXS[i][0]) {
                dArrKVal[0] = dPresumeXS[i][nColK1];
                dArrKVal[1] = dPresumeXS[i][nColK2];
                return dArrKVal;
            }
            if (nCnt < dPresumeXS[i][0]) {
                // 按相邻两行线性内插
                double dRowGap = dPresumeXS[i][0] - dPresumeXS[i - 1][0];
                dArrKVal[0] = dPresumeXS[i][nColK1]
                        + (dPresumeXS[i][nColK1] - dPresumeXS[i - 1][nColK1]) / dRowGap
                        * (nCnt - dPresumeXS[i][0]);
                dArrKVal[1] = dPresumeXS[i][nColK2]
                        + (dPresumeXS[i][nColK2] - dPresumeXS[i - 1][nColK2]) / dRowGap
                        * (nCnt - dPresumeXS[i][0]);
                return dArrKVal;
            }
        }

        return dArrKVal;
    }

    /*************************************************************************************/

    //	功　　能：计算批处理上下限值
    //	参　　数：bIsUpLimit---上下限标志(true=上限，false=下限), dKVal---K系数, dHuiTanAvg---平均值, dHuiTanBZC---标准差
    //	返  回 值：值
    /*************************************************************************************/
    public double calcPiChuLiLimitVal(boolean bIsUpLimit, double[] dKVal, double dHuiTanAvg, double dHuiTanBZC) {
        // The upper limit is mean + K[0] · sd and the lower limit is mean − K[1] · sd, each
        // rounded to one decimal with ties to even. For example, mean 40.0, sd 2.0 and K[1] 1.5
        // give a lower limit of 37.0.
        double d = 0;
        if (bIsUpLimit) {
            d =  dKVal[0] * dHuiTanBZC + dHuiTanAvg;
            d = Carry(d,1);
        } else {
            d = dHuiTanAvg - dKVal[1] * dHuiTanBZC;
            d = Carry(d,1);
        }

        return d;
    }

    // 功　　能：计算角度修正值
    // 参　　数：fHTan---回弹值, nAIdx---仰俯角类型, fATB---角度修正表
    // 返  回 值：角度修正值
    /*************************************************************************************/
    public float CalcAngleXZVal(float fHTan, int nAIdx, float[][] fATB) {
        // Row 0 of fATB is a header. Each later row holds a rebound value in column 0 and
        // corrections per angle type after it, with a uniform step taken from rows 1 and 2. A
        // rebound outside the covered range takes the first or last row. A rebound on a grid
        // point, checked at one-decimal resolution, takes its row directly; any other value is
        // interpolated linearly between that row and the next.
        int nRow, nCol;
        float fAngleXZ, fVal;

        // 计算取角度修正值的其中一行
        nARowCnt = fATB.length;
        if (nARowCnt < 1) {
            return 0;
        }
        fVal = fATB[2][0] - fATB[1][0];
        nCol = nAIdx + 1;		// 第一列是回弹值，所以要在列加1
        if (fHTan < fATB[1][0]) {		// 回弹值小于表头底部的回弹值
            nRow = 1;
            fAngleXZ = fATB[nRow][nCol];
        } else if (fHTan > fATB[nARowCnt - 1][0]) {		// 回弹值大于表头顶部的回弹值
            nRow = nARowCnt - 1;
            fAngleXZ = fATB[nRow][nCol];
        } else if ((int) ((fHTan - fATB[1][0]) * 10) % (int) (fVal * 10) == 0) {
            nRow = (int) ((fHTan - fATB[1][0]) / fVal) + 1;
            fAngleXZ = fATB[nRow][nCol];
        } else {
            nRow = (int) ((fHTan - fATB[1][0]) / fVal) + 1;
            fAngleXZ = fATB[nRow][nCol]
                    - (fATB[nRow][nCol] - fATB[nRow + 1][nCol]) / fVal
                    * (fHTan - fATB[nRow][0]);
        }

        return fAngleXZ;
    }

    /*************************************************************************************/

    //	功　　能：计算测面修正值
    //	参　　数：fHTan---角度修正后的回弹值, nAIdx---测面类型, fFTB---测面修正表
    //	返  回 值：测面修正值
    /*************************************************************************************/
    public double CalcFacetXZVal(float fHTan, int nAIdx, float[][] fFTB) {
        // Same lookup as CalcAngleXZVal, applied to a facet table, with nAIdx selecting the facet
        // column and the length stored in nFRowCnt. The input is expected to be the rebound
        // already corrected for angle, and the float result is widened to double.
        int nRow, nCol;
        float fFacetXZ, fVal;

        nFRowCnt = fFTB.length;
        if (nFRowCnt < 1) {
            return 0.0;
        }
        fVal = fFTB[2][0] - fFTB[1][0];
        nCol = nAIdx + 1;		// 第一列是回弹值，所以要在列加1
        if (fHTan < fFTB[1][0]) {		// 回弹值小于表头底部的回弹值
            nRow = 1;
            fFacetXZ = fFTB[nRow][nCol];
        } else if (fHTan > fFTB[nFRowCnt - 1][0]) {		// 回弹值大于表头顶部的回弹值
            nRow = nFRowCnt - 1;
            fFacetXZ = fFTB[nRow][nCol];
        } else if ((int) ((fHTan - fFTB[1][0]) * 10) % (int) (fVal * 10) == 0) {
            nRow = (int) ((fHTan - fFTB[1][0]) / fVal) + 1;
            fFacetXZ = fFTB[nRow][nCol];
        } else {
            nRow = (int) ((fHTan - fFTB[1][0]) / fVal) + 1;
            fFacetXZ = fFTB[nRow][nCol]
                    - (fFTB[nRow][nCol] - fFTB[nRow + 1][nCol]) / fVal
                    * (fHTan - fFTB[nRow][0]);
        }

        return fFacetXZ;
    }

    // 功　　能：进位运算（四舍六入五成双）
    // 参　　数：dValue---数值, uDec---保留小数位
    // 返  回 值：计算结果
    /*************************************************************************************/
    public double Carry(double dValue, int uDec) {
        // Rounds dValue to uDec decimals with ties to even. The value is scaled by 10^(uDec +
        // nHfe), keeping nHfe guard digits (4 − uDec, or 1 when uDec is 4 or more), and rounded
        // once to a long. The guard part is then removed by dividing by nDivisor = 10^nHfe, and
        // only a guard remainder of exactly nDivHalf counts as a tie. With uDec 1: 23.45 → 234500
        // is a tie with even quotient 234, giving 23.4; 23.55 gives 23.6; 23.4501 → 234501 is no
        // tie, giving 23.5.
        int i, nHfe, nDivisor, nDivHalf;
        long	u1, u2, u3;

        if (uDec < 4) {
            nHfe = 4 - uDec;	// 放大部分表示虚位
        } else {
            nHfe = 1;
        }
        nDivisor = (int)(Math.pow(10, nHfe) + DTOI_XZ);	// 计算除数
        nDivHalf = (int)(Math.pow(10, nHfe - 1) * 5 + DTOI_XZ);	// 计算被除数的修正值
        i = uDec + nHfe;		// 要保留的虚位数＋放大部分的虚位数
        dValue = Math.pow(10, i) * dValue;		// 浮点数放大到该有的值（包括虚位）
        // Rounds to the nearest integer away from zero for both signs. Java's truncating division
        // and remainder then keep negatives symmetric: -2.35 with uDec 1 becomes -23500, remainder
        // -500 is a tie, quotient -23 is odd, so the result is -2.4.
        if (dValue < 0) {
            u1 = (long)(dValue - 0.5);
        } else {
            u1 = (long)(0.5 + dValue);
        }
        u2 = u1 % nDivisor;
        if (u2 != nDivHalf && u2 != -nDivHalf) {		// 不是修约到偶数时
            if (u1 < 0) {
                u2 = (u1 - nDivHalf) / nDivisor;
            } else {
                u2 = (u1 + nDivHalf) / nDivisor;
            }
        } else {		// 是修约到偶数
            u3 = u1 / nDivisor;
            if (u3 % 2 != 0) {		// 不是偶数则修正到偶数
                if (u1 < 0) {
                    u2 = (u1 - nDivHalf) / nDivisor;
                } else {
                    u2 = (u1 + nDivHalf) / nDivisor;
                }
            } else {
                if (u1 < 0) {
                    u2 = (u1 + nDivHalf) / nDivisor;
                } else {
                    u2 = (u1 - nDivHalf) / nDivisor;
                }
            }
        }
        // 将整数缩小到等于原来的数字
        dValue = (double)u2 / Math.pow(10, uDec);

        return dValue;
    }


    // 功    能：计算测区平均碳化深度（修约到0.5mm）
    // 参    数：fArrData---碳化深度测量值
    // 返  回 值：测区平均碳化深度
    /*************************************************************************************/
    public float cequTanHuaAvg(float[] fArrData){
        // Null input gives 0, while an array with no value above -0.0005 gives -1. The present
        // values are averaged and the mean is rounded to a multiple of 0.5.
        if (fArrData == null){
            return 0;
        }
        float cequSum = 0;
        int nCnt = 0;
        int size = fArrData.length;
        for (int i = 0; i < size; i++){
            if (fArrData[i] > -FTOI_XZ){
                cequSum += fArrData[i];
                nCnt++;
            }
        }
        if (nCnt == 0){
            return -1;
        }
        double dAvg = cequSum/nCnt;
        // nValue is the mean in hundredths, truncated. An exact quarter (remainder 25 of 50) goes
        // to the neighbour whose count of halves is even, i.e. a whole number: 1.25 → 1.0 and 1.75
        // → 2.0. Otherwise adding 25 before integer division by 50 rounds to the nearest half:
        // 1.30 → 155 / 50 = 3 halves = 1.5, and 1.20 → 145 / 50 = 2 halves = 1.0.
        int nValue = (int)((dAvg + 0.00005) * 100);
        if (nValue % 50 == 25) {
            if ((nValue + 25) / 50 % 2 == 0) {
                nValue = nValue + 25;
            } else {
                nValue = nValue - 25;
            }
        } else {
            nValue = nValue + 25;
        }

        // nValue / 50 is integer division, so the expression is the number of halves times 0.5.
        return ((float)(nValue / 50 * 2) * (float)0.25);
    }


    /**
     * Recomputes all results for the current member from the GangJinGJInfo singleton. Per area it
     * fills four parallel arrays: rebound mean, angle correction, facet correction and strength.
     * It then stores the member carbonation mean, strength minimum, mean, standard deviation and
     * estimated value, and finally passes the arrays to HTAndTHManager.parseHT.
     */
    public void reHandleData(GangJinGJInfo info){
        // Counts the areas whose carbonation value went into dAveTHua, the divisor of the member
        // carbonation mean.
        int nQDFlag = 0;	// 有碳化值的测区数
        double dQDMax = 0;
        byte bTemp[] = new byte[16];
        double dAveTHua = 0;
        double dQDAve = 0;
        double dQDSD = 0;
        // Arrays are sized to MAX_CEQU, and entries never assigned stay 0. That is how rules
        // without an angle or facet correction add nothing to the corrected rebound.
        double dAveHTan[] = new double[MAX_CEQU];
        double dAngleXZ[] = new double[MAX_CEQU];
        double dFacetXZ[] = new double[MAX_CEQU];
        double dConverQD[] = new double[MAX_CEQU];

        int rule = GangJinGJInfo.getInstance().getBQuXian();
        int bPump = GangJinGJInfo.getInstance().getBBengSong();
        int ceQuNum = GangJinGJInfo.getInstance().getBValidCeQu();
        int nAngle = GangJinGJInfo.getInstance().getBJiaoDu();
        int nFacet = GangJinGJInfo.getInstance().getBCeMian();

        Log.d("ljh","reHandleData: 计算 曲线 = " + rule + "  泵送 = " + bPump + "  测区数量 = " + ceQuNum + "  角度 = " + nAngle + " 侧面= " + nFacet);

        // Starts the running strength minimum at 99, so the first converted area replaces it.
        GangJinGJInfo.getInstance().setFQDMin(99);

        // Must run before any table lookup. readRuleFile fills the RuleStr tables and strength
        // bounds for this rule, and getRuleTHJZ sets the carbonation clamp range used in the
        // second loop.
        readRuleFile(rule);
        getRuleTHJZ(rule, bPump != 0);

        // Called before the rebound bytes and the per-area list are read back from GangJinGJInfo.
        HTAndTHManager.getINSTANCE().getCequData();
        byte[] bArrHTData = GangJinGJInfo.getInstance().getBArrHuiTanData();
        GangJinGJInfo.getInstance().getBArrTanHuaData();
        List<Bean_HuiTanTanHuaInfo> list = GangJinGJInfo.getInstance().getHuiTanTanHuaInfos();
        // Each area occupies 16 bytes, so the byte array length wins over the stored area count
        // when they disagree; for example, 160 bytes give 10 areas.
        if (bArrHTData.length / 16 != ceQuNum) {
            ceQuNum = bArrHTData.length / 16;
        }

        Log.d(TAG, "updateTanHuaData: data len = " + bArrHTData.length);

        int idx = 0;
        for (int i = 0; i < ceQuNum; i++) {
            System.arraycopy(bArrHTData, idx, bTemp, 0, bTemp.length);
            // Empty readings (-1) are left out; of 16 readings the middle ten are averaged. Carry
            // makes the float result an exact tenth again.
            dAveHTan[i] = Carry(caluHTAvgValue(bTemp), 1);
            // A list entry adds to the member carbonation sum only if it exists, is non-negative
            // within FTOI_XZ, and is not the 255 marker.
            if (list.size() > i && list.get(i).fTanHuaAvg > -FTOI_XZ && list.get(i).fTanHuaAvg != TH_NULL){
                Log.d(TAG, "reHandleData: fTanHuaAvg = " + list.get(i).fTanHuaAvg);
                dAveTHua += list.get(i).fTanHuaAvg;
                nQDFlag++;	// 累加有碳化的测区数（用于计算平均碳化深度）
            }
            idx += 16;
            // 角度修正
            switch(rule){
                case 2:
                case 14:
                case 23:
                case 28:
                case 29:
                    break;
                case 9:	//贵州规程
                    dAngleXZ[i] = readAngleXZGuiZhou(dAveHTan[i], nAngle);
                    break;
                case 12:	//江苏规程
                    if (bPump != 0) {
                        dAngleXZ[i] = readAngleXZ(dAveHTan[i], nAngle);
                    }
                    break;
                case 19:	//青岛规程
                case 20:	//山东规程
                    dAngleXZ[i] = readAngleXZShanDong(dAveHTan[i], nAngle);
                    break;
                default:
                    dAngleXZ[i] = readAngleXZ(dAveHTan[i], nAngle);
                    break;
            }

            // 测面修正
            switch(rule){
                case 1:
                case 2:
                case 14:
                case 15:
                case 23:
                case 24:
                case 28:
                case 29:
                    break;
                case 12:	//江苏规程
                    if (bPump != 0) {
                        dFacetXZ[i] = readFacetXZ(dAveHTan[i] + dAngleXZ[i], nFacet);
                    }
                    break;
                case 19:	//青岛规程
                case 20:	//山东规程
                    if (bPump != 0) {
                        dFacetXZ[i] = readFacetXZShanDong(dAveHTan[i] + dAngleXZ[i], nFacet);
                    } else {
                        dFacetXZ[i] = readFacetXZ(dAveHTan[i] + dAngleXZ[i], nFacet);
                    }
                    break;
                default:
                    dFacetXZ[i] = readFacetXZ(dAveHTan[i] + dAngleXZ[i], nFacet);
                    break;
            }

        }

        // The member carbonation mean is rounded to 0.01 first, then to a multiple of 0.5 in
        // hundredths. An exact quarter goes to the whole number, as in cequTanHuaAvg. Otherwise a
        // remainder above 25 rounds up and one at or below 25 rounds down, so 1.37 → 137 + 13 =
        // 150 → 1.5 and 1.62 → 162 − 12 = 150 → 1.5. With no measured area the mean is -1.
        if (nQDFlag != 0) {
            dAveTHua	= Carry(dAveTHua / nQDFlag, 2);
            int nValue = (int)(dAveTHua * 100 + DTOI_XZ);
            if (nValue % 50 == 25){
                if ((nValue + 25) / 50 % 2 == 0){
                    nValue = nValue + 25;
                } else {
                    nValue = nValue - 25;
                }
            } else {
                if (nValue % 50 > 25){
                    nValue = nValue + (50 - (nValue % 50));
                } else {
                    nValue = nValue - (nValue % 50);
                }
            }

            GangJinGJInfo.getInstance().setFTanHuaAvg(((float)(nValue / 50 * 2) * (float)0.25));
        } else {
            GangJinGJInfo.getInstance().setFTanHuaAvg(-1);
        }
        Log.d(TAG, "reHandleData: 平均碳化 = " + GangJinGJInfo.getInstance().getFTanHuaAvg());

        // Status 4 or 5 means every area is measured, or more than 30% are with a range of at most
        // 8; either makes every area use the member mean below. Lower statuses keep each area's
        // own value.
        int nTHInputStatus = checkInputTanHuaStatus(list, ceQuNum);

        for (int i = 0; i < ceQuNum; i++) {
            double dTHValue = 0 ;

            // 碳化深度为255的情况
            if (GangJinGJInfo.getInstance().getFTanHuaAvg() == TH_NULL) {
                if (list.size() > i && list.get(i).fTanHuaAvg < TH_NULL){
                    dTHValue = 0;
                } else if (list.size() > i){
                    dTHValue = list.get(i).fTanHuaAvg;
                } else {
                    dTHValue = -1;
                }
            } else {
                // For a status below 4, an area marked 255 takes the member mean and other areas
                // keep their own value. An area with no list entry gets -1.
                if (nTHInputStatus < 4) {
                    if (list.size() > i && list.get(i).fTanHuaAvg == TH_NULL) {
                        dTHValue = GangJinGJInfo.getInstance().getFTanHuaAvg();
                    } else if (list.size() > i) {
                        dTHValue = list.get(i).fTanHuaAvg;
                    } else {
                        dTHValue = -1;
                    }
                } else {
                    dTHValue = GangJinGJInfo.getInstance().getFTanHuaAvg();
                }
            }
            // Depths above 255 quarters (63.75) count as unmeasurable: the area's strength is 0,
            // and it adds nothing to the sum, minimum or maximum.
            if (dTHValue / 0.25 + DTOI_XZ > TH_NULL) {
                dConverQD[i] = 0.0;
            } else {
                // Non-negative values are clamped into the rule's range [dTHLO, dTHHI]. A value of
                // -1 fails the lower test and stays negative.
                if (dTHValue > -DTOI_XZ && dTHValue < RuleStr.getInstance().dTHLO){		// 碳化值小于下限
                    dTHValue = RuleStr.getInstance().dTHLO;
                }
                if (dTHValue > RuleStr.getInstance().dTHHI) {		// 碳化值大于上限
                    dTHValue = RuleStr.getInstance().dTHHI;
                }

                // The corrected rebound is the area mean plus the angle and facet corrections.
                // Most formulas below multiply a power of it by a power of ten that falls as
                // carbonation deepens.
                double dTemp = dAveHTan[i] + dAngleXZ[i] + dFacetXZ[i];

                // The rule selects a closed-form formula rounded by Carry, or readConverQD's table
                // lookup. Rules 0, 13, 26, 9 and 10 use a formula for pumped concrete and the
                // table otherwise, while rules 11, 18 and 28 and unlisted indexes always use the
                // table.
                switch (rule){
                    case 0:	//全国规程
                    case 13:	//交通规程
                    case 26:	//铁建规程
                        if (bPump != 0) {
                            // Example: corrected rebound 36.0 with carbonation 1.0 gives 0.034488
                            // · 36^1.94 · 10^-0.0173 ≈ 36.05 · 0.961 ≈ 34.64, which rounds to
                            // 34.6.
                            dConverQD[i] = Carry(0.034488 * Math.pow(dTemp, 1.94) * Math.pow(10, -0.0173 * dTHValue), 1);
                        } else {
                            dConverQD[i] = readConverQD(dTemp, dTHValue);
                        }
                        break;
                    case 1:	//安徽规程
                        dConverQD[i] = Carry(0.03622 * Math.pow(dTemp, 1.949) * Math.pow(10, -0.0165 * dTHValue), 1);
                        break;
                    case 2:	//北京规程
                        // Rule 2's coefficients depend on the facet setting, read again from
                        // GangJinGJInfo; rules 10 (pumped) and 23 do the same.
                        switch (GangJinGJInfo.getInstance().getBCeMian()) {
                            case 0:
                                dConverQD[i] = Carry(0.210595 * Math.pow(dTemp, 1.4863) * Math.pow(10, -0.0062 * dTHValue), 1);
                                break;
                            case 1:
                                dConverQD[i] = Carry(0.462321 * Math.pow(dTemp, 1.2824) * Math.pow(10, -0.0092 * dTHValue), 1);
                                break;
                            case 2:
                                dConverQD[i] = Carry(0.030685 * Math.pow(dTemp, 1.903) * Math.pow(10, -0.0097 * dTHValue), 1);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:	//重庆卵石
                        dConverQD[i] = Carry(0.339 * Math.pow(dTemp, 1.26) * Math.pow(10, dTHValue * -0.03012), 1);
                        break;
                    case 4:	//重庆碎石
                        dConverQD[i] = Carry(0.041 * Math.pow(dTemp, 1.88) * Math.pow(10, dTHValue * -0.03012), 1);
                        break;
                    case 5:	//重庆泵送
                        dConverQD[i] = Carry(0.069 * Math.pow(dTemp, 1.78) * Math.pow(10, dTHValue * -0.03012), 1);
                        break;
                    case 6:	//福建卵石
                        // Rules 6 and 7 use a saturating carbonation term. The exponent −0.2252 ·
                        // (1 − 1.4841^(−d)) is 0 at d = 0 and approaches −0.2252 as the depth
                        // grows.
                        dConverQD[i] = Carry(0.007153 * Math.pow(dTemp, 2.3244)
                                * Math.pow(10, -0.2252 * (1 - Math.pow(1.4841, dTHValue * -1.0))), 1);
                        break;
                    case 7:	//福建碎石
                        dConverQD[i] = Carry(0.013187 * Math.pow(dTemp, 2.189)
                                * Math.pow(10, -0.2433 * (1 - Math.pow(1.3241, dTHValue * -1.0))), 1);
                        break;
                    case 8:	//福建泵送
                        dConverQD[i] = Carry(0.024408 * Math.pow(dTemp, 2.03222) * Math.pow(10, -0.010737 * dTHValue), 1);
                        break;
                    case 9:	//贵州规程
                        if (bPump != 0) {
                            dConverQD[i] = Carry(0.015833 * Math.pow(dTemp, 2.1893) * Math.pow(10, -0.01 * dTHValue), 1);
                        } else {
                            dConverQD[i] = readConverQD(dTemp, dTHValue);
                        }
                        break;
                    case 10:	//河北规程
                        if (bPump != 0) {
                            switch (GangJinGJInfo.getInstance().getBCeMian()) {
                                case 0:
                                    dConverQD[i] = Carry(0.030111 * Math.pow(dTemp, 1.991718) * Math.pow(10, -0.017347 * dTHValue), 1);
                                    break;
                                case 2:
                                    dConverQD[i] = Carry(0.02087 * Math.pow(dTemp, 2.011928) * Math.pow(10, -0.01485 * dTHValue), 1);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            dConverQD[i] = readConverQD(dTemp, dTHValue);
                        }
                        break;
                    case 11:	//河南规程
                        dConverQD[i] = readConverQD(dTemp, dTHValue);
                        break;
                    case 12:	//江苏规程
                        if (bPump != 0) {
                            dConverQD[i] = Carry(0.40768 * Math.pow(dTemp, 1.26881) * Math.pow(10, -0.01272 * dTHValue), 1);
                        } else {
                            dConverQD[i] = Carry(0.04097967 * Math.pow(dTemp, 1.8945) * Math.pow(10, -0.01578 * dTHValue), 1);
                        }
                        break;
                    case 14:	//兰州规程
                        break;
                    case 15:	//辽宁规程
                        break;
                    case 16:	//辽宁长卵
                        // Rules 16 and 17 keep two decimals, matching the two-decimal statistics
                        // computed for them further down.
                        dConverQD[i] = Carry(0.005566 * Math.pow(dTemp, 2.253034) * Math.pow(10, -0.002732 * dTHValue), 2);
                        break;
                    case 17:	//辽宁长碎
                        dConverQD[i] = Carry(0.076549 * Math.pow(dTemp, 1.634575) * Math.pow(10, -0.003959 * dTHValue), 2);
                        break;
                    case 18:	//宁夏规程
                        dConverQD[i] = readConverQD(dTemp, dTHValue);
                        break;
                    case 19:	//青岛规程
                        if (bPump != 0) {
                            dConverQD[i] = Carry(0.0104 * Math.pow(dTemp, 2.2804) * Math.pow(10, -0.0242 * dTHValue), 1);
                        } else {
                            dConverQD[i] = Carry(0.0176 * Math.pow(dTemp, 2.141) * Math.pow(10, -0.0289 * dTHValue), 1);
                        }
                        // After rounding, results in [10, 15] or [50, 60) are scaled by a linear
                        // factor and not rounded again. For example, 12.0 becomes 12.0 · (1.5357 −
                        // 0.4284) ≈ 13.29.
                        if (dConverQD[i] > 9.9999 && dConverQD[i] < 15.0001) {
                            dConverQD[i] = dConverQD[i] * (1.5357 - (dConverQD[i] * 0.0357));
                        } else if (dConverQD[i] > 49.9999 && dConverQD[i] < 59.9999) {
                            dConverQD[i] = dConverQD[i] * (1.3571 - (dConverQD[i] * 0.0071));
                        }
                        break;
                    case 20:	//山东规程
                        if (bPump != 0) {
                            dConverQD[i] = Carry(0.01374 * Math.pow(dTemp, 2.19) * Math.pow(10, -0.0153 * dTHValue), 1);
                        } else {
                            dConverQD[i] = Carry(0.02216 * Math.pow(dTemp, 2.0492) * Math.pow(10, -0.0204 * dTHValue), 1);
                        }
                        break;
                    case 21:	//陕西规程
                        dConverQD[i] = Carry(0.080716 * Math.pow(dTemp, 1.70131096) * Math.pow(10, -0.0240119 * dTHValue), 1);
                        break;
                    case 22:	//上海规程
                        dConverQD[i] = Carry(0.00548 * Math.pow(dTemp, 2.449) * Math.pow(10, -0.00836 * dTHValue), 1);
                        break;
                    case 23:	//深圳规程
                        switch (GangJinGJInfo.getInstance().getBCeMian()) {
                            case 0:
                                dConverQD[i] = Carry(0.102571 * Math.pow(dTemp, 1.718326) * Math.pow(10, -0.027224 * dTHValue), 1);
                                break;
                            case 1:
                                dConverQD[i] = Carry(0.278444 * Math.pow(dTemp, 1.481281) * Math.pow(10, -0.018521 * dTHValue), 1);
                                break;
                            case 2:
                                dConverQD[i] = Carry(0.032572 * Math.pow(dTemp, 1.963336) * Math.pow(10, -0.030317 * dTHValue), 1);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 24:	//水利规程
                        // Rules 24 and 25 compute strength from the rebound alone. For carbonation
                        // of at least 1, they multiply by a factor from readShuiLiTHXZ or
                        // readShuiYunTHXZ, and the product is not rounded again.
                        dConverQD[i] = Carry(0.02497 * Math.pow(dTemp, 2.0108), 1);
                        if (dTHValue > 0.99999995) {
                            dConverQD[i] = dConverQD[i] * readShuiLiTHXZ(dConverQD[i], dTHValue);
                        }
                        break;
                    case 25:	//水运规程
                        dConverQD[i] = Carry(0.02497 * Math.pow(dTemp, 2.016), 1);
                        if (dTHValue > 0.99999995) {
                            dConverQD[i] = dConverQD[i] * readShuiYunTHXZ(dConverQD[i], dTHValue);
                        }
                        break;
                    case 27:	//云南规程
                        dConverQD[i] = Carry((0.0022 * Math.pow(dTemp, 2) + 1.506 * dTemp - 16.0)
                                * Math.pow(10, -0.0173 * dTHValue), 1);
                        break;
                    case 28:	//浙江卵石
                        dConverQD[i] = readConverQD(dTemp, dTHValue);
                        break;
                    case 29:	//浙江碎石
                        dConverQD[i] = Carry(0.071262 * Math.pow(dTemp, 1.7682) * Math.pow(10, dTHValue * -0.0135), 1);
                        break;
                    case 30:	//专用规程
                        break;
                    default:
                        dConverQD[i] = readConverQD(dTemp, dTHValue);
                        break;
                }
                // The sum, the minimum (kept in GangJinGJInfo) and the maximum cover only areas
                // that passed the 63.75 check.
                dQDAve = dQDAve + dConverQD[i];
                if (GangJinGJInfo.getInstance().getFQDMin() > dConverQD[i]) {
                    GangJinGJInfo.getInstance().setFQDMin((float)dConverQD[i]);
                }
                if (dQDMax < dConverQD[i]) {
                    dQDMax = dConverQD[i];
                }
            }

        }
        // With no areas the minimum becomes -1. That is below every lower strength bound set in
        // getRuleQDJZ, so the out-of-range branch follows.
        if (ceQuNum <= 0) {
            GangJinGJInfo.getInstance().setFQDMin(-1);
        }

        // If the maximum exceeds the rule's upper strength bound, or the minimum falls below its
        // lower bound, mean and standard deviation are reported as -1. The estimated value is then
        // the minimum rounded to one decimal.
        if (dQDMax > RuleStr.getInstance().dQDHI || GangJinGJInfo.getInstance().getFQDMin() < RuleStr.getInstance().dQDLO)
        {
            GangJinGJInfo.getInstance().setFQDPingJun(-1);
            GangJinGJInfo.getInstance().setFQDBiaoCha(-1);
            GangJinGJInfo.getInstance().setFQDTsDing(
                    (float)Carry(GangJinGJInfo.getInstance().getFQDMin(), 1));		// 直接采用强度最小值
        }
        else
        {
            // Sample standard deviation with n − 1 in the divisor, rounded to two decimals; a
            // single area gives -1.
            dQDAve = dQDAve / ceQuNum;
            // 当测区数大于1时，才需要计算强度标准差
            if (ceQuNum > 1) {

                for (int tmp = 0; tmp < ceQuNum; tmp++)
                    dQDSD = dQDSD + Math.pow(dConverQD[tmp] - dQDAve, 2);
                dQDSD		= Math.sqrt(dQDSD / (ceQuNum - 1));			// 强度的标准差
                dQDSD		= Carry(dQDSD, 2);
            } else {
                dQDSD		= -1;
            }
            // For other rules the mean is rounded to one decimal. Fewer than 10 areas use the
            // minimum as the estimate; otherwise the estimate is mean − 1.645 · sd, e.g. 35.2 −
            // 1.645 · 3.10 = 30.1005 → 30.1.
            if (rule != 16 && rule != 17) {
                double dQDPJZ = (float) Carry(dQDAve, 1);
                GangJinGJInfo.getInstance().setFQDPingJun((float) dQDPJZ);
                if (ceQuNum < 10) {
                    GangJinGJInfo.getInstance().setFQDTsDing(
                            (float) Carry(GangJinGJInfo.getInstance().getFQDMin(), 1));
                } else {
                    GangJinGJInfo.getInstance().setFQDTsDing(
                            (float) Carry(dQDPJZ -1.645 * dQDSD, 1));
                }
            } else {		// 辽宁长卵, 长碎
                GangJinGJInfo.getInstance().setFQDPingJun((float)Carry(dQDAve, 2));
                // Rules 16 and 17 use two decimals, and fewer than 3 areas use the minimum. From 3
                // to 29 areas the estimate is 0.77 · mean, or the smaller of that and 1.05 ·
                // minimum when sd is at least 0.104 · mean. For example, mean 30, minimum 25 and
                // sd 4 give min(23.1, 26.25) = 23.1. With 30 or more areas the estimate is mean −
                // 1.645 · getLiaoNingSD(n − 1, …).
                if (ceQuNum < 3) {
                    GangJinGJInfo.getInstance().setFQDTsDing((float)Carry(GangJinGJInfo.getInstance().getFQDMin(), 2));
                } else if (ceQuNum < 30) {
                    // The mean is read back from GangJinGJInfo, so the rounded float value is used
                    // here rather than dQDAve.
                    double dQDTSZ = GangJinGJInfo.getInstance().getFQDPingJun() * 0.77;
                    double d = GangJinGJInfo.getInstance().getFQDMin() * (double)1.05;
                    if (dQDSD < GangJinGJInfo.getInstance().getFQDPingJun() * 0.104) {
                        GangJinGJInfo.getInstance().setFQDTsDing((float)Carry(dQDTSZ, 2));
                    } else
                        GangJinGJInfo.getInstance().setFQDTsDing((float)Carry(dQDTSZ < d ? dQDTSZ:d, 2));
                } else {
                    double dQDBC = getLiaoNingSD(ceQuNum - 1, dQDAve, dQDSD);		// 算辽宁的算法
                    GangJinGJInfo.getInstance().setFQDTsDing(
                            (float)Carry(dQDAve -1.645 * dQDBC, 2));
                }
            }

            // In this branch the deviation is stored even when it is -1 for a single area.
            GangJinGJInfo.getInstance().setFQDBiaoCha( (float)dQDSD);
        }

        // Runs after all member results are stored and hands over the per-area arrays; entries
        // past ceQuNum are 0.
        HTAndTHManager.getINSTANCE().parseHT(dAveHTan,dConverQD,dAngleXZ,dFacetXZ);
    }


    /********************************************************************************/
    // 功    能：计算辽宁的标准差
    // 参    数：nNumber--测区数, dQDPJValue--强度平均值, dQDBZC--强度标准差
    // 返 回 值：计算结果
    /********************************************************************************/
    public double getLiaoNingSD(int nNumber, double dQDPJValue, double dQDBZC)
    {
        // Returns either the measured deviation dQDBZC or a floor fn = mean · dbz, with dbz
        // falling from 0.24 to 0.10 as the mean rises through its bands. The ratio fra = sd² · n /
        // fn² is compared with a tabulated value for nNumber, and when fra is below it, fn
        // replaces sd. Example: nNumber 29, mean 30, sd 4 give dbz 0.14, fn 4.2 and fra = 16 · 29
        // / 17.64 ≈ 26.3. That is below 42.56, so 4.2 is returned.
        double	fn,fra,fValue, dbz = 0;
        // Indexed by nNumber − 1 for 1 to 30. From 31 to 100 the value is interpolated linearly
        // within bands ending at 35, 40, …, 100. Beyond 100 it is 0, so fra is never below it and
        // the measured deviation is returned.
        double dDataSZ[] = new double[]{
                3.84,5.99,7.81,9.49,11.07,12.59,14.07,15.51,16.92,18.31,
                19.68,21.03,22.36,23.68,25.00,26.30,27.59,28.87,30.14,31.41,
                32.67,33.92,35.17,36.42,37.65,38.89,40.11,41.34,42.56,43.77
        };	// 卡方值
        if (dQDPJValue < 15.0) {
            dbz	= 0.24;
        } else if (dQDPJValue < 20.0) {
            dbz	= 0.21;
        } else if (dQDPJValue < 25.0) {
            dbz	= 0.18;
        } else if (dQDPJValue < 30.0) {
            dbz	= 0.16;
        } else if (dQDPJValue < 35.0) {
            dbz	= 0.14;
        } else if (dQDPJValue < 40.0) {
            dbz	= 0.13;
        } else if (dQDPJValue < 50.0) {
            dbz	= 0.12;
        } else if (dQDPJValue < 55.0) {
            dbz	= 0.11;
        } else if (dQDPJValue < 60.0) {
            dbz	= 0.10;
        }
        fn		= dQDPJValue * dbz;
        fra		= dQDBZC * dQDBZC * nNumber / (fn * fn);

        if (nNumber <= 30) {
            fValue = dDataSZ[nNumber - 1];
        } else if( nNumber <= 35) {
            fValue = 49.78-(35 - nNumber)*1.2019999999999995;
        } else if( nNumber <= 40) {
            fValue = 55.76-(40 - nNumber)*1.1959999999999993;
        } else if( nNumber <= 45) {
            fValue = 61.63-(45 - nNumber)*1.1740000000000008;
        } else if( nNumber <= 50) {
            fValue = 67.50-(50 - nNumber)*1.1739999999999995;
        } else if( nNumber <= 60) {
            fValue = 79.08-(60 - nNumber)*1.158;
        } else if( nNumber <= 70) {
            fValue = 90.53-(70 - nNumber)*1.1450000000000002;
        } else if( nNumber <= 80) {
            fValue = 101.88-(80 - nNumber)*1.1349999999999993;
        } else if( nNumber <= 90) {
            fValue = 113.14-(90 - nNumber)*1.1260000000000006;
        } else if( nNumber <= 100) {
            fValue = 118.50-(100- nNumber)*0.5359999999999999;
        } else fValue = 0;

        double dBiaoCha = dQDBZC;
        if (fra < fValue) {
            dBiaoCha = fn;
        }

        return dBiaoCha;
    }

    /*************************************************************************************/

    //	功    能：查水利规程碳化修正表确定修正系数
    //	参    数：dQD---强度换算值, dTH---碳化深度
    //	返  回 值：修正系数
    /*************************************************************************************/
    public double readShuiLiTHXZ(double dQD, double dTH)
    {
        int nRow, nCol;
        double dXZ;
        double[][] dXZTB = new double[][]{
                {	0.95,			0.90,			0.85,			0.80,			0.75,			0.70},	//五行六列
                {	0.94,			0.88,			0.82,			0.75,			0.73,			0.65},
                {	0.93,			0.86,			0.80,			0.73,			0.68,			0.60},
                {	0.92,			0.84,			0.78,			0.71,			0.65,			0.58},
                {	0.92,			0.82,			0.76,			0.71,			0.65,			0.58},
        };

        // The row steps every 10 of strength (below 20 → row 0, 20 to 30 → row 1, …) and is capped
        // at the last row. The column counts whole units of carbonation starting at 1. Whole
        // depths take the entry, and any other depth takes the midpoint of that column and the
        // next. Example: strength 34.2 with depth 2.5 gives row 2, column 1 and (0.86 + 0.80) / 2
        // = 0.83.
        nRow = (int)(dQD - 10 + DTOI_XZ) / 10;
        if (nRow > 4) {
            nRow = 4;
        }
        nCol = (int)(dTH - 1 + DTOI_XZ);
        if ((int)(dTH * 10 + DTOI_XZ) % 10 == 0) {
            dXZ = dXZTB[nRow][nCol];
        } else {
            dXZ = dXZTB[nRow][nCol]
                    - (dXZTB[nRow][nCol] - dXZTB[nRow][nCol + 1]) / 2;
        }
        return dXZ;
    }

    /*************************************************************************************/

    //	功    能：查水运规程碳化修正表确定修正系数
    //	参    数：dQD---强度换算值, dTH---碳化深度
    //	返  回 值：修正系数
    /*************************************************************************************/
    public double readShuiYunTHXZ(double dQD, double dTH)
    {
        int nRow, nCol;
        double dXZ;
        double[][] dXZTB = new double[][]{
                {	0.95,			0.90,			0.85,			0.80,			0.75,			0.70},	//四行六列
                {	0.94,			0.88,			0.82,			0.75,			0.73,			0.65},
                {	0.93,			0.86,			0.80,			0.73,			0.68,			0.60},
                {	0.92,			0.84,			0.78,			0.71,			0.65,			0.58},
        };

        // Same lookup as readShuiLiTHXZ on a four-row table capped at row 3, so all strengths of
        // 40 and above share the last row.
        nRow = (int)(dQD - 10 + DTOI_XZ) / 10;
        if (nRow > 3) {
            nRow = 3;
        }
        nCol = (int)(dTH - 1 + DTOI_XZ);
        if ((int)(dTH * 10 + DTOI_XZ) % 10 == 0) {
            dXZ = dXZTB[nRow][nCol];
        } else {
            dXZ = dXZTB[nRow][nCol]
                    - (dXZTB[nRow][nCol] - dXZTB[nRow][nCol + 1]) / 2;
        }
        return dXZ;
    }

    // 功    能：查角度修正表来确定角度修正值
    // 参    数：dHTan---回弹值, nAangle---仰俯角
    // 返  回 值：角度修正值
    /*************************************************************************************/
    public double readAngleXZ(double dHTan, int nAangle) {
        // Works in tenths: the rebound is multiplied by 10 before comparing with the RuleStr
        // table, and the result is divided by 10, so table entries are in tenths. Row 0 is a
        // header, and a rebound outside the covered range takes the edge row. Otherwise the row
        // index is truncated with the FTOI_XZ tolerance. A grid point takes its entry directly,
        // anything else interpolates towards the next row, and the result is rounded to one
        // decimal.
        int nRow, nCol;
        double dVal, dAngleXZ;

        if (RuleStr.getInstance().nAngleRowCnt < 1) {
            return 0;
        }
        // The row step comes from rows 1 and 2 and is rounded, so the modulo grid test below gets
        // a whole value.
        dVal = Carry(RuleStr.getInstance().nAngleTB[2][0] - RuleStr.getInstance().nAngleTB[1][0],1);
        dHTan = dHTan * 10;
        nCol = nAangle + 1; // 第一列是回弹值，所以要在列加1
        if (dHTan < RuleStr.getInstance().nAngleTB[1][0]) {		// 回弹值小于表头底部的回弹值
            nRow = 1;
            dAngleXZ = RuleStr.getInstance().nAngleTB[nRow][nCol];
        } else if (dHTan > RuleStr.getInstance().nAngleTB[RuleStr.getInstance().nAngleRowCnt - 1][0]) { // 回弹值大于表头顶部的回弹值
            nRow = RuleStr.getInstance().nAngleRowCnt - 1;
            dAngleXZ = RuleStr.getInstance().nAngleTB[nRow][nCol];
        } else {
            // Example: with row 1 at 200 and a step of 10, rebound 32.4 becomes 324 and nRow = 12
            // + 1 = 13 (header 320). Since 1240 % 100 ≠ 0, the value moves 4/10 of the way towards
            // row 14.
            nRow = (int) ((dHTan - RuleStr.getInstance().nAngleTB[1][0]) / dVal + FTOI_XZ)
                    + 1;
            if ((int) ((dHTan - RuleStr.getInstance().nAngleTB[1][0] + FTOI_XZ) * 10) % (int) ((dVal + FTOI_XZ) * 10) == 0) {
                dAngleXZ = RuleStr.getInstance().nAngleTB[nRow][nCol];
            } else {
                dAngleXZ = RuleStr.getInstance().nAngleTB[nRow][nCol]
                        - (RuleStr.getInstance().nAngleTB[nRow][nCol]
                        - RuleStr.getInstance().nAngleTB[nRow + 1][nCol]) / dVal
                        * (dHTan - RuleStr.getInstance().nAngleTB[nRow][0]);
            }
        }
        dAngleXZ = Carry(dAngleXZ / 10, 1);
        return dAngleXZ;
    }

    /*************************************************************************************/
    // 功    能：查测面修正表来确定测面修正值
    // 参    数：dHTan---回弹值, nFacet---测面
    // 返  回 值：测面修正值
    /*************************************************************************************/
    public double readFacetXZ(double dHTan, int nFacet) {
        int nRow, nCol;
        double dVal, dFacetXZ;

        // Mirrors readAngleXZ on the facet table in tenths, with nFacet + 1 as the column.
        // reHandleData passes the rebound already corrected for angle.
        if (RuleStr.getInstance().nFaceRowCnt < 1) {
            return 0;
        }

        dHTan = dHTan * 10;
        dVal = Carry(RuleStr.getInstance().nFaceTB[2][0] - RuleStr.getInstance().nFaceTB[1][0],1);
        nCol = nFacet + 1; // 第一列是回弹值，所以要在列加1
        if (dHTan < RuleStr.getInstance().nFaceTB[1][0]) { // 回弹值小于表头底部的回弹值
            nRow = 1;
            dFacetXZ = RuleStr.getInstance().nFaceTB[nRow][nCol];
        } else if (dHTan > RuleStr.getInstance().nFaceTB[RuleStr.getInstance().nFaceRowCnt - 1][0]) { // 回弹值大于表头顶部的回弹值
            nRow = RuleStr.getInstance().nFaceRowCnt - 1;
            dFacetXZ = RuleStr.getInstance().nFaceTB[nRow][nCol];
        } else {
            nRow = (int) ((dHTan - RuleStr.getInstance().nFaceTB[1][0]) / dVal + FTOI_XZ)
                    + 1;
            if ((int) ((dHTan - RuleStr.getInstance().nFaceTB[1][0] + FTOI_XZ) * 10) % (int) ((dVal + FTOI_XZ) * 10) == 0) {
                dFacetXZ = RuleStr.getInstance().nFaceTB[nRow][nCol];
            } else {
                dFacetXZ = RuleStr.getInstance().nFaceTB[nRow][nCol]
                        - (RuleStr.getInstance().nFaceTB[nRow][nCol]
                        - RuleStr.getInstance().nFaceTB[nRow + 1][nCol]) / dVal
                        * (dHTan - RuleStr.getInstance().nFaceTB[nRow][0]);
            }
        }
        dFacetXZ = Carry(dFacetXZ / 10, 1);
        return dFacetXZ;
    }

    // 功    能：查强度曲线表得到强度换算值
    // 参    数：dHTan---修正后的回弹值, dTHua---碳化深度
    // 返  回 值：强度换算值
    public double readConverQD(double dHTan, double dTHua){
        int nRow, nCol = 0;
        double dVal, dConverQD;
        int nTH;

        // Returns 0 when no strength table is loaded or the carbonation is negative. Row 0 holds
        // depths in tenths, column 0 of later rows holds rebounds in tenths, and the entries are
        // strengths in tenths.
        if (RuleStr.getInstance().nQDRowCnt < 1) {
            return 0;
        }

        if (dTHua < 0) {
            return 0;
        }
        dHTan = dHTan * 10;
        // Depth in tenths, matched against the integer header entries; for example, 1.5 becomes
        // 15.
        nTH = (int) (dTHua * 10 + FTOI_XZ);
        dVal = (Carry(RuleStr.getInstance().nQDTB[2][0] - RuleStr.getInstance().nQDTB[1][0],1));

        // 查找碳化深度所在的列，找不到时取最后一列
        for (int i = 1; i < RuleStr.getInstance().nQDColCnt; i++) {
            nCol = i;
            if (RuleStr.getInstance().nQDTB[0][i] == nTH) {
                break;
            }
        }
        // A rebound below the table takes row 1's entry minus 10, i.e. 1.0 lower. A rebound above
        // the table is set to dQDHI · 10 + 1, which the check below raises by one more tenth, e.g.
        // 60 → 602 → 60.2, so reHandleData's bound test trips.
        if (dHTan < RuleStr.getInstance().nQDTB[1][0] - FTOI_XZ) { // 回弹值小于表头底部的回弹值
            nRow = 1;
            dConverQD = RuleStr.getInstance().nQDTB[nRow][nCol] - 10;
        } else if (dHTan > RuleStr.getInstance().nQDTB[RuleStr.getInstance().nQDRowCnt - 1][0]
                + FTOI_XZ) { // 回弹值大于表头顶部的回弹值
            nRow = RuleStr.getInstance().nQDRowCnt - 1;
            dConverQD = RuleStr.getInstance().dQDHI * 10 + 1;
        } else {
            nRow = (int) ((dHTan - RuleStr.getInstance().nQDTB[1][0])
                    / dVal + FTOI_XZ)
                    + 1; // 曲线值行所在的行
            // The grid test works at hundredths of a table unit; otherwise interpolation runs
            // between rows nRow and nRow + 1, as in readAngleXZ.
            if ((int) ((dHTan - RuleStr.getInstance().nQDTB[1][0] + FTOI_XZ) * 100) % (int) ((dVal + FTOI_XZ) * 100) == 0) {
                dConverQD = RuleStr.getInstance().nQDTB[nRow][nCol];
            } else {
                dConverQD = RuleStr.getInstance().nQDTB[nRow][nCol]
                        - (RuleStr.getInstance().nQDTB[nRow][nCol]
                        - RuleStr.getInstance().nQDTB[nRow + 1][nCol]) / dVal
                        * (dHTan - RuleStr.getInstance().nQDTB[nRow][0]); // 内插法
            }
        }
        // Any value above the upper bound gains one more tenth before rounding, e.g. 600.4 → 601.4
        // → 60.1, so it still reads as above dQDHI.
        if (dConverQD > (RuleStr.getInstance().dQDHI * 10 + FTOI_XZ)) { // 曲线强度值大于规程允许值dQDHI
            dConverQD = dConverQD + 1;
        }
        dConverQD = Carry(dConverQD / 10, 1);
        return dConverQD;
    }

    // 功　　能：山东规程角度修正值
    // 参　　数：dHTan---回弹值, nAngle---角度类型
    // 返  回 值：角度修正值
    public double readAngleXZShanDong(double dHTan, int nAngle) {
        // Built-in table with rebounds 20 to 56 in steps of 1 on rows 1 to 37 and nine angle
        // columns, in plain units with no tenths scaling. Example: rebound 30.4 at angle type 0
        // gives −5.0 − (−5.0 − −4.9) · 0.4 = −4.96, which Carry rounds to −5.0.
        double[][] dAngleXZ = new double[][] {
                // 回弹值及各角度修正值
                {-1.0, 0, 1, 2, 3, 4, 5, 6, 7, 8},
                {20, -6.0, -5.0, -4.0, -3.0, 0, 2.5, 3.0, 3.5, 4.0},
                {21, -5.9, -4.9, -4.0, -3.0, 0, 2.5, 3.0, 3.5, 4.0},
                {22, -5.8, -4.8, -3.9, -2.9, 0, 2.4, 2.9, 3.4, 3.9},
                {23, -5.7, -4.7, -3.9, -2.9, 0, 2.4, 2.9, 3.4, 3.9},
                {24, -5.6, -4.6, -3.8, -2.8, 0, 2.3, 2.8, 3.3, 3.8},
                {25, -5.5, -4.5, -3.8, -2.8, 0, 2.3, 2.8, 3.3, 3.8},
                {26, -5.4, -4.4, -3.7, -2.7, 0, 2.2, 2.7, 3.2, 3.7},
                {27, -5.3, -4.3, -3.7, -2.7, 0, 2.2, 2.7, 3.2, 3.7},
                {28, -5.2, -4.2, -3.6, -2.6, 0, 2.1, 2.6, 3.1, 3.6},
                {29, -5.1, -4.1, -3.6, -2.6, 0, 2.1, 2.6, 3.1, 3.6},
                {30, -5.0, -4.0, -3.5, -2.5, 0, 2.0, 2.5, 3.0, 3.5},
                {31, -4.9, -4.0, -3.5, -2.5, 0, 2.0, 2.5, 3.0, 3.5},
                {32, -4.8, -3.9, -3.4, -2.4, 0, 1.9, 2.4, 2.9, 3.4},
                {33, -4.7, -3.9, -3.4, -2.4, 0, 1.9, 2.4, 2.9, 3.4},
                {34, -4.6, -3.8, -3.3, -2.3, 0, 1.8, 2.3, 2.8, 3.3},
                {35, -4.5, -3.8, -3.3, -2.3, 0, 1.8, 2.3, 2.8, 3.3},
                {36, -4.4, -3.7, -3.2, -2.2, 0, 1.7, 2.2, 2.7, 3.2},
                {37, -4.3, -3.7, -3.2, -2.2, 0, 1.7, 2.2, 2.7, 3.2},
                {38, -4.2, -3.6, -3.1, -2.1, 0, 1.6, 2.1, 2.6, 3.1},
                {39, -4.1, -3.6, -3.1, -2.1, 0, 1.6, 2.1, 2.6, 3.1},
                {40, -4.0, -3.5, -3.0, -2.0, 0, 1.5, 2.0, 2.5, 3.0},
                {41, -4.0, -3.5, -3.0, -2.0, 0, 1.5, 2.0, 2.5, 3.0},
                {42, -3.9, -3.4, -2.9, -1.9, 0, 1.4, 1.9, 2.4, 2.9},
                {43, -3.9, -3.4, -2.9, -1.9, 0, 1.4, 1.9, 2.4, 2.9},
                {44, -3.8, -3.3, -2.8, -1.8, 0, 1.3, 1.8, 2.3, 2.8},
                {45, -3.8, -3.3, -2.8, -1.8, 0, 1.3, 1.8, 2.3, 2.8},
                {46, -3.7, -3.2, -2.7, -1.7, 0, 1.2, 1.7, 2.2, 2.7},
                {47, -3.7, -3.2, -2.7, -1.7, 0, 1.2, 1.7, 2.2, 2.7},
                {48, -3.6, -3.1, -2.6, -1.6, 0, 1.1, 1.6, 2.1, 2.6},
                {49, -3.6, -3.1, -2.6, -1.6, 0, 1.1, 1.6, 2.1, 2.6},
                {50, -3.5, -3.0, -2.5, -1.5, 0, 1.0, 1.5, 2.0, 2.5},
                {51, -3.5, -3.0, -2.5, -1.5, 0, 1.0, 1.5, 2.0, 2.5},
                {52, -3.4, -2.9, -2.4, -1.4, 0, 0.9, 1.4, 1.9, 2.4},
                {53, -3.4, -2.9, -2.4, -1.4, 0, 0.9, 1.4, 1.9, 2.4},
                {54, -3.4, -2.9, -2.4, -1.4, 0, 0.9, 1.4, 1.9, 2.4},
                {55, -3.3, -2.8, -2.3, -1.3, 0, 0.8, 1.3, 1.8, 2.3},
                {56, -3.3, -2.8, -2.3, -1.3, 0, 0.8, 1.3, 1.8, 2.3}};
        double fAngleXZ;
        int nRow, nCol;
        // fGap 1 matches the one-unit row spacing. The grid test at tenths then takes the entry
        // directly for any rebound whose first decimal is 0.
        double fGap = 1;

        // 计算取角度修正值的其中一行
        nCol = nAngle + 1; // 第一列是回弹值，所以要在列加1
        // Rebounds below 20 or above 56 take the first or last row unchanged.
        if (dHTan < dAngleXZ[1][0]) { // 回弹值小于表头底部的回弹值
            nRow = 1;
            fAngleXZ = dAngleXZ[nRow][nCol];
        } else if (dHTan > dAngleXZ[37][0]) { // 回弹值大于表头顶部的回弹值
            nRow = 37;
            fAngleXZ = dAngleXZ[nRow][nCol];
        } else {
            nRow = (int) ((dHTan - dAngleXZ[1][0]) / fGap + FTOI_XZ) + 1;
            if ((int) ((dHTan - dAngleXZ[1][0] + FTOI_XZ) * 10) % (int) ((fGap + FTOI_XZ) * 10) == 0) {
                fAngleXZ = dAngleXZ[nRow][nCol];
            } else {
                fAngleXZ = dAngleXZ[nRow][nCol] - (dAngleXZ[nRow][nCol] - dAngleXZ[nRow + 1][nCol]) / fGap
                        * (dHTan - dAngleXZ[nRow][0]);
            }
        }
        fAngleXZ = Carry(fAngleXZ, 1);
        return fAngleXZ;
    }

    /**
     * 山东规程测面修正值
     * return 测面修正值
     */
    public double readFacetXZShanDong(double dHTan, int nFacet)
    {
        // Built-in table with rebounds 20 to 50 on rows 1 to 31. The column for nFacet 0 is all 0,
        // so that facet adds nothing. Example: rebound 37.5 with facet 1 lies between 1.9 and 2.0,
        // giving 1.95, which Carry rounds half to even to 2.0.
        double[][] dXS = new double[][] {
            {-1.0,0,1,2},
            {20.0,0,1.3,-1.8},
            {21.0,0,1.4,-1.8},
            {22.0,0,1.4,-1.8},
            {23.0,0,1.4,-1.9},
            {24.0,0,1.5,-1.9},
            {25.0,0,1.5,-1.9},
            {26.0,0,1.5,-2.0},
            {27.0,0,1.6,-2.0},
            {28.0,0,1.6,-2.0},
            {29.0,0,1.6,-2.1},
            {30.0,0,1.7,-2.1},
            {31.0,0,1.7,-2.1},
            {32.0,0,1.8,-2.2},
            {33.0,0,1.8,-2.2},
            {34.0,0,1.8,-2.2},
            {35.0,0,1.9,-2.3},
            {36.0,0,1.9,-2.3},
            {37.0,0,1.9,-2.4},
            {38.0,0,2.0,-2.4},
            {39.0,0,2.0,-2.5},
            {40.0,0,2.0,-2.5},
            {41.0,0,2.1,-2.5},
            {42.0,0,2.1,-2.6},
            {43.0,0,2.1,-2.6},
            {44.0,0,2.2,-2.6},
            {45.0,0,2.2,-2.7},
            {46.0,0,2.2,-2.7},
            {47.0,0,2.3,-2.7},
            {48.0,0,2.3,-2.8},
            {49.0,0,2.3,-2.8},
            {50.0,0,2.4,-2.8}
        };
            double fFacetXZ;
            int nRow, nCol;
            double fGap = 1;

            // 计算取测面修正值的其中一行
            nCol = nFacet + 1; // 第一列是回弹值，所以要在列加1
            // Same clamping and interpolation as readAngleXZShanDong, with row 31 (rebound 50) as
            // the last row.
            if (dHTan < dXS[1][0]) { // 回弹值小于表头底部的回弹值
                nRow = 1;
                fFacetXZ = dXS[nRow][nCol];
            } else if (dHTan > dXS[31][0]) { // 回弹值大于表头顶部的回弹值
                nRow = 31;
                fFacetXZ = dXS[nRow][nCol];
            } else {
                nRow = (int) ((dHTan - dXS[1][0]) / fGap + FTOI_XZ) + 1;
                if ((int) ((dHTan - dXS[1][0] + FTOI_XZ) * 10) % (int) ((fGap + FTOI_XZ) * 10) == 0) {
                    fFacetXZ = dXS[nRow][nCol];
                } else {
                    fFacetXZ = dXS[nRow][nCol] - (dXS[nRow][nCol] - dXS[nRow + 1][nCol]) / fGap
                            * (dHTan - dXS[nRow][0]);
                }
            }
            fFacetXZ = Carry(fFacetXZ, 1);
        return fFacetXZ;
    }

    // 功　　能：贵州规程角度修正值
    // 参　　数：dHTan---回弹值, nAngle---仰俯角类型
    // 返  回 值：角度修正值
    public double readAngleXZGuiZhou(double dHTan, int nAngle) {
        // Built-in table with rebounds 20, 25, …, 50 on rows 1 to 7 and 13 angle columns. Example:
        // rebound 32 at type 0 lands on row 3 (30); since 120 % 50 ≠ 0 it interpolates to −5.0 −
        // (−5.0 − −4.5) / 5 · 2 = −4.8.
        double dAngleXZArr[][] = new double[][] {
                // 回弹值及各角度修正值
                { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, { 20, -6.0, -5.5, -5.0, -4.0, -3.0, -2.0, 0, 1.5, 2.5, 3.0, 3.5, 3.8, 4.0 },
                { 25, -5.5, -5.0, -4.5, -3.8, -2.8, -1.8, 0, 1.3, 2.3, 2.8, 3.3, 3.5, 3.8 },
                { 30, -5.0, -4.5,-4.0, -3.5, -2.5, -1.6, 0, 1.1, 2.0, 2.5, 3.0, 3.3, 3.5 },
                { 35, -4.5, -4.0, -3.8, -3.3, -2.3, -1.4, 0, 1.0, 1.8, 2.3, 2.8, 3.0, 3.3 },
                { 40, -4.0, -3.8, -3.5, -3.0, -2.0, -1.2, 0, 0.9, 1.5, 2.0, 2.5, 2.8, 3.0 },
                { 45, -3.8,-3.5, -3.3, -2.8, -1.8, -1.1, 0, 0.8, 1.3, 1.8, 2.3, 2.5, 2.8 },
                { 50, -3.5, -3.3, -3.0, -2.5, -1.5, -1.0, 0, 0.7, 1.0, 1.5, 2.0, 2.3, 2.5 } };
        double fAngleXZ;
        int nRow, nCol;
        double fGap;

        // 计算取角度修正值的其中一行
        fGap = Carry(dAngleXZArr[2][0] - dAngleXZArr[1][0], 1);
        nCol = nAngle + 1; // 第一列是回弹值，所以要在列加1
        if (dHTan < dAngleXZArr[1][0]) { // 回弹值小于表头底部的回弹值
            nRow = 1;
            fAngleXZ = dAngleXZArr[nRow][nCol];
        } else if (dHTan > dAngleXZArr[7][0]) { // 回弹值大于表头顶部的回弹值
            nRow = 7;
            fAngleXZ = dAngleXZArr[nRow][nCol];
        } else {
            nRow = (int) ((dHTan - dAngleXZArr[1][0]) / fGap + FTOI_XZ) + 1;
            if ((int) ((dHTan - dAngleXZArr[1][0] + FTOI_XZ) * 10) % (int) ((fGap + FTOI_XZ) * 10) == 0) {
                fAngleXZ = dAngleXZArr[nRow][nCol];
            } else {
                fAngleXZ = dAngleXZArr[nRow][nCol] - (dAngleXZArr[nRow][nCol] - dAngleXZArr[nRow + 1][nCol]) / fGap
                        * (dHTan - dAngleXZArr[nRow][0]);
            }
        }
        fAngleXZ = Carry(fAngleXZ, 1);
        return fAngleXZ;
    }

    /**
     * Looks only at the first nAllCnt entries. A missing list entry or the 255 marker counts as
     * unmeasured, and any other value, negatives included, counts as measured. Returns 0 for no
     * areas, and 3 or 2 when the range exceeds 8 (all measured or not). Otherwise it returns 5
     * when all are measured, 4 when more than 30% are, and 1 otherwise. Example: 10 areas with 3
     * measured give 0.3 > 0.2999, status 4; with 2 measured the status is 1.
     */
    public int checkInputTanHuaStatus(List<Bean_HuiTanTanHuaInfo> nTHuaArr, int nAllCnt){
        int nCnt = 0;
        int nMin = 99, nMax = 0;
        if (nAllCnt < 1) return 0;

        for (int i = 0; i < nAllCnt; i++) {
            if (nTHuaArr.size() <= i || nTHuaArr.get(i).fTanHuaAvg == TH_NULL) continue;
            nCnt++;
            // Minimum and maximum are compared as floats but stored truncated to int, so 2.5 is
            // recorded as 2 and the range test works on whole units.
            if (nMin > nTHuaArr.get(i).fTanHuaAvg){
                nMin = (int)nTHuaArr.get(i).fTanHuaAvg;
            }
            if (nMax < nTHuaArr.get(i).fTanHuaAvg){
                nMax = (int)nTHuaArr.get(i).fTanHuaAvg;
            }
        }

        if (nMax - nMin > 8) {	// 碳化深度极差过大
            if (nCnt == nAllCnt) return 3;
            else return 2;
        }

        if (nCnt == nAllCnt) return 5; // 全部测区都有碳化值
        if ((double)nCnt / (double)nAllCnt > 0.2999) return 4; // 有碳化值的测区超过30%

        return 1;
    }

    /**
     * Rules 3, 4, 6 and 7 force the stored pump flag to 0 before the path, strength bounds and
     * standard designation are chosen from it. The asset starts with a 36-byte header. Each of the
     * strength, angle and facet sections then gives a column count and a row count, two bytes
     * each, followed by rows of 18, 14 or 4 two-byte values.
     */
    public void readRuleFile(int rule) {
        String strFileName = "";
        if (rule == 6 || rule == 7 || rule == 4 || rule == 3){
            GangJinGJInfo.getInstance().setBBengSong((byte)0);
        }

        strFileName = getRulePath(rule, GangJinGJInfo.getInstance().getBBengSong());

        getRuleQDJZ(rule, GangJinGJInfo.getInstance().getBBengSong() == 0 ? false:true);

        RuleStr.getInstance().strName = getRuleName(rule);
        RuleStr.getInstance().strNo = getRuleNO(rule,GangJinGJInfo.getInstance().getBBengSong() == 0 ? false:true);
        try {
            InputStream in = Base_Application.getInstance().getResources().getAssets().open(strFileName);
            Log.d(TAG, "readRuleFile: strName = " + RuleStr.getInstance().strName + "   strNo = " + RuleStr.getInstance().strNo);

            // Skips the 36-byte header, 18 two-byte values, before the strength section.
            in.skip(18 * 2);
            // 强度
            RuleStr.getInstance().nQDColCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            RuleStr.getInstance().nQDRowCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            Log.d(TAG, "readRuleFile: nQDColCnt = " + RuleStr.getInstance().nQDColCnt + "  nQDRowCnt =  " + RuleStr.getInstance().nQDRowCnt);
            for (int x = 0; x < RuleStr.getInstance().nQDRowCnt; x++){
                for (int y = 0; y < 18; y++){
                    short value = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
                    RuleStr.getInstance().nQDTB[x][y] = value;
                }
            }
            // The strength section occupies a fixed slot of 300 rows of 18 values; the unused rows
            // are skipped to reach the angle section.
            in.skip((300 * 18 - RuleStr.getInstance().nQDRowCnt * 18)* 2);
            // 角度
            RuleStr.getInstance().nAngleColCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            RuleStr.getInstance().nAngleRowCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            Log.d(TAG, "readRuleFile: nAngleColCnt = " + RuleStr.getInstance().nAngleColCnt + "  nAngleRowCnt =  " + RuleStr.getInstance().nAngleRowCnt);
            for (int x = 0; x < RuleStr.getInstance().nAngleRowCnt; x++){
                for (int y = 0; y < 14; y++){
                    short value = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
                    RuleStr.getInstance().nAngleTB[x][y] = value;
                }
            }
            // The angle section occupies 50 rows of 14 values, skipped the same way before the
            // facet section.
            in.skip((50 * 14 - RuleStr.getInstance().nAngleRowCnt * 14) * 2);
            // 测面
            RuleStr.getInstance().nFaceColCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            RuleStr.getInstance().nFaceRowCnt = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
            Log.d(TAG, "readRuleFile: nFaceColCnt = " + RuleStr.getInstance().nFaceColCnt + "  nFaceRowCnt =  " + RuleStr.getInstance().nFaceRowCnt);
            for (int x = 0; x < RuleStr.getInstance().nFaceRowCnt; x++){
                for (int y = 0; y < 4; y++){
                    short value = Util_BytesTransUtil.getInstance().getShort(Util_File.readFile(in,2));
                    RuleStr.getInstance().nFaceTB[x][y] = value;
                }
            }
            // Any exception is only logged. RuleStr fields already set, including tables left by
            // an earlier rule, keep their values.
            in.close();
        } catch (Exception e){
            Log.d("Math", "readRuleFile: error " + e.getMessage());
        }
    }

    /**
     * Maps a rule index to an asset file name. Rules 2, 14, 23, 29 and 30 get "", four rules have
     * their own file, and every other index uses the general file.
     */
    public String getRulePath(int rule, int bengsong) {
        switch (rule) {
            case 2:		//北京规程
            case 14:	//兰州规程
            case 23:	//深圳规程
            case 29:	//浙江碎石
            case 30:	//专用规程
                return "";
            case 9:		//贵州规程
                return "DBJ-52-T017-2014.SPEC";
            case 11:	//河南规程
                return "DBJ41-T056-2004.SPEC";
            case 18:	//宁夏规程
                return "DB64-T697-2011.SPEC";
            case 28:	//浙江卵石
                return "DB33-T1049-2016.SPEC";
        }
        return "JGJ-T-23-2011.SPEC";
    }

    /**
     * Display name stored in RuleStr.strName for indexes 0 to 30; any other index gives "".
     */
    private String getRuleName(int nRuleIdx) {
        switch(nRuleIdx){
            case 0:
                return "全国规程";
            case 1:
                return "安徽规程";
            case 2:
                return "北京规程";
            case 3:
                return "重庆卵石";
            case 4:
                return "重庆碎石";
            case 5:
                return "重庆泵送";
            case 6:
                return "福建卵石";
            case 7:
                return "福建碎石";
            case 8:
                return "福建泵送";
            case 9:
                return "贵州规程";
            case 10:
                return "河北规程";
            case 11:
                return "河南规程";
            case 12:
                return "江苏规程";
            case 13:
                return "交通规程";
            case 14:
                return "兰州规程";
            case 15:
                return "辽宁规程";
            case 16:
                return "辽宁长卵";
            case 17:
                return "辽宁长碎";
            case 18:
                return "宁夏规程";
            case 19:
                return "青岛规程";
            case 20:
                return "山东规程";
            case 21:
                return "陕西规程";
            case 22:
                return "上海规程";
            case 23:
                return "深圳规程";
            case 24:
                return "水利规程";
            case 25:
                return "水运规程";
            case 26:
                return "铁建规程";
            case 27:
                return "云南规程";
            case 28:
                return "浙江卵石";
            case 29:
                return "浙江碎石";
            case 30:
                return "专用规程";
            default:
                return "";
        }
    }


    /**
     * Designation string stored in RuleStr.strNo. Only rule 12 depends on bPump, several indexes
     * share a designation, and indexes outside 0 to 30 fall back to the general one.
     */
    public String getRuleNO(int nRuleIdx, boolean bPump) {
        switch (nRuleIdx) {
            case 0:
                return "JGJ/T 23-2011";
            case 1:
                return "DB34/T 5012-2015";
            case 2:
                return "DB11/T 1446-2017";
            case 3:
            case 4:
            case 5:
                return "DBJ50-057-2006";
            case 6:
            case 7:
            case 8:
                return "DBJ/T13-71-2015";
            case 9:
                return "DBJ 52/T017-2014";
            case 10:
                return "DB13(J)/T 240-2017";
            case 11:
                return "DBJ41/T056-2004";
            case 12:
                if (bPump) {
                    return "DGJ32/TJ 193-2015";
                } else {
                    return "DGJ32/TJ 145-2012";
                }
            case 13:
                return "JGJ/T 23-2011";
            case 14:
                return "DB62/T25-3070-2013";
            case 15:
                return "DB21/T1559-2018";
            case 16:
            case 17:
                return "DB21/T834-2000";
            case 18:
                return "DB64/T697-2011";
            case 19:
                return "DB37/T 2366-2013";
            case 20:
                return "DB37/T 2366-2013";
            case 21:
                return "DBJ/T61-46-2007";
            case 22:
                return "DG/TJ08-2020-2007";
            case 23:
                return "SJG 28-2016";
            case 24:
                return "SL 352-2006";
            case 25:
                return "JTS 239-2015";
            case 26:
                return "JGJ/T 23-2011";
            case 27:
                return "???";
            case 28:
                return "DB33/T1049-2016";
            case 29:
                return "";
            case 30:
                return "JGJ/T 23-2011";
        }
        return "JGJ/T 23-2011";
    }

    /**
     * Overload that writes the bounds into RuleStr, where reHandleData and readConverQD read them.
     */
    public void getRuleQDJZ(int nRuleIdx, boolean bPump) {
        getRuleQDJZ(nRuleIdx, bPump,null);
    }

    public void getRuleQDJZ(int nRuleIdx, boolean bPump, Bean_QDJC qdjc) {
        // Strength bounds default to 10–60, and some rules override one or both. Rule 9 lowers the
        // upper bound to 50 only for non-pumped concrete. The bounds go to qdjc when it is given,
        // otherwise to RuleStr.
        double dQDLO = 10, dQDHI = 60;

        switch (nRuleIdx) {
            case 2:				// 北京规程
                dQDLO = 15;
                break;
            case 3:				// 重庆卵石
                dQDLO = 10;
                dQDHI = 40;
                break;
            case 9:				// 贵州规程
                if (!bPump) {	// 非泵送情况
                    dQDHI = 50;
                }
                break;
            case 11:			// 河南规程
                dQDLO = 15;
                dQDHI = 80;
                break;
            case 14:			// 兰州规程
                dQDLO = 14;
                dQDHI = 70;
                break;
            case 22:			// 上海规程
                dQDHI = 70;
                break;
            case 23:			// 深圳规程
                dQDHI = 80;
                break;
            case 27:			// 云南规程
                dQDLO = 15;
                break;
            case 29:			// 浙江碎石
                dQDLO = 15;
                dQDHI = 80;
                break;
        }
        if (qdjc == null) {
            RuleStr.getInstance().dQDHI = dQDHI;
            RuleStr.getInstance().dQDLO = dQDLO;
        }else {
            qdjc.dQDHi = dQDHI;
            qdjc.dQDLow = dQDLO;
        }
    }



    // 功　　能：获取碳化值最大，最小值
    // 参　　数：nRuleIdx---规程号
    // 返  回 值：无
    public void getRuleTHJZ(int nRuleIdx, boolean bPump) {
        // The carbonation clamp range defaults to 0–6. Rules 2, 19, 20 and 23 raise the upper end,
        // and rule 9 without pumping uses 1–10. reHandleData clamps each area's depth into this
        // range before conversion.
        double dTHLO = 0, dTHHI = 6;

        switch (nRuleIdx) {
            case 2:		// 北京
                dTHHI = 8;
                break;
            case 19:	// 青岛
                dTHHI = 10;
                break;
            case 20:	// 山东
                dTHHI = 10;
                break;
            case 23:	// 深圳
                dTHHI = 7.0;
                break;
            case 9:		// 贵州
                if (!bPump) {	// 非泵送情况
                    dTHLO = 1;
                    dTHHI = 10;
                }
                break;
        }

        // Always written to RuleStr, replacing the previous rule's range.
        RuleStr.getInstance().dTHHI = dTHHI;
        RuleStr.getInstance().dTHLO = dTHLO;
    }



}
