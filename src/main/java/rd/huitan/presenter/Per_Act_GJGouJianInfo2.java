/*
 * Splits the test byte buffer held by the GangJinGJInfo singleton into fixed-length records
 * according to its data type. It fills X and Y record lists, plus a list of every record for type
 * 19. From the masked byte fields it derives averages, minimums and maximums, and the average gap
 * between adjacent records. It writes these results back to the singleton and the static
 * Bean_GJAnalyzePara field, then hands the lists to the view. initDrawData must run first, because
 * initZViewDraw, changeXOrYList and getTestListData read the lists it builds.
 */
package rd.huitan.presenter;

import java.util.ArrayList;

import rd.common.base.Base_Presenter;
import rd.common.utils.Utils_Data;
import rd.huitan.activity.Act_GJInfo;
import rd.huitan.bean.Bean_GJAnalyzePara;
import rd.huitan.bean.GangJinGJInfo;

public class Per_Act_GJGouJianInfo2 extends Base_Presenter<Act_GJInfo> {

    /**
     * Records sent to the view as the X list; type 17 fills it only with records whose byte 2
     * equals 1, and other types fill it with every kept record.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();
    private ArrayList<short[]> mYListData = new ArrayList<>();
    /**
     * Filled only for type 19, with every two-byte record whether or not it is kept in the X list.
     */
    private ArrayList<short[]> mBxAllListData = new ArrayList<>();
    private short[] msBxAllData = null;
    private int mnDataType = 16;
    private byte[] mAllbData = null;
    private byte[] selfAllData = null;
    /**
     * Bytes per record, set from the data type; an unknown type leaves the previous value, which
     * starts at 0.
     */
    private int mnDataLength = 0;
    private short[] msData = null;
    /**
     * Average gap between neighbouring X records, valid for types 17, 18 and 19 after
     * initDrawData.
     */
    public int mAvgGapX;
    private int mGapX;
    public int mAvgGapY;
    private int mGapY;
    private int mnhouDuAvgX = 0;
    private int mnhouDuAvgY = 0;
    /**
     * 1000 is a sentinel above any masked byte (0..255), so the first real value always replaces
     * it.
     */
    private int nXHouDuMin = 1000;
    private int nYHouDuMin = 1000;
    private int nXHouDuMax = 0;
    private int nYHouDuMax = 0;
    private boolean isX = true;

    /**
     * Rebuilds every list and statistic from the singleton's current buffer, resetting the sums
     * first so repeated calls do not accumulate.
     */
    public void initDrawData() {
        mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // Types 16, 17 and 18 use 4-byte records, 19 uses 2 and 22 uses 3.
        switch (mnDataType) {
            case 16:
                mnDataLength = 4;
                break;
            case 17:
                mnDataLength = 4;
                break;
            case 18:
                mnDataLength = 4;
                break;
            case 19:
                mnDataLength = 2;
                break;
            case 22:
                mnDataLength = 3;
                break;
            default:
                break;
        }
        mAllbData = GangJinGJInfo.getInstance().getBTestData();
        // Only type 0 skips everything; any other type is cleared and reaches the deviation check
        // at the end, even if no branch below matches it.
        if (mnDataType != 0) {
            if (mXListData != null) {
                mXListData.clear();
            }
            if (mYListData != null) {
                mYListData.clear();
            }
            if (mBxAllListData != null) {
                mBxAllListData.clear();
            }
            mGapX = 0;
            mAvgGapX = 0;
            mGapY = 0;
            mAvgGapY = 0;
            mnhouDuAvgX = 0;
            mnhouDuAvgY = 0;
            if (mnDataType == 16) {
                // A fresh array starts at each record boundary and is appended only once its last
                // byte is written, so trailing bytes that do not fill a record are dropped.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    // Bytes are sign-extended into shorts, which is why every read below masks
                    // with 0xff.
                    msData[i % msData.length] = (short) (mAllbData[i]);
                    if (i % msData.length == msData.length - 1) {
                        mXListData.add(msData);
                        // Example: a stored byte of -56 masks to 200.
                        int X_hd = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                        mnhouDuAvgX += X_hd;
                        if (mXListData.size() == 1) {
                            nXHouDuMin = X_hd;
                            nXHouDuMax = X_hd;
                        } else {
                            if (nXHouDuMax < X_hd) {
                                nXHouDuMax = X_hd;
                            }
                            if (nXHouDuMin > X_hd) {
                                nXHouDuMin = X_hd;
                            }
                        }
                    }
                }
                // With one record the sum already equals that record's value; with none, every
                // statistic becomes 0.
                if (mXListData.size() > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                } else if (mXListData.size() == 1) {
                    nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
                } else {
                    mnhouDuAvgX = nXHouDuMin = nXHouDuMax = 0;
                }
                // Masked values fit 0..255, so the short casts keep them unchanged.
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
            } else if (mnDataType == 22) {
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % mnDataLength] = (short) (mAllbData[i]);
                    if (i % mnDataLength == mnDataLength - 1) {
                        mXListData.add(msData);
                        int gang_jin_hd = 0;
                        int z_hou_du = 0;
                        // every three records form one group; average their non-zero values
                        if (mXListData.size() % 3 == 0) {
                            int size = 0;
                            for (int j = 1; j <= 3; j++) {
                                // Byte 2 of the last three records is read, counting back from the
                                // newest.
                                gang_jin_hd = mXListData.get(mXListData.size() - j)[2] & 0xff;
                                if (gang_jin_hd != 0) {
                                    size++;
                                    z_hou_du += gang_jin_hd;
                                }
                            }
                            // If all three values are 0, size is 0 and the division yields NaN,
                            // which Math.round turns into 0.
                            z_hou_du = (int) Math.round(z_hou_du * 1.0 / size);
                            mnhouDuAvgX += z_hou_du;
                            // The first complete group seeds both min and max.
                            if (mXListData.size() == 3) {
                                nXHouDuMax = nXHouDuMin = z_hou_du;
                            } else {
                                if (nXHouDuMax < z_hou_du) {
                                    nXHouDuMax = z_hou_du;
                                }
                                if (nXHouDuMin > z_hou_du) {
                                    nXHouDuMin = z_hou_du;
                                }
                            }
                        }
                    }
                }
                // The sum is divided by the number of complete groups; for example, 7 records give
                // 2 groups, and the seventh record adds nothing.
                if (mXListData.size() / 3 > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size() / 3));
                } else if (mXListData.size() / 3 == 1) {
                    nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
                } else {
                    mnhouDuAvgX = nXHouDuMin = nXHouDuMax = 0;
                }
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
            } else if (mnDataType == 17) {
                // Type 17 explicitly resets the min sentinels and max values for both lists before
                // scanning.
                nXHouDuMin = nYHouDuMin = 1000;
                nXHouDuMax = nYHouDuMax = 0;
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % 4 == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = (short) (mAllbData[i]);
                    if (i % msData.length == msData.length - 1) {
                        // Byte 2 equal to 1 routes the record to the X list, and any other value
                        // routes it to the Y list.
                        if (msData[2] == 1) {//X方向数据
                            mXListData.add(msData);
                            if (mXListData.size() > 0) {
                                mnhouDuAvgX += (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) < nXHouDuMin) {
                                    nXHouDuMin = (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                }
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) > nXHouDuMax) {
                                    nXHouDuMax = (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                }
                            }
                            if (mXListData.size() > 1) {
                                // Position is a 16-bit value with byte 0 high and byte 1 low.
                                // Example: [0x01,0x2C] is 300, and after [0x01,0x00] (256) the gap
                                // is 44.
                                mGapX = ((mXListData.get(mXListData.size() - 1)[0] << 8 & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) -
                                        ((mXListData.get(mXListData.size() - 2)[0] << 8 & 0xff00) + (mXListData.get(mXListData.size() - 2)[1] & 0xff));
                                mAvgGapX = mAvgGapX + mGapX;
                            }
                        } else {//Y方向数据
                            mYListData.add(msData);
                            if (mYListData.size() > 0) {
                                mnhouDuAvgY += (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) < nYHouDuMin) {
                                    nYHouDuMin = (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                }
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) > nYHouDuMax) {
                                    nYHouDuMax = (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                }
                            }
                            if (mYListData.size() > 1) {
                                mGapY = ((mYListData.get(mYListData.size() - 1)[0] << 8 & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff)) -
                                        ((mYListData.get(mYListData.size() - 2)[0] << 8 & 0xff00) + (mYListData.get(mYListData.size() - 2)[1] & 0xff));
                                mAvgGapY = mAvgGapY + mGapY;
                            }
                        }
                    }
                }
                // n records give n-1 gaps. A lone record instead uses its own position doubled,
                // for example 300 becomes 600.
                if (mXListData.size() > 1) {
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                } else if (mXListData.size() == 1) {
                    mAvgGapX = (((mXListData.get(mXListData.size() - 1)[0]) << 8 & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) * 2;
                } else {
                    mAvgGapX = 0;
                }
                if (mYListData.size() > 1) {
                    mAvgGapY = (int) Math.round(mAvgGapY * 1.0 / (mYListData.size() - 1));
                } else if (mYListData.size() == 1) {
                    mAvgGapY = (((mYListData.get(mYListData.size() - 1)[0]) << 8 & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff)) * 2;
                } else {
                    mAvgGapY = 0;
                }
                if (mXListData.size() > 0) {
                    // Rounding goes through float here, unlike the double rounding used by the
                    // other types.
                    mnhouDuAvgX = Math.round((float) (mnhouDuAvgX) / mXListData.size());
                }
                if (mYListData.size() > 0) {
                    mnhouDuAvgY = Math.round((float) (mnhouDuAvgY) / mYListData.size());
                }
                // A sentinel still at 1000 means the list was empty, so 0 is reported.
                if (nXHouDuMin == 1000) {
                    nXHouDuMin = 0;
                }
                if (nYHouDuMin == 1000) {
                    nYHouDuMin = 0;
                }
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNHouDuAvgY((short) mnhouDuAvgY);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                GangJinGJInfo.getInstance().setNYHouDuMin((short) nYHouDuMin);
                GangJinGJInfo.getInstance().setNYHouDuMax((short) nYHouDuMax);
                getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
            } else if (mnDataType == 18) {
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = (short) (mAllbData[i]);
                    if (i % msData.length == msData.length - 1) {
                        mXListData.add(msData);
                        if (mXListData.size() > 1) {
                            // Both positions are doubled before subtracting. Example: positions
                            // 256 and 300 give 512 and 600, a gap of 88.
                            mGapX = (((mXListData.get(mXListData.size() - 1)[0] << 8 &
                                    0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) * 2) - (((mXListData.get(mXListData.size() - 2)[0] << 8 & 0xff00) + (mXListData.get(mXListData.size() - 2)[1] & 0xff)) * 2);
                            mAvgGapX = mAvgGapX + mGapX;
                        }
                    }
                }
                if (mXListData.size() > 1) {
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                } else if (mXListData.size() == 1) {
                    mAvgGapX = (((mXListData.get(mXListData.size() - 1)[0]) << 8 & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) * 2;
                } else {
                    mAvgGapX = 0;
                }
            } else if (mnDataType == 19) {
                // Each two-byte record gets two arrays: msData for the filtered X list and
                // msBxAllData for the unfiltered list.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                        msBxAllData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = (short) (mAllbData[i]);
                    if (i % msData.length == msData.length - 1) {
                        // Only records whose masked byte 0 is non-zero are kept. Byte 1 is then
                        // overwritten with the buffer offset just past the record, which can
                        // exceed 255.
                        if ((msData[0] & 0xff) > 0) {
                            msData[1] = (short) (i + 1);
                            mXListData.add(msData);
                            if (mXListData.size() > 1) {
                                // Example: records ending at i = 3 and i = 9 store 4 and 10,
                                // giving a gap of 6.
                                mGapX = mXListData.get(mXListData.size() - 1)[1] - mXListData.get(mXListData.size() - 2)[1];//相邻间距
                                mAvgGapX = mAvgGapX + mGapX;

                            }
                            // The masked byte 0 of each kept record feeds the sum, min and max.
                            int z_hou_du = msData[0] & 0xff;//重要参数传钢筋厚度
                            mnhouDuAvgX += z_hou_du;
                            if (mXListData.size() == 1) {
                                nXHouDuMin = nXHouDuMax = z_hou_du;
                            } else {
                                if (nXHouDuMax < z_hou_du) {
                                    nXHouDuMax = z_hou_du;
                                }
                                if (nXHouDuMin > z_hou_du) {
                                    nXHouDuMin = z_hou_du;
                                }
                            }
                        }
                    }
                    // msBxAllData keeps the raw byte 1, unaffected by the offset written into
                    // msData.
                    msBxAllData[i % msBxAllData.length] = (short) (mAllbData[i]);
                    if (i % msBxAllData.length == msBxAllData.length - 1) {
                        mBxAllListData.add(msBxAllData);
                    }
                }
                if (mXListData.size() > 1) {
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size()));

                } else if (mXListData.size() == 1) {
                    // A lone record's gap is its stored offset masked to the low 8 bits.
                    mAvgGapX = mXListData.get(mXListData.size() - 1)[1] & 0xff;
                    nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
                } else {
                    mAvgGapX = mnhouDuAvgX = nXHouDuMin = nXHouDuMax = 0;
                }
                // The maximum of masked byte 1 over all records is found, with ties overwriting
                // equal values, then divided by 0.8; for example, 200 becomes 250.
                Bean_GJAnalyzePara.fMaxBxSignal = 0;
                for (int i = 0; i < mBxAllListData.size(); i++) {
                    if (Bean_GJAnalyzePara.fMaxBxSignal <= (short) (mBxAllListData.get(i)[1] & 0xff)) {
                        Bean_GJAnalyzePara.fMaxBxSignal = (short) (mBxAllListData.get(i)[1] & 0xff);//波形幅度
                    }
                }
                Bean_GJAnalyzePara.fMaxBxSignal = Bean_GJAnalyzePara.fMaxBxSignal / 0.8f;
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
            }
            // A P or N deviation outside 0..10 is replaced by the default from Utils_Data for the
            // current GJ type; values inside the range are kept.
            byte nP = GangJinGJInfo.getInstance().getNDeviationP();
            GangJinGJInfo.getInstance().setNDeviationP(nP < 0 || nP > 10
                    ? Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType()) : nP);
            byte nN = GangJinGJInfo.getInstance().getNDeviationN();
            GangJinGJInfo.getInstance().setNDeviationN(nN < 0 || nN > 10
                    ? Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType()) : nN);
        }
    }

    /**
     * Passes the same list instances that initDrawData filled, so it shows whatever the last
     * rebuild produced.
     */
    public void initZViewDraw() {
        getView().initZViewDraw(mXListData, mYListData, mBxAllListData,
                mnDataType);
    }

    /**
     * Stores the flag and resends both lists with the singleton's current type.
     */
    public void changeXOrYList(boolean isX) {
        this.isX = isX;
        if (this.isX) {
            getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
        } else {
            getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
        }
    }

    /**
     * Packs the kept records back into bytes. Any type other than 16, 17, 22 or 19 returns the
     * previous result, which starts as null.
     */
    public byte[] getTestListData() {
        if (mnDataType == 22 ||
                mnDataType == 16) {
            selfAllData = new byte[mnDataLength * mXListData.size()];
            for (int i = 0; i < mXListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    // The short-to-byte cast restores each byte exactly, since these values came
                    // from sign-extended bytes.
                    selfAllData[i * mnDataLength + j] = (byte) (mXListData.get(i)[j]);
                }
            }
        } else if (mnDataType == 17) {//两通道
            selfAllData = new byte[mnDataLength * (mXListData.size() + mYListData.size())];
            for (int i = 0; i < mXListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    selfAllData[i * mnDataLength + j] = (byte) (mXListData.get(i)[j]);
                }
            }
            // Y records follow directly after the X block; for example, three 4-byte X records
            // give an offset of 12.
            int startP = mXListData.size() * mnDataLength;
            for (int i = 0; i < mYListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    selfAllData[i * mnDataLength + j + startP] = (byte) (mYListData.get(i)[j]);
                }
            }
        } else if (mnDataType == 19) {

            int listIndex = 0;

            // Rather than building a new array, type 19 writes into the array returned by
            // getBTestData.
            mAllbData = GangJinGJInfo.getInstance().getBTestData();

            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0) {
                    // At each record start a positive signed byte is replaced by byte 0 of the
                    // next X record in order, with listIndex advancing once per replacement.
                    if (mAllbData[i] > 0) {
                        mAllbData[i] = (byte) ((short) mXListData.get(listIndex)[0]);
                        ++listIndex;
                    }
                }
            }
            selfAllData = mAllbData;
        }
        return selfAllData;
    }
}
