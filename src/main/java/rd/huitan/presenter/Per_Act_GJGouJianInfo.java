/*
 * Turns the raw rebar test bytes held by the GangJinGJInfo singleton into fixed-length records for
 * the Act_HuiTanInfo view. initDrawData must run first: it picks a record length from the data
 * type and splits the bytes into short arrays. It sorts these into X, Y and all-record lists, and
 * works out thickness averages, minimums, maximums and average spacing. It writes these results
 * back to the singleton and asks the view to refresh. initZViewDraw, changeXOrYList and
 * getTestListData reuse those lists, so they reflect the last initDrawData call, and
 * getTestListData packs the lists back into bytes.
 */
package rd.huitan.presenter;

import java.util.ArrayList;

import rd.common.base.Base_Presenter;
import rd.common.utils.Utils_Data;
import rd.huitan.activity.Act_HuiTanInfo;
import rd.huitan.bean.Bean_GJAnalyzePara;
import rd.huitan.bean.GangJinGJInfo;

/**
 * @ClassName Per_Act_GJGouJianInfo
 * @Description 钢筋构件信息Presenter
 */
public class Per_Act_GJGouJianInfo extends Base_Presenter<Act_HuiTanInfo> {

	/**
	 * Records of the X axis; each element is one record of mnDataLength values copied from signed
	 * bytes, so readers mask with 0xFF to get 0..255.
	 */
	private ArrayList<short[]> mXListData = new ArrayList<short[]>();
	/**
	 * Records whose third value is not 1, filled only for type 0x11.
	 */
	private ArrayList<short[]> mYListData = new ArrayList<short[]>();
	/**
	 * For type 0x13, every two-value record, including those left out of the X list, kept
	 * unchanged for the Z chart and the signal maximum.
	 */
	private ArrayList<short[]> mBxAllListData = new ArrayList<short[]>();
	/**
	 * Copy of the current 0x13 record kept apart from msData, so writing the offset into msData
	 * does not touch the entries of mBxAllListData.
	 */
	private short[] msBxAllData = null;
	// 测试点数据类型
	private int mnDataType = 0x10;
	/**
	 * mAllbData holds the raw bytes read from the singleton; testListData is the byte array last
	 * built by getTestListData.
	 */
	private byte[] mAllbData = null, testListData = null;
	/**
	 * Bytes per record, set from the data type in initDrawData and reused by getTestListData.
	 */
	private int mnDataLength = 0;
	/**
	 * Record being filled; a new array is started at each record boundary, so list entries never
	 * share storage.
	 */
	private short[] msData = null;
	/**
	 * Running sums become averages after the loops; the minimum starts at 1000, above any masked
	 * byte (at most 255), so in type 0x11 the first record of an axis always replaces it.
	 */
	private int mnhouDuAvgX = 0, mnhouDuAvgY = 0,nXHouDuMin=1000,nYHouDuMin=1000,nXHouDuMax=0,nYHouDuMax=0;

	private boolean isX = true;
	//平均跨度
	public int mAvgGapX = 0, mAvgGapY = 0;

	public Per_Act_GJGouJianInfo() {
		super();
	}

	/**
	 * Spacing between the two latest records, added into mAvgGapX or mAvgGapY as a running sum.
	 */
	private int mGapX, mGapY;

	/**
	 * Rebuilds the lists from scratch on each call: lists are cleared and sums and gaps reset, so
	 * calling it twice does not double the results.
	 */
	public void initDrawData() {
		mnDataType = GangJinGJInfo.getInstance().getNDataType();
		// Record lengths are 4 bytes for 0x10, 0x11 and 0x12, 2 for 0x13 and 3 for 0x16; any other
		// type leaves the previous length in place.
		switch (mnDataType) {
			case 0x10:
				mnDataLength = 4;
				break;
			case 0x12:
				mnDataLength = 4;
				break;
			case 0x11:
				mnDataLength = 4;
				break;
			case 0x13:
				mnDataLength = 2;
				break;
			case 0x16:
				mnDataLength = 3;
				break;
		}

		mAllbData = GangJinGJInfo.getInstance().getBTestData();

		// Type 0 stops here, so the lists, averages and deviation settings keep their values from
		// the previous call.
		if (mnDataType == 0)
			return;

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
			case 0x10:
				// Type 0x10: every 4-byte record goes to the X list, and its fourth value is a
				// thickness reading.
				for (int i = 0; i < mAllbData.length; i++) {
					if (i % mnDataLength == 0) {
						msData = new short[mnDataLength];
					}
					msData[i % msData.length] = mAllbData[i];
					if (i % msData.length == msData.length - 1) {
						mXListData.add(msData);
						mnhouDuAvgX += (mXListData.get(mXListData.size() - 1)[3] & 0xFF);
						// The first record seeds both bounds, since they may still hold values
						// from an earlier call.
						if (mXListData.size() == 1) {
							nXHouDuMax = nXHouDuMin = (mXListData.get(mXListData.size() - 1)[3] & 0xFF);
						} else {
							if (nXHouDuMax < (mXListData
									.get(mXListData.size() - 1)[3] & 0xFF))
								nXHouDuMax = (mXListData.get(mXListData.size() - 1)[3] & 0xFF);
							if (nXHouDuMin > (mXListData
									.get(mXListData.size() - 1)[3] & 0xFF))
								nXHouDuMin = (mXListData
										.get(mXListData.size() - 1)[3] & 0xFF);
						}
					}
				}
				// Averaging rounds half up: readings 30 and 31 sum to 61, and 61/2 = 30.5 gives
				// 31. With one record the sum is that reading, so min, max and average are equal;
				// with none, all three are zero.
				if (mXListData.size() > 1) {
					mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0
							/ (mXListData.size()));
				} else if (mXListData.size() == 1) {
					nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
				} else {
					mnhouDuAvgX = 0;
					nXHouDuMin = nXHouDuMax = 0;
				}
				GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
				GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
				GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
				getView().refreshInfoList(mXListData, mYListData,
						GangJinGJInfo.getInstance().getNDataType());
				break;
			case 0x16:
				// Type 0x16: 3-byte records; every third completed record closes a group whose
				// thickness is the mean of the nonzero third values of its three records, e.g. 20,
				// 0, 25 gives 45/2 = 22.5, rounded to 23.
				for (int i = 0; i < mAllbData.length; i++) {
					if (i % mnDataLength == 0) {
						msData = new short[mnDataLength];
					}
					msData[i % mnDataLength] = mAllbData[i];
					if (i % mnDataLength == mnDataLength - 1) {
						mXListData.add(msData);
						// 每三组数据取一个厚度，忽略为0的值
						if (mXListData.size() % 3 == 0) {
							int onHouDu = 0;
							int count = 0;
							for (int j = 1; j <= 3; j++) {
								int jgjHd = mXListData.get(mXListData.size() - j)[2] & 0xFF;
								if (jgjHd != 0) {
									count++;
									onHouDu += jgjHd;
								}
							}
							// If all three readings are zero, 0.0/0 is NaN and Math.round returns
							// 0, so the group counts as thickness 0.
							onHouDu = (int) Math.round(onHouDu * 1.0 / count);
							mnhouDuAvgX += onHouDu;
							if (mXListData.size() == 3) {
								nXHouDuMax = nXHouDuMin = onHouDu;
							} else {
								if (nXHouDuMax < onHouDu)
									nXHouDuMax = onHouDu;
								if (nXHouDuMin > onHouDu)
									nXHouDuMin = onHouDu;
							}
						}
					}
				}
				// The divisor is the number of full groups; records after the last full group are
				// listed but add no thickness, e.g. 7 records give 2 groups.
				if (mXListData.size() / 3 > 1) {
					mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0
							/ (mXListData.size() / 3));
				} else if (mXListData.size() / 3 == 1) {
					nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
				} else {
					mnhouDuAvgX = 0;
					nXHouDuMin = nXHouDuMax = 0;
				}
				GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
				GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
				GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
				getView().refreshInfoList(mXListData, mYListData,
						GangJinGJInfo.getInstance().getNDataType());
				break;
			case 0x11:
				// Type 0x11 starts from sentinels because X and Y each meet their first record at
				// an unknown point in the stream.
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
						// A third value of 1 marks an X record; any other value sends it to the Y
						// list.
						if (msData[2] == 1) {
							mXListData.add(msData);
							if (mXListData.size() > 0) {
								mnhouDuAvgX += mXListData.get(mXListData
										.size() - 1)[3] & 0xFF;
								if ((mXListData.get(mXListData.size() - 1)[3] & 0xFF) < nXHouDuMin) {
									nXHouDuMin = (mXListData
											.get(mXListData.size() - 1)[3] & 0xFF);
								}
								if ((mXListData.get(mXListData.size() - 1)[3] & 0xFF) > nXHouDuMax) {
									nXHouDuMax = (mXListData
											.get(mXListData.size() - 1)[3] & 0xFF);
								}
							}

							if (mXListData.size() > 1) {
								// Position is a 16-bit big-endian number built from the first two
								// values, and the gap is current minus previous position, e.g.
								// 0x01,0x2C (300) after 0x00,0xC8 (200) gives 100.
								mGapX = (((mXListData
										.get(mXListData.size() - 1)[0] << 8) & 0xFF00)
										+ (mXListData
										.get(mXListData.size() - 1)[1] & 0xFF) - ((((mXListData
										.get(mXListData.size() - 2)[0] << 8) & 0xFF00) + (mXListData
										.get(mXListData.size() - 2)[1] & 0xFF))));
								mAvgGapX += mGapX;
							}
						} else {
							mYListData.add(msData);
							if (mYListData.size() > 0) {
								mnhouDuAvgY += mYListData.get(mYListData
										.size() - 1)[3] & 0xFF;
								if ((mYListData.get(mYListData.size() - 1)[3] & 0xFF) < nYHouDuMin) {
									nYHouDuMin = (mYListData
											.get(mYListData.size() - 1)[3] & 0xFF);
								}
								if ((mYListData.get(mYListData.size() - 1)[3] & 0xFF) > nYHouDuMax) {
									nYHouDuMax = (mYListData
											.get(mYListData.size() - 1)[3] & 0xFF);
								}
							}

							if (mYListData.size() > 1) {
								mGapY = (((mYListData
										.get(mYListData.size() - 1)[0] << 8) & 0xFF00)
										+ (mYListData
										.get(mYListData.size() - 1)[1] & 0xFF) - ((((mYListData
										.get(mYListData.size() - 2)[0] << 8) & 0xFF00) + (mYListData
										.get(mYListData.size() - 2)[1] & 0xFF))));
								mAvgGapY += mGapY;
							}
						}
					}
				}

				// Average spacing divides the summed gaps by the gap count, n-1: positions 100,
				// 250 and 390 give gaps 150 and 140, average 145. A lone record uses twice its
				// position.
				if (mXListData.size() > 1) {
					mAvgGapX = (int) Math.round(mAvgGapX * 1.0
							/ (mXListData.size() - 1));
				} else if (mXListData.size() == 1) {
					mAvgGapX = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00) + (mXListData
							.get(mXListData.size() - 1)[1] & 0xFF)) * 2;
				} else {
					mAvgGapX = 0;
				}

				if (mYListData.size() > 1) {
					mAvgGapY = (int) Math.round(mAvgGapY * 1.0
							/ (mYListData.size() - 1));
				} else if (mYListData.size() == 1) {
					mAvgGapY = (((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xFF00) + (mYListData
							.get(mYListData.size() - 1)[1] & 0xFF)) * 2;
				} else {
					mAvgGapY = 0;
				}
				if (mXListData.size() > 0) {
					mnhouDuAvgX = Math.round((mnhouDuAvgX * 1.0f)
							/ mXListData.size());
				}
				if (mYListData.size() > 0) {
					mnhouDuAvgY = Math.round((mnhouDuAvgY * 1.0f)
							/ mYListData.size());
				}

				//原逻辑是最小设置为1000，小于1000会重新设置数据
				if (nXHouDuMin == 1000)
					nXHouDuMin = 0;
				//原逻辑是最小设置为1000，小于1000会重新设置数据
				if (nYHouDuMin == 1000)
					nYHouDuMin = 0;
				GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
				GangJinGJInfo.getInstance().setNHouDuAvgY((short) mnhouDuAvgY);
				GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
				GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
				GangJinGJInfo.getInstance().setNYHouDuMin((short) nYHouDuMin);
				GangJinGJInfo.getInstance().setNYHouDuMax((short) nYHouDuMax);
				getView().refreshInfoList(mXListData, mYListData,
						GangJinGJInfo.getInstance().getNDataType());
				break;
			// Type 0x12 only derives X spacing, doubling each position difference, so 200 then 260
			// gives 120; with a single record the position itself is doubled.
			case 0x12:
				for (int i = 0; i < mAllbData.length; i++) {
					if (i % mnDataLength == 0) {
						msData = new short[mnDataLength];
					}
					msData[i % msData.length] = mAllbData[i];
					if (i % msData.length == msData.length - 1) {
						mXListData.add(msData);
						if (mXListData.size() > 1) {
							mGapX = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00)
									+ (mXListData
									.get(mXListData.size() - 1)[1] & 0xFF) - ((((mXListData
									.get(mXListData.size() - 2)[0] << 8) & 0xFF00) + (mXListData
									.get(mXListData.size() - 2)[1] & 0xFF))))
									* 2;
							mAvgGapX += mGapX;
						}
					}
				}
				if (mXListData.size() > 1) {
					mAvgGapX = (int) Math.round(mAvgGapX * 1.0
							/ (mXListData.size() - 1));
				} else if (mXListData.size() == 1) {
					mAvgGapX = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00) + (mXListData
							.get(mXListData.size() - 1)[1] & 0xFF)) * 2;
				} else {
					mAvgGapX = 0;
				}
				break;
			case 0x13:
				// Type 0x13: 2-byte records whose first value is a thickness.
				for (int i = 0; i < mAllbData.length; i++) {
					if (i % mnDataLength == 0) {
						msData = new short[mnDataLength];
						msBxAllData = new short[mnDataLength];
					}
					msData[i % msData.length] = mAllbData[i];

					if (i % msData.length == msData.length - 1) {
						// "& 0xFF" restores the unsigned byte 0, so only records whose byte 0 is 0
						// are not kept in the X list.
						if ((msData[0] & 0xFF) > 0) {
							// 第二位记录数据位置
							msData[1] = (short) (i + 1);
							mXListData.add(msData);

							if (mXListData.size() > 1) {
								// The second value now holds the byte offset past the record, so
								// the gap is measured in bytes: records starting at offsets 10 and
								// 18 store 12 and 20, a gap of 8.
								mGapX = (mXListData
										.get(mXListData.size() - 1)[1] - mXListData
										.get(mXListData.size() - 2)[1]);
								mAvgGapX += mGapX;
							}

							mnhouDuAvgX += this.msData[0] & 0xFF;
							if (mXListData.size() == 1) {
								nXHouDuMax = nXHouDuMin = this.msData[0] & 0xFF;
							} else {
								if (nXHouDuMax < (this.msData[0] & 0xFF))
									nXHouDuMax = this.msData[0] & 0xFF;
								if (nXHouDuMin > (this.msData[0] & 0xFF))
									nXHouDuMin = this.msData[0] & 0xFF;
							}
						}
					}
					msBxAllData[i % msBxAllData.length] = mAllbData[i];
					if (i % msBxAllData.length == msBxAllData.length - 1) {
						mBxAllListData.add(msBxAllData);
					}
				}
				if (mXListData.size() > 1) {
					mAvgGapX = (int) Math.round(mAvgGapX * 1.0
							/ (mXListData.size() - 1));
					mnhouDuAvgX = (int) Math
							.round(mnhouDuAvgX * 1.0 / mXListData.size());
				} else if (mXListData.size() == 1) {
					// With one X record, the average gap is the low eight bits of its stored
					// offset.
					mAvgGapX = mXListData.get(mXListData.size() - 1)[1] & 0xFF;
					nXHouDuMax = nXHouDuMin = mnhouDuAvgX;
				} else {
					mAvgGapX = 0;
					mnhouDuAvgX = 0;
					nXHouDuMin = nXHouDuMax = 0;
				}

				// The static maximum is reset and rebuilt from the second value of every record, X
				// or not, then divided by 0.8, so a peak of 200 gives 250.
				Bean_GJAnalyzePara.fMaxBxSignal = 0.0f;
				for (int i = 0; i < mBxAllListData.size(); i++) {
					if (Bean_GJAnalyzePara.fMaxBxSignal <= (short) (mBxAllListData
							.get(i)[1] & 0xFF)) {
						Bean_GJAnalyzePara.fMaxBxSignal = (short) (mBxAllListData
								.get(i)[1] & 0xFF);
					}
				}
				Bean_GJAnalyzePara.fMaxBxSignal /= 0.8f;

				GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
				GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
				GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
				getView().refreshInfoList(mXListData, mYListData,
						GangJinGJInfo.getInstance().getNDataType());
				break;
		}
		// After any non-zero type, positive or negative deviation settings outside 0..10 are
		// replaced by what Utils_Data.getGangJinNPData returns for the current rebar type and
		// sign; values inside the range are kept.
		byte deviationP = GangJinGJInfo.getInstance().getNDeviationP();
		// 需要换算
		GangJinGJInfo.getInstance().setNDeviationP(deviationP < 0 || deviationP > 10
				? Utils_Data.getGangJinNPData(true, GangJinGJInfo
						.getInstance().getNGJType()) : deviationP);
		byte deviationN = GangJinGJInfo.getInstance().getNDeviationN();
		GangJinGJInfo.getInstance().setNDeviationN(deviationN < 0 || deviationN > 10
				? Utils_Data.getGangJinNPData(false, GangJinGJInfo
						.getInstance().getNGJType()) : deviationN);
	}

	/***
	 * 初始化图标
	 */
	public void initZViewDraw() {
		// Z图表
		getView().initZViewDraw(mXListData, mYListData, mBxAllListData,
				mnDataType);
	}

	/**
	 * Stores the chosen axis in isX; both branches pass the view the same two lists and the
	 * current type.
	 */
	public void changeXOrYList(boolean isX) {
		this.isX = isX;
		if (isX)
			getView().refreshInfoList(mXListData, mYListData,
					GangJinGJInfo.getInstance().getNDataType());
		else {
			getView().refreshInfoList(mXListData, mYListData,
					GangJinGJInfo.getInstance().getNDataType());
		}
	}

	/**
	 * Packs the records of the last initDrawData back into bytes, casting each short to byte,
	 * which restores the original byte value.
	 */
	public byte[] getTestListData() {
		switch (mnDataType) {
			case 0x10:
			case 0x16:
				// Types 0x10 and 0x16 write the X records back to back; for 0x16 this includes
				// records outside a full group.
				testListData = new byte[mnDataLength * (mXListData.size())];
				for (int i = 0; i < (mXListData.size()); i++) {
					for (int j = 0; j < mnDataLength; j++)
						testListData[i * mnDataLength + j] = (byte) mXListData
								.get(i)[j];
				}
				break;
			case 0x11:
				// Type 0x11 writes all X records, then all Y records, so the original interleaving
				// is not kept: with 3 X and 2 Y records of 4 bytes, the array has 20 bytes and Y
				// starts at offset 12.
				testListData = new byte[mnDataLength
						* (mXListData.size() + mYListData.size())];
				for (int i = 0; i < mXListData.size(); i++) {
					for (int j = 0; j < mnDataLength; j++)
						testListData[i * mnDataLength + j] = (byte) mXListData
								.get(i)[j];
				}
				int len = (mXListData.size()) * mnDataLength;
				for (int i = 0; i < (mYListData.size()); i++) {
					for (int j = 0; j < mnDataLength; j++)
						testListData[i * mnDataLength + j + len] = (byte) mYListData
								.get(i)[j];
				}
				break;
			case 0x13:
				// Type 0x13 rereads the raw bytes, and for each record whose first byte is
				// positive as a signed byte, writes in the first value of the next X record in
				// list order; other bytes stay as read.
				int inti = 0;
				mAllbData = GangJinGJInfo.getInstance().getBTestData();

				for (int i = 0; i < mAllbData.length; i++) {
					if (i % mnDataLength == 0 && mAllbData[i] > 0) {
						mAllbData[i] = (byte) mXListData.get(inti)[0];
						inti++;
					}
				}
				testListData = mAllbData;
				break;
		}
		// For 0x12 or any other type no new array is built, so the last array is returned, or null
		// if none was ever built.
		return testListData;
	}

}
