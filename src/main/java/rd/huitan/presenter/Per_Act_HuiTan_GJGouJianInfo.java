/*
 * Decodes the byte array from GangJinGJInfo.getBTestData() into fixed-length records chosen by the
 * data type, then works out thickness averages, minima, maxima and mean spacing, writes them back
 * to the GangJinGJInfo singleton and passes the record lists to the Act_HuiTan_GJInfo view.
 * initDrawData has to run first, because it clears and refills the X, Y and all-record lists that
 * initZViewDraw, changeXOrYList and getTestListData read. Type 17 splits records between the X and
 * Y lists. Type 19 also keeps every record in a separate list and sets the shared
 * Bean_GJAnalyzePara.fMaxBxSignal. getTestListData turns the lists back into bytes.
 */
package rd.huitan.presenter;

import java.util.ArrayList;

import rd.common.base.Base_Presenter;
import rd.common.utils.Utils_Data;
import rd.huitan.activity.Act_HuiTan_GJInfo;
import rd.huitan.bean.Bean_GJAnalyzePara;
import rd.huitan.bean.GangJinGJInfo;

public class Per_Act_HuiTan_GJGouJianInfo extends Base_Presenter<Act_HuiTan_GJInfo> {
    /**
     * Records for the X direction, or for every record of types 16, 18 and 22. Each entry is its
     * own short[] with one slot per byte of the record.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();
    /**
     * Records whose byte 2 is not 1. Only type 17 fills this list.
     */
    private ArrayList<short[]> mYListData = new ArrayList<>();
    /**
     * Type 19 only: every record, including those with zero thickness, each keeping its original
     * byte 1.
     */
    private ArrayList<short[]> mBxAllListData = new ArrayList<>();
    private short[] msBxAllData = null;

    /**
     * Mean distance between neighbouring X records, taken from a 16-bit position (types 17, 18) or
     * from the stored byte position (type 19).
     */
    public int mAvgGapX;
    private int mGapX;
    public int mAvgGapY;
    private int mGapY;
    /**
     * Defaults to 16 until initDrawData reads the real type. A value of 0 makes initDrawData skip
     * decoding entirely.
     */
    private int mnDataType = 16;
    private byte[] mAllbData = null;
    private byte[] selfAllData = null;
    private int mnDataLength = 0;
    /**
     * Buffer for the record being filled. A fresh array is allocated at each record start, so
     * entries already added to a list are never overwritten.
     */
    private short[] msData = null;
    private int mnhouDuAvgX = 0;
    private int mnhouDuAvgY = 0;
    /**
     * 1000 works as a "no value yet" sentinel for type 17, which turns any minimum still at 1000
     * into 0 once decoding ends.
     */
    private int nXHouDuMin = 1000;
    private int nYHouDuMin = 1000;
    private int nXHouDuMax = 0;
    private int nYHouDuMax = 0;
    private boolean isX = true;


    public void initDrawData() {
        // Unknown types leave mnDataLength unchanged, but the second switch then runs no loop for
        // them.
        mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // record length in bytes for each data type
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
        // Each case below groups bytes with i % mnDataLength. A trailing partial record, left over
        // when the array length is not a multiple of the record length, is never added to a list.
        if (mnDataType != 0) {

            if (mXListData != null)
                mXListData.clear();
            if (mYListData != null)
                mYListData.clear();
            if (mBxAllListData != null)
                mBxAllListData.clear();
            mGapX = 0;
            mAvgGapX = 0;
            mGapY = 0;
            mAvgGapY = 0;
            mnhouDuAvgX = 0;
            mnhouDuAvgY = 0;


            switch (mnDataType) {
                case 16:
                    // Records are 4 bytes and byte 3 holds the thickness, read unsigned through &
                    // 0xff because bytes are sign-extended into short.
                    for (int i = 0; i < mAllbData.length; i++) {
                        if (i % mnDataLength == 0) {
                            msData = new short[mnDataLength];
                        }
                        msData[i % msData.length] = mAllbData[i];
                        if (i % msData.length == msData.length - 1) {
                            mXListData.add(msData);
                            int shouDuTemp = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                            mnhouDuAvgX = mnhouDuAvgX + shouDuTemp;
                            if (mXListData.size() == 1) {
                                nXHouDuMin = shouDuTemp;
                                nXHouDuMax = shouDuTemp;
                            } else {
                                if (nXHouDuMax < shouDuTemp) {
                                    nXHouDuMax = shouDuTemp;
                                }
                                if (nXHouDuMin > shouDuTemp) {
                                    nXHouDuMin = shouDuTemp;
                                }
                            }
                        }

                    }
                    // Example: thicknesses 10, 12 and 15 give sum 37, and 37 / 3 = 12.33 rounds to
                    // 12, with min 10 and max 15. With one record the sum is itself the average,
                    // so min and max are set to it.
                    if (mXListData.size() > 1) {
                        mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                    } else if (mXListData.size() == 1) {
                        nXHouDuMin = mnhouDuAvgX;
                        nXHouDuMax = mnhouDuAvgX;
                    } else {
                        mnhouDuAvgX = 0;
                        nXHouDuMin = 0;
                        nXHouDuMax = 0;
                    }
                    GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                    GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                    GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                    getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
                    break;
                case 22:
                    // Records are 3 bytes and byte 2 holds the thickness.
                    for (int i = 0; i < mAllbData.length; i++) {
                        if (i % mnDataLength == 0) {
                            msData = new short[mnDataLength];
                        }
                        msData[i % msData.length] = mAllbData[i];
                        if (i % msData.length == msData.length - 1) {
                            mXListData.add(msData);
                            // every three records form one point; average their non-zero thickness values
                            if (mXListData.size() % 3 == 0) {

                                int shouDuTemp = 0;
                                int shouDuCountTemp = 0;
                                for (int j = 1; j <= 3; j++) {
                                    int shouDuTemp1 = mXListData.get(mXListData.size() - j)[2] & 0xff;
                                    if (shouDuTemp1 != 0) {
                                        shouDuCountTemp++;
                                        shouDuTemp += shouDuTemp1;
                                    }
                                }
                                // If all three values are zero, 0.0 / 0 yields NaN and Math.round
                                // returns 0. Example: 20, 0, 22 gives count 2, and 42 / 2 = 21.
                                shouDuTemp = (int) Math.round(shouDuTemp * 1.0 / shouDuCountTemp);
                                mnhouDuAvgX = mnhouDuAvgX + shouDuTemp;
                                if (mXListData.size() == 3) {
                                    nXHouDuMin = shouDuTemp;
                                    nXHouDuMax = shouDuTemp;
                                } else {
                                    if (nXHouDuMax < shouDuTemp) {
                                        nXHouDuMax = shouDuTemp;
                                    }
                                    if (nXHouDuMin > shouDuTemp) {
                                        nXHouDuMin = shouDuTemp;
                                    }
                                }
                            }
                        }
                    }
                    // The divisor is the number of complete groups, using integer division. With 7
                    // records there are 2 groups, and the seventh record counts toward no average.
                    if (mXListData.size() / 3 > 1) {
                        mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size() / 3));
                    } else if (mXListData.size() / 3 == 1) {
                        nXHouDuMin = mnhouDuAvgX;
                        nXHouDuMax = mnhouDuAvgX;
                    } else {
                        mnhouDuAvgX = 0;
                        nXHouDuMin = 0;
                        nXHouDuMax = 0;
                    }
                    GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                    GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                    GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                    getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
                    break;

                case 17:
                    // Min and max are reset here because earlier runs may have left old values.
                    // Unlike types 16, 19 and 22, the first record has no special case; the 1000
                    // and 0 starting values handle it.
                    nXHouDuMin = 1000;
                    nYHouDuMin = 1000;
                    nXHouDuMax = 0;
                    nYHouDuMax = 0;
                    for (int i = 0; i < mAllbData.length; i++) {
                        if (i % mnDataLength == 0) {
                            msData = new short[mnDataLength];
                        }
                        msData[i % msData.length] = mAllbData[i];
                        if (i % msData.length == msData.length - 1) {
                            // byte 2 tells whether the record belongs to the X or the Y direction
                            if (msData[2] == 1) {
                                mXListData.add(msData);
                                if (mXListData.size() > 0) {
                                    mnhouDuAvgX = mnhouDuAvgX + (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                    if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) < nXHouDuMin) {
                                        nXHouDuMin = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                                    }
                                    if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) > nXHouDuMax) {
                                        nXHouDuMax = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                                    }
                                }

                                if (mXListData.size() > 1) {
                                    // Bytes 0 and 1 form a big-endian unsigned 16-bit position: b0
                                    // = 1 and b1 = 44 give 256 + 44 = 300. The gap is this
                                    // position minus the previous X record's position, for example
                                    // 450 - 300 = 150.
                                    int mGapTemp = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff));
                                    int mGapTemp2 = (((mXListData.get(mXListData.size() - 2)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 2)[1] & 0xff));
                                    mGapX = mGapTemp - mGapTemp2;
                                    mAvgGapX = mAvgGapX + mGapX;
                                }
                            } else {
                                mYListData.add(msData);
                                if (mYListData.size() > 0) {
                                    mnhouDuAvgY = mnhouDuAvgY + (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                    if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) < nYHouDuMin) {
                                        nYHouDuMin = mYListData.get(mYListData.size() - 1)[3] & 0xff;
                                    }
                                    if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) > nYHouDuMax) {
                                        nYHouDuMax = mYListData.get(mYListData.size() - 1)[3] & 0xff;
                                    }
                                }
                                if (mYListData.size() > 1) {
                                    int mGapTemp = (((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff));
                                    int mGapTemp2 = (((mYListData.get(mYListData.size() - 2)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 2)[1] & 0xff));
                                    mGapY = mGapTemp - mGapTemp2;
                                    mAvgGapY = mAvgGapY + mGapY;
                                }
                            }
                        }

                    }
                    if (mXListData.size() > 1) {
                        // The summed gaps are divided by the number of gaps, one fewer than the
                        // records. Gaps of 150 and 160 give 155.
                        mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                    } else if (mXListData.size() == 1) {
                        // With a single record there is no neighbour, so twice its own position
                        // stands in as the spacing.
                        mAvgGapX = ((((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff))) * 2;
                    } else {
                        mAvgGapX = 0;
                    }
                    if (mYListData.size() > 1) {
                        mAvgGapY = (int) Math.round(mAvgGapY * 1.0 / (mYListData.size() - 1));
                    } else if (mYListData.size() == 1) {
                        mAvgGapY = ((((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff))) * 2;
                    } else {
                        mAvgGapY = 0;
                    }

                    if (mXListData.size() > 0) {
                        mnhouDuAvgX = Math.round((float) mnhouDuAvgX / mXListData.size());
                    }
                    if (mYListData.size() > 0) {
                        mnhouDuAvgY = Math.round((float) mnhouDuAvgY / mYListData.size());
                    }
                    // A direction that received no records still holds the 1000 sentinel and
                    // reports 0 instead.
                    if (nXHouDuMin == 1000) {
                        nXHouDuMin = 0;
                    }
                    if (nYHouDuMin == 1000) {
                        nYHouDuMin = 0;
                    }
                    // Values are narrowed to short for storage in the singleton.
                    GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                    GangJinGJInfo.getInstance().setNHouDuAvgY((short) mnhouDuAvgY);
                    GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                    GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                    GangJinGJInfo.getInstance().setNYHouDuMin((short) nYHouDuMin);
                    GangJinGJInfo.getInstance().setNYHouDuMax((short) nYHouDuMax);
                    getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
                    break;
                case 18:
                    // This type only works out the X spacing. Each position is doubled before the
                    // difference, so raw positions 300 and 450 give a gap of 300. No thickness is
                    // stored and the view is not refreshed here.
                    for (int i = 0; i < mAllbData.length; i++) {
                        if (i % mnDataLength == 0) {
                            msData = new short[mnDataLength];
                        }
                        msData[i % msData.length] = mAllbData[i];

                        if (i % msData.length == msData.length - 1) {
                            mXListData.add(msData);
                            if (mXListData.size() > 1) {
                                int mGapTemp = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) * 2;
                                int mGapTemp2 = (((mXListData.get(mXListData.size() - 2)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 2)[1] & 0xff)) * 2;
                                mGapX = mGapTemp - mGapTemp2;
                                mAvgGapX = mAvgGapX + mGapX;
                            }
                        }

                    }
                    if (mXListData.size() > 1) {
                        mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                    } else if (mXListData.size() == 1) {
                        mAvgGapX = ((((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff))) * 2;
                    } else {
                        mAvgGapX = 0;
                    }
                    break;
                case 19:
                    for (int i = 0; i < mAllbData.length; i++) {
                        if (i % mnDataLength == 0) {
                            msData = new short[mnDataLength];
                            // A second buffer is filled in parallel so that mBxAllListData keeps
                            // the unmodified bytes, while msData gets byte 1 overwritten below.
                            msBxAllData = new short[mnDataLength];
                        }
                        msData[i % msData.length] = mAllbData[i];

                        // only records with a positive thickness are kept; byte 1 is replaced by the position
                        if (i % msData.length == msData.length - 1 && (msData[0] & 0xff) > 0) {
                            // The position is the offset just past the record's last byte. With
                            // 2-byte records, record k (counting from 0) gets 2k + 2, so
                            // neighbouring kept records differ by 2 for each record between them.
                            msData[1] = (short) (i + 1);
                            mXListData.add(msData);
                            if (mXListData.size() > 1) {
                                mGapX = mXListData.get(mXListData.size() - 1)[1] - mXListData.get(mXListData.size() - 2)[1];
                                mAvgGapX = mAvgGapX + mGapX;
                            }
                            int shouDuTemp = msData[0] & 0xff;
                            mnhouDuAvgX = mnhouDuAvgX + shouDuTemp;
                            if (mXListData.size() == 1) {
                                nXHouDuMin = shouDuTemp;
                                nXHouDuMax = shouDuTemp;
                            } else {
                                if (nXHouDuMax < shouDuTemp) {
                                    nXHouDuMax = shouDuTemp;
                                }
                                if (nXHouDuMin > shouDuTemp) {
                                    nXHouDuMin = shouDuTemp;
                                }
                            }
                        }

                        msBxAllData[i % msBxAllData.length] = mAllbData[i];
                        if (i % msBxAllData.length == msBxAllData.length - 1) {
                            mBxAllListData.add(msBxAllData);
                        }
                    }
                    if (mXListData.size() > 1) {
                        mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                        mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                    } else if (mXListData.size() == 1) {
                        // For a single kept record, its stored position stands in as the spacing.
                        mAvgGapX = (mXListData.get(mXListData.size() - 1)[1] & 0xff);
                        nXHouDuMin = mnhouDuAvgX;
                        nXHouDuMax = mnhouDuAvgX;
                    } else {
                        mAvgGapX = 0;
                        mnhouDuAvgX = 0;
                        nXHouDuMin = 0;
                        nXHouDuMax = 0;
                    }

                    // Maximum of byte 1 (unsigned) over all records, including ones dropped from
                    // mXListData, then divided by 0.8. A maximum of 200 becomes 250.
                    Bean_GJAnalyzePara.fMaxBxSignal = 0;
                    for (int i = 0; i < mBxAllListData.size(); i++) {
                        if (Bean_GJAnalyzePara.fMaxBxSignal <= (short) (mBxAllListData.get(i)[1] & 0xff)) {
                            Bean_GJAnalyzePara.fMaxBxSignal = (short) (mBxAllListData.get(i)[1] & 0xff);
                        }
                    }
                    Bean_GJAnalyzePara.fMaxBxSignal = Bean_GJAnalyzePara.fMaxBxSignal / 0.8f;
                    GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                    GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                    GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                    getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
                    break;
                default:
                    break;
            }
            // out-of-range deviations fall back to the defaults for the current type
            int deviationP = (byte) GangJinGJInfo.getInstance().getNDeviationP();
            if (deviationP < 0 || deviationP > 10) {
                deviationP = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
            }
            GangJinGJInfo.getInstance().setNDeviationP((byte) deviationP);
            int deviationN = (byte) GangJinGJInfo.getInstance().getNDeviationN();
            if (deviationN < 0 || deviationN > 10) {
                deviationN = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
            }
            GangJinGJInfo.getInstance().setNDeviationN((byte) deviationN);

        }

    }

    /**
     * Passes the lists as initDrawData last filled them, so it must be called after that method.
     */
    public void initZViewDraw() {
        getView().initZViewDraw(mXListData, mYListData, mBxAllListData, mnDataType);
    }

    /**
     * Stores the selected direction in isX. Both branches hand the view the same pair of lists and
     * the current type.
     */
    public void changeXOrYList(boolean isXOrY) {
        this.isX = isXOrY;
        if (isXOrY) {
            getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
        } else {
            getView().refreshInfoList(mXListData, mYListData, GangJinGJInfo.getInstance().getNDataType());
        }
    }

    /**
     * Rebuilds bytes from the decoded records, narrowing each short back to a byte. For types
     * other than 16, 17, 19 and 22, selfAllData is not reassigned, so the last array built is
     * returned, or null if none has been built.
     */
    public byte[] getTestListData() {
        switch (mnDataType) {
            case 16:
            case 22:
                selfAllData = new byte[mnDataLength * mXListData.size()];
                for (int i = 0; i < mXListData.size(); i++) {
                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j] = (byte) mXListData.get(i)[j];

                    }

                }
                break;
            case 17:
                // X records come first and Y records follow, so the original interleaving of the
                // two directions is not kept in the output.
                selfAllData = new byte[mnDataLength * (mXListData.size() + mYListData.size())];
                for (int i = 0; i < mXListData.size(); i++) {
                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j] = (byte) mXListData.get(i)[j];

                    }

                }
                int startYIndex = mXListData.size() * mnDataLength;
                for (int i = 0; i < mYListData.size(); i++) {
                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j + startYIndex] = (byte) mYListData.get(i)[j];
                    }

                }
                break;
            case 19:
                int xIndex = 0;
                mAllbData = GangJinGJInfo.getInstance().getBTestData();
                // write the thickness values back into the original data
                for (int i = 0; i < mAllbData.length; i++) {
                    // Each record whose leading byte is positive as a signed byte takes the
                    // thickness of the next mXListData entry, in order. The writes go into the
                    // array that getBTestData returned.
                    if (i % mnDataLength == 0 && mAllbData[i] > 0) {
                        mAllbData[i] = (byte) mXListData.get(xIndex)[0];
                        xIndex++;
                    }
                }
                selfAllData = mAllbData;
                break;

        }
        return selfAllData;
    }
}
