/*
 * Holds one test record as plain fields with getters and setters, plus a static shared instance.
 * Values come in one at a time through the setters or all at once through the long constructor.
 * Nothing here checks, converts or derives them, so each getter returns its field as last stored
 * or as initialised. Either getInstance method creates the shared instance lazily, and
 * getInstance(true) or setInstance replaces it. Otherwise every call returns the same object, so
 * callers that fetch it see each other's changes. Arrays and lists are stored and returned by
 * reference, not copied.
 */
package rd.huitan.bean;

import java.util.List;

public class GangJinGJInfo {
	/**
	 * Shared object handed out by the getInstance methods. It starts null and stays null until the
	 * first getInstance call creates it, unless setInstance stores one first.
	 */
	private static GangJinGJInfo instance = null;
	
	/**
	 * Neither list has an initializer and the full constructor does not set them, so both stay
	 * null until their setters run. Callers must check for null before iterating.
	 */
	private List<Bean_HuiTanInfo> huiTanInfos; //回弹信息
	private List<Bean_HuiTanTanHuaInfo> huiTanTanHuaInfos; //回弹碳化具体信息

	public List<Bean_HuiTanInfo> getHuiTanInfos() {
		return huiTanInfos;
	}

	public void setHuiTanInfos(List<Bean_HuiTanInfo> huiTanInfos) {
		this.huiTanInfos = huiTanInfos;
	}

	public List<Bean_HuiTanTanHuaInfo> getHuiTanTanHuaInfos() {
		return huiTanTanHuaInfos;
	}

	public void setHuiTanTanHuaInfos(List<Bean_HuiTanTanHuaInfo> huiTanTanHuaInfos) {
		this.huiTanTanHuaInfos = huiTanTanHuaInfos;
	}

	/**
	 * Boxed Long starting at 0. The setter and constructor accept null, and then getLGjId returns
	 * null, so unboxing that result into a long would throw NullPointerException.
	 */
	private Long lGjId = (long) 0;			// 钢筋id
	private byte nDataType = (byte) 0;		// 数据类型
	private String proName = "";			// 项目名称
	private byte nZhiJing1 = (byte) 0;		// 直径整数部分
	private byte nZhiJing2 = (byte) 0;		// 直径小数部分
	private int iZhiJing3 = (int) 0;
	private String strWeiTuoNO = "";		// 委托编号
	private String strProjAddr = "";		// 工程地址
	private String strWeiTuoDate = "";		// 委托日期
	private String strProjNote = "";		// 备注栏
	private String strDeviceName = "";		// 设备名称
	private String strGjNo = "";			// 钢筋编号
	private String strGjName = "";			// 钢筋名称
	private byte bQuXian = (byte) 0;
	/**
	 * Unlike the other byte fields this one starts at 10, so a default-built object reports 10
	 * from getBCeQuNum before anything is set.
	 */
	private byte bCeQuNum = (byte) 10;		// 测区数
	private String strJZTime = "";
	/**
	 * The four strength values and the carbonation average start at -1 rather than 0. They keep -1
	 * until a setter or the full constructor stores a value, so a default-built object reads -1
	 * from these getters.
	 */
	private float fQDMin = (float) -1.0;	// 强度最小值
	private float fQDPingJun = (float) -1.0;// 强度平均值
	private float fQDTsDing = (float) -1.0;	// 强度推定值
	private float fQDBiaoCha = (float) -1.0;// 强度标准差
	private float fTanHuaAvg = (float) -1.0;// 碳化平均值
	/**
	 * Both arrays start empty rather than null, so their length on a default-built object is 0.
	 * The setters and constructor can still store null.
	 */
	private byte[] bArrTanHuaData = new byte[0];  	// 碳化数据
	private byte[] bArrHuiTanData = new byte[0]; 	// 回弹数据
	private String strImgCreateTime = "";			// 图片生成时间
	private String strBildingNo = ""; 				// 楼栋编号
	private String strFloor = ""; 					// 楼层
	private byte bLvDing = (byte) 0;
	/**
	 * Separate from nUpLoadStatu further down. Each has its own getter and setter and neither
	 * updates the other, so callers must read the one that was written.
	 */
	private int nUpLoadStatus = 0; 				// 上传状态
	/**
	 * Public and also wrapped by getBTiChuData and setBTiChuData. Direct field access and the
	 * accessors read and write the same storage, and the same holds for the two flags below and
	 * bSelect.
	 */
	public boolean bTiChuData = false;
	
	public boolean bCreateContinue = false;
	public boolean bPaseTanHua4 = false;

	
	/**
	 * The thickness values are shorts starting at 0, so each holds -32768 to 32767. A larger int
	 * needs a cast by the caller and wraps; for example, (short) 40000 becomes -25536.
	 */
	private short nXShejiHouDu = 0;  // X方向设计厚度
	private short nYShejiHouDu = 0;  // Y方向设计厚度
	private short nHouDuAvgX = 0;    // X方向平均厚度
	private short nXHouDuMin = 0;    // x 方向最小厚度
	private short nXHouDuMax = 0;    // x 方向最大厚度
	private short nHouDuAvgY = 0;    // Y方向平均厚度
	private short nYHouDuMin = 0;    // y 方向最小厚度
	private short nYHouDuMax = 0;    // y 方向最大厚度
	private short nHouDuAvg = 0;     // 厚度平均值
	private short nHouDuMin = 0;
	private short nHouDuMax = 0;
	/**
	 * Both design gaps start at -1, unlike the thickness fields around them, which start at 0.
	 */
	private short nXShejiGap = (short) -1;   // X 方向设计间距
	private short nYShejiGap = (short) -1;	 // Y 方向设计间距
	private short nSaveDotCnt = 0;
	private short nHeGeHouDuCnt = 0;			// 厚度合格测点数
	
	/**
	 * Stored on its own: nothing here keeps nDataLenth equal to the length of bTestData.
	 */
	private int nDataLenth = 0;
	private int nGangJingNumber = 0;
	private byte nGJType = (byte) 0;
	/**
	 * No initializer, so this array is null on a default-built object, unlike bArrTanHuaData and
	 * bArrHuiTanData, which start empty.
	 */
	private byte[] bTestData ;    // 原始数据
	private String strPicAdress1 = "";		// 第一张图片地址
	private String strPicAdress2 = "";		// 第二张图片地址
	/**
	 * Both deviations are bytes starting at -1, so each holds -128 to 127.
	 */
	private byte nDeviationP = (byte) -1;   // 正向偏差
	private byte nDeviationN = (byte) -1;   // 负向偏差
	private String strUpdateTime = "";      // 数据更新时间
	private String strTestTime = "";        // 测试时间
	private String strDeviceType = "";      // 设备类型
	private String strDevNo = "";           // 设备编号
	private short nVervisons = 0;           // 版本编号  
	/**
	 * Byte counterparts of strBildingNo and strFloor above. The two pairs are stored separately,
	 * and the code never converts one into the other.
	 */
	private byte nBildingNo = 0;          	// 楼栋编号
	private byte nFloor = 0;                // 楼层
	private String strNote = "";            // 备注信息
	private String strAddr = "";            // 地址名称
	/**
	 * Coordinates are boxed Doubles starting at -1 that can hold null if a caller passes it, so
	 * unboxing a getter result needs a null check.
	 */
	private Double dJingDu = (double) -1;   // 经度
	private Double dWeiDu = (double) -1;   	// 纬度
	private int nUpLoadStatu = 0;           // 上传状态
	public boolean bSelect = false;         // 是否选中
	
	/**
	 * These twelve bytes have no initializer, so Java sets them to 0 on a default-built object.
	 * Only the setters or the full constructor change them.
	 */
	private byte bYXCeQuNum; 		// 有效测区数
	private byte bValidCeQu;
	private byte bBengSong;
	private byte bFangXiang;
	private byte bJiaoDu;
	private byte bShiDu;
	private byte bMoType;
	private byte bQingJieDu;
	private byte bCeMian;
	private byte bFangFa;
	private byte bLeiXing;
	private byte bSheJiQiangDu;
	
	/**
	 * Leaves every field at its declared initial value. getInstance uses this constructor whenever
	 * it creates the shared object.
	 */
	public GangJinGJInfo(){
	}
	
	/**
	 * Copies each argument into the field of the same name with no checks and no copying, so
	 * arrays passed in are shared with the caller. The parameter order differs from the field
	 * order: bYXCeQuNum and bValidCeQu come right after strGjName. Many neighbouring parameters
	 * share a type, so swapped arguments still compile. The two lists and phNum are not parameters
	 * and stay null.
	 */
	public GangJinGJInfo( Long lGjId, byte nDataType, String proName, byte nZhiJing1, byte nZhiJing2, int iZhiJing3, String strWeiTuoNO,
			String strProjAddr, String strWeiTuoDate, String strProjNote, String strDeviceName, String strGjNo,
			String strGjName, byte bYXCeQuNum, byte bValidCeQu, byte bQuXian, byte bCeQuNum, byte bBengSong, byte bFangXiang,
			byte bJiaoDu, byte bShiDu, byte bMoType, byte bQingJieDu, byte bCeMian, byte bFangFa, String strJZTime,
			byte bLeiXing, byte bSheJiQiangDu, float fQDMin, float fQDPingJun, float fQDTsDing, float fQDBiaoCha,
			float fTanHuaAvg, byte[] bArrTanHuaData, byte[] bArrHuiTanData, String strImgCreateTime, String strBildingNo,
			String strFloor, byte bLvDing, int nUpLoadStatus, boolean bTiChuData, boolean bCreateContinue,
			boolean bPaseTanHua4, short nXShejiHouDu, short nYShejiHouDu, short nHouDuAvgX, short nXHouDuMin,
			short nXHouDuMax, short nHouDuAvgY, short nYHouDuMin, short nYHouDuMax, short nHouDuAvg, short nHouDuMin, 
			short nHouDuMax, short nXShejiGap, short nYShejiGap, short nSaveDotCnt, short nHeGeHouDuCnt, int nDataLenth, int nGangJingNumber,
			byte nGJType, byte[] bTestData, String strPicAdress1, String strPicAdress2, byte nDeviationP,
			byte nDeviationN, String strUpdateTime, String strTestTime, String strDeviceType, String strDevNo,
			short nVervisons, byte nBildingNo, byte nFloor, String strNote, String strAddr, Double dJingDu, Double dWeiDu,int nUpLoadStatu, boolean bSelect ) {
		super();
		this.lGjId = lGjId;
		this.nDataType = nDataType;
		this.proName = proName;
		this.nZhiJing1 = nZhiJing1;
		this.nZhiJing2 = nZhiJing2;
		this.iZhiJing3 = iZhiJing3;
		this.strWeiTuoNO = strWeiTuoNO;
		this.strProjAddr = strProjAddr;
		this.strWeiTuoDate = strWeiTuoDate;
		this.strProjNote = strProjNote;
		this.strDeviceName = strDeviceName;
		this.strGjNo = strGjNo;
		this.strGjName = strGjName;
		
		this.bYXCeQuNum = bYXCeQuNum;
		this.bValidCeQu = bValidCeQu ;
		this.bQuXian = bQuXian;
		this.bCeQuNum = bCeQuNum;
		this.bBengSong = bBengSong;
		this.bFangXiang = bFangXiang;
		this.bJiaoDu = bJiaoDu;
		this.bShiDu = bShiDu;
		this.bMoType = bMoType;
		this.bQingJieDu = bQingJieDu;
		this.bCeMian = bCeMian;
		this.bFangFa = bFangFa;
		this.strJZTime = strJZTime;
		this.bLeiXing = bLeiXing;
		this.bSheJiQiangDu = bSheJiQiangDu;
		this.fQDMin = fQDMin ;
		this.fQDPingJun = fQDPingJun ;
		this.fQDTsDing = fQDTsDing ;
		this.fQDBiaoCha = fQDBiaoCha ;
		this.fTanHuaAvg = fTanHuaAvg ;
		this.bArrTanHuaData = bArrTanHuaData;
		this.bArrHuiTanData = bArrHuiTanData;
		this.strImgCreateTime = strImgCreateTime;
		this.strBildingNo = strBildingNo;
		this.strFloor = strFloor;
		this.bLvDing = bLvDing;
		this.nUpLoadStatus = nUpLoadStatus;
		this.bTiChuData = bTiChuData;
		this.bCreateContinue = bCreateContinue;
		this.bPaseTanHua4 = bPaseTanHua4;
		this.nXShejiHouDu = nXShejiHouDu;
		this.nYShejiHouDu = nYShejiHouDu;
		this.nHouDuAvgX = nHouDuAvgX;
		this.nXHouDuMin = nXHouDuMin;
		this.nXHouDuMax = nXHouDuMax;
		this.nHouDuAvgY = nHouDuAvgY;
		this.nYHouDuMin = nYHouDuMin;
		this.nYHouDuMax = nYHouDuMax;
		this.nHouDuAvg = nHouDuAvg;
		this.nHouDuMin = nHouDuMin;
		this.nHouDuMax = nHouDuMax;
		this.nXShejiGap = nXShejiGap;
		this.nYShejiGap = nYShejiGap;
		this.nSaveDotCnt = nSaveDotCnt;
		this.nHeGeHouDuCnt = nHeGeHouDuCnt;
		this.nDataLenth = nDataLenth;
		this.nGangJingNumber = nGangJingNumber;
		this.nGJType = nGJType;
		this.bTestData = bTestData;
		this.strPicAdress1 = strPicAdress1;
		this.strPicAdress2 = strPicAdress2;
		this.nDeviationP = nDeviationP;
		this.nDeviationN = nDeviationN;
		this.strUpdateTime = strUpdateTime;
		this.strTestTime = strTestTime;
		this.strDeviceType = strDeviceType;
		this.strDevNo = strDevNo;
		this.nVervisons = nVervisons;
		this.nBildingNo = nBildingNo;
		this.nFloor = nFloor;
		this.strNote = strNote;
		this.strAddr = strAddr;
		this.dJingDu = dJingDu;
		this.dWeiDu = dWeiDu;
		this.nUpLoadStatu = nUpLoadStatu;
		this.bSelect = bSelect;
	}
	/**
	 * Returns the public bSelect field, so writing bSelect directly has the same effect as calling
	 * setBSelect.
	 */
	public boolean getBSelect() {
		return bSelect;
	}

	public void setBSelect(boolean bSelect) {
		this.bSelect = bSelect;
	}
	/**
	 * Accessors for nUpLoadStatu, the second upload status field. It is separate from the
	 * nUpLoadStatus read by getNUpLoadStatus.
	 */
	public int getNUpLoadStatu() {
		return nUpLoadStatu;
	}

	public void setNUpLoadStatu(int nUpLoadStatu) {
		this.nUpLoadStatu = nUpLoadStatu;
	}
	public Double getDWeiDu() {
		return dWeiDu;
	}

	public void setDWeiDu(Double dWeiDu) {
		this.dWeiDu = dWeiDu;
	}
	
	public Double getDJingDu() {
		return dJingDu;
	}

	public void setDJingDu(Double dJingDu) {
		this.dJingDu = dJingDu;
	}
	
	public String getStrAddr() {
		return strAddr;
	}

	public void setStrAddr(String strAddr) {
		this.strAddr = strAddr;
	}
	
	public String getStrNote() {
		return strNote;
	}

	public void setStrNote(String strNote) {
		this.strNote = strNote;
	}
	
	public byte getNFloor() {
		return nFloor;
	}

	public void setNFloor(byte nFloor) {
		this.nFloor = nFloor;
	}
	
	public byte getNBildingNo() {
		return nBildingNo;
	}

	public void setNBildingNo(byte nBildingNo) {
		this.nBildingNo = nBildingNo;
	}
	
	public short getNVervisons() {
		return nVervisons;
	}

	public void setNVervisons(short nVervisons) {
		this.nVervisons = nVervisons;
	}
	
	public String getStrDevNo() {
		return strDevNo;
	}

	public void setStrDevNo(String strDevNo) {
		this.strDevNo = strDevNo;
	}
	
	public String getStrDeviceType() {
		return strDeviceType;
	}

	public void setStrDeviceType(String strDeviceType) {
		this.strDeviceType = strDeviceType;
	}
	
	public String getStrTestTime() {
		return strTestTime;
	}

	public void setStrTestTime(String strTestTime) {
		this.strTestTime = strTestTime;
	}
	
	public String getStrUpdateTime() {
		return strUpdateTime;
	}

	public void setStrUpdateTime(String strUpdateTime) {
		this.strUpdateTime = strUpdateTime;
	}
	
	public byte getNDeviationN() {
		return nDeviationN;
	}

	public void setNDeviationN(byte nDeviationN) {
		this.nDeviationN = nDeviationN;
	}
	
	public byte getNDeviationP() {
		return nDeviationP;
	}

	public void setNDeviationP(byte nDeviationP) {
		this.nDeviationP = nDeviationP;
	}

	public String getStrPicAdress2() {
		return strPicAdress2;
	}

	public void setStrPicAdress2(String strPicAdress2) {
		this.strPicAdress2 = strPicAdress2;
	}

	public String getStrPicAdress1() {
		return strPicAdress1;
	}

	public void setStrPicAdress1(String strPicAdress1) {
		this.strPicAdress1 = strPicAdress1;
	}

	/**
	 * Returns the stored reference itself. It is null on a default-built object, so callers must
	 * check before reading it.
	 */
	public byte[] getBTestData() {
		return bTestData;
	}

	public void setBTestData(byte[] bTestData) {
		this.bTestData = bTestData;
	}

	public byte getNGJType() {
		return nGJType;
	}

	public void setNGJType(byte nGJType) {
		this.nGJType = nGJType;
	}

	public int getNGangJingNumber() {
		return nGangJingNumber;
	}

	public void setNGangJingNumber(int nGangJingNumber) {
		this.nGangJingNumber = nGangJingNumber;
	}

	/**
	 * Returns the stored value, not bTestData.length, and the two can differ.
	 */
	public int getNDataLenth() {
		return nDataLenth;
	}

	public void setNDataLenth(int nDataLenth) {
		this.nDataLenth = nDataLenth;
	}
	
	public short getNHeGeHouDuCnt() {
		return nHeGeHouDuCnt;
	}

	public void setNHeGeHouDuCnt(short nHeGeHouDuCnt) {
		this.nHeGeHouDuCnt = nHeGeHouDuCnt;
	}

	public short getNSaveDotCnt() {
		return nSaveDotCnt;
	}

	public void setNSaveDotCnt(short nSaveDotCnt) {
		this.nSaveDotCnt = nSaveDotCnt;
	}

	public short getNYShejiGap() {
		return nYShejiGap;
	}

	public void setNYShejiGap(short nYShejiGap) {
		this.nYShejiGap = nYShejiGap;
	}

	public short getNXShejiGap() {
		return nXShejiGap;
	}

	public void setNXShejiGap(short nXShejiGap) {
		this.nXShejiGap = nXShejiGap;
	}

	public short getNHouDuMax() {
		return nHouDuMax;
	}

	public void setNHouDuMax(short nHouDuMax) {
		this.nHouDuMax = nHouDuMax;
	}

	public short getNHouDuMin() {
		return nHouDuMin;
	}

	public void setNHouDuMin(short nHouDuMin) {
		this.nHouDuMin = nHouDuMin;
	}

	public short getNHouDuAvg() {
		return nHouDuAvg;
	}

	public void setNHouDuAvg(short nHouDuAvg) {
		this.nHouDuAvg = nHouDuAvg;
	}

	public short getNYHouDuMax() {
		return nYHouDuMax;
	}

	public void setNYHouDuMax(short nYHouDuMax) {
		this.nYHouDuMax = nYHouDuMax;
	}

	public short getNYHouDuMin() {
		return nYHouDuMin;
	}

	public void setNYHouDuMin(short nYHouDuMin) {
		this.nYHouDuMin = nYHouDuMin;
	}

	public short getNHouDuAvgY() {
		return nHouDuAvgY;
	}

	public void setNHouDuAvgY(short nHouDuAvgY) {
		this.nHouDuAvgY = nHouDuAvgY;
	}

	public short getNXHouDuMax() {
		return nXHouDuMax;
	}

	public void setNXHouDuMax(short nXHouDuMax) {
		this.nXHouDuMax = nXHouDuMax;
	}

	public short getNXHouDuMin() {
		return nXHouDuMin;
	}

	public void setNXHouDuMin(short nXHouDuMin) {
		this.nXHouDuMin = nXHouDuMin;
	}

	public short getNHouDuAvgX() {
		return nHouDuAvgX;
	}

	public void setNHouDuAvgX(short nHouDuAvgX) {
		this.nHouDuAvgX = nHouDuAvgX;
	}

	public short getNYShejiHouDu() {
		return nYShejiHouDu;
	}

	public void setNYShejiHouDu(short nYShejiHouDu) {
		this.nYShejiHouDu = nYShejiHouDu;
	}

	public short getNXShejiHouDu() {
		return nXShejiHouDu;
	}

	public void setNXShejiHouDu(short nXShejiHouDu) {
		this.nXShejiHouDu = nXShejiHouDu;
	}

	public int getIZhiJing3() {
		return iZhiJing3;
	}

	public void setIZhiJing3(int iZhiJing3) {
		this.iZhiJing3 = iZhiJing3;
	}

	public byte getNZhiJing2() {
		return nZhiJing2;
	}

	public void setNZhiJing2(byte nZhiJing2) {
		this.nZhiJing2 = nZhiJing2;
	}

	/**
	 * Each diameter part is its own byte, and nothing here combines nZhiJing1 and nZhiJing2 into
	 * one value.
	 */
	public byte getNZhiJing1() {
		return nZhiJing1;
	}

	public void setNZhiJing1(byte nZhiJing1) {
		this.nZhiJing1 = nZhiJing1;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public byte getBValidCeQu() {
		return bValidCeQu;
	}

	public void setBValidCeQu(byte bValidCeQu) {
		this.bValidCeQu = bValidCeQu;
	}

	public byte getBYXCeQuNum() {
		return bYXCeQuNum;
	}

	public void setBYXCeQuNum(byte bYXCeQuNum) {
		this.bYXCeQuNum = bYXCeQuNum;
	}

	public String getStrGjName() {
		return strGjName;
	}

	public void setStrGjName(String strGjName) {
		this.strGjName = strGjName;
	}

	public String getStrGjNo() {
		return strGjNo;
	}

	public void setStrGjNo(String strGjNo) {
		this.strGjNo = strGjNo;
	}

	public byte getNDataType()
	{
		return nDataType;
	}
	
	/**
	 * Returns null until setPhNum runs, since phNum has no initializer and the full constructor
	 * does not set it.
	 */
	public String getPhNum()
	{
		return phNum;
	}
	
	public void setPhNum(String cc)
	{
		phNum = cc;
	}
	
	private String phNum;

	public void setNDataType(byte nDataType) {
		this.nDataType = nDataType;
	}

	public Long getLGjId() {
		return lGjId;
	}

	public void setLGjId(Long lGjId) {
		this.lGjId = lGjId;
	}
	
	/**
	 * Returns the shared object, creating it first when none exists. With isRefresh true, an
	 * existing object is replaced by a fresh default-built one; with false, the existing one is
	 * returned unchanged. Example: the first call with either flag creates object A, and
	 * getInstance(false) then returns A. getInstance(true) then creates B, and from then on both
	 * getInstance methods return B, while code still holding A keeps a separate object.
	 */
	public static GangJinGJInfo getInstance(boolean isRefresh){
		if(instance == null) {
			instance = new GangJinGJInfo();
		} else {
			// After a refresh, later getInstance calls no longer reach any value held by the
			// previous shared object, its lists and arrays included.
			if (isRefresh) {
				instance = new GangJinGJInfo();
				return instance;
			} else {
				return instance;
			}
		}
		return instance;
	}
	
	/**
	 * Behaves like getInstance(false): it creates the shared object only when none exists and
	 * otherwise returns the current one.
	 */
	public static GangJinGJInfo getInstance() {
		if (instance == null) {
			instance = new GangJinGJInfo();
		} else {
			return instance;
		}
		return instance;
	}
	

	
	/**
	 * Stores any object, or null, as the shared one with no checks. After setInstance(null), the
	 * next getInstance call builds a fresh default object.
	 */
	public static void setInstance(GangJinGJInfo mInstance) {
		GangJinGJInfo.instance = mInstance;
	}
	/**
	 * Returns the array itself, so changing its elements changes this object's data too.
	 */
	public byte[] getBArrHuiTanData() {
		return bArrHuiTanData;
	}

	public void setBArrHuiTanData(byte[] bArrHuiTanData) {
		this.bArrHuiTanData = bArrHuiTanData;
	}

	public byte[] getBArrTanHuaData() {
		return bArrTanHuaData;
	}

	public void setBArrTanHuaData(byte[] bArrTanHuaData) {
		this.bArrTanHuaData = bArrTanHuaData;
	}

	public float getFTanHuaAvg() {
		return fTanHuaAvg;
	}

	public void setFTanHuaAvg(float fTanHuaAvg) {
		this.fTanHuaAvg = fTanHuaAvg;
	}

	public float getFQDBiaoCha() {
		return fQDBiaoCha;
	}

	public void setFQDBiaoCha(float fQDBiaoCha) {
		this.fQDBiaoCha = fQDBiaoCha;
	}

	public float getFQDTsDing() {
		return fQDTsDing;
	}

	public void setFQDTsDing(float fQDTsDing) {
		this.fQDTsDing = fQDTsDing;
	}

	public float getFQDPingJun() {
		return fQDPingJun;
	}

	public void setFQDPingJun(float fQDPingJun) {
		this.fQDPingJun = fQDPingJun;
	}

	public float getFQDMin() {
		return fQDMin;
	}

	public void setFQDMin(float fQDMin) {
		this.fQDMin = fQDMin;
	}

	public byte getBSheJiQiangDu() {
		return bSheJiQiangDu;
	}

	public void setBSheJiQiangDu(byte bSheJiQiangDu) {
		this.bSheJiQiangDu = bSheJiQiangDu;
	}

	public byte getBLeiXing() {
		return bLeiXing;
	}

	public void setBLeiXing(byte bLeiXing) {
		this.bLeiXing = bLeiXing;
	}

	public boolean getBPaseTanHua4() {
		return bPaseTanHua4;
	}

	public void setBPaseTanHua4(boolean bPaseTanHua4) {
		this.bPaseTanHua4 = bPaseTanHua4;
	}

	public boolean getBCreateContinue() {
		return bCreateContinue;
	}

	public void setBCreateContinue(boolean bCreateContinue) {
		this.bCreateContinue = bCreateContinue;
	}
	
	public boolean getBTiChuData() {
		return bTiChuData;
	}

	public void setBTiChuData(boolean bTiChuData) {
		this.bTiChuData = bTiChuData;
	}

	/**
	 * Reads nUpLoadStatus, not nUpLoadStatu, and a value written through setNUpLoadStatu is not
	 * seen here.
	 */
	public int getNUpLoadStatus() {
		return nUpLoadStatus;
	}

	public void setNUpLoadStatus(int nUpLoadStatus) {
		this.nUpLoadStatus = nUpLoadStatus;
	}

	public byte getBLvDing() {
		return bLvDing;
	}

	public void setBLvDing(byte bLvDing) {
		this.bLvDing = bLvDing;
	}

	public String getStrFloor() {
		return strFloor;
	}

	public void setStrFloor(String strFloor) {
		this.strFloor = strFloor;
	}

	/**
	 * Returns the String building number, which is separate from the byte returned by
	 * getNBildingNo.
	 */
	public String getStrBildingNo() {
		return strBildingNo;
	}

	public void setStrBildingNo(String strBildingNo) {
		this.strBildingNo = strBildingNo;
	}

	public String getStrImgCreateTime() {
		return strImgCreateTime;
	}

	public void setStrImgCreateTime(String strImgCreateTime) {
		this.strImgCreateTime = strImgCreateTime;
	}

	public String getStrJZTime() {
		return strJZTime;
	}

	public void setStrJZTime(String strJZTime) {
		this.strJZTime = strJZTime;
	}

	public byte getBFangFa() {
		return bFangFa;
	}

	public void setBFangFa(byte bFangFa) {
		this.bFangFa = bFangFa;
	}

	public byte getBCeMian() {
		return bCeMian;
	}

	public void setBCeMian(byte bCeMian) {
		this.bCeMian = bCeMian;
	}

	public byte getBQingJieDu() {
		return bQingJieDu;
	}

	public void setBQingJieDu(byte bQingJieDu) {
		this.bQingJieDu = bQingJieDu;
	}

	public byte getBMoType() {
		return bMoType;
	}

	public void setBMoType(byte bMoType) {
		this.bMoType = bMoType;
	}

	public byte getBShiDu() {
		return bShiDu;
	}

	public void setBShiDu(byte bShiDu) {
		this.bShiDu = bShiDu;
	}

	public byte getBJiaoDu() {
		return bJiaoDu;
	}

	public void setBJiaoDu(byte bJiaoDu) {
		this.bJiaoDu = bJiaoDu;
	}

	public byte getBFangXiang() {
		return bFangXiang;
	}

	public void setBFangXiang(byte bFangXiang) {
		this.bFangXiang = bFangXiang;
	}

	public byte getBBengSong() {
		return bBengSong;
	}

	public void setBBengSong(byte bBengSong) {
		this.bBengSong = bBengSong;
	}

	/**
	 * Returns 10 on a default-built object because of the field's initializer.
	 */
	public byte getBCeQuNum() {
		return bCeQuNum;
	}

	public void setBCeQuNum(byte bCeQuNum) {
		this.bCeQuNum = bCeQuNum;
	}

	public byte getBQuXian() {
		return bQuXian;
	}

	public void setBQuXian(byte bQuXian) {
		this.bQuXian = bQuXian;
	}

	
	public String getStrDeviceName() {
		return strDeviceName;
	}

	public void setStrDeviceName(String strDeviceName) {
		this.strDeviceName = strDeviceName;
	}

	public String getStrProjNote() {
		return strProjNote;
	}

	public void setStrProjNote(String strProjNote) {
		this.strProjNote = strProjNote;
	}

	/**
	 * The entrustment date is kept as a plain String, and nothing here parses or checks its
	 * format.
	 */
	public String getStrWeiTuoDate() {
		return strWeiTuoDate;
	}

	public void setStrWeiTuoDate(String strWeiTuoDate) {
		this.strWeiTuoDate = strWeiTuoDate;
	}

	public String getStrProjAddr() {
		return strProjAddr;
	}

	public void setStrProjAddr(String strProjAddr) {
		this.strProjAddr = strProjAddr;
	}

	public String getStrWeiTuoNO() {
		return strWeiTuoNO;
	}

	public void setStrWeiTuoNO(String strWeiTuoNO) {
		this.strWeiTuoNO = strWeiTuoNO;
	}
	
	
	
}
