/*
 * Binds BlueService from any Context through one shared ServiceConnection. The bound instance is
 * stored in the static bindService field, which stays null until the asynchronous
 * onServiceConnected runs. flag marks that a connection completed, so unBind unbinds at most once
 * per binding.
 */
package rd.common.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class BlueServiceManager {
	private static boolean flag = false;
	
	public static BlueService bindService = null;
	
	public static void bindService(Context context){
		Intent intent = new Intent(context,BlueService.class);
		context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}
	
	public static void unBind(Context context){
		
		// Does nothing if onServiceConnected has not yet run, even when bindService was already
		// called.
		if( flag ){
			context.unbindService(conn);
			flag = false;
		}
	}
	
	private static ServiceConnection conn = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {	
			Log.i("BlueServiceManager", "蓝牙断开");
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			BlueService.MyBinder binder = (BlueService.MyBinder)service;
			bindService = binder.getService();
			flag = true;
		}
	};
}
