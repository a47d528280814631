/*
 * Blocks the caller for nTime milliseconds through a lazily created singleton. An interruption is
 * printed, and the interrupt flag stays cleared.
 */
package rd.common.utils;

public class Util_ThreadSleep {
	private static Util_ThreadSleep mInstance = null;
	
	public static Util_ThreadSleep getInstance(){
		if (mInstance == null) {  
			mInstance = new Util_ThreadSleep();
	    }  
		return mInstance;
	} 
	
	public void SetSleepTime(int nTime){
		try { Thread.sleep(nTime); 
		} catch (InterruptedException e) {  
		e.printStackTrace();   
		}  
	}
}
