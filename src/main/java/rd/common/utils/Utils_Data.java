/*
 * Stores and reads back two integer settings for each of ten type indices, one for each value of a
 * boolean flag, through Util_Sp under fixed string keys. The getter and setter use identical
 * switch tables, so a given flag and index map to the same key in both. A value saved by
 * setGangJinNPData is what getGangJinNPData later returns in place of its default. When nothing
 * has been stored, the default comes from column 0 or 1 of Const_TestPara.GJ_DEVIATION. A separate
 * helper checks whether a string consists only of ASCII digits.
 */
package rd.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rd.huitan.constant.Const_TestPara;

public class Utils_Data {
	
	/** 钢筋混凝土数据 获取	 */
	public static byte getGangJinNPData( boolean  isP, int tpye ){
		// Stays 0 when tpye is outside 0 to 9, because the default branch reads nothing; that
		// branch also keeps GJ_DEVIATION from being indexed with an out-of-range row.
		byte data = 0;
		
		// A true isP picks the key ending in Z and column 0 of GJ_DEVIATION; false picks the key
		// ending in F and column 1. The cast to byte keeps only the low eight bits, so a stored
		// 200 comes back as -56.
		if (isP) {
			switch (tpye) {
			case 0:
				data = (byte)Util_Sp.getSpInt( "XJBZ" , Const_TestPara.GJ_DEVIATION[tpye][0] );
				break;
			case 1:
				data = (byte)Util_Sp.getSpInt( "XJQZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 2:
				data = (byte)Util_Sp.getSpInt( "XJLZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 3:
				data = (byte)Util_Sp.getSpInt( "XJZZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;

			case 4:
				data = (byte)Util_Sp.getSpInt( "YZBZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 5:
				data = (byte)Util_Sp.getSpInt( "YZQZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 6:
				data = (byte)Util_Sp.getSpInt( "YZLZ"  , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 7:
				data = (byte)Util_Sp.getSpInt( "YZZZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 8:
				data = (byte)Util_Sp.getSpInt( "YZHJZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;
			case 9:
				data = (byte)Util_Sp.getSpInt( "QTZ" , Const_TestPara.GJ_DEVIATION[tpye][0]);
				break;

			default:
				break;
				
			}
		}else{
			
			switch (tpye) {
			case 0:
				data = (byte)Util_Sp.getSpInt( "XJBF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 1:
				data = (byte)Util_Sp.getSpInt( "XJQF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 2:
				data = (byte)Util_Sp.getSpInt( "XJLF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 3:
				data = (byte)Util_Sp.getSpInt( "XJZF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;

			case 4:
				data = (byte)Util_Sp.getSpInt( "YZBF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 5:
				data = (byte)Util_Sp.getSpInt( "YZQF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 6:
				data = (byte)Util_Sp.getSpInt( "YZLF"  , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 7:
				data = (byte)Util_Sp.getSpInt( "YZZF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 8:
				data = (byte)Util_Sp.getSpInt( "YZHJF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;
			case 9:
				data = (byte)Util_Sp.getSpInt( "QTF" , Const_TestPara.GJ_DEVIATION[tpye][1]);
				break;

			default:
				break;
				
			}
		
			
		}
		
		return data;
	}
	//设置保存 钢筋混凝土参数
	public static byte setGangJinNPData( boolean  isP, int tpye,int value ){
		// The switch stores value unchanged as an int; only the getter narrows it to a byte.
		// Adding a type means adding the same key here and in getGangJinNPData.
		byte data = 0;
		
		if (isP) {
			switch (tpye) {
			case 0:
				Util_Sp.putIntToSp("XJBZ", value );
				break;
			case 1:
				Util_Sp.putIntToSp("XJQZ", value );
				break;
			case 2:
				Util_Sp.putIntToSp("XJLZ", value );
				break;
			case 3:
				Util_Sp.putIntToSp("XJZZ", value );
				break;

			case 4:
				Util_Sp.putIntToSp("YZBZ", value );
				break;
			case 5:
				Util_Sp.putIntToSp("YZQZ", value );
				break;
			case 6:
				Util_Sp.putIntToSp("YZLZ", value );
				break;
			case 7:
				Util_Sp.putIntToSp("YZZZ", value );
				break;
			case 8:
				Util_Sp.putIntToSp("YZHJZ", value );
				break;
			case 9:
				Util_Sp.putIntToSp("QTZ", value );
				break;

			default:
				break;
				
			}
		}else{
			
			switch (tpye) {
			case 0:
				Util_Sp.putIntToSp("XJBF", value );
				break;
			case 1:
				Util_Sp.putIntToSp("XJQF", value );
				break;
			case 2:
				Util_Sp.putIntToSp("XJLF", value );
				break;
			case 3:
				Util_Sp.putIntToSp("XJZF", value );
				break;

			case 4:
				Util_Sp.putIntToSp("YZBF", value );
				break;
			case 5:
				Util_Sp.putIntToSp("YZQF", value );
				break;
			case 6:
				Util_Sp.putIntToSp("YZLF", value );
				break;
			case 7:
				Util_Sp.putIntToSp("YZZF", value );
				break;
			case 8:
				Util_Sp.putIntToSp("YZHJF", value );
				break;
			case 9:
				Util_Sp.putIntToSp("QTF", value );
				break;
				
			default:
				break;
				
			}
		
			
		}
		
		return data;
	}
	
	//判断字符串是否为数字类型
	public static boolean isNumeric(String str){ 
	    // The whole string must match, so "12" passes while "-5", "1.5" or " 12" fail; a null
	    // argument throws NullPointerException from matcher.
	    Pattern pattern = Pattern.compile("[0-9]*"); 
	    Matcher isNum = pattern.matcher(str);
	    if( !isNum.matches() ){
	        return false; 
	    } 
	    return true; 
	 }
	 

}
