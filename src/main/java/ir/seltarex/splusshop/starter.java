/*
 * Runs as an Android service that builds the process-wide BA runtime object and passes each
 * service lifecycle step on to named event subs. A nested broadcast receiver starts the service,
 * and onCreate creates processBA once and loads its table of subs. onStartCommand then either runs
 * handleStart at once or queues it until layouts are ready, and handleStart calls the one-argument
 * or no-argument form of service_start. The static subs at the end reach instance state only
 * through mostCurrent. The error handler builds a device report and sends it when auto-reporting
 * is on.
 */
package ir.seltarex.splusshop;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

public class starter extends android.app.Service{
	/**
	 * Forwards each broadcast to the service, with the original intent attached as an extra for
	 * the start handler; a null intent is forwarded without that extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * onCreate sets this to the newest instance, and static subs such as _application_error read
     * instance fields only through it, so onCreate must have run first.
     */
    static starter mostCurrent;
	/**
	 * Static, so it outlives service instances: it is created on the first onCreate in the process
	 * and reused when the service is recreated.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    /**
     * _application_error dereferences _db_local and _db_server through mostCurrent, so both must
     * be non-null whenever an error is reported.
     */
    public db_server _db_server = null;
    public act_home _act_home = null;
    public theme _theme = null;
    public act_productpage _act_productpage = null;
    public db_local _db_local = null;
    public element _element = null;
    public lib _lib = null;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this; 
        // The reflective call sets up the process globals on the main class; any failure is
        // rethrown unchecked, which aborts service creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.seltarex.splusshop", "ir.seltarex.splusshop.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the name-to-method table that handleStart queries for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Rebinds the shared processBA to this instance on every creation, not only the first.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.seltarex.splusshop.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper returns false, the service stops itself straight after create.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Delegates with flags and startId set to 0; onStartCommand passes those values only to
		// the hook.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // A true result means the helper took the runnable. Otherwise the start is queued, and the
        // queued runnable unpauses, raises service_create again, handles the start and then
        // removes its wait entry, in that order.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// If the process is killed, Android does not recreate the service until a new start
		// request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// A null lookup means no service_start sub exists, so nothing is raised; the parameter
    	// count decides whether the intent is unwrapped and passed in.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
	    anywheresoftware.b4a.objects.collections.Map m;
	    m = new anywheresoftware.b4a.objects.collections.Map();
	    m.Initialize();
	    // The start id reaches the event inside a map under the key StartId.
	    m.Put("StartId", startId);
	    processBA.raiseEvent(null, "service_timeout", m);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
// Sends a crash report to the server when auto-reporting is enabled.
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _e,String _stacktrace) throws Exception{
if (mostCurrent._db_local._get_autoreport_status(processBA)==true) { 
// Example: version 1.0, device M - X1 - p1, API 33 and message Boom give the lines "App Version:
// 1.0", "Device Model: M - X1 - p1", "Device API Level: 33" and "Report Message:", then Boom on
// its own line.
String _msg = "App Version: "+_getappversion()+"\n";
_msg = _msg+"Device Model: "+_getdeviceinfo()+"\n";
_msg = _msg+"Device API Level: "+BA.NumberToString(_getdeviceapilevel())+"\n";
_msg = _msg+"Report Message: \n"+_e.getMessage();
mostCurrent._db_server._bugreport(processBA,_msg);
 };
 // Returns false whether or not a report was sent.
 return false;
}
public static String  _getappversion() throws Exception{
PackageManagerWrapper _wrapper = new PackageManagerWrapper();
 try { 
return _wrapper.GetVersionName(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 } 
       catch (Exception e) {
			// The exception is recorded on processBA and an empty name is returned, so the report
			// line then reads "App Version:" with no value.
			processBA.setLastException(e);
return "";
 }
}
public static int  _getdeviceapilevel() throws Exception{
Phone _phone = new Phone();
return _phone.getSdkVersion();
}
public static String  _getdeviceinfo() throws Exception{
Phone _phone = new Phone();
// Joins manufacturer, model and product with " - " between them.
return _phone.getManufacturer()+" - "+_phone.getModel()+" - "+_phone.getProduct();
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Runs on every start, after handleStart has unwrapped the intent.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
