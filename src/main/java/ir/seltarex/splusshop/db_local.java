/*
 * Keeps small app settings and cached data in a shared preference store through the static _pr
 * wrapper: the autoreport, first-launch, simple-menu and theme flags, a last message date string,
 * per-chat last ids and two serialized blobs (app data and user data). _process_globals is the
 * only place _pr is created, so it must run before any getter or setter; until then every accessor
 * would fail on a null _pr. Each accessor calls Initialize on the wrapper before it reads or
 * writes its key. The two data getters parse their stored blob into a Map with lib's _parser2map
 * and return a single field from it.
 */
package ir.seltarex.splusshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import ir.jokar.sharedpreference.wrapper;

public class db_local {
/**
 * Instance used only so the static data getters can reach its _lib field.
 */
private static db_local mostCurrent = new db_local();
public static Object getObject() {
   // Always throws, so this module is used only through its static methods.
   throw new RuntimeException("Code module does not support this method.");
 }
		
/**
 * Preference wrapper shared by every accessor; it stays null until _process_globals assigns it.
 */
public static wrapper _pr = null;
public Common __c = null;
public main _main = null;
public db_server _db_server = null;
public act_home _act_home = null;
public theme _theme = null;
public act_productpage _act_productpage = null;
public element _element = null;
public lib _lib = null;
public starter _starter = null;
// Returns the field from the stored app data, or "" when it is missing, empty or "null".
public static String  _get_appdata(anywheresoftware.b4a.BA _ba,String _fild) throws Exception{
_pr.Initialize();
anywheresoftware.b4a.objects.collections.Map _out = new anywheresoftware.b4a.objects.collections.Map();
// The whole app_data string is re-read and re-parsed on every call, even for a single field; an
// absent key hands "" to the parser.
_out = mostCurrent._lib._parser2map(_ba,_pr.GetString("app_data",""),0);
// A value made only of spaces is also caught, because it is trimmed before the length test: "  "
// trims to length 0 and returns "".
if (BA.ObjectToString(_out.Get((Object)(_fild))).trim().equals("null") || BA.ObjectToString(_out.Get((Object)(_fild))).trim().length()==0 || _out.Get((Object)(_fild))== null) { 
return "";
 }else {
// Values that pass the checks come back untrimmed, so " ab " is returned with its spaces.
return BA.ObjectToString(_out.Get((Object)(_fild)));
 }
}
public static boolean  _get_autoreport_status(anywheresoftware.b4a.BA _ba) throws Exception{
_pr.Initialize();
// Defaults to true when the key was never saved, so auto reporting counts as on until
// _set_autoreport_status stores false.
return _pr.GetBoolean("autoreport",anywheresoftware.b4a.keywords.Common.True);
}
public static int  _get_chatlastid(anywheresoftware.b4a.BA _ba,int _chatid) throws Exception{
_pr.Initialize();
// Each chat has its own key built from its id, e.g. chat 7 reads "ChatID_7"; a chat never saved
// reads as 0.
return _pr.GetInt("ChatID_"+BA.NumberToString(_chatid),(int) (0));
}
public static boolean  _get_firstlaunch(anywheresoftware.b4a.BA _ba) throws Exception{
_pr.Initialize();
// Reads true until _set_firstlaunch stores false, which is what marks a later launch.
return _pr.GetBoolean("FirstLaunch",anywheresoftware.b4a.keywords.Common.True);
}
public static String  _get_lastmessagedate(anywheresoftware.b4a.BA _ba) throws Exception{
_pr.Initialize();
// Falls back to a fixed timestamp string when no date has been saved yet.
return _pr.GetString("LastMessageDate","2026-01-01 00:00:00");
}
public static boolean  _get_simplemenu(anywheresoftware.b4a.BA _ba) throws Exception{
_pr.Initialize();
// Defaults to false when the key is unset.
return _pr.GetBoolean("SimpleMenu",anywheresoftware.b4a.keywords.Common.False);
}
// Returns the field from the stored user data, or "" when it is missing, empty or "null".
public static String  _get_userdata(anywheresoftware.b4a.BA _ba,String _fild) throws Exception{
_pr.Initialize();
anywheresoftware.b4a.objects.collections.Map _out = new anywheresoftware.b4a.objects.collections.Map();
// Same lookup as _get_appdata but over the user_data key, so the two blobs are stored and parsed
// separately.
_out = mostCurrent._lib._parser2map(_ba,_pr.GetString("user_data",""),0);
if (BA.ObjectToString(_out.Get((Object)(_fild))).trim().equals("null") || BA.ObjectToString(_out.Get((Object)(_fild))).trim().length()==0 || _out.Get((Object)(_fild))== null) { 
return "";
 }else {
return BA.ObjectToString(_out.Get((Object)(_fild)));
 }
}
public static boolean  _gettheme(anywheresoftware.b4a.BA _ba) throws Exception{
_pr.Initialize();
// Defaults to false when the key is unset.
return _pr.GetBoolean("Theme",anywheresoftware.b4a.keywords.Common.False);
}
public static String  _process_globals() throws Exception{
// Only initializer of _pr in this module; every other method depends on it having run.
_pr = new wrapper();
return "";
}
public static String  _set_appdata(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
_pr.Initialize();
// Replaces the whole blob; _get_appdata later parses this string, so it has to be in the form
// _parser2map reads.
_pr.SaveString("app_data",_data);
return "";
}
public static String  _set_autoreport_status(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
_pr.Initialize();
_pr.SaveBoolean("autoreport",_status);
return "";
}
public static String  _set_chatlastid(anywheresoftware.b4a.BA _ba,int _chatid,int _lastid) throws Exception{
_pr.Initialize();
// Builds the key the same way as _get_chatlastid, so the two must keep the same "ChatID_" prefix.
_pr.SaveInt("ChatID_"+BA.NumberToString(_chatid),_lastid);
return "";
}
public static String  _set_firstlaunch(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
_pr.Initialize();
_pr.SaveBoolean("FirstLaunch",_status);
return "";
}
public static String  _set_lastmessagedate(anywheresoftware.b4a.BA _ba,String _date) throws Exception{
_pr.Initialize();
_pr.SaveString("LastMessageDate",_date);
return "";
}
public static String  _set_simplemenu(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
_pr.Initialize();
_pr.SaveBoolean("SimpleMenu",_status);
return "";
}
public static String  _set_userdata(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
_pr.Initialize();
// Replaces the whole user blob that _get_userdata parses field by field.
_pr.SaveString("user_data",_data);
return "";
}
public static String  _settheme(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
_pr.Initialize();
_pr.SaveBoolean("Theme",_status);
return "";
}
}
