/*
 * Sends the app's backend requests as HTTP POSTs through one shared Fastnet client and one shared
 * request object. _process_globals sets the base host and creates both, so it must run before any
 * request method. Each request method reinitializes the client with the process-level BA when
 * there is one, plus a short tag string. It then builds a POST to the host plus a PHP script name,
 * adds the device uuid, an action and its arguments, and executes the request. Every method
 * returns "" right after executRequest, so no server response is handed back by these methods.
 */
package ir.seltarex.splusshop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.persianfastnetwork.Fastnet;
import com.persianfastnetwork.PostRequestRaper;

public class db_server {
/**
 * Instance kept only so the static methods can reach _lib for the uuid and encryption.
 */
private static db_server mostCurrent = new db_server();
public static Object getObject() {
   // Always throws, so this module is used only through its static methods.
   throw new RuntimeException("Code module does not support this method.");
 }
		
/**
 * Script names are appended directly to this base, so it needs its trailing slash.
 */
public static String _host = "";
/**
 * Client and request object are shared by all calls: each method reinitializes _prfn and replaces
 * _post, so a request built by one call is overwritten by the next.
 */
public static Fastnet _prfn = null;
public static PostRequestRaper _post = null;
public Common __c = null;
public main _main = null;
public act_home _act_home = null;
public theme _theme = null;
public act_productpage _act_productpage = null;
public db_local _db_local = null;
public element _element = null;
public lib _lib = null;
public starter _starter = null;
public static String  _bugreport(anywheresoftware.b4a.BA _ba,String _report) throws Exception{
// Uses the process BA when it exists, else the caller's BA, and tags the client with "report"; the
// tag differs by method, and several methods share "result".
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"report");
_post = _prfn.BuildPostQuery(_host+"Application.php","");
// Unlike the other requests, this one sends its action under "action" in plain text; only the
// report body goes through _encrypt.
_post.addParametrs("action","bugReport");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("report",mostCurrent._lib._encrypt(_ba,_report));
_post.executRequest();
return "";
}
public static String  _buypackage(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result");
_post = _prfn.BuildPostQuery(_host+"Package.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
// Every parameter except uuid goes through lib's _encrypt here, the action name included.
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"BuyPackage"));
_post.addParametrs("id",mostCurrent._lib._encrypt(_ba,_id));
_post.executRequest();
return "";
}
public static String  _getcategory(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result");
_post = _prfn.BuildPostQuery(_host+"Product.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetCategory"));
_post.addParametrs("id",mostCurrent._lib._encrypt(_ba,_id));
_post.executRequest();
return "";
}
/**
 * _getmarketdata, _getmyshoplist and _getpackages post to the same script under the same "package"
 * tag and differ only in the encrypted action.
 */
public static String  _getmarketdata(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"package");
_post = _prfn.BuildPostQuery(_host+"Package.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"MarketData"));
_post.executRequest();
return "";
}
public static String  _getmyorder(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"orders");
_post = _prfn.BuildPostQuery(_host+"Order.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetOrder"));
_post.executRequest();
return "";
}
public static String  _getmyshoplist(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"package");
_post = _prfn.BuildPostQuery(_host+"Package.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetMyShopList"));
_post.executRequest();
return "";
}
public static String  _getpackages(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"package");
_post = _prfn.BuildPostQuery(_host+"Package.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"PackageList"));
_post.executRequest();
return "";
}
public static String  _getproductdata(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
// Same script, tag and parameters as _getcategory; only the action name differs.
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result");
_post = _prfn.BuildPostQuery(_host+"Product.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetProduct"));
_post.addParametrs("id",mostCurrent._lib._encrypt(_ba,_id));
_post.executRequest();
return "";
}
public static String  _postmarketshoppingdata(anywheresoftware.b4a.BA _ba,String _pkg,String _token,String _pid) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"request");
_post = _prfn.BuildPostQuery(_host+"Package.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"Shopping"));
_post.addParametrs("pkg",mostCurrent._lib._encrypt(_ba,_pkg));
_post.addParametrs("token",mostCurrent._lib._encrypt(_ba,_token));
_post.addParametrs("pid",mostCurrent._lib._encrypt(_ba,_pid));
// The market name is read from main's static _market at call time rather than passed in.
_post.addParametrs("market",mostCurrent._lib._encrypt(_ba,main._market));
_post.executRequest();
return "";
}
public static String  _predata(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"predata");
_post = _prfn.BuildPostQuery(_host+"Application.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetStartData"));
_post.executRequest();
return "";
}
public static String  _preload(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result");
_post = _prfn.BuildPostQuery(_host+"Product.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"PreloadSimple"));
_post.executRequest();
return "";
}
public static String  _process_globals() throws Exception{
// Sets host, client and request object; nothing else in this module creates them, so a request
// method called first fails on a null _prfn.
_host = "https://backend.example/app/";
_prfn = new Fastnet();
_post = new PostRequestRaper();
return "";
}
public static String  _setorder(anywheresoftware.b4a.BA _ba,int _product_id,String _value,String _link) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"shopping");
_post = _prfn.BuildPostQuery(_host+"Order.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"SetOrder"));
// The numeric id is turned into text with BA.NumberToString before encryption, e.g. 42 is sent as
// the encrypted "42".
_post.addParametrs("product_id",mostCurrent._lib._encrypt(_ba,BA.NumberToString(_product_id)));
_post.addParametrs("value",mostCurrent._lib._encrypt(_ba,_value));
_post.addParametrs("link",mostCurrent._lib._encrypt(_ba,_link));
_post.executRequest();
return "";
}
public static String  _setrate(anywheresoftware.b4a.BA _ba,int _product_id,String _rate) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result");
_post = _prfn.BuildPostQuery(_host+"Product.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"SetRate"));
_post.addParametrs("product_id",mostCurrent._lib._encrypt(_ba,BA.NumberToString(_product_id)));
// The rate arrives as a string and is encrypted as given, with no range check here.
_post.addParametrs("rate",mostCurrent._lib._encrypt(_ba,_rate));
_post.executRequest();
return "";
}
public static String  _userdata(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"result_userdata");
// Only this request and _userregister pass a non-empty second argument to BuildPostQuery.
_post = _prfn.BuildPostQuery(_host+"UserProfile.php","UserData");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"GetUserData"));
_post.executRequest();
return "";
}
public static String  _userprofileeditting(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"request");
// Shares the "request" tag with _postmarketshoppingdata, though it posts to a different script.
_post = _prfn.BuildPostQuery(_host+"UserProfile.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"UpdateProfile"));
_post.addParametrs("name",mostCurrent._lib._encrypt(_ba,_name));
_post.executRequest();
return "";
}
public static String  _userregister(anywheresoftware.b4a.BA _ba) throws Exception{
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"registration");
// Sends only the uuid and the action, so registration is keyed on the device uuid from lib.
_post = _prfn.BuildPostQuery(_host+"UserProfile.php","UserRegister");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"UserRegistration"));
_post.executRequest();
return "";
}
public static String  _versioncheck(anywheresoftware.b4a.BA _ba) throws Exception{
// Uses its own "checkapp" tag and sends nothing but the uuid and the action.
_prfn.initialize(_ba.processBA == null ? _ba : _ba.processBA,"checkapp");
_post = _prfn.BuildPostQuery(_host+"Application.php","");
_post.addParametrs("uuid",mostCurrent._lib._uuid(_ba));
_post.addParametrs("act",mostCurrent._lib._encrypt(_ba,"VersionCheck"));
_post.executRequest();
return "";
}
}
